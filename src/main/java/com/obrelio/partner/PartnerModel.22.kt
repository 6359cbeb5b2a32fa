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
        // An expired session is invalidated instead of restoring saved preferences. Sections that
        // need server roles reopen as ORDERS.
        if (api.isSessionExpired) invalidate()
        else PosDashboardPreferences.restore(storage)?.let { preferences ->
            mutable.value = mutable.value.copy(screen = if (PosDashboardPreferences.routeRequiresServerRoles(preferences.section)) Screen.ORDERS else preferences.section, ordersDesktopView = preferences.layout)
        }
    }

    /**
     * Each name runs once at a time, so a repeat call while it is pending is dropped silently. The
     * finally block clears the name only if the generation has not changed since launch.
     */
    private fun operation(name: String, reauthenticates: Boolean = false, block: suspend () -> Unit) {
        if (!pending.add(name)) return
        mutable.value = mutable.value.copy(busy = pending.isNotEmpty(), dataBusy = !DataTimeline.isTimelineOperation(name), error = null, pinAuthorizationError = null); val owner = generation
        scope.launch {
            try {
                if (reauthenticates) require(network.isOnline) { "Reconnect before authorizing this payment." }
                block(); if (owner == generation) mutable.value = mutable.value.copy(error = null)
            } catch (error: Throwable) {
                when {
                    error is SessionExpired -> invalidate()
                    // A payment authorization that failed before posting shows its message as a
                    // PIN error. Errors after posting go to the general error.
                    error is PartnerOutcome -> mutable.value = if (reauthenticates && !error.posted) mutable.value.copy(pinAuthorizationError = error.message) else mutable.value.copy(error = error.message)
                    error is IllegalArgumentException || error is IllegalStateException -> mutable.value = if (reauthenticates) mutable.value.copy(pinAuthorizationError = error.message ?: genericPartnerMessage) else mutable.value.copy(error = error.message ?: genericPartnerMessage)
                    error is CancellationException -> throw error
                    else -> mutable.value = mutable.value.copy(error = genericPartnerMessage)
                }
            } finally {
                // A run started under an older generation leaves pending and the busy flags
                // untouched.
                if (owner == generation) {
                    pending.remove(name)
                    // Only timeline operations recompute dataBusy, from whichever timeline
                    // operations are still pending.
                    val dataBusy = if (DataTimeline.isTimelineOperation(name)) pending.any(DataTimeline::isTimelineOperation) else mutable.value.dataBusy
                    mutable.value = mutable.value.copy(busy = pending.isNotEmpty(), dataBusy = dataBusy, orderSnapshotOverlay = if (name == "orders") false else mutable.value.orderSnapshotOverlay)
                }
            }
        }
    }

    /**
     * Only the newest 50 orders are kept in the stored snapshot.
     */
    private suspend fun saveOrderSnapshot(orders: List<Order>) { storage.writeBytes(PartnerStorage.ORDERS, orders.takeLast(50).toWireJson().encodeToByteArray()) }
    fun requestBill(order: Order) {
        if (collectionOpenOrLoading()) return
        // A paid order prints at once. Otherwise the print request is remembered and runs after
        // payment collection.
        if (order.payment == "paid") printOrder(order, "bill") else { mutable.update { it.copy(printAfterPayment = order) }; collectPayment(order, quick = true, verification = order.needsPaymentVerification) }
    }
    fun collectPayment(order: Order, quick: Boolean = true, verification: Boolean = order.needsPaymentVerification) {
        if (collectionOpenOrLoading()) return
        operation("collection-${order.id}") {
            require(state.value.access?.can("billing") == true) { if (verification) "Payment must be verified by an authorized billing team member before Accept." else "Billing permission is required." }
            // Captured again inside the block so a collection result is not applied after the
            // generation changes mid-call.
            val owner = generation; val response = api.call("partner_billing", params = mapOf("orderId" to order.id.toString())); val bill = response.rows("bills").firstOrNull { it.number("orderId") == order.id } ?: error("Open the root bill in Billing to collect this order, or refresh its payment status.")
            // The pending print survives only for a quick collection of the same order.
            if (owner == generation) mutable.update { it.copy(collectingBill = quick || verification, collectionBill = if (verification) JsonObject(bill + ("acceptanceVerification" to JsonPrimitive(true))) else bill, printAfterPayment = it.printAfterPayment?.takeIf { request -> quick && request.id == order.id }) }
        }
    }
    fun billDetails(bill: JsonObject) {
        val orderId = bill.number("orderId"); val currentState = state.value
        if (currentState.access?.can("billing") != true || currentState.screen != Screen.BILLING || orderId < 1 || "bill-details-$orderId" in pending) return
        // The revision lets dismissBillPreview or a newer preview make this result stale.
        val revision = ++billPreviewReadRevision; val owner = generation
        operation("bill-details-$orderId") {
            try {
                val response = api.call("partner_order", params = mapOf("orderId" to orderId.toString())); if (!billDetailsCurrent(owner, revision)) return@operation
                val order = response.obj("order"); require(order.number("id") == orderId) { "The current order could not be verified. Refresh to retry." }
                mutable.update { it.copy(drawerOrder = parseOrder(order, it.access?.can("finance") == true)) }
            } catch (error: CancellationException) { throw error } catch (error: SessionExpired) { throw error } catch (error: Throwable) { if (billDetailsCurrent(owner, revision)) throw error }
        }
    }
    private fun billDetailsCurrent(owner: Int, revision: Long) = owner == generation && revision == billPreviewReadRevision && mutable.value.screen == Screen.BILLING && mutable.value.access?.can("billing") == true
    // Bumping the revision makes any bill preview still loading discard its result
    fun dismissBillPreview() { billPreviewReadRevision += 1; mutable.update { it.copy(drawerOrder = null) } }
    fun collectBill(bill: JsonObject, quick: Boolean = true) {
        // Bills without a positive orderId are ignored.
        if (collectionOpenOrLoading() || state.value.access?.can("billing") != true || bill.number("orderId") <= 0) return
        mutable.update { it.copy(collectingBill = quick, collectionBill = bill, collectionResult = null, printAfterPayment = null) }
    }
}
