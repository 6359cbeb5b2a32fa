/*
 * Wraps PartnerModel.dismissReject() as a no-argument function object for callers to invoke.
 */
package com.obrelio.partner

class DismissRejectAction(private val model: PartnerModel) : () -> Unit {
    override fun invoke() {
        model.dismissReject()
    }
}
