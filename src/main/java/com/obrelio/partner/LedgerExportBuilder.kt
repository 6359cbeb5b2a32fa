/*
 * Collects a cursor-paged report into one CSV string. The constructor checks the period and the
 * outlet, then writes the header. Each append call validates one page and adds its rows, and
 * finish returns the file only after a page reports that no more rows remain. While append returns
 * true, the caller requests the next page from after. Every page must repeat the first page's
 * scope and upper bound.
 */
package com.obrelio.partner

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull

/** Builds one verified local CSV export from the server's bounded, cursor-paged report. */
internal class LedgerExportBuilder(
    private val kind: LedgerKind,
    private val outlet: Long,
    private val from: String,
    private val to: String,
) {
    /**
     * The header and every row use these columns; the last two hold fixed values, not server
     * fields.
     */
    private val columns = kind.columns + listOf("export_scope", "date_basis")
    private val csv = StringBuilder("\uFEFF")
    /**
     * The ID of the last row written, starting at 0; the next page must continue above it.
     */
    var after = 0L
        private set
    private var upper: Long? = null
    private var count = 0
    private var pages = 0
    private var ended = false

    init {
        reportParameters("custom", from, to)
        require(outlet > 0)
        csv.append(columns.joinToString(",") { csvCell(it) }).append("\r\n")
    }

    /** Returns true while another page must be requested. */
    fun append(page: JsonObject): Boolean {
        check(!ended) { "This export has already completed." }
        require(number(page, "contractVersion") == 1L &&
            number(page, "restaurantId") == outlet &&
            text(page, "kind") == kind.wire && text(page, "from") == from &&
            text(page, "to") == to && text(page, "dateBasis") == kind.basis
        ) { "The export scope changed. Start again." }
        val bound = recordedLong(page, "upper") ?: error("Missing export boundary.")
        require(bound >= 0 && (upper == null || upper == bound)) { "The export boundary changed. Start again." }
        upper = bound
        val rows = page["rows"] as? JsonArray ?: error("Missing transaction rows.")
        require(rows.all { it is JsonObject }) { "Invalid transaction row. The report cannot be saved." }
        // The page is counted before the check, so an 82nd page fails. At 250 rows each, 81 pages
        // could still exceed the 20,000-row cap checked below.
        require(rows.size <= 250 && ++pages <= 81) { "Choose a shorter period for this export." }
        rows.forEach { raw ->
            val row = raw as JsonObject
            val id = recordedLong(row, "id") ?: error("Missing transaction ID.")
            // Example: with after at 10 and a bound of 50, IDs 11 to 50 pass, while a repeated 10
            // or a 51 fails.
            require(id > after && id <= bound) { "The export has duplicate or out-of-order rows. Start again." }
            after = id
            csv.append(columns.joinToString(",") { key ->
                val numeric = key == "id" || key.endsWith("_id") || key.endsWith("_paise")
                val raw = when (key) {
                    "export_scope" -> "restaurant_excludes_direct_delivery"
                    "date_basis" -> kind.basis
                    else -> {
                        val value = row[key]
                        // A missing field or a JSON null becomes an empty cell; an object or array
                        // fails.
                        if (value == null || value is JsonNull) "" else (value as? JsonPrimitive)?.content
                            ?: error("Invalid report field.")
                    }
                }
                require(!numeric || raw.isBlank() || raw.toLongOrNull() != null) {
                    "Invalid amount in the server report."
                }
                csvCell(raw, numeric)
            }).append("\r\n")
        }
        count += rows.size
        require(count <= 20_000 && csv.length <= 4_000_000) {
            "This export is too large. Choose a shorter period."
        }
        // On an empty final page, nextAfter must repeat the previous cursor.
        require(recordedLong(page, "nextAfter") == after) { "The export cursor is inconsistent. Start again." }
        val more = (page["hasMore"] as? JsonPrimitive)?.booleanOrNull ?: error("Missing export completion state.")
        // A page that claims more rows but carries none would leave the cursor unchanged.
        require(!more || rows.isNotEmpty()) { "The export did not advance. Start again." }
        ended = !more
        return more
    }

    fun boundary(): Long = upper ?: 0L
    fun finish(): AnalyticsExport {
        check(ended) { "The export is incomplete and cannot be saved." }
        val text = csv.toString()
        // This counts UTF-8 bytes because csv.length counts UTF-16 characters, so non-ASCII text
        // can pass the earlier limit yet exceed this one.
        require(text.encodeToByteArray().size <= 8_000_000) { "This export is too large. Choose a shorter period." }
        return AnalyticsExport("ObreLio-${kind.title}-$from-$to.csv", text)
    }
}
