package com.obrelio.partner

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.obrelio.partner.resources.Res
import com.obrelio.partner.resources.header_health
import com.obrelio.partner.resources.header_help
import com.obrelio.partner.resources.header_menu_items
import com.obrelio.partner.resources.header_new_order
import com.obrelio.partner.resources.header_order_number
import com.obrelio.partner.resources.header_team
import com.obrelio.partner.resources.ui_restaurant_partner_4478eb
import org.jetbrains.compose.resources.stringResource

// Top bar of the workspace: back or account control, page title, availability
// switch and the page menu.
@Composable
private fun WorkspaceHeader(
    home: Boolean,
    targets: SnapshotStateMap<String, Rect>,
    access: Access,
    model: PartnerModel,
    state: PartnerState,
    pageMenu: MutableState<Boolean>
) {
    Column(
        Modifier.statusBarsPadding().padding(start = if (home) 16.dp else 4.dp, end = 8.dp)
    ) {
        Row(
            Modifier.fillMaxWidth().target("settings", targets).heightIn(min = if (home) 60.dp else 52.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Home has no back control; its start padding is 16dp instead of 4dp to make up for
            // the missing button.
            if (!home) {
                IconButton(onClick = model::back) {
                    Icon(
                        Icons.AutoMirrored.Outlined.ArrowBack,
                        operationalLabel(if (state.screen == Screen.DETAILS) "Close order details" else "Back"),
                        Modifier.size(20.dp)
                    )
                }
            }
            Column(Modifier.weight(1f).padding(vertical = 6.dp)) {
                if (home) {
                    Text(
                        stringResource(Res.string.ui_restaurant_partner_4478eb),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        letterSpacing = 1.4.sp,
                        style = MaterialTheme.typography.labelSmall
                    )
                }
                Text(
                    if (home) access.restaurant else when (state.screen) {
                        Screen.MANUAL -> stringResource(Res.string.header_new_order)
                        // A selected order still in "new" status is titled like the manual
                        // new-order page; other orders show their number, or an empty number when
                        // no order is selected.
                        Screen.DETAILS -> if (selectedOrder(state)?.status == "new") {
                            localizedScreenLabel(Screen.MANUAL)
                        } else {
                            stringResource(Res.string.header_order_number, selectedOrder(state)?.number ?: "")
                        }
                        Screen.ITEMS -> stringResource(Res.string.header_menu_items)
                        Screen.TEAM -> stringResource(Res.string.header_team)
                        Screen.HEALTH -> stringResource(Res.string.header_health)
                        Screen.HELP -> stringResource(Res.string.header_help)
                        else -> localizedScreenLabel(state.screen)
                    },
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    style = if (home) {
                        MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.Bold)
                    } else {
                        MaterialTheme.typography.titleMedium
                    }
                )
            }
            // At normal font scales the switch sits in the row; larger scales move it below.
            if (home && access.can("online") && LocalDensity.current.fontScale < 1.5f) {
                Box(Modifier.target("online", targets)) {
                    AvailabilitySwitch(access.online, "online" in state.pendingActions, { model.online(it) })
                }
            }
            if (home) {
                // A fixed 48dp button keeps the touch target at that size while the avatar draws
                // at 28dp.
                IconButton(onClick = { model.go(Screen.SETTINGS) }, modifier = Modifier.size(48.dp)) {
                    AccountAvatar(
                        access.name,
                        access.avatarUrl,
                        operationalLabel("Account and settings"),
                        Modifier.size(28.dp)
                    )
                }
            } else {
                Box {
                    // The open state is held by the caller, so the menu survives recomposition;
                    // every item closes it before acting.
                    IconButton(onClick = { pageMenu.value = true }, modifier = Modifier.size(48.dp)) {
                        // No content description: the items inside the menu carry the labels.
                        Icon(Icons.Default.MoreVert, contentDescription = null)
                    }
                    DropdownMenu(expanded = pageMenu.value, onDismissRequest = { pageMenu.value = false }) {
                        DropdownMenuItem(
                            text = { Text(localizedScreenLabel(Screen.SETTINGS)) },
                            onClick = {
                                pageMenu.value = false
                                model.go(Screen.SETTINGS)
                            }
                        )
                        DropdownMenuItem(
                            text = { Text(operationalLabel("Refresh")) },
                            onClick = {
                                pageMenu.value = false
                                model.refreshNow()
                            }
                        )
                        DropdownMenuItem(
                            text = { Text(localizedScreenLabel(Screen.HELP)) },
                            onClick = {
                                pageMenu.value = false
                                model.go(Screen.HELP)
                            }
                        )
                    }
                }
            }
        }
        // Mirror of the in-row check at 1.5: exactly one of the two switch placements renders, so
        // the "online" target is registered once.
        if (home && access.can("online") && LocalDensity.current.fontScale >= 1.5f) {
            // Aligned to the end so the moved switch stays under the account control it sat beside
            // in the row.
            Box(Modifier.target("online", targets).align(Alignment.End)) {
                AvailabilitySwitch(access.online, "online" in state.pendingActions, { model.online(it) })
            }
        }
    }
}

@Composable
private fun WorkspaceSnackbar(snackbar: SnackbarHostState, scrollEndPadding: Dp) {
    // Bottom padding keeps the snackbar above the area that scrolled content reserves at its end.
    AppSnackbarHost(snackbar, Modifier.padding(bottom = scrollEndPadding))
}
