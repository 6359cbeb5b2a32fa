/*
 * Turns a print job's receipt JSON into an ordered list of ReceiptRow values for a bill printout,
 * with layouts for width 80 and width 58. billLayout reads the receipt's restaurant, order and
 * totals objects. It appends rows in printed order: header, order details, item table, totals,
 * payment and footer. Small private helpers add single lines, label and amount pairs, and rule
 * rows to the same mutable list. Field text passes through sanitize, and money stays as Long paise
 * until receiptMoney formats it.
 */
package com.obrelio.partner

import kotlin.math.absoluteValue
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.doubleOrNull

/** Builds the biller receipt JSON of a print job into print rows. */
fun billLayout(job: JsonObject, width: Int = 80): List<ReceiptRow> {
    // Without a receipt object no rows are returned at all, while a missing restaurant, order or
    // totals section becomes an empty object so its field reads fall back to blank text.
    val doc = job["receipt"] as? JsonObject ?: return emptyList()
    val r = doc["restaurant"] as? JsonObject ?: JsonObject(emptyMap())
    val o = doc["order"] as? JsonObject ?: JsonObject(emptyMap())
    val t = doc["totals"] as? JsonObject ?: JsonObject(emptyMap())
    val rows = mutableListOf<ReceiptRow>()
    addLine(rows, r.fieldText("name").uppercase(), true, 1.4f, true)
    // distinct drops repeated parts, so a city and state given the same value print once in the
    // joined address.
    val address = listOf("address", "city", "state", "pincode")
        .map { r.fieldText(it) }
        .filter { it.isNotBlank() }
        .distinct()
        .joinToString(", ")
    val contact = listOf(address, r.fieldText("phone").takeIf { it.isNotBlank() }?.let { "Ph: $it" } ?: "")
        .filter { it.isNotBlank() }
    addLine(rows, contact.joinToString(" · "), center = true)
    val gstin = r.fieldText("gstin")
    val fssai = r.fieldText("fssai")
    // The two identifiers share one row only at width 80 with both present; otherwise each
    // non-blank one gets its own line.
    if (width == 80 && gstin.isNotBlank() && fssai.isNotBlank()) {
        rows += ReceiptRow(listOf(
            ReceiptCell("GSTIN: $gstin", 0.5f), ReceiptCell("FSSAI: $fssai", 0.5f, true)), size = 0.85f)
    } else {
        if (gstin.isNotBlank()) addLine(rows, "GSTIN: $gstin", size = 0.85f)
        if (fssai.isNotBlank()) addLine(rows, "FSSAI: $fssai", size = 0.85f)
    }
    addRule(rows)
    if (job.flag("reprint")) addLine(rows, "REPRINT COPY", true, center = true)
    val mode = o.fieldText("mode").lowercase()
    val table = o.fieldText("table")
    // A non-blank destinationLabel wins; otherwise the checks run in priority order: delivery
    // mode, then the manual reception flag, then pickup-style modes, then a table number.
    val destination = o.fieldText("destinationLabel").uppercase().ifBlank {
        when {
            mode == "delivery" -> "DELIVERY ORDER"
            o.flag("manualReception") -> "RECEPTION ORDER"
            mode in listOf("takeaway", "pickup", "collect_at_reception") -> "PICK UP"
            table.isNotBlank() -> "TABLE $table"
            else -> "ORDER"
        }
    }
    // The invoice cell falls back to the order number when invoiceNumber is blank.
    rows += ReceiptRow(listOf(
        ReceiptCell("Invoice: ${o.fieldText("invoiceNumber").ifBlank { o.fieldText("number") }}", 0.55f),
        ReceiptCell(destination, 0.45f, true, true)))
    rows += ReceiptRow(listOf(
        ReceiptCell("Order: #${o.fieldText("number")}", 0.36f, bold = true),
        ReceiptCell(receiptDateTime(o.fieldText("createdAt")), 0.64f, true, noWrap = true)), size = 0.9f)
    addLine(rows, "Guest: ${o.fieldText("customerName").ifBlank { "Guest" }}")
    o.fieldText("customerPhone").takeIf { it.isNotBlank() }?.let { addLine(rows, "Mobile: $it") }
    addRule(rows)
    // Column weights sum to 1.0 in both layouts; width 58 drops the Rate column and instead shows
    // the rate as details under the item name.
    rows += ReceiptRow(
        cells = if (width == 58) listOf(
            ReceiptCell("Item", 0.56f), ReceiptCell("Qty", 0.14f, true, noWrap = true),
            ReceiptCell("Amount", 0.3f, true))
        else listOf(
            ReceiptCell("Item", 0.44f), ReceiptCell("Qty", 0.08f, true, noWrap = true),
            ReceiptCell("Rate", 0.22f, true), ReceiptCell("Amount", 0.26f, true)),
        bold = true, size = 0.9f)
    addRule(rows)
    for (item in rows(doc, "items")) {
        // Amounts stay in paise, so a rate of 12500 with quantity 2 prints an amount of ₹250.00.
        val qty = item.number("quantity")
        val rate = item.number("unit_price_paise")
        rows += ReceiptRow(if (width == 58) listOf(
            ReceiptCell(item.fieldText("item_name").ifBlank { "Item" }, 0.56f, size = 1.25f,
                details = "Rate ${receiptMoney(rate)}"),
            ReceiptCell(qty.toString(), 0.14f, true, noWrap = true),
            ReceiptCell(receiptMoney(rate * qty), 0.3f, true, noWrap = true)
        ) else listOf(
            ReceiptCell(item.fieldText("item_name"), 0.44f, size = 1.25f),
            ReceiptCell(qty.toString(), 0.08f, true, noWrap = true),
            ReceiptCell(receiptMoney(rate), 0.22f, true, noWrap = true),
            ReceiptCell(receiptMoney(rate * qty), 0.26f, true, noWrap = true)
        ), bold = true)
        // Modifiers may be a JSON array or a string holding one; a string that fails to parse, or
        // any other element type, yields no modifier lines because runCatching absorbs the parse
        // error.
        val modifiers = (item["modifiers"] ?: item["modifiers_json"])?.let {
            when (it) {
                is JsonArray -> it
                is JsonPrimitive -> runCatching { Json.parseToJsonElement(it.content) as? JsonArray }.getOrNull()
                else -> null
            }
        } ?: emptyList<JsonElement>()
        for (modifier in modifiers) {
            // For object modifiers the first non-blank value among the listed keys, tried in
            // order, becomes the label.
            val label = when (modifier) {
                is JsonPrimitive -> modifier.content.sanitize()
                is JsonObject -> listOf("label", "optionLabel", "option_name", "name", "title")
                    .firstNotNullOfOrNull { key -> modifier.fieldText(key).takeIf { it.isNotBlank() } }
                    .orEmpty()
                else -> ""
            }
            if (label.isNotBlank()) addLine(rows, "  + $label", size = 0.85f)
        }
        item.fieldText("instruction").takeIf { it.isNotBlank() }?.let { addLine(rows, "  $it", size = 0.85f) }
    }
    addRule(rows)
    addPair(rows, "Sub Total", receiptMoney(t.number("subtotalPaise")))
    // Discount prints only when positive and with an explicit minus, while packaging and delivery
    // print whenever non-zero, negatives included.
    t.number("discountPaise").takeIf { it > 0 }?.let { addPair(rows, "Discount", "-${receiptMoney(it)}") }
    t.number("packagingPaise").takeIf { it != 0L }?.let { addPair(rows, "Packaging", receiptMoney(it)) }
    t.number("deliveryPaise").takeIf { it != 0L }?.let { addPair(rows, "Delivery", receiptMoney(it)) }
    val gst = t.number("gstPaise")
    val rate = (t["gstPercent"] as? JsonPrimitive)?.doubleOrNull
    // With a positive rate, GST splits into CGST and SGST at half the rate each, and an odd paisa
    // goes to SGST: 1001 becomes 500 and 501. percent prints 9.0 as "9" and 2.5 as "2.5".
    if (gst > 0) {
        if (rate != null && rate > 0.0) {
            val half = rate / 2
            fun percent(value: Double) =
                if (value % 1.0 == 0.0) value.toLong().toString() else value.toString().trimEnd('0').trimEnd('.')
            addPair(rows, "CGST @ ${percent(half)}%", receiptMoney(gst / 2))
            addPair(rows, "SGST @ ${percent(half)}%", receiptMoney(gst - gst / 2))
        } else addPair(rows, "GST", receiptMoney(gst))
    }
    // Positive round-off gets an explicit "+" so it reads as an adjustment; receiptMoney() already
    // supplies "-" for negatives.
    t.number("roundOffPaise").takeIf { it != 0L }?.let { addPair(rows, "Round off", (if (it > 0) "+" else "") + receiptMoney(it)) }
    addRule(rows)
    // payablePaise is used whenever that key exists, even if totalPaise is also present.
    addPair(rows, "GRAND TOTAL", receiptMoney(t.number(if ("payablePaise" in t) "payablePaise" else "totalPaise")), true, 1.4f)
    // A blank method counts as reception; unknown methods print as given with underscores turned
    // to spaces, so net_banking shows as "net banking".
    val payment = when (o.fieldText("paymentMethod").ifBlank { "reception" }) {
        "upi" -> "UPI"; "cod" -> "Cash on Delivery"; "table" -> "Cash / Card at Table"
        "reception" -> "Cash / Counter"; else -> o.fieldText("paymentMethod").replace('_', ' ')
    }
    // A blank status prints as PENDING.
    val status = o.fieldText("paymentStatus").ifBlank { "pending" }.uppercase()
    rows += ReceiptRow(listOf(ReceiptCell("Payment: $payment", 0.65f), ReceiptCell("Status: $status", 0.35f, true)), size = 0.85f)
    // The batch count line appears only for more than one batch.
    o.number("batchCount").takeIf { it > 1 }?.let { addLine(rows, "Order batches: $it", size = 0.85f) }
    // These two-line messages do not go through sanitize, so their newline reaches the row text.
    val thanks = when {
        mode == "delivery" -> "Thank you for ordering with us.\nWe look forward to your next order!"
        mode in listOf("takeaway", "collect_at_reception", "pickup") || o.flag("manualReception") ->
            "Thank you for ordering with us.\nPlease visit us again!"
        else -> "Thank you for dining with us.\nPlease visit us again!"
    }
    addLine(rows, thanks, size = 0.85f, center = true)
    addLine(rows, "Powered by ObreLio", size = 0.9f, center = true)
    return rows
}

/**
 * Drops ISO control characters including newlines, trims, caps the text at 500 characters, and
 * treats the literal text null as blank.
 */
private fun String.sanitize() = filterNot { it.isISOControl() }.trim().take(500).let { if (it == "null") "" else it }
private fun JsonObject.fieldText(key: String) = text(key).sanitize()
/**
 * The sign is split off so the paise part is always two digits: -1505 gives "-₹15.05" and 7 gives
 * "₹0.07".
 */
private fun receiptMoney(paise: Long): String {
    val sign = if (paise < 0) "-" else ""; val value = paise.absoluteValue
    return "${sign}₹${value / 100}.${(value % 100).toString().padStart(2, '0')}"
}

/**
 * Blank text adds no row, which is how absent optional fields leave no empty lines.
 */
private fun addLine(rows: MutableList<ReceiptRow>, text: String, bold: Boolean = false, size: Float = 1f, center: Boolean = false) {
    if (text.isNotBlank()) rows += ReceiptRow(listOf(ReceiptCell(text)), bold = bold, size = size, center = center)
}

/**
 * Label and amount take 64% and 36% of the width, and the amount never wraps.
 */
private fun addPair(rows: MutableList<ReceiptRow>, label: String, amount: String, bold: Boolean = false, size: Float = 1f) {
    rows += ReceiptRow(listOf(
        ReceiptCell(label, 0.64f),
        ReceiptCell(amount, 0.36f, true, true, noWrap = true)), bold = bold, size = size)
}

/**
 * Rule rows carry no cells, only the rule marker.
 */
private fun addRule(rows: MutableList<ReceiptRow>) { rows += ReceiptRow(rule = true) }

internal fun receiptDateTime(value: String): String {
    // Only a timestamp at the very start of the value is matched; anything else is returned
    // unchanged. The output is day/month/two-digit year followed by 12-hour time.
    val match = Regex("""^(\d{4})-(\d{2})-(\d{2})[ T](\d{2}):(\d{2})""").find(value) ?: return value
    val hour = match.groupValues[4].toInt()
    // Hours 0 and 12 both show as 12, so 00 gives 12 am and 12 gives 12 pm, and 14 gives 02 pm.
    val hour12 = (if (hour % 12 == 0) 12 else hour % 12).toString().padStart(2, '0')
    return "${match.groupValues[3]}/${match.groupValues[2]}/${match.groupValues[1].takeLast(2)} " +
        "$hour12:${match.groupValues[5]} ${if (hour < 12) "am" else "pm"}"
}
