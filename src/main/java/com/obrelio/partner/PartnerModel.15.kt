/*
 * Keeps the partner UI state in a StateFlow and, from the dashboard, loads notification, account
 * and invoice data, then moves to the analytics screen. savedAnalytics runs three moduleCall
 * requests, each wrapped in on, and applies their results only if the generation and screen still
 * match.
 */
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

    /**
     * Callers pass a snapshot of this value to savedAnalytics, which compares it to detect stale
     * loads.
     */
    private var generation = 0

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
            // A changed generation or a screen other than DASHBOARD means the loaded results are
            // discarded, and true is returned.
            if (generation != this@PartnerModel.generation || state.value.screen !=
                Screen.DASHBOARD
            ) {
                return@coroutineScope true
            }
            // A null result keeps the earlier data: if invoices is null, invoiceData stays
            // unchanged.
            mutable.update {
                it.copy(
                    screen = Screen.ANALYTICS,
                    notificationData = notices ?: it.notificationData,
                    accountData = accounts ?: it.accountData,
                    invoiceData = invoices ?: it.invoiceData
                )
            }
            // False signals that the state was updated.
            false
        }

}
