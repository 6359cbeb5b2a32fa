package com.obrelio.partner

/** Rings again only for a new order whose deadline is still ahead of the server
 * time, and only within 20 of the last verification. */
internal fun repeatOrderAlert(
    order: Order,
    serverEpoch: Long,
    lastVerifiedEpoch: Long,
    now: Long,
    enabled: Boolean,
): Boolean {
    // Orders with no deadline never ring again.
    val deadline = order.deadline ?: return false
    val elapsed = now - lastVerifiedEpoch
    // The time since the last verification must be in 0..20, so a clock that went backwards
    // (negative elapsed) also blocks the repeat.
    return enabled &&
        order.status == "new" &&
        deadline > serverEpoch &&
        elapsed in 0..20
}
