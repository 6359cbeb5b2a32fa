package com.obrelio.partner

import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class PartnerModel {
    fun online(value: Boolean) = operation("online") {
        require(state.value.access?.can("online") == true)
        // Capture the session generation before the call so a result that arrives after a newer
        // session started is dropped instead of applied.
        val operationGeneration = generation
        api.call("partner_online", buildJsonObject { put("online", value) })
        // A newer session may have started while the call was running
        if (operationGeneration != generation) return@operation
        mutable.update { it.copy(access = it.access?.copy(online = value)) }
        // The refresh runs under its own operation key, separate from the "online" key.
        operation("online-sync", false) { refresh() }
    }

    fun transferTable(bill: JsonObject, target: Long, reason: String) = operation("transfer-${number(bill, "orderId")}") {
        require(state.value.access?.can("tables") == true)
        // Reason needs at least 3 characters after trimming; "  ab " is rejected.
        require(target > 0 && reason.trim().length >= 3)
        api.call("partner_table_transfer", buildJsonObject {
            put("orderId", number(bill, "orderId"))
            put("expectedTableId", number(bill, "tableId"))
            put("targetTableId", target)
            put("reason", reason.trim())
        })
        refresh()
        loadScreen(Screen.BILLING)
        mutable.update { it.copy(message = "Table transferred. Original orders, KOT links and bill amounts were preserved.") }
    }

    fun printUnpaid() {
        val bill = state.value.collectionBill
        // Bills flagged for acceptance verification cannot be printed unpaid.
        if (bill == null || !flag(bill, "acceptanceVerification")) {
            val order = state.value.printAfterPayment ?: return
            // Dismissing clears printAfterPayment, so the order is read into a local first and
            // still printed.
            dismissCollection()
            printOrder(order, "bill")
        }
    }

    fun dismissCollection() {
        val id = state.value.collectionBill?.let { number(it, "orderId") }
        // Keep the collection open while its payment is still in flight
        if ("payment-$id" !in pending) mutable.update {
            it.copy(quickCollection = false, collectionBill = null, printAfterPayment = null)
        }
    }

    fun advancedCollection() {
        val bill = state.value.collectionBill
        if (bill == null || !flag(bill, "acceptanceVerification")) mutable.update {
            it.copy(quickCollection = false)
        }
    }

    fun prepMinutes(value: Int) {
        // Values outside 1..999 are ignored, keeping the previous setting.
        if (value in 1..999) mutable.update { it.copy(prepMinutes = value) }
    }

    fun resolveRequest(id: Long) = operation("request-$id") {
        api.call("partner_request_update", buildJsonObject { put("requestId", id) })
        loadScreen(Screen.REQUESTS)
        refresh()
    }
}
