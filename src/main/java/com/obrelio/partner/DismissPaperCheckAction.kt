/*
 * Wraps PartnerModel.dismissPaperCheck() as a no-argument function object for callers to invoke.
 */
package com.obrelio.partner

class DismissPaperCheckAction(private val model: PartnerModel) : () -> Unit {
    override fun invoke() {
        model.dismissPaperCheck()
    }
}
