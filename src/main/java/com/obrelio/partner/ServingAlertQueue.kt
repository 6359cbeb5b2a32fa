/*
 * Chooses which overdue, unmuted order to alert about next, cycling through them one at a time and
 * returning nothing until the repeat interval has passed.
 */
package com.obrelio.partner

internal class ServingAlertQueue {
    private var last: Long? = null
    private var nextAt = 0L

    fun next(
        orders: List<Order>,
        serverNow: Long,
        elapsedMillis: Long,
        muted: Set<String> = emptySet(),
    ): Order? {
        if (elapsedMillis < nextAt) return null
        val available = orders.filter {
            it.servingOverdue(serverNow) && it.servingAlertKey() !in muted
        }.sortedBy { it.id }
        // Forgets the last order so the next cycle starts fresh, but leaves nextAt unchanged.
        if (available.isEmpty()) {
            last = null
            return null
        }
        // indexOfFirst gives -1 when the last order is gone, so the cycle restarts at 0. With ids
        // a, b, c and last c, (2+1)%3 picks a.
        val index = available.indexOfFirst { it.id == last }
        val next = available[(index + 1) % available.size]
        last = next.id
        nextAt = elapsedMillis + ServingRepeatMillis
        return next
    }

    fun reset() {
        last = null
        nextAt = 0
    }
}
