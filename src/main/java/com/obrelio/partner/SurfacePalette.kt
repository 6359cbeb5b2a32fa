package com.obrelio.partner

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Palette of the shared surface layer: orders, revenue, and urgency, with separate tones for
 * the dark and the light theme.
 */
object SurfacePalette {

    /** Order cards: a distinct tone for fresh orders in dark, the plain surface otherwise. */
    @Composable
    fun order(status: String = "new"): Color {
        // Any background other than the brand dark one counts as light, so light mode returns one
        // fixed tone whatever the status.
        if (MaterialTheme.colorScheme.background != Brand.dark.background) return Color(0xFFF8FAF7)
        // Only "new" and "placed" get the fresh tone; other statuses use the theme surface.
        val fresh = status in setOf("new", "placed")
        return if (fresh) Color(0xFF19372A) else MaterialTheme.colorScheme.surface
    }

    /** The revenue band background: deep green in dark, pale green in light. */
    @Composable
    fun revenue(): Color =
        Color(
            if (MaterialTheme.colorScheme.background == Brand.dark.background) 0xFF183E2E else 0xFFE8F5EC
        )

    /** The revenue amount: bright mint in dark, deep green in light. */
    @Composable
    fun revenueAmount(): Color =
        Color(
            if (MaterialTheme.colorScheme.background == Brand.dark.background) 0xFF7DD8B1 else 0xFF087F5B
        )

    /**
     * Container + label colors for an urgency level; normal orders get none.
     */
    @Composable
    fun urgency(level: OrderUrgency): StatusColors? {
        // Dark mode is detected by comparing against the brand dark background, so a custom dark
        // scheme gets the light colors.
        val dark = MaterialTheme.colorScheme.background == Brand.dark.background
        return when (level) {
            OrderUrgency.DUE_SOON -> {
                if (dark) StatusColors(Color(0xFF4B2528), Color(0xFFFFDFDF))
                else StatusColors(Color(0xFFFFEBEB), Color(0xFF76272A))
            }
            OrderUrgency.OVERDUE -> {
                if (dark) StatusColors(Color(0xFF862D35), Color.White)
                else StatusColors(Color(0xFFB7353E), Color.White)
            }
            // No colors for normal orders; callers must handle null.
            OrderUrgency.NORMAL -> null
        }
    }
}
