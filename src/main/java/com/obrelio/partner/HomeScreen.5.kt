package com.obrelio.partner

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlin.Unit

@Composable
private fun LazyItemScope.HomeRetryBanner(error: String, m: PartnerModel, s: PartnerState) {
    // Retry re-requests the status currently held in state rather than resetting the filter.
    Banner(error, true, "Retry") { m.homeDayStatus(s.homeStatus) }
}

@Composable
private fun LazyItemScope.HomeStaffDeliveryBanner(error: String, m: PartnerModel, s: PartnerState) {
    // Retry reloads the page already in state, so the user stays where the error occurred.
    Banner(error, true, "Retry") { m.staffDeliveryPage(s.staffDeliveryPage) }
}

/**
 * Paging is relative to the page held in state, one step at a time.
 */
private fun previousStaffDeliveryPage(model: PartnerModel, state: PartnerState) {
    model.staffDeliveryPage(state.staffDeliveryPage - 1)
}

private fun nextStaffDeliveryPage(model: PartnerModel, state: PartnerState) {
    model.staffDeliveryPage(state.staffDeliveryPage + 1)
}

@Composable
private fun HomeMetric(
    label: String,
    value: String,
    caption: String,
    selected: Boolean,
    modifier: Modifier,
    icon: ImageVector,
    tone: MetricAccent,
    onClick: () -> Unit,
) {
    // Remembered so the same source survives recomposition; it is shared by the Surface and
    // pressScale, so the scale follows the press that triggers onClick.
    val interactionSource = remember { MutableInteractionSource() }
    val colors = boldMetricColors(tone)
    Surface(
        onClick = onClick,
        modifier = modifier
            .testTag("home-metric-$label")
            .scale(pressScale(interactionSource))
            .semantics {
                role = Role.Button
                // Selection otherwise shows only as border width, colour and elevation, so screen
                // readers get it spelled out here.
                stateDescription = if (selected) "Selected" else "Not selected"
            },
        shape = RoundedCornerShape(AppSpace.card),
        color = colors.container,
        contentColor = colors.ink,
        shadowElevation = if (selected) 2.dp else .5.dp,
        border = BorderStroke(
            width = if (selected) 2.dp else 1.dp,
            color = if (selected) colors.accent else colors.border,
        ),
        interactionSource = interactionSource,
    ) {
        Row(
            modifier = Modifier
                .heightIn(min = 88.dp)
                .padding(horizontal = AppSpace.contentPadding, vertical = AppSpace.md),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(AppSpace.md),
        ) {
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .background(colors.iconContainer, RoundedCornerShape(AppSpace.control)),
                contentAlignment = Alignment.Center,
            ) {
                Icon(icon, null, tint = colors.accent, modifier = Modifier.size(20.dp))
            }
            // The weight gives the text column whatever width the 40dp icon box leaves, so
            // single-line texts cut off rather than widen the row.
            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(AppSpace.xs)) {
                Eyebrow(label)
                Text(
                    value,
                    style = MetricTextStyle,
                    fontWeight = FontWeight.Bold,
                    maxLines = 1,
                    textAlign = TextAlign.Start,
                )
                Text(caption, maxLines = 1)
            }
        }
    }
}

/**
 * status and order default to null, so a tile may carry either, both or neither.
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
