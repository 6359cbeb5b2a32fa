package com.obrelio.partner

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.JsonObject

class PartnerModel(internal val api: PartnerApi) {
    internal var generation = 0
    internal val mutable = MutableStateFlow(PartnerState())
    val state: StateFlow<PartnerState> = mutable.asStateFlow()
    internal val pending = mutableSetOf<String>()
    private var cartKey: String? = null

    fun newOrder() {
        // Null access counts as lacking "manual".
        if (state.value.access?.can("manual") != true) return
        mutable.update { it.copy(newOrder = true) }
        operation("order-tables") {
            val r = api.call("partner_order_tables")
            mutable.update { it.copy(newOrderTables = rows(r, "tables")) }
        }
    }

    fun dismissNewOrder() {
        mutable.update { it.copy(newOrder = false) }
    }

    fun tableOrder(table: JsonObject) {
        val id = number(table, "runningOrderId")
        // A runningOrderId below 1 means the table has no running order, so nothing opens.
        if (id < 1L) return
        // An order already in state opens directly, without a request.
        val known = state.value.orders.firstOrNull { it.id == id }
        if (known != null) {
            dismissNewOrder()
            details(known)
            return
        }
        operation("table-open-" + number(table, "id")) {
            // Drop the response if the session changed while the request was running.
            val g = generation
            val r = api.call("partner_order", params = mapOf("orderId" to id.toString()))
            if (g == generation) {
                dismissNewOrder()
                // The order is parsed with finance detail only when access grants "finance".
                details(parseOrder(obj(r, "order"), state.value.access?.can("finance") == true))
            }
        }
    }

    fun reviewOrder(show: Boolean) {
        // The review toggle is ignored while "manual-submit" is pending.
        if (!pending.contains("manual-submit")) {
            mutable.update { it.copy(manualReviewing = show) }
        }
    }

    fun manualCustomer(value: ManualCustomer) {
        // Once manualParentId is set, the customer can no longer be changed.
        if (state.value.manualParentId == null) {
            mutable.update { it.copy(manualCustomer = value.validated()) }
        }
    }

    fun editManualCustomer(value: ManualCustomer) {
        if (state.value.manualParentId == null && !pending.contains("manual-submit")) {
            mutable.update {
                // Name is cut to 160 characters and phone to 32; unlike manualCustomer, no
                // validation runs here.
                it.copy(manualCustomer = ManualCustomer(value.name.take(160), value.phone.take(32)))
            }
        }
    }

    fun manualNote(value: String) {
        mutable.update { it.copy(manualNote = value.take(500)) }
    }

    fun manualDiscount(value: ManualDiscount) {
        if (state.value.access?.can("billing") == true && state.value.manualParentId == null) {
            mutable.update { it.copy(manualDiscount = value) }
        }
    }

    /**
     * The default type follows tableId: beginManual(5) gives "table", beginManual(0) gives
     * "takeaway".
     */
    fun beginManual(tableId: Long, type: String = if (tableId > 0L) "table" else "takeaway") {
        if (type !in setOf("table", "takeaway", "dine_in")) return
        val table = state.value.tables.firstOrNull { number(it, "id") == tableId }
        // A table order can only start on a known table without a running order.
        if (tableId > 0L && (table == null || number(table, "runningOrderId") > 0L)) {
            mutable.update {
                it.copy(newOrderError = "This table has a running order. Open it to add items, or choose another table.")
            }
            return
        }
        dismissNewOrder()
        mutable.update {
            it.copy(
                manualCustomer = ManualCustomer(),
                manualReviewing = false,
                manualNote = "",
                manualDiscount = ManualDiscount("", ""),
                orderMode = type,
                selectedTableId = tableId,
                cart = emptyList(),
            )
        }
        // Each manual order begun here gets its own fresh cart key, even when beginManual runs
        // again for the same table.
        cartKey = newKey()
        go(Screen.MANUAL)
    }

    private fun collectionOpenOrLoading(): Boolean =
        state.value.collectionBill != null ||
            pending.any { it.startsWith("collection-") || it.startsWith("payment-") }
}
