/*
 * Cycles through unmuted, unexpired new orders in id order, returning the next one on each call
 * and remembering the last shown id between calls.
 */
package com.obrelio.partner

internal class IncomingAlertQueue {
    private var last: Long? = null

    fun next(
        orders: List<Order>,
        serverNow: Long,
        muted: Set<Long> = emptySet(),
    ): Order? {
        val pending = orders.filter {
            it.status == "new" &&
                it.id !in muted &&
                (it.deadline == null || it.deadline > serverNow)
        }.sortedBy { it.id }
        if (pending.isEmpty()) {
            last = null
            return null
        }
        val index = pending.indexOfFirst { it.id == last }
        // If last is gone, index is -1 and the first pending order is returned.
        val next = pending[(index + 1).mod(pending.size)]
        last = next.id
        return next
    }
}
