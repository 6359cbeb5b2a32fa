package com.obrelio.partner

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CalendarMonth
import androidx.compose.material.icons.outlined.Download
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.obrelio.partner.resources.Res
import com.obrelio.partner.resources.ui_download_csv
import com.obrelio.partner.resources.ui_qr_table_insights_2e48c3
import com.obrelio.partner.resources.ui_table_revenue_today_1f765a
import com.obrelio.partner.resources.ui_updating_figures_e2cfb5
import com.obrelio.partner.resources.ui_view_period_orders_c0d206
import org.jetbrains.compose.resources.stringResource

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
    val label = operationalLabel("Choose analytics date range")
    Icon(
        imageVector = Icons.Outlined.CalendarMonth,
        contentDescription = label,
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
