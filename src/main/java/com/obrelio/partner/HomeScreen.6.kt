package com.obrelio.partner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material.icons.outlined.ChevronRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons

// Content of one home metric: a label row, a value row and, on tall windows, a caption.
@Composable
private fun HomeMetricContent(
    label: String,
    value: String,
    caption: String,
    icon: ImageVector,
    colors: MetricColors,
    selected: Boolean,
) {
    Column(
        modifier = Modifier.padding(horizontal = 13.dp, vertical = 10.dp),
        verticalArrangement = Arrangement.spacedBy(3.dp),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // weight(1f) gives the label all leftover width, pinning the icon to the row's end.
            Text(
                operationalLabel(label),
                modifier = Modifier.weight(1f),
                color = colors.ink,
                style = MaterialTheme.typography.labelMedium,
            )
            Icon(icon, contentDescription = null, tint = colors.accent, modifier = Modifier.size(17.dp))
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            // "tnum" selects tabular figures, so every digit has the same width and the value does
            // not shift sideways as its numbers change.
            Text(
                value,
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.Bold, fontFeatureSettings = "tnum"),
            )
            // The check or chevron is the only visual sign of selection here. With a null
            // contentDescription, screen readers skip it.
            Icon(
                if (selected) Icons.Outlined.CheckCircle else Icons.Outlined.ChevronRight,
                contentDescription = null,
                tint = colors.accent,
                modifier = Modifier.size(17.dp),
            )
        }
        val density = LocalDensity.current
        // containerSize is in pixels, so it is converted to dp before comparing. For example, 2220
        // px at density 3 gives 740 dp, which is just enough to show the caption.
        val windowHeight = LocalWindowInfo.current.containerSize.height
        val heightDp = with(density) { windowHeight.toDp() }.value
        if (heightDp >= 740f) {
            Text(
                operationalLabel(caption),
                color = colors.ink,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}
