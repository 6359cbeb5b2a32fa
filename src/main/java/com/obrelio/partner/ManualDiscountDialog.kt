/*
 * Lets the user choose a discount kind and type an amount, holding the draft in local Compose
 * state until confirm. Chip taps and edits update that state. The confirm button builds a
 * ManualDiscount from it and runs validate against the subtotal, then either passes it to onApply
 * or stores the exception message for display. Cancel and outside dismissal call onDismiss and
 * apply nothing.
 */
package com.obrelio.partner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.obrelio.partner.resources.Res
import com.obrelio.partner.resources.fmt_items_subtotal
import com.obrelio.partner.resources.ui_your_restaurant_server_applies_the_discoun_5d6119
import org.jetbrains.compose.resources.stringResource

/** Manual bill discount: none, a percentage or a flat ₹ amount, entered against
 *  the subtotal. The confirm button applies the discount only when
 *  `ManualDiscount.validate` passes; otherwise its message is shown. */
@Composable
fun ManualDiscountDialog(
    current: ManualDiscount,
    subtotal: Long,
    onDismiss: () -> Unit,
    onApply: (ManualDiscount) -> Unit
) {
    // The draft is seeded from current only on first composition, because remember has no key, so
    // a new current passed while the dialog stays open does not reset type or value.
    var type by remember { mutableStateOf(current.type) }
    var value by remember { mutableStateOf(current.value) }
    // Holds the message from the last failed validate call. Null hides both the red text and the
    // field's error outline, and a chip tap or a keystroke clears it.
    var error by remember { mutableStateOf<String?>(null) }

    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(operationalLabel("Manual Discount")) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                // The subtotal shown here is the same Long that confirm passes to validate.
                Text(stringResource(Res.string.fmt_items_subtotal, money(subtotal)))
                Row(
                    horizontalArrangement = Arrangement.spacedBy(6.dp)
                ) {
                    // The empty key stands for no discount. Switching kind wipes the typed value,
                    // so 10 entered under percent is not carried over as ₹10.
                    listOf("" to "None", "percent" to "% off", "flat" to "₹ off").forEach { (key, label) ->
                        FilterChip(
                            selected = type == key,
                            onClick = { type = key; value = ""; error = null },
                            label = { Text(operationalLabel(label)) }
                        )
                    }
                }
                // When type is blank the field is hidden, and confirm sends an empty value
                // whatever text was left over.
                if (type.isNotBlank()) {
                    OutlinedTextField(
                        value = value,
                        onValueChange = { value = it; error = null },
                        label = { Text(operationalLabel(if (type == "percent") "Discount (%)" else "Discount (₹)")) },
                        singleLine = true,
                        isError = error != null,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                        modifier = Modifier.fillMaxWidth()
                    )
                }
                // Appears only after a failed confirm; an exception with a null message leaves
                // error null, so nothing is shown.
                error?.let { Text(operationalLabel(it), color = MaterialTheme.colorScheme.error) }
                Text(
                    stringResource(Res.string.ui_your_restaurant_server_applies_the_discoun_5d6119),
                    style = MaterialTheme.typography.bodySmall
                )
            }
        },
        confirmButton = {
            TextButton(onClick = {
                val next = ManualDiscount(type, if (type.isBlank()) "" else value.trim())
                runCatching { next.validate(subtotal) }
                    .onSuccess { onApply(next) }
                    .onFailure { error = it.message }
            }) { Text(operationalLabel("Done")) }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text(operationalLabel("Cancel")) } }
    )
}
