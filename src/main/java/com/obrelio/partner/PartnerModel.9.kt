package com.obrelio.partner

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.JsonObject

class PartnerModel(private val nativeServices: NativeServices) {
    private val api = PartnerApi(nativeServices)
    private val mutable = MutableStateFlow(PartnerState())
    val state: StateFlow<PartnerState> = mutable
    private val seen = mutableSetOf<Long>()
    private var generation = 0
    private var homeTodayLoadedAt = 0L
    private var orderStateRevision = 0L
    private var pendingNotification: Long? = null

    private suspend fun refresh(holdPositions: Boolean = false, forceToday: Boolean = false) {
        val current = mutable.value
        val access = current.access ?: return
        val requestGeneration = generation
        val requestOrderRevision = orderStateRevision
        // Without "orders" access the snapshot is empty, so the order, table and stats lists come
        // back empty.
        val snapshot = if (access.can("orders")) api.call("partner_snapshot") else JsonObject(emptyMap())
        // Discard the snapshot if the generation or order revision changed during the call, so a
        // stale response never overwrites newer state.
        if (requestGeneration != generation || requestOrderRevision != orderStateRevision) return
        val orders = stableOrderList(rows(snapshot, "orders").map { parseOrder(it, access.can("finance")) })
        val serverTimeEpoch = number(snapshot, "serverEpoch")
        // Prefer server time; otherwise use the local clock plus the last known server offset.
        val now = if (serverTimeEpoch > 0) serverTimeEpoch else nowEpoch() + mutable.value.serverOffset
        // An order with no deadline counts as open, because a null secondsLeft defaults to 1.
        val openIncoming = orders.filter { it.status == "new" && (it.secondsLeft(now) ?: 1L) > 0 }
        val openIds = openIncoming.map { it.id }.toSet()
        (seen - openIds).forEach { nativeServices.stopAlert(it) }
        // Only ids missing from the previous pass raise a notification, so each incoming order
        // alerts once.
        openIncoming.filter { it.id !in seen }.forEach {
                if (mutable.value.alerts) nativeServices.notifyOrder(it)
            }
        nativeServices.syncIncomingAlerts(openIncoming + orders.filter { servingDeadline(it) != null }, mutable.value.alerts)
        seen.clear(); seen += openIds
        val refreshedOrderIds = (mutable.value.orders + orders).mapTo(mutableSetOf()) { it.id }; clearRefreshedOrderErrors(refreshedOrderIds)
        mutable.update {
            val orderPositions = it.orders.mapIndexed { index, order -> order.id to index }.toMap()
            // Keep each order at its current row index; new orders go last, and a stable sort
            // keeps their server order.
            val sortedOrders = if (holdPositions) orders.sortedBy { order -> orderPositions[order.id] ?: Int.MAX_VALUE } else orders
            // Print jobs the server reports that have no attempt yet, or only an idle one, count as sent
            val printAttempts = it.printAttempts + restoredPrintAttempts(orders) + rows(snapshot, "printState").mapNotNull { p -> val orderId = number(p, "orderId"); val type = text(p, "type"); val key = "$orderId:$type"; if (it.printAttempts[key]?.phase in setOf(null, PrintPhase.IDLE)) key to PrintAttempt(PrintPhase.SENT) else null }
            // The offset is recomputed only when serverEpoch is positive. Any open incoming order
            // clears the tour.
            var nextState = it.copy(orders = sortedOrders, todayStats = obj(obj(snapshot, "stats"), "today"), waiterTables = rows(snapshot, "tables"), printed = (it.printed + rows(snapshot, "printState").map { p -> "${number(p, "orderId")}:${text(p, "type")}" }).toSet(), serviceStats = obj(snapshot, "serviceStats"), now = nowEpoch(), businessTimezone = text(snapshot, "timezone", it.businessTimezone), serverOffset = number(snapshot, "serverEpoch").let { epoch -> if (epoch > 0L) epoch - nowEpoch() else it.serverOffset }, printAttempts = printAttempts, tour = if (openIncoming.isNotEmpty()) null else it.tour)
            nextState
        }
        refreshActivePaymentSummary()
        mutable.value.apply { if (homeToday && screen == Screen.HOME && (forceToday || nowEpoch() - homeTodayLoadedAt >= 15 || homeTodayDate != businessRange(this, 1).first)) loadHomeToday() }
        pendingNotification?.let { resolveNotification() }
        if (access.role == PartnerRole.STAFF && access.can("delivery")) loadStaffDelivery()
    }
}
