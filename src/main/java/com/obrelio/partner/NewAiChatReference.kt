/*
 * Each invoke calls newAiChat on the PartnerModel passed to the constructor, using no arguments.
 */
package com.obrelio.partner

import kotlin.jvm.internal.FunctionReferenceImpl

private class NewAiChatReference(model: PartnerModel) :
    FunctionReferenceImpl(0, model, PartnerModel::class.java, "newAiChat", "newAiChat()V", 0), () -> Any? {
    override fun invoke() =
        (receiver as PartnerModel).newAiChat()
}
