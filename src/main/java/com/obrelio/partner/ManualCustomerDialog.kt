/*
 * Edits an optional customer name and mobile in a confirmation dialog. On each recomposition it
 * builds a ManualCustomer from the typed text and runs validated() inside runCatching. Save is
 * enabled only while that succeeds, and it passes the validated object, not the raw text, to
 * onSave. Validation messages appear under the phone field, but only once the phone has been typed
 * into.
 */
package com.obrelio.partner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.obrelio.partner.resources.Res
import com.obrelio.partner.resources.label_customer_details
import com.obrelio.partner.resources.label_customer_mobile_optional
import com.obrelio.partner.resources.label_customer_name_optional
import com.obrelio.partner.resources.ui_both_fields_are_optional_leave_them_blank_7c82d8

import org.jetbrains.compose.resources.stringResource

@Composable
fun ManualCustomerDialog(current: ManualCustomer, onDismiss: () -> Unit, onSave: (ManualCustomer) -> Unit) {
    // With no keys, remember seeds both fields from current on first composition only, so a later
    // change to current does not reset them.
    var name by remember { mutableStateOf(current.name) }
    var phone by remember { mutableStateOf(current.phone) }
    var edited by remember { mutableStateOf(false) }
    // This is recomputed on every recomposition, so any exception from validated() disables Save
    // at once.
    val validated = runCatching { ManualCustomer(name, phone).validated() }
    ConfirmationDialog(stringResource(Res.string.label_customer_details), onDismiss, {
        Button(onClick = { validated.getOrNull()?.let(onSave) }, enabled = validated.isSuccess) {
            Text(operationalLabel("Save"))
        }
    }, operationalLabel("Cancel")) {
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(text = stringResource(Res.string.ui_both_fields_are_optional_leave_them_blank_7c82d8), style = MaterialTheme.typography.bodySmall)
            FormField(value = name, onValueChange = { name = it.take(160) }, label = stringResource(Res.string.label_customer_name_optional), singleLine = true)
            // The error shown is whatever message validation raised, even one about the name. It
            // stays hidden until the phone is edited, so an invalid prefilled value disables Save
            // without a message.
            FormField(value = phone, onValueChange = { phone = it.take(32); edited = true }, label = stringResource(Res.string.label_customer_mobile_optional), error = if (edited) validated.exceptionOrNull()?.message else null, singleLine = true, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone))
        }
    }
}
