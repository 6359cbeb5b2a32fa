/*
 * Draws the analytics screen for one date range from the server's reply in PartnerState.content.
 * The "metrics" rows become one card each, and the "series" rows become a single list of dated
 * amounts. Range chips and the calendar dialog call PartnerModel.analytics with a preset key or
 * with "custom" plus explicit dates. Export buttons appear only when the platform supports
 * analytics export, and raw ledger buttons also need the access flag. The composable values below
 * are slot contents that are built once and passed by reference rather than as a new lambda each
 * time.
 */
package com.obrelio.partner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CalendarMonth
import androidx.compose.material.icons.outlined.Download
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.obrelio.partner.resources.Res
import com.obrelio.partner.resources.label_save_orders_csv
import com.obrelio.partner.resources.label_save_receipts_csv
import com.obrelio.partner.resources.ui_download_csv
import com.obrelio.partner.resources.ui_qr_table_insights_2e48c3
import com.obrelio.partner.resources.ui_table_revenue_today_1f765a
import com.obrelio.partner.resources.ui_updating_figures_e2cfb5
import com.obrelio.partner.resources.ui_view_period_orders_c0d206
import org.jetbrains.compose.resources.stringResource

/**
 * Analytics for a date range: the server's figures, the day (or week) series, the CSV of the
 * summary and, with raw ledger access, the orders and receipts ledgers.
 */
@Composable
internal fun AnalyticsScreen(s: PartnerState, m: PartnerModel) {
    // Without access nothing is drawn, so everything below may assume `a` is present.
    val a = s.access ?: return
    // Held only in this composition, so leaving the screen closes the dialog.
    var choosingRange by remember { mutableStateOf(false) }
    val metrics = rows(s.content, "metrics")
    // The 30-day range is grouped by week: "30d" gives weekly = true, and every other key,
    // "custom" included, stays daily.
    val figures = analyticsFigures(rows(s.content, "series"), weekly = s.analyticsRange == "30d")
    // Pairs of server range key and chip label; the filter shows the labels and each click maps a
    // label back to its key.
    val ranges = listOf("today" to "Today", "yesterday" to "Yesterday", "7d" to "7 days", "30d" to "30 days")
    LazyColumn(Modifier.fillMaxSize(), contentPadding = workspacePadding(), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        item {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Row(Modifier.weight(1f)) {
                    // A custom range matches no key and selects the empty label, so no chip is
                    // highlighted. The click lookup uses `first`, which cannot miss because the
                    // labels come from this same list and are unique.
                    OperationalFilters(ranges.map { it.second }, ranges.firstOrNull { it.first == s.analyticsRange }?.second ?: "", { label -> m.analytics(ranges.first { it.second == label }.first) })
                }
                // Only opens the dialog; the range is requested once the dialog confirms.
                IconButton({ choosingRange = true }, content = dateRangeHintContent)
            }
        }
        // Any pending action keyed "analytics-…" or "screen-…" counts as a refresh, so the bar
        // also shows while the whole screen reloads.
        if (s.pendingActions.any { it.startsWith("analytics-") || it.startsWith("screen-") }) item(content = updatingFiguresItem)
        s.error?.let { item { Banner(it, true) } }
        // The period line appears only once the server has sent a "from" date; a missing
        // "timezone" falls back to the business timezone in state.
        if (text(s.content, "from").isNotBlank()) item {
            Text("${text(s.content, "from")} – ${text(s.content, "to")} · ${text(s.content, "timezone", s.businessTimezone)}", color = MutedText, style = MaterialTheme.typography.bodySmall)
        }
        // Hidden while busy, so an empty list during loading does not flash the empty-state
        // message.
        if (metrics.isEmpty() && !s.busy) item { EmptyState(operationalLabel("No figures yet"), operationalLabel("Figures for this date range appear here.")) }
        items(metrics) { row ->
            WorkspaceCard {
                Text(operationalLabel(text(row, "label")), style = MaterialTheme.typography.labelLarge)
                // A row with no "available" key counts as available. An available row shows
                // "displayValue", then "value". An unavailable row shows "unavailableReason", then
                // "—". For example, {"available": false} shows "—", and {"value": "12"} shows
                // "12".
                Text(if (flag(row, "available") || !row.containsKey("available")) text(row, "displayValue", text(row, "value")) else text(row, "unavailableReason", "—"), style = MaterialTheme.typography.headlineSmall)
                Text(operationalLabel(analyticsMetricExplanation(analyticsMetric(row))), color = MutedText, style = MaterialTheme.typography.bodySmall)
            }
        }
        // The series card is left out entirely when there are no series rows, so no empty card is
        // drawn.
        if (figures.isNotEmpty()) item {
            WorkspaceCard {
                figures.forEach { f ->
                    Row(Modifier.fillMaxWidth()) {
                        // The point's "label" is preferred and its "date" is the fallback; the
                        // amount is always formatted as money.
                        Text(text(f, "label", text(f, "date")), Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
                        Text(money(number(f, "value")), style = MaterialTheme.typography.labelLarge)
                    }
                }
            }
        }
        item {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Needs the "history" permission, independent of export support.
                if (a.can("history")) OutlinedButton(m::analyticsOrders, content = viewPeriodOrdersLabel)
                // Shown wherever export is supported; canSaveAnalytics decides only whether it is
                // enabled.
                if (m.native.supportsAnalyticsExport) OutlinedButton(m::saveAnalytics, enabled = canSaveAnalytics(s), content = downloadCsvButtonContent)
            }
        }
        // Both conditions are required: ledger access alone draws nothing on a platform without
        // export.
        if (a.rawLedgerExport && m.native.supportsAnalyticsExport) item {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedButton({ m.saveLedger(LedgerKind.ORDERS) }) { Text(stringResource(Res.string.label_save_orders_csv)) }
                OutlinedButton({ m.saveLedger(LedgerKind.RECEIPTS) }) { Text(stringResource(Res.string.label_save_receipts_csv)) }
            }
        }
    }
    // The dialog starts from the last custom range and falls back to the range the server
    // reported. Its third argument is the second value of businessRange(s, 1). Confirming closes
    // the dialog before the request, so it does not stay open during the load.
    if (choosingRange) CompactDateRangeDialog(
        s.analyticsFrom.ifBlank { text(s.content, "from") },
        s.analyticsTo.ifBlank { text(s.content, "to") },
        businessRange(s, 1).second,
        { choosingRange = false },
    ) { from, to -> choosingRange = false; m.analytics("custom", from, to) }
}

/**
 * Slot content for a download button's row. The icon is decorative (null description) because the
 * adjacent text already names the action, so screen readers read it once.
 */
internal val downloadCsvButtonContent: @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = Icons.Outlined.Download,
        contentDescription = null,
        modifier = Modifier.size(17.dp),
    )
    Spacer(Modifier.width(5.dp))
    Text(
        text = stringResource(Res.string.ui_download_csv),
        style = MaterialTheme.typography.labelMedium,
    )
}
/**
 * Icon-only hint, so unlike the download icon it carries a description; without one the date range
 * control would be unlabeled for accessibility services.
 */
internal val dateRangeHintContent: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Outlined.CalendarMonth,
        contentDescription = operationalLabel("Choose analytics date range"),
        modifier = Modifier.size(20.dp),
    )
}
/**
 * Emitted as a lazy list item while figures refresh. The indicator has no progress argument, so it
 * runs indeterminate and fills the item width.
 */
internal val updatingFiguresItem: @Composable LazyItemScope.() -> Unit = {
    LinearProgressIndicator(
        modifier = Modifier.fillMaxWidth(),
    )
    Text(
        text = stringResource(Res.string.ui_updating_figures_e2cfb5),
        style = MaterialTheme.typography.labelSmall,
    )
}
/**
 * Section headers share titleLarge so the revenue and QR table sections read at the same level.
 */
internal val revenueTodayTitle: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = stringResource(Res.string.ui_table_revenue_today_1f765a),
        style = MaterialTheme.typography.titleLarge,
    )
}
/**
 * Uses the same titleLarge style as revenueTodayTitle so the two section headers match.
 */
internal val qrTableInsightsTitle: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = stringResource(Res.string.ui_qr_table_insights_2e48c3),
        style = MaterialTheme.typography.titleLarge,
    )
}
/**
 * Empty slot for parameters that require a composable but should draw nothing.
 */
internal val placeholderContent: @Composable () -> Unit = {}
/**
 * Label only; the surrounding button supplies the click action.
 */
internal val viewPeriodOrdersLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(Res.string.ui_view_period_orders_c0d206),
    )
}
