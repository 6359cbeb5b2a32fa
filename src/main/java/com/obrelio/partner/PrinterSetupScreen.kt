/*
 * Renders the printer setup screen as one lazy list. It has a status card for the saved printer,
 * then either the phone's paired Bluetooth printers or a free-text host field, depending on the
 * platform, then a paper-size chooser and a save button. The draft host, width and error live in
 * local Compose state seeded from PartnerState. The actions go through PartnerModel, and the
 * pending-action keys "printer" and "paired-printers" disable the matching buttons.
 */
package com.obrelio.partner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.obrelio.partner.resources.Res
import com.obrelio.partner.resources.fmt_printer_summary
import com.obrelio.partner.resources.ui_allow_bluetooth_access_1fce86
import com.obrelio.partner.resources.ui_counter_printer_7bd7b7
import com.obrelio.partner.resources.ui_no_paired_printer_found_350060
import com.obrelio.partner.resources.ui_pair_the_printer_in_your_phone_s_bluetooth_f2018a
import com.obrelio.partner.resources.ui_paper_size_d02263
import com.obrelio.partner.resources.ui_print_test_receipt
import com.obrelio.partner.resources.ui_ready_to_print_433746
import com.obrelio.partner.resources.ui_refresh_paired_printers
import com.obrelio.partner.resources.ui_save_once_for_both_kots_and_bills_check_th_457eb5
import com.obrelio.partner.resources.ui_save_printer_4344f0
import com.obrelio.partner.resources.ui_your_paired_bluetooth_printers_359bd6

import org.jetbrains.compose.resources.stringResource

@Composable
fun PrinterScreen(s: PartnerState, m: PartnerModel) {
    // Bluetooth-capable platforms only keep a saved bt:// target; other platforms edit the saved network host.
    var host by remember(s.printHost) { mutableStateOf(if (m.native.supportsBluetoothPrinting) s.printHost.takeIf { it.startsWith("bt://") }.orEmpty() else s.printHost) }
    // Held as the chip label so it matches a Chips option exactly; a saved printWidth of 80
    // becomes "80 mm". Keying on printWidth resets the draft whenever the saved width changes.
    var width by remember(s.printWidth) { mutableStateOf("${s.printWidth} mm") }
    // Not keyed, so a message stays until a successful save or a new Bluetooth selection clears
    // it.
    var error by remember { mutableStateOf<String?>(null) }
    val bluetooth = m.native.supportsBluetoothPrinting
    val bluetoothAllowed = m.native.bluetoothPermissionGranted
    // Re-runs when either flag changes, so granting the permission loads paired printers without a
    // manual refresh.
    LaunchedEffect(bluetooth, bluetoothAllowed) { if (bluetooth && bluetoothAllowed) m.pairedPrinters() }
    LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        item { Eyebrow("printer") }
        item {
            WorkspaceCard {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(stringResource(Res.string.ui_counter_printer_7bd7b7), Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
                    // Reflects the saved printHost, not the draft, so picking a printer changes
                    // nothing here until it is saved.
                    StatusChip(if (s.printHost.isBlank()) "unpaid" else "paid", operationalLabel(if (s.printHost.isBlank()) "Not set up" else "Saved"))
                }
                Text(if (s.printHost.isBlank()) operationalLabel("Choose a printer paired with this phone.") else stringResource(Res.string.fmt_printer_summary, s.printWidth.toString()), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
                if (s.printHost.isNotBlank()) {
                    // Offered only once a printer is saved, and disabled while a "printer" action
                    // is pending.
                    OutlinedButton(onClick = { m.testPrint() }, enabled = "printer" !in s.pendingActions, modifier = Modifier.fillMaxWidth()) { Text(stringResource(Res.string.ui_print_test_receipt)) }
                }
            }
        }

        if (bluetooth) {
            item {
                WorkspaceCard {
                    Text(stringResource(Res.string.ui_your_paired_bluetooth_printers_359bd6), style = MaterialTheme.typography.titleMedium)
                    Text(stringResource(Res.string.ui_pair_the_printer_in_your_phone_s_bluetooth_f2018a), style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
                    // Failures from the platform permission request are caught and shown in the
                    // error banner.
                    if (!bluetoothAllowed) AppButton(stringResource(Res.string.ui_allow_bluetooth_access_1fce86), onClick = { runCatching { m.native.requestBluetoothPermission() }.onFailure { error = uiError(it) } }, modifier = Modifier.fillMaxWidth())
                    OutlinedButton(onClick = { m.pairedPrinters() }, enabled = bluetoothAllowed && "paired-printers" !in s.pendingActions, modifier = Modifier.fillMaxWidth()) { Text(stringResource(Res.string.ui_refresh_paired_printers)) }
                    // Hidden while a fetch is pending, so the empty message does not show during
                    // loading.
                    if (bluetoothAllowed && s.pairedPrinters.isEmpty() && "paired-printers" !in s.pendingActions) { Text(stringResource(Res.string.ui_no_paired_printer_found_350060), style = MaterialTheme.typography.bodySmall) }
                }
            }
            items(s.pairedPrinters, key = { "paired-${text(it, "address")}" }) { p ->
                val address = text(p, "address"); val target = "bt://$address"; val selected = host == target
                // Falls back to the address when the device name is blank; choosing a row also
                // clears any earlier error.
                SelectableRow(text(p, "name").ifBlank { address }, address, selected, operationalLabel("Saved"), onClick = { host = target; error = null })
            }
        } else {
            item { FormField(host, { host = it }, operationalLabel("Printer IP or hostname"), singleLine = true) }
        }

        item { WorkspaceCard { Text(stringResource(Res.string.ui_paper_size_d02263), style = MaterialTheme.typography.titleMedium); Chips(listOf("58 mm", "80 mm"), width) { width = it } } }
        item {
            Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                Primary(stringResource(Res.string.ui_save_printer_4344f0), enabled = host.isNotBlank(), onClick = { runCatching { m.configurePrinter(host, if (width == "58 mm") 58 else 80); error = null }.onFailure { error = uiError(it) } })
                error?.let { Banner(it, true) }
                HintCard(stringResource(Res.string.ui_ready_to_print_433746), stringResource(Res.string.ui_save_once_for_both_kots_and_bills_check_th_457eb5))
            }
        }
    }
}
