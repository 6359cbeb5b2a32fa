package com.obrelio.partner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.obrelio.partner.resources.Res
import com.obrelio.partner.resources.ctx_bill
import com.obrelio.partner.resources.fmt_print_order
import com.obrelio.partner.resources.fmt_reject_order
import com.obrelio.partner.resources.fmt_reprint_order
import com.obrelio.partner.resources.ui_cancel_5bdccd
import com.obrelio.partner.resources.ui_check_printer_output_6b2fac
import com.obrelio.partner.resources.ui_discard_this_order_a335fc
import com.obrelio.partner.resources.ui_discarding_cannot_be_undone
import com.obrelio.partner.resources.ui_no_real_order_changed_yet
import com.obrelio.partner.resources.ui_printed_correctly_fb218c
import com.obrelio.partner.resources.ui_printer_message
import com.obrelio.partner.resources.ui_printer_reported_problem
import com.obrelio.partner.resources.ui_reject_order_e98caa
import com.obrelio.partner.resources.ui_the_customer_will_see_this_reason_check_it_a31b28
import com.obrelio.partner.resources.ui_the_printer_may_have_printed_part_of_this_d31f6c
import org.jetbrains.compose.resources.stringResource

/**
 * Reading State.value inside this helper still subscribes the calling composable to clock changes.
 */
private fun clockValue(clock: androidx.compose.runtime.State<Long>): Long = clock.value

/**
 * Returns the footer height as a raw dp number, not pixels.
 */
private fun footerHeightValue(footerHeight: androidx.compose.runtime.MutableState<Dp>): Float = footerHeight.value.value

private fun setFooterHeight(footerHeight: androidx.compose.runtime.MutableState<Dp>, f: Float) {
    footerHeight.value = f.dp
}

private fun pageMenuValue(pageMenu: MutableState<Boolean>): Boolean = pageMenu.value

private fun setPageMenu(pageMenu: MutableState<Boolean>, z: Boolean) {
    pageMenu.value = z
}

@Composable
private fun WorkspaceBody(
    state: PartnerState,
    model: PartnerModel,
    access: Access,
    focused: Boolean,
    keyboardOpen: Boolean,
    snackbar: SnackbarHostState,
    pageMenu: MutableState<Boolean>,
    targets: SnapshotStateMap<String, Rect>,
    showAiLauncher: Boolean,
    footerVisible: Boolean,
    footerHeight: MutableState<Dp>,
    wide: Boolean,
    bottomPadding: Float,
    home: Boolean,
    clock: State<Long>,
    density: Density,
) {
    Box(Modifier.fillMaxSize()) {
    Scaffold(
        contentWindowInsets = WindowInsets.navigationBars,
        topBar = { WorkspaceTopBar(home, targets, access, model, state, pageMenu) },
        snackbarHost = { WorkspaceSnackbarHost(snackbar, bottomPadding) },
        containerColor = MaterialTheme.colorScheme.background,
    ) { padding ->
        WorkspaceContent(focused, keyboardOpen, state, wide, model, clock, footerVisible, padding)
    }
    // The footer is overlaid on the Scaffold rather than passed as its bottomBar, so its measured
    // height must be fed back by hand; the AI launcher reads it to stay above the footer.
    if (footerVisible) Column(Modifier.align(Alignment.BottomCenter).fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        // The size callback is remembered per density so a new lambda is not handed to
        // onSizeChanged on every recomposition; a density change rebuilds it so the px-to-dp
        // conversion stays correct.
        PartnerFooter(state, access, model, modifier = Modifier.onSizeChanged(remember(density) { {
                size ->
            // Remember the measured footer height so the AI launcher can sit above it.
            setFooterHeight(footerHeight, with(density) { size.height.toDp() }.value)
        } }), targetModifier = { screen ->
            val id = when (screen) {
                // HOME and LIVE share the "live" target, so a tour step pointing at "live"
                // highlights the same footer item on either screen.
                Screen.HOME, Screen.LIVE -> "live"
                Screen.ANALYTICS -> "analytics"
                Screen.MANUAL -> "manual"
                // The MORE screen is registered under "settings", not "more"; tour steps must use
                // that id.
                Screen.MORE -> "settings"
                else -> screen.name.lowercase()
            }
            Modifier.target(id, targets).then(if (screen == Screen.MANUAL && access.can("manual")) Modifier.target("manual", targets) else Modifier)
        })
        // Paints only the navigation-bar area below the footer.
        Spacer(
            Modifier
                .fillMaxWidth()
                .windowInsetsBottomHeight(WindowInsets.navigationBars)
                .background(MaterialTheme.colorScheme.surface),
        )
    }
    // The launcher sits 12dp above the footer when one is shown, e.g. a 64dp footer puts it 76dp
    // above the navigation bar; without a footer it falls back to a plain 12dp inset.
    if (showAiLauncher) AskQubeButton(Modifier.align(Alignment.BottomEnd).navigationBarsPadding().padding(end = 12.dp, bottom = if (footerVisible) footerHeightValue(footerHeight).dp + 12.dp else 12.dp).target("ai", targets), model.native.animationsEnabled, remember(model) {
            model::openAi
    })
    if (state.orderPopup) OrderDetailsPopup(state, model)
    val collectionBill = state.collectionBill
    if (collectionBill != null && state.quickCollection) QuickPaymentCollectionDialog(collectionBill, state, model)
    if (state.newOrderOpen) NewOrderSheet(state, model)
    // Both dismissing and the single action button close the reprint dialog; neither one confirms
    // or retries the print.
    state.reprint?.let { (order, kind) -> DialogScaffold(title = stringResource(Res.string.fmt_reprint_order, if (kind == "kot") "KOT" else stringResource(Res.string.ctx_bill), order.number), onDismiss = remember(model) { reprintDismiss(model) }, actions = { TextButton(onClick = remember(model) { reprintClose(model) }) { Text(stringResource(Res.string.ui_printer_message)) } }) {} }
    // Dismissing the paper check only closes it and reports no print result; only the two buttons
    // call confirmPrint.
    state.paperCheck?.let { (order, kind) -> SheetScaffold(stringResource(Res.string.ui_check_printer_output_6b2fac), remember(model) {
            paperCheckDismiss(model)
    }) { Text(stringResource(Res.string.fmt_print_order, if (kind == "kot") "KOT" else stringResource(Res.string.ctx_bill), order.number), style = MaterialTheme.typography.titleMedium); Text(stringResource(Res.string.ui_the_printer_may_have_printed_part_of_this_d31f6c)); AppButton(stringResource(Res.string.ui_printed_correctly_fb218c), state.pendingActions.contains("printer-result"), modifier = Modifier.fillMaxWidth(), onClick = remember(model) { paperCheckPrinted(model) }); OutlinedButton(onClick = remember(model) { paperCheckFailed(model) }, modifier = Modifier.fillMaxWidth()) { Text(stringResource(Res.string.ui_printer_reported_problem)) } } }
    // Spotlight is drawn after the footer, launcher and order dialogs so the tour overlay sits
    // above them, but before the reject and discard sheets.
    if (state.tour != null) Spotlight(state, model, targets)
    state.rejectOrder?.let { order ->
        val reasons = listOf("Out of stock", "Kitchen closed", "Too busy", "Other")
        SheetScaffold(
            title = stringResource(Res.string.fmt_reject_order, order.number),
            onDismiss = remember(model) { rejectDismiss(model) },
        ) {
            Text(stringResource(Res.string.ui_the_customer_will_see_this_reason_check_it_a31b28))
            FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                reasons.forEach { reason ->
                    FilterChip(
                        selected = state.rejectReason == reason,
                        onClick = remember(model, reason) { { model.rejectReason(reason) } },
                        label = { Text(operationalLabel(reason)) },
                    )
                }
            }
            // The free-text field edits the same rejectReason as the chips, so picking a chip
            // overwrites anything typed.
            FormField(state.rejectReason, remember(model) { rejectReasonChange(model) }, operationalLabel("Reason for rejection"))
            // Errors and the pending flag share the key "order-<id>", which ties this sheet's
            // banner and spinner to actions on this order only.
            state.actionErrors["order-${order.id}"]?.let { Banner(it, error = true) }
            // Rejection needs at least 3 characters after trimming, so a blank or whitespace-only
            // reason cannot be sent.
            DangerButton(
                text = stringResource(Res.string.ui_reject_order_e98caa),
                loading = state.pendingActions.contains("order-${order.id}"),
                enabled = state.rejectReason.trim().length >= 3,
                modifier = Modifier.fillMaxWidth(),
                onClick = remember(model) { rejectConfirm(model) },
            )
            // Cancel is disabled while the reject request for this order is pending, so the sheet
            // cannot be closed mid-request through this button.
            TextButton(
                onClick = remember(model) { rejectCancel(model) },
                enabled = !state.pendingActions.contains("order-${order.id}"),
            ) { Text(stringResource(Res.string.ui_cancel_5bdccd)) }
        }
    }
    // The discard dialog has one action, and it confirms the discard; dismissing only closes the
    // dialog and keeps the cart.
    if (state.discardCart) DialogScaffold(
        title = stringResource(Res.string.ui_discard_this_order_a335fc),
        onDismiss = remember(model) { discardDismiss(model) },
        actions = { TextButton(onClick = remember(model) { discardConfirm(model) }) { Text(stringResource(Res.string.ui_no_real_order_changed_yet)) } },
    ) { Text(stringResource(Res.string.ui_discarding_cannot_be_undone)) }
}
}

private fun reprintDismiss(m: PartnerModel): () -> Unit = m::dismissReprint

private fun reprintClose(m: PartnerModel): () -> Unit = m::dismissReprint

private fun paperCheckDismiss(m: PartnerModel): () -> Unit = m::dismissPaperCheck

private fun paperCheckPrinted(m: PartnerModel): () -> Unit = { m.paperPrinted() }

private fun paperCheckFailed(m: PartnerModel): () -> Unit = { m.printAgain() }

private fun rejectDismiss(m: PartnerModel): () -> Unit = m::dismissReject

private fun rejectReasonChange(m: PartnerModel): (String) -> Unit = { m.rejectReason(it) }

private fun rejectConfirm(m: PartnerModel): () -> Unit = { m.confirmReject() }

private fun rejectCancel(m: PartnerModel): () -> Unit = m::dismissReject

private fun discardDismiss(m: PartnerModel): () -> Unit = m::keepCart

private fun discardConfirm(m: PartnerModel): () -> Unit = m::discardAndBack
