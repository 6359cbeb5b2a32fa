/*
 * Wraps PartnerModel.keepCart() as a no-argument function object for callers to invoke.
 */
package com.obrelio.partner

class KeepCartAction(private val model: PartnerModel) : () -> Unit {
    override fun invoke() {
        model.keepCart()
    }
}
