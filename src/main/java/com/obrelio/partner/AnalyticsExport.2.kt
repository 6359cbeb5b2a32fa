/*
 * Builds a CSV export of a restaurant analytics report and decides whether saving one is allowed
 * right now. canSaveAnalytics gates the save on screen, role, permissions, a chosen date range and
 * the absence of conflicting pending actions. analyticsExport then turns the report JSON into
 * report, metric, daily and weekly rows, and cell quotes each value before the rows are joined
 * into the file text.
 */
package com.obrelio.partner

import kotlinx.datetime.LocalDate
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * True only on the analytics screen, for an owner with both analytics and finance permissions,
 * when from and to are non-blank and no pending action starts with analytics- or screen- or equals
 * refresh.
 */
internal fun canSaveAnalytics(s: PartnerState) =
    s.screen == Screen.ANALYTICS &&
        s.access?.role == PartnerRole.OWNER &&
        s.access.can("analytics") &&
        s.access.can("finance") &&
        text(s.content, "from").isNotBlank() && text(s.content, "to").isNotBlank() &&
        s.pendingActions.none { it.startsWith("analytics-") || it.startsWith("screen-") || it == "refresh" }

internal fun analyticsExport(report: JsonObject, restaurant: String, timezone: String): AnalyticsExport {
    // LocalDate.parse throws on a missing or malformed date, and require throws on a reversed
    // range, so the caller must handle exceptions.
    val from = LocalDate.parse(text(report, "from"))
    val to = LocalDate.parse(text(report, "to"))
    require(from <= to)
    val metrics = rows(report, "metrics"); val series = rows(report, "series")
    require(metrics.isNotEmpty() || series.isNotEmpty()) { "Load your restaurant report before saving it." }
    val table = buildList {
        add(listOf("Section", "Label", "Date from", "Date to", "Value", "Unit", "Displayed value", "Notes"))
        fun row(section: String, label: String, start: String = "", end: String = "", value: String = "", unit: String = "", display: String = "", notes: String = "") {
            add(listOf(section, label, start, end, value, unit, display, notes))
        }
        row("Report", "Restaurant", display = restaurant)
        row("Report", "Period", from.toString(), to.toString())
        row("Report", "Timezone", display = text(report, "timezone", timezone))
        row("Report", "Server timestamp", display = text(report, "asOf", "Not supplied"))
        row("Report", "Scope", notes = "Returned aggregate and recorded daily figures only. Not a transaction export, receipt ledger, settlement or profit report. Missing days are not filled with zeros.")
        metrics.forEach { metric ->
            val available = !metric.containsKey("available") || flag(metric, "available")
            // The value is kept only if it parses to a finite number, so "NaN" or free text leaves
            // the cell blank.
            val value = (metric["value"] as? JsonPrimitive)?.content?.takeIf { it.toDoubleOrNull()?.isFinite() == true }
            val unit = text(metric, "unit").ifBlank { if (value == null) "display only" else "not supplied" }
            row("Metric", text(metric, "label"), from.toString(), to.toString(), if (available) value ?: "" else "", unit, if (available) text(metric, "displayValue", "—") else "—", if (available) "Server calculation; order value and collections differ." else text(metric, "unavailableReason", "Unavailable from server"))
        }
        // Daily rows are written before weekly ones.
        listOf(false, true).forEach { weekly ->
            analyticsFigures(series, weekly).forEach { day ->
                val start = text(day, if (weekly) "from" else "date"); val end = text(day, if (weekly) "to" else "date")
                row(if (weekly) "Weekly" else "Daily", "Order value", start, end, number(day, "value").toString(), "paise", money(number(day, "value")), if (weekly) "Monday–Sunday; only returned dates" else "Recorded date")
                recordedLong(day, "orders")?.let { row(if (weekly) "Weekly" else "Daily", "Orders", start, end, it.toString(), "orders") }
            }
        }
    }
    // The text starts with a byte order mark and joins rows with CRLF, and column 4 (Value) is
    // treated as numeric.
    val content = "\uFEFF" + table.joinToString("\r\n") { row -> row.mapIndexed { i, value -> cell(value, i == 4) }.joinToString(",") } + "\r\n"
    // The limit counts UTF-8 bytes, not characters.
    require(content.encodeToByteArray().size <= 1_000_000) { "This report is too large to save on this device." }
    return AnalyticsExport("ObreLio-Summary-$from-$to.csv", content)
}

// Quotes a CSV cell; text that a spreadsheet could read as a formula gets a leading apostrophe.
private fun cell(value: String, numeric: Boolean = false): String {
    // Drops control characters other than newline, CR and tab, then keeps at most 4000 characters.
    val clean = value.filter { it == '\n' || it == '\r' || it == '\t' || it >= ' ' }.take(4000)
    // Because && binds tighter than ||, a plain number such as -5 in the Value column passes
    // unchanged, while "-5" in any other column becomes "'-5", as does text starting with =, +, -,
    // @ (after leading spaces), tab or CR.
    val safe = if (numeric && clean.matches(Regex("-?\\d+(?:\\.\\d+)?")) || clean.trimStart().firstOrNull() !in listOf('=', '+', '-', '@') && !clean.startsWith('\t') && !clean.startsWith('\r')) clean else "'$clean"
    return "\"${safe.replace("\"", "\"\"")}\""
}
