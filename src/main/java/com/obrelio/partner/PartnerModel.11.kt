package com.obrelio.partner

import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class PartnerModel(internal val api: PartnerApi) {
    internal var generation = 0
    private var homeTodayFlight: Pair<Int, Long>? = null
    private var homeTodayRevision = 0L
    private var orderStateRevision = 0L
    private var readOperation = 0L
    internal var readRevision = 0L
    internal val mutable = MutableStateFlow(PartnerState())
    val state: StateFlow<PartnerState> = mutable.asStateFlow()
    internal val pending = mutableSetOf<String>()

    private suspend fun loadScreen(screen: Screen) {
        // Each call takes a new read number, so a result is applied only if no later read has
        // started.
        val revision = ++readRevision
        // Captured before the request so an order change during the request can be detected below.
        val orderRevision = orderStateRevision
        val action = when (screen) {
            Screen.REQUESTS -> "partner_requests"
            // Without the needed permission the screen loads nothing and keeps its old data.
            Screen.TABLES -> if (state.value.access?.can("manual") == true) "partner_order_tables" else return
            Screen.ITEMS, Screen.MANUAL -> "partner_items"
            Screen.ORDERS, Screen.HISTORY ->
                if (state.value.access?.can("history") == true) "partner_history" else return
            Screen.ANALYTICS -> "partner_analytics"
            Screen.CUSTOMERS -> "partner_customers"
            Screen.TEAM -> "partner_team"
            Screen.BILLING -> "partner_billing"
            Screen.DELIVERY -> "partner_delivery"
            Screen.HEALTH -> "partner_health"
            Screen.AI -> "partner_ai_history"
            Screen.DEVICES -> "partner_devices"
            else -> return
        }
        // If the generation changes while the request runs, its result and most of its errors are
        // dropped.
        val g = generation
        val params = when (screen) {
            Screen.ORDERS, Screen.HISTORY -> mapOf(
                "dateFrom" to state.value.historyFrom,
                "dateTo" to state.value.historyTo,
            )
            Screen.ANALYTICS -> reportParameters(
                state.value.analyticsRange,
                state.value.analyticsFrom,
                state.value.analyticsTo,
            )
            Screen.DELIVERY -> mapOf(
                "scope" to if (!state.value.deliveryHistory) "active" else "history",
                "range" to state.value.deliveryRange,
                "page" to state.value.deliveryPage.toString(),
            )
            Screen.DEVICES -> mapOf(
                "userId" to (state.value.deviceUserId ?: state.value.access!!.userId).toString(),
            )
            else -> emptyMap()
        }
        val r = try {
            api.call(action, params = params)
        } catch (e: Throwable) {
            // A 503 with CUSTOMER_IDENTITY_UNVERIFIED on the customers screen becomes a marker in
            // screenData instead of an error, and only while this read is current.
            if (e is PartnerServerError && screen == Screen.CUSTOMERS && e.status == 503 &&
                e.code == "CUSTOMER_IDENTITY_UNVERIFIED"
            ) {
                if (g == generation && revision == readRevision && state.value.screen == screen) {
                    mutable.update {
                        it.copy(screenData = buildJsonObject { put("customerIdentityUnverified", true) })
                    }
                }
                return
            }
            // Failures of a read that is no longer current are dropped silently.
            if (e is CancellationException || e is SessionExpired ||
                g == generation && revision == readRevision && state.value.screen == screen
            ) {
                // Cancellation and session expiry are always rethrown, even for a read that is no
                // longer current.
                throw e
            }
            return
        }
        val invites: List<JsonObject> =
            if (screen == Screen.TEAM) rows(api.call("partner_team_invites"), "invitations") else emptyList()
        if (state.value.screen == screen && g == generation && revision == readRevision) {
            // An order change since the read started makes its order data stale.
            if (screen in setOf(Screen.ORDERS, Screen.HISTORY, Screen.BILLING) && orderRevision != orderStateRevision) {
                return
            }
            val historyScreen = screen in setOf(Screen.ORDERS, Screen.HISTORY)
            val incomingHistory = if (historyScreen) {
                rows(r, "orders").map { parseOrder(it, state.value.access?.can("finance") == true) }
            } else {
                emptyList()
            }
            mutable.update {
                it.copy(
                    tables = if (screen == Screen.TABLES) rows(r, "tables") else it.tables,
                    historyHasMore = if (historyScreen) flag(r, "hasMore") else it.historyHasMore,
                    historyCursor = if (historyScreen) historyNextCursor(r) else it.historyCursor,
                    historyCapped = if (historyScreen) {
                        // Capped only when the server omits hasMore and sends at least 150 orders;
                        // 150 orders with no hasMore is capped, 149 is not.
                        !r.containsKey("hasMore") && incomingHistory.size >= 150
                    } else {
                        it.historyCapped
                    },
                    pendingHistory = if (historyScreen && it.historyReading) incomingHistory else it.pendingHistory,
                    chat = if (screen == Screen.AI && !pending.contains("ai")) {
                        // Chat is left alone while an "ai" action is pending, so a reply in
                        // progress is not overwritten.
                        rows(r, "messages").map { line -> (text(line, "role") == "user") to text(line, "body") }
                    } else {
                        it.chat
                    },
                    invitations = if (screen == Screen.TEAM) invites else it.invitations,
                    menu = if (screen in setOf(Screen.ITEMS, Screen.MANUAL)) {
                        rows(r, "items").map(MenuItem::parse)
                    } else {
                        it.menu
                    },
                    history = if (historyScreen) {
                        // While historyReading is set, incoming orders are merged into the shown
                        // list rather than replacing it.
                        if (it.historyReading) mergeHistoryWhileReading(it.history, incomingHistory) else incomingHistory
                    } else {
                        it.history
                    },
                    screenData = r,
                )
            }
        }
    }

    fun homeStatus(value: String) {
        homeTodayRevision++
        homeTodayFlight = null
        mutable.update {
            it.copy(
                homeToday = false,
                homeLoading = false,
                homeTodayError = null,
                // Picking the active live filter again clears it.
                homeStatus = if (!it.homeToday && it.homeStatus == value) "All" else value,
            )
        }
    }

    fun homeDayStatus(value: String) {
        val a = state.value.access ?: return
        // Without history permission, or with any other status, the call does nothing.
        if (a.can("history") && value in setOf("All", "New", "Preparing", "Ready", "Served")) {
            mutable.update {
                it.copy(
                    homeToday = true,
                    homeTodayError = null,
                    homeStatus = value,
                    liveStatus = "All",
                    homeTodayLoading = false,
                )
            }
            // A new number per call gives each today read its own operation key.
            readOperation++
            operation("home-today-$readOperation") { loadHomeToday() }
        }
    }
}
