/*
 * Invoking it calls PartnerModel.back(), the same call BackAction makes.
 */
package com.obrelio.partner

class PaneBackAction(private val model: PartnerModel) : () -> Unit {
    override fun invoke() {
        model.back()
    }
}
