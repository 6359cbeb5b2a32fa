/*
 * Builds raw byte payloads for a receipt printer: a connection test and a ticket rendered from a
 * print-job object. Both are wrapped in the same opening and closing control sequences.
 */
package com.obrelio.partner

import kotlinx.serialization.json.JsonObject

object EscPos {
    fun test(width: Int) = ("\u001B@TABLEHUB\nPrinter connection test\n$width" + "\n\n\n\u001DV\u0000").encodeToByteArray()
    private fun ascii(value: String): String {
        // Rejecting the whole ticket on any non-ASCII character prevents a partial print.
        // Remaining control characters other than newline become '?'.
        require(value.all { it.code < 128 }) { "This printer needs Unicode/raster support for these receipt names. No incomplete ticket was sent." }
        return value.map { if (it.code in 32..126 || it == '\n') it else '?' }.joinToString("")
    }
    fun receipt(job: JsonObject, width: Int): ByteArray {
        // Characters per line are 32 for width 58 and 48 for any other width.
        val cpl = if (width == 58) 32 else 48
        val text = buildString {
            append("\u001B@")
            append(ascii(job.text("restaurantName"))).append('\n')
            append(ascii(job.text("title"))).append('\n')
            if (job.flag("reprint")) append("*** REPRINT ***\n")
            append("-".repeat(cpl)).append('\n')
            job.rows("lines").forEach {
                // Each line is hard-wrapped at cpl, so a 70-character line at 32 prints as 32, 32
                // and 6 characters.
                append(ascii(it.text("text")).chunked(cpl).joinToString("\n")); append('\n')
            }
            append("\n\n\n\u001DV\u0000")
        }
        return text.encodeToByteArray()
    }
}
