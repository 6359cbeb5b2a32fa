package com.obrelio.partner

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class PartnerModel {
    private var generation = 0
    private val api = PartnerApi()
    /**
     * SupervisorJob keeps one failed launched task from cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private val mutable = MutableStateFlow(PartnerState())
    val state: StateFlow<PartnerState> = mutable
    private val seen = mutableSetOf<Long>()
    private var cartKey = newKey()

    fun createOrder(tableId: Long, note: String, discount: ManualDiscount) = operation("manual-submit") {
        // Fails when access is null as well as when "manual" is denied.
        require(state.value.access?.can("manual") == true)
        val cart = state.value.cart
        require(cart.isNotEmpty()) { "Add an item first." }
        // Checked against the cart subtotal, e.g. 2 × 150 + 1 × 80 = 380.
        discount.validate(cart.sumOf { it.unitPrice * it.quantity })
        if (discount.type.isNotBlank()) {
            require(state.value.access?.can("billing") == true) { "Billing permission is required for discounts." }
            require(state.value.manualParentId == null) { "Discounts cannot be changed on an additional KOT." }
        }
        // Runs for every line before the request, so an exception here stops the submit.
        cart.forEach { line ->
            line.item.customization(line.modifiers.mapNotNull { it as? JsonObject }.map { it.text("groupId") to it.text("optionId") }.toSet())
        }
        val customer = state.value.manualCustomer.validated()
        val response = api.call(if (state.value.manualParentId == null) "partner_manual_order" else "partner_manual_add_items", buildJsonObject {
            put("clientRequestKey", cartKey)
            // An additional KOT targets the parent order by orderId; a new order sends tableId
            // instead.
            state.value.manualParentId?.let { put("orderId", it) } ?: put("tableId", tableId)
            // A positive tableId always makes it a table order; otherwise manualType decides.
            put("manualOrderType", if (tableId > 0) "table" else state.value.manualType)
            put("note", note)
            // Customer details go only with a new order, never with added items.
            if (state.value.manualParentId == null) { put("customerName", customer.name); put("customerPhone", customer.phone) }
            put("prepMinutes", state.value.manualPrepMinutes)
            if (discount.type.isNotBlank()) { put("discountType", discount.type); put("discountValue", discount.value) }
            put("items", buildJsonArray {
                cart.forEach { line -> add(buildJsonObject { put("id", line.item.id); put("quantity", line.quantity); put("instruction", line.note); put("modifiers", line.modifiers) }) }
            })
        })
        // Snapshot taken before refresh, so the launched task gets this submit's generation value
        // even if the field changes later.
        val generation = generation
        // Replaced only after api.call returns, so a retry after a failed call resends the same
        // clientRequestKey.
        cartKey = newKey()
        mutable.update { it.copy(cart = emptyList(), manualCustomer = ManualCustomer(), manualCustomerOpen = false, manualSearch = "", manualDiscount = ManualDiscount("", ""), manualNote = "", manualDiscountOpen = false, manualParentId = null, manualCategory = "All", manualFoodType = "All", manualVegOnly = false, manualReview = false, manualSuggestions = emptyList(), screen = Screen.HOME, toast = "Order ${response.text("orderNumber")} created.", manualTableName = null) }
        // Runs before the id lookup, whose last fallback searches state.value.orders by order
        // number.
        refresh()
        // The created order's id may come back directly, nested, or only via its number.
        val orderId = response.number("orderId").takeIf { it > 0 }
            ?: response.obj("order").number("id").takeIf { it > 0 }
            ?: state.value.orders.firstOrNull { it.number == response.text("orderNumber") }?.id
        mutable.update { it.copy(orderId = orderId) }
        scope.launch { addOrderTask(generation, this@PartnerModel, orderId) }
    }

    /**
     * Defaults come from current state, so a caller can change one preference alone.
     */
    fun preferences(theme: ThemeChoice = state.value.theme, voice: Boolean = state.value.voice, alerts: Boolean = state.value.alerts) = operation("preferences") {
        api.call("partner_preferences", buildJsonObject { put("theme", theme.name); put("voice", voice); put("alerts", alerts) })
        mutable.update { it.copy(theme = theme, voice = voice, alerts = alerts) }
        native.alertPreferencesChanged(alerts, voice)
        if (!alerts || !voice) native.stopAudio()
        // Without native coordination, each seen id is stopped one by one.
        if (!alerts && !native.coordinatesIncomingAlerts) seen.forEach(native::stopAlert)
        if (alerts && native.coordinatesIncomingAlerts) native.syncIncomingAlerts(state.value.orders.filter { it.status == "new" }, true)
    }

    // Screen that shows a tour target; unknown targets fall back to the first allowed tab.
    private fun tourScreen(target: String): Screen = when (target) {
        "analytics" -> Screen.ANALYTICS
        "kitchen" -> Screen.KITCHEN
        "ai" -> Screen.HOME
        "team" -> Screen.MORE
        "delivery" -> Screen.MORE
        "settings" -> Screen.SETTINGS
        "customers" -> Screen.MORE
        else -> state.value.access!!.tabs.first()
    }

}
