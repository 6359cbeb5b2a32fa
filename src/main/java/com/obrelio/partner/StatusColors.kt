/*
 * Pairs a background color with the foreground color drawn on it for a status.
 */
package com.obrelio.partner

import androidx.compose.ui.graphics.Color

data class StatusColors(val container: Color, val content: Color)
