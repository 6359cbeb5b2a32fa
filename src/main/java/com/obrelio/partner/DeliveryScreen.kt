/*
 * Lists direct-delivery orders, either active runs or one history range, a server page at a time.
 * Filters, range chips and pager buttons all call PartnerModel.deliveryFilter with history, range
 * and page, and the server reply in PartnerState.content supplies "orders", "riders" and
 * "hasMore". Each order row offers only the operations the server lists for it. Assigning a rider
 * goes through a rider submenu, and decline or cancel go through a reason dialog before
 * PartnerModel is called. Home reuses the same row, reading riders from its own staff delivery
 * data.
 */
package com.obrelio.partner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.MoreHoriz
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.obrelio.partner.resources.Res
import com.obrelio.partner.resources.ui_assigned_delivery_work_will_appear_here_8c50f0
import com.obrelio.partner.resources.ui_no_delivery_orders_bf1c8e
import com.obrelio.partner.resources.ui_active_runs_and_rider_assignments_467434
import com.obrelio.partner.resources.ui_direct_delivery_691be3
import com.obrelio.partner.resources.ui_next_1ff57a
import com.obrelio.partner.resources.ui_previous_a57b08
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import org.jetbrains.compose.resources.stringResource

/** Direct delivery: active runs or the history of a range, a page at a time. */
@Composable
internal fun DeliveryScreen(s: PartnerState, m: PartnerModel) {
    val orders = rows(s.content, "orders")
    // Pairs of server range key and chip label; a chip click maps its label back to the key.
    val ranges = listOf("today" to "Today", "yesterday" to "Yesterday", "7d" to "7 days", "30d" to "30 days")
    LazyColumn(Modifier.fillMaxSize(), contentPadding = workspacePadding(), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        item(content = DeliveryScreenSlots.deliveryIntro)
        // Choosing "Active" calls deliveryFilter(false), and choosing "History" calls it with
        // true.
        item { OperationalFilters(listOf("Active", "History"), if (s.deliveryHistory) "History" else "Active", { m.deliveryFilter(it == "History") }) }
        if (s.deliveryHistory) item {
            // Shown only in history; selecting a range keeps history on.
            OperationalFilters(ranges.map { it.second }, ranges.firstOrNull { it.first == s.deliveryRange }?.second ?: "", { label -> m.deliveryFilter(true, ranges.first { it.second == label }.first) })
        }
        s.error?.let { item { Banner(it, true) } }
        if (orders.isEmpty()) item {
            // While loading, a skeleton replaces the empty message so the message does not flash
            // before the reply arrives.
            if (s.busy) Skeleton() else EmptyState(stringResource(Res.string.ui_no_delivery_orders_bf1c8e), stringResource(Res.string.ui_assigned_delivery_work_will_appear_here_8c50f0))
        }
        // Keying rows by order id keeps each row's remembered menu and dialog state with its order
        // as the list changes.
        items(orders, key = { "delivery-" + number(it, "order_id") }) { DeliveryRow(it, s, m) }
        // The pager appears when past page 1 or when more exist. On page 1 with no "hasMore" it is
        // hidden; on page 3 without "hasMore", Previous is enabled and Next is disabled.
        if (s.deliveryPage > 1 || flag(s.content, "hasMore")) item {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Paging keeps the current history flag and range, and only the page changes.
                OutlinedButton({ m.deliveryFilter(s.deliveryHistory, s.deliveryRange, s.deliveryPage - 1) }, enabled = s.deliveryPage > 1, content = DeliveryScreenSlots.previousButtonText)
                OutlinedButton({ m.deliveryFilter(s.deliveryHistory, s.deliveryRange, s.deliveryPage + 1) }, enabled = flag(s.content, "hasMore"), content = DeliveryScreenSlots.nextButtonText)
            }
        }
    }
}

/** A staff member's delivery run on Home; the same row as on the delivery screen. */
@Composable
internal fun StaffDeliveryRow(row: JsonObject, s: PartnerState, m: PartnerModel) = DeliveryRow(row, s, m)

// One delivery order: number, customer, status and the operations the server allows in its menu;
// decline and cancel ask for a reason, and "assign" lists the riders the server offers.
@Composable
private fun DeliveryRow(row: JsonObject, s: PartnerState, m: PartnerModel) = WorkspaceCard {
    // `menu` shows the dropdown, `picking` switches it from operations to riders, and `asking`
    // holds the operation waiting for a reason.
    var menu by remember { mutableStateOf(false) }
    var picking by remember { mutableStateOf(false) }
    var asking by remember { mutableStateOf<String?>(null) }
    val id = number(row, "order_id")
    // The "assign" label reads "Change rider" when rider_id is above 0.
    val labels = mapOf("accept" to "Accept", "preparing" to "Start preparing", "ready" to "Mark ready", "hold" to "Hold", "decline" to "Decline order",
        "cancel" to "Cancel order", "assign" to if (number(row, "rider_id") > 0) "Change rider" else "Assign rider")
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Falls back to the numeric id when the order has no number.
        Text("#" + text(row, "order_number", id.toString()), style = MaterialTheme.typography.titleSmall)
        Text(text(row, "customer_name"), Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
        StatusChip(text(row, "status"), localizedOrderStatus(text(row, "status")))
        Box {
            // Disabled while an action for this order is pending or actions are unavailable.
            // Opening resets `picking`, so the menu always starts with operations.
            IconButton({ menu = true; picking = false }, Modifier.testTag("delivery-actions-$id"), enabled = "delivery-$id" !in s.pendingActions && s.actionsAvailable(), content = DeliveryScreenSlots.moreActionsIcon)
            DropdownMenu(menu, { menu = false }) {
                // On the delivery screen riders come from the screen content; elsewhere, such as
                // Home, they come from staffDelivery.
                if (picking) rows(if (s.screen == Screen.DELIVERY) s.content else s.staffDelivery, "riders").forEach { rider ->
                    DropdownMenuItem({ Text(text(rider, "name")) }, { menu = false; m.assignRider(id, number(rider, "id")) })
                } else (row["operations"] as? JsonArray).orEmpty().mapNotNull { (it as? JsonPrimitive)?.contentOrNull }.forEach { op ->
                    DropdownMenuItem({ Text(operationalLabel(labels[op] ?: op)) }, {
                        // "assign" keeps the menu open and swaps it to the rider list; decline and
                        // cancel close it and open the reason dialog; anything else is sent at
                        // once with an empty reason.
                        when (op) {
                            "assign" -> picking = true
                            "decline", "cancel" -> { menu = false; asking = op }
                            else -> { menu = false; m.deliveryAction(row, op, "", s.manualPrepMinutes) }
                        }
                    })
                }
            }
        }
    }
    // The rider line appears only when a rider name is set.
    text(row, "rider_name").takeIf { it.isNotBlank() }?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
    // Errors are kept per order under the same "delivery-<id>" key used for the pending check.
    s.actionErrors["delivery-$id"]?.let { Banner(it, true) }
    // remember(op) clears the typed reason whenever the operation changes.
    asking?.let { op ->
        var reason by remember(op) { mutableStateOf("") }
        DialogScaffold(operationalLabel(if (op == "decline") "Decline this order?" else "Cancel this order?"), { asking = null }, confirm = {
            TextButton({ asking = null; m.deliveryAction(row, op, reason, s.manualPrepMinutes) }, enabled = reason.trim().length >= 3) { Text(operationalLabel(labels.getValue(op))) }
        }) { FormField(reason, { reason = it.take(300) }, operationalLabel("Reason"), singleLine = true) }
    }
}

/**
 * Shared lambda instances for the delivery screen. Each value is built once with the object and
 * reused wherever it is passed.
 */
@Suppress("unused")
object DeliveryScreenSlots {
    /**
     * Used as the first lazy item on the delivery screen.
     */
    val deliveryIntro: @Composable LazyItemScope.() -> Unit = {
        PageIntro(
            title = stringResource(Res.string.ui_direct_delivery_691be3),
            body = stringResource(Res.string.ui_active_runs_and_rider_assignments_467434),
        )
    }

    /**
     * The previous and next labels are separate values, so each button slot can take its own
     * without building a lambda.
     */
    val previousButtonText: @Composable RowScope.() -> Unit = {
        Text(stringResource(Res.string.ui_previous_a57b08))
    }

    val nextButtonText: @Composable RowScope.() -> Unit = {
        Text(stringResource(Res.string.ui_next_1ff57a))
    }
    /**
     * This has no receiver, so it fits any plain composable slot. Its content description goes
     * through operationalLabel rather than stringResource.
     */
    val moreActionsIcon: @Composable () -> Unit = {
        Icon(Icons.Outlined.MoreHoriz, contentDescription = operationalLabel("More delivery actions"))
    }

}
