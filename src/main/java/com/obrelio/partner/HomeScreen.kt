/*
 * Renders the partner app's home screen as one pull-to-refresh lazy list, built from a
 * PartnerState snapshot and wired to PartnerModel for every action. Home works out the view mode,
 * the visible orders and how many list items sit above them. It then hands all of this to
 * HomeContent, which runs homeLazyContent inside a LazyColumn. That builder emits either the
 * orders view (metrics, filters, order cards, quick actions) or the staff delivery list with its
 * pager. A filter sheet and the list's filter button share one remembered Boolean state, and
 * filter taps call model methods directly, so the screen only shows what the model publishes back.
 */
package com.obrelio.partner

import com.obrelio.partner.resources.ui_today_s_revenue_4d9aa1
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ReceiptLong
import androidx.compose.material.icons.outlined.AccountBalanceWallet
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material.icons.outlined.ChevronRight
import androidx.compose.material.icons.outlined.FilterList
import androidx.compose.material.icons.outlined.NotificationsActive
import androidx.compose.material.icons.outlined.Schedule
import androidx.compose.material.icons.outlined.SoupKitchen
import androidx.compose.material3.Card
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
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
import com.obrelio.partner.resources.ui_filter_live_orders_4bd13a
import com.obrelio.partner.resources.ui_late_orders_only_5b0831
import com.obrelio.partner.resources.ui_load_more_of_today_s_orders_cb5b61
import com.obrelio.partner.resources.ui_new_orders_appear_here_automatically_eb1d59
import com.obrelio.partner.resources.ui_no_delivery_orders_bf1c8e
import com.obrelio.partner.resources.ui_order_source_e52af3
import com.obrelio.partner.resources.ui_order_status_5e1495
import com.obrelio.partner.resources.ui_orders_past_their_server_deadline_b10b4c
import com.obrelio.partner.resources.ui_payments_pending_a419b2
import com.obrelio.partner.resources.ui_quick_actions_181040
import com.obrelio.partner.resources.ui_show_orders_ec5611
import com.obrelio.partner.resources.ui_today_s_orders_73675f
import kotlin.Unit
import org.jetbrains.compose.resources.stringResource

@OptIn(ExperimentalMaterial3Api::class)
@Composable fun Home(s: PartnerState, m: PartnerModel, epoch: Long, onReject: (Order) -> Unit) {
    val listState = rememberLazyListState()
    // s.access must be set when Home runs; the !! throws NullPointerException otherwise.
    val a = s.access!!
    // && binds tighter than ||, so this reads homeDelivery || (no orders right and delivery
    // right). A user with only delivery rights always lands on the delivery list, whatever
    // homeDelivery holds.
    val deliveryView = s.homeDelivery || !a.can("orders") && a.can("delivery")
    val visibleOrders = visibleHomeOrders(s, epoch)
    // The Orders/Delivery switch is offered only to STAFF holding both delivery and orders rights;
    // everyone else gets a single view.
    val canDelivery = a.role == PartnerRole.STAFF && a.can("delivery") && a.can("orders")
    val summary = activePaymentSummary(s)
    // Number of list items shown above the first order row.
    val prefixCount = (if (canDelivery) 1 else 0) + (if (a.can("finance")) 1 else 0) + (if (summary != null) 1 else 0) + 3
    val motion = LocalAppMotion.current
    val revenueSource = remember { MutableInteractionSource() }
    // Keyed on the highlighted id and the list of order ids, so it reruns when a highlight is set
    // or orders arrive, change or leave. The index is looked up in visibleOrders (the filtered
    // rows) and shifted by prefixCount: one each for the switch, revenue card and payments card
    // when shown, plus three for the two metric rows and the heading item. Example: switch and
    // revenue shown, no payments, order at index 2 gives 1+1+0+3+2 = item 7. A null id or a
    // filtered-out order (index -1) scrolls nowhere.
    LaunchedEffect(s.highlightOrderId, s.orders.map { it.id }) {
        s.highlightOrderId
            ?.let { id -> visibleOrders.indexOfFirst { it.id == id } }
            ?.takeIf { it >= 0 }
            ?.let { index ->
                val target = prefixCount + index
                // motion chooses between an animated scroll and an instant jump to the target
                // item.
                if (motion) listState.animateScrollToItem(target) else listState.scrollToItem(target)
            }
    }
    // Kept as a MutableState object, not only a delegate, so the same state can be passed down.
    // The filter icon in the list sets it to true, and this function reads it to show the sheet.
    val filters = remember { mutableStateOf(false) }
    var filtersOpen by filters
    // The spinner follows the model's pending actions: it shows exactly while the string "refresh"
    // is in pendingActions, not on its own timer.
    PullToRefreshBox(isRefreshing = "refresh" in s.pendingActions, onRefresh = m::refreshNow, modifier = Modifier.fillMaxSize()) {
        HomeContent(listState, canDelivery, s, m, a, summary, deliveryView, epoch, visibleOrders, motion, onReject, revenueSource, filters)
    }
    // Every control in the sheet calls a model method at once, so the list behind updates as each
    // filter is tapped. Dismissing the sheet or pressing Show orders only closes it and keeps the
    // chosen filters.
    if (filtersOpen) SheetScaffold(stringResource(Res.string.ui_filter_live_orders_4bd13a), { filtersOpen = false }) {
        Text(stringResource(Res.string.ui_order_status_5e1495), style = MaterialTheme.typography.titleSmall)
        // The selected chip is read from s.homeStatus, so it follows the model's state rather than
        // any local selection.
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
        // Clearing is left entirely to the model; the sheet stays open after Reset.
        TextButton(
            onClick = m::clearHomeFilters,
        ) { Text("Reset") }
        AppButton(stringResource(Res.string.ui_show_orders_ec5611), onClick = { filtersOpen = false }, modifier = Modifier.fillMaxWidth())
    }
}

// Pull-to-refresh content of the home orders list.
@Composable
private fun BoxScope.HomeContent(
    listState: LazyListState,
    showDelivery: Boolean,
    state: PartnerState,
    model: PartnerModel,
    access: Access,
    payments: PendingPaymentSummary?,
    deliveryView: Boolean,
    epoch: Long,
    rows: List<Order>,
    motion: Boolean,
    onReject: (Order) -> Unit,
    revenueTouch: MutableInteractionSource,
    filtersState: MutableState<Boolean>
) {
    // Bottom padding comes from LocalWorkspaceBottomPadding, so the last items get the extra
    // bottom space that composition local supplies.
    LazyColumn(
        modifier = Modifier.fillMaxSize().testTag("home-orders"),
        state = listState,
        contentPadding = PaddingValues(start = 16.dp, top = 8.dp, end = 16.dp, bottom = LocalWorkspaceBottomPadding.current),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // `this` is the LazyColumn's item scope, so every row homeLazyContent emits lands in this
        // list and gets its 10dp spacing.
        homeLazyContent(
            showDelivery = showDelivery, a = access, payments = payments,
            deliveryView = deliveryView, s = state, rows = rows, m = model,
            revenueTouch = revenueTouch, epoch = epoch, filters = filtersState,
            motion = motion, onReject = onReject,
        )
    }
}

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
    // Item order here must match prefixCount in Home. The switch, revenue card and payments card
    // come first, then, in the orders view, two metric rows and the heading item. Adding or
    // removing an item above the order rows therefore also needs that count changed, or highlight
    // scrolling lands on the wrong row.
    if (showDelivery) item {
        val subMode = if (s.homeDelivery) "Delivery" else "Orders"
        // Maps the chosen chip label to a Boolean: only "Delivery" turns delivery mode on.
        // Remembered per model so the same lambda is reused across recompositions.
        val onDeliveryMode = remember(m) { { value: String -> m.homeDelivery(value == "Delivery") } }
        OperationalFilters(listOf("Orders", "Delivery"), subMode, onDeliveryMode)
    }
    if (a.can("finance")) item {
        val onOpenRevenue = remember(m) { homeRevenueOpen(m) }
        // The card shows with finance access but reacts to taps only with analytics access too;
        // without it the Surface is disabled.
        val canViewRevenue = a.can("analytics")
        val revenueModifier = Modifier
            .fillMaxWidth()
            .scale(pressScale(revenueTouch))
            .testTag("home-revenue")
            .target("revenue", LocalTargets.current)
        Surface(
            onClick = onOpenRevenue,
            modifier = revenueModifier,
            enabled = canViewRevenue,
            shape = RoundedCornerShape(AppSpace.Card),
            color = SurfacePalette.revenue(),
            shadowElevation = 1.dp,
            border = BorderStroke(1.dp, metricColors(MetricAccent.MINT).border),
            interactionSource = revenueTouch,
        ) {
            homeRevenueContent(m, s, a)
        }
    }
    // Emitted only when activePaymentSummary returned a summary. Null means no item here and one
    // fewer in prefixCount.
    payments?.let { summary ->
        item {
            val onOpenPendingPayments = remember(m) { homePaymentsOpen(m) }
            val paymentsModifier = Modifier
                .fillMaxWidth()
                .testTag("home-pending-payments")
            Surface(
                onClick = onOpenPendingPayments,
                modifier = paymentsModifier,
                shape = RoundedCornerShape(AppSpace.Card),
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
                        // Shows the number of pending bills and their total, which money()
                        // receives in paise.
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
    // Orders view; the else branch further down builds the staff delivery list instead.
    if (!deliveryView) {
        // All three counts use the whole of s.orders, not the filtered rows, so the metric numbers
        // stay the same whatever filter is active. Preparing counts both accepted and preparing
        // statuses. Delayed counts every order whose urgency is anything but NORMAL.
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
                // Opening new requests also turns the late filter off, so the New status is not
                // narrowed further by a leftover late-only setting.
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
                // The figure comes from server stats, and until the orders_today key exists the
                // tile shows a dash instead of a zero. This tile is never drawn as selected.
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
                // This lambda reads s.homeLate, so it is keyed on s as well as m; keyed on m alone
                // it would keep the first s and flip a stale value. It resets status to All and
                // inverts the late filter, so a second tap turns late-only off again.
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
                // Day filters appear only with history access. Their selected chip is blank unless
                // today mode is on, so no chip looks active while live filters apply; picking one
                // calls m.homeDayStatus.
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
                    // In today mode the heading names the chosen status. Otherwise it reads Needs
                    // attention when status and source are both All and late is off, and Filtered
                    // orders when any of them differs. Example: status All, source Manual, late
                    // off gives Filtered orders.
                    Text(
                        if (s.homeToday) {
                            stringResource(Res.string.fmt_today_filter, operationalLabel(s.homeStatus))
                        } else {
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
                    // The unkeyed remember captures the filters state from the first composition.
                    // Home remembers that state, so it stays the same object and setting it opens
                    // the sheet there.
                    val onFilters = remember { { filters.value = true } }
                    IconButton(onClick = onFilters, Modifier.size(AppSpace.Touch)) {
                        Icon(Icons.Outlined.FilterList, null)
                    }
                }
            }
        }
        // The retry banner appears only in today mode; a stored today error is not shown while
        // live filters apply.
        s.homeTodayError?.takeIf { s.homeToday }?.let { error ->
            item { HomeRetryBanner(error, m, s) }
        }
        when {
            // The first matching case wins. A today read still running with no rows shows a
            // skeleton, and so does the very first load (no sync yet, no orders, busy). Any other
            // empty result shows an empty state, and with rows present no case adds an item.
            s.homeToday && s.homeTodayReading && rows.isEmpty() -> item {
                Skeleton()
            }
            s.lastSync == null && s.orders.isEmpty() && s.busy -> item {
                Skeleton()
            }
            rows.isEmpty() -> item {
                // Example: live mode with orders loaded but none passing the filters gives No
                // matching orders with the clear-filters hint. Live mode with no orders at all
                // gives No live orders with the automatic-arrival hint.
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
        // Rows are keyed by order id, so ids must be unique within rows, because LazyColumn
        // rejects duplicate keys. Stable keys also let animateItem move a card when its position
        // changes.
        items(rows.size, key = { rows[it].id }) { OrderRow(rows[it], motion, s, m, epoch, onReject) }
        // Both today-mode extras follow flags from the model: a note when the day's list was
        // capped, and a load-more button while more pages exist.
        if (s.homeToday && s.homeTodayCapped) item { HomeCappedNote() }
        if (s.homeToday && s.homeTodayHasMore) item {
            // The button's second argument is true while a today read is running or a
            // home-today-more action is pending.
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
                        // A count is appended only when the stats map has its key, so a missing
                        // figure shows the plain label rather than a zero.
                        Text(
                            operationalLabel("Rejected today") +
                                if (s.stats.containsKey("rejected_today")) {
                                    " · " + number(s.stats, "rejected_today")
                                } else {
                                    ""
                                },
                        )
                    }
                    // Table requests open the REQUESTS screen, and the pending count beside the
                    // label comes from serviceStats, not from stats.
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
        // The banner shows when alerts are on and the native permission string is anything other
        // than Allowed, so denied and unknown states both prompt.
        if (s.alerts && m.native.notificationPermission() != "Allowed") item {
            val bannerText = stringResource(Res.string.ui_allow_notifications_for_new_order_alerts_8e6df2)
            val services = m.native
            // Remembered per NativeServices instance; tapping Allow asks the platform for
            // notification permission.
            val onAllow = remember(services) { homeAllowNotifications(services) }
            Banner(bannerText, action = "Allow", onAction = onAllow)
        }
    } else {
        // Delivery view. An error banner comes first, and its Retry reloads the current page.
        s.staffDeliveryError?.let { error ->
            item { HomeStaffDeliveryBanner(error, m, s) }
        }
        // An empty delivery page shows a skeleton while the model is busy and an empty state
        // otherwise; the rows come from the orders entry of the staffDelivery map.
        if (rows(s.staffDelivery, "orders").isEmpty()) item {
            if (s.busy) Skeleton() else EmptyState(stringResource(Res.string.ui_no_delivery_orders_bf1c8e), stringResource(Res.string.ui_assigned_delivery_work_will_appear_here_8c50f0))
        }
        val deliveryRows = rows(s.staffDelivery, "orders")
        // Keys are built from each row's order_id, so two delivery rows sharing an id would clash
        // as duplicate keys.
        items(deliveryRows.size, key = { "delivery-" + number(deliveryRows[it], "order_id") }) { StaffDeliveryRow(deliveryRows[it], s, m) }
        // The pager row appears once there is somewhere to go: Previous is enabled past page 1,
        // and Next while the server reports hasMore. Example: page 1 with hasMore shows the row
        // with only Next enabled; page 3 without hasMore shows only Previous enabled.
        if (s.staffDeliveryPage > 1 || flag(s.staffDelivery, "hasMore")) item {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
                // Keyed on s so the page number read inside the lambda is the current one, not the
                // one from first composition.
                val onPreviousPage = remember(m, s) { { previousStaffDeliveryPage(m, s) } }
                OutlinedButton(onPreviousPage, enabled = s.staffDeliveryPage > 1) { Text("Previous") }
                val onNextPage = remember(m, s) { { nextStaffDeliveryPage(m, s) } }
                OutlinedButton(
                    onNextPage,
                    enabled = flag(s.staffDelivery, "hasMore"),
                ) { Text("Next") }
            }
        }
    }
}

@Composable
private fun LazyItemScope.HomeRetryBanner(error: String, m: PartnerModel, s: PartnerState) {
    // Retry reloads today's orders for the status currently selected.
    Banner(error, true, "Retry") { m.homeDayStatus(s.homeStatus) }
}

@Composable
private fun LazyItemScope.HomeStaffDeliveryBanner(error: String, m: PartnerModel, s: PartnerState) {
    // Retry asks again for the page currently shown.
    Banner(error, true, "Retry") { m.staffDeliveryPage(s.staffDeliveryPage) }
}

/**
 * Steps one page back. The Previous button is enabled only above page 1, so from there it never
 * asks for page 0.
 */
private fun previousStaffDeliveryPage(model: PartnerModel, state: PartnerState) {
    model.staffDeliveryPage(state.staffDeliveryPage - 1)
}

/**
 * Steps one page forward; the Next button reaches this only while hasMore is set.
 */
private fun nextStaffDeliveryPage(model: PartnerModel, state: PartnerState) {
    model.staffDeliveryPage(state.staffDeliveryPage + 1)
}

/**
 * A clickable tile for one count. When selected it gets a 2dp accent border and 2dp shadow;
 * otherwise it gets a 1dp plain border and 0.5dp shadow. Screen readers hear it as a button with a
 * Selected or Not selected state. Each tile owns its interaction source, so only the pressed tile
 * scales.
 */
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
    val interactionSource = remember { MutableInteractionSource() }
    val colors = boldMetricColors(tone)
    Surface(
        onClick = onClick,
        modifier = modifier
            .testTag("home-metric-$label")
            .scale(pressScale(interactionSource))
            .semantics {
                role = Role.Button
                stateDescription = if (selected) "Selected" else "Not selected"
            },
        shape = RoundedCornerShape(AppSpace.Card),
        color = colors.container,
        contentColor = colors.ink,
        shadowElevation = if (selected) 2.dp else .5.dp,
        border = BorderStroke(
            width = if (selected) 2.dp else 1.dp,
            color = if (selected) colors.accent else colors.border,
        ),
        interactionSource = interactionSource,
    ) {
        HomeMetricContent(label, value, caption, icon, colors, selected)
    }
}

// Content of one home metric: a label row, a value row and, on tall windows, a caption.
@Composable
private fun HomeMetricContent(
    label: String,
    value: String,
    caption: String,
    icon: ImageVector,
    colors: MetricColors,
    selected: Boolean,
) {
    Column(
        modifier = Modifier.padding(horizontal = 13.dp, vertical = 10.dp),
        verticalArrangement = Arrangement.spacedBy(3.dp),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Text(
                operationalLabel(label),
                modifier = Modifier.weight(1f),
                color = colors.ink,
                style = MaterialTheme.typography.labelMedium,
            )
            Icon(icon, contentDescription = null, tint = colors.accent, modifier = Modifier.size(17.dp))
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                value,
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.Bold, fontFeatureSettings = "tnum"),
            )
            // The trailing icon doubles as the selection mark: a check when selected, a chevron
            // otherwise.
            Icon(
                if (selected) Icons.Outlined.CheckCircle else Icons.Outlined.ChevronRight,
                contentDescription = null,
                tint = colors.accent,
                modifier = Modifier.size(17.dp),
            )
        }
        // Window height in pixels is converted to dp through the current density, and the caption
        // shows only at 740dp or more. Example: 2400px at density 3.0 is 800dp, so the caption
        // shows; 1920px at 3.0 is 640dp, so it is hidden.
        val density = LocalDensity.current
        val windowHeight = LocalWindowInfo.current.containerSize.height
        val heightDp = with(density) { windowHeight.toDp() }.value
        if (heightDp >= 740f) {
            Text(
                operationalLabel(caption),
                color = colors.ink,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

/**
 * These helpers return bound references to model methods. Their call sites wrap them in
 * remember(m), so one reference is kept per model instance.
 */
private fun homeRevenueOpen(m: PartnerModel): () -> Unit = m::todaysRevenue

private fun homePaymentsOpen(m: PartnerModel): () -> Unit = m::pendingCollections

private fun homeOrdersOpen(m: PartnerModel): () -> Unit = m::todaysOrders

private fun homeRejectedOpen(m: PartnerModel): () -> Unit = m::rejectedOrders

private fun homeLoadMore(m: PartnerModel): () -> Unit = m::moreHomeToday

private fun homeFilterSelect(m: PartnerModel): (String) -> Unit = m::homeDayStatus

private fun homeAllowNotifications(services: NativeServices): () -> Unit = services::requestNotificationPermission

/** Late for its stage: past the server deadline (or within its last minutes). */
private fun hasLateAttention(order: Order, epoch: Long) = orderUrgency(order, epoch) != OrderUrgency.NORMAL

// Today's revenue on the revenue card; the figure can be hidden per restaurant.
@Composable
private fun homeRevenueContent(m: PartnerModel, s: PartnerState, a: Access) = Row(
    Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 14.dp),
    verticalAlignment = Alignment.CenterVertically,
) {
    Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(stringResource(Res.string.ui_today_s_revenue_4d9aa1), style = MaterialTheme.typography.labelLarge)
        // Hidden revenue shows four dots whatever the data. When visible, a missing revenue_today
        // stat shows a dash rather than a zero.
        Text(
            if (!s.revenueVisible) "••••" else if (s.stats.containsKey("revenue_today")) money(number(s.stats, "revenue_today")) else "—",
            color = SurfacePalette.revenueAmount(),
            style = MaterialTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Bold),
        )
        Text(a.restaurant, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
    }
    // Visibility is flipped through the model, and the button label follows s.revenueVisible once
    // the new state arrives.
    TextButton(m::toggleRevenue) { Text(operationalLabel(if (s.revenueVisible) "Hide revenue" else "Show revenue")) }
}

/**
 * animateItem is applied only when motion is on; with motion off, rows move without animation.
 */
@Composable
private fun LazyItemScope.OrderRow(order: Order, motion: Boolean, s: PartnerState, m: PartnerModel, epoch: Long, onReject: (Order) -> Unit) =
    Box(if (motion) Modifier.animateItem() else Modifier) { OrderCard(order, s, m, epoch, onReject) }

@Composable
private fun HomeCappedNote() = Text(
    operationalLabel("Only the first orders of today are listed. Open Orders for the full day."),
    color = MaterialTheme.colorScheme.onSurfaceVariant,
    style = MaterialTheme.typography.bodySmall,
)
