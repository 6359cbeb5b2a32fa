/*
 * Checks and stores one printer destination. Any bad width or host makes construction throw, so
 * decode returns null rather than a bad config, and encode writes the two-field JSON that decode
 * reads back.
 */
package com.obrelio.partner

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/** Where a receipt goes, and how wide the paper is: a network host or a
 *  paired Bluetooth printer. */
data class PrinterConfig(val host: String, val width: Int = 80) {
    init {
        require(width in setOf(58, 80)) { "Choose 58 mm or 80 mm paper." }
        if (host.startsWith("bt://")) {
            require(Regex("bt://([0-9A-Fa-f]{2}:){5}[0-9A-Fa-f]{2}").matches(host)) {
                "Choose a paired Bluetooth printer."
            }
        } else {
            // Each dot-separated label needs 1 to 63 ASCII letters, digits or hyphens, with no
            // hyphen at either end, so "a..b" fails on its empty label.
            require(
                host.length in 1..253 &&
                    host.split('.').all { label ->
                        label.length in 1..63 &&
                            label.first().isLetterOrDigit() &&
                            label.last().isLetterOrDigit() &&
                            label.all { it in 'a'..'z' || it in 'A'..'Z' || it in '0'..'9' || it == '-' }
                    }
            ) { "Enter a valid printer IP or hostname." }
            if (host.all { it.isDigit() || it == '.' }) {
                val octets = host.split('.')
                require(
                    octets.size == 4 &&
                        octets.all { it.toIntOrNull()?.let { value -> value in 0..255 } == true }
                ) { "Enter a valid printer IP address." }
            }
        }
    }

    val bluetooth: Boolean get() = host.startsWith("bt://")

    fun encode(): String = buildJsonObject {
        put("host", host)
        put("width", width)
    }.toString()

    companion object {
        // Malformed JSON, a missing key, a non-integer width or failed validation all give null.
        fun decode(value: String): PrinterConfig? = runCatching {
            val root = Json.parseToJsonElement(value).jsonObject
            PrinterConfig(
                root.getValue("host").jsonPrimitive.content,
                root.getValue("width").jsonPrimitive.int,
            )
        }.getOrNull()
    }
}
