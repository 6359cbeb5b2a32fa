/*
 * Renders one pending bill in the billing list, plus the sheet for moving that bill's order to
 * another table. BillCard reads the order id, outstanding amount and received amount from the
 * bill's JSON and passes them to BillRow. BillRow shows the caption, the balance, any partial
 * payment, Details and Collect buttons, and an overflow menu. The overflow state holds the id of
 * the row whose menu is open, so passing one state to several rows keeps at most one menu open.
 * The transfer state receives the bill to move, and button states and error banners are keyed by
 * strings such as "collection-<id>" in the PartnerState maps.
 */
package com.obrelio.partner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import com.obrelio.partner.resources.Res
import com.obrelio.partner.resources.fmt_partly_paid

import kotlinx.serialization.json.JsonObject
import com.obrelio.partner.resources.fmt_more_actions
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.getValue
import androidx.compose.material.icons.outlined.MoreVert
import androidx.compose.material.icons.Icons
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon

import org.jetbrains.compose.resources.stringResource

@Composable
internal fun BillRow(
    bill: JsonObject,
    id: Long,
    due: Long?,
    received: Long?,
    model: PartnerModel,
    state: PartnerState,
    overflow: MutableState<Long?>,
    transfer: MutableState<JsonObject?>,
) {
    Column(
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(Modifier.weight(1f)) {
                Text(
                    text = if (text(bill, "table").isNotBlank()) {
                        localizedTableCaption(text(bill, "table"))
                    } else {
                        text(bill, "orderNumber")
                    },
                    style = MaterialTheme.typography.titleSmall
                )
                Text(
                    text(bill, "orderNumber"),
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
            // A null due shows a label rather than zero, and "tnum" keeps digits equal width so
            // amounts line up across rows.
            Text(
                due?.let(::money) ?: operationalLabel("Balance unavailable"),
                style = MaterialTheme.typography.titleMedium.copy(fontFeatureSettings = "tnum")
            )
            
            Box(contentAlignment = Alignment.TopStart) {
                IconButton(
                    onClick = { overflow.value = if (overflow.value == id) null else id },
                    modifier = Modifier.size(40.dp)
                ) {
                    OverflowIcon(bill)
                }
                DropdownMenu(
                    expanded = overflow.value == id,
                    onDismissRequest = { overflow.value = null }
                ) {
                    OverflowMenuContent(model, state, bill, received, transfer, overflow)
                }
            }
        }
        
        // A null or zero received amount shows nothing; for example, 5000 shows the partly-paid
        // line with money(5000).
        received?.takeIf { it > 0 }?.let {
            Text(
                stringResource(Res.string.fmt_partly_paid, money(it)),
                style = MaterialTheme.typography.bodySmall
            )
        }
        
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.CenterVertically) {
            OutlinedButton(
                onClick = { model.openBillDetails(bill) },
                enabled = "bill-details-$id" !in state.pendingActions,
                modifier = Modifier.heightIn(min = AppSpace.Button).testTag("pending-view-$id"),
                shape = RoundedCornerShape(8.dp),
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 6.dp)
            ) { Text(operationalLabel("Details")) }
            Spacer(Modifier.width(8.dp))
            Button(
                onClick = { model.collectBill(bill) },
                enabled = (due ?: 0) > 0 && state.actionsAvailable() && "collection-$id" !in state.pendingActions,
                modifier = Modifier.heightIn(min = AppSpace.Button).testTag("pending-collect-$id"),
                shape = RoundedCornerShape(8.dp),
                contentPadding = PaddingValues(horizontal = 18.dp, vertical = 6.dp)
            ) { Text(operationalLabel("Collect")) }
        }
        
        // Only the error stored under this row's details key is shown here.
        state.actionErrors["bill-details-$id"]?.let { Banner(it, true) }
    }
}

/** A pending bill in the billing list. */
@Composable
internal fun BillCard(bill: JsonObject, s: PartnerState, overflow: MutableState<Long?>, m: PartnerModel, transfer: MutableState<JsonObject?>) =
    WorkspaceCard(containerColor = SurfacePalette.order("paid")) {
        // The row id is the bill's orderId, so test tags and pending-action keys all use the order
        // id.
        BillRow(bill, bill.number("orderId"), bill.outstandingPaise(), bill.number("receivedPaise"), m, s, overflow, transfer)
    }

/**
 * The content description includes the order number, so each row's menu button can be told apart.
 */
@Composable
private fun OverflowIcon(bill: JsonObject) =
    Icon(Icons.Outlined.MoreVert, stringResource(Res.string.fmt_more_actions, text(bill, "orderNumber")), Modifier.size(18.dp))

// The bill's menu: moving a table order to another table.
@Composable
private fun OverflowMenuContent(
    model: PartnerModel,
    state: PartnerState,
    bill: JsonObject,
    received: Long?,
    transfer: MutableState<JsonObject?>,
    overflow: MutableState<Long?>,
) {
    // Enabled only when access exists and grants "tables" and the bill has a positive tableId; the
    // menu closes before transfer is set, leaving the caller to show the sheet.
    DropdownMenuItem(
        text = { Text(operationalLabel("Transfer table")) },
        enabled = state.access?.can("tables") == true && bill.number("tableId") > 0,
        onClick = { overflow.value = null; transfer.value = bill },
    )
    DropdownMenuItem(text = { Text(operationalLabel("Details")) }, onClick = { overflow.value = null; model.openBillDetails(bill) })
}

/** Moves a bill's order to another table, with the reason the server records. */
@Composable
internal fun TableTransferSheet(bill: JsonObject, s: PartnerState, onDismiss: () -> Unit, onTransfer: (Long, String) -> Unit) {
    // Target and reason are remembered only while the sheet stays composed, so reopening it starts
    // empty.
    var target by remember { mutableStateOf<Long?>(null) }
    var reason by remember { mutableStateOf("") }
    // Uses the same order-id key as the error banner below, so progress and failure refer to one
    // request.
    val busy = "transfer-${bill.number("orderId")}" in s.pendingActions
    // Lists only tables other than the bill's current one whose mode reads as "table".
    val tables = s.tables.filter { it.number("id") != bill.number("tableId") && text(it, "mode", "table") == "table" }
    TaskSheet(operationalLabel("Transfer table"), onDismiss, footer = {
        AppButton(operationalLabel("Transfer"), busy, target != null && reason.trim().length >= 3, Modifier.fillMaxWidth()) { target?.let { onTransfer(it, reason.trim()) } }
    }) {
        Text(localizedTableCaption(text(bill, "table")), style = MaterialTheme.typography.titleSmall)
        if (tables.isEmpty()) Text(operationalLabel("No other tables are available."))
        // A positive runningOrderId marks a table occupied, but it can still be selected; tapping
        // a row makes it the single target.
        tables.forEach { t -> SelectableRow(localizedTableCaption(text(t, "label")), if (t.number("runningOrderId") > 0) operationalLabel("Occupied") else operationalLabel("Available"), target == t.number("id"), operationalLabel("Selected")) { target = t.number("id") } }
        // Input beyond 160 characters is cut off as it is typed.
        FormField(reason, { reason = it.take(160) }, operationalLabel("Reason"), singleLine = true)
        s.actionErrors["transfer-${bill.number("orderId")}"]?.let { Banner(it, true) }
    }
}
