/*
 * Wraps PartnerModel.discardAndBack() as a no-argument function object for callers to invoke.
 */
package com.obrelio.partner

class DiscardAndBackAction(private val model: PartnerModel) : () -> Unit {
    override fun invoke() {
        model.discardAndBack()
    }
}
