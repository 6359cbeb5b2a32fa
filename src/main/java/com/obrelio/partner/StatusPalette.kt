/*
 * Maps an order, payment or table status to container and content colors, using fixed light or
 * dark tones for the known groups and theme colors for error and unknown statuses.
 */
package com.obrelio.partner

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object StatusPalette {
    @Composable
    fun forStatus(status: String): StatusColors {
        // Dark mode is inferred by comparing the theme background to Brand.dark's background, not
        // from the system setting.
        val dark = MaterialTheme.colorScheme.background == Brand.dark.background
        // Matching is case-insensitive through lowercase, so "Ready" falls in the ready group.
        // Unlisted statuses get surfaceVariant.
        return when (status.lowercase()) {
            "placed", "new", "late", "cancelled", "rejected", "declined", "occupied", "overdue" ->
                StatusColors(MaterialTheme.colorScheme.errorContainer, MaterialTheme.colorScheme.onErrorContainer)
            "accepted", "out_for_delivery" ->
                if (dark) StatusColors(Color(0xFF1B3555), Color(0xFFB9D8FF)) else StatusColors(Color(0xFFE6F0FF), Color(0xFF174C85))
            "preparing", "pending", "partly_paid", "partial", "unpaid", "in progress" ->
                if (dark) StatusColors(Color(0xFF49371A), Color(0xFFFFD58F)) else StatusColors(Color(0xFFFFF0D5), Color(0xFF7A4700))
            "ready", "served", "paid", "delivered", "free" ->
                if (dark) StatusColors(Color(0xFF163E30), Color(0xFFA9EDCD)) else StatusColors(Color(0xFFDFF4E9), Color(0xFF09613D))
            else -> StatusColors(MaterialTheme.colorScheme.surfaceVariant, MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}
