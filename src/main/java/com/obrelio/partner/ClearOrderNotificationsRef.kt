/*
 * Wraps a NativeServices receiver as a zero-argument function value that records the method's name
 * and JVM signature, and calls clearOrderNotifications on each invoke.
 */
package com.obrelio.partner

import kotlin.jvm.internal.FunctionReferenceImpl

private class ClearOrderNotificationsRef(
    receiver: NativeServices,
) : FunctionReferenceImpl(
    0,
    receiver,
    NativeServices::class.java,
    "clearOrderNotifications",
    "clearOrderNotifications()V",
    0,
), () -> Any? {
    override fun invoke() {
        (receiver as NativeServices).clearOrderNotifications()
    }
}
