/*
 * Exposes stopDictation of a given NativeServices instance as a callable () -> Any? value that
 * carries the method's name and signature.
 */
package com.obrelio.partner

import kotlin.jvm.internal.FunctionReferenceImpl

private class StopDictationRef(
    receiver: NativeServices,
) : FunctionReferenceImpl(
    0,
    receiver,
    NativeServices::class.java,
    "stopDictation",
    "stopDictation()V",
    0,
), () -> Any? {
    override fun invoke() {
        (receiver as NativeServices).stopDictation()
    }
}
