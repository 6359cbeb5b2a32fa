/*
 * Wraps PartnerModel.confirmReject() as a no-argument function object for callers to invoke.
 */
package com.obrelio.partner

class ConfirmRejectAction(private val model: PartnerModel) : () -> Unit {
    override fun invoke() {
        model.confirmReject()
    }
}
