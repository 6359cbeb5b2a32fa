/*
 * Supplies the fixed labels and icons of the QR insights panel as composable lambdas that are
 * built once and reused by the panel's controls. Labels are fetched through stringResource when
 * they are composed. None of the icons carries a content description, so the text beside it or the
 * surrounding control has to name the action.
 */
package com.obrelio.partner

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.FilterAlt
import androidx.compose.material.icons.outlined.GridView
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.obrelio.partner.resources.Res
import com.obrelio.partner.resources.ui_all_tables_2c3d84
import com.obrelio.partner.resources.ui_select_tables_a58011
import com.obrelio.partner.resources.ui_show_insights_b63c58

import org.jetbrains.compose.resources.stringResource

/**
 * Shared content lambdas for the QR insights panel. The filter and grid icons are both 17.dp, so
 * they stay the same size next to labelMedium text.
 */
object QrInsightsPanelContent {
    /**
     * The icon has no content description since the label says what the button does. The 4.dp
     * spacer is narrower than the sign-out button's 8.dp gap.
     */
    internal val selectTablesButtonContent: @Composable RowScope.() -> Unit = {
        Icon(Icons.Outlined.FilterAlt, null, Modifier.size(17.dp))
        Spacer(Modifier.width(4.dp))
        Text(
            stringResource(Res.string.ui_select_tables_a58011), 
            style = MaterialTheme.typography.labelMedium)
    }

    /**
     * A plain label for a button's row content. It uses the inherited text style rather than
     * labelMedium, so it can look different from the select-tables label.
     */
    internal val showInsightsText: @Composable RowScope.() -> Unit = {
        Text(stringResource(Res.string.ui_show_insights_b63c58))
    }

    /**
     * Has no RowScope receiver, so it fits plain composable slots such as a text or label
     * parameter, not button content.
     */
    internal val allTablesText: @Composable () -> Unit = {
        Text(stringResource(Res.string.ui_all_tables_2c3d84))
    }

    /**
     * The grid icon has no receiver, so it fits plain icon slots. It is 17.dp like the filter icon
     * and has no description, so the control holding it must carry the label.
     */
    internal val gridViewIcon: @Composable () -> Unit = {
        Icon(Icons.Outlined.GridView, null, Modifier.size(17.dp))
    }
}
