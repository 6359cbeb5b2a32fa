/*
 * Binds a NativeServices receiver into a zero-arity function value named endNaturalVoiceSession,
 * which forwards each invocation to that method.
 */
package com.obrelio.partner

import kotlin.jvm.internal.FunctionReferenceImpl

private class EndNaturalVoiceSessionRef(
    receiver: NativeServices,
) : FunctionReferenceImpl(
    0,
    receiver,
    NativeServices::class.java,
    "endNaturalVoiceSession",
    "endNaturalVoiceSession()V",
    0,
), () -> Any? {
    override fun invoke() {
        (receiver as NativeServices).endNaturalVoiceSession()
    }
}
