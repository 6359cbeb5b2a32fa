/*
 * Builds the partner app's top-level Compose UI. PartnerApp collects the model's state flow and
 * hands each snapshot to PartnerView, which picks the launch screen, subscription, login or
 * workspace. The workspace stacks a scaffold with header and page content, a floating footer, the
 * assistant launcher and overlays that open from state fields, and sends user actions back to
 * PartnerModel. Composables share a snapshot map of on-screen rectangles, filled through
 * Modifier.target, which the tour spotlight reads. A one-second clock state is passed down to the
 * screens that show times. rememberPartnerStartup keeps the launch screen up for a fixed delay
 * when animations are on.
 */
package com.obrelio.partner

import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.produceState
import androidx.compose.foundation.layout.ime
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.widthIn
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.automirrored.outlined.ReceiptLong
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.outlined.Insights
import androidx.compose.material.icons.outlined.MoreHoriz
import androidx.compose.material.icons.outlined.RestaurantMenu
import androidx.compose.material.icons.outlined.SoupKitchen
import androidx.compose.material.icons.outlined.SpaceDashboard
import androidx.compose.material.icons.outlined.TableRestaurant
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.obrelio.partner.resources.Res
import com.obrelio.partner.resources.ctx_bill
import com.obrelio.partner.resources.fmt_print_order
import com.obrelio.partner.resources.fmt_reject_order
import com.obrelio.partner.resources.fmt_reprint_order
import com.obrelio.partner.resources.header_health
import com.obrelio.partner.resources.header_help
import com.obrelio.partner.resources.header_menu_items
import com.obrelio.partner.resources.header_new_order
import com.obrelio.partner.resources.header_order_number
import com.obrelio.partner.resources.header_team
import com.obrelio.partner.resources.ui_cancel_5bdccd
import com.obrelio.partner.resources.ui_check_printer_output_6b2fac
import com.obrelio.partner.resources.ui_discard_this_order_a335fc
import com.obrelio.partner.resources.ui_discarding_cannot_be_undone
import com.obrelio.partner.resources.ui_no_real_order_changed_yet
import com.obrelio.partner.resources.ui_printed_correctly_fb218c
import com.obrelio.partner.resources.ui_printer_reported_problem
import com.obrelio.partner.resources.ui_reject_order_e98caa
import com.obrelio.partner.resources.ui_restaurant_partner_4478eb
import com.obrelio.partner.resources.ui_the_customer_will_see_this_reason_check_it_a31b28
import com.obrelio.partner.resources.ui_the_printer_may_have_printed_part_of_this_d31f6c
import kotlinx.coroutines.delay
import org.jetbrains.compose.resources.stringResource

// Sets up the app's motion and theme, then shows the opening screen, the subscription,
// the login or the workspace.
@Composable
fun PartnerView(s: PartnerState, model: PartnerModel, startupVisible: Boolean = false) {
    // Descendants read LocalAppMotion. The Crossfade below reads it too, so with animations off
    // the opening switch snaps instead of fading over 120 ms.
    CompositionLocalProvider(LocalAppMotion provides model.native.animationsEnabled) {
        PartnerTheme(s.theme) {
            Surface(Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
                // Only the switch between the opening screen and the rest is animated.
                Crossfade(
                    targetState = startupVisible || s.starting,
                    animationSpec = if (LocalAppMotion.current) tween(120) else snap(),
                    label = "App opening"
                ) { opening ->
                    when {
                        // The order of the branches matters. While starting, even a signed-in user
                        // sees the launch screen. A non-null subscription wins over a missing
                        // login. For example, starting false, subscription null and access null
                        // leads to LoginScreen.
                        opening -> LaunchScreen(s, model)
                        s.subscription != null -> ReferenceWorkspaceTheme { SubscriptionScreen(s, model) }
                        s.access == null -> LoginScreen(s, model)
                        else -> ReferenceWorkspaceTheme { Workspace(s, model) }
                    }
                }
            }
        }
    }
}

/**
 * The signed-in workspace: header, the current screen, the floating footer, the QUBE launcher and
 * the sheets and dialogs that the state opens. Messages from the model are shown as snackbars.
 */
@Composable
fun Workspace(s: PartnerState, model: PartnerModel) {
    // PartnerView calls this only when access is non-null. The early return lets access be used as
    // non-null below, and draws nothing if state changes between the two reads.
    val access = s.access ?: return
    val density = LocalDensity.current
    // These holders are remembered, so they survive recomposition. The target map is a snapshot
    // map, so its readers recompose when rectangles change. The footer height stays 0.dp until the
    // footer is first measured.
    val snackbar = remember { SnackbarHostState() }
    val pageMenu = remember { mutableStateOf(false) }
    val targets = remember { mutableStateMapOf<String, Rect>() }
    val footerHeight = remember { mutableStateOf(0.dp) }
    // One tick a second drives countdowns and order ages; the server offset keeps it on the
    // server's clock.
    val clock = produceState(nowEpoch() + s.serverOffset, s.serverOffset) {
        // The produceState key is serverOffset. When the offset changes, this loop is cancelled
        // and restarted with the new value. The loop runs until the workspace leaves composition.
        while (true) {
            delay(1_000)
            value = nowEpoch() + s.serverOffset
        }
    }
    // getBottom returns pixels, and any positive IME inset counts as the keyboard being open. That
    // hides both the footer and the assistant launcher.
    val keyboardOpen = WindowInsets.ime.getBottom(density) > 0
    // 600 dp is the split between phone and wide layouts. For example, a 720 dp wide screen counts
    // as wide, and WorkspaceContent then caps unfocused pages at 840 dp.
    val wide = LocalConfiguration.current.screenWidthDp >= 600
    // Task screens (the cart, an order, the assistant) take the whole page without the footer.
    val focused = s.aiOpen || s.screen in setOf(Screen.MANUAL, Screen.DETAILS)
    // The footer appears only on unfocused screens with the keyboard closed. Opening the assistant
    // or the cart hides it, and so does typing anywhere.
    val footerVisible = !focused && !keyboardOpen
    // All four conditions must hold: owner role, the "ai" permission, the assistant not already
    // open, and no keyboard.
    val showAiLauncher = access.role == PartnerRole.OWNER && access.can("ai") && !s.aiOpen && !keyboardOpen
    // The effect is keyed on the message text. consumeMessage runs only after showSnackbar
    // returns, once the snackbar is gone. If a different message replaces it first, or the message
    // turns null, the effect is cancelled and the older text is never consumed here.
    s.message?.let { message ->
        LaunchedEffect(message) {
            snackbar.showSnackbar(message)
            model.consumeMessage(message)
        }
    }
    // Screens deeper in the tree reach the same rectangle map through LocalTargets, so their
    // Modifier.target calls feed the spotlight.
    CompositionLocalProvider(LocalTargets provides targets) {
        // The snackbar padding is the measured footer height in dp as a Float when the footer is
        // shown, and 0 otherwise. For a 70 dp footer it receives 70f.
        WorkspaceBody(
            s, model, access, focused, keyboardOpen, snackbar, pageMenu, targets, showAiLauncher, footerVisible,
            footerHeight, wide, if (footerVisible) footerHeightValue(footerHeight) else 0f, s.screen == Screen.HOME, clock, density,
        )
    }
}

/** The page of the current screen, inside the workspace scaffold's padding. */
@Composable
private fun WorkspaceContent(
    focused: Boolean,
    keyboardOpen: Boolean,
    state: PartnerState,
    wide: Boolean,
    model: PartnerModel,
    clock: State<Long>,
    footerVisible: Boolean,
    padding: PaddingValues,
) {
    // Reading the clock here subscribes this composable to each tick, so the page recomposes once
    // a second with the new epoch.
    val epoch = clockValue(clock)
    // Lists end with room for the floating footer so their last rows can scroll above it.
    val bottom = if (footerVisible && !keyboardOpen) 120.dp else 16.dp
    // Screens read LocalWorkspaceBottomPadding to size the end of their lists. The 120 dp applies
    // only while the footer floats over them.
    CompositionLocalProvider(LocalWorkspaceBottomPadding provides bottom) {
        Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.TopCenter) {
            // On wide screens, unfocused pages are limited to 840 dp and centered by the outer
            // TopCenter box. Focused task screens and narrow screens use the full width.
            Box(Modifier.fillMaxSize().then(if (wide && !focused) Modifier.widthIn(max = 840.dp) else Modifier)) {
                // aiOpen is checked before the screen value, so the assistant shows whatever
                // screen is current underneath.
                if (state.aiOpen) AiScreen(state, model)
                else when (state.screen) {
                    // HOME and LIVE share one page, which receives the model's requestReject as
                    // its reject callback.
                    Screen.HOME, Screen.LIVE -> Home(state, model, epoch, model::requestReject)
                    // ORDERS and HISTORY render the same screen, which also receives the clock
                    // epoch.
                    Screen.ORDERS, Screen.HISTORY -> OrdersScreen(state, model, epoch)
                    Screen.KITCHEN -> KitchenScreen(state, model, epoch)
                    Screen.TABLES -> TablesScreen(state, model)
                    Screen.ANALYTICS -> AnalyticsScreen(state, model)
                    Screen.MORE -> MoreScreen(state, model)
                    Screen.ITEMS -> ItemsScreen(state, model)
                    Screen.MANUAL -> ManualScreen(state, model)
                    Screen.DETAILS -> DetailsScreen(state, model, epoch)
                    Screen.BILLING -> BillingScreen(state, model)
                    Screen.CUSTOMERS -> CustomersScreen(state, model)
                    Screen.AI -> AiScreen(state, model)
                    Screen.TEAM -> TeamAccessScreen(state, model)
                    Screen.SETTINGS -> SettingsScreen(state, model)
                    Screen.HEALTH -> HealthScreen(state, model)
                    Screen.DEVICES -> DeviceWorkspace(state, model)
                    Screen.PRINTERS -> PrinterScreen(state, model)
                    Screen.DELIVERY -> DeliveryScreen(state, model)
                    Screen.HELP -> HelpScreen(state, model)
                    Screen.REQUESTS -> RequestsScreen(state, model, epoch)
                }
            }
        }
    }
    // These overlays are composed after the padded page box, so they are drawn over it rather than
    // inside the width cap.
    if (state.menuSchedulesOpen) MenuSchedules(state, model)
    val bill = state.collectionBill
    // A bill opens as this sheet only when quickCollection is false. WorkspaceBody shows the quick
    // dialog in the other case, so a non-null bill opens exactly one of the two.
    if (bill != null && !state.quickCollection) PaymentCollectionSheet(bill, state, model)
}

/**
 * Reading the state inside a helper still counts as a read in the caller's composition scope, so
 * the caller recomposes on every tick.
 */
private fun clockValue(clock: androidx.compose.runtime.State<Long>): Long = clock.value

/**
 * Unwraps Dp to its raw number of dp. For example, 72.dp gives 72f.
 */
private fun footerHeightValue(footerHeight: androidx.compose.runtime.MutableState<Dp>): Float = footerHeight.value.value

/**
 * Writing this snapshot state recomposes readers such as the launcher's bottom padding and the
 * snackbar offset.
 */
private fun setFooterHeight(footerHeight: androidx.compose.runtime.MutableState<Dp>, heightDp: Float) {
    footerHeight.value = heightDp.dp
}

/**
 * Reads and writes of the page-menu flag go through these two helpers.
 */
private fun pageMenuValue(pageMenu: MutableState<Boolean>): Boolean = pageMenu.value

private fun setPageMenu(pageMenu: MutableState<Boolean>, open: Boolean) {
    pageMenu.value = open
}

/**
 * Layers the scaffold, floating footer, launcher and overlays in one Box. Later children draw
 * above earlier ones, so the footer sits over the page content. The overlays come last because
 * each one is driven by its own state field.
 */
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
    // The scaffold pads only for the navigation bars. The snackbar host is lifted by the footer
    // height so messages appear above the floating footer.
    Scaffold(
        contentWindowInsets = WindowInsets.navigationBars,
        topBar = { WorkspaceHeader(home, targets, access, model, state, pageMenu) },
        snackbarHost = { WorkspaceSnackbar(snackbar, bottomPadding.dp) },
        containerColor = MaterialTheme.colorScheme.background,
    ) { padding ->
        WorkspaceContent(focused, keyboardOpen, state, wide, model, clock, footerVisible, padding)
    }
    // The footer is not the scaffold's bottom bar; it floats over the content. That is why
    // WorkspaceContent adds its own bottom room.
    if (footerVisible) Column(Modifier.align(Alignment.BottomCenter).fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        // remember(density) keeps one size callback per density. The height arrives in pixels and
        // is turned into dp. For example, 210 px at density 3 is stored as 70 dp.
        PartnerFooter(state, access, model, modifier = Modifier.onSizeChanged(remember(density) { {
                size ->
            // Remember the measured footer height so the AI launcher can sit above it.
            setFooterHeight(footerHeight, with(density) { size.height.toDp() }.value)
        } }), target = { screen ->
            val id = when (screen) {
                // Both home screens register as "live". MORE registers under "settings", the same
                // id the header row uses. Other screens use their lowercased enum name, such as
                // KITCHEN giving "kitchen".
                Screen.HOME, Screen.LIVE -> "live"
                Screen.ANALYTICS -> "analytics"
                Screen.MANUAL -> "manual"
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
    // With the footer shown, the launcher sits 12 dp above it. A 70 dp footer gives 82 dp of
    // bottom padding; otherwise the padding is 12 dp. remember(model) keeps the same openAi
    // reference across recompositions.
    if (showAiLauncher) AskQubeButton(Modifier.align(Alignment.BottomEnd).navigationBarsPadding().padding(end = 12.dp, bottom = if (footerVisible) footerHeightValue(footerHeight).dp + 12.dp else 12.dp).target("ai", targets), model.native.animationsEnabled, remember(model) {
            model::openAi
    })
    // The order popup is shown only while the state flag is set; closing it is up to the popup and
    // the model.
    if (state.orderPopup) OrderDetailsPopup(state, model)
    val collectionBill = state.collectionBill
    // This is the dialog form of payment collection, the counterpart of the sheet in
    // WorkspaceContent.
    if (collectionBill != null && state.quickCollection) QuickPaymentCollectionDialog(collectionBill, state, model)
    if (state.newOrderOpen) NewOrderSheet(state, model)
    // Dismissing closes the reprint dialog; the action button confirms the reprint.
    state.reprint?.let { (order, kind) -> DialogScaffold(title = stringResource(Res.string.fmt_reprint_order, if (kind == "kot") "KOT" else stringResource(Res.string.ctx_bill), order.number), onDismiss = remember(model) { reprintDismiss(model) }, confirm = { TextButton(onClick = remember(model) { reprintConfirm(model) }) { Text(operationalLabel(if (kind == "kot") "Reprint KOT" else "Reprint bill")) } }) {} }
    // kind "kot" is labelled KOT and any other kind is labelled as a bill. The confirm button
    // shows loading while "printer-result" is pending. Confirming calls paperPrinted, and the
    // problem button calls printAgain.
    state.paperCheck?.let { (order, kind) -> SheetScaffold(stringResource(Res.string.ui_check_printer_output_6b2fac), remember(model) {
            paperCheckDismiss(model)
    }) { Text(stringResource(Res.string.fmt_print_order, if (kind == "kot") "KOT" else stringResource(Res.string.ctx_bill), order.number), style = MaterialTheme.typography.titleMedium); Text(stringResource(Res.string.ui_the_printer_may_have_printed_part_of_this_d31f6c)); AppButton(stringResource(Res.string.ui_printed_correctly_fb218c), state.pendingActions.contains("printer-result"), modifier = Modifier.fillMaxWidth(), onClick = remember(model) { paperCheckPrinted(model) }); OutlinedButton(onClick = remember(model) { paperCheckFailed(model) }, modifier = Modifier.fillMaxWidth()) { Text(stringResource(Res.string.ui_printer_reported_problem)) } } }
    // The spotlight reads the rectangles registered through Modifier.target. A tour step can only
    // highlight an element that is currently composed and has been positioned.
    if (state.tour != null) Spotlight(state, model, targets)
    // The sheet stays open while rejectOrder is set. The model's dismissReject and confirmReject
    // decide when it closes.
    state.rejectOrder?.let { order ->
        val reasons = listOf("Out of stock", "Kitchen closed", "Too busy", "Other")
        SheetScaffold(
            title = stringResource(Res.string.fmt_reject_order, order.number),
            onDismiss = remember(model) { rejectDismiss(model) },
        ) {
            Text(stringResource(Res.string.ui_the_customer_will_see_this_reason_check_it_a31b28))
            FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // A chip counts as selected only when the typed reason equals its text exactly.
                // Tapping one writes that text into the same field the FormField edits, so a
                // preset reason can still be changed by hand.
                reasons.forEach { reason ->
                    FilterChip(
                        selected = state.rejectReason == reason,
                        onClick = remember(model, reason) { { model.rejectReason(reason) } },
                        label = { Text(operationalLabel(reason)) },
                    )
                }
            }
            // Typed text and chip choices share the single rejectReason value in state.
            FormField(state.rejectReason, remember(model) { rejectReasonChange(model) }, operationalLabel("Reason for rejection"))
            // Errors and pending flags use the key "order-" plus the order id. For example, an
            // order with id 42 uses "order-42".
            state.actionErrors["order-${order.id}"]?.let { Banner(it, error = true) }
            // The reason must have at least 3 characters after trimming. "  ab " trims to "ab",
            // length 2, so the button stays disabled; "Too busy" enables it.
            DangerButton(
                text = stringResource(Res.string.ui_reject_order_e98caa),
                loading = state.pendingActions.contains("order-${order.id}"),
                enabled = state.rejectReason.trim().length >= 3,
                modifier = Modifier.fillMaxWidth(),
                onClick = remember(model) { rejectConfirm(model) },
            )
            // Cancel is disabled while the reject request for this order is pending, so the sheet
            // cannot be closed in the middle of the call.
            TextButton(
                onClick = remember(model) { rejectCancel(model) },
                enabled = !state.pendingActions.contains("order-${order.id}"),
            ) { Text(stringResource(Res.string.ui_cancel_5bdccd)) }
        }
    }
    // Dismissing the dialog keeps the cart. Only the confirm button discards it and navigates
    // back.
    if (state.discardCart) DialogScaffold(
        title = stringResource(Res.string.ui_discard_this_order_a335fc),
        onDismiss = remember(model) { discardDismiss(model) },
        confirm = { TextButton(onClick = remember(model) { discardConfirm(model) }) { Text(stringResource(Res.string.ui_no_real_order_changed_yet)) } },
    ) { Text(stringResource(Res.string.ui_discarding_cannot_be_undone)) }
}
}

/**
 * Each of these helpers returns a callback bound to the model. Call sites wrap them in
 * remember(model), so the same instance is reused until the model changes.
 */
private fun reprintDismiss(m: PartnerModel): () -> Unit = m::dismissReprint

private fun reprintConfirm(m: PartnerModel): () -> Unit = ConfirmReprintAction(m)

private fun paperCheckDismiss(m: PartnerModel): () -> Unit = m::dismissPaperCheck

/**
 * This callback and printAgain's below are the two outcomes the paper-check sheet reports after a
 * print.
 */
private fun paperCheckPrinted(m: PartnerModel): () -> Unit = { m.paperPrinted() }

private fun paperCheckFailed(m: PartnerModel): () -> Unit = { m.printAgain() }

private fun rejectDismiss(m: PartnerModel): () -> Unit = m::dismissReject

private fun rejectReasonChange(m: PartnerModel): (String) -> Unit = { m.rejectReason(it) }

private fun rejectConfirm(m: PartnerModel): () -> Unit = { m.confirmReject() }

/**
 * Cancel and dismiss both end in dismissReject, so the two ways of closing the sheet behave the
 * same.
 */
private fun rejectCancel(m: PartnerModel): () -> Unit = m::dismissReject

private fun discardDismiss(m: PartnerModel): () -> Unit = m::keepCart

private fun discardConfirm(m: PartnerModel): () -> Unit = m::discardAndBack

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
    // Home gets a wider start inset. Other screens begin with the back button, which brings its
    // own touch area.
    Column(
        Modifier.statusBarsPadding().padding(start = if (home) 16.dp else 4.dp, end = 8.dp)
    ) {
        // The whole header row is registered as the "settings" tour target. Home gets a taller
        // minimum height for its two-line title.
        Row(
            Modifier.fillMaxWidth().target("settings", targets).heightIn(min = if (home) 60.dp else 52.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only non-home screens get a back button. Its description switches to closing order
            // details on the DETAILS screen.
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
                // Home shows the restaurant name. On DETAILS, a selected order with status "new"
                // takes the manual-order label; otherwise it shows the order number, with an empty
                // number if nothing is selected.
                Text(
                    if (home) access.restaurant else when (state.screen) {
                        Screen.MANUAL -> stringResource(Res.string.header_new_order)
                        Screen.DETAILS -> if (state.selected?.status == "new") {
                            localizedScreenLabel(Screen.MANUAL)
                        } else {
                            stringResource(Res.string.header_order_number, state.selected?.number ?: "")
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
                // The switch shows its pending state while "online" is in pendingActions. Toggling
                // it calls model.online with the new value.
                Box(Modifier.target("online", targets)) {
                    AvailabilitySwitch(access.online, "online" in state.pendingActions, { model.online(it) })
                }
            }
            // Home has the account avatar, which goes to settings. Other screens get an overflow
            // menu in its place.
            if (home) {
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
                    // Each menu item closes the menu before acting, so the menu is already
                    // collapsed when navigation or refresh happens.
                    IconButton(onClick = { pageMenu.value = true }, modifier = Modifier.size(48.dp)) {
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
        // This condition mirrors the in-row one with the opposite font-scale test, so the switch
        // appears exactly once. At 1.3 it sits in the row; at 1.5 it sits below, aligned to the
        // end.
        if (home && access.can("online") && LocalDensity.current.fontScale >= 1.5f) {
            Box(Modifier.target("online", targets).align(Alignment.End)) {
                AvailabilitySwitch(access.online, "online" in state.pendingActions, { model.online(it) })
            }
        }
    }
}

@Composable
private fun WorkspaceSnackbar(snackbar: SnackbarHostState, scrollEndPadding: Dp) {
    // scrollEndPadding is the footer height, so snackbars clear the floating footer.
    AppSnackbarHost(snackbar, Modifier.padding(bottom = scrollEndPadding))
}

/**
 * The launch screen is held for this many milliseconds, but only when animations are enabled.
 */
const val PARTNER_STARTUP_MILLIS = 1_500L

/** Guide-target rectangles keyed by id, populated by on-screen fields. */
internal val LocalTargets = staticCompositionLocalOf { mutableMapOf<String, Rect>() }

/** Registry mapping guide-target ids to a [BringIntoViewRequester]. */
internal val LocalTourScroll = staticCompositionLocalOf { mutableMapOf<String, BringIntoViewRequester>() }

/** Registers this field as a guide target: records its bounds in the root and a
 * requester that can bring it into view, both removed again on dispose. */
@Composable
internal fun Modifier.target(id: String, targets: MutableMap<String, Rect>): Modifier {
    // One requester is kept per call site. The tour can then ask the enclosing scroll container to
    // bring this element into view.
    val requester = remember { BringIntoViewRequester() }
    val scroll = LocalTourScroll.current
    // The effect is keyed on id. A changed id removes the old entries on dispose and registers the
    // requester under the new id. Leaving composition removes both the rectangle and the
    // requester.
    DisposableEffect(id) {
        scroll[id] = requester
        onDispose {
            targets.remove(id)
            scroll.remove(id)
        }
    }
    // onGloballyPositioned runs again whenever layout or position changes, such as after
    // scrolling. The stored bounds are in root coordinates, which is what the spotlight draws
    // against.
    return this
        .bringIntoViewRequester(requester)
        .onGloballyPositioned { targets[id] = it.boundsInRoot() }
}

/**
 * Screens without their own icon fall back to the three-dot icon.
 */
fun icon(s: Screen): ImageVector = when (s) {
    Screen.HOME, Screen.LIVE -> Icons.Outlined.SpaceDashboard
    Screen.ORDERS, Screen.HISTORY -> Icons.AutoMirrored.Outlined.ReceiptLong
    Screen.KITCHEN -> Icons.Outlined.SoupKitchen
    Screen.TABLES -> Icons.Outlined.TableRestaurant
    Screen.ANALYTICS -> Icons.Outlined.Insights
    Screen.ITEMS -> Icons.Outlined.RestaurantMenu
    else -> Icons.Outlined.MoreHoriz
}

@Composable
internal fun rememberPartnerStartup(animationsEnabled: Boolean = true): Boolean {
    // rememberSaveable keeps the flag across configuration changes, so the launch screen is not
    // replayed after a rotation. With animations off, the flag starts true and the screen is never
    // shown.
    var presented by rememberSaveable { mutableStateOf(!animationsEnabled) }
    // If animations are switched off during the delay, the effect restarts, skips the wait and
    // marks the startup as presented at once.
    LaunchedEffect(animationsEnabled) {
        if (!presented) {
            if (animationsEnabled) delay(PARTNER_STARTUP_MILLIS)
            presented = true
        }
    }
    // The result is true only while animations are on and the delay has not finished. For example,
    // with animations on it is true for 1,500 ms, then false from then on.
    return animationsEnabled && !presented
}

@Composable
internal fun PartnerApp(
    model: PartnerModel,
    startupVisible: Boolean = rememberPartnerStartup(model.native.animationsEnabled),
) {
    // collectAsState subscribes to the model's state flow, and each new state recomposes the whole
    // view tree.
    val s by model.state.collectAsState()
    PartnerView(s, model, startupVisible)
}
