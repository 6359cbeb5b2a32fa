/*
 * Holds a NativeServices receiver as a no-argument function value; each invoke calls stopAudio and
 * yields Unit.
 */
package com.obrelio.partner

import kotlin.jvm.internal.FunctionReferenceImpl

private class StopAudioRef(
    receiver: NativeServices,
) : FunctionReferenceImpl(
    0,
    receiver,
    NativeServices::class.java,
    "stopAudio",
    "stopAudio()V",
    0,
), () -> Any? {
    override fun invoke() {
        (receiver as NativeServices).stopAudio()
    }
}
