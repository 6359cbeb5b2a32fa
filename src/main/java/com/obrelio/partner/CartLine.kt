package com.obrelio.partner

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject

/**
 * One cart line per menu item, quantity, chosen options and note; the same item with different
 * options or note makes a separate line.
 */
data class CartLine(val item: MenuItem, val quantity: Int, val modifiers: JsonArray = JsonArray(emptyList()), val note: String = "") {
    /**
     * Equal item id, options JSON and note give the same key, so such lines can be merged.
     */
    val key: String get() = "${item.id}:$modifiers:$note"
    // Base price plus the price of each chosen option, looked up by group and option id.
    val unitPrice: Long get() = item.price + modifiers.mapNotNull { it as? JsonObject }.sumOf { option ->
        item.modifiers.firstOrNull { text(it, "id") == text(option, "groupId") }?.rows("options")?.firstOrNull { text(it, "id") == text(option, "optionId") }?.let { opt -> opt.number("price_paise").takeIf { opt.containsKey("price_paise") } ?: opt.number("pricePaise") } ?: 0L
    }
}
