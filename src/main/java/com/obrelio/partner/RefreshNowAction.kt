/*
 * Wraps PartnerModel.refreshNow() as a no-argument function object for callers to invoke.
 */
package com.obrelio.partner

class RefreshNowAction(private val model: PartnerModel) : () -> Unit {
    override fun invoke() {
        model.refreshNow()
    }
}
