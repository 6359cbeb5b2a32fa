/*
 * Turns a NativeServices instance into a no-argument function value; invoking it casts the bound
 * receiver back and calls endAiVoiceSession.
 */
package com.obrelio.partner

import kotlin.jvm.internal.FunctionReferenceImpl

private class EndAiVoiceSessionRef(
    receiver: NativeServices,
) : FunctionReferenceImpl(
    0,
    receiver,
    NativeServices::class.java,
    "endAiVoiceSession",
    "endAiVoiceSession()V",
    0,
), () -> Any? {
    override fun invoke() {
        (receiver as NativeServices).endAiVoiceSession()
    }
}
