/*
 * Validates a reporting period and builds its request parameters: preset ranges are passed through
 * alone, while custom ranges are parsed, ordered and capped in length.
 */
package com.obrelio.partner

import kotlinx.datetime.LocalDate

internal fun reportParameters(range: String, from: String = "", to: String = ""): Map<String, String> {
    if (range !in setOf("today", "yesterday", "7d", "30d", "custom")) throw IllegalArgumentException("Choose a valid reporting period.")
    if (range != "custom") return mapOf("range" to range)
    val start = LocalDate.parse(from)
    val end = LocalDate.parse(to)
    if (start > end) throw IllegalArgumentException("Start date must be before end date.")
    // The check is on the day difference, so 2024-01-01 to 2024-12-31 differs by 365 days and
    // passes, allowing 366 calendar days inclusive.
    if (end.toEpochDays() - start.toEpochDays() > 365) {
        throw IllegalArgumentException("Choose a reporting period of up to 366 days.")
    }
    return mapOf("range" to range, "from" to start.toString(), "to" to end.toString())
}
