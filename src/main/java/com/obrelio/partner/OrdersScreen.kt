/*
 * Builds the order screens as composables that read a PartnerState snapshot and send every action
 * to PartnerModel. The list screens are LazyColumns that share workspacePadding and 10 dp spacing.
 * Rows and cards are keyed by order id, so items keep their state when the list changes. The epoch
 * passed in drives the age and countdown text; the popup is the exception and computes its own
 * from the device clock plus the server offset. Details appear either as page items through
 * orderDetailItems or inside a dialog that stacks the card, lines and timeline.
 */
package com.obrelio.partner

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.obrelio.partner.resources.Res
import com.obrelio.partner.resources.fmt_order_number
import kotlinx.serialization.json.JsonObject
import org.jetbrains.compose.resources.stringResource

// The order lists that have no screen of their own elsewhere: the Orders / History list, the
// kitchen queue and an order's details, in a page or as the popup over a list.

@Composable
internal fun OrdersScreen(s: PartnerState, m: PartnerModel, epoch: Long) {
    // rows is derived from s again on every recomposition.
    val rows = historyRows(s)
    // This is local UI state only. The Custom chip opens the range dialog, and the model learns
    // nothing until a range is confirmed.
    var choosingRange by remember { mutableStateOf(false) }
    LazyColumn(Modifier.fillMaxSize(), contentPadding = workspacePadding(), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        // Custom never reaches m.historyPreset; it only opens the dialog. The highlighted choice
        // is s.historyPreset, which stays as it was until m.history sets "Custom".
        item { OperationalFilters(listOf("Today", "Yesterday", "7 days", "Custom"), s.historyPreset) { if (it == "Custom") choosingRange = true else m.historyPreset(it) } }
        item { OperationalFilters(listOf("All", "Completed", "Rejected", "Paid", "Unpaid"), s.historyStatus, m::historyStatus) }
        // New rows that arrived while the list was being read wait here until they are shown.
        if (s.pendingHistory.isNotEmpty()) item { Banner(operationalLabel("New orders are ready to show."), action = "Show", onAction = m::applyHistoryUpdates) }
        // Retry calls m.historyPreset again with the current preset.
        s.error?.let { item { Banner(it, true, "Retry") { m.historyPreset(s.historyPreset) } } }
        // With no rows, a skeleton shows while busy and the empty state shows otherwise, so "No
        // orders" never appears during a load.
        if (rows.isEmpty()) item {
            if (s.busy) Skeleton() else EmptyState(operationalLabel("No orders"), operationalLabel("Orders in this date range appear here."))
        }
        // Rows are keyed by order id, so a row keeps its identity when new orders are inserted
        // above it.
        items(rows, key = { it.id }) { OrderSummaryRow(it, s, m, epoch) }
        if (s.historyCapped) item { Text(operationalLabel("Only the first orders of this range are listed."), style = MaterialTheme.typography.bodySmall) }
        if (s.historyHasMore) item {
            // The second argument is true while "history-more" is among the pending actions.
            AppButton(operationalLabel("Load more"), "history-more" in s.pendingActions, modifier = Modifier.fillMaxWidth(), onClick = m::moreHistory)
        }
    }
    // businessRange(s, 1).second is passed to the dialog alongside the current range. Dismissing
    // only hides the dialog. A confirmed range closes the dialog first, then asks the model for
    // that range with preset "Custom".
    if (choosingRange) CompactDateRangeDialog(s.historyFrom, s.historyTo, businessRange(s, 1).second, { choosingRange = false }) { from, to ->
        choosingRange = false; m.history(from, to, "Custom")
    }
}

/** Accepted, preparing and ready orders, oldest first, each with its next step. */
@Composable
internal fun KitchenScreen(s: PartnerState, m: PartnerModel, epoch: Long) {
    // The status filter is applied here, so new, served or any other statuses never reach the
    // kitchen. stableOrderList then sets the order.
    val queue = stableOrderList(s.orders.filter { it.status in setOf("accepted", "preparing", "ready") })
    LazyColumn(Modifier.fillMaxSize(), contentPadding = workspacePadding(), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        item { Text(localizedScreenLabel(Screen.KITCHEN), style = MaterialTheme.typography.titleLarge) }
        if (queue.isEmpty()) item { EmptyState(operationalLabel("Nothing to prepare"), operationalLabel("Accepted orders appear here until they are served.")) }
        // Each card gets m::requestReject as its reject action, as in both details views.
        items(queue, key = { it.id }) { OrderCard(it, s, m, epoch, m::requestReject) }
    }
}

/** The selected order in full: its card, its lines, the bill still open on it and its timeline. */
@Composable
internal fun DetailsScreen(s: PartnerState, m: PartnerModel, epoch: Long) {
    // With nothing selected, the page shows a prompt instead of an empty list.
    val order = s.selected
    LazyColumn(Modifier.fillMaxSize(), contentPadding = workspacePadding(), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        if (order == null) item { EmptyState(operationalLabel("No order selected"), operationalLabel("Choose an order from the list.")) }
        else orderDetailItems(order, s, m, epoch)
    }
}

/** The details of an order opened from a list, over that list. */
@Composable
fun OrderDetailsPopup(s: PartnerState, m: PartnerModel) {
    // Returns early without a dialog when no order is selected, so the popup disappears as soon as
    // the selection is cleared.
    val order = s.selected ?: return
    DialogScaffold(
        stringResource(Res.string.fmt_order_number, order.number),
        m::dismissOrderPopup,
        confirm = { TextButton(m::dismissOrderPopup) { Text(operationalLabel("Close")) } },
    ) {
        // Computes its own current time as the device epoch plus the server offset, while the
        // screens receive epoch from their caller.
        OrderCard(order, s, m, nowEpoch() + s.serverOffset, m::requestReject)
        OrderLines(order)
        OrderTimeline(s.orderEvents)
    }
}

/**
 * Adds each section as its own lazy item in a fixed order: card, lines, optional bill, then
 * timeline.
 */
private fun LazyListScope.orderDetailItems(order: Order, s: PartnerState, m: PartnerModel, epoch: Long) {
    item { OrderCard(order, s, m, epoch, m::requestReject) }
    item { OrderLines(order) }
    // The bill card is added only when a detail bill is loaded.
    s.detailBill?.let { bill ->
        item {
            WorkspaceCard {
                Text(bill.outstandingPaise()?.let(::money) ?: operationalLabel("Balance unavailable"), style = MaterialTheme.typography.titleMedium)
                // Collect is enabled only when the outstanding amount is positive and actions are
                // available. An unknown balance counts as 0, so it stays disabled. Progress is
                // tracked under "collection-" plus the order id.
                AppButton(operationalLabel("Collect"), "collection-${order.id}" in s.pendingActions, (bill.outstandingPaise() ?: 0) > 0 && s.actionsAvailable(), Modifier.fillMaxWidth()) { m.collectBill(bill) }
            }
        }
    }
    item { OrderTimeline(s.orderEvents) }
}

/** Every line of the order with its options and instruction. */
@Composable
private fun OrderLines(order: Order) = WorkspaceCard {
    // Each line shows its quantity and name, followed by its options and any non-blank instruction
    // in muted text.
    order.items.forEach { line ->
        Text("${line.quantity} × ${line.name}", style = MaterialTheme.typography.bodyMedium)
        line.options.forEach { Text(it, color = MutedText, style = MaterialTheme.typography.bodySmall) }
        if (line.instruction.isNotBlank()) Text(line.instruction, color = MutedText, style = MaterialTheme.typography.bodySmall)
    }
}

@Composable
private fun OrderTimeline(events: List<JsonObject>) = WorkspaceCard {
    Text(operationalLabel("Timeline"), style = MaterialTheme.typography.titleSmall)
    if (events.isEmpty()) Text(operationalLabel("No events recorded yet."), style = MaterialTheme.typography.bodySmall)
    events.forEach { e ->
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // The label falls back from status to event to type, so an event with only a type
            // shows that type as a localized status.
            Text(localizedOrderStatus(text(e, "status", text(e, "event", text(e, "type")))), Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
            // The time shows created_at, or at when that is missing, as the raw string with no
            // formatting.
            Text(text(e, "created_at", text(e, "at")), color = MutedText, style = MaterialTheme.typography.bodySmall)
        }
    }
}

/** One order in a list: number, table or type, status and total; a tap opens its details. */
@Composable
private fun OrderSummaryRow(o: Order, s: PartnerState, m: PartnerModel, epoch: Long) = WorkspaceCard(
    Modifier.fillMaxWidth().clickable { m.details(o) },
) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        Text("#${o.number}", style = MaterialTheme.typography.titleSmall)
        // A table caption is shown instead of the order type whenever the table is not blank.
        Text(if (o.table.isNotBlank()) localizedTableCaption(o.table) else localizedOrderType(o), Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
        StatusChip(o.status)
    }
    Row(Modifier.fillMaxWidth()) {
        // Items are joined with commas and clipped at two lines. The weight leaves the remaining
        // width for the total.
        Text(o.items.joinToString { "${it.quantity} × ${it.name}" }, Modifier.weight(1f), color = MutedText, style = MaterialTheme.typography.bodySmall, maxLines = 2)
        // An order with no total shows nothing here rather than zero.
        o.totalPaise?.let { Text(money(it), style = MaterialTheme.typography.labelLarge) }
    }
    // Age text appears only when orderAge returns a value for this epoch.
    orderAge(o, epoch)?.let { Text(it, color = MutedText, style = MaterialTheme.typography.bodySmall) }
}

/** Content padding of a workspace list: the page margin, and room for the footer at the end. */
@Composable
internal fun workspacePadding() = PaddingValues(start = AppSpace.Page, top = 8.dp, end = AppSpace.Page, bottom = LocalWorkspaceBottomPadding.current)
