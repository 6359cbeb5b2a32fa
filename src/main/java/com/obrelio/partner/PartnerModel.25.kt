package com.obrelio.partner

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class PartnerModel {
    lateinit var mutable: MutableStateFlow<PartnerState>
    private lateinit var state: StateFlow<PartnerState>
    private var cartKey: String? = null

    fun add(item: MenuItem, delta: Int) {
        // Items with modifiers must go through customize() instead.
        if (item.modifiers.isNotEmpty()) {
            mutable.update { it.copy(cartError = "Choose this item's options before adding it.") }
            return
        }
        // The stored count ignores this 1: changeCart writes the existing quantity plus delta, so
        // a negative delta shrinks or removes the line.
        val line = CartLine(item, 1)
        changeCart(line, delta)
    }

    private fun changeCart(line: CartLine, delta: Int) {
        mutable.update { s ->
            val existingCartLine = s.cart.firstOrNull { it.key == line.key }
            // Lines match by key, not by item, so different customizations stay separate. Example:
            // existing 97 plus delta 5 gives 102, stored as 99.
            val updated = (existingCartLine?.quantity ?: 0) + delta
            when {
                // A new line may not be added once the cart already holds 60 lines.
                existingCartLine == null && updated > 0 && s.cart.size >= 60 ->
                    s.copy(
                        cartError = "An order can contain up to 60 item lines."
                    )
                else -> {
                    // Lines dropping to zero are removed; quantities are capped at 99.
                    val next = s.cart.filterNot { it.key == line.key } + if (updated > 0) listOf(line.copy(quantity = updated.coerceAtMost(99))) else emptyList()
                    s.copy(cart = next)
                }
            }
        }
    }

    fun customize(item: MenuItem, selected: Set<Pair<String, String>>, note: String) {
        try {
            require(item.available) { "This dish is unavailable. Refresh the menu." }
            // The note is trimmed, then cut to 500 characters. Any IllegalArgumentException here,
            // including one from customization(), becomes cartError.
            val line = CartLine(item, 1, customization(item, selected), note.trim().take(500))
            changeCart(line, 1)
        } catch (exception: IllegalArgumentException) {
            mutable.update { it.copy(cartError = exception.message ?: "Review the item options.") }
        }
    }

    fun cartQuantity(line: CartLine, delta: Int) {
        changeCart(line, delta)
        // Emptying the cart also closes checkout.
        if (state.value.cart.isEmpty()) mutable.update { it.copy(checkoutOpen = false) }
    }

    fun additionalOrder(order: Order) {
        // Both checks run before navigation or any state change, so a failure leaves the screen
        // and cart untouched.
        require(order.manual && order.status == "preparing") { "Additional items require a preparing manual order." }
        require(state.value.access?.can("manual") == true)
        go(Screen.MANUAL)
        cartKey = newKey()
        mutable.update {
            it.copy(
                manualCustomer = ManualCustomer(order.customer, order.customerPhone),
                checkoutOpen = false,
                manualNote = "",
                manualDiscount = ManualDiscount("", ""),
                orderEditNumber = order.number,
                cart = emptyList(),
                orderEditId = order.id
            )
        }
    }

}
