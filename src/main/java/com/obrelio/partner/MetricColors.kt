/*
 * Groups four Compose colors (container, ink, accent, border) for one metric.
 */
package com.obrelio.partner

import androidx.compose.ui.graphics.Color

data class MetricColors(val container: Color, val ink: Color, val accent: Color, val border: Color)
