/*
 * Draws the partner app's bottom navigation footer and a small count badge. PartnerFooter turns
 * the permitted tab list from Access into layout slots, padding around the manual-order tab so it
 * can sit under a raised circle. It then stacks three layers in one Box: a shaped Surface for
 * background and shadow, a Row of selectable tab columns, and a gradient circle on top when the
 * create tab is active. Taps go to PartnerModel, as newOrder for the create tab or go(tab) for the
 * others, while the current screen in PartnerState decides which tab is drawn as selected. All
 * heights derive from footerHeight, so the surface, columns and circle stay aligned.
 */
package com.obrelio.partner

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ReceiptLong
import androidx.compose.material.icons.automirrored.outlined.ReceiptLong
import androidx.compose.material.icons.filled.BarChart
import androidx.compose.material.icons.filled.GridView
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material.icons.outlined.BarChart
import androidx.compose.material.icons.outlined.GridView
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material.icons.outlined.RestaurantMenu
import androidx.compose.material.icons.outlined.SoupKitchen
import androidx.compose.material.icons.outlined.TableRestaurant
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.obrelio.partner.resources.Res
import com.obrelio.partner.resources.nav_new_order

import org.jetbrains.compose.resources.stringResource

/**
 * Composition local whose readers get 16.dp unless an enclosing provider supplies another value;
 * because it is static, changing the provided value recomposes everything under the provider, not
 * only the readers.
 */
val LocalWorkspaceBottomPadding = staticCompositionLocalOf { 16.dp }

/**
 * Renders one column per entry of visibleTabs and one empty weighted spacer per null entry, so
 * every slot gets an equal share of a width of at most 600dp. target lets the caller add a
 * modifier to each tab's column, applied before the press scale, clip and click handling.
 */
@Composable
fun PartnerFooter(
    s: PartnerState,
    a: Access,
    m: PartnerModel,
    modifier: Modifier = Modifier,
    target: @Composable (Screen) -> Modifier
) {
    val create = stringResource(Res.string.nav_new_order)
    // Null fillers are inserted only when MANUAL is in the tab list and the "manual" permission
    // holds; otherwise the list is used unchanged. For [HOME, MANUAL, MORE], one null goes on each
    // side, giving [HOME, null, MANUAL, null, MORE] with MANUAL in the middle of five slots.
    val visibleTabs = run {
        val manualIndex = a.tabs.indexOf(Screen.MANUAL)
        if (manualIndex < 0 || !a.can("manual")) a.tabs else {
            val before = a.tabs.take(manualIndex)
            val after = a.tabs.drop(manualIndex + 1)
            // coerceAtLeast(0) keeps List from being asked for a negative size when a side already
            // has more than two tabs; such a side gets no filler.
            before + List((2 - before.size).coerceAtLeast(0)) { null } +
                    Screen.MANUAL + List((2 - after.size).coerceAtLeast(0)) { null } + after
        }
    }
    // Dark mode is inferred by comparing the theme background with Brand.dark.background. The
    // result picks the surface colour, the circle gradient and the plus tint below.
    val dark = MaterialTheme.colorScheme.background == Brand.dark.background
    val density = LocalDensity.current
    // The label slot is 14sp converted to dp at the current density, and it is doubled once
    // fontScale reaches 1.5 so a two-line label has room. At fontScale 1.0 this is 14dp.
    val labelHeight = with(density) { 14.sp.toDp() } *
            if (density.fontScale >= 1.5f) 2 else 1
    val createInteraction = remember { MutableInteractionSource() }
    val createIndex = a.tabs.indexOf(Screen.MANUAL)
    // raised repeats the condition used for visibleTabs, so the crown band and the circle appear
    // exactly when MANUAL becomes the create tab.
    val raised = createIndex >= 0 && a.can("manual")
    val crownHeight = if (raised) 26.dp else 0.dp
    val gap = 10.dp
    // With a crown and fontScale 1.0 this is 26 + 10 + 26 + 6 + 14 + 8 = 90dp; without a crown it
    // is 64dp. The 26dp, 6dp and 8dp terms match the icon box, the column's spacedBy gap and its
    // bottom padding.
    val footerHeight = crownHeight + gap + 26.dp + 6.dp + labelHeight + 8.dp

    Box(
        modifier
            .widthIn(max = 600.dp)
            .fillMaxWidth()
            .height(footerHeight)
            .testTag("reference-footer"),
        contentAlignment = Alignment.TopStart
    ) {
        // The Surface owns shape, elevation and colour; the create circle is drawn outside it.
        val shape = remember(raised) { PartnerFooterShoulder(raised) }
        // Dark themes use the scheme's surface colour; light themes always use plain white,
        // whatever the scheme says.
        val background = if (dark) MaterialTheme.colorScheme.surface else Color.White
        // This empty Surface is sized to the Box. It only paints the shoulder shape, which is
        // remembered per value of raised, and casts a 6dp shadow behind the row.
        Surface(
            modifier = Modifier
                .matchParentSize()
                .testTag("footer-surface"),
            shape = shape,
            color = background,
            tonalElevation = 0.dp,
            shadowElevation = 6.dp
        ) {}

        // Bottom alignment is needed because ordinary columns are crownHeight shorter than the
        // Box. They fill only the area below the crown band, while the create column spans the
        // full height.
        Row(
            Modifier
                .fillMaxSize()
                .selectableGroup()
                .padding(horizontal = 4.dp),
            Arrangement.Start,
            Alignment.Bottom
        ) {
            visibleTabs.forEach { tab ->
                if (tab == null) Spacer(Modifier.weight(1f)) else {
                    // If MANUAL is listed but the permission is missing, it is drawn as an
                    // ordinary tab that navigates with go instead of creating an order.
                    val isCreate = tab == Screen.MANUAL && a.can("manual")
                    // The create tab is never marked selected. ORDERS also counts as selected
                    // while the current screen is KITCHEN or HISTORY, so it stays highlighted on
                    // those screens.
                    val selected = !isCreate && (s.screen == tab ||
                            (tab == Screen.ORDERS && s.screen in setOf(Screen.KITCHEN, Screen.HISTORY)))
                    // The create column shares createInteraction with the floating circle, so a
                    // press on the column also feeds the circle's pressScale. Other tabs each
                    // remember their own source, keyed by their screen.
                    val interaction = if (isCreate) createInteraction else {
                        remember(tab) { MutableInteractionSource() }
                    }
                    // The create column's top padding is crownHeight + gap, while the others use
                    // gap alone. Because their heights also differ by crownHeight and the Row is
                    // bottom-aligned, every tab's icon and label slots land at the same height.
                    Column(
                        Modifier
                            .weight(1f)
                            .height(if (isCreate) footerHeight else footerHeight - crownHeight)
                            .testTag("footer-tab-${tab.name}")
                            .then(target(tab))
                            .scale(pressScale(interaction, if (isCreate) 0.92f else 0.95f))
                            .clip(RoundedCornerShape(18.dp))
                            .selectable(
                                selected = selected,
                                interactionSource = interaction,
                                indication = ripple(),
                                role = if (isCreate) Role.Button else Role.Tab,
                                onClick = {
                                    if (isCreate) m.newOrder() else m.go(tab)
                                }
                            )
                            .then(if (isCreate) Modifier.semantics { contentDescription = create }
                            else Modifier)
                            .padding(
                                top = if (isCreate) crownHeight + gap else gap,
                                bottom = 8.dp
                            ),
                        Arrangement.spacedBy(6.dp),
                        Alignment.CenterHorizontally
                    ) {
                        Box(
                            Modifier
                                .height(26.dp)
                                .fillMaxWidth(),
                            contentAlignment = Alignment.Center
                        ) {
                            // The create tab's icon is drawn by the raised circle instead.
                            if (!isCreate) {
                                Icon(
                                    when (tab) {
                                        // Only HOME/LIVE, ORDERS/HISTORY, ANALYTICS and MORE
                                        // switch to a filled icon when selected. KITCHEN, TABLES
                                        // and ITEMS stay outlined, and any other screen falls back
                                        // to the outlined grid.
                                        Screen.HOME, Screen.LIVE -> if (selected) Icons.Filled.Home else Icons.Outlined.Home
                                        Screen.ORDERS, Screen.HISTORY -> if (selected) Icons.AutoMirrored.Filled.ReceiptLong else Icons.AutoMirrored.Outlined.ReceiptLong
                                        Screen.KITCHEN -> Icons.Outlined.SoupKitchen
                                        Screen.TABLES -> Icons.Outlined.TableRestaurant
                                        Screen.ITEMS -> Icons.Outlined.RestaurantMenu
                                        Screen.ANALYTICS -> if (selected) Icons.Filled.BarChart else Icons.Outlined.BarChart
                                        Screen.MORE -> if (selected) Icons.Filled.GridView else Icons.Outlined.GridView
                                        else -> Icons.Outlined.GridView
                                    },
                                    null,
                                    Modifier
                                        .size(26.dp)
                                        .testTag("footer-icon-${tab.name}"),
                                    if (selected || isCreate) MaterialTheme.colorScheme.primary
                                    else MaterialTheme.colorScheme.onSurfaceVariant
                                )
                            }
                        }
                        // A fixed-height label slot keeps all tabs vertically aligned; long labels are ellipsized.
                        Box(
                            Modifier
                                .height(labelHeight)
                                .fillMaxWidth()
                                .testTag("footer-label-${tab.name}"),
                            contentAlignment = Alignment.TopCenter
                        ) {
                            // Colour and weight follow selection, and the create tab always uses
                            // primary and bold. The label text comes from localizedScreenLabel.
                            Text(
                                localizedScreenLabel(tab),
                                color = if (selected || isCreate) MaterialTheme.colorScheme.primary
                                else MaterialTheme.colorScheme.onSurfaceVariant,
                                fontSize = 10.sp,
                                lineHeight = 13.sp,
                                fontWeight = if (selected || isCreate) FontWeight.Bold else FontWeight.Medium,
                                maxLines = 2,
                                overflow = TextOverflow.Ellipsis,
                                textAlign = TextAlign.Center,
                                modifier = Modifier.fillMaxWidth()
                            )
                        }
                    }
                }
            }
        }

        // The circle is drawn after the Row, so it sits above the tab columns. It is aligned to
        // the Box's top centre rather than to the MANUAL column, so it lines up with that column
        // when the padding leaves MANUAL in the middle slot.
        if (raised) {
            // The 8dp offset and 54dp size place the circle from 8dp to 62dp down. With a 26dp
            // crown and a 10dp gap, the icon slot below runs from 36dp to 62dp, so the circle's
            // bottom edge meets the bottom of that slot. The circle has no click handler of its
            // own; only the create column beneath it has onClick. Its two-stop vertical gradient
            // is chosen by the dark flag alone.
            Box(
                Modifier
                    .align(Alignment.TopCenter)
                    .offset(y = 8.dp)
                    .size(54.dp)
                    .scale(pressScale(createInteraction, 0.92f))
                    .testTag("footer-create-circle")
                    .shadow(2.dp, CircleShape)
                    .clip(CircleShape)
                    .background(
                        Brush.verticalGradient(
                            if (dark) {
                                listOf(
                                    Color(0xFF8AE0BC),
                                    Color(0xFF6CD1AB)
                                )
                            } else {
                                listOf(
                                    Color(0xFF0C7659),
                                    Color(0xFF075840)
                                )
                            }
                        )
                    ),
                contentAlignment = Alignment.Center
            ) {
                // The plus icon carries the footer-icon-MANUAL test tag, because the create column
                // skips drawing its own icon.
                Icon(
                    Icons.Outlined.Add,
                    null,
                    Modifier
                        .size(28.dp)
                        .testTag("footer-icon-MANUAL"),
                    if (dark) Brand.Deep else Color.White
                )
            }
        }
    }
}

/**
 * Draws an error-coloured pill showing a count. The count is capped so that 100 or more reads
 * "99+", while 99 reads "99". Zero and negative counts are printed as given.
 */
@Composable
fun OrderCountBadge(count: Int) {
    Surface(
        shape = RoundedCornerShape(12.dp),
        color = MaterialTheme.colorScheme.error,
        contentColor = MaterialTheme.colorScheme.onError,
        tonalElevation = 0.dp, shadowElevation = 0.dp
    ) {
        Text(
            if (count > 99) "99+" else "$count",
            Modifier.padding(horizontal = 5.dp, vertical = 2.dp),
            fontSize = 11.sp,
            lineHeight = 14.sp,
        )
    }
}
