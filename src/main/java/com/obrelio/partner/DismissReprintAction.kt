/*
 * Wraps PartnerModel.dismissReprint() as a no-argument function object for callers to invoke.
 */
package com.obrelio.partner

class DismissReprintAction(private val model: PartnerModel) : () -> Unit {
    override fun invoke() {
        model.dismissReprint()
    }
}
