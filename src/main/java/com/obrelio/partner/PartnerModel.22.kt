/*
 * Holds the partner dashboard's screen state in a StateFlow and runs background work through one
 * gatekeeper. Each job is named, a name already running is refused, and the set of pending names
 * drives the busy and dataBusy flags. Most failures become messages on the state, and a generation
 * counter keeps jobs started earlier from updating it.
 */
package com.obrelio.partner

import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class PartnerModel(defaultApiRoot: String = defaultDashboardApiRoot()) {
    private val storage = PartnerStorage(); private val crypto = PartnerCrypto(storage); private val network = PartnerNetwork(storage)
    private val api = PartnerApi(defaultApiRoot, network, crypto, storage)
    private val mutable = MutableStateFlow(PartnerState()); val state: StateFlow<PartnerState> = mutable
    private val pending = mutableSetOf<String>(); private var retryOrders: (() -> Unit)? = null; private var generation = 0
    private var menuRequest = 0; private val paymentDevices = PaymentDeviceController(api, this); private var orderSearchGeneration = 0L
    private var billPreviewReadRevision = 0L; private var observersRetryAt = 0L; private var lastWaiterCallAlertId: Long? = null
    init {
        // An expired session skips restoring preferences; a saved section that needs server roles
        // opens on ORDERS instead, while the saved layout is still applied.
        if (api.isSessionExpired) invalidate()
        else PosDashboardPreferences.restore(storage)?.let { preferences ->
            mutable.value = mutable.value.copy(screen = if (PosDashboardPreferences.routeRequiresServerRoles(preferences.section)) Screen.ORDERS else preferences.section, ordersDesktopView = preferences.layout)
        }
    }

    private fun operation(name: String, reauthenticates: Boolean = false, block: suspend () -> Unit) {
        // A second call with a name that is already running is dropped without notice, so only one
        // job per name runs at a time.
        if (!pending.add(name)) return
        // owner captures the current generation; if generation later changes, this job skips both
        // the error clearing on success and the cleanup in finally.
        mutable.value = mutable.value.copy(busy = pending.isNotEmpty(), dataBusy = pending.any(DataTimeline::isTimelineOperation), error = null, pinAuthorizationError = null); val owner = generation
        scope.launch {
            try {
                if (reauthenticates) require(network.isOnline) { "Reconnect before authorizing this payment." }
                block(); if (owner == generation) mutable.value = mutable.value.copy(error = null)
            } catch (error: Throwable) {
                when {
                    error is SessionExpired -> invalidate()
                    // For reauthenticating calls, an outcome that was not posted becomes a PIN
                    // authorization error, while a posted outcome still goes to the general error.
                    error is PartnerOutcome -> mutable.value = if (reauthenticates && !error.posted) mutable.value.copy(pinAuthorizationError = error.message) else mutable.value.copy(error = error.message)
                    error is IllegalArgumentException || error is IllegalStateException -> mutable.value = if (reauthenticates) mutable.value.copy(pinAuthorizationError = error.message ?: genericPartnerMessage) else mutable.value.copy(error = error.message ?: genericPartnerMessage)
                    error is CancellationException -> throw error
                    else -> mutable.value = mutable.value.copy(error = genericPartnerMessage)
                }
            } finally {
                if (owner == generation) {
                    pending.remove(name)
                    // dataBusy is recomputed from the remaining names only when this job was a
                    // timeline one; other jobs leave it unchanged.
                    val dataBusy = if (DataTimeline.isTimelineOperation(name)) pending.any(DataTimeline::isTimelineOperation) else mutable.value.dataBusy
                    mutable.value = mutable.value.copy(busy = pending.isNotEmpty(), dataBusy = dataBusy, orderSnapshotOverlay = if (name == "orders") false else mutable.value.orderSnapshotOverlay)
                }
            }
        }
    }

    /**
     * Only the newest 50 orders are kept: with 120 orders, indexes 70 to 119 are written.
     */
    private suspend fun saveOrderSnapshot(orders: List<Order>) { storage.writeBytes(PartnerStorage.ORDERS, orders.takeLast(50).toWireJson().encodeToByteArray()) }
}
