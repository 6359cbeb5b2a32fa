package com.obrelio.partner

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class PartnerModel(
    private val api: PartnerApi,
    private val nativeServices: NativeServices,
) {
    private val mutable = MutableStateFlow(PartnerState())
    val state: StateFlow<PartnerState> = mutable
    private var homeTodayFlight: Pair<Int, Long>? = null
    private var generation = 0
    private var readRevision = 0L
    private var homeTodayRevision = 0L

    fun moreHistory() {
        val before = state.value
        // No request without more pages, a non-blank cursor and history permission.
        if (!before.historyHasMore || before.historyCursor.isBlank() || before.access?.can("history") != true) return
        operation("history-more") {
            val startedGeneration = generation
            val requestRevision = readRevision
            val append = api.call("partner_history", params = mapOf(
                "dateFrom" to before.historyFrom,
                "dateTo" to before.historyTo,
                "cursor" to before.historyCursor,
            ))
            // Drop the page if the session, the read revision or the range changed meanwhile.
            if (startedGeneration != generation || requestRevision != readRevision || state.value.historyFrom != before.historyFrom || state.value.historyTo != before.historyTo) return@operation
            mutable.update { current ->
                current.copy(
                    history = (current.history + append.rows("orders").map {
                        // Finance access is read at merge time, not from the state captured before
                        // the request.
                        parseOrder(it, current.access?.can("finance") == true)
                    }).distinctBy { it.id },
                    historyHasMore = append.flag("hasMore"),
                    historyCursor = historyNextCursor(append),
                )
            }
        }
    }

    fun homeSource(value: String) = mutable.update { it.copy(homeSource = value) }
    fun homeLate(value: Boolean) = mutable.update { it.copy(homeLate = value) }
    fun homeDelivery(value: Boolean) = mutable.update { it.copy(homeDelivery = value) }
    fun clearHomeFilters() {
        // Invalidates any home-today load still in flight.
        ++homeTodayRevision
        homeTodayFlight = null
        mutable.update {
            it.copy(
                homeFiltersOpen = false,
                homeUrgentOnly = false,
                homeQuery = null,
                homeStatus = "All",
                homeSource = "All",
                homeLate = false,
            )
        }
    }
    fun toggleRevenue() {
        val current = state.value
        val visible = !current.revenueVisible
        // Without access the toggle changes only in-memory state and nothing is saved; the key is
        // per restaurant.
        current.access?.let {
            nativeServices.saveUiPreference("${it.restaurantId}:revenue-visible", visible.toString())
        }
        mutable.update { it.copy(revenueVisible = visible) }
    }

    fun orderActions(id: Long?) = mutable.update { it.copy(orderActionId = id) }
    /**
     * Clears only when the message is still the one shown, so a newer message posted in between is
     * kept.
     */
    fun consumeMessage(expected: String) = mutable.update {
        if (it.message == expected) it.copy(message = null) else it
    }

    fun readingHistory(value: Boolean) = mutable.update { it.copy(readingHistory = value) }

    fun applyHistoryUpdates() = mutable.update {
        // With nothing pending, state stays as is, including readingHistory.
        if (it.pendingHistory.isEmpty()) it else it.copy(
            history = it.pendingHistory,
            pendingHistory = emptyList(),
            readingHistory = false,
        )
    }

    fun historyPreset(label: String) {
        // Any label other than "7 days" gives a one-day range.
        val days = if (label == "7 days") 7 else 1
        val range = businessRange(state.value, days, label == "Yesterday")
        history(range.first, range.second, label)
    }

    fun historyStatus(value: String) {
        // Values outside this set are ignored.
        if (value in setOf("All", "Completed", "Rejected", "Paid", "Unpaid")) {
            mutable.update { it.copy(historyStatus = value) }
        }
    }

    fun pendingCollections() = go(Screen.BILLING)

}
