/*
 * Two Compose dialogs record a payment against a bill held as a JSON object. The quick dialog
 * starts `m.confirmPayment` with a single tap on a method button. The sheet has you pick a method
 * and choose full or partial first, then confirm through `confirmPayment` or `partialPayment`.
 * Both treat the bill as busy while `s.pendingActions` holds `"payment-<orderId>"`, and both show
 * the error stored under that same key in `s.actionErrors`, so the model must use that exact key.
 * A non-null `s.printAfterPayment` switches both into their save-and-print wording and adds a
 * print-unpaid button.
 */
package com.obrelio.partner

import com.obrelio.partner.resources.ui_amount_received_in_rupees_16a247
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CreditCard
import androidx.compose.material.icons.outlined.Payments
import androidx.compose.material.icons.outlined.QrCode2
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.obrelio.partner.resources.Res
import com.obrelio.partner.resources.fmt_already_received
import com.obrelio.partner.resources.fmt_outstanding
import com.obrelio.partner.resources.ui_amount_received_dc53fc
import com.obrelio.partner.resources.ui_choose_payment_method_3c23f7
import com.obrelio.partner.resources.ui_confirm_only_after_checking_the_cash_or_su_81b815
import com.obrelio.partner.resources.ui_confirmation_d74307
import com.obrelio.partner.resources.ui_refresh_this_bill_before_recording_a_payme_66bd93
import kotlinx.serialization.json.JsonObject
import org.jetbrains.compose.resources.stringResource

/**
 * One-tap collection dialog. Its `acceptanceVerification` mode shows only a UPI verify button and
 * hides Cancel, print and split, so it can be left only by tapping outside.
 */
@Composable
internal fun QuickPaymentCollectionDialog(bill: JsonObject, s: PartnerState, m: PartnerModel) {
    // Each payment action on this bill disables the buttons and blocks dismissal until the model
    // removes `"payment-<orderId>"` from `pendingActions`.
    val orderId = bill.number("orderId"); val outstanding = bill.outstandingPaise(); val busy = s.pendingActions.contains("payment-$orderId")
    val printAndSave = s.printAfterPayment != null; val amountVerification = bill.flag("acceptanceVerification")
    // Remembered per `orderId`, so opening another bill clears the choice left over from the
    // previous one.
    var selectedMethod by remember(orderId) { mutableStateOf("") }
    // In the title, verification takes priority over print: a bill with both flags shows "Verify
    // UPI payment".
    ConfirmationDialog(
        title = operationalLabel(when {
                amountVerification -> "Verify UPI payment"
                printAndSave -> "Amount outstanding"
                else -> "Payment received?"
            }), onDismiss = { if (!busy) m.dismissCollection() },
        outsideDismissEnabled = true,
        dismiss = {
            if (!amountVerification) TextButton(onClick = m::dismissCollection, enabled = !busy) {
                // Cancel is disabled while busy, just as the outside-tap dismissal is ignored
                // then.
                QuickCancelLabel()
            }
        },
        dismissLabel = operationalLabel("Cancel")
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.Start) {
            // Builds, for example, "A12 · " followed by the localized caption for table "5". A
            // blank table leaves just "A12".
            val orderIdentity = bill.text("orderNumber") + (bill.text("table").takeIf { it.isNotBlank() }
                ?.let { " · ${localizedTableCaption(it)}" } ?: "")
            Text(orderIdentity, style = MaterialTheme.typography.bodySmall)
            // A missing outstanding balance shows a label here and also disables every method
            // button below.
            Text(outstanding?.let { money(it) } ?: operationalLabel("Balance unavailable"), style = MaterialTheme.typography.headlineSmall)
            val received = bill.number("receivedPaise")
            // Lists earlier receipts only when the received amount is positive; zero or absent
            // prints nothing.
            if (received > 0) Text(stringResource(Res.string.fmt_already_received, money(received)), style = MaterialTheme.typography.bodySmall)
            Text(operationalLabel(
                if (amountVerification) "Confirm the money reached your account" else "Choose payment method"
            ), style = MaterialTheme.typography.titleSmall)
            Text(operationalLabel(when {
                amountVerification -> "Check the received UPI payment in your bank or payment app before confirming. Accept becomes available after verification."
                printAndSave -> "Select received payment to save & print."
                else -> "Select the payment received to save it now."
            }), style = MaterialTheme.typography.bodySmall)
            // Pairs each display label with the method code sent to the model. Cash is sent as
            // "reception", and the card option appears only when `access` exists and
            // `cardPayments` is true.
            val modes = if (amountVerification) {
                listOf("UPI received · Verify" to "upi")
            } else buildList {
                add("Cash" to "reception")
                add("UPI" to "upi")
                if (s.access?.cardPayments == true) add("Card / Online" to "card")
            }
            // At 150% font scale or larger, the buttons stack full width instead of sharing one
            // row.
            val stackPaymentButtons = LocalDensity.current.fontScale >= 1.5f
            // Each button is enabled only when nothing is pending, actions are available and the
            // outstanding amount is positive; an outstanding of 0 or null disables them all. The
            // tap sets `selectedMethod` before calling `confirmPayment`, so the spinner can land
            // on the tapped button as soon as `busy` turns true.
            val paymentMethodButton: @Composable (String, String, Modifier) -> Unit = { label, method, modifier ->
                val choose: () -> Unit = {
                    // Paint the tapped button busy on the very first turn.
                    selectedMethod = method
                    m.confirmPayment(
                        orderId, method,
                        bill.number("payablePaise"), bill.number("receivedPaise")
                    )
                }
                Button(
                    onClick = choose, modifier = modifier.heightIn(min = 72.dp),
                    enabled = !busy && s.actionsAvailable() && outstanding != null && outstanding > 0,
                    shape = RoundedCornerShape(14.dp),
                    contentPadding = PaddingValues(horizontal = 8.dp, vertical = 12.dp)
                ) {
                    Column(
                        verticalArrangement = Arrangement.spacedBy(4.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Only the tapped button spins. The others keep their icons but stay
                        // disabled because `busy` is shared.
                        if (busy && selectedMethod == method) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(18.dp),
                                color = MaterialTheme.colorScheme.onPrimary,
                                strokeWidth = 2.dp
                            )
                        } else {
                            // Any method other than reception or upi gets the card icon.
                            Icon(when (method) {
                                "reception" -> Icons.Outlined.Payments
                                "upi" -> Icons.Outlined.QrCode2
                                else -> Icons.Outlined.CreditCard
                            }, contentDescription = null, modifier = Modifier.size(23.dp))
                        }
                        Text(operationalLabel(label), style = MaterialTheme.typography.labelLarge, textAlign = TextAlign.Center)
                    }
                }
            }
            if (stackPaymentButtons) {
                modes.forEach { (label, method) ->
                    paymentMethodButton(label, method, Modifier.fillMaxWidth())
                }
            } else {
                // In the row layout, `weight(1f)` gives each button an equal share, for example
                // thirds when card is offered.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    modes.forEach { (label, method) ->
                        paymentMethodButton(label, method, Modifier.weight(1f))
                    }
                }
            }
            s.actionErrors["payment-$orderId"]?.let { Banner(it, true) }
            // `remember(m)` keeps one handler instance per model, so recomposition does not
            // rebuild the click handler.
            if (printAndSave && !amountVerification) {
                OutlinedButton(
                    remember(m) { QuickDialogPrintUnpaid(m) }, modifier = Modifier.fillMaxWidth().heightIn(min = 48.dp),
                    enabled = !busy && s.actionsAvailable()
                ) { QuickPrintLabel() }
            }
            // The full sheet, with its partial / split mode; a verification bill stays here.
            if (!amountVerification) TextButton(remember(m) { QuickDialogAdvancedCollection(m) }, Modifier.fillMaxWidth(), enabled = !busy) {
                // The split handler stays enabled even when actions are unavailable; only `busy`
                // disables it.
                Text(operationalLabel("Partial / split"))
            }
        }
    }
}

/**
 * Full collection sheet. You choose a method, then full balance or a partial amount, then confirm.
 * Method, split mode and entered amount are all remembered per `orderId`.
 */
@Composable
internal fun PaymentCollectionSheet(bill: JsonObject, s: PartnerState, m: PartnerModel) {
    val orderId = bill.number("orderId"); val outstanding = bill.outstandingPaise(); val busy = s.pendingActions.contains("payment-$orderId")
    var method by remember(orderId) { mutableStateOf("") }; var split by remember(orderId) { mutableStateOf(false) }
    var tendered by remember(orderId) { mutableStateOf("") }
    val withPrint = s.printAfterPayment != null
    // Card is dropped while split is on, so a partial payment can only be cash or UPI.
    val modes = buildList { add("Cash"); add("UPI"); if (s.access?.cardPayments == true && !split) add("Card") }
    // An empty `dismiss` slot leaves no Cancel button. An outside tap still closes the sheet
    // unless busy.
    ConfirmationDialog(title = operationalLabel(if (withPrint) "Collect & print" else "Collect payment"), onDismiss = { if (!busy) m.dismissCollection() },
        outsideDismissEnabled = true, dismiss = {}, dismissLabel = operationalLabel("Cancel")) {
        Column(verticalArrangement = Arrangement.spacedBy(14.dp), horizontalAlignment = Alignment.Start) {
            // `"tnum"` requests tabular figures so the digits of the amount line up.
            Text(outstanding?.let { stringResource(Res.string.fmt_outstanding, money(it)) }
                ?: operationalLabel("Balance unavailable"), style = MaterialTheme.typography.headlineSmall.copy(fontFeatureSettings = "tnum"))
            val orderIdentity = bill.text("orderNumber") + (bill.text("table").takeIf { it.isNotBlank() }
                ?.let { " · ${localizedTableCaption(it)}" } ?: "")
            Text(orderIdentity, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
            // Without a balance the confirm button stays disabled, and this banner asks for a
            // refresh.
            if (outstanding == null) Banner(stringResource(Res.string.ui_refresh_this_bill_before_recording_a_payme_66bd93), true)
            WorkspaceCard {
            Text(stringResource(Res.string.ui_choose_payment_method_3c23f7), style = MaterialTheme.typography.titleSmall)
            // Converts the internal method code back to its display label for the selected chip;
            // an empty method selects nothing. On selection, "UPI" and "Card" map to their codes
            // and any other label, meaning "Cash", maps to "reception". Taps are ignored while
            // busy.
            OperationalFilters(modes, when (method) { "reception" -> "Cash"; "upi" -> "UPI"; "card" -> "Card"; else -> "" },
                onSelected = { if (!busy) method = when (it) { "UPI" -> "upi"; "Card" -> "card"; else -> "reception" } })
            val received = bill.number("receivedPaise"); if (received > 0) Text(stringResource(Res.string.fmt_already_received, money(received)), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
            // Turning split on clears a card selection, because the card chip disappears in split
            // mode.
            OperationalFilters(listOf("Full balance", "Partial / split"), if (split) "Partial / split" else "Full balance",
                onSelected = { if (!busy) { split = it == "Partial / split"; if (split && method == "card") method = "" } })
            // The amount is kept as raw text and passed as-is to `partialPayment`. The decimal
            // keyboard only suggests the input type; it does not validate it.
            if (split) OutlinedTextField(tendered, { tendered = it }, Modifier.fillMaxWidth(), enabled = !busy,
                label = { amountFieldLabel() }, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal), singleLine = true)
            else Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {
                Text(stringResource(Res.string.ui_amount_received_dc53fc), style = MaterialTheme.typography.bodyMedium)
                Text(outstanding?.let { money(it) } ?: "—", style = MaterialTheme.typography.titleSmall)
            }
            }
            HintCard(stringResource(Res.string.ui_confirmation_d74307),
                stringResource(Res.string.ui_confirm_only_after_checking_the_cash_or_su_81b815))
            s.actionErrors["payment-$orderId"]?.let { Banner(it, true) }
            // Split wording takes priority over print wording. The button needs a chosen method, a
            // positive outstanding balance and available actions, plus non-blank text when split;
            // for example, split with an empty field stays disabled. A full payment sends the
            // payable and received paise so the model can settle the rest.
            AppButton(operationalLabel(when { split -> "Save partial payment"; withPrint -> "Save payment & print bill"; else -> "Confirm payment received" }),
                busy, method.isNotBlank() && outstanding != null && outstanding > 0 && s.actionsAvailable() && (!split || tendered.isNotBlank()),
                Modifier.fillMaxWidth(), onClick = { if (split) m.partialPayment(bill, method, tendered) else m.confirmPayment(orderId, method, bill.number("payablePaise"), bill.number("receivedPaise")) })
            // Like the quick dialog, this creates its print handler once per model instance.
            if (withPrint) OutlinedButton(remember(m) { PaymentSheetPrintUnpaid(m) }, modifier = Modifier.fillMaxWidth().heightIn(min = 48.dp),
                enabled = !busy && s.actionsAvailable()) { PrintBillLabel() }
        }
    }
}

/**
 * Small label composables keep each fixed string's lookup in one place.
 */
@Composable private fun QuickCancelLabel() = Text(operationalLabel("Cancel"))

@Composable private fun QuickPrintLabel() = Text(operationalLabel("Print unpaid bill"))

@Composable private fun PrintBillLabel() = Text(operationalLabel("Print bill"))

/**
 * Label for the partial amount field, in rupees, while the amounts read from the bill are in
 * paise.
 */
@Composable private fun amountFieldLabel() = Text(stringResource(Res.string.ui_amount_received_in_rupees_16a247))
