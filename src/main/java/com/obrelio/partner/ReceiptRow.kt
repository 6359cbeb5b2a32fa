/*
 * Holds one receipt line's cells and its bold, size, centering and rule formatting.
 */
package com.obrelio.partner

data class ReceiptRow(
    val cells: List<ReceiptCell> = emptyList(),
    val bold: Boolean = false,
    val size: Float = 1f,
    val center: Boolean = false,
    val rule: Boolean = false,
)
