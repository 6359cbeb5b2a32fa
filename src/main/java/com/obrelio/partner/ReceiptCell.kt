/*
 * Stores one receipt column's text and layout options and draws nothing itself.
 */
package com.obrelio.partner

/**
 * One column of a ReceiptRow: weight is its share of the paper width, noWrap=true keeps the text on
 * one line (shrunk to fit), details is a smaller second line under the text; bold null follows the row.
 */
class ReceiptCell(
    val text: String,
    val weight: Float = 1f,
    val right: Boolean = false,
    val bold: Boolean? = null,
    noWrap: Boolean = false,
    val size: Float = 1f,
    details: String = "",
) {
    val noWrap = noWrap
    /**
     * The details argument is exposed under the name subtext.
     */
    val subtext = details
}
