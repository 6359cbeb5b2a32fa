/*
 * Prepares order history for display: a business-day date range and a paging cursor drive
 * fetching, while status filtering, in-place refresh and bill lines shape the view.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package com.obrelio.partner

import kotlin.time.Instant
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.json.JsonObject

internal fun businessRange(
    s: PartnerState,
    days: Int,
    yesterday: Boolean = false,
): Pair<String, String> {
    // Invalid zone ids fall back to Asia/Kolkata.
    val zone = runCatching {
        TimeZone.of(s.businessTimezone)
    }.getOrDefault(TimeZone.of("Asia/Kolkata"))
    // Today comes from the clock plus serverOffset, minus a day when yesterday is set.
    val end = Instant
        .fromEpochSeconds(nowEpoch() + s.serverOffset)
        .toLocalDateTime(zone)
        .date
        .minus(DatePeriod(days = if (yesterday) 1 else 0))
    // Both ends are inclusive: days = 7 starts six days before end, and days = 1 gives start equal
    // to end.
    val start = end.minus(DatePeriod(days = days - 1))
    return start.toString() to end.toString()
}

/**
 * Unpaid skips rejected and cancelled orders, and any other tab value keeps every order.
 */
internal fun historyRows(
    s: PartnerState,
): List<Order> = s.history.filter { order ->
    when (s.historyStatus) {
        "Unpaid" ->
            order.payment != "paid" &&
                order.status !in setOf("rejected", "cancelled")
        "Rejected" -> order.status == "rejected"
        "Paid" -> order.payment == "paid"
        "Completed" -> order.status in setOf("served", "completed", "delivered")
        else -> true
    }
}

internal fun mergeHistoryWhileReading(
    current: List<Order>,
    incoming: List<Order>,
): List<Order> {
    // With duplicate incoming ids the last one wins, and ids absent from current are dropped, so
    // length and order stay the same.
    val replacements = incoming.associateBy { it.id }
    return current.map { row -> replacements[row.id] ?: row }
}

internal fun billSummaryLines(raw: JsonObject): List<Pair<String, Long>> {
    val rows = mutableListOf<Pair<String, Long>>()
    if (raw.containsKey("subtotal_paise")) rows +=
        "Subtotal" to number(raw, "subtotal_paise")
    if (number(raw, "discount_paise") > 0L) rows +=
        "Discount" to -number(raw, "discount_paise")

    val gst = listOf(
        "CGST" to "cgst_paise",
        "SGST" to "sgst_paise",
        "IGST" to "igst_paise",
    ).filter { number(raw, it.second) > 0L }
    // Per-component taxes win, and the combined GST line is used only when no component is
    // positive.
    if (gst.isNotEmpty()) gst.forEach { rows += it.first to number(raw, it.second) }
    else if (number(raw, "gst_paise") > 0L) {
        rows += "GST" to number(raw, "gst_paise")
    }

    if (raw.containsKey("round_off_paise") &&
        number(raw, "round_off_paise") != 0L
    ) rows += "Round off" to number(raw, "round_off_paise")
    if (raw.containsKey("total_paise")) rows +=
        "Order total" to number(raw, "total_paise")
    return rows
}

internal fun historyNextCursor(response: JsonObject): String {
    val cursor = text(response, "nextCursor")
    // When hasMore is set, the cursor must be non-blank and at most 512 chars, or require throws
    // the user-facing message.
    require(
        !flag(response, "hasMore") ||
            (cursor.isNotBlank() && cursor.length <= 512)
    ) {
        "History pagination could not be read. Refresh this date range."
    }
    return cursor
}
