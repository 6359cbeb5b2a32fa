/*
 * Renders the device-sessions workspace: a scrolling list of signed-in devices read from the
 * "devices" rows of the current content, an order-alerts settings card, and a confirmation dialog
 * for revoking a session. One piece of local state holds the device row picked for revocation.
 * Buttons in the list and in the alerts card set it, and the dialog reads it. Pending and error
 * state for each device comes from PartnerState under the key "device-" plus the row id. Revoking
 * and alert changes are handed to PartnerModel, and the screen redraws from the state that
 * follows.
 */
package com.obrelio.partner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.obrelio.partner.resources.Res
import com.obrelio.partner.resources.ui_no_devices_loaded_1aa304
import com.obrelio.partner.resources.ui_refresh_to_check_signed_in_devices_f23a46
import com.obrelio.partner.resources.ui_order_alerts_9789f4
import com.obrelio.partner.resources.ui_sound_and_vibration_849ea0
import com.obrelio.partner.resources.ui_new_order_notifications_on_this_phone_f7e061
import com.obrelio.partner.resources.ui_revoke_this_device_session_6bce98
import com.obrelio.partner.resources.ui_revoke_session_813030
import com.obrelio.partner.resources.ui_this_device_will_need_to_sign_in_again_emp_a72c85

import kotlinx.serialization.json.JsonObject

import org.jetbrains.compose.resources.stringResource

@Composable
internal fun DeviceWorkspace(
    s: PartnerState,
    m: PartnerModel,
) {
    // Holds the device row picked for revocation, and null means no dialog is shown. It is cleared
    // by dismissing the dialog or by the effect below.
    var revoke by remember { mutableStateOf<JsonObject?>(null) }
    // Close the revoke dialog once the selected device is gone or no longer active.
    LaunchedEffect(s.content) {
        // Keyed on s.content, so this check reruns when the content changes, not when pending or
        // error state changes. A row still counts only if it has the same id and is also flagged
        // active.
        revoke?.let { d ->
            if (rows(s.content, "devices").none {
                    text(it, "id") == text(d, "id") && flag(
                        it,
                        "active"
                    )
                }) revoke = null
        }
    }

    val devices = rows(s.content, "devices")
    LazyColumn(
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        item(content = DeviceScreenSlots.deviceIntro)
        // An empty list shows a skeleton while busy and an empty-state message otherwise. When
        // devices exist, neither is added.
        if (devices.isEmpty()) item {
            if (s.busy) Skeleton() else EmptyState(
                stringResource(Res.string.ui_no_devices_loaded_1aa304),
                stringResource(Res.string.ui_refresh_to_check_signed_in_devices_f23a46)
            )
        }
        // Rows are keyed by their "id" text, and LazyColumn requires these keys to be unique
        // within the list.
        items(devices, key = { text(it, "id") }) { d ->
            WorkspaceCard(
                Modifier
                    .fillMaxWidth()
                    .alpha(if (flag(d, "current")) 1f else .72f)
            ) {
                RowSpace {
                    Column(Modifier.weight(1f)) {
                        // Passes device_id as the fallback when device_label is absent.
                        Text(
                            text(d, "device_label", text(d, "device_id")),
                            fontWeight = FontWeight.SemiBold,
                            maxLines = 2,
                            overflow = TextOverflow.Ellipsis
                        )
                        // The subtitle joins the device id with last_used_at, passing created_at
                        // as its fallback.
                        Text(
                            "${text(d, "device_id")} • ${text(d, "last_used_at", text(d, "created_at"))}",
                            color = MutedText,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                    StatusChip(text(d, "status"), text(d, "status"))
                }
                RowSpace {
                    Text(
                        if (flag(d, "current")) "Current device".toFriendly() else if (flag(
                                d,
                                "seen_recently"
                            )
                        ) "Seen recently".toFriendly() else "Signed in".toFriendly(),
                        color = MutedText,
                        style = MaterialTheme.typography.bodySmall,
                        modifier = Modifier.weight(1f)
                    )
                    // Only active rows that are not the current device get a button here, and the
                    // current device is revoked through the alerts card instead. The button shows
                    // as busy while the "device-<id>" action is pending, and tapping it only opens
                    // the dialog.
                    if (flag(d, "active") && !flag(d, "current")) {
                        AppButton(
                            stringResource(Res.string.ui_revoke_session_813030),
                            s.pendingActions.contains("device-" + text(d, "id")),
                            true,
                            Modifier.heightIn(
                                min = AppSpace.Button
                            )
                        ) { revoke = d }
                    }
                }
                // Per-device errors share the "device-<id>" key used for pending actions, so the
                // card and the dialog show the same message.
                val error = s.actionErrors["device-" + text(d, "id")]
                if (error != null) Banner(error, true)
            }
        }
        item {
            WorkspaceCard {
                Text(
                    stringResource(Res.string.ui_order_alerts_9789f4), style = MaterialTheme.typography.titleSmall
                )
                SettingToggle(
                    stringResource(Res.string.ui_sound_and_vibration_849ea0),
                    stringResource(Res.string.ui_new_order_notifications_on_this_phone_f7e061),
                    s.alerts,
                    { m.preferences(alerts = it) }
                )
                // Picks the first row flagged current. If there is none, revoke stays null and no
                // dialog opens.
                OutlinedButton(
                    { revoke = devices.firstOrNull { flag(it, "current") } }, Modifier.fillMaxWidth()
                ) { Text(stringResource(Res.string.ui_revoke_this_device_session_6bce98)) }
                OutlinedButton(m.native::openAppSettings, Modifier.fillMaxWidth(), content = DeviceScreenSlots.notificationSettingsText)
            }
        }
        item(content = DeviceScreenSlots.lockScreenHintCard)
        item { Spacer(Modifier.height(72.dp)) }
    }
    revoke?.let { d ->
        val busy = s.pendingActions.contains("device-${text(d, "id")}")
        // Dismissal is ignored while this device's revoke action is pending, so the dialog stays
        // open until the request settles.
        DialogScaffold(stringResource(Res.string.ui_revoke_this_device_session_6bce98), {
            if (!busy) revoke = null
        }, {
            // Confirming hands the selected row to m.revokeDevice. The dialog then closes through
            // the effect above once the content no longer lists the device as active.
            AppButton(
                stringResource(Res.string.ui_revoke_session_813030), busy
            ) { m.revokeDevice(d) }
        }) {
            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                Text(stringResource(Res.string.ui_this_device_will_need_to_sign_in_again_emp_a72c85))
                s.actionErrors["device-${text(d, "id")}"]?.let { Banner(it, true) }
            }
        }
    }
}
