/*
 * No-argument callback that, when invoked, delegates to the model's printUnpaid.
 */
package com.obrelio.partner

internal class PaymentSheetPrintUnpaid(private val model: PartnerModel) : () -> Unit {
    override fun invoke() = model.printUnpaid()
}
