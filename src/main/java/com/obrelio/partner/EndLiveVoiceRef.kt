/*
 * Wraps a PartnerModel as a no-argument function that ends its live voice session when called.
 */
package com.obrelio.partner

private class EndLiveVoiceRef(private val receiver: PartnerModel) : () -> Unit {

    override fun invoke() {

        receiver.endLiveVoice()

    }

}
