/*
 * Lets a NativeServices instance's stopSpeaking be passed as a no-argument function value; each
 * call forwards to that method.
 */
package com.obrelio.partner

import kotlin.jvm.internal.FunctionReferenceImpl

private class StopSpeakingRef(
    receiver: NativeServices,
) : FunctionReferenceImpl(
    0,
    receiver,
    NativeServices::class.java,
    "stopSpeaking",
    "stopSpeaking()V",
    0,
), () -> Any? {
    override fun invoke() {
        (receiver as NativeServices).stopSpeaking()
    }
}
