/*
 * No-argument callback that, when invoked, delegates to the model's printUnpaid.
 */
package com.obrelio.partner

internal class QuickDialogPrintUnpaid(private val model: PartnerModel) : () -> Unit {
    override fun invoke() = model.printUnpaid()
}
