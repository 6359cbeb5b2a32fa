package com.obrelio.partner

class PendingAlerts {
    /**
     * Id of the last order returned; null means cycling starts at the lowest id.
     */
    private var last: Long? = null

    // Cycles through new orders, one per call, while the last sync is recent.
    fun next(orders: List<Order>, now: Long, lastSync: Long?, enabled: Boolean): Order? {
        if (!enabled || lastSync == null || now - lastSync > 20L) return null
        val pending = orders.filter { it.status == "new" }.sortedBy { it.id }
        if (pending.isEmpty()) { last = null; return null }
        // If the last order is gone, index is -1, so cycling restarts at the first pending order.
        val index = pending.indexOfFirst { it.id == last }
        val next = pending[(index + 1) % pending.size]
        last = next.id
        return next
    }

    fun reset() { last = null }
}
