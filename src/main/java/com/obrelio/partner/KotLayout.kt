/*
 * Turns a print job's kitchenReceipt JSON into kitchen ticket rows, in this order: centered header
 * lines, an event marker, a three-column item table and a left-aligned order note. Header and item
 * text passes through cleanText, which strips control characters, trims and caps it at 500
 * characters. A missing kitchenReceipt yields no rows, and a missing order falls back to an empty
 * object.
 */
package com.obrelio.partner

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

// Builds the kitchen order ticket rows; hotel stays, delivery, and manual
// Reception receive their specific headers; normal dine-in prints a Table No line.
fun kotLayout(job: JsonObject): List<ReceiptRow> {
    val k = job["kitchenReceipt"] as? JsonObject ?: return emptyList()
    val o = k["order"] as? JsonObject ?: JsonObject(emptyMap())
    // A blank printEvent kind falls back to the job's reprint flag; the fallback "new" matches no
    // marker, so no marker line prints.
    val kind = (k["printEvent"] as? JsonObject)?.text("kind").orEmpty().ifBlank {
        if (job.flag("reprint")) "reprint" else "new"
    }
    val rows = mutableListOf<ReceiptRow>()
    // Blank values add no row, which is how an empty marker or missing note disappears.
    fun center(value: String, scale: Float = 1f, centered: Boolean = true) { if (value.isNotBlank()) rows += ReceiptRow(listOf(ReceiptCell(value)), true, size = scale, center = centered) }
    center(receiptDateTime(o.cleanField("createdAt")))

    center("KOT - ${o.cleanField("number")} · ObreLio")
    val mode = o.cleanField("mode")
    val hotel = o.flag("hotel")
    val takeaway = mode in listOf("takeaway", "collect_at_reception", "pickup")
    // Hotel wins over every mode, so a hotel order with mode "delivery" still prints "Room
    // Service".
    center(when {
        hotel -> "Room Service"
        mode == "delivery" -> "Delivery"
        o.flag("manualReception") -> "Reception"
        takeaway -> "Takeaway"
        else -> "Dine In"
    }, 1.45f)
    // destinationLabel is preferred, and the table field is used only when the label is blank.
    val destination = o.text("destinationLabel").cleanText().ifBlank { o.cleanField("table") }
    when {
        // This strips a leading "room" plus spaces, so "Room 204" prints as "Room No: 204".
        hotel -> center("Room No: ${destination.replace(Regex("(?i)^room\\s*"), "")}", 1.45f)
        // Only dine-in orders with a destination get this line; "Table 5" becomes "Table No: 5",
        // and a bare "table" prints "—".
        !takeaway && mode != "delivery" && !o.flag("manualReception") && destination.isNotBlank() ->
            center("Table No: ${destination.replace(Regex("(?i)^table\\s*"), "").ifBlank { "—" }}", 1.45f)
    }
    val marker = when (kind) {
        "cancelled" -> "CANCELLED · DO NOT PREPARE"
        "removed" -> "REMOVE ITEMS · DO NOT PREPARE"
        "added" -> "ADDITIONAL ITEMS ONLY"
        "note" -> "NOTE UPDATE · REFERENCE ONLY"
        "reprint" -> "REPRINT COPY"
        else -> ""
    }
    center(marker)
    // An add-on cites its parent number, falling back to its own number.
    if (o.flag("isAddOn")) center("Batch ${o.cleanField("batchNumber")} · Main #${o.cleanField("parentNumber").ifBlank { o.cleanField("number") }}")
    rows += ReceiptRow(rule = true)
    // Column widths sum to 1.0, and the item rows repeat them.
    rows += ReceiptRow(listOf(ReceiptCell("Item", 0.60f), ReceiptCell("Special\nNote", 0.26f), ReceiptCell("Qty.", 0.14f, right = true, bold = true)), bold = true)
    for (item in k.rows("items")) {
        // Modifiers arrive either as a JSON array or as a JSON string holding one
        val modifiers = when (val raw = item["modifiers"] ?: item["modifiers_json"]) {
            is JsonArray -> raw
            is JsonPrimitive -> runCatching { Json.parseToJsonElement(raw.content) as? JsonArray }.getOrNull()
            else -> null
        }.orEmpty()
        // For object modifiers, the first non-blank value among the listed keys is used.
        val labels = modifiers.mapNotNull {
            when (it) {
                is JsonPrimitive -> it.content
                is JsonObject -> listOf("label", "optionLabel", "option_name", "name", "title").firstNotNullOfOrNull { key -> it.text(key).takeIf(String::isNotBlank) }
                else -> null
            }
        }
        // Modifier labels come first, then the instruction; an empty result prints "--".
        val note = buildList {
            addAll(labels)
            item.text("instruction").takeIf(String::isNotBlank)?.let(::add)
        }.joinToString(" · ").cleanText().ifBlank { "--" }
        rows += ReceiptRow(listOf(ReceiptCell(item.text("item_name").cleanText(), 0.60f, size = 1.4f), ReceiptCell(note, 0.26f, size = 0.9f), ReceiptCell(item.number("quantity").toString(), 0.14f, right = true, bold = true)), true)
    }
    val note = o.text("note").cleanText().takeIf(String::isNotBlank)
    center(if (note != null) "NOTE: $note" else "", centered = false)
    return rows
}

private fun JsonObject.cleanField(key: String) = text(key).cleanText()
/**
 * Newlines count as control characters, so multi-line values collapse into one line.
 */
private fun String.cleanText() = filter { code -> !code.isISOControl() }.trim().take(500)
