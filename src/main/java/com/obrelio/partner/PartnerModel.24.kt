package com.obrelio.partner

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class PartnerModel(private val context: Context) {
    private lateinit var api: PartnerApi
    private val receiptKeys = mutableMapOf<String, String>()
    private val mutable = MutableStateFlow(PartnerState())

    private var generation = 0
    private var lastActivePaymentRead = 0L

    private var activePaymentRevision = 0L

    fun partialPayment(bill: JsonObject, method: String, amount: String) = operation("payment-${bill.number("orderId")}") {
        require(state.value.collectionBill?.flag("acceptanceVerification") != true) { "Verify the full received UPI payment before Accept." }
        require(state.value.access?.can("billing") == true)
        require(method in setOf("reception", "upi"))
        val discount = ManualDiscount(type = "flat", value = amount)
        val outstandingPaise = bill.outstandingPaise()
            ?: error("The server did not provide a payment balance.")
        discount.validate(outstandingPaise)
        val paymentPaise = discount.minorValue()
        // An amount equal to the outstanding balance is rejected here, so this path only records
        // partial amounts.
        require(paymentPaise < outstandingPaise) { "Use full payment for the final amount." }
        // The key changes whenever order, method, amount, or the received or payable totals
        // change, e.g. "42:upi:5000:10000:25000", so a retry of the same submission reuses its
        // request key.
        val submissionKey = "${bill.number("orderId")}:$method:$paymentPaise:${bill.number("receivedPaise")}:${bill.number("payablePaise")}"
        // A failed call leaves the key in the map, so retrying the identical payment sends the
        // same requestKey.
        val requestKey = receiptKeys.getOrPut(submissionKey) { newKey() }
        api.call(
            "partner_partial_payment",
            buildJsonObject {
                put("orderId", bill.number("orderId"))
                put("paymentMethod", method)
                put("amountPaise", paymentPaise)
                put("confirmedTotalPaise", bill.number("payablePaise"))
                put("confirmedReceivedPaise", bill.number("receivedPaise"))
                put("confirmed", true)
                put("requestKey", requestKey)
            },
        )
        // Bumping the revision and zeroing the read time makes the cached active payments count as
        // stale.
        activePaymentRevision += 1
        lastActivePaymentRead = 0
        mutable.update { it.copy(activePayments = null) }
        native.feedback(AppFeedback.PAYMENT_SAVED)
        // Removed only after the call succeeded; if the call throws, this line is never reached.
        receiptKeys.remove(submissionKey)
        // Read before the billing call, so the comparison uses the bill that was open at that
        // point.
        val activeOrderId = state.value.collectionBill?.number("orderId")
        val billed: JsonObject = api.call("partner_billing", params = mapOf("orderId" to bill.number("orderId").toString()))
        mutable.update {
            it.copy(
                // Only replace the open bill when it is the one that was just paid.
                collectionBill = if (activeOrderId == bill.number("orderId")) {
                    // Keeps the current bill if the response lacks a matching row.
                    rows(billed, "bills").find { row -> row.number("orderId") == activeOrderId } ?: it.collectionBill
                } else {
                    it.collectionBill
                },
                notice = "Partial receipt recorded. The remaining balance is still unpaid.",
            )
        }
        refresh()
        if (state.value.screen == Screen.BILLING) loadScreen(Screen.BILLING)
    }

    fun availability(item: MenuItem, value: Boolean) = operation("item-${item.id}") {
        require(state.value.access?.can("items") == true)
        val issuedGeneration = generation
        // The server decides whether the change is allowed. If the item changed
        // there, the list reloads and the error is passed on.
        try {
            api.call(
                "partner_item_availability",
                buildJsonObject {
                    put("itemId", item.id)
                    put("available", value)
                    put("expectedAvailable", item.available)
                },
            )
        } catch (error: PartnerServerError) {
            // Other errors propagate without reloading the list.
            if (error.code != "PARTNER_ITEM_CHANGED") throw error
            loadScreen(Screen.ITEMS)
            throw error
        }
        // Skip the local update if an explicit refresh happened meanwhile;
        // otherwise apply it and reconcile with the server.
        if (generation != issuedGeneration) return@operation
        mutable.update { state ->
            state.copy(
                menu = state.menu.map { if (it.id == item.id) it.copy(available = value) else it },
                notice = "${item.name} is now ${if (value) "ON" else "OFF"}.",
            )
        }
        reconcileAfterWrite(arrayOf(Screen.ITEMS, Screen.MANUAL), false)
    }

}
