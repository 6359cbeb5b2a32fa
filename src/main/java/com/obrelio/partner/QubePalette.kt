/*
 * Holds three fixed, fully opaque ARGB colors for the Compose UI.
 */
package com.obrelio.partner

import androidx.compose.ui.graphics.Color

object QubePalette {
    val Blue = Color(0xFF1765D1)
    val Ink = Color(0xFF12335B)
    val Background = Color(0xFFEAF3FF)
}
