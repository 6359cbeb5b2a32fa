/*
 * Works out which open, unpaid, non-delivery orders still owe money. Orders reduce to bill ids,
 * bills are deduplicated and filtered as unpaid, and a total is built only from a cached payment
 * check at most 30 seconds old whose ids match the current active set exactly; any mismatch yields
 * null. activePendingBills instead merges a fresh cache with bills from content.
 */
package com.obrelio.partner

import kotlinx.serialization.json.JsonObject

fun activeBillIds(orders: List<Order>): Set<Long> =
    orders.filter {
        // Delivery is matched ignoring case, and each kept order counts under its parent id when
        // it has one.
        it.status in setOf("new", "accepted", "preparing", "ready") &&
            it.payment != "paid" &&
            !it.fulfillment.contains("delivery", true)
    }.map { it.parentOrderId ?: it.id }.filter { it > 0 }.toSet()

fun unpaidBills(bills: List<JsonObject>): List<JsonObject> =
    bills
        .distinctBy { it.number("orderId") }
        .filter { it.number("orderId") > 0 && it.text("paymentStatus") !in setOf("paid", "refunded") }
        .filter {
            val remaining = it.outstandingPaise()
            remaining == null || remaining > 0
        }

fun activePaymentSummary(s: PartnerState, now: Long = nowEpoch()): PendingPaymentSummary? {
    if (s.access?.can("billing") != true || s.offline) return null
    val checked = s.activePaymentCheckedAt ?: return null
    val elapsed = now - checked
    // The cached active-payment check is only trusted shortly after it was made.
    if (elapsed !in 0L..<31L) return null
    val active = activeBillIds(s.orders)
    if (active != s.activePaymentIds) return null
    val verified = s.activePaymentBills.filter { it.number("orderId") in active }
    // Every active id needs a verified bill, so active {5, 7} with only bill 5 gives null.
    if (verified.map { it.number("orderId") }.toSet() != active) return null
    if (verified.any { bill -> bill.recordedLong("remainingPaise")?.let { it < 0 } ?: true }) return null
    val bills = unpaidBills(verified)
    if (bills.isEmpty()) return null
    var total = 0L
    for (bill in bills) {
        val outstanding = bill.recordedLong("remainingPaise") ?: return null
        // Rejects a total that would pass Long.MAX_VALUE instead of letting it wrap around.
        if (outstanding < 0 || total > Long.MAX_VALUE - outstanding) return null
        total += outstanding
    }
    return PendingPaymentSummary(bills, total)
}

fun activePendingBills(s: PartnerState, now: Long = nowEpoch()): List<JsonObject> {
    val active = activeBillIds(s.orders)
    val fresh = s.activePaymentCheckedAt?.let { now - it in 0L..<31L } ?: false
    // A stale or mismatched cache is dropped, leaving only the content bills.
    val cached = if (s.activePaymentIds == active && fresh) s.activePaymentBills else emptyList()
    return unpaidBills(cached + rows(s.content, "bills")).filter { it.number("orderId") in active }
}
