package com.obrelio.partner

import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.JsonObject

class PartnerModel {
    private val api = PartnerApi()
    private val mutable = MutableStateFlow(PartnerState())
    val state: StateFlow<PartnerState> = mutable
    private var generation = 0
    private var readRevision = 0L
    private var detailReadRevision = 0L

    private suspend fun readOrderDetails(orderId: Long) {
        val g = generation
        val a = state.value.access ?: return
        if (a.can("orders")) {
            // Bump before the first call so any older read still in flight fails the currency
            // check.
            detailReadRevision += 1
            val revision = detailReadRevision
            val raw = obj(api.call("partner_order", params = mapOf("orderId" to orderId.toString())), "order")
            // The call suspends, so drop the result if a newer read started, the generation
            // changed, or this order is no longer shown.
            if (!isCurrentOrderRead(g, revision, orderId)) return
            val orderNumber = number(raw, "id")
            // Adopt nothing unless the response names the requested order.
            if (orderNumber != orderId) throw IllegalArgumentException("The current order could not be verified. Refresh to retry.")
            adoptOrder(parseOrder(raw, a.can("finance")), raw)
            val r = api.call("partner_order_timeline", params = mapOf("orderId" to orderId.toString()))
            // A failed billing lookup leaves the bill empty instead of failing the whole read.
            val bill = if (a.can("billing") && text(raw, "payment_status") != "paid") try {
                rows(api.call("partner_billing", params = mapOf("orderId" to orderId.toString())), "bills").firstOrNull { row -> number(row, "orderId") == orderId }
            } catch (e: CancellationException) {
                throw e
            } catch (e: SessionExpired) {
                throw e
            } catch (_: Exception) {
                null
            } else null
            // The timeline and billing calls suspend too, so check currency again before writing.
            if (!isCurrentOrderRead(g, revision, orderId)) return
            mutable.update { old -> old.copy(events = rows(r, "events"), collectionBill = bill) }
        }
    }

    // True while the read is the latest one and its order is still shown.
    private fun isCurrentOrderRead(g: Int, revision: Long, orderId: Long): Boolean =
        g == generation && revision == detailReadRevision && state.value.selected?.id == orderId && (state.value.screen == Screen.DETAILS || state.value.orderPopup)

    private fun loadTimeline(orderId: Long) {
        operation("timeline-$orderId", false) { readOrderDetails(orderId) }
    }

    /**
     * Closes only the topmost open layer per call, checked in this order. On the manual screen, a
     * non-empty cart asks for confirmation before leaving.
     */
    fun back() {
        val s = state.value
        if (s.menuSchedulesOpen) dismissMenuSchedules()
        else if (s.billPreview != null) dismissBillPreview()
        else if (s.orderMenuId != null) orderActions(null)
        else if (s.rejectOrder != null) dismissReject()
        else if (s.reprint != null) dismissReprint()
        else if (s.paperCheck != null) dismissPaperCheck()
        else if (s.collectionBill != null) dismissCollection()
        else if (s.orderPopup) dismissOrderPopup()
        else if (s.newOrderOpen) dismissNewOrder()
        else if (s.manualReview) reviewOrder(false)
        else if (s.aiHistoryOpen) closeAiHistory()
        else if (s.aiManageOpen) closeAiManagement()
        else if (s.aiOpen) closeAi()
        else if (s.discardCart) mutable.update { it.copy(discardCart = false) }
        else if (s.screen == Screen.MANUAL && !s.cart.isEmpty()) mutable.update { it.copy(discardCart = true) }
        else popRoute()
    }

    private fun popRoute() {
        readRevision += 1
        dismissBillPreview()
        mutable.update { old ->
            val previous = old.routeStack.lastOrNull()
            // An empty stack falls back to home with empty content and no selected order, and
            // dropLast leaves it empty.
            val screen = previous?.screen ?: Screen.HOME
            val content = previous?.content ?: JsonObject(emptyMap())
            val order = previous?.selected
            old.copy(routeStack = old.routeStack.dropLast(1), discardCart = false, screen = screen, error = null, content = content, selected = order)
        }
    }

    fun keepCart() = mutable.update { it.copy(discardCart = false) }

    fun discardAndBack() {
        // Clear the manual order before leaving so it is not restored later.
        mutable.update { it.copy(customer = ManualCustomer(), duplicateRequest = null, cart = emptyList()) }
        popRoute()
    }

    fun requestReject(order: Order) = mutable.update { it.copy(rejectOrder = order, cancellationInput = "", error = null) }

}
