/*
 * Passes the given Order straight to PartnerModel.requestReject as a one-argument callback.
 */
package com.obrelio.partner

class RequestRejectFunction(private val model: PartnerModel) : (Order) -> Unit {
    override fun invoke(order: Order) {
        model.requestReject(order)
    }
}
