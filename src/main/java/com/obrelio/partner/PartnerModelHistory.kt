/*
 * Loads order history for a date span after it checks the dates and history access, then replaces
 * the history list in state. The read revision and generation are captured before the call, so an
 * outdated response or a superseded failure is dropped.
 */
package com.obrelio.partner

import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.update
import kotlinx.datetime.LocalDate
import kotlinx.serialization.json.JsonObject

internal suspend fun PartnerModel.loadHistory(from: String, to: String, label: String) {
    require(from <= to) { "Start date must be before end date." }
    // The parsed values are discarded, so these calls only throw on a malformed date.
    LocalDate.parse(from); LocalDate.parse(to)
    require(state.value.access?.can("history") == true) { "History access is required." }
    val revision = ++readRevision; val historyGeneration = generation
    mutable.update { it.copy(historyFrom = from, historyTo = to, historyPreset = label) }
    val data: JsonObject = try {
        api.call("partner_history", params = mapOf("dateFrom" to from, "dateTo" to to))
    } catch (c: Throwable) {
        // Failures of a read that has since been superseded are dropped.
        if (c is CancellationException || c is SessionExpired || revision == readRevision) throw c
        return
    }
    if (historyGeneration != generation || revision != readRevision || state.value.access?.can("history") != true) return
    mutable.update { s ->
        val cursor = historyNextCursor(data)
        val hasMore = data.flag("hasMore")
        // Without an explicit flag, a full page of 150 rows suggests more may exist.
        val approximateMore = !data.containsKey("hasMore") && rows(data, "orders").size >= 150
        // For example, with no hasMore key, 150 rows make historyCapped true and 149 rows make it
        // false. Each row is parsed using the finance access in the current state, not the access
        // at call time.
        s.copy(history = rows(data, "orders").map { parseOrder(it, s.access?.can("finance") == true) }, historyHasMore = hasMore, historyCapped = approximateMore, historyCursor = cursor, historyFrom = from, historyTo = to, historyPreset = label)
    }
}
