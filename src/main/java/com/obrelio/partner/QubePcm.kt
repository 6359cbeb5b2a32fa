/*
 * Helpers for 16-bit PCM voice audio: writing a buffer fully through a partial-write callback,
 * reading the sample rate from a MIME type, and measuring loudness as RMS.
 */
package com.obrelio.partner

import kotlin.coroutines.coroutineContext
import kotlin.math.sqrt
import kotlinx.coroutines.ensureActive

/** Passes all of [data] to [write], failing when a write makes no valid progress. */
suspend fun writeQubePcmFully(
    data: ByteArray,
    write: (ByteArray, Int, Int) -> Int
) {
    var offset = 0
    while (offset < data.size) {
        coroutineContext.ensureActive()
        val written = write(data, offset, data.size - offset)
        check(written > 0 && written <= data.size - offset) {
            "Voice output was interrupted. Tap to reconnect."
        }
        offset += written
    }
}

/**
 * A missing rate defaults to 24000, and a rate outside 8000 to 48000, such as rate=96000, throws.
 */
fun qubePcmRate(mime: String): Int =
    (Regex("(?:^|;)\\s*rate=(\\d+)")
        .find(mime)?.groupValues?.get(1)?.toIntOrNull() ?: 24_000)
        .takeIf { it in 8_000..48_000 }
        ?: throw IllegalArgumentException("Voice audio format is unavailable.")

fun qubePcmLevel(data: ByteArray, count: Int = data.size): Float {
    // Rounds down to whole little-endian 16-bit samples, so 5 bytes give two samples.
    val bytes = count.coerceIn(0, data.size) / 2 * 2
    if (bytes == 0) return 0f
    var square = 0.0
    for (index in 0 until bytes step 2) {
        val sample =
            ((data[index].toInt() and 255) or (data[index + 1].toInt() shl 8))
                .toShort().toDouble()
        square += sample * sample
    }
    // Samples that are all -32768 give exactly 1.
    return (sqrt(square / (bytes / 2)) / 32768).toFloat()
        .coerceIn(0f, 1f)
}
