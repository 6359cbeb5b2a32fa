/*
 * Wraps PartnerModel.back() as a no-argument function object for callers to invoke.
 */
package com.obrelio.partner

class BackAction(private val model: PartnerModel) : () -> Unit {
    override fun invoke() {
        model.back()
    }
}
