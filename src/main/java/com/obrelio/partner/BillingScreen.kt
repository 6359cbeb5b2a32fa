/*
 * Renders the billing tab of the partner app from the PartnerState snapshot `s`, sending user
 * actions to PartnerModel `m`. Without billing permission it shows only a banner. Otherwise it
 * shows a lazy list of active pending bills, a load-more button, an optional table-transfer sheet
 * and an optional bill-preview dialog. The transfer target and an overflow value are held in
 * remembered state objects that every BillCard shares, so any card can set them.
 */
package com.obrelio.partner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.obrelio.partner.resources.Res
import com.obrelio.partner.resources.fmt_kitchen_note
import com.obrelio.partner.resources.fmt_order_number
import com.obrelio.partner.resources.fmt_outstanding
import com.obrelio.partner.resources.fmt_received
import com.obrelio.partner.resources.ui_all_loaded_active_bills_are_paid_or_there_90cc16
import com.obrelio.partner.resources.ui_load_more_bills_3f4479
import com.obrelio.partner.resources.ui_no_pending_active_bills_080a60
import com.obrelio.partner.resources.ui_payment_collection_access_is_required_d4c3ae

import kotlinx.serialization.json.JsonObject

import org.jetbrains.compose.resources.stringResource

@Composable
fun BillingScreen(s: PartnerState, m: PartnerModel) {
    // `!= true` treats a null access the same as a denied one, and the early return means nothing
    // below is composed.
    if (s.access?.can("billing") != true) {
        Banner(
            stringResource(Res.string.ui_payment_collection_access_is_required_d4c3ae), true
        ); return
    }
    // The state object itself is passed to each card rather than only the delegated value, so any
    // card can set the bill whose transfer sheet opens; null means no sheet is shown.
    val transferState = remember { mutableStateOf<JsonObject?>(null) }
    var transfer by transferState
    // One holder, starting at null, is shared by every BillCard, so all cards read and write the
    // same value.
    val overflowState = remember { mutableStateOf<Long?>(null) }
    // A completed transfer closes the sheet once its result message arrives.
    LaunchedEffect(s.message) { if (s.message?.startsWith("Table transferred") == true) transfer = null }
    // Recomputed from `s` on each recomposition; the preview dialog below also uses this list to
    // find payment figures.
    val bills = activePendingBills(s)
    LazyColumn(
        contentPadding = PaddingValues(start = 16.dp, top = 12.dp, end = 16.dp, bottom = LocalWorkspaceBottomPadding.current),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        item {
            Text(operationalLabel("Pending bills"), style = MaterialTheme.typography.titleMedium)
        }
        // The header item always shows. An empty list shows a skeleton while `s.busy` is set and
        // the empty-state text otherwise.
        if (bills.isEmpty()) item { if (s.busy) Skeleton() else EmptyState(stringResource(Res.string.ui_no_pending_active_bills_080a60), stringResource(Res.string.ui_all_loaded_active_bills_are_paid_or_there_90cc16)) }
        // Keying by orderId keeps each card's identity across reloads and appends; LazyColumn
        // requires these keys to be unique.
        items(bills, key = { it.number("orderId") }) { bill ->
            BillCard(bill, s, overflowState, m, transferState)
        }
        // The button appears only while the content's hasMore flag is set, and shows as busy while
        // "billing-more" is a pending action.
        if (s.content.flag("hasMore")) item {
            AppButton(stringResource(Res.string.ui_load_more_bills_3f4479), busy = "billing-more" in s.pendingActions, modifier = Modifier.fillMaxWidth(), onClick = m::loadMoreBills)
        }
    }
    // Dismissal is ignored while that bill's transfer is in flight, for example "transfer-42" for
    // order 42, so the sheet cannot close mid-request.
    transfer?.let { bill ->
        TableTransferSheet(bill, s, onDismiss = {
            if ("transfer-${bill.number("orderId")}" !in s.pendingActions) transfer = null
        }) { target, reason -> m.transferTable(bill, target, reason) }
    }
    s.billPreview?.let { order ->
        ConfirmationDialog(
            stringResource(Res.string.fmt_order_number, order.number),
            m::dismissBillPreview, {}, confirmLabel = operationalLabel("Close"), dangerous = true
        ) {
            Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.Top) {
                // A non-blank table name becomes the caption; otherwise the order type is shown.
                Text(if (order.table.isNotBlank()) localizedTableCaption(order.table) else localizedOrderType(order), style = MaterialTheme.typography.titleMedium)
                StatusChip(order.status)
            }
            if (order.customer.isNotBlank()) Text(order.customer, style = MaterialTheme.typography.bodyMedium)
            // The phone number also requires finance permission on top of billing.
            if (s.access?.can("finance") == true && order.customerPhone.isNotBlank()) {
                Text(order.customerPhone, style = MaterialTheme.typography.bodySmall)
            }
            order.items.forEach {
                Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    // Each item line reads like "2 × Naan", followed by its options and any
                    // instruction.
                    Text("${it.quantity} × ${it.name}", style = MaterialTheme.typography.bodyMedium)
                    it.options.forEach {
                        Text(
                            it, style = MaterialTheme.typography.bodySmall
                        )
                    }
                    if (it.instruction.isNotBlank()) {
                        Text(
                            it.instruction,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                }
            }
            if (order.note.isNotBlank()) Text(
                stringResource(Res.string.fmt_kitchen_note, order.note),
                style = MaterialTheme.typography.bodySmall
            )

            // Payment figures come from the matching pending-bill record.
            val bill = bills.firstOrNull { it.number("orderId") == order.id }
            // If the previewed order is not among the loaded pending bills, the payment section is
            // left out.
            if (bill != null) {
                HorizontalDivider()
                // If outstandingPaise gives null, the "Unavailable" label is shown in place of an
                // amount.
                Text(
                    stringResource(Res.string.fmt_outstanding,
                        outstandingPaise(bill)?.let(::money) ?: operationalLabel("Unavailable")),
                    style = MaterialTheme.typography.titleMedium
                )
                // The received line appears only when a receivedPaise value is recorded.
                bill.recordedLong("receivedPaise")?.let {
                    Text(
                        stringResource(Res.string.fmt_received, money(it)),
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
        }
    }
}
