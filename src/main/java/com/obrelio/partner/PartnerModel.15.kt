package com.obrelio.partner

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject

class PartnerModel(
    private val api: PartnerApi,
    val native: NativeServices
) {
    private val mutable = MutableStateFlow(
        PartnerState(
            tabs = emptyList(),
            connected = api.isConnected,
            native = native.capabilities
        )
    )
    val state: StateFlow<PartnerState> = mutable

    private var generation = 0

    fun morePendingCollections() {
        val current = state.value
        if (!current.content.flag("hasMore")) return

        operation("billing-more") {
            // Captured before the request. If generation differs afterwards, the page belongs to
            // an earlier session and is discarded.
            val expected = generation
            // Read when the operation runs, not when it was requested. Page 2 loaded gives a
            // request for page 3.
            val nextPage = state.value.content.number("page").toInt() + 1
            val next = api.call("partner_billing", parameters = mapOf("page" to "$nextPage"))
            // Ignore the page if the session changed or the user left the billing screen.
            if (expected == generation && state.value.screen == Screen.BILLING) {
                mutable.update {
                    // Keys from the new response, such as page and hasMore, replace the old ones.
                    // Only bills are concatenated, old rows first.
                    it.copy(
                        content = JsonObject(
                            next + (
                                "bills" to
                                    JsonArray(
                                        it.content.rows("bills") + next.rows("bills")
                                    )
                                ),
                        )
                    )
                }
            }
        }
    }

    fun rejectedOrders() {
        val today = businessRange(state.value, offset = 1)
        mutable.update {
            it.copy(
                ordersStatus = "Rejected",
                ordersRange = "Today",
                ordersFrom = today.first,
                ordersTo = today.second
            )
        }
        go(Screen.ORDERS)
    }

    fun todaysOrders() {
        val today = businessRange(state.value, offset = 1)
        mutable.update {
            it.copy(
                ordersStatus = "All",
                ordersRange = "Today",
                ordersFrom = today.first,
                ordersTo = today.second
            )
        }
        go(Screen.ORDERS)
    }

    fun todaysRevenue() {
        val current = state.value
        val access = current.access ?: return
        // Both permissions are required; either one alone does nothing.
        if (!access.can("analytics") || !access.can("finance")) return
        mutable.update {
            it.copy(
                analyticsRange = "today",
                from = "",
                to = ""
            )
        }
        go(Screen.ANALYTICS)
    }

    fun analyticsOrders() {
        val current = state.value
        if (current.access?.can("history") != true) return
        val first = current.content.text("from")
        val last = current.content.text("to")
        // Without both dates there is no range to filter by, so no navigation happens.
        if (first.isBlank() || last.isBlank()) return
        mutable.update {
            it.copy(
                ordersStatus = "All",
                ordersRange = "Date range",
                ordersFrom = first,
                ordersTo = last
            )
        }
        go(Screen.ORDERS)
    }

    fun saveAnalytics() {
        if (!native.supportsAnalyticsExport || !canSaveAnalytics(state.value)) return
        operation("report-export") {
            val current = state.value
            val access = current.access ?: return@operation
            val expected = generation
            val from = current.content.text("from")
            val to = current.content.text("to")
            val report = api.call(
                "partner_analytics",
                parameters = mapOf("range" to "custom", "from" to from, "to" to to)
            )
            // The export must describe the range that was requested. If the response carries other
            // dates, the operation fails rather than saving a mismatched report.
            if (report.text("from") != from || report.text("to") != to) {
                throw IllegalArgumentException("The report dates changed. Refresh Analytics before saving.")
            }
            // The network call can outlast a session change or a date edit, so the state is
            // checked again; a stale result is dropped without any notice.
            if (expected != generation ||
                !canSaveAnalytics(state.value) ||
                state.value.content.text("from") != from ||
                state.value.content.text("to") != to
            ) {
                return@operation
            }
            val export = analyticsExport(report, access.restaurant, current.businessTimezone)
            val saved = native.saveAnalyticsReport(export) { savedAnalytics(expected, access) }
            if (expected == generation) {
                mutable.update {
                    it.copy(notice = if (saved) "Report saved." else "Report save cancelled.")
                }
            }
        }
    }

    private suspend fun savedAnalytics(generation: Int, access: Access): Boolean =
        coroutineScope {
            val notices = on(Screen.NOTIFICATIONS) {
                moduleCall(access, access.endpoint("notifications"), listOf("chain_id" to "0"))
            }
            val accounts = on(Screen.CASH) {
                moduleCall(access, access.endpoint("accounts"), listOf("chain_id" to "0"))
            }
            val invoices = on(Screen.INVOICES) {
                moduleCall(access, access.endpoint("invoices"), listOf("chain_id" to "0"))
            }
            // The parameter shadows the field. This compares the captured generation with the
            // current one.
            if (generation != this@PartnerModel.generation || state.value.screen !=
                Screen.DASHBOARD
            ) {
                // Returns true when stale or away from the dashboard, and false after switching to
                // Analytics.
                return@coroutineScope true
            }
            mutable.update {
                it.copy(
                    screen = Screen.ANALYTICS,
                    notificationData = notices ?: it.notificationData,
                    accountData = accounts ?: it.accountData,
                    invoiceData = invoices ?: it.invoiceData
                )
            }
            false
        }

}
