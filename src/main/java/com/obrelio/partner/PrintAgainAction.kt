/*
 * Wraps PartnerModel.printAgain() as a no-argument function object for callers to invoke.
 */
package com.obrelio.partner

class PrintAgainAction(private val model: PartnerModel) : () -> Unit {
    override fun invoke() {
        model.printAgain()
    }
}
