/*
 * Wraps PartnerModel.paperPrinted() as a no-argument function object for callers to invoke.
 */
package com.obrelio.partner

class PaperPrintedAction(private val model: PartnerModel) : () -> Unit {
    override fun invoke() {
        model.paperPrinted()
    }
}
