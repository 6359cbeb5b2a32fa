package com.obrelio.partner

import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.JsonObject

class PartnerModel(internal val api: PartnerApi) {
    internal var generation = 0
    private var homeTodayFlight: Pair<Int, Long>? = null
    private var homeTodayLoadedAt = 0L
    private var homeTodayRevision = 0L
    private var orderStateRevision = 0L
    internal val mutable = MutableStateFlow(PartnerState())
    private val state: StateFlow<PartnerState> = mutable

    // Loads today's order history for the home screen. A newer generation, a newer
    // request or a change of the order state makes the result stale, and it is dropped.
    private suspend fun loadHomeToday(append: Boolean) {
        val s = state.value
        val a = s.access ?: return
        if (!s.homeToday || !a.can("history")) return
        // Only one load runs per generation; a call made while one is in flight in the same
        // generation returns at once.
        if (homeTodayFlight?.first == generation) return
        val day = businessRange(s, 1).first
        // The cursor is reused only when appending to the same day; otherwise the first page is
        // loaded.
        val cursor = if (append && s.homeTodayDate == day) s.homeTodayCursor else ""
        val revision = ++homeTodayRevision
        val g = generation
        val orderRevision = orderStateRevision
        val flight = g to revision
        homeTodayFlight = flight
        mutable.update { it.copy(homeTodayLoading = true) }
        if (s.homeTodayDate != day) {
            mutable.update {
                it.copy(
                    homeTodayDate = day,
                    homeTodayOrders = emptyList(),
                    homeTodayTruncated = false,
                    homeTodayPages = 1,
                    homeTodayHasMore = false,
                    homeTodayCursor = ""
                )
            }
        }
        try {
            val r = api.call(
                "partner_history",
                params = buildMap {
                    put("dateFrom", day)
                    put("dateTo", day)
                    if (cursor.isNotBlank()) {
                        put("cursor", cursor)
                    }
                }
            ) as JsonObject
            // An order-state change during the call also discards the result, so rows fetched
            // before it cannot overwrite newer order data.
            if (g != generation || revision != homeTodayRevision || orderRevision != orderStateRevision ||
                !state.value.homeToday
            ) return
            if (state.value.access?.can("history") != true) return
            // The business day rolled over during the call.
            if (businessRange(state.value, 1).first != day) return
            val next = historyNextCursor(r)
            val incoming = rows(r, "orders").map { parseOrder(it, a.can("finance")) }
            homeTodayLoadedAt = nowEpoch()
            mutable.update {
                // A refresh of a day that is already paged further keeps the loaded pages.
                val preserve = !append && it.homeTodayDate == day && it.homeTodayPages > 1 && flag(r, "hasMore")
                // distinctBy keeps the first copy of an order, so on a kept refresh the fresh rows
                // win over the older ones.
                val combined = if (append && cursor.isNotBlank()) {
                    (it.homeTodayOrders + incoming).distinctBy { order -> order.id }
                } else if (preserve) {
                    (incoming + it.homeTodayOrders).distinctBy { order -> order.id }
                } else {
                    incoming
                }
                // Truncated only when the server omits hasMore and sends 150 or more rows.
                it.copy(
                    homeTodayDate = day,
                    homeTodayOrders = combined,
                    homeTodayTruncated = !r.containsKey("hasMore") && incoming.size >= 150,
                    homeTodayPages = if (append) it.homeTodayPages + 1 else if (preserve) it.homeTodayPages else 1,
                    homeTodayHasMore = if (preserve) it.homeTodayHasMore else flag(r, "hasMore"),
                    homeTodayCursor = if (preserve) it.homeTodayCursor else next,
                    homeTodayError = null
                )
            }
        } catch (e: CancellationException) {
            // Cancellation and session expiry pass through rather than being shown as a screen
            // error.
            throw e
        } catch (e: SessionExpired) {
            throw e
        } catch (e: Throwable) {
            if (g == generation && revision == homeTodayRevision && state.value.homeToday) {
                mutable.update { it.copy(homeTodayError = uiError(e)) }
            }
        } finally {
            // A newer load replaces the flight, so only the load that still owns it clears it and
            // the loading flag.
            if (homeTodayFlight == flight) {
                homeTodayFlight = null
                if (g == generation) {
                    mutable.update { it.copy(homeTodayLoading = false) }
                }
            }
        }
    }
}
