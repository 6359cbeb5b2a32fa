/*
 * Turns a list index into a key by passing the JsonObject at that index to key.
 */
package com.obrelio.partner

import kotlinx.serialization.json.JsonObject

private class ThreadItemKey(
    private val key: (JsonObject) -> Any?,
    private val items: List<JsonObject>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? =
        key(items[index])
}
