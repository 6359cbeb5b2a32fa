/*
 * Adapts a NativeServices receiver into a zero-argument function value; invoking it casts the
 * receiver back and calls stopLiveVoice.
 */
package com.obrelio.partner

import kotlin.jvm.internal.FunctionReferenceImpl

private class StopLiveVoiceRef(
    receiver: NativeServices,
) : FunctionReferenceImpl(
    0,
    receiver,
    NativeServices::class.java,
    "stopLiveVoice",
    "stopLiveVoice()V",
    0,
), () -> Any? {
    override fun invoke() {
        (receiver as NativeServices).stopLiveVoice()
    }
}
