/*
 * Holds one menu entry; parse builds it from a JSON object, taking the price from price_paise and
 * passing image_url through remoteImage before storing it.
 */
package com.obrelio.partner

import kotlinx.serialization.json.JsonObject

data class MenuItem(
    val id: Long,
    val name: String,
    val category: String,
    val price: Long,
    val available: Boolean,
    val modifiers: List<JsonObject>,
    val imageUrl: String = "",
) {
    companion object {
        fun parse(j: JsonObject) = MenuItem(
            j.number("id"), j.text("name"), j.text("category"),
            j.number("price_paise"), j.flag("available"), j.rows("modifiers"),
            remoteImage(j.text("image_url")),
        )
    }
}
