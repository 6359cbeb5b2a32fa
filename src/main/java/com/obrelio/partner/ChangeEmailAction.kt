/*
 * Wraps PartnerModel.changeEmail as a function object for any () -> Unit callback.
 */
package com.obrelio.partner

internal class ChangeEmailAction(private val model: PartnerModel) : () -> Unit {
    override fun invoke() {
        model.changeEmail()
    }
}
