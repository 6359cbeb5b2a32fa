package com.obrelio.partner

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

// This file shows one section of the PartnerModel class. This section covers rejecting an order,
// dismissing the reject prompt, confirming a rejection, and moving an order to a new status.
// Members from other sections that this code uses:
//   val native: NativeServices
//   fun operation(key: String, flag: Boolean, block: suspend () -> Unit)
//   fun collectPayment(order: Order, flag: Boolean, thenAccept: Boolean)
//   fun parseOrder(raw: JsonObject, financial: Boolean): Order
//   fun adoptOrder(order: Order, raw: JsonObject?)
//   fun reconcileAfterWrite(screens: Array<Screen>, flag: Boolean)
class PartnerModel {
    internal val mutable = MutableStateFlow(PartnerState())
    val state: StateFlow<PartnerState> = mutable
    internal val api: PartnerApi
    internal val seen = mutableSetOf<Long>()
    internal val pending = mutableSetOf<String>()
    private val paymentVerificationIds = mutableSetOf<Long>()
    internal var generation = 0
    private var detailReadRevision = 0L
    private var orderStateRevision = 0L

    fun rejectReason(value: String) {
        mutable.update { it.copy(rejectReason = value.take(500)) }
    }

    fun dismissReject() {
        // A rejection still in flight keeps its prompt open, so the reason cannot be cleared while
        // the request runs.
        if ("order-${state.value.rejectOrder?.id}" !in pending) {
            mutable.update { it.copy(rejectOrder = null, rejectReason = "") }
        }
    }

    fun confirmReject() {
        val current = state.value
        val order = current.rejectOrder ?: return
        transition(order, "rejected", current.rejectReason)
    }

    fun transition(order: Order, status: String, reason: String = "", prepMinutes: Int = 20) {
        // Accepting an order that needs payment verification goes through payment collection
        // first, which accepts afterwards.
        if (status == "accepted" && order.needsPaymentVerification) {
            collectPayment(order, thenAccept = true)
            return
        }
        operation("order-${order.id}") {
            val access = state.value.access
            require(access != null && access.can("orders")) { "Order access is required." }
            // The freshest local copy may already show another status; the write is then skipped
            // rather than sent against an outdated state.
            val latestStatus = (state.value.orders.firstOrNull { it.id == order.id } ?: state.value.selected?.takeIf { it.id == order.id })?.status
            if (latestStatus != null && latestStatus != order.status) {
                mutable.update { it.copy(message = "Order already updated. Review its current action.") }
                return@operation
            }
            // Only the order's next action is allowed, plus rejecting while it is still new.
            val allowed = status == order.nextAction || status == "rejected" && order.status == "new"
            require(allowed) { "Refresh this order before trying again." }
            // The trimmed reason must have at least 3 characters, so blank or padded input fails.
            require(status != "rejected" || reason.trim().length >= 3) { "Add a reason for rejecting this order." }
            // If the generation changes while a call is awaited, its result is dropped instead of
            // written into newer state.
            val scope = generation
            detailReadRevision += 1
            orderStateRevision += 1
            val response = try {
                api.call("partner_order_update", buildJsonObject {
                    put("orderId", order.id)
                    put("status", status)
                    put("rejectReason", reason)
                    put("prepMinutes", prepMinutes)
                })
            } catch (error: PartnerServerError) {
                // On a conflict, reload the order and show its current state instead.
                if (error.status != 409) throw error
                val refreshed = obj(api.call("partner_order", queries = mapOf("orderId" to order.id.toString())), "order")
                if (scope != generation) return@operation
                // A refresh that returns a different order cannot explain the conflict, so the
                // original error is raised again.
                if (number(refreshed, "id") != order.id) throw error
                detailReadRevision += 1
                if (error.code == "TAKEAWAY_PAYMENT_REQUIRED") paymentVerificationIds += order.id
                val refreshedOrder = parseOrder(refreshed, access.can("finance"))
                adoptOrder(refreshedOrder, refreshed)
                if (refreshedOrder.needsPaymentVerification) {
                    // Without billing access, only a message is shown and the order is not
                    // accepted.
                    if (access.can("billing")) collectPayment(refreshedOrder, thenAccept = true) else mutable.update { it.copy(message = "Payment must be verified by an authorized billing team member before Accept.") }
                } else {
                    mutable.update { it.copy(message = "Order refreshed · ${refreshedOrder.status.replaceFirstChar { character -> character.uppercase() }}. Review the current action.") }
                }
                return@operation
            }
            if (scope != generation) return@operation
            detailReadRevision += 1
            val detail = obj(response, "order")
            // A full detail is used only when its id matches; otherwise the known order keeps its
            // fields and takes the server's status if recognised, else the requested one.
            val confirmedOrder = if (number(detail, "id") == order.id) {
                parseOrder(detail, access.can("finance"))
            } else {
                order.copy(status = text(response, "status").takeIf { it in setOf("accepted", "preparing", "ready", "served", "rejected") } ?: status)
            }
            adoptOrder(confirmedOrder, detail.takeIf { number(it, "id") == order.id })
            if (status == "accepted") native.feedback(AppFeedback.ACCEPTED)
            native.stopAlert(order.id)
            seen.remove(order.id)
            mutable.update {
                it.copy(
                    rejectOrder = if (status == "rejected" && it.rejectOrder?.id == order.id) null else it.rejectOrder,
                    rejectReason = if (status == "rejected") "" else it.rejectReason,
                    message = if (status == "rejected") "Order ${order.number} rejected" else "Order updated.",
                )
            }
            reconcileAfterWrite(arrayOf(Screen.ORDERS, Screen.HISTORY))
        }
    }

}
