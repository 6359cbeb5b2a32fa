/*
 * A function object that calls resendEmailCode on its PartnerModel each time it is invoked.
 */
package com.obrelio.partner

internal class ResendAction(private val model: PartnerModel) : () -> Unit {
    override fun invoke() {
        model.resendEmailCode()
    }
}
