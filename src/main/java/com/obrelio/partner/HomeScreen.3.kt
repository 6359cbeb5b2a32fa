package com.obrelio.partner

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ReceiptLong
import androidx.compose.material.icons.outlined.AccountBalanceWallet
import androidx.compose.material.icons.outlined.ChevronRight
import androidx.compose.material.icons.outlined.FilterList
import androidx.compose.material.icons.outlined.NotificationsActive
import androidx.compose.material.icons.outlined.Schedule
import androidx.compose.material.icons.outlined.SoupKitchen
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.obrelio.partner.resources.Res
import com.obrelio.partner.resources.fmt_pending_payments
import com.obrelio.partner.resources.fmt_today_filter
import com.obrelio.partner.resources.home_choose_status
import com.obrelio.partner.resources.home_clear_filters
import com.obrelio.partner.resources.home_new_count
import com.obrelio.partner.resources.home_no_orders_today
import com.obrelio.partner.resources.home_no_status_orders_today
import com.obrelio.partner.resources.ui_allow_notifications_for_new_order_alerts_8e6df2
import com.obrelio.partner.resources.ui_assigned_delivery_work_will_appear_here_8c50f0
import com.obrelio.partner.resources.ui_load_more_of_today_s_orders_cb5b61
import com.obrelio.partner.resources.ui_new_orders_appear_here_automatically_eb1d59
import com.obrelio.partner.resources.ui_no_delivery_orders_bf1c8e
import com.obrelio.partner.resources.ui_payments_pending_a419b2
import com.obrelio.partner.resources.ui_quick_actions_181040
import com.obrelio.partner.resources.ui_today_s_orders_73675f
import org.jetbrains.compose.resources.stringResource

/**
 * Builds the lazy list content of the home screen: the delivery mode switch,
 * the revenue card, pending payments, order metrics and filters, the order
 * rows, quick actions, the notification banner, and the staff delivery list.
 */
private fun LazyListScope.homeLazyContent(
    showDelivery: Boolean,
    a: Access,
    payments: PendingPaymentSummary?,
    deliveryView: Boolean,
    s: PartnerState,
    rows: List<Order>,
    m: PartnerModel,
    revenueTouch: MutableInteractionSource,
    epoch: Long,
    filters: MutableState<Boolean>,
    motion: Boolean,
    onReject: (Order) -> Unit,
) {
    if (showDelivery) item {
        val subMode = if (s.homeDelivery) "Delivery" else "Orders"
        // The mode is passed as a label. Only "Delivery" turns delivery mode on, and any other
        // label turns it off.
        val onDeliveryMode = remember(m) { { value: String -> m.homeDelivery(value == "Delivery") } }
        OperationalFilters(listOf("Orders", "Delivery"), subMode, onDeliveryMode)
    }
    if (a.can("finance")) item {
        val onOpenRevenue = remember(m) { homeRevenueOpen(m) }
        // The card is shown to anyone with "finance", but it only responds to taps with
        // "analytics" as well.
        val canViewRevenue = a.can("analytics")
        val revenueModifier = Modifier
            .fillMaxWidth()
            .scale(pressScale(revenueTouch))
            .testTag("home-revenue")
            .target("revenue", LocalTargets.current)
        // revenueTouch is both the Surface's interaction source and the input to pressScale, so
        // the card shrinks while it is pressed.
        Surface(
            onClick = onOpenRevenue,
            modifier = revenueModifier,
            enabled = canViewRevenue,
            shape = RoundedCornerShape(AppSpace.card),
            color = SurfacePalette.revenue(),
            shadowElevation = 1.dp,
            border = BorderStroke(1.dp, metricColors(MetricAccent.MINT).border),
            interactionSource = revenueTouch,
        ) {
            homeRevenueContent(m, s, a)
        }
    }
    // The payments card is added only when a summary exists. A null summary adds no item at all.
    payments?.let { summary ->
        item {
            val onOpenPendingPayments = remember(m) { homePaymentsOpen(m) }
            val paymentsModifier = Modifier
                .fillMaxWidth()
                .testTag("home-pending-payments")
            Surface(
                onClick = onOpenPendingPayments,
                modifier = paymentsModifier,
                shape = RoundedCornerShape(AppSpace.card),
                color = if (MaterialTheme.colorScheme.background == Brand.dark.background) Color(0xFF3A3020) else Color(0xFFFFF5E3),
                border = BorderStroke(
                    1.dp,
                    if (MaterialTheme.colorScheme.background == Brand.dark.background) Color(0xFF665332) else Color(0xFFEEDBB3),
                ),
            ) {
                Row(
                    Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    Icon(
                        Icons.Outlined.AccountBalanceWallet,
                        contentDescription = null,
                        Modifier.size(24.dp),
                        tint = MaterialTheme.colorScheme.primary,
                    )
                    Column(
                        Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(4.dp),
                    ) {
                        Text(
                            stringResource(Res.string.ui_payments_pending_a419b2),
                            style = MaterialTheme.typography.titleSmall,
                        )
                        Text(
                            stringResource(
                                Res.string.fmt_pending_payments,
                                summary.bills.size.toString(),
                                money(summary.amountPaise),
                            ),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                    Icon(Icons.Outlined.ChevronRight, contentDescription = null, Modifier.size(20.dp))
                }
            }
        }
    }
    if (!deliveryView) {
        // These counts run over every order in s.orders, not the filtered rows. The metric cards
        // stay the same whichever filter is active.
        val newCount = s.orders.count { it.status == "new" }
        val preparingCount = s.orders.count { it.status in setOf("accepted", "preparing") }
        val attentionCount = s.orders.count { hasLateAttention(it, epoch) }
        item {
            Row(
                Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // Clears the late-only filter before picking the status, so "New" never shows just
                // the late subset. "Preparing" below does the same.
                val onOpenNew = remember(m) { { m.homeLate(false); m.homeStatus("New") } }
                HomeMetric(
                    "New requests",
                    newCount.toString(),
                    caption = "View requests",
                    s.homeStatus == "New",
                    Modifier.weight(1f),
                    Icons.Outlined.NotificationsActive,
                    MetricAccent.MINT,
                    onOpenNew,
                )
                // A missing "orders_today" key shows a dash rather than a zero, so "no stats yet"
                // is not read as "no orders".
                val statsAvailable = s.stats.containsKey("orders_today")
                val ordersToday = if (statsAvailable) number(s.stats, "orders_today").toString() else "—"
                val onViewOrders = remember(m) { homeOrdersOpen(m) }
                HomeMetric(
                    "Orders today",
                    ordersToday,
                    caption = "View all orders",
                    false,
                    Modifier.weight(1f),
                    Icons.AutoMirrored.Outlined.ReceiptLong,
                    MetricAccent.TEAL,
                    onViewOrders,
                )
            }
        }
        item {
            Row(
                Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.Top,
            ) {
                val onViewKitchen = remember(m) { { m.homeLate(false); m.homeStatus("Preparing") } }
                HomeMetric(
                    "Preparing",
                    preparingCount.toString(),
                    caption = "View kitchen",
                    s.homeStatus == "Preparing",
                    Modifier.weight(1f),
                    Icons.Outlined.SoupKitchen,
                    MetricAccent.SAND,
                    onViewKitchen,
                )
                // Keyed on s as well as m because the lambda reads s.homeLate; keyed on m alone it
                // would keep toggling from the value seen at first composition. It also resets the
                // status filter to "All", so delays are checked across every status.
                val onCheckDelays = remember(m, s) { { m.homeStatus("All"); m.homeLate(!s.homeLate) } }
                HomeMetric(
                    "Delayed",
                    attentionCount.toString(),
                    caption = "Check delays",
                    s.homeLate,
                    Modifier.weight(1f),
                    Icons.Outlined.Schedule,
                    MetricAccent.ROSE,
                    onCheckDelays,
                )
            }
        }
        item {
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                if (a.can("history")) {
                    Text(stringResource(Res.string.ui_today_s_orders_73675f), style = MaterialTheme.typography.labelLarge)
                    Box(Modifier.testTag("home-today-filters")) {
                        OperationalFilters(
                            listOf("All", "New", "Preparing", "Ready", "Served"),
                            if (s.homeToday) s.homeStatus else "",
                            remember(m) { homeFilterSelect(m) },
                        )
                    }
                }
                Row(
                    Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    Text(
                        if (s.homeToday) {
                            stringResource(Res.string.fmt_today_filter, operationalLabel(s.homeStatus))
                        } else {
                            // With no status, source or late filter active, the live list is
                            // labelled as needing attention. Any active filter switches the
                            // heading to "Filtered orders".
                            operationalLabel(
                                if (s.homeStatus == "All" && s.homeSource == "All" && !s.homeLate)
                                    "Needs attention"
                                else "Filtered orders",
                            )
                        },
                        Modifier.testTag("home-live-heading"),
                        style = MaterialTheme.typography.titleSmall,
                    )
                    if (newCount > 0) StatusChip(
                        "new",
                        stringResource(Res.string.home_new_count, newCount.toString()),
                    )
                    Spacer(Modifier.weight(1f))
                    val onFilters = remember { { filters.value = true } }
                    IconButton(onClick = onFilters, Modifier.size(48.dp)) {
                        Icon(Icons.Outlined.FilterList, null)
                    }
                }
            }
        }
        // A today-read error is shown only while today mode is on. A stored error stays hidden in
        // live mode.
        s.homeTodayError?.takeIf { s.homeToday }?.let { error ->
            item { homeTodayErrorContent(error, m, s) }
        }
        when {
            s.homeToday && s.homeTodayReading && rows.isEmpty() -> item {
                HomeLoadingPlaceholder()
            }
            s.lastSync == null && s.orders.isEmpty() && s.busy -> item {
                AppSkeleton()
            }
            rows.isEmpty() -> item {
                val title = when {
                    s.homeToday && s.homeStatus == "All" -> stringResource(Res.string.home_no_orders_today)
                    s.homeToday -> stringResource(Res.string.home_no_status_orders_today, operationalLabel(s.homeStatus).lowercase())
                    else -> operationalLabel(if (s.orders.isEmpty()) "No live orders" else "No matching orders")
                }
                val detail = stringResource(when {
                    s.homeToday -> Res.string.home_choose_status
                    s.orders.isEmpty() -> Res.string.ui_new_orders_appear_here_automatically_eb1d59
                    else -> Res.string.home_clear_filters
                })
                EmptyState(title, detail)
            }
        }
        // Lazy list keys must be unique, so two rows with the same id cannot share this list.
        // Keying by id keeps each row's state attached to its order when the list reorders.
        items(rows.size, key = { rows[it].id }) { OrderRow(rows[it], motion, s, m, epoch, onReject) }
        if (s.homeToday && s.homeTodayCapped) item { HomeCappedNote() }
        if (s.homeToday && s.homeTodayHasMore) item {
            // The button reports busy during a today read or while a "home-today-more" action is
            // pending. Either one keeps a second load from being started.
            val homeTodayReadBusy = s.pendingActions.contains("home-today-more")
            val onHomeLoadMore = remember(m) { homeLoadMore(m) }
            AppButton(
                stringResource(Res.string.ui_load_more_of_today_s_orders_cb5b61),
                s.homeTodayReading || homeTodayReadBusy,
                modifier = Modifier.fillMaxWidth(),
                onClick = onHomeLoadMore,
            )
        }
        item {
            WorkspaceCard {
                Text(stringResource(Res.string.ui_quick_actions_181040), style = MaterialTheme.typography.titleSmall)
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    val onViewRejected = remember(m) { homeRejectedOpen(m) }
                    OutlinedButton(
                        onViewRejected,
                        Modifier.weight(1f),
                    ) {
                        // The count suffix is added only when the stats map has the key. A missing
                        // key leaves the bare label rather than showing zero.
                        Text(
                            operationalLabel("Rejected today") +
                                if (s.stats.containsKey("rejected_today")) {
                                    " · " + number(s.stats, "rejected_today")
                                } else {
                                    ""
                                },
                        )
                    }
                    val onViewTableRequests = remember(m) { { m.go(Screen.REQUESTS) } }
                    OutlinedButton(
                        onViewTableRequests,
                        Modifier.weight(1f),
                    ) {
                        Text(
                            operationalLabel("Table requests") +
                                if (s.serviceStats.containsKey("pending")) {
                                    " · " + number(s.serviceStats, "pending")
                                } else {
                                    ""
                                },
                        )
                    }
                }
            }
        }
        // The banner needs alerts switched on and a permission state other than exactly "Allowed".
        // Any other reported value still shows it.
        if (s.alerts && m.native.notificationPermission() != "Allowed") item {
            val bannerText = stringResource(Res.string.ui_allow_notifications_for_new_order_alerts_8e6df2)
            val services = m.native
            val onAllow = remember(services) { homeAllowNotifications(services) }
            Banner(bannerText, action = "Allow", onAction = onAllow)
        }
    } else {
        s.staffDeliveryError?.let { error ->
            item { homeStaffErrorContent(error, m, s) }
        }
        // An empty delivery list shows a skeleton while busy and the empty state otherwise. Error
        // content above can appear alongside either.
        if (rows(s.staffDelivery, "orders").isEmpty()) item {
            if (s.busy) Skeleton() else EmptyState(stringResource(Res.string.ui_no_delivery_orders_bf1c8e), stringResource(Res.string.ui_assigned_delivery_work_will_appear_here_8c50f0))
        }
        val deliveryRows = rows(s.staffDelivery, "orders")
        // Keys come from order_id with a "delivery-" prefix, so repeated order_id values would
        // repeat keys.
        items(deliveryRows.size, key = { "delivery-" + number(deliveryRows[it], "order_id") }) { StaffDeliveryRow(deliveryRows[it], s, m) }
        // The pager row appears when there is an earlier page or the response flags more. Each
        // button is then enabled on its own condition.
        if (s.staffDeliveryPage > 1 || flag(s.staffDelivery, "hasMore")) item {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
                // Both pager lambdas are keyed on s because they pass the current state, which
                // holds the page number, to the page helpers.
                val onPreviousPage = remember(m, s) { { homeStaffPageBack(m, s) } }
                OutlinedButton(onPreviousPage, enabled = s.staffDeliveryPage > 1) { Text("Previous") }
                val onNextPage = remember(m, s) { { homeStaffPageNext(m, s) } }
                OutlinedButton(
                    onNextPage,
                    enabled = flag(s.staffDelivery, "hasMore"),
                ) { Text("Next") }
            }
        }
    }
}
