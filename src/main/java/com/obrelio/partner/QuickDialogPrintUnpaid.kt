package com.obrelio.partner

/**
 * Function object for the quick dialog; each invocation prints unpaid bills through the model.
 */
private class QuickDialogPrintUnpaid(private val model: PartnerModel) : () -> Unit {
    override fun invoke() = model.printUnpaid()
}
