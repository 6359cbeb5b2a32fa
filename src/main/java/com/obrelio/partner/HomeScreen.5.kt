/*
 * Immutable data for one metric tile: three texts, an icon, a tone, optional statuses.
 */
package com.obrelio.partner

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Both statuses default to null, so callers may leave either out.
 */
data class MetricTile(
    val label: String,
    val value: String,
    val caption: String,
    val icon: ImageVector,
    val tone: MetricAccent,
    val status: HomeDayStatus? = null,
    val order: OrderStatus? = null,
)
