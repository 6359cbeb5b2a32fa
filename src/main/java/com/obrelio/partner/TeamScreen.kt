/*
 * Renders the partner team-access screen: an owner-only list of team members and pending
 * invitations, an activity view, and sheets and dialogs to invite employees, edit permissions,
 * suspend or restore members and remove access. Data comes from PartnerState s and actions go to
 * PartnerModel m. Progress and errors are looked up in s.pendingActions and s.actionErrors under
 * keys such as "team-<user_id>", "team-invite" and "invite-<id>". TeamAccessScreen holds the open
 * sheet or dialog in remembered local state, which row callbacks set and a change of
 * s.teamMutationRevision clears. teamDefaults gives each role's built-in permissions; these are
 * locked in the checkboxes and merged into what is saved.
 */
package com.obrelio.partner

import com.obrelio.partner.resources.ui_cancel_invite_d1a537
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.IconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.MoreVert
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.obrelio.partner.resources.Res
import com.obrelio.partner.resources.fmt_edit_person
import com.obrelio.partner.resources.fmt_permission_included
import com.obrelio.partner.resources.fmt_remove_access
import com.obrelio.partner.resources.ui_access_activates_after_the_employee_verifi_e8b38f
import com.obrelio.partner.resources.ui_add_employee_89a084
import com.obrelio.partner.resources.ui_confirm_eebdd2
import com.obrelio.partner.resources.ui_invite_an_employee_350b32
import com.obrelio.partner.resources.ui_no_access_activity_loaded_159743
import com.obrelio.partner.resources.ui_no_team_members_found_314e5b
import com.obrelio.partner.resources.ui_owner_account_b64401
import com.obrelio.partner.resources.ui_refresh_activity_to_check_the_latest_chang_9a0911
import com.obrelio.partner.resources.ui_remove_access_bb349b
import com.obrelio.partner.resources.ui_revenue_and_analytics_require_an_explicit_c708ad
import com.obrelio.partner.resources.ui_save_access_0f586d
import com.obrelio.partner.resources.ui_send_invitation_dba403
import com.obrelio.partner.resources.ui_team_access_is_restricted_to_the_owner_26b4a2
import com.obrelio.partner.resources.ui_their_permissions_and_native_device_sessio_59ca52
import com.obrelio.partner.resources.ui_try_another_name_or_refresh_your_team_8b7dac
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import org.jetbrains.compose.resources.stringResource

/**
 * Returns the permissions a role always gets. The comparison is case-sensitive: only the exact
 * string "manager" gets six, and every other value, including "staff" or "Manager", gets orders,
 * history and items. For this reason callers lowercase the role before passing it here.
 */
fun teamDefaults(role: String): Set<String> = if (role == "manager") setOf("orders", "history", "items", "manual", "print", "tables") else setOf("orders", "history", "items")

/**
 * Top-level team screen. It reads everything from s and sends every action through m, while
 * keeping search text, the open menu and which overlay is showing in local state.
 */
@Composable
fun TeamAccessScreen(s: PartnerState, m: PartnerModel) {
    val access = s.access
    // Returns before any state is remembered, so users without the "team" capability see only the
    // error banner.
    if (access == null || !access.can("team")) {
        Banner(stringResource(Res.string.ui_team_access_is_restricted_to_the_owner_26b4a2), error = true)
        return
    }
    var q by remember { mutableStateOf("") }
    // editing, statusChange and removal each hold the member row for their open sheet or dialog.
    // Null means closed.
    var editing by remember { mutableStateOf<JsonObject?>(null) }
    var statusChange by remember { mutableStateOf<JsonObject?>(null) }
    var removal by remember { mutableStateOf<JsonObject?>(null) }
    var inviting by remember { mutableStateOf(false) }
    var showActivity by remember { mutableStateOf(false) }
    // Holds the user_id whose dropdown is open, so at most one row menu is open at a time.
    var menu by remember { mutableStateOf<Long?>(null) }
    // Close any open sheet or dialog whenever the team mutation revision changes.
    LaunchedEffect(s.teamMutationRevision) {
        // This also runs on first composition, when it only rewrites the defaults.
        editing = null; statusChange = null; removal = null; inviting = false
    }
    LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        item { TeamAccessHeader() }
        item { SearchField(q, { q = it }, operationalLabel("Search name or email")) }
        item {
            WorkspaceCard(containerColor = SurfacePalette.order()) {
                Row(verticalAlignment = Alignment.CenterVertically) { Text(stringResource(Res.string.ui_owner_account_b64401), Modifier.weight(1f), style = MaterialTheme.typography.titleSmall); StatusChip("ready", operationalLabel("Owner")) }
                Text(access.name, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
            }
        }
        // Selecting Activity calls m.teamActivity() every time that filter is chosen. Selecting
        // Team only flips the flag.
        item { OperationalFilters(listOf("Team", "Activity"), if (showActivity) "Activity" else "Team", { showActivity = it == "Activity"; if (showActivity) m.teamActivity() }) }
        if (showActivity) {
            // While the list is empty, a skeleton shows if "team-activity" is pending; otherwise
            // the empty state shows.
            if (s.teamActivity.isEmpty()) item { if (s.pendingActions.contains("team-activity")) Skeleton() else EmptyState(stringResource(Res.string.ui_no_access_activity_loaded_159743), stringResource(Res.string.ui_refresh_activity_to_check_the_latest_chang_9a0911)) }
            items(s.teamActivity) { activity -> TeamActivityRow(activity) }
        } else {
            // The match ignores case on name or email. An empty query matches every row, because
            // every string contains "".
            val team = rows(s.content, "team").filter { text(it, "name").contains(q, true) || text(it, "email").contains(q, true) }
            if (team.isEmpty()) item { if (s.busy) Skeleton() else EmptyState(stringResource(Res.string.ui_no_team_members_found_314e5b), stringResource(Res.string.ui_try_another_name_or_refresh_your_team_8b7dac)) }
            // LazyColumn needs unique keys, so each user_id may appear only once in the team rows.
            // The row callbacks write the screen's menu and overlay state.
            items(team, key = { number(it, "user_id") }) { row -> TeamRowContent(row, s, m, menu, { menu = it }, { editing = it }, { statusChange = it }) { removal = it } }
            if (s.invitations.isNotEmpty()) item { TeamInvitationsHeader() }
            items(s.invitations, key = { text(it, "id") }) { invitation -> TeamInvitationContent(invitation, m, s) }
        }
        // Shown under both views. It shows busy while "team-invite" is pending.
        item { AppButton(stringResource(Res.string.ui_add_employee_89a084), s.pendingActions.contains("team-invite"), modifier = Modifier.fillMaxWidth()) { inviting = true } }
    }
    if (inviting) EmployeeInviteSheet(access.restaurant, s.pendingActions.contains("team-invite"), s.actionErrors["team-invite"], onDismiss = { inviting = false }) { name, email, role, permissions -> m.inviteEmployee(name, email, role, permissions) }
    // The editor, the status dialog and the removal dialog all use the key "team-<user_id>". A
    // pending action on a member therefore also disables that member's menu button.
    editing?.let { row ->
        TeamAccessEditor(row, s.pendingActions.contains("team-${number(row, "user_id")}"), s.actionErrors["team-${number(row, "user_id")}"], onDismiss = { editing = null }) { role, permissions -> m.saveTeamAccess(row, role, permissions) }
    }
    removal?.let { row ->
        val key = "team-${number(row, "user_id")}"; val busy = s.pendingActions.contains(key)
        // Dismissal is ignored while busy, so the dialog stays open until the request settles.
        DialogScaffold(stringResource(Res.string.fmt_remove_access, text(row, "name")), { if (!busy) removal = null }, confirm = { AppButton(stringResource(Res.string.ui_remove_access_bb349b), busy) { m.removeTeamAccess(row) } }) {
            Text(stringResource(Res.string.ui_their_permissions_and_native_device_sessio_59ca52))
            s.actionErrors[key]?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        }
    }
    statusChange?.let { row ->
        val key = "team-${number(row, "user_id")}"; val busy = s.pendingActions.contains(key)
        // suspending is the member's current active flag, and confirming sends its negation. For
        // example, an active member gives suspending = true and calls m.teamStatus(row, false).
        val suspending = flag(row, "active")
        DialogScaffold(operationalLabel(if (suspending) "Suspend this employee?" else "Restore this employee?"), { if (!busy) statusChange = null }, confirm = { AppButton(stringResource(Res.string.ui_confirm_eebdd2), busy) { m.teamStatus(row, !suspending) } }) {
            Text(
                operationalLabel(if (suspending) "Protected operations will be denied on their next server request. Access history is retained." else "Their saved role and permissions will be restored.")
            )
            s.actionErrors[key]?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        }
    }
}

/**
 * Editor sheet for one member. remember(row) resets role and permissions whenever a different row
 * is opened.
 */
@Composable
private fun TeamAccessEditor(row: JsonObject, busy: Boolean, error: String?, onDismiss: () -> Unit, save: (String, Set<String>) -> Unit) {
    var role by remember(row) { mutableStateOf(text(row, "role")) }
    // Reads the permissions JSON array as strings. Non-primitive or null entries are dropped, and
    // a missing or non-array value gives an empty set.
    var permissions by remember(row) { mutableStateOf((row["permissions"] as? JsonArray)?.mapNotNull { (it as? JsonPrimitive)?.contentOrNull }?.toSet() ?: emptySet()) }
    // Saving merges in the role's defaults, so locked permissions are always sent. For example, a
    // staff member holding only {"orders"} is saved as {"orders", "history", "items"}.
    TaskSheet(stringResource(Res.string.fmt_edit_person, text(row, "name")), { if (!busy) onDismiss() }, footer = { AppButton(stringResource(Res.string.ui_save_access_0f586d), busy, modifier = Modifier.fillMaxWidth()) { save(role, permissions + teamDefaults(role)) } }) {
        Text(stringResource(Res.string.ui_revenue_and_analytics_require_an_explicit_c708ad))
        // Switching roles replaces the selection with the new role's defaults and drops any extra
        // choices. The label is the role with its first letter capitalised, so "staff" matches
        // "Staff".
        OperationalFilters(listOf("Staff", "Manager"), role.replaceFirstChar { it.uppercase() }, { if (!busy) { role = it.lowercase(); permissions = teamDefaults(role) } })
        PermissionChoices(role, permissions, busy) { permissions = it }
        error?.let { Banner(it, error = true) }
    }
}

/**
 * Invite form. It starts as staff with the staff defaults, and role changes reset to the defaults,
 * so locked permissions stay in the set without a merge at save time.
 */
@Composable
private fun EmployeeInviteSheet(outlet: String, busy: Boolean, error: String?, onDismiss: () -> Unit, save: (String, String, String, Set<String>) -> Unit) {
    var name by remember { mutableStateOf("") }
    var email by remember { mutableStateOf("") }
    var role by remember { mutableStateOf("staff") }
    var permissions by remember { mutableStateOf(teamDefaults("staff")) }
    val keyboard = LocalSoftwareKeyboardController.current; val focus = LocalFocusManager.current
    // Send is enabled only when the trimmed name has at least 2 characters and the email contains
    // '@'. For example, "  A " trims to length 1 and stays disabled. The untrimmed name and email
    // are passed to save.
    TaskSheet(stringResource(Res.string.ui_invite_an_employee_350b32), { if (!busy) onDismiss() }, footer = { AppButton(stringResource(Res.string.ui_send_invitation_dba403), busy, name.trim().length >= 2 && email.contains('@'), modifier = Modifier.fillMaxWidth()) { save(name, email, role, permissions) } }) {
        Text(outlet)
        Text(stringResource(Res.string.ui_access_activates_after_the_employee_verifi_e8b38f))
        // Name input is cut to 160 characters. The Next key moves focus down to the email field.
        FormField(name, { name = it.take(160) }, operationalLabel("Employee name"), singleLine = true, keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next), keyboardActions = KeyboardActions(onNext = { focus.moveFocus(FocusDirection.Down) }))
        // Email input is cut to 190 characters. Done hides the keyboard and clears focus.
        FormField(email, { email = it.take(190) }, operationalLabel("Employee email"), singleLine = true, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Done), keyboardActions = KeyboardActions(onDone = { keyboard?.hide(); focus.clearFocus() }))
        OperationalFilters(listOf("Staff", "Manager"), role.replaceFirstChar { it.uppercase() }, { if (!busy) { role = it.lowercase(); permissions = teamDefaults(role) } })
        PermissionChoices(role, permissions, busy) { permissions = it }
        error?.let { Banner(it, error = true) }
    }
}

/**
 * Lists teamPermissions(role). A permission in the role's defaults is locked: it shows as checked
 * even if it is missing from selected, cannot be toggled, and carries the "included" label.
 */
@Composable
private fun PermissionChoices(role: String, selected: Set<String>, busy: Boolean, onChange: (Set<String>) -> Unit) {
    teamPermissions(role).forEach { permission ->
        val locked = permission in teamDefaults(role)
        // Tapping the row toggles the permission's membership in the set. Both the row and the
        // checkbox are disabled while locked or busy.
        Row(Modifier.fillMaxWidth().heightIn(min = 48.dp).clickable(enabled = !locked && !busy) { onChange(if (permission in selected) selected - permission else selected + permission) }, verticalAlignment = Alignment.CenterVertically) {
            Checkbox(selected.contains(permission) || locked, { onChange(if (it) selected + permission else selected - permission) }, enabled = !locked && !busy)
            Text(if (locked) stringResource(Res.string.fmt_permission_included, localizedPermission(permission)) else localizedPermission(permission), Modifier.weight(1f))
        }
    }
}

/**
 * Page title and intro text for the team screen.
 */
@Composable
private fun TeamAccessHeader() = PageIntro(localizedScreenLabel(Screen.TEAM), operationalLabel("Invite employees and choose what each one can do."))

/**
 * Section title shown above the invitation cards.
 */
@Composable
private fun TeamInvitationsHeader() = Text(operationalLabel("Pending invitations"), style = MaterialTheme.typography.titleMedium)

// A team member: name, email, role and status, with edit, suspend or restore, and remove in its menu.
@Composable
private fun TeamRowContent(
    row: JsonObject,
    s: PartnerState,
    m: PartnerModel,
    menu: Long?,
    onMenu: (Long?) -> Unit,
    onEdit: (JsonObject) -> Unit,
    onStatus: (JsonObject) -> Unit,
    onRemove: (JsonObject) -> Unit,
) = WorkspaceCard {
    // busy follows the same "team-<id>" key as the member's dialogs, and disables the menu button.
    val id = number(row, "user_id")
    val busy = "team-$id" in s.pendingActions
    Row(verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(text(row, "name"), style = MaterialTheme.typography.titleSmall)
            Text(text(row, "email"), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        }
        // Active members get a "ready" chip labelled with their capitalised role. Inactive members
        // get a "rejected" chip labelled Suspended.
        StatusChip(if (flag(row, "active")) "ready" else "rejected", operationalLabel(if (flag(row, "active")) text(row, "role").replaceFirstChar { it.uppercase() } else "Suspended"))
        Box {
            // Tapping again on the open row closes its menu. Tapping on another row moves the menu
            // there.
            IconButton({ onMenu(if (menu == id) null else id) }, enabled = !busy) { Icon(Icons.Outlined.MoreVert, operationalLabel("More actions")) }
            DropdownMenu(menu == id, { onMenu(null) }) {
                // Each item closes the menu first, then hands the row to the screen to open the
                // matching sheet or dialog.
                DropdownMenuItem({ Text(operationalLabel("Edit access")) }, { onMenu(null); onEdit(row) })
                DropdownMenuItem({ Text(operationalLabel(if (flag(row, "active")) "Suspend" else "Restore")) }, { onMenu(null); onStatus(row) })
                DropdownMenuItem({ Text(operationalLabel("Remove access")) }, { onMenu(null); onRemove(row) })
            }
        }
    }
}

/**
 * Pending invitation card with a cancel action keyed by the invitation's string id.
 */
@Composable
private fun TeamInvitationContent(invitation: JsonObject, m: PartnerModel, s: PartnerState) = WorkspaceCard {
    val id = text(invitation, "id")
    Row(verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            // The title reads "name" and passes the email as text's third argument.
            Text(text(invitation, "name", text(invitation, "email")), style = MaterialTheme.typography.titleSmall)
            Text(text(invitation, "email"), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        }
        // Disabled while "invite-<id>" is pending. This prefix is separate from the "team-" keys
        // used for members.
        TextButton({ m.cancelInvitation(id) }, enabled = "invite-$id" !in s.pendingActions) { Text(stringResource(Res.string.ui_cancel_invite_d1a537)) }
    }
}

/**
 * Activity entry. The title reads "event" and passes the "type" value as text's third argument.
 */
@Composable
private fun TeamActivityRow(activity: JsonObject) = WorkspaceCard {
    Text(localizedTeamEvent(text(activity, "event", text(activity, "type"))), style = MaterialTheme.typography.titleSmall)
    // Blank parts are dropped before joining with " · ". For example, a blank actor with a
    // timestamp shows only the timestamp, and if both are blank the line is empty.
    Text(listOf(text(activity, "actor_name"), text(activity, "created_at")).filter { it.isNotBlank() }.joinToString(" · "), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
}
