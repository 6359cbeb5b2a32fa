/*
 * Wraps PartnerModel.confirmReprint() as a no-argument function object for callers to invoke.
 */
package com.obrelio.partner

class ConfirmReprintAction(private val model: PartnerModel) : () -> Unit {
    override fun invoke() {
        model.confirmReprint()
    }
}
