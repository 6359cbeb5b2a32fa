package com.obrelio.partner

/**
 * Passes the entered reason text straight through to model.rejectReason().
 */
class RejectReasonFunction(private val model: PartnerModel) : (String) -> Unit {
    override fun invoke(p1: String) {
        model.rejectReason(p1)
    }
}
