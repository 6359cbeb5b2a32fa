/*
 * Chooses which device permissions to offer and shows them in a setup sheet. permissionSetupIds
 * derives ids from an Access value, and PermissionSetupSheet renders prepared SetupPermission
 * rows. When a row's button is tapped, the sheet sends that row's id to request. The sheet keeps
 * no state: granted and answered come in with the rows.
 */
package com.obrelio.partner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.FlowRow
import com.obrelio.partner.resources.Res
import com.obrelio.partner.resources.fmt_allow_permission
import com.obrelio.partner.resources.ui_app_permissions_7e07c5
import com.obrelio.partner.resources.ui_choose_what_obrelio_can_use_on_this_phone_992bab
import org.jetbrains.compose.resources.stringResource

/**
 * Notifications is always first. Bluetooth needs print, and microphone needs both the OWNER role
 * and ai, so a non-owner with print and ai gets only notifications and bluetooth.
 */
internal fun permissionSetupIds(access: Access): List<String> =
    buildList {
        add("notifications")
        if (access.can("print")) add("bluetooth")
        if (access.role == PartnerRole.OWNER && access.can("ai")) add("microphone")
    }

@Composable
internal fun PermissionSetupSheet(
    rows: List<SetupPermission>,
    request: (String) -> Unit,
    dismiss: () -> Unit,
) {
    SheetScaffold(stringResource(Res.string.ui_app_permissions_7e07c5), dismiss) {
        Text(stringResource(Res.string.ui_choose_what_obrelio_can_use_on_this_phone_992bab))
        rows.forEach { permission ->
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                FlowRow(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    Text(operationalLabel(permission.title), style = MaterialTheme.typography.titleMedium)
                    // Granted is checked before answered, so a granted row always reads Allowed.
                    // Denied and never-asked rows share the unpaid chip kind and differ only in
                    // their label.
                    StatusChip(
                        kind = if (permission.granted) "ready" else "unpaid",
                        label = operationalLabel(
                            when {
                                permission.granted -> "Allowed"
                                permission.answered -> "Not allowed"
                                else -> "Not asked"
                            },
                        ),
                    )
                }
                Text(operationalLabel(permission.reason), style = MaterialTheme.typography.bodyMedium)
                // Only ungranted rows get a button, labelled with the lowercased title. The sheet
                // does not change granted itself, so a row updates only when new rows arrive.
                if (!permission.granted) {
                    AppButton(
                        stringResource(Res.string.fmt_allow_permission, operationalLabel(permission.title).lowercase()),
                        onClick = { request(permission.id) },
                    )
                }
                HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)
            }
        }
        // Done calls the same dismiss as closing the sheet, with a 48 dp minimum height.
        TextButton(
            onClick = dismiss,
            modifier = Modifier.fillMaxWidth().heightIn(min = 48.dp),
        ) { Text("Done") }
    }
}
