/*
 * Provides shared helpers for reading JSON fields, validating selected item options, building the
 * onboarding tour, and formatting money, timers, dates, modifier labels, kitchen notes and image
 * addresses. The JSON readers never throw: a missing or mistyped field yields a default value. The
 * customization builder depends on these readers to check a selection against an item's modifier
 * groups. Dates are computed in the Asia/Kolkata zone rather than the device zone.
 */
package com.obrelio.partner

import kotlin.math.abs
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put

/**
 * Falls back to the default when the key is absent, holds an object or array, or holds JSON null.
 */
fun JsonObject.text(key: String, default: String = ""): String = (this[key] as? JsonPrimitive)?.contentOrNull ?: default
/**
 * Numeric text such as "12" also parses. A missing or fractional value becomes 0, so use
 * recordedLong when absence must be told apart from zero.
 */
fun JsonObject.number(key: String): Long = (this[key] as? JsonPrimitive)?.longOrNull ?: 0
/**
 * Only the exact texts "true" and "1" count as set, so "TRUE" or "yes" read as false.
 */
fun JsonObject.flag(key: String): Boolean = text(key) in setOf("true", "1")
fun JsonObject.obj(key: String): JsonObject = this[key] as? JsonObject ?: JsonObject(emptyMap())
fun JsonObject.rows(key: String): List<JsonObject> = (this[key] as? JsonArray)?.mapNotNull { it as? JsonObject }.orEmpty()
/**
 * The JvmName is required because each plain function compiles to the same JVM signature as its
 * extension twin; without it the two would clash.
 */
@JvmName("textOf") fun text(o: JsonObject, key: String, default: String = ""): String = o.text(key, default)
@JvmName("numberOf") fun number(o: JsonObject, key: String): Long = o.number(key)
@JvmName("flagOf") fun flag(o: JsonObject, key: String): Boolean = o.flag(key)
@JvmName("objOf") fun obj(o: JsonObject, key: String): JsonObject = o.obj(key)
@JvmName("rowsOf") fun rows(o: JsonObject, key: String): List<JsonObject> = o.rows(key)
/** A body of string values, e.g. fields("orderId" to "12"); no pairs gives the empty POST body {}. */
/** A value recorded as a JSON number (or numeric text); null when absent or not a whole number. */
fun JsonObject.recordedLong(key: String): Long? = (this[key] as? JsonPrimitive)?.longOrNull
@JvmName("recordedLongOf") fun recordedLong(o: JsonObject, key: String): Long? = o.recordedLong(key)
/**
 * Delegates to the top-level modifierLabels and is renamed for the same JVM signature clash.
 */
@JvmName("modifierLabelsOf") fun JsonObject.modifierLabels(): List<String> = modifierLabels(this)
/**
 * If a key is repeated, the last value wins.
 */
fun fields(vararg pairs: Pair<String, String>): JsonObject = buildJsonObject { pairs.forEach { (key, value) -> put(key, value) } }

/**
 * Fails with IllegalArgumentException if a chosen group or option no longer exists on the item. It
 * also fails when a required group is left empty, or when a group that is not "multi" gets more
 * than one choice. The result is sorted by group and then option, so {(size,l),(add,cheese)}
 * always becomes [add/cheese, size/l] whatever the set's order.
 */
fun customization(item: MenuItem, selected: Set<Pair<String, String>>): JsonArray {
    // If two groups share an id, the later one replaces the earlier here.
    val groups = item.modifiers.associateBy { it.text("id") }
    selected.forEach { (groupId, optionId) ->
        val group = groups[groupId] ?: throw IllegalArgumentException("Item options changed. Refresh the menu.")
        if (group.rows("options").none { it.text("id") == optionId }) throw IllegalArgumentException("Item options changed. Refresh the menu.")
    }
    item.modifiers.forEach { group ->
        val count = selected.count { it.first == group.text("id") }
        if (group.flag("required") && count == 0) throw IllegalArgumentException("Choose ${group.text("name", "a required option")}.")
        if (group.text("type") != "multi" && count > 1) throw IllegalArgumentException("Choose one option for ${group.text("name")}.")
    }
    return buildJsonArray {
        selected.sortedWith(compareBy({ it.first }, { it.second })).forEach { (group, option) ->
            add(buildJsonObject { put("groupId", group); put("optionId", option) })
        }
    }
}

/**
 * Steps appear in this fixed order, and permission-gated steps are skipped. Three steps are always
 * present, and the key "live" occurs twice, so keys do not identify steps uniquely.
 */
fun tourSteps(access: Access): List<TourStep> = buildList {
    if (access.can("online")) add(TourStep("online", "Your restaurant, live", "Use this control to pause or resume incoming orders."))
    if (access.can("finance")) add(TourStep("revenue", "Today's performance", "Revenue uses the same calculation as your restaurant dashboard."))
    add(TourStep("live", "Every order in one place", "New orders stay visible until an authorized team member responds."))
    if (access.can("manual")) add(TourStep("manual", "Take an order", "Create a table or takeaway order using your live menu."))
    add(TourStep("live", "Keep the kitchen moving", "Use the Late filter and server timers. Print KOTs from each order."))
    if (access.can("analytics")) add(TourStep("analytics", "Understand your business", "Explore authorized revenue, QR and kitchen reports."))
    if (access.can("customers")) add(TourStep("customers", "Know your regulars", "Customer intelligence stays restricted to owner access."))
    if (access.can("delivery")) add(TourStep("delivery", "Direct Delivery", "Only enabled delivery workspaces appear here."))
    if (access.can("ai")) add(TourStep("ai", "Meet TABLEHUB AI", "Ask business questions using your verified restaurant data."))
    if (access.can("team")) add(TourStep("team", "Your team, your controls", "Manage approved employee access from Team."))
    add(TourStep("settings", "Make it yours", "Choose theme, alerts and your printer setup. Replay this tour from Help."))
}

// Formats paise as rupees with Indian digit grouping (last three digits, then pairs).
fun money(paise: Long): String {
    val sign = if (paise < 0) "-" else ""
    // Padding to three digits guarantees at least one rupee digit: 5 becomes "005", which gives
    // ₹0.05, and -5 gives -₹0.05.
    val digits = paise.toString().removePrefix("-").padStart(3, '0')
    val whole = digits.dropLast(2)
    // Example: 12345678 gives whole "123456". "123" reversed is "321", chunked as "32","1", which
    // becomes "1,23" and then "1,23,456", so the result is ₹1,23,456.78.
    val grouped = if (whole.length <= 3) whole else whole.dropLast(3).reversed().chunked(2).joinToString(",").reversed() + "," + whole.takeLast(3)
    return sign + "₹" + grouped + "." + digits.takeLast(2)
}

/**
 * Minutes never roll over into hours: 3725 gives "62:05". A negative value is prefixed, so -90
 * gives "Overdue 1:30".
 */
fun timer(seconds: Long): String {
    val a = abs(seconds)
    return (if (seconds < 0) "Overdue " else "") + "${a / 60}:" + (a % 60).toString().padStart(2, '0')
}

@OptIn(kotlin.time.ExperimentalTime::class)
fun nowEpoch(): Long = kotlin.time.Clock.System.now().epochSeconds
@OptIn(kotlin.time.ExperimentalTime::class)
fun today(): LocalDate = kotlin.time.Clock.System.now().toLocalDateTime(TimeZone.of("Asia/Kolkata")).date
/**
 * Returns an inclusive pair of ISO date strings ending today. For example, days=7 starts six days
 * earlier, and days=1 gives today twice.
 */
fun dateRange(days: Int): Pair<String, String> { val end = today(); return end.minus(DatePeriod(days = days - 1)).toString() to end.toString() }

fun modifierLabels(line: JsonObject): List<String> {
    // Prefers an inline array and otherwise parses the modifiers_json text. A parse failure or a
    // non-array value leaves the list empty.
    val modifiers = line["modifiers"] as? JsonArray ?: runCatching { Json.parseToJsonElement(line.text("modifiers_json")) as? JsonArray }.getOrNull()
    // Uses label, then name, and drops entries where both are blank.
    return modifiers?.mapNotNull { element -> (element as? JsonObject)?.let { m -> m.text("label", m.text("name")).ifBlank { null } } }.orEmpty()
}
/**
 * For "DQ_MANUAL_RECEPTION|table | no onions" this returns "no onions", the text after the first "
 * | ". A marked note without that separator gives an empty string, and unmarked notes pass through
 * unchanged.
 */
fun orderKitchenNote(note: String): String = if (note.startsWith("DQ_MANUAL_RECEPTION|")) note.split(" | ", limit = 2).getOrNull(1).orEmpty() else if (note.startsWith("DQ_MANUAL_RECEPTION")) "" else note
/**
 * Keeps https addresses and prefixes root-relative paths with the app host. Blank values, values
 * containing a colon (such as other schemes) and "//" values become empty. Any other relative path
 * is joined to the host with a slash.
 */
fun remoteImage(value: String): String = when { value.startsWith("https://") -> value; value.startsWith("/") && !value.startsWith("//") -> "https://app.tablehub.example$value"; value.isBlank() || value.contains(":") || value.startsWith("//") -> ""; else -> "https://app.tablehub.example/$value" }
