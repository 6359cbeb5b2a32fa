package com.obrelio.partner

import androidx.compose.foundation.clickable
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Card
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.obrelio.partner.resources.Res
import com.obrelio.partner.resources.ui_filter_live_orders_4bd13a
import com.obrelio.partner.resources.ui_late_orders_only_5b0831
import com.obrelio.partner.resources.ui_order_source_e52af3
import com.obrelio.partner.resources.ui_order_status_5e1495
import com.obrelio.partner.resources.ui_orders_past_their_server_deadline_b10b4c
import com.obrelio.partner.resources.ui_show_orders_ec5611
import org.jetbrains.compose.resources.stringResource

@OptIn(ExperimentalMaterial3Api::class)
@Composable fun Home(s: PartnerState, m: PartnerModel, epoch: Long, onReject: (Order) -> Unit) {
    val listState = rememberLazyListState()
    // Throws if access is null, so Home must only be shown after access is set.
    val a = s.access!!
    // && binds tighter than ||, so the delivery view shows when toggled on or when the user has
    // delivery but not orders.
    val deliveryView = s.homeDelivery || !a.can("orders") && a.can("delivery")
    val visibleOrders = visibleHomeOrders(s, epoch)
    // The dashboard switch card appears only for staff holding both permissions.
    val canDelivery = a.role == PartnerRole.STAFF && a.can("delivery") && a.can("orders")
    val summary = activePaymentSummary(s)
    // Number of list items shown above the first order row.
    val prefixCount = (if (canDelivery) 1 else 0) + (if (a.can("finance")) 1 else 0) + (if (summary != null) 1 else 0) + 3
    val motion = LocalAppMotion.current
    var filtersOpen by remember { mutableStateOf(false) }
    val revenueSource = remember { MutableInteractionSource() }
    // Reruns when the highlight id or the order id list changes. A highlighted order hidden by the
    // filters gives -1 and causes no scroll. Example: delivery and finance cards with no summary
    // gives prefixCount 5, so visible index 2 scrolls to item 7.
    LaunchedEffect(s.highlightOrderId, s.orders.map { it.id }) {
        s.highlightOrderId
            ?.let { id -> visibleOrders.indexOfFirst { it.id == id } }
            ?.takeIf { it >= 0 }
            ?.let { index ->
                val target = prefixCount + index
                if (motion) listState.animateScrollToItem(target) else listState.scrollToItem(target)
            }
    }
    PullToRefreshBox(isRefreshing = "refresh" in s.pendingActions, onRefresh = m::refreshNow, modifier = Modifier.fillMaxSize()) { LazyColumn(Modifier.fillMaxSize(), state = listState, contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        if (canDelivery) item { Card(Modifier.fillMaxWidth().clickable { m.homeDelivery(!deliveryView) }) { Column(Modifier.padding(20.dp)) { Text(if (deliveryView) "Orders dashboard >" else "Delivery dashboard >", fontWeight = FontWeight.Bold); Text("Track active riders and drop-offs", style = MaterialTheme.typography.bodySmall) } } }
        if (a.can("finance")) item { DashboardCards(s) }
        summary?.let { source -> item {
            ElevatedCard(onClick = { m.homeDelivery(false) }) { Row(Modifier.fillMaxWidth().padding(14.dp), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) { Text("Active payments", fontWeight = FontWeight.Bold); Text(paymentAlertText(source)) } } } }
        item { Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) { Text("Live orders", fontWeight = FontWeight.Bold); TextButton(onClick = { filtersOpen = true }) { Text("Filters") } } }
        // Sums locked orders from the full list, not visibleOrders, so the filters never change
        // this figure.
        item { Text("Revenue ${money(s.orders.filter { i -> i.locked }.sumOf { i -> i.grandTotal })}", modifier = Modifier.hoverable(revenueSource)) }
        // This item is emitted even when orders exist, so it always counts as one of the three
        // fixed rows in prefixCount. Wrapping it in the if would shift every highlight scroll by
        // one.
        item { if (visibleOrders.isEmpty()) HomeEmptyState(s, m) }
        // Keying by id lets animateItem track rows across updates. Order ids must be unique, since
        // LazyColumn rejects duplicate keys.
        items(visibleOrders, key = { it.id }) { o -> Box(if (motion) Modifier.animateItem() else Modifier) { OrderCard(o, s, m, epoch, onReject) } }
    } }
    if (filtersOpen) SheetScaffold(stringResource(Res.string.ui_filter_live_orders_4bd13a), { filtersOpen = false }) {
        Text(stringResource(Res.string.ui_order_status_5e1495), style = MaterialTheme.typography.titleSmall)
        OperationalFilters(
            listOf("All", "New", "Preparing", "Ready"),
            s.homeStatus,
            { m.homeStatus(it) },
        )
        Text(stringResource(Res.string.ui_order_source_e52af3), style = MaterialTheme.typography.titleSmall)
        OperationalFilters(
            listOf("All", "Table QR", "Manual"),
            s.homeSource,
            m::homeSource,
        )
        SettingToggle(
            stringResource(Res.string.ui_late_orders_only_5b0831),
            stringResource(Res.string.ui_orders_past_their_server_deadline_b10b4c),
            s.homeLate,
            m::homeLate,
        )
        TextButton(
            onClick = m::clearHomeFilters,
        ) { Text("Reset") }
        // Filter changes apply as they are made, so this only closes the sheet.
        AppButton(stringResource(Res.string.ui_show_orders_ec5611), onClick = { filtersOpen = false }, modifier = Modifier.fillMaxWidth())
    }
}
