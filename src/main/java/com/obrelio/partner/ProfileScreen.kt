/*
 * Builds the More list and the Settings screen of the partner app from the signed-in Access.
 * moreDestinations turns permission strings and the current tabs into an ordered list of screens,
 * and MoreScreen renders that list, scrolling to a row when a tour step targets it. SettingsScreen
 * stacks ProfileGroup cards whose presence depends on role, permissions and what the native layer
 * supports, and it routes each tap to PartnerModel or its native services. Keys in pendingActions
 * disable buttons while their action runs, and two remembered flags open the sign-out dialog and
 * the permission sheet.
 */
package com.obrelio.partner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Logout
import androidx.compose.material.icons.automirrored.outlined.OpenInNew
import androidx.compose.material.icons.outlined.AutoAwesome
import androidx.compose.material.icons.outlined.ChatBubbleOutline
import androidx.compose.material.icons.outlined.Devices
import androidx.compose.material.icons.outlined.HelpOutline
import androidx.compose.material.icons.outlined.Language
import androidx.compose.material.icons.outlined.ManageAccounts
import androidx.compose.material.icons.outlined.MonitorHeart
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.material.icons.outlined.NotificationsActive
import androidx.compose.material.icons.outlined.Palette
import androidx.compose.material.icons.outlined.Print
import androidx.compose.material.icons.outlined.PrivacyTip
import androidx.compose.material.icons.outlined.Shield
import androidx.compose.material.icons.outlined.Storefront
import androidx.compose.material.icons.outlined.VerifiedUser
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.currentStateAsState
import com.obrelio.partner.resources.Res
import com.obrelio.partner.resources.fmt_saved_printer
import com.obrelio.partner.resources.label_not_set_up
import com.obrelio.partner.resources.label_profile_photo
import com.obrelio.partner.resources.ui_account_and_data_requests_6ed834
import com.obrelio.partner.resources.ui_account_privacy_85850f
import com.obrelio.partner.resources.ui_ai_voice_alerts_f12647
import com.obrelio.partner.resources.ui_app_permissions_7e07c5
import com.obrelio.partner.resources.ui_appearance_3907fa
import com.obrelio.partner.resources.ui_incoming_order_screen_2a7260
import com.obrelio.partner.resources.ui_language
import com.obrelio.partner.resources.ui_language_system
import com.obrelio.partner.resources.ui_notification_settings_63568f
import com.obrelio.partner.resources.ui_notifications_788011
import com.obrelio.partner.resources.ui_open_qube_ai_35ec5c
import com.obrelio.partner.resources.ui_open_web_dashboard_7f5e32
import com.obrelio.partner.resources.ui_open_web_dashboard_82001e
import com.obrelio.partner.resources.ui_optional_android_permission_show_a_new_ord_55af72
import com.obrelio.partner.resources.ui_order_alerts_9789f4
import com.obrelio.partner.resources.ui_plan_access_9d3bea
import com.obrelio.partner.resources.ui_printer_024eac
import com.obrelio.partner.resources.ui_printer_setup_b1bcfd
import com.obrelio.partner.resources.ui_privacy_policy_506ff3
import com.obrelio.partner.resources.ui_qube_ai_df7efa
import com.obrelio.partner.resources.ui_replay_app_tour_56be6f
import com.obrelio.partner.resources.ui_restaurant_details_44b530
import com.obrelio.partner.resources.ui_restaurant_setup_5307f3
import com.obrelio.partner.resources.ui_service_availability_7fabc2
import com.obrelio.partner.resources.ui_service_check_6697cc
import com.obrelio.partner.resources.ui_sign_out_of_obrelio_partner_190e26
import com.obrelio.partner.resources.ui_signed_in_devices_d223f8
import com.obrelio.partner.resources.ui_sound_vibration_and_notifications_a08cf9
import com.obrelio.partner.resources.ui_subscriptions_and_payments_are_managed_in_55de8c
import com.obrelio.partner.resources.ui_use_your_restaurant_s_configured_language_6f9f76
import com.obrelio.partner.resources.ui_you_won_t_get_order_alerts_on_this_phone_u_654327
import com.obrelio.partner.resources.ui_your_access_ecedb3
import org.jetbrains.compose.resources.stringResource

/**
 * The order of the adds is the order on screen. Tables needs both tables and manual, and Analytics
 * needs both analytics and finance; both are left out when already a tab. Items is also dropped
 * when it is a tab. Devices, Health, Settings and Help are added for every access. For example, an
 * access granting only orders yields Devices, Health, Settings, Kitchen, Requests, Help.
 */
internal fun moreDestinations(a: Access): List<Screen> = buildList {
    if (a.can("tables") && a.can("manual") && Screen.TABLES !in a.tabs) add(Screen.TABLES)
    if (a.can("items") && Screen.ITEMS !in a.tabs) add(Screen.ITEMS)
    if (a.can("team")) add(Screen.TEAM)
    add(Screen.DEVICES)
    if (a.can("print")) add(Screen.PRINTERS)
    add(Screen.HEALTH)
    add(Screen.SETTINGS)
    if (a.can("billing")) add(Screen.BILLING)
    if (a.can("customers")) add(Screen.CUSTOMERS)
    if (a.can("delivery")) add(Screen.DELIVERY)
    // One permission adds two rows, Kitchen before Requests.
    if (a.can("orders")) { add(Screen.KITCHEN); add(Screen.REQUESTS) }
    if (a.can("analytics") && a.can("finance") && Screen.ANALYTICS !in a.tabs) add(Screen.ANALYTICS)
    add(Screen.HELP)
}

/**
 * The list holds the intro item first and then one item per destination, so the header sits at
 * index 0 and every destination is shifted down by one.
 */
@Composable
internal fun MoreScreen(s: PartnerState, m: PartnerModel) {
 val a=s.access!!
 val rows=moreDestinations(a)
 val listState=rememberLazyListState()
 // Reruns whenever the tour step changes. A null tour or an out-of-range step gives a null target;
 // indexOfFirst then returns -1, and nothing scrolls.
 LaunchedEffect(s.tour){
  val target=s.tour?.let{tourSteps(a).getOrNull(it)?.target}
  // Tour targets are compared with the lowercased enum name, so a target of "printers" matches
  // Screen.PRINTERS and a target in any other case never matches.
  val index=rows.indexOfFirst{it.name.lowercase()==target}
  // index + 1 skips the header item
  if(index>=0) listState.scrollToItem(index + 1)
 }
 LazyColumn(state=listState,contentPadding=PaddingValues(16.dp,16.dp,16.dp,LocalWorkspaceBottomPadding.current),verticalArrangement=Arrangement.spacedBy(8.dp)){
  item(content = ProfileScreenContent.manageBusinessIntro)
  // Enum names are unique, so they serve as stable keys when the access changes which rows are
  // present.
  items(rows,key={it.name}){ screen -> DestinationRow(screen) { m.go(screen) } }
 }
}

/**
 * Every section reads the same Access. Sections guarded by an if are left out of the list
 * entirely, not shown disabled.
 */
@Composable
internal fun SettingsScreen(s: PartnerState, m: PartnerModel) {
 val a = s.access!!
 // Both flags are remembered, so they reset to closed when this screen leaves composition.
 var signOutOpen by remember { mutableStateOf(false) }
 var permissionsOpen by remember { mutableStateOf(false) }
 LazyColumn(contentPadding=PaddingValues(16.dp,16.dp,16.dp,LocalWorkspaceBottomPadding.current),verticalArrangement=Arrangement.spacedBy(14.dp)) {
  item(content = ProfileScreenContent.restaurantProfileIntro)
  item {
   WorkspaceCard {
    Row(horizontalArrangement=Arrangement.spacedBy(14.dp),verticalAlignment=Alignment.CenterVertically) {
     AccountAvatar(a.name,a.avatarUrl,stringResource(Res.string.label_profile_photo),Modifier.size(64.dp))
     Column(Modifier.weight(1f),verticalArrangement=Arrangement.spacedBy(4.dp)) {
      Text(a.name,style=MaterialTheme.typography.titleLarge)
      if (a.email.isNotBlank()) Text(a.email,style=MaterialTheme.typography.bodyMedium)
      // The role enum name is reshaped, OWNER to Owner, before passing through operationalLabel,
      // and is then joined to the restaurant name.
      Text("${operationalLabel(a.role.name.lowercase().replaceFirstChar { it.uppercase() })} · ${a.restaurant}",style=MaterialTheme.typography.bodySmall)
     }
    }
    // Photo controls need all three: the profilePhoto flag, a role other than STAFF, and native
    // support.
    if (a.profilePhoto && a.role != PartnerRole.STAFF && m.native.supportsProfilePhoto) {
     Row(horizontalArrangement=Arrangement.spacedBy(8.dp),verticalAlignment=Alignment.Top) {
      // The "profile-photo" key both disables the button and swaps its label, so a second change
      // cannot start while one is pending.
      TextButton(onClick={m.changeProfilePhoto()},enabled="profile-photo" !in s.pendingActions) { Text(operationalLabel(if("profile-photo" in s.pendingActions) "Updating photo…" else "Change photo")) }
      // Remove appears only when the avatar URL contains the uploads/profiles/partner- path;
      // passing true to changeProfilePhoto is the removal call, and it shares the same pending
      // key.
      if (a.avatarUrl.contains("uploads/profiles/partner-")) TextButton(onClick={m.changeProfilePhoto(true)},enabled="profile-photo" !in s.pendingActions,content=ProfileScreenContent.removePhotoText)
     }
    }
   }
  }
  item {
   ProfileGroup(stringResource(Res.string.ui_restaurant_details_44b530),Icons.Outlined.Storefront) {
    Text(a.restaurant,style=MaterialTheme.typography.titleMedium)
    if (a.email.isNotBlank()) Text(a.email,style=MaterialTheme.typography.bodySmall)
    ProfileAction(stringResource(Res.string.ui_open_web_dashboard_82001e),Icons.AutoMirrored.Outlined.OpenInNew) { m.native.openUrl("https://app.partner-portal.example/restaurant/") }
   }
  }
  if (a.can("online")) item {
   ProfileGroup(stringResource(Res.string.ui_service_availability_7fabc2),Icons.Outlined.Storefront) {
    // The switch gets the current online flag and whether an "online" change is pending; m.online
    // receives the requested value.
    AvailabilitySwitch(a.online,"online" in s.pendingActions) { m.online(it) }
   }
  }
  item {
   ProfileGroup(stringResource(Res.string.ui_your_access_ecedb3),Icons.Outlined.VerifiedUser) {
    Text(stringResource(Res.string.ui_your_access_ecedb3),style=MaterialTheme.typography.titleMedium)
    FlowRow(horizontalArrangement=Arrangement.spacedBy(6.dp),verticalArrangement=Arrangement.spacedBy(6.dp)) {
     // Only permissions the access grants become chips. They are sorted by raw key before
     // relabeling, so the chip order follows the keys, not the shown labels.
     a.permissions.filter(a::can).sorted().forEach {
      // Three keys get fixed labels; any other key is shown with its first letter capitalized, so
      // "team" becomes "Team".
      val label = when(it) { "manual"->"New orders"; "ai"->"QUBE AI"; "print"->"Printing"; else -> it.replaceFirstChar{ it.uppercase() } }
      StatusChip("ready",label)
     }
    }
   }
  }
  item {
   // The third argument tints the card whenever the notification permission string is anything but
   // "Allowed", including when it has not been asked.
   ProfileGroup(stringResource(Res.string.ui_notifications_788011),Icons.Outlined.Notifications,m.native.notificationPermission()!="Allowed") {
    // The voice toggle appears only when AI voice is enabled for the account. Each toggle passes
    // just its own named argument to m.preferences.
    if (a.aiVoiceEnabled) SettingToggle(stringResource(Res.string.ui_ai_voice_alerts_f12647),stringResource(Res.string.ui_use_your_restaurant_s_configured_language_6f9f76),s.voice) { m.preferences(voice=it) }
    SettingToggle(stringResource(Res.string.ui_order_alerts_9789f4),stringResource(Res.string.ui_sound_vibration_and_notifications_a08cf9),s.alerts) { m.preferences(alerts=it) }
    ProfileAction(stringResource(Res.string.ui_notification_settings_63568f),Icons.Outlined.NotificationsActive,m.native::openAppSettings)
    ProfileAction(stringResource(Res.string.ui_app_permissions_7e07c5),Icons.Outlined.VerifiedUser,{ permissionsOpen = true })
    // This toggle reads and writes the native setting directly rather than going through
    // PartnerState.
    if (m.native.supportsIncomingOrderScreen) SettingToggle(stringResource(Res.string.ui_incoming_order_screen_2a7260),stringResource(Res.string.ui_optional_android_permission_show_a_new_ord_55af72),m.native.incomingOrderScreenEnabled,m.native::incomingOrderScreen)
   }
  }
  if (a.can("print")) item {
   // A blank print host means no printer is saved. The card is then tinted and the chip shows the
   // not-set-up text in the unpaid style; otherwise the chip uses the paid style and shows the
   // saved paper width.
   ProfileGroup(stringResource(Res.string.ui_printer_024eac),Icons.Outlined.Print,s.printHost.isBlank()) {
    StatusChip(if(s.printHost.isBlank()) "unpaid" else "paid",if(s.printHost.isBlank()) stringResource(Res.string.label_not_set_up) else stringResource(Res.string.fmt_saved_printer,s.printWidth.toString()))
    ProfileAction(stringResource(Res.string.ui_printer_setup_b1bcfd),Icons.Outlined.Print) { m.go(Screen.PRINTERS) }
   }
  }
  // The AI entry needs both the OWNER role and the ai permission.
  if(a.role==PartnerRole.OWNER&&a.can("ai")) item{
   ProfileGroup(stringResource(Res.string.ui_qube_ai_df7efa),Icons.Outlined.AutoAwesome) {
    ProfileAction(stringResource(Res.string.ui_open_qube_ai_35ec5c),Icons.Outlined.ChatBubbleOutline,m::openAi)
   }
  }
  item {
   ProfileGroup(stringResource(Res.string.ui_restaurant_setup_5307f3),Icons.Outlined.Storefront) {
    ProfileAction(stringResource(Res.string.ui_open_web_dashboard_7f5e32),Icons.AutoMirrored.Outlined.OpenInNew) { m.native.openUrl("https://app.partner-portal.example/restaurant/") }
    ProfileAction(stringResource(Res.string.ui_service_check_6697cc),Icons.Outlined.MonitorHeart) { m.go(Screen.HEALTH) }
    ProfileAction(stringResource(Res.string.ui_replay_app_tour_56be6f),Icons.Outlined.HelpOutline,m::replayTour)
   }
  }
  item {
   ProfileGroup(stringResource(Res.string.ui_account_privacy_85850f),Icons.Outlined.Shield) {
    ProfileAction(stringResource(Res.string.ui_signed_in_devices_d223f8),Icons.Outlined.Devices) { m.devices() }
    ProfileAction(stringResource(Res.string.ui_privacy_policy_506ff3),Icons.Outlined.PrivacyTip) { m.native.openUrl("https://app.partner-portal.example/native-app-privacy.html") }
    ProfileAction(stringResource(Res.string.ui_account_and_data_requests_6ed834),Icons.Outlined.ManageAccounts) { m.native.openUrl("https://app.partner-portal.example/app-data-requests.html") }
   }
  }
  // Plan details are shown to owners only. A blank tier is hidden, and a blank status falls back
  // to the dashboard hint; each shown value gets its first letter capitalized.
  if(a.role==PartnerRole.OWNER) item{
   ProfileGroup(stringResource(Res.string.ui_plan_access_9d3bea),Icons.Outlined.VerifiedUser) {
    val tier=s.subscriptionInfo.text("tier")
    val status=s.subscriptionInfo.text("status")
    if(tier.isNotBlank()) Text(tier.replaceFirstChar{it.uppercase()},style=MaterialTheme.typography.titleMedium)
    Text((status.ifBlank{"Check your Web Dashboard for current plan status."}).replaceFirstChar{it.uppercase()},style=MaterialTheme.typography.bodyMedium)
    Text(stringResource(Res.string.ui_subscriptions_and_payments_are_managed_in_55de8c),style=MaterialTheme.typography.bodySmall)
   }
  }
  if (m.native.supportsLanguageSelection) item {
   ProfileGroup(stringResource(Res.string.ui_language),Icons.Outlined.Language) {
    // Each option pairs a stored language code with its display label. The segmented control works
    // on labels only, so a tapped label is mapped back to its code.
    val options = listOf(
        "system" to stringResource(Res.string.ui_language_system),
        "en" to "English",
        "hi" to "हिन्दी",
    )
    val labels = options.map { it.second }
    // If the current code matches no option, the selected label is empty and matches none of the
    // labels.
    val selected = options.firstOrNull { it.first == m.native.applicationLanguage }?.second ?: ""
    SegmentedControl(labels, selected) { label ->
      options.firstOrNull { it.second == label }?.let { m.native.applicationLanguage(it.first) }
    }
   }
  }
  item {
   ProfileGroup(stringResource(Res.string.ui_appearance_3907fa),Icons.Outlined.Palette) {
    // Theme names are converted both ways by case: SYSTEM is shown as System, and a tapped label
    // is uppercased into ThemeChoice.valueOf. Each label here must therefore equal an enum
    // constant, ignoring case, or valueOf throws.
    OperationalFilters(listOf("System","Light","Dark"),s.theme.name.lowercase().replaceFirstChar{it.uppercase()},{m.preferences(theme=ThemeChoice.valueOf(it.uppercase()))})
   }
  }
  // The version line uses the appVersion reported by the native services.
  item { Text("Acme Partner · ${m.native.appVersion}",color=MaterialTheme.colorScheme.onSurfaceVariant,style=MaterialTheme.typography.bodySmall) }
  // The button only opens the confirmation dialog, and it is disabled while a logout is pending.
  // Sign-out itself happens from the dialog.
  item {
   Button(
    onClick={signOutOpen=true},
    modifier=Modifier
        .fillMaxWidth()
        .heightIn(min=52.dp),
    enabled="logout" !in s.pendingActions,
    shape=RoundedCornerShape(16.dp),
    colors=ButtonDefaults.buttonColors(containerColor=MaterialTheme.colorScheme.error,contentColor=MaterialTheme.colorScheme.onError),
    content=ProfileScreenContent.signOutButtonContent,
   )
  }
 }
 // Dismissing only clears signOutOpen. The body shows the warning text and any current error, so a
 // failed logout stays visible inside the open dialog.
 if(signOutOpen) DialogScaffold(stringResource(Res.string.ui_sign_out_of_obrelio_partner_190e26),{signOutOpen=false},{
  // Confirm stays disabled while "logout" is pending, so m.logout is not fired twice.
  TextButton(onClick=m::logout,enabled="logout" !in s.pendingActions,colors=ButtonDefaults.textButtonColors(contentColor=MaterialTheme.colorScheme.error),content=ProfileScreenContent.signOutText)
 }) {
  Text(stringResource(Res.string.ui_you_won_t_get_order_alerts_on_this_phone_u_654327))
  s.error?.let{Text(it,color=MaterialTheme.colorScheme.error)}
 }
 // The states are read again each time the app is back in front, as after a permission prompt or Settings.
 val lifecycle by LocalLifecycleOwner.current.lifecycle.currentStateAsState()
 // Because the remember is keyed on both the access and the lifecycle state, the granted and asked
 // flags are rebuilt. The second lambda requests the tapped id, and the last one closes the sheet.
 if (permissionsOpen) PermissionSetupSheet(remember(a, lifecycle) { setupPermissions(a, m.native) }, { id -> requestSetupPermission(id, m.native) }) { permissionsOpen = false }
}

/** This phone's permissions that the role can use, with whether each is granted. */
private fun setupPermissions(a: Access, native: NativeServices): List<SetupPermission> = permissionSetupIds(a).map { id ->
    when (id) {
        "notifications" -> SetupPermission(id, "Notifications", "New order alerts", native.notificationPermission() == "Allowed", native.notificationPermission() != "Not asked")
        "bluetooth" -> SetupPermission(id, "Bluetooth printers", "Printing to paired printers", native.bluetoothPermissionGranted, native.bluetoothPermissionAsked)
        else -> SetupPermission(id, "Microphone", "Talking to QUBE AI", native.aiMicrophonePermission == "Allowed", native.aiMicrophonePermission != "Not asked")
    }
}

/**
 * Notifications trigger the system prompt. For Bluetooth, any exception thrown by the request is
 * absorbed into Unit. Every other id, which setupPermissions shows as the microphone, opens the
 * app settings instead of prompting.
 */
private fun requestSetupPermission(id: String, native: NativeServices) = when (id) {
    "notifications" -> native.requestNotificationPermission()
    "bluetooth" -> runCatching { native.requestBluetoothPermission() }.getOrDefault(Unit)
    else -> native.openAppSettings()
}

/** A settings section: icon and title over its rows; an attention flag tints it. */
@Composable
private fun ProfileGroup(title: String, icon: ImageVector, attention: Boolean = false, content: @Composable ColumnScope.() -> Unit) =
    WorkspaceCard(containerColor = if (attention) MaterialTheme.colorScheme.errorContainer else MaterialTheme.colorScheme.surface) {
        // The header row puts a 20dp icon in the primary color, with no content description,
        // before the title.
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(icon, null, Modifier.size(20.dp), tint = MaterialTheme.colorScheme.primary)
            Text(title, style = MaterialTheme.typography.titleSmall)
        }
        // The caller's rows follow the header in the card's column scope.
        content()
    }

/**
 * The action is a full-width text button at least AppSpace.Touch tall. The label takes the
 * remaining width after the icon and a 10dp gap.
 */
@Composable
private fun ProfileAction(label: String, icon: ImageVector, onClick: () -> Unit) =
    TextButton(onClick, Modifier.fillMaxWidth().heightIn(min = AppSpace.Touch)) {
        Icon(icon, null, Modifier.size(18.dp))
        Text(label, Modifier.weight(1f).padding(start = 10.dp))
    }

/** A More entry: the screen's icon and name. */
@Composable
private fun DestinationRow(screen: Screen, onClick: () -> Unit) = Surface(
    onClick, Modifier.fillMaxWidth().testTag("more-${screen.name}"), shape = RoundedCornerShape(AppSpace.Card), color = MaterialTheme.colorScheme.surface,
) {
    // The icon and label both come from the screen value. The surface above carries a more-<NAME>
    // test tag, which UI tests can use to find each row.
    Row(Modifier.padding(AppSpace.Page), horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(icon(screen), null, Modifier.size(20.dp))
        Text(localizedScreenLabel(screen), style = MaterialTheme.typography.titleSmall)
    }
}
