/*
 * Shows a partner's tables as a grid of tappable cards, with All, Occupied and Available counts
 * and filters, an optional billing shortcut and a refresh button. A table is occupied when its
 * JSON has a positive runningOrderId or an order in PartnerState points at it with status new,
 * accepted, preparing or ready. TablesScreen filters on that test and splits the visible tables
 * into rows. TablesRow repeats the test for each card and chooses which PartnerModel action a tap
 * starts.
 */
package com.obrelio.partner

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.Surface
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

import com.obrelio.partner.resources.Res
import com.obrelio.partner.resources.ui_no_tables_to_show_39b80a
import com.obrelio.partner.resources.ui_pending_payments_and_active_table_orders_d4a4be
import com.obrelio.partner.resources.ui_table_bills_0570a6
import com.obrelio.partner.resources.ui_view_bills_all_unpaid_tables_3db357

import kotlinx.serialization.json.JsonObject

import org.jetbrains.compose.resources.stringResource

@Composable
fun TablesScreen(s: PartnerState, m: PartnerModel) {
    val tables = configuredTables(s.tables)
    var filter by remember { mutableStateOf("All") }
    // Returns the first open order in local state whose tableId equals this table's id, or null if
    // none does.
    fun running(t: JsonObject) = s.orders.firstOrNull {
        it.tableId != null && it.tableId == number(t, "id") && it.status in setOf("new", "accepted", "preparing", "ready")
    }
    fun occupied(t: JsonObject) = number(t, "runningOrderId") > 0L || running(t) != null
    // A table counts as reported only if its JSON has a runningOrderId key or an open order
    // matches it. Tables with neither appear under All but under neither Occupied nor Available,
    // so the All count can exceed the other two combined.
    fun reported(t: JsonObject) = t.containsKey("runningOrderId") || running(t) != null
    val occupiedCount = tables.count(::occupied)
    val availableCount = tables.count { reported(it) && !occupied(it) }
    val visible = tables.filter { t ->
        filter == "All" || (filter == "Occupied" && occupied(t)) || (filter == "Available" && reported(t) && !occupied(t))
    }
    // At font scale 1.5 or more, rows hold two cards instead of three. For example, 7 tables give
    // rows of 3, 3 and 1, or of 2, 2, 2 and 1 at large scale.
    val large = LocalDensity.current.fontScale >= 1.5f
    val columns = if (large) 2 else 3
    LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        item { Text(operationalLabel("Tables"), style = MaterialTheme.typography.titleLarge) }
        item {
            OperationalCountFilters(
                counts = listOf("All" to tables.size, "Occupied" to occupiedCount, "Available" to availableCount),
                selected = filter,
                onSelected = { filter = it },
            )
        }
        // A skeleton shows while busy. Otherwise the hint asks for a refresh when no tables exist,
        // or for another filter when the filter hid them all.
        if (visible.isEmpty()) item {
            if (s.busy) Skeleton() else EmptyState(stringResource(Res.string.ui_no_tables_to_show_39b80a), operationalLabel(if (tables.isEmpty()) "Refresh to load your configured tables." else "Choose another table filter."))
        }
        items(
            visible.chunked(columns),
            key = { row -> number(row.first(), "id") }
        ) { rowTables ->
            TablesRow(rowTables, columns, s, m)
        }
        // A null access hides the billing card, as does access without billing.
        if (s.access?.can("billing") == true) item {
            WorkspaceCard {
                Text(stringResource(Res.string.ui_table_bills_0570a6), style = MaterialTheme.typography.titleMedium)
                Text(stringResource(Res.string.ui_pending_payments_and_active_table_orders_d4a4be), style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
                AppButton(stringResource(Res.string.ui_view_bills_all_unpaid_tables_3db357), modifier = Modifier.fillMaxWidth(), onClick = remember(m) { { m.go(Screen.BILLING) } })
            }
        }
        item { TextButton(onClick = remember(m) { m::refreshNow }) { Text(operationalLabel("Refresh")) } }
    }
}

/** One row of table cards; short rows are padded so every card keeps the same width. */
@Composable
private fun TablesRow(tables: List<JsonObject>, columns: Int, s: PartnerState, m: PartnerModel) = Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
    // Uses the same open statuses as running in TablesScreen, so card colour, label and counts
    // agree.
    tables.forEach { t ->
        val localOrder = s.orders.firstOrNull { it.tableId == number(t, "id") && it.status in setOf("new", "accepted", "preparing", "ready") }
        val occupied = number(t, "runningOrderId") > 0L || localOrder != null
        Surface(
            { if (number(t, "runningOrderId") > 0L) m.tableOrder(t) else if (localOrder != null) m.details(localOrder) else m.beginManual(number(t, "id")) },
            Modifier.weight(1f).heightIn(min = 72.dp),
            enabled = s.access?.can("manual") == true,
            shape = RoundedCornerShape(AppSpace.Card),
            color = StatusPalette.forStatus(if (occupied) "occupied" else "free").container,
        ) {
            Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(localizedTableCaption(text(t, "label")), style = MaterialTheme.typography.titleSmall)
                Text(operationalLabel(if (occupied) "Occupied" else "Available"), style = MaterialTheme.typography.bodySmall)
            }
        }
    }
    // Weighted spacers fill a short row. A last row of one card with three columns gets two
    // spacers, so the card keeps a third of the width.
    repeat(columns - tables.size) { Spacer(Modifier.weight(1f)) }
}
