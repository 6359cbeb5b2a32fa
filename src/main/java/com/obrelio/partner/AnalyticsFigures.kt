/*
 * Prepares report series and metric rows for display and export. analyticsFigures keeps entries
 * with a valid date and a whole-number value, sorted by date, and either returns them unchanged or
 * folds them into one summary object per Monday-based week. analyticsMetric maps a row to an
 * AnalyticsMetric, and analyticsMetricExplanation gives the text for that kind.
 */
package com.obrelio.partner

import kotlinx.datetime.DatePeriod
import kotlinx.datetime.LocalDate
import kotlinx.datetime.minus
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put

internal fun analyticsFigures(series: List<JsonObject>, weekly: Boolean): List<JsonObject> {
    // An entry is dropped silently if its date fails to parse or its value is not a whole number,
    // such as 12.5.
    val dated = series.mapNotNull {
        val date = runCatching { LocalDate.parse(text(it, "date")) }.getOrNull()
        val value = (it["value"] as? JsonPrimitive)?.longOrNull
        if (date != null && value != null) Triple(date, value, it) else null
    }.sortedBy { it.first }
    if (!weekly) return dated.map { it.third }
    // Weeks are keyed by their Monday.
    return dated.groupBy { it.first.minus(DatePeriod(days = it.first.dayOfWeek.ordinal)) }.map { (monday, days) ->
        buildJsonObject {
            put("date", monday.toString())
            // The label and the from/to fields span only the recorded days, not the whole week.
            put("label", "${days.first().first} – ${days.last().first}")
            put("value", days.sumOf { it.second })
            put("recordedDays", days.size)
            put("from", days.first().first.toString())
            put("to", days.last().first.toString())
            // Orders are summed only when every day in the week has a whole-number orders value;
            // otherwise the key is left out.
            if (days.all { (it.third["orders"] as? JsonPrimitive)?.longOrNull != null }) put("orders", days.sumOf { number(it.third, "orders") })
        }
    }
}

/**
 * The key wins, and the lowercased label is used only when the key is blank, so a row labelled
 * "Revenue" with no key maps to REVENUE.
 */
internal fun analyticsMetric(row: JsonObject) = when (text(row, "key").ifBlank { text(row, "label").lowercase() }) {
    "sales", "revenue" -> AnalyticsMetric.REVENUE
    "orders" -> AnalyticsMetric.ORDERS
    "avg_prep_minutes", "average preparation", "average preparation (min)" -> AnalyticsMetric.PREPARATION
    "avg_order_value", "average order value" -> AnalyticsMetric.AOV
    else -> AnalyticsMetric.OTHER
}

internal fun analyticsMetricExplanation(metric: AnalyticsMetric) = when (metric) {
    AnalyticsMetric.REVENUE -> "Recorded order value for this date range, using the same tax, discount and order rules as your dashboard. Payment collections are shown separately in Billing."
    AnalyticsMetric.ORDERS -> "Main orders created in this date range. Additional KOT batches do not count as separate main orders; rejected orders are excluded by your dashboard's reporting rule."
    AnalyticsMetric.PREPARATION -> "Average minutes between recorded preparation start and Ready for orders created in this date range. It is a completed preparation metric, not the number of orders currently delayed."
    AnalyticsMetric.AOV -> "Recorded order value divided by eligible main orders in this date range, using the server's calculation."
    AnalyticsMetric.OTHER -> "Verified figure returned by your restaurant's reporting service for this date range."
}
