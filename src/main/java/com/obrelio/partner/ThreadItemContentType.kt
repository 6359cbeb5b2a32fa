/*
 * Turns a list index into a content type by applying contentType to the JsonObject at that index.
 */
package com.obrelio.partner

import kotlinx.serialization.json.JsonObject

private class ThreadItemContentType(
    private val contentType: (JsonObject) -> Any?,
    private val items: List<JsonObject>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? =
        contentType(items[index])
}
