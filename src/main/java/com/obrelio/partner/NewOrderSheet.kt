/*
 * Shows a dialog for starting a new order, with a grid of table tiles and two table-free order
 * types below it. Tables come from PartnerState and are filtered and sorted by configuredTables.
 * The grid's column count follows the dialog's inner width and the font scale. Every tap goes to
 * PartnerModel: an occupied table opens its running order, while a free table or a type tile
 * starts a manual order. While the "order-tables" action is pending, a skeleton is shown and every
 * tile is disabled.
 */
package com.obrelio.partner

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material.icons.outlined.Restaurant
import androidx.compose.material.icons.outlined.ShoppingBag
import androidx.compose.material.icons.outlined.TableRestaurant
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.obrelio.partner.resources.Res
import com.obrelio.partner.resources.ui_choose_a_table_or_order_type_e88d4f
import com.obrelio.partner.resources.ui_create_order_11ebd4
import com.obrelio.partner.resources.ui_no_configured_tables_06c9f5
import com.obrelio.partner.resources.ui_takeaway_and_dine_in_without_a_table_are_a_6691cc

import kotlinx.serialization.json.JsonObject

import org.jetbrains.compose.resources.stringResource

/**
 * Drops a table when it has an "active" key whose flag is false, or when its "mode" (default
 * "table") is anything other than "table". A table with no "active" key is kept. Tables sort by
 * the first run of digits in the label, then by the full label. For example "T10", "Bar", "T2"
 * become "T2" (2), "T10" (10), "Bar". "Bar" has no digits, so it gets Long.MAX_VALUE and goes
 * last. Digit runs too long for a Long also go last.
 */
internal fun configuredTables(tables: List<JsonObject>): List<JsonObject> =
    tables
        .filter { table ->
            !(table.containsKey("active") && !table.flag("active") || table.text("mode", "table") != "table")
        }.sortedWith(
            compareBy<JsonObject> { table ->
                Regex("[0-9]+").find(table.text("label"))?.value?.toLongOrNull() ?: Long.MAX_VALUE
            }.thenBy { it.text("label") },
        )

@Composable
fun NewOrderSheet(
    s: PartnerState,
    m: PartnerModel,
) {
    // Same pending-action key that disables every tile further down.
    val loading = "order-tables" in s.pendingActions
    val tables = configuredTables(s.tables)
    // A dismiss request (back press or tap outside) calls the same model method as the close
    // button.
    Dialog(
        onDismissRequest = m::dismissNewOrder,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        // Platform default width is off, so the sheet takes 94% of the window width, capped at
        // 460dp.
        Surface(
            modifier =
                Modifier
                    .widthIn(max = 460.dp)
                    .fillMaxWidth(.94f),
            shape = RoundedCornerShape(AppSpace.Sheet),
            color = MaterialTheme.colorScheme.surface,
        ) {
            BoxWithConstraints(Modifier.padding(16.dp)) {
                val columns =
                    when {
                        // Font scale is checked first, so large text gets 2 columns at any width.
                        // The width thresholds apply to the space inside the 16dp padding.
                        LocalDensity.current.fontScale >= 1.6f -> 2
                        maxWidth >= 400.dp -> 5
                        maxWidth >= 300.dp -> 4
                        else -> 3
                    }
                // Subtracts the 8dp gaps that the row's spacedBy adds between tiles. Example: a
                // 460dp sheet leaves 428dp inside, so 5 columns of (428 − 32) / 5 = 79.2dp each.
                val tileWidth = (maxWidth - 8.dp * (columns - 1)) / columns
                // Everything below the constraints scrolls once the content grows past 580dp.
                Column(
                    Modifier
                        .fillMaxWidth()
                        .heightIn(max = 580.dp)
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    stringResource(Res.string.ui_create_order_11ebd4),
                    style = MaterialTheme.typography.titleLarge,
                    modifier = Modifier.weight(1f),
                )
                IconButton(onClick = m::dismissNewOrder) { Icon(Icons.Outlined.Close, null) }
            }
            Text(
                stringResource(Res.string.ui_choose_a_table_or_order_type_e88d4f),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
            // Only one of the skeleton and the empty state shows. The grid below still runs, so
            // tables already in state stay visible while loading, but disabled.
            if (loading) {
                Skeleton(2)
            } else if (tables.isEmpty()) {
                EmptyState(
                    stringResource(Res.string.ui_no_configured_tables_06c9f5),
                    stringResource(Res.string.ui_takeaway_and_dine_in_without_a_table_are_a_6691cc),
                )
            }
            // The last row may hold fewer tiles than columns. Tiles keep the fixed tileWidth, so
            // they line up with the rows above instead of stretching.
            tables.chunked(columns).forEach { rowTables ->
                Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    rowTables.forEach { table ->
                        val occupied = table.number("runningOrderId") > 0L
                        TableTile(
                            tableTitle(table.text("label")),
                            localizedTableCaption(table.text("label")),
                            occupied,
                            Modifier.width(tileWidth),
                            !loading,
                        ) {
                            // An occupied table passes its whole object to tableOrder. A free
                            // table starts a manual order with only its id.
                            if (occupied) m.tableOrder(table) else m.beginManual(table.number("id"))
                        }
                    }
                }
            }
            HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // Takeaway and dine-in start a manual order with table id 0 plus an order-type
                // string. These tiles share the loading flag with the table tiles.
                OrderTypeTile(
                    operationalLabel("Takeaway"),
                    operationalLabel("Pack to go"),
                    Icons.Outlined.ShoppingBag,
                    Modifier.weight(1f),
                    !loading,
                ) { m.beginManual(0L, "takeaway") }
                OrderTypeTile(
                    operationalLabel("Dine-in"),
                    operationalLabel("No table"),
                    Icons.Outlined.Restaurant,
                    Modifier.weight(1f),
                    !loading,
                ) { m.beginManual(0L, "dine_in") }
            }
            // Any error from state appears at the end of the scrolling column, after the tiles.
            s.error?.let { Banner(it, true) }
                }
            }
        }
    }
}

@Composable
fun TableTile(
    title: String,
    subtitle: String,
    occupied: Boolean,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    known: Boolean = true,
    detail: String? = null,
    onClick: () -> Unit,
) {
    // "Not known" wins over occupied, so an unknown table is styled as "new" whatever its occupied
    // value. The status string picks this tile's colours from StatusPalette.
    val status = if (!known) "new" else if (occupied) "occupied" else "free"
    val colors = StatusPalette.forStatus(status)
    OutlinedButton(
        onClick = onClick,
        modifier = modifier.heightIn(min = 100.dp),
        enabled = enabled,
        shape = RoundedCornerShape(AppSpace.Card),
        colors =
            ButtonDefaults.outlinedButtonColors(
                containerColor = colors.container,
                contentColor = colors.content,
            ),
        border = BorderStroke(1.dp, colors.content.copy(alpha = .25f)),
        contentPadding = PaddingValues(8.dp),
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(4.dp)) {
            // The icon follows occupied alone, so an unknown but occupied table still shows the
            // lock.
            Icon(
                imageVector = if (occupied) Icons.Outlined.Lock else Icons.Outlined.TableRestaurant,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
            )
            Text(title, style = MaterialTheme.typography.titleMedium)
            Text(subtitle, style = MaterialTheme.typography.labelSmall)
            // The status label follows the same precedence as the status string above.
            Text(operationalLabel(if (!known) "Not loaded" else if (occupied) "Occupied" else "Free"), style = MaterialTheme.typography.labelMedium)
            // The extra detail line is drawn only when the caller passes one. This dialog never
            // does.
            detail?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
        }
    }
}

@Composable
private fun OrderTypeTile(
    title: String,
    subtitle: String,
    icon: ImageVector,
    modifier: Modifier,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    // Keeps the default outlined colours and border, unlike TableTile. It shares the 100dp minimum
    // height, so these tiles match the table tiles' size.
    OutlinedButton(onClick, modifier.heightIn(min = 100.dp), enabled = enabled, shape = RoundedCornerShape(AppSpace.Card)) {
        Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Icon(imageVector = icon, contentDescription = null)
            Text(title, style = MaterialTheme.typography.titleMedium)
            Text(
                subtitle,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}
