package com.obrelio.partner

import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material.icons.outlined.AutoAwesome
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material.icons.outlined.Remove
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// The workspace's shared components, in the style of Design.kt: Material 3 parts with the
// workspace spacing (AppSpace) and status colours (StatusPalette).

/** Secondary text colour of the workspace rows. */
val MutedText = Brand.Muted


/** A fixed English phrase shown in the user's language when a translation exists. */
@Composable
fun String.toFriendly(): String = operationalLabel(this)

/** The main action button; while busy it shows a spinner and takes no taps. */
@Composable
fun AppButton(text: String, busy: Boolean = false, enabled: Boolean = true, modifier: Modifier = Modifier, onClick: () -> Unit) =
    Button(onClick, modifier.heightIn(min = AppSpace.Button), enabled = enabled && !busy) { ButtonContent(text, busy) }

/** A destructive action, drawn in the error colour. */
@Composable
fun DangerButton(text: String, loading: Boolean = false, enabled: Boolean = true, modifier: Modifier = Modifier, onClick: () -> Unit) = Button(
    onClick,
    modifier.heightIn(min = AppSpace.Button),
    enabled = enabled && !loading,
    colors = ButtonDefaults.buttonColors(MaterialTheme.colorScheme.error, MaterialTheme.colorScheme.onError),
) { ButtonContent(text, loading) }

@Composable
private fun ButtonContent(text: String, busy: Boolean) {
    // While busy the spinner replaces the label. The button is disabled then as well, so a second
    // tap cannot repeat the action.
    if (busy) CircularProgressIndicator(Modifier.size(16.dp), strokeWidth = 2.dp)
    else Text(text)
}

/** An inline message; an error banner uses the error container, and an action adds a button. */
@Composable
fun Banner(text: String, error: Boolean = false, action: String? = null, onAction: () -> Unit = {}) = Surface(
    Modifier.fillMaxWidth(),
    shape = RoundedCornerShape(AppSpace.Unit * 3),
    color = if (error) MaterialTheme.colorScheme.errorContainer else MaterialTheme.colorScheme.secondaryContainer,
    contentColor = if (error) MaterialTheme.colorScheme.onErrorContainer else MaterialTheme.colorScheme.onSecondaryContainer,
) {
    Row(Modifier.padding(horizontal = 14.dp, vertical = 10.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(text, Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
        // Only the action label is translated here. The banner text is shown as passed in.
        if (action != null) TextButton(onAction) { Text(operationalLabel(action)) }
    }
}

/** The auth screens' notice: the session error, else the last message. */
@Composable
fun Notice(s: PartnerState, m: PartnerModel) {
    val error = s.error
    // An error takes precedence over the message, and both close through clearNotice.
    if (error != null) Banner(operationalLabel(error), true, "Close", m::clearNotice)
    else s.message?.let { Banner(operationalLabel(it), action = "Close", onAction = m::clearNotice) }
}

@Composable
fun FormField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    modifier: Modifier = Modifier.fillMaxWidth(),
    singleLine: Boolean = false,
    error: String? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
) = OutlinedTextField(
    value, onValueChange, modifier,
    label = { Text(label) },
    isError = error != null,
    supportingText = error?.let { { Text(it) } },
    singleLine = singleLine,
    keyboardOptions = keyboardOptions,
    keyboardActions = keyboardActions,
)

@Composable
fun SearchField(value: String, onValueChange: (String) -> Unit, label: String) = OutlinedTextField(
    value, onValueChange, Modifier.fillMaxWidth(),
    label = { Text(label) },
    leadingIcon = searchIcon,
    singleLine = true,
)

@Composable
fun WorkspaceCard(
    modifier: Modifier = Modifier.fillMaxWidth(),
    containerColor: Color = MaterialTheme.colorScheme.surface,
    content: @Composable ColumnScope.() -> Unit,
) = Surface(
    modifier,
    shape = RoundedCornerShape(AppSpace.Card),
    color = containerColor,
    border = androidx.compose.foundation.BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant),
) {
    Column(Modifier.padding(AppSpace.Page), verticalArrangement = Arrangement.spacedBy(8.dp), content = content)
}

/** A row whose children are spread with the workspace gap and centred vertically. */
@Composable
fun RowSpace(content: @Composable RowScope.() -> Unit) =
    Row(Modifier.fillMaxWidth(), Arrangement.spacedBy(8.dp), Alignment.CenterVertically, content)

/** A page's opening title and one line on what it is for. */
@Composable
fun PageIntro(title: String, body: String) = Column(Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
    Text(title, style = MaterialTheme.typography.headlineSmall)
    Text(body, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
}

/** A tip: a tinted card with a title and its explanation. */
@Composable
fun HintCard(title: String, body: String) = Surface(
    Modifier.fillMaxWidth(),
    shape = RoundedCornerShape(AppSpace.Card),
    color = MaterialTheme.colorScheme.secondaryContainer,
) {
    Column(Modifier.padding(AppSpace.Page), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(title, style = MaterialTheme.typography.titleSmall)
        Text(body, style = MaterialTheme.typography.bodySmall)
    }
}

/** A status label coloured by its kind (order, payment or readiness status). */
@Composable
fun StatusChip(kind: String, label: String = localizedOrderStatus(kind)) {
    val colors = StatusPalette.forStatus(kind)
    Surface(shape = RoundedCornerShape(6.dp), color = colors.container, contentColor = colors.content) {
        Text(label, Modifier.padding(horizontal = 8.dp, vertical = 4.dp), style = MaterialTheme.typography.labelMedium)
    }
}

@Composable
fun SettingToggle(title: String, detail: String, checked: Boolean, onChange: (Boolean) -> Unit) = Row(
    Modifier.fillMaxWidth().heightIn(min = AppSpace.Touch), verticalAlignment = Alignment.CenterVertically
) {
    Column(Modifier.weight(1f).padding(end = 12.dp)) {
        Text(title, style = MaterialTheme.typography.titleSmall)
        Text(detail, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
    }
    // Only the switch toggles; the text beside it is not clickable.
    Switch(checked, onChange)
}

/** The restaurant's online switch; it is locked while the change is being sent. */
@Composable
fun AvailabilitySwitch(online: Boolean, busy: Boolean, onChange: (Boolean) -> Unit) = Row(verticalAlignment = Alignment.CenterVertically) {
    Text(operationalLabel(if (online) "Online" else "Offline"), style = MaterialTheme.typography.labelLarge, modifier = Modifier.padding(end = 6.dp))
    // The switch is disabled while a change is being sent, so a second change cannot start.
    Switch(online, onChange, enabled = !busy)
}

/** The account's photo in a circle, or its initials while there is none (or it can't be read). */
@Composable
fun AccountAvatar(name: String, avatarUrl: String, description: String, modifier: Modifier = Modifier) = Box(
    modifier.background(MaterialTheme.colorScheme.primaryContainer, CircleShape),
    contentAlignment = Alignment.Center,
) {
    // Keyed on avatarUrl, so a new address reloads the photo. The value starts as null, so the
    // initials show while the photo loads.
    val photo by produceState<ImageBitmap?>(null, avatarUrl) {
        value = if (avatarUrl.isBlank()) null else withContext(Dispatchers.IO) {
            // The photo is read on the IO dispatcher. Any failure, or a stream that does not
            // decode, gives null and leaves the initials in place.
            runCatching { URL(avatarUrl).openStream().use(BitmapFactory::decodeStream)?.asImageBitmap() }.getOrNull()
        }
    }
    // The first letters of the first two words are used: "ana maria lopez" gives "AM". Extra
    // spaces are skipped, and a blank name falls back to "?".
    val initials = name.split(' ').filter { it.isNotBlank() }.take(2).joinToString("") { it.take(1).uppercase() }
    photo?.let { Image(it, description, Modifier.matchParentSize().clip(CircleShape), contentScale = ContentScale.Crop) }
        ?: Text(initials.ifBlank { "?" }, color = MaterialTheme.colorScheme.onPrimaryContainer, fontWeight = FontWeight.Bold,
            modifier = Modifier.semantics { contentDescription = description })
}

@Composable
fun AskQubeButton(modifier: Modifier, animations: Boolean, onClick: () -> Unit) = ExtendedFloatingActionButton(
    onClick,
    modifier,
    containerColor = QubePalette.Blue,
    contentColor = Color.White,
) {
    // No description is needed here because the text that follows names the action.
    Icon(Icons.Outlined.AutoAwesome, null, Modifier.size(18.dp))
    Text(operationalLabel("Ask QUBE"), Modifier.padding(start = 8.dp))
}

@Composable
fun AppSnackbarHost(state: SnackbarHostState, modifier: Modifier = Modifier) = SnackbarHost(state, modifier, snackbarContent)

/** Grey blocks that stand in for rows while they load. */
@Composable
fun Skeleton(rows: Int = 3) = Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(10.dp)) {
    repeat(rows) {
        Box(Modifier.fillMaxWidth().height(64.dp).background(MaterialTheme.colorScheme.surfaceVariant, RoundedCornerShape(AppSpace.Card)))
    }
}

/** One choice of several, as chips; the options are English keys shown through operationalLabel. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun OperationalFilters(options: List<String>, selected: String, onSelected: (String) -> Unit) =
    FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        // A chip is chosen by matching its key with selected. When selected is not among the
        // options, no chip shows as chosen.
        options.forEach { FilterChip(it == selected, { onSelected(it) }, { Text(operationalLabel(it)) }) }
    }

/** Filters that also show how many rows each one holds. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun OperationalCountFilters(counts: List<Pair<String, Int>>, selected: String, onSelected: (String) -> Unit) =
    FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        // Each chip reads as the label and its count, for example "Ready · 3".
        counts.forEach { (key, count) -> FilterChip(key == selected, { onSelected(key) }, { Text("${operationalLabel(key)} · $count") }) }
    }

/** Plain chips for labels that need no translation (such as paper widths). */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun Chips(options: List<String>, selected: String, onSelect: (String) -> Unit) =
    FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        options.forEach { FilterChip(it == selected, { onSelect(it) }, { Text(it) }) }
    }

@Composable
fun SegmentedControl(labels: List<String>, selected: String, onSelect: (String) -> Unit) =
    SingleChoiceSegmentedButtonRow(Modifier.fillMaxWidth()) {
        labels.forEachIndexed { i, label ->
            SegmentedButton(label == selected, { onSelect(label) }, SegmentedButtonDefaults.itemShape(i, labels.size)) { Text(label) }
        }
    }

/** A tappable row with a check mark and a label when it is the chosen one. */
@Composable
fun SelectableRow(title: String, detail: String, selected: Boolean, selectedLabel: String, onClick: () -> Unit) = Row(
    Modifier.fillMaxWidth().heightIn(min = AppSpace.Touch).clickable(role = Role.RadioButton, onClick = onClick).padding(vertical = 6.dp),
    verticalAlignment = Alignment.CenterVertically,
) {
    Column(Modifier.weight(1f)) {
        Text(title, style = MaterialTheme.typography.titleSmall)
        Text(detail, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
    }
    if (selected) {
        // The check icon has no description because selectedLabel states the choice in text.
        Icon(Icons.Outlined.CheckCircle, null, tint = MaterialTheme.colorScheme.primary, modifier = Modifier.size(18.dp))
        Text(selectedLabel, Modifier.padding(start = 4.dp), style = MaterialTheme.typography.labelMedium)
    }
}

/** A dialog with a title, a body and its confirm action; dismissing only closes it. */
@Composable
fun DialogScaffold(title: String, onDismiss: () -> Unit, confirm: @Composable () -> Unit = {}, content: @Composable ColumnScope.() -> Unit) =
    ConfirmationDialog(title, onDismiss, confirm, operationalLabel("Cancel"), content = content)

@Composable
fun ConfirmationDialog(
    title: String,
    onDismiss: () -> Unit,
    confirm: @Composable () -> Unit = {},
    dismissLabel: String? = null,
    confirmLabel: String? = null,
    dangerous: Boolean = false,
    outsideDismissEnabled: Boolean = true,
    dismiss: (@Composable () -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit,
) = AlertDialog(
    onDismissRequest = onDismiss,
    confirmButton = {
        confirm()
        if (confirmLabel != null) TextButton(onDismiss) {
            Text(confirmLabel, color = if (dangerous) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.primary)
        }
    },
    dismissButton = dismiss ?: dismissLabel?.let { { TextButton(onDismiss) { Text(it) } } },
    title = { Text(title) },
    text = { Column(Modifier.verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(8.dp), content = content) },
    properties = DialogProperties(dismissOnClickOutside = outsideDismissEnabled),
)

/** A bottom sheet with a title, its content and an optional footer of actions. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TaskSheet(
    title: String,
    onDismiss: () -> Unit,
    footer: @Composable ColumnScope.() -> Unit = {},
    content: @Composable ColumnScope.() -> Unit,
) = ModalBottomSheet(onDismiss, sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)) {
    Column(
        Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(horizontal = AppSpace.Page).padding(bottom = AppSpace.Page).navigationBarsPadding(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(title, style = MaterialTheme.typography.titleLarge)
        content()
        // The footer comes after the content in the same scrolling column, so it is reached by
        // scrolling rather than pinned.
        footer()
    }
}

@Composable
fun SheetScaffold(title: String, onDismiss: () -> Unit, content: @Composable ColumnScope.() -> Unit) =
    TaskSheet(title, onDismiss, content = content)

/** Recovery after a Google sign-in that did not finish: try again or use the email code. */
@Composable
fun GoogleSignInRecovery(issue: GoogleSignInIssue, s: PartnerState, m: PartnerModel, onEmail: () -> Unit) =
    DialogScaffold(
        operationalLabel(if (issue == GoogleSignInIssue.CANCELLED) "Google sign-in cancelled" else "Google sign-in did not finish"),
        m::dismissGoogleIssue,
        confirm = { AppButton(operationalLabel("Try Google again"), "google-login" in s.pendingActions) { m.retryGoogle() } },
    ) {
        // The when covers every GoogleSignInIssue, so adding an issue requires a message here.
        Text(operationalLabel(when (issue) {
            GoogleSignInIssue.CANCELLED -> "No account was chosen."
            GoogleSignInIssue.CONFIGURATION -> "Google sign-in is not set up for this app yet."
            GoogleSignInIssue.VERIFICATION -> "Google could not confirm this account."
            GoogleSignInIssue.REAUTH -> "Choose your Google account again to continue."
        }))
        s.error?.let { Banner(operationalLabel(it), true) }
        // The issue is dismissed before switching to email, so the dialog does not stay over the
        // email form.
        TextButton({ m.dismissGoogleIssue(); onEmail() }) { Text(operationalLabel("Use email instead")) }
    }

/** Snackbar styled with the inverse colours of the current color scheme. */
internal val snackbarContent: @Composable (SnackbarData) -> Unit = { data ->
    Snackbar(
        snackbarData = data,
        shape = RoundedCornerShape(AppSpace.Card),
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
