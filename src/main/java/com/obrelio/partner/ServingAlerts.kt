/*
 * Derives when a ready, non-delivery order must be served, and builds the overdue check, the
 * late-attention flag and a mute key from that deadline.
 */
package com.obrelio.partner

internal const val ServingWindowSeconds = 300L
internal const val ServingRepeatMillis = 5_000L

// Only plausible Unix-second timestamps count; delivery orders never get a serving deadline.
@JvmName("servingDeadlineOf") internal fun servingDeadline(order: Order): Long? = order.servingDeadline()
internal fun Order.servingDeadline(): Long? {
    if (status != "ready" || fulfillment.contains("delivery", ignoreCase = true)) return null
    // readyEpoch plus the 300-second window takes priority, so an order ready at 1000 gets a
    // deadline of 1300. Otherwise servingDeadlineEpoch is used as it is.
    return readyEpoch?.takeIf { it in 1L until 253_402_300_500L }
        ?.plus(ServingWindowSeconds)
        ?: servingDeadlineEpoch?.takeIf { it in 1L until 253_402_300_800L }
}

internal fun Order.servingOverdue(serverEpoch: Long): Boolean =
    servingDeadline()?.let { it <= serverEpoch } ?: false

/**
 * && binds tighter than ||. An unknown secondsLeft counts as 1, so it never marks an order late.
 */
internal fun Order.hasLateAttention(serverEpoch: Long): Boolean =
    servingOverdue(serverEpoch) || status != "ready" && (secondsLeft(serverEpoch) ?: 1) < 0

internal fun Order.servingAlertKey(): String? =
    servingDeadline()?.let { "$id:$it" }
