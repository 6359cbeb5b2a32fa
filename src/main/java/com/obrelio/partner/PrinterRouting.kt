package com.obrelio.partner

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject

/**
 * Which printer takes which document: the kitchen prints the KOT, billing
 * prints the bill.
 */
data class PrinterRouting(
    val kitchen: PrinterConfig? = null,
    val billing: PrinterConfig? = null,
) {
    /** The printer a document type goes to, falling back to the other so a
     *  single-printer setup still prints everything. */
    fun forType(type: String): PrinterConfig? {
        require(type in setOf("kot", "bill"))
        return if (type == "bill") billing ?: kitchen else kitchen ?: billing
    }

    fun encode(): String = buildJsonObject {
        kitchen?.let { put("kitchen", Json.parseToJsonElement(it.encode())) }
        billing?.let { put("billing", Json.parseToJsonElement(it.encode())) }
    }.toString()

    companion object {
        /** Reads both the per-document shape and the older single-printer
         *  shape, which becomes the kitchen printer. */
        fun decode(raw: String): PrinterRouting {
            val root = runCatching { Json.parseToJsonElement(raw).jsonObject }.getOrNull()
                ?: return PrinterRouting()
            PrinterConfig.decode(raw)?.let { legacy ->
                return PrinterRouting(kitchen = legacy)
            }
            return PrinterRouting(
                kitchen = root["kitchen"]?.let { PrinterConfig.decode(it.toString()) },
                billing = root["billing"]?.let { PrinterConfig.decode(it.toString()) },
            )
        }
    }
}
