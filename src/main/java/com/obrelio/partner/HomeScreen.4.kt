/*
 * Renders the partner home dashboard from the model's state flow: it derives an access object and
 * the operating resources, then builds a pull-to-refresh list of cards with a greeting header,
 * sync banners, an optional error card, restaurant status, revenue, trend, restaurant health and
 * quick actions. Every refresh entry point calls m.refresh() and then refreshSurfaceSnapshots() in
 * that order. A status sheet routes open/close confirmations through confirmStatus and reloads
 * restaurant statuses afterwards. RevenueSection shows today's revenue, masked or not, with a
 * freshness line derived from the last sync time.
 */
package com.obrelio.partner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Refresh
import androidx.compose.material.icons.outlined.TrendingUp
import androidx.compose.material.icons.outlined.Visibility
import androidx.compose.material.icons.outlined.VisibilityOff
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.obrelio.partner.resources.Res
import com.obrelio.partner.resources.home_offline_saved
import com.obrelio.partner.resources.home_updated_just_now
import com.obrelio.partner.resources.home_updated_minutes
import com.obrelio.partner.resources.home_view_sales
import com.obrelio.partner.resources.home_waiting_dashboard
import com.obrelio.partner.resources.nav_dashboard
import com.obrelio.partner.resources.nav_refresh
import com.obrelio.partner.resources.ui_kitchen_is
import com.obrelio.partner.resources.ui_today_s_revenue_4d9aa1
import com.obrelio.partner.resources.ui_toggle_open_close
import java.util.Locale
import org.jetbrains.compose.resources.stringResource

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Home(m: PartnerModel) {
        val s by m.state.collectAsState()
        // Access is rebuilt on every recomposition; with no profile it gets a null role and an
        // empty permission list.
        val access = Access(s.profile?.role, s.profile?.permissions ?: emptyList())
        // The list is rebuilt only when the role, the assigned resources or the entities change.
        // Other state updates reuse the cached list.
        val resources = remember(s.profile?.role, s.profile?.assignedResources, s.entities) {
            // Null entities are passed as an empty list, so operatingResources always receives a
            // list.
            operatingResources(s.profile, s.entities.orEmpty())
        }
        val statusKicker = stringResource(Res.string.ui_kitchen_is)
        val statusAction = stringResource(Res.string.ui_toggle_open_close)
        var statusSheetVisible by remember { mutableStateOf(false) }
        val track = remember(m) { trackAction(m) }
        // Keyed on s.error so the remembered lambda captures the current message; without the key,
        // copying would use the error seen at first composition.
        val onCopyDashboardError = remember(s.error) {
            {
                copyPlainText(s.error.orEmpty())
                Unit
            }
        }

        // The refresh spinner follows s.loading, so it stays visible as long as the model reports
        // loading, not just for the gesture.
        PullToRefreshBox(
            isRefreshing = s.loading,
            onRefresh = { m.refresh(); refreshSurfaceSnapshots() },
            state = rememberPullToRefreshState(),
            modifier = Modifier.fillMaxSize().testTag(SurfaceTags.HomeDashboard),
        ) {
            LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(start = 16.dp, end = 16.dp, top = 12.dp, bottom = 88.dp), verticalArrangement = Arrangement.spacedBy(14.dp)) {
                item {
                    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(1.dp)) {
                                Text(greetingFor(s.profile, resources), style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold)
                                Text(
                                    greetingMeta(s),
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                    style = MaterialTheme.typography.bodySmall,
                                    maxLines = 1,
                                    overflow = TextOverflow.Ellipsis,
                                    modifier = Modifier.fillMaxWidth(),
                                )
                            }
                            IconButton(onClick = { m.refresh(); refreshSurfaceSnapshots() }, modifier = Modifier.semantics { testTag = SurfaceTags.HomeRefresh }.testTag(SurfaceTags.HomeRefresh)) { Icon(Icons.Outlined.Refresh, stringResource(Res.string.nav_refresh)) }
                        }
                        ProvisionalSyncBanner(s.syncNotice, s.lastSync, s.offline, MaterialTheme.colorScheme.tertiary, false)
                        ServiceStatusBanner(s, access, operationalLabel, operationalText)
                    }
                }
                // The error card is added only when an error is present, and its retry action uses
                // the same refresh pair as the header button.
                if (s.error != null) item {
                    AlertCard(
                        s.error.orEmpty(),
                        stringResource(Res.string.nav_dashboard),
                        stringResource(Res.string.nav_refresh),
                        { m.refresh(); refreshSurfaceSnapshots() },
                        false,
                        onCopyDashboardError,
                    )
                }
                // The restaurant status card appears only when at least one operating resource is
                // of kind Restaurant, for example not when every resource is of another kind.
                if (resources.any { it.kind == ResourceKind.Restaurant }) item { RestaurantStatusCard(s.entities.orEmpty(), s.profile, s.restaurantOverrides, s.entityOpenUpdating, access, { m.updateRestaurantStatuses(resources) }, { m.toggleEntityOpen(it) }, { m.refresh(); refreshSurfaceSnapshots() }) }
                item {
                    RevenueSection(m, s, access)
                }
                item { TrendCard(s) }
                // The health card is skipped entirely when there is no service data, instead of
                // rendering an empty card.
                if (s.restaurantHealth.hasServiceData) item { RestaurantHealthCard(s, access, onNavigate = { m.go(it) }, onRefresh = { m.refresh(); refreshSurfaceSnapshots() }) }
                item {
                    QuickActionsSection(
                        s = s,
                        access = access,
                        totalResources = resources.size,
                        onNewOrder = {
                            if (resources.size != 1) {
                                // Zero or several resources send the user to the restaurants route
                                // with the newOrder flag, for example three resources open the
                                // picker; exactly one skips the picker.
                                m.go(Routes.Restaurants, mapOf("newOrder" to true))
                            } else {
                                m.setNotice("Loading kitchen access…")
                                // single() cannot throw here because this branch runs only when
                                // resources.size is exactly 1.
                                m.openPos(resources.single())
                            }
                        },
                        onNavigate = { m.go(it) },
                        onRefresh = { m.refresh(); refreshSurfaceSnapshots() },
                    )
                }
            }
        }
        if (statusSheetVisible) {
            val openSheet = remember { { statusSheetVisible = true } }
            val closeSheet = remember { { statusSheetVisible = false } }
	    // The target status comes from the sheet when given; otherwise it flips the entity's
	    // current is_open, so 1 becomes 0 and any other number becomes 1. If the entity is not
	    // found, both before and after are null unless the sheet supplies a status.
	    StatusToggleSheet(m = m, resources = resources, canUpdate = access.can("manageStatus"), onClose = closeSheet, onConfirm = { id, status ->
                val entity = s.entities.orEmpty().firstOrNull { entityId(it) == id }
                val name = entity?.entityName().orEmpty()
                val before = entity?.let { number(it, "is_open") }
                val after = status ?: before?.let { if (it == 1L) 0L else 1L }
                confirmStatus(m, "Restaurant", id, name, "is_open", before, after, track) { value ->
                    statusSheetVisible = false
                    // The sheet closes whenever confirmStatus reports back, but statuses are
                    // reloaded only when a non-null value is returned.
                    if (value != null) m.updateRestaurantStatuses(resources)
                }
            })
        }
}

/**
 * Shows today's revenue with a show/hide toggle and a freshness line below it. The amount reads
 * from s.stats under "revenue_today", and the analytics link suffix depends on access. Visibility
 * state lives in the model, and the section only calls the toggle built by revenueToggle.
 */
@Composable
private fun RevenueSection(
    m: PartnerModel,
    s: PartnerState,
    access: Access,
) {
    Column(
        Modifier.padding(horizontal = 16.dp, vertical = 13.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(3.dp)) {
                // Locale.ROOT keeps the uppercasing independent of the device locale, so letters
                // such as i map the same way everywhere.
                Text(stringResource(Res.string.ui_today_s_revenue_4d9aa1).uppercase(Locale.ROOT), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelSmall, letterSpacing = 1.2.sp)
                // Three cases: hidden shows a fixed mask; visible with the key present formats it
                // as money; visible without the key shows a dash, so a missing figure is not shown
                // as zero.
                Text(
                    if (!s.revenueVisible) "••••••" else if (s.stats.containsKey("revenue_today")) money(number(s.stats, "revenue_today")) else "—",
                    style = MaterialTheme.typography.headlineMedium.copy(fontWeight = FontWeight.Bold, fontFeatureSettings = "tnum"),
                    color = if (s.revenueVisible) SurfacePalette.revenueAmount() else MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
            // The toggle is remembered per model instance, so the same callback is reused across
            // recompositions.
            val toggleVisibility = remember(m) { revenueToggle(m) }
            IconButton(onClick = toggleVisibility, Modifier.size(48.dp)) {
                Icon(
                    if (s.revenueVisible) Icons.Outlined.Visibility else Icons.Outlined.VisibilityOff,
                    operationalLabel(if (s.revenueVisible) "Hide revenue" else "Show revenue"),
                    modifier = Modifier.size(18.dp),
                )
            }
        }
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(5.dp)) {
            Icon(Icons.Outlined.TrendingUp, null, modifier = Modifier.size(15.dp), tint = SurfacePalette.revenueAmount())
            // Age is clamped at zero so a lastSync later than the current clock never yields a
            // negative value; a null lastSync leaves age null.
            val age = s.lastSync?.let { (nowEpoch() - it).coerceAtLeast(0) }
            val freshness = when {
                // Offline wins over any age. Above 30 the age is shown in minutes with a floor of
                // one, so 45 gives 45/60 = 0, raised to 1, and 150 gives 2; 30 or less reads as
                // just updated.
                s.offline -> stringResource(Res.string.home_offline_saved)
                age == null -> stringResource(Res.string.home_waiting_dashboard)
                age > 30 -> stringResource(Res.string.home_updated_minutes, (age / 60).coerceAtLeast(1).toString())
                else -> stringResource(Res.string.home_updated_just_now)
            }
            // The sales link text is appended only when a sync time exists and the access grants
            // "analytics"; otherwise the suffix is empty.
            val linkedFreshness = if (age == null || !access.can("analytics")) "" else " · " + stringResource(Res.string.home_view_sales)
            Text("$freshness$linkedFreshness", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        }
    }
}
