/*
 * Lays out receipt rows as black text and dashed rules, then paints them onto a white bitmap whose
 * width is the paper's dot width. The work takes two passes. The first turns each row into
 * StaticLayouts placed at x offsets and gives each row a height. The second sums those heights,
 * allocates the bitmap and draws the rows from top to bottom. Each cell's width is its weight's
 * share of the printable area inside the side padding.
 */
package com.obrelio.partner

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Layout
import android.text.SpannableString
import android.text.StaticLayout
import android.text.TextPaint
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan

private data class Cell(val layout: StaticLayout, val x: Int)

private data class Row(val cells: List<Cell>, val height: Int, val rule: Boolean)

fun renderBill(rows: List<ReceiptRow>, width: Int): Bitmap {
    /**
     * Only 58 and 80 are accepted; any other width, or more than 2000 rows, throws
     * IllegalArgumentException before any layout work.
     */
    require(width in setOf(58, 80) && rows.size <= 2000) { "Receipt is too long or paper size is unsupported." }
    /**
     * A width of 58 maps to 384 dots and 80 maps to 576; with 14 dots of padding on each side, the
     * printable width is 356 or 548.
     */
    val dots = if (width == 58) 384 else 576
    val padding = 14
    val printable = dots - padding * 2
    /**
     * This is the base text size in pixels, multiplied by the row and cell size factors; for
     * example, row size 1 and cell size 1.2 at width 80 give 27.6.
     */
    val scale = if (width == 58) 18f else 23f
    val laid = rows.map { row ->
        if (row.rule) return@map Row(emptyList(), 12, true)
        val weightTotal = row.cells.sumOf { it.weight.toDouble() }.toFloat()
        var x = padding
        val cells = row.cells.mapIndexed { index, cell ->
            // The last cell takes whatever width is left so rounding never leaves a gap
            val cellWidth = if (index == row.cells.lastIndex) dots - padding - x else (printable * cell.weight / weightTotal).toInt()
            val paint = TextPaint(TextPaint.ANTI_ALIAS_FLAG).apply {
                color = Color.BLACK
                textSize = row.size * scale * cell.size
                typeface = Typeface.create("monospace", if (cell.bold ?: row.bold) Typeface.BOLD else Typeface.NORMAL)
            }
            val source = cell.text + if (cell.subtext.isBlank()) "" else "\n${cell.subtext}"
            val text = SpannableString(source)
            // Subtext sits on its own line after the newline, so start skips that newline; from
            // there on the text is shrunk to 72% and set to the normal style.
            if (cell.subtext.isNotBlank()) {
                val start = cell.text.length + 1
                text.setSpan(RelativeSizeSpan(0.72f), start, text.length, 0)
                text.setSpan(StyleSpan(Typeface.NORMAL), start, text.length, 0)
            }
            // With noWrap, the font shrinks so the text fits on one line; for example, 300 px
            // measured against a 208-dot cell (204 usable) scales textSize by 0.68.
            if (cell.noWrap && paint.measureText(text.toString()) > cellWidth - 4)
                paint.textSize *= (cellWidth - 4) / paint.measureText(text.toString())
            // The layout width is the cell width less a 4-dot gutter, with a floor of 8 so a very
            // narrow cell still builds.
            val layout = StaticLayout.Builder.obtain(text, 0, text.length, paint, (cellWidth - 4).coerceAtLeast(8))
                .setAlignment(if (row.center) Layout.Alignment.ALIGN_CENTER else if (cell.right) Layout.Alignment.ALIGN_OPPOSITE else Layout.Alignment.ALIGN_NORMAL)
                .setIncludePad(false).setLineSpacing(0f, 1f).build()
            Cell(layout, x).also { x += cellWidth }
        }
        // A row's height is its tallest cell plus 4 dots, and a row with no cells is 4 dots high.
        Row(cells, (cells.maxOfOrNull { it.layout.height } ?: 0) + 4, false)
    }
    /**
     * The extra 24 gives 12 dots of margin above the content, matching the starting y, and 12
     * below it.
     */
    val height = laid.sumOf { it.height } + 24
    /**
     * This caps the bitmap height at 16000 pixels, since the 2000-row limit alone does not bound
     * the total height.
     */
    require(height in 1..16000) { "Receipt is too long. Split the bill before printing." }
    val bitmap = Bitmap.createBitmap(dots, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    canvas.drawColor(Color.WHITE)
    var y = 12f
    val dash = Paint().apply { color = Color.BLACK; strokeWidth = 1f; pathEffect = DashPathEffect(floatArrayOf(5f, 3f), 0f) }
    laid.forEach { row ->
        if (row.rule) canvas.drawLine(padding.toFloat(), y + 7, (dots - padding).toFloat(), y + 7, dash)
        else row.cells.forEach { cell ->
            canvas.save()
            canvas.translate(cell.x.toFloat(), y)
            cell.layout.draw(canvas)
            canvas.restore()
        }
        y += row.height
    }
    return bitmap
}
