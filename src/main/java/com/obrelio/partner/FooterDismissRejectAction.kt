/*
 * Invoking it calls PartnerModel.dismissReject(), the same call DismissRejectAction makes.
 */
package com.obrelio.partner

class FooterDismissRejectAction(private val model: PartnerModel) : () -> Unit {
    override fun invoke() {
        model.dismissReject()
    }
}
