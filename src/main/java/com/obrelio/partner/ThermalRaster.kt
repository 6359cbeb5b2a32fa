package com.obrelio.partner

/**
 * ESC/POS raster image (GS v 0) of ARGB pixels, row by row: a pixel prints black when it is
 * mostly opaque and darker than mid grey. Bands of at most 256 rows keep each command within what
 * small printers buffer; the paper is then fed and cut.
 */
fun thermalRaster(width: Int, height: Int, pixels: IntArray): ByteArray {
    // Row y reads pixels[y * width + x], so the array must hold at least width * height entries; a
    // height of 0 writes no image, only the feed and cut.
    require(width > 0 && height >= 0 && pixels.size >= width * height)
    // Eight pixels per byte, rounded up: a width of 384 gives 48 bytes per row, a width of 10
    // gives 2.
    val rowBytes = (width + 7) / 8
    val out = java.io.ByteArrayOutputStream()
    var top = 0
    while (top < height) {
        val band = minOf(256, height - top)
        out.write(byteArrayOf(0x1D, 0x76, 0x30, 0, (rowBytes and 0xFF).toByte(), (rowBytes shr 8).toByte(),
            (band and 0xFF).toByte(), (band shr 8).toByte()))
        for (y in top until top + band) {
            val line = ByteArray(rowBytes)
            for (x in 0 until width) {
                val p = pixels[y * width + x]
                // The weights sum to 1000, so luminance stays within 0..255; pure red (255, 0, 0)
                // gives 76 and prints black.
                val luminance = (299 * (p shr 16 and 0xFF) + 587 * (p shr 8 and 0xFF) + 114 * (p and 0xFF)) / 1000
                // The leftmost pixel takes the high bit: x = 9 sets 0x40 in byte 1.
                if ((p ushr 24) >= 128 && luminance < 128) line[x / 8] = (line[x / 8].toInt() or (0x80 shr (x % 8))).toByte()
            }
            out.write(line)
        }
        top += band
    }
    out.write("\n\n\n\u001DV\u0000".encodeToByteArray())
    return out.toByteArray()
}
