/*
 * Supplies the press-shrink animation and the color sets for metric and manual-order cards. Dark
 * mode is detected by comparing the current color scheme's background with Brand.dark's, so any
 * other background gets the light colors. Animation durations go through AppMotion.duration, which
 * turns them to zero when motion is off.
 */
package com.obrelio.partner

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.Color

@Composable
/** Shared tactile scale for the smallest action surfaces. */
fun pressScale(source: MutableInteractionSource, pressedScale: Float = 0.975f): Float {
    // Pressed state is read from the caller's interaction source, so it follows whatever clickable
    // shares that source.
    val pressed by source.collectIsPressedAsState()
    val motion = LocalAppMotion.current
    // With motion off the target stays 1f, so the element never shrinks even while pressed.
    val target = if (pressed && motion) pressedScale else 1f
    // Pressed with motion on animates 1f to 0.975f over 90 ms; on release it returns to 1f the
    // same way.
    val scale by animateFloatAsState(target, tween(AppMotion.duration(90, motion)), label = "Touch response")
    return scale
}

/** Colors for the manually created order card. */
@Composable
fun manualOrderColors(): MetricColors {
    return if (MaterialTheme.colorScheme.background == Brand.dark.background) {
        MetricColors(
            Color(0xFF1A4934), Color(0xFFE3F8ED), Color(0xFF8EE5B8), Color(0xFF4BA779)
        )
    } else {
        MetricColors(
            Color(0xFFDFF3E7), Color(0xFF124F33), Color(0xFF087A53), Color(0xFF4AA67A)
        )
    }
}

@Composable
/** Bold, high-contrast colors for the emphasized metric variant. */
fun boldMetricColors(tone: MetricAccent): MetricColors {
    val solid = when (tone) {
        MetricAccent.MINT -> Color(0xFF087A53)
        MetricAccent.TEAL -> Color(0xFF126C70)
        MetricAccent.SAND -> Color(0xFF835B14)
        MetricAccent.ROSE -> Color(0xFFAA443E)
    }
    // The first and last slots both get the solid accent and the middle two get white; the theme
    // isn't consulted, so dark and light match.
    return MetricColors(solid, Color.White, Color.White, solid)
}

@Composable
/**
 * The metric card's tinted colors for each accent (mint, teal, sand, rose), in dark and light.
 */
fun metricColors(tone: MetricAccent): MetricColors {
    val dark = MaterialTheme.colorScheme.background == Brand.dark.background
    // The when must cover every MetricAccent, so a new accent needs its own dark and light branch
    // here.
    return when (tone) {
        MetricAccent.MINT -> {
            if (dark) MetricColors(
                Color(0xFF183C2F), Color(0xFFD5F7E5), Color(0xFF82E0B5), Color(0xFF35694F)
            ) else MetricColors(
                Color(0xFFE9F6EE), Color(0xFF184D36), Color(0xFF087A53), Color(0xFFC8E7D4)
            )
        }
        MetricAccent.TEAL -> {
            if (dark) MetricColors(
                Color(0xFF173C3B), Color(0xFFD5F4EF), Color(0xFF81DCD1), Color(0xFF356863)
            ) else MetricColors(
                Color(0xFFEAF5F3), Color(0xFF174F48), Color(0xFF08796A), Color(0xFFCBE5DF)
            )
        }
        MetricAccent.SAND -> {
            if (dark) MetricColors(
                Color(0xFF3B3420), Color(0xFFF7E7BC), Color(0xFFE4C37E), Color(0xFF6A5935)
            ) else MetricColors(
                Color(0xFFFAF3DF), Color(0xFF61501F), Color(0xFF80651E), Color(0xFFEBDDAD)
            )
        }
        MetricAccent.ROSE -> {
            if (dark) MetricColors(
                Color(0xFF402D2B), Color(0xFFF8DCD4), Color(0xFFF2B3A1), Color(0xFF725047)
            ) else MetricColors(
                Color(0xFFFAEEE8), Color(0xFF713F32), Color(0xFF99533C), Color(0xFFEED6CB)
            )
        }
    }
}

/** Motion durations: the given milliseconds, or 0 (an immediate change) with motion turned off. */
object AppMotion {
    /**
     * For example, duration(90, false) returns 0, so a tween given it finishes at once.
     */
    fun duration(millis: Int, enabled: Boolean): Int = if (enabled) millis else 0
}
