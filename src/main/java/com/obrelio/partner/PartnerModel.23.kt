package com.obrelio.partner

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class PartnerModel(private val api: PartnerApi) {
    private val mutable: MutableStateFlow<PartnerState> = MutableStateFlow(PartnerState())

    private var generation = 0

    private var orderStateRevision: Long = 0
    private var activePaymentRevision: Long = 0

    private var lastActivePaymentRead = 0L

    private var detailReadRevision: Long = 0

    private val paymentVerificationIds = mutableSetOf<Long>()

    fun confirmPayment(orderId: Long, method: String, expectedTotalPaise: Long, expectedReceivedPaise: Long) = operation("payment-$orderId") {
        require(state.value.access?.can("billing") == true)
        require(method in setOf("reception", "upi") || method == "card" && state.value.access?.cardPayments == true) { "Choose an available payment method." }
        require(state.value.collectionBill?.number("orderId") == orderId) { "Reopen this bill before confirming payment." }
        // Captured before the request because the state update below clears printAfterPayment;
        // only a pending print for this same order is kept.
        val printAfter = state.value.printAfterPayment?.takeIf { it.id == orderId }
        val verification = state.value.collectionBill?.flag("acceptanceVerification") == true
        // A verification bill may only be settled as UPI, and the request then carries
        // verificationOnly.
        require(!verification || method == "upi") { "Verify the received UPI payment for this order." }
        // Taken before the request so a reset during it can be detected afterwards.
        val startGeneration = generation
        orderStateRevision += 1
        api.call("partner_payment", buildJsonObject {
            put("orderId", orderId); put("paymentStatus", "paid"); put("paymentMethod", method); put("confirmedTotalPaise", expectedTotalPaise); put("confirmedReceivedPaise", expectedReceivedPaise); put("confirmed", true)
            if (verification) put("verificationOnly", true)
        })
        // The model was reset while the request was running; drop the result.
        if (startGeneration != generation) return@operation
        activePaymentRevision += 1
        lastActivePaymentRead = 0L
        // With the bill cleared, a second confirmation fails the orderId check above until the
        // bill is reopened.
        mutable.update { it.copy(collectionBill = null) }
        detailReadRevision += 1
        orderStateRevision += 1
        native.feedback(AppFeedback.PAYMENT_SAVED)
        paymentVerificationIds.remove(orderId)
        // Marks the order paid in every list that can hold it, so all screens agree before
        // reconciliation.
        mutable.update { it.copy(loading = false, homeTodayOrders = it.homeTodayOrders.map { order -> if (order.id == orderId) order.copy(paymentStatus = "paid") else order }, printAfterPayment = null, message = if (verification) "UPI payment verified. You can now Accept the order." else "Payment collected and recorded.", orders = it.orders.map { order -> if (order.id == orderId) order.copy(paymentStatus = "paid") else order }, history = it.history.map { order -> if (order.id == orderId) order.copy(paymentStatus = "paid") else order }, selected = it.selected?.let { order -> if (order.id == orderId) order.copy(paymentStatus = "paid") else order }, successOrder = null) }
        // The captured copy predates the update, so its status is set here.
        if (printAfter != null) printOrder(printAfter.copy(paymentStatus = "paid"), "bill", automatic = true)
        reconcileAfterWrite(Screen.BILLING, Screen.ORDERS, Screen.HISTORY)
    }

}
