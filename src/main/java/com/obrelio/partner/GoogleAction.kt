/*
 * A function object that calls googleLogin on its PartnerModel each time it is invoked.
 */
package com.obrelio.partner

internal class GoogleAction(private val model: PartnerModel) : () -> Unit {
    override fun invoke() {
        model.googleLogin()
    }
}
