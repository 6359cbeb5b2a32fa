/*
 * Passes the given reason string straight to PartnerModel.rejectReason as a callback.
 */
package com.obrelio.partner

class RejectReasonFunction(private val model: PartnerModel) : (String) -> Unit {
    override fun invoke(reason: String) {
        model.rejectReason(reason)
    }
}
