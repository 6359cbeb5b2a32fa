package com.obrelio.partner

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material.icons.outlined.Remove
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Snackbar styled with the inverse colours of the current color scheme. */
internal val snackbarContent: @Composable (SnackbarData) -> Unit = { data ->
    Snackbar(
        snackbarData = data,
        shape = RoundedCornerShape(AppSpace.card),
        containerColor = MaterialTheme.colorScheme.inverseSurface,
        contentColor = MaterialTheme.colorScheme.inverseOnSurface,
        actionColor = MaterialTheme.colorScheme.inversePrimary,
    )
}
/**
 * Icon-only stepper buttons need a content description, since no visible text names the action.
 */
internal val removeOneIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Outlined.Remove,
        contentDescription = operationalLabel("Remove one"),
    )
}
/**
 * Paired with the remove icon; both labels go through operationalLabel.
 */
internal val addOneIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Outlined.Add,
        contentDescription = operationalLabel("Add one"),
    )
}
/**
 * Decorative: the search field's own label or placeholder conveys the purpose, so the icon is
 * skipped by screen readers.
 */
internal val searchIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Outlined.Search,
        contentDescription = null,
        modifier = Modifier.size(17.dp),
    )
}
