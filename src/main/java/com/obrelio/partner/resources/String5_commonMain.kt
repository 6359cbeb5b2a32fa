/*
 * Describes, for Compose Multiplatform resources, where to find the text of one hundred string
 * keys, each in a Hindi and a default variant. Each key has a lazily built StringResource holding
 * two ResourceItem entries. One entry carries the language qualifier "hi" and the other has no
 * qualifiers, so the library can fall back to it when no language matches. Each entry names a .cvr
 * file under the MD prefix, plus a byte offset and size in that file, so every string is a slice
 * of one shared file per language. The collector reads every property, which builds all the
 * descriptors and adds them to the caller's map under their keys.
 */
package com.obrelio.partner.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Shared path prefix for every item below: each ResourceItem path is MD followed by
 * "values-hi/strings.commonMain.cvr" or "values/strings.commonMain.cvr". Changing it moves the
 * lookup of every string here at once. It must keep its trailing slash, because the suffixes start
 * without a separator. As a private top-level constant, it is visible only inside this file.
 */
private const val MD: String = "composeResources/com.obrelio.partner.resources/"

/**
 * Fills a map supplied by the caller, from resource key to StringResource. The annotation is the
 * resources library's opt-in marker, so callers must opt in to InternalResourceApi. The function
 * only adds entries and never clears or reads the map. MutableMap.put replaces any value already
 * stored under a key, so a second call stores the same cached instances again and leaves the
 * contents unchanged.
 */
@InternalResourceApi
internal fun _collectCommonMainString5Resources(map: MutableMap<String, StringResource>) {
  // Each map key is the same text as the key field of the property it points to, so a lookup by
  // bare name returns the descriptor for that name. Reading the property here runs its lazy
  // initializer if nothing has read it yet. The calls follow the byte order of the resource files:
  // this first key starts at 28881 in the default file, and the last one, serve_overdue, starts at
  // 34863.
  map.put("op_new_orders_70f0b3", Res.string.op_new_orders_70f0b3)
  map.put("op_new_preparing_and_ready_orders_ebceb0", Res.string.op_new_preparing_and_ready_orders_ebceb0)
  map.put("op_new_requests_3b7c00", Res.string.op_new_requests_3b7c00)
  map.put("op_no_internet_check_your_connection_and_try_aga_4be946", Res.string.op_no_internet_check_your_connection_and_try_aga_4be946)
  map.put("op_no_live_orders_fd60d7", Res.string.op_no_live_orders_fd60d7)
  map.put("op_no_matching_orders_aeda72", Res.string.op_no_matching_orders_aeda72)
  map.put("op_no_verified_metrics_loaded_for_this_period_907b32", Res.string.op_no_verified_metrics_loaded_for_this_period_907b32)
  map.put("op_not_allowed_f0406a", Res.string.op_not_allowed_f0406a)
  map.put("op_not_asked_b70897", Res.string.op_not_asked_b70897)
  map.put("op_not_selected_df12ae", Res.string.op_not_selected_df12ae)
  map.put("op_offline_a17947", Res.string.op_offline_a17947)
  map.put("op_online_0d21bd", Res.string.op_online_0d21bd)
  map.put("op_online_offline_and_service_settings_5ddf36", Res.string.op_online_offline_and_service_settings_5ddf36)
  map.put("op_optional_android_display_over_other_apps_perm_170a3a", Res.string.op_optional_android_display_over_other_apps_perm_170a3a)
  map.put("op_optional_qube_ai_voice_calls_you_start_can_co_fe904f", Res.string.op_optional_qube_ai_voice_calls_you_start_can_co_fe904f)
  map.put("op_orders_today_2bdf73", Res.string.op_orders_today_2bdf73)
  map.put("op_owner_4b1b8a", Res.string.op_owner_4b1b8a)
  map.put("op_paid_fb81b9", Res.string.op_paid_fb81b9)
  map.put("op_partial_split_850a32", Res.string.op_partial_split_850a32)
  map.put("op_pending_331551", Res.string.op_pending_331551)
  map.put("op_pending_collections_b39b72", Res.string.op_pending_collections_b39b72)
  map.put("op_permissions_for_your_role_5a89e6", Res.string.op_permissions_for_your_role_5a89e6)
  map.put("op_please_wait_a_moment_before_trying_again_dbe041", Res.string.op_please_wait_a_moment_before_trying_again_dbe041)
  map.put("op_preparing_all_rows_488c42", Res.string.op_preparing_all_rows_488c42)
  map.put("op_preparing_cf1aa6", Res.string.op_preparing_cf1aa6)
  map.put("op_print_bill_79f23c", Res.string.op_print_bill_79f23c)
  map.put("op_print_kot_18305e", Res.string.op_print_kot_18305e)
  map.put("op_printing_c0f169", Res.string.op_printing_c0f169)
  map.put("op_ready_5fa7aa", Res.string.op_ready_5fa7aa)
  map.put("op_reconnect_and_refresh_before_making_changes_7ae280", Res.string.op_reconnect_and_refresh_before_making_changes_7ae280)
  map.put("op_rejected_aea4a0", Res.string.op_rejected_aea4a0)
  map.put("op_rejected_today_bffc71", Res.string.op_rejected_today_bffc71)
  map.put("op_reprint_bill_92ee86", Res.string.op_reprint_bill_92ee86)
  map.put("op_reprint_kot_8de476", Res.string.op_reprint_kot_8de476)
  map.put("op_retry_bill_6e6473", Res.string.op_retry_bill_6e6473)
  map.put("op_retry_kot_d827ef", Res.string.op_retry_kot_d827ef)
  map.put("op_revenue_c4b733", Res.string.op_revenue_c4b733)
  map.put("op_roles_and_invitations_b06143", Res.string.op_roles_and_invitations_b06143)
  map.put("op_runs_and_rider_assignments_8018d5", Res.string.op_runs_and_rider_assignments_8018d5)
  map.put("op_sales_items_and_channels_c5a704", Res.string.op_sales_items_and_channels_c5a704)
  map.put("op_sat_fdeb71", Res.string.op_sat_fdeb71)
  map.put("op_save_summary_csv_8e36d3", Res.string.op_save_summary_csv_8e36d3)
  map.put("op_saving_23e392", Res.string.op_saving_23e392)
  map.put("op_saving_report_2173e1", Res.string.op_saving_report_2173e1)
  map.put("op_selected_57fd7a", Res.string.op_selected_57fd7a)
  map.put("op_sending_b8ed52", Res.string.op_sending_b8ed52)
  map.put("op_served_3f1de6", Res.string.op_served_3f1de6)
  map.put("op_service_requests_from_your_guests_636e7b", Res.string.op_service_requests_from_your_guests_636e7b)
  map.put("op_show_revenue_d94523", Res.string.op_show_revenue_d94523)
  map.put("op_signed_in_phones_and_access_82bdef", Res.string.op_signed_in_phones_and_access_82bdef)
  map.put("op_something_went_wrong_try_again_4def98", Res.string.op_something_went_wrong_try_again_4def98)
  map.put("op_sound_vibration_and_permissions_464c5a", Res.string.op_sound_vibration_and_permissions_464c5a)
  map.put("op_staff_681927", Res.string.op_staff_681927)
  map.put("op_start_hh_mm_e1ddf2", Res.string.op_start_hh_mm_e1ddf2)
  map.put("op_start_prep_d75be7", Res.string.op_start_prep_d75be7)
  map.put("op_start_preparing_01ca68", Res.string.op_start_preparing_01ca68)
  map.put("op_stop_new_orders_before_closing_minutes_001a76", Res.string.op_stop_new_orders_before_closing_minutes_001a76)
  map.put("op_sun_db18f1", Res.string.op_sun_db18f1)
  map.put("op_table_qr_d8c726", Res.string.op_table_qr_d8c726)
  map.put("op_tables_billing_84ec30", Res.string.op_tables_billing_84ec30)
  map.put("op_team_598503", Res.string.op_team_598503)
  map.put("op_the_server_could_not_securely_complete_this_r_8b0533", Res.string.op_the_server_could_not_securely_complete_this_r_8b0533)
  map.put("op_theme_and_accessibility_5cc81d", Res.string.op_theme_and_accessibility_5cc81d)
  map.put("op_this_changed_on_another_device_refresh_and_tr_a8b46f", Res.string.op_this_changed_on_another_device_refresh_and_tr_a8b46f)
  map.put("op_this_is_taking_longer_than_expected_try_again_8d5cff", Res.string.op_this_is_taking_longer_than_expected_try_again_8d5cff)
  map.put("op_this_result_is_too_large_choose_a_shorter_per_697d17", Res.string.op_this_result_is_too_large_choose_a_shorter_per_697d17)
  map.put("op_thu_7da112", Res.string.op_thu_7da112)
  map.put("op_today_2b065c", Res.string.op_today_2b065c)
  map.put("op_tue_d1eb39", Res.string.op_tue_d1eb39)
  map.put("op_unavailable_ca1844", Res.string.op_unavailable_ca1844)
  map.put("op_unpaid_4b80e7", Res.string.op_unpaid_4b80e7)
  map.put("op_updating_0b5260", Res.string.op_updating_0b5260)
  map.put("op_updating_photo_2d88e0", Res.string.op_updating_photo_2d88e0)
  map.put("op_upi_7b06e0", Res.string.op_upi_7b06e0)
  map.put("op_use_schedule_bd35b2", Res.string.op_use_schedule_bd35b2)
  map.put("op_verify_payment_420ae1", Res.string.op_verify_payment_420ae1)
  map.put("op_view_all_orders_ba5225", Res.string.op_view_all_orders_ba5225)
  map.put("op_view_kitchen_9ccb65", Res.string.op_view_kitchen_9ccb65)
  map.put("op_view_requests_47b913", Res.string.op_view_requests_47b913)
  map.put("op_visits_f514c3", Res.string.op_visits_f514c3)
  map.put("op_wed_58339f", Res.string.op_wed_58339f)
  map.put("op_weekly_297513", Res.string.op_weekly_297513)
  map.put("op_weekly_figures_55f613", Res.string.op_weekly_figures_55f613)
  map.put("op_yesterday_566181", Res.string.op_yesterday_566181)
  map.put("op_your_account_and_preferences_a29a9d", Res.string.op_your_account_and_preferences_a29a9d)
  map.put("op_your_account_cannot_do_this_ask_the_restauran_0ab327", Res.string.op_your_account_cannot_do_this_ask_the_restauran_0ab327)
  map.put("op_your_devices_and_account_data_968e73", Res.string.op_your_devices_and_account_data_968e73)
  map.put("op_your_session_expired_sign_in_again_1b144c", Res.string.op_your_session_expired_sign_in_again_1b144c)
  // The permission_ keys come after the op_ keys, both here and in the byte layout. The Hindi item
  // of permission_analytics starts at 60423, which is one byte past the end of
  // op_your_session_expired_sign_in_again_1b144c (60222 + 200 = 60422).
  map.put("permission_analytics", Res.string.permission_analytics)
  map.put("permission_billing", Res.string.permission_billing)
  map.put("permission_delivery", Res.string.permission_delivery)
  map.put("permission_finance", Res.string.permission_finance)
  map.put("permission_history", Res.string.permission_history)
  map.put("permission_items", Res.string.permission_items)
  map.put("permission_manual", Res.string.permission_manual)
  map.put("permission_online", Res.string.permission_online)
  map.put("permission_orders", Res.string.permission_orders)
  map.put("permission_print", Res.string.permission_print)
  map.put("permission_tables", Res.string.permission_tables)
  // Last registration. With this entry the descriptors in this file cover the default file from
  // 28881 to 34863 + 41 = 34904, which is 6023 bytes. They cover the Hindi file from 50757 to
  // 61371 + 93 = 61464, which is 10707 bytes.
  map.put("serve_overdue", Res.string.serve_overdue)
}

/**
 * Built on first read and then cached by Kotlin's lazy delegate, which synchronizes by default so
 * that concurrent first reads share one instance. The initializer only builds descriptors and
 * opens no file. Offsets go up by size plus one: this default item covers 44 bytes from 28881, and
 * the next key's default item starts at 28881 + 44 + 1 = 28926.
 */
internal val Res.string.op_new_orders_70f0b3: StringResource by lazy {
  // The id is the key with "string:" in front, while key repeats the bare name used by the
  // collector's map. Both are written out by hand, not derived, so a rename must change the
  // property, the id, the key and the put call together. Each ResourceItem is given as qualifiers,
  // path, offset and size.
  StringResource(
  id = "string:op_new_orders_70f0b3", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 50757, 60),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 28881, 44),
  ), 
  key = "op_new_orders_70f0b3"
)
}

/**
 * The Hindi item covers 156 bytes from 50818, and op_new_requests_3b7c00 starts one byte after it:
 * 50818 + 156 + 1 = 50975. Changing a size without shifting the later offsets would make
 * neighbouring slices overlap or leave gaps between them.
 */
internal val Res.string.op_new_preparing_and_ready_orders_ebceb0: StringResource by lazy {
  StringResource(
  id = "string:op_new_preparing_and_ready_orders_ebceb0", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 50818, 156),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 28926, 92),
  ), 
  key = "op_new_preparing_and_ready_orders_ebceb0"
)
}

/**
 * The two items count offsets in separate files: Hindi offsets start at 50757 and default ones at
 * 28881. An offset means something only together with its own path.
 */
internal val Res.string.op_new_requests_3b7c00: StringResource by lazy {
  StringResource(
  id = "string:op_new_requests_3b7c00", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 50975, 66),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 29019, 46),
  ), 
  key = "op_new_requests_3b7c00"
)
}

/**
 * Sizes differ by language, here 235 bytes for the Hindi item and 131 for the default. Each item
 * carries its own size, and neither can be worked out from the other.
 */
internal val Res.string.op_no_internet_check_your_connection_and_try_aga_4be946: StringResource by lazy {
  StringResource(
  id = "string:op_no_internet_check_your_connection_and_try_aga_4be946", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 51042, 235),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 29066, 131),
  ), 
  key = "op_no_internet_check_your_connection_and_try_aga_4be946"
)
}

/**
 * 51278 + 100 + 1 = 51379 and 29198 + 52 + 1 = 29251 give the Hindi and default offsets of
 * op_no_matching_orders_aeda72, so these two slices sit directly before it in both files.
 */
internal val Res.string.op_no_live_orders_fd60d7: StringResource by lazy {
  StringResource(
  id = "string:op_no_live_orders_fd60d7", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 51278, 100),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 29198, 52),
  ), 
  key = "op_no_live_orders_fd60d7"
)
}

/**
 * The Hindi slice ends at 51379 + 120 = 51499, and the default slice at 29251 + 60 = 29311. The
 * next key starts one byte later in each file, at 51500 and 29312.
 */
internal val Res.string.op_no_matching_orders_aeda72: StringResource by lazy {
  StringResource(
  id = "string:op_no_matching_orders_aeda72", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 51379, 120),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 29251, 60),
  ), 
  key = "op_no_matching_orders_aeda72"
)
}

internal val Res.string.op_no_verified_metrics_loaded_for_this_period_907b32: StringResource by lazy {
  StringResource(
  id = "string:op_no_verified_metrics_loaded_for_this_period_907b32", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 51500, 216),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 29312, 120),
  ), 
  key = "op_no_verified_metrics_loaded_for_this_period_907b32"
)
}

internal val Res.string.op_not_allowed_f0406a: StringResource by lazy {
  StringResource(
  id = "string:op_not_allowed_f0406a", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 51717, 81),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 29433, 45),
  ), 
  key = "op_not_allowed_f0406a"
)
}

/**
 * In both files this key sits between op_not_allowed_f0406a and op_not_selected_df12ae: 51799 + 87
 * + 1 = 51887, and 29479 + 39 + 1 = 29519.
 */
internal val Res.string.op_not_asked_b70897: StringResource by lazy {
  StringResource(
  id = "string:op_not_asked_b70897", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 51799, 87),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 29479, 39),
  ), 
  key = "op_not_asked_b70897"
)
}

internal val Res.string.op_not_selected_df12ae: StringResource by lazy {
  StringResource(
  id = "string:op_not_selected_df12ae", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 51887, 78),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 29519, 46),
  ), 
  key = "op_not_selected_df12ae"
)
}

/**
 * The library chooses between the two items by language qualifier. A locale whose language is hi
 * gets the 49 bytes at 51966 of the Hindi file. Any other language gets the 37 bytes at 29566 of
 * the default file, because the empty qualifier set matches when nothing more specific does.
 */
internal val Res.string.op_offline_a17947: StringResource by lazy {
  StringResource(
  id = "string:op_offline_a17947", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 51966, 49),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 29566, 37),
  ), 
  key = "op_offline_a17947"
)
}

/**
 * op_online_0d21bd and op_online_offline_and_service_settings_5ddf36 share a prefix but are
 * separate map keys, because put compares the whole string. This slice leads to the next one in
 * both files: 52016 + 48 + 1 = 52065, and 29604 + 32 + 1 = 29637.
 */
internal val Res.string.op_online_0d21bd: StringResource by lazy {
  StringResource(
  id = "string:op_online_0d21bd", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 52016, 48),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 29604, 32),
  ), 
  key = "op_online_0d21bd"
)
}

internal val Res.string.op_online_offline_and_service_settings_5ddf36: StringResource by lazy {
  StringResource(
  id = "string:op_online_offline_and_service_settings_5ddf36", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 52065, 173),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 29637, 105),
  ), 
  key = "op_online_offline_and_service_settings_5ddf36"
)
}

/**
 * The largest slices in this file: 447 bytes from 52239 in Hindi and 219 bytes from 29743 by
 * default. The next key starts at 52239 + 447 + 1 = 52687 and at 29743 + 219 + 1 = 29963.
 */
internal val Res.string.op_optional_android_display_over_other_apps_perm_170a3a: StringResource by lazy {
  StringResource(
  id = "string:op_optional_android_display_over_other_apps_perm_170a3a", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 52239, 447),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 29743, 219),
  ), 
  key = "op_optional_android_display_over_other_apps_perm_170a3a"
)
}

/**
 * The Hindi slice of 383 bytes from 52687 ends at 53070, and op_orders_today_2bdf73 starts at
 * 53071. The default slice of 187 bytes from 29963 likewise leads to 30151.
 */
internal val Res.string.op_optional_qube_ai_voice_calls_you_start_can_co_fe904f: StringResource by lazy {
  StringResource(
  id = "string:op_optional_qube_ai_voice_calls_you_start_can_co_fe904f", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 52687, 383),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 29963, 187),
  ), 
  key = "op_optional_qube_ai_voice_calls_you_start_can_co_fe904f"
)
}

internal val Res.string.op_orders_today_2bdf73: StringResource by lazy {
  StringResource(
  id = "string:op_orders_today_2bdf73", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 53071, 70),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 30151, 46),
  ), 
  key = "op_orders_today_2bdf73"
)
}

/**
 * Short labels use the same spacing: 53142 + 35 + 1 = 53178, which is the Hindi offset of
 * op_paid_fb81b9.
 */
internal val Res.string.op_owner_4b1b8a: StringResource by lazy {
  StringResource(
  id = "string:op_owner_4b1b8a", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 53142, 35),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 30198, 31),
  ), 
  key = "op_owner_4b1b8a"
)
}

internal val Res.string.op_paid_fb81b9: StringResource by lazy {
  StringResource(
  id = "string:op_paid_fb81b9", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 53178, 62),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 30230, 30),
  ), 
  key = "op_paid_fb81b9"
)
}

/**
 * 53241 + 95 + 1 = 53337 and 30261 + 51 + 1 = 30313 give the offsets of op_pending_331551. That
 * key is separate from op_pending_collections_b39b72 despite the shared prefix.
 */
internal val Res.string.op_partial_split_850a32: StringResource by lazy {
  StringResource(
  id = "string:op_partial_split_850a32", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 53241, 95),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 30261, 51),
  ), 
  key = "op_partial_split_850a32"
)
}

internal val Res.string.op_pending_331551: StringResource by lazy {
  StringResource(
  id = "string:op_pending_331551", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 53337, 41),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 30313, 37),
  ), 
  key = "op_pending_331551"
)
}

internal val Res.string.op_pending_collections_b39b72: StringResource by lazy {
  StringResource(
  id = "string:op_pending_collections_b39b72", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 53379, 81),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 30351, 65),
  ), 
  key = "op_pending_collections_b39b72"
)
}

/**
 * The Hindi slice is 131 bytes from 53461 and the default slice 79 bytes from 30417. Adding one
 * past each end gives 53593 and 30497, the offsets of the next key.
 */
internal val Res.string.op_permissions_for_your_role_5a89e6: StringResource by lazy {
  StringResource(
  id = "string:op_permissions_for_your_role_5a89e6", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 53461, 131),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 30417, 79),
  ), 
  key = "op_permissions_for_your_role_5a89e6"
)
}

/**
 * The property name is what callers write after Res.string. The id, the key and the collector's
 * map key repeat it as separate literals, so all four must change together.
 */
internal val Res.string.op_please_wait_a_moment_before_trying_again_dbe041: StringResource by lazy {
  StringResource(
  id = "string:op_please_wait_a_moment_before_trying_again_dbe041", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 53593, 206),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 30497, 114),
  ), 
  key = "op_please_wait_a_moment_before_trying_again_dbe041"
)
}

/**
 * The Hindi text is 148 bytes, more than twice the default's 64. 53800 + 148 + 1 = 53949 and 30612
 * + 64 + 1 = 30677 lead to op_preparing_cf1aa6.
 */
internal val Res.string.op_preparing_all_rows_488c42: StringResource by lazy {
  StringResource(
  id = "string:op_preparing_all_rows_488c42", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 53800, 148),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 30612, 64),
  ), 
  key = "op_preparing_all_rows_488c42"
)
}

internal val Res.string.op_preparing_cf1aa6: StringResource by lazy {
  StringResource(
  id = "string:op_preparing_cf1aa6", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 53949, 83),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 30677, 39),
  ), 
  key = "op_preparing_cf1aa6"
)
}

internal val Res.string.op_print_bill_79f23c: StringResource by lazy {
  StringResource(
  id = "string:op_print_bill_79f23c", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 54033, 84),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 30717, 44),
  ), 
  key = "op_print_bill_79f23c"
)
}

/**
 * The slice right after op_print_bill_79f23c, which ends at 54033 + 84 = 54117; this one starts at
 * 54118 and covers 75 bytes, up to the next key at 54194.
 */
internal val Res.string.op_print_kot_18305e: StringResource by lazy {
  StringResource(
  id = "string:op_print_kot_18305e", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 54118, 75),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 30762, 39),
  ), 
  key = "op_print_kot_18305e"
)
}

internal val Res.string.op_printing_c0f169: StringResource by lazy {
  StringResource(
  id = "string:op_printing_c0f169", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 54194, 62),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 30802, 38),
  ), 
  key = "op_printing_c0f169"
)
}

internal val Res.string.op_ready_5fa7aa: StringResource by lazy {
  StringResource(
  id = "string:op_ready_5fa7aa", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 54257, 43),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 30841, 31),
  ), 
  key = "op_ready_5fa7aa"
)
}

/**
 * The default slice of 121 bytes from 30873 ends one byte before op_rejected_aea4a0 at 30995
 * (30873 + 121 + 1).
 */
internal val Res.string.op_reconnect_and_refresh_before_making_changes_7ae280: StringResource by lazy {
  StringResource(
  id = "string:op_reconnect_and_refresh_before_making_changes_7ae280", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 54301, 241),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 30873, 121),
  ), 
  key = "op_reconnect_and_refresh_before_making_changes_7ae280"
)
}

/**
 * The rejected and rejected-today keys are laid out back to back: 54543 + 58 + 1 = 54602 in the
 * Hindi file.
 */
internal val Res.string.op_rejected_aea4a0: StringResource by lazy {
  StringResource(
  id = "string:op_rejected_aea4a0", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 54543, 58),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 30995, 38),
  ), 
  key = "op_rejected_aea4a0"
)
}

internal val Res.string.op_rejected_today_bffc71: StringResource by lazy {
  StringResource(
  id = "string:op_rejected_today_bffc71", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 54602, 76),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 31034, 52),
  ), 
  key = "op_rejected_today_bffc71"
)
}

internal val Res.string.op_reprint_bill_92ee86: StringResource by lazy {
  StringResource(
  id = "string:op_reprint_bill_92ee86", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 54679, 98),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 31087, 46),
  ), 
  key = "op_reprint_bill_92ee86"
)
}

internal val Res.string.op_reprint_kot_8de476: StringResource by lazy {
  StringResource(
  id = "string:op_reprint_kot_8de476", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 54778, 89),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 31134, 45),
  ), 
  key = "op_reprint_kot_8de476"
)
}

/**
 * 54868 + 76 + 1 = 54945 and 31180 + 44 + 1 = 31225 give the offsets of op_retry_kot_d827ef.
 */
internal val Res.string.op_retry_bill_6e6473: StringResource by lazy {
  StringResource(
  id = "string:op_retry_bill_6e6473", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 54868, 76),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 31180, 44),
  ), 
  key = "op_retry_bill_6e6473"
)
}

internal val Res.string.op_retry_kot_d827ef: StringResource by lazy {
  StringResource(
  id = "string:op_retry_kot_d827ef", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 54945, 67),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 31225, 39),
  ), 
  key = "op_retry_kot_d827ef"
)
}

internal val Res.string.op_revenue_c4b733: StringResource by lazy {
  StringResource(
  id = "string:op_revenue_c4b733", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 55013, 49),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 31265, 37),
  ), 
  key = "op_revenue_c4b733"
)
}

/**
 * The Hindi slice covers 115 bytes from 55063 and the default slice 67 bytes from 31303. The next
 * key starts at 55179 and 31371.
 */
internal val Res.string.op_roles_and_invitations_b06143: StringResource by lazy {
  StringResource(
  id = "string:op_roles_and_invitations_b06143", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 55063, 115),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 31303, 67),
  ), 
  key = "op_roles_and_invitations_b06143"
)
}

internal val Res.string.op_runs_and_rider_assignments_8018d5: StringResource by lazy {
  StringResource(
  id = "string:op_runs_and_rider_assignments_8018d5", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 55179, 168),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 31371, 80),
  ), 
  key = "op_runs_and_rider_assignments_8018d5"
)
}

internal val Res.string.op_sales_items_and_channels_c5a704: StringResource by lazy {
  StringResource(
  id = "string:op_sales_items_and_channels_c5a704", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 55348, 122),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 31452, 78),
  ), 
  key = "op_sales_items_and_channels_c5a704"
)
}

/**
 * op_sat_fdeb71, op_sun_db18f1, op_thu_7da112, op_tue_d1eb39 and op_wed_58339f each take 25 bytes
 * in the default file. Here 31531 + 25 + 1 = 31557, the offset of op_save_summary_csv_8e36d3.
 */
internal val Res.string.op_sat_fdeb71: StringResource by lazy {
  StringResource(
  id = "string:op_sat_fdeb71", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 55471, 33),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 31531, 25),
  ), 
  key = "op_sat_fdeb71"
)
}

internal val Res.string.op_save_summary_csv_8e36d3: StringResource by lazy {
  StringResource(
  id = "string:op_save_summary_csv_8e36d3", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 55505, 90),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 31557, 58),
  ), 
  key = "op_save_summary_csv_8e36d3"
)
}

/**
 * op_saving_23e392 and op_saving_report_2173e1 are separate keys and sit next to each other: 55596
 * + 72 + 1 = 55669, and 31616 + 36 + 1 = 31653.
 */
internal val Res.string.op_saving_23e392: StringResource by lazy {
  StringResource(
  id = "string:op_saving_23e392", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 55596, 72),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 31616, 36),
  ), 
  key = "op_saving_23e392"
)
}

internal val Res.string.op_saving_report_2173e1: StringResource by lazy {
  StringResource(
  id = "string:op_saving_report_2173e1", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 55669, 107),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 31653, 55),
  ), 
  key = "op_saving_report_2173e1"
)
}

/**
 * op_selected_57fd7a has no link to op_not_selected_df12ae beyond its name: each has its own key,
 * id and slices, here 58 bytes from 55777 and 38 bytes from 31709.
 */
internal val Res.string.op_selected_57fd7a: StringResource by lazy {
  StringResource(
  id = "string:op_selected_57fd7a", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 55777, 58),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 31709, 38),
  ), 
  key = "op_selected_57fd7a"
)
}

/**
 * 55836 + 69 + 1 = 55906 is the Hindi offset of op_served_3f1de6, which follows this key directly.
 */
internal val Res.string.op_sending_b8ed52: StringResource by lazy {
  StringResource(
  id = "string:op_sending_b8ed52", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 55836, 69),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 31748, 41),
  ), 
  key = "op_sending_b8ed52"
)
}

internal val Res.string.op_served_3f1de6: StringResource by lazy {
  StringResource(
  id = "string:op_served_3f1de6", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 55906, 56),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 31790, 32),
  ), 
  key = "op_served_3f1de6"
)
}

internal val Res.string.op_service_requests_from_your_guests_636e7b: StringResource by lazy {
  StringResource(
  id = "string:op_service_requests_from_your_guests_636e7b", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 55963, 143),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 31823, 95),
  ), 
  key = "op_service_requests_from_your_guests_636e7b"
)
}

internal val Res.string.op_show_revenue_d94523: StringResource by lazy {
  StringResource(
  id = "string:op_show_revenue_d94523", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 56107, 102),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 31919, 46),
  ), 
  key = "op_show_revenue_d94523"
)
}

/**
 * The Hindi slice of 133 bytes from 56210 ends one byte before
 * op_something_went_wrong_try_again_4def98 at 56344.
 */
internal val Res.string.op_signed_in_phones_and_access_82bdef: StringResource by lazy {
  StringResource(
  id = "string:op_signed_in_phones_and_access_82bdef", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 56210, 133),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 31966, 81),
  ), 
  key = "op_signed_in_phones_and_access_82bdef"
)
}

internal val Res.string.op_something_went_wrong_try_again_4def98: StringResource by lazy {
  StringResource(
  id = "string:op_something_went_wrong_try_again_4def98", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 56344, 148),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 32048, 92),
  ), 
  key = "op_something_went_wrong_try_again_4def98"
)
}

internal val Res.string.op_sound_vibration_and_permissions_464c5a: StringResource by lazy {
  StringResource(
  id = "string:op_sound_vibration_and_permissions_464c5a", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 56493, 153),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 32141, 93),
  ), 
  key = "op_sound_vibration_and_permissions_464c5a"
)
}

/**
 * 56647 + 43 + 1 = 56691 and 32235 + 31 + 1 = 32267 give the offsets of op_start_hh_mm_e1ddf2.
 */
internal val Res.string.op_staff_681927: StringResource by lazy {
  StringResource(
  id = "string:op_staff_681927", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 56647, 43),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 32235, 31),
  ), 
  key = "op_staff_681927"
)
}

/**
 * Nothing here formats values. The descriptor only locates the text: 65 bytes from 56691 in Hindi
 * and 49 bytes from 32267 by default. Any argument substitution happens when the string is
 * resolved.
 */
internal val Res.string.op_start_hh_mm_e1ddf2: StringResource by lazy {
  StringResource(
  id = "string:op_start_hh_mm_e1ddf2", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 56691, 65),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 32267, 49),
  ), 
  key = "op_start_hh_mm_e1ddf2"
)
}

internal val Res.string.op_start_prep_d75be7: StringResource by lazy {
  StringResource(
  id = "string:op_start_prep_d75be7", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 56757, 88),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 32317, 44),
  ), 
  key = "op_start_prep_d75be7"
)
}

internal val Res.string.op_start_preparing_01ca68: StringResource by lazy {
  StringResource(
  id = "string:op_start_preparing_01ca68", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 56846, 93),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 32362, 53),
  ), 
  key = "op_start_preparing_01ca68"
)
}

internal val Res.string.op_stop_new_orders_before_closing_minutes_001a76: StringResource by lazy {
  StringResource(
  id = "string:op_stop_new_orders_before_closing_minutes_001a76", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 56940, 188),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 32416, 112),
  ), 
  key = "op_stop_new_orders_before_closing_minutes_001a76"
)
}

/**
 * 57129 + 33 + 1 = 57163 and 32529 + 25 + 1 = 32555 give the offsets of op_table_qr_d8c726.
 */
internal val Res.string.op_sun_db18f1: StringResource by lazy {
  StringResource(
  id = "string:op_sun_db18f1", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 57129, 33),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 32529, 25),
  ), 
  key = "op_sun_db18f1"
)
}

internal val Res.string.op_table_qr_d8c726: StringResource by lazy {
  StringResource(
  id = "string:op_table_qr_d8c726", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 57163, 46),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 32555, 38),
  ), 
  key = "op_table_qr_d8c726"
)
}

/**
 * The Hindi slice covers 84 bytes from 57210 and the default slice 56 bytes from 32594. The next
 * key starts at 57295 and 32651.
 */
internal val Res.string.op_tables_billing_84ec30: StringResource by lazy {
  StringResource(
  id = "string:op_tables_billing_84ec30", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 57210, 84),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 32594, 56),
  ), 
  key = "op_tables_billing_84ec30"
)
}

internal val Res.string.op_team_598503: StringResource by lazy {
  StringResource(
  id = "string:op_team_598503", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 57295, 34),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 32651, 30),
  ), 
  key = "op_team_598503"
)
}

/**
 * The Hindi slice of 343 bytes from 57330 is more than twice the default's 155 bytes from 32682.
 * Sizes are byte counts in each file and vary freely between languages.
 */
internal val Res.string.op_the_server_could_not_securely_complete_this_r_8b0533: StringResource by lazy {
  StringResource(
  id = "string:op_the_server_could_not_securely_complete_this_r_8b0533", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 57330, 343),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 32682, 155),
  ), 
  key = "op_the_server_could_not_securely_complete_this_r_8b0533"
)
}

internal val Res.string.op_theme_and_accessibility_5cc81d: StringResource by lazy {
  StringResource(
  id = "string:op_theme_and_accessibility_5cc81d", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 57674, 117),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 32838, 73),
  ), 
  key = "op_theme_and_accessibility_5cc81d"
)
}

/**
 * 57792 + 271 + 1 = 58064 and 32912 + 135 + 1 = 33048 give the offsets of
 * op_this_is_taking_longer_than_expected_try_again_8d5cff.
 */
internal val Res.string.op_this_changed_on_another_device_refresh_and_tr_a8b46f: StringResource by lazy {
  StringResource(
  id = "string:op_this_changed_on_another_device_refresh_and_tr_a8b46f", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 57792, 271),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 32912, 135),
  ), 
  key = "op_this_changed_on_another_device_refresh_and_tr_a8b46f"
)
}

internal val Res.string.op_this_is_taking_longer_than_expected_try_again_8d5cff: StringResource by lazy {
  StringResource(
  id = "string:op_this_is_taking_longer_than_expected_try_again_8d5cff", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 58064, 227),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 33048, 127),
  ), 
  key = "op_this_is_taking_longer_than_expected_try_again_8d5cff"
)
}

/**
 * The Hindi slice ends at 58292 + 251 = 58543 and the default slice at 33176 + 151 = 33327.
 * op_thu_7da112 starts one byte later in each file.
 */
internal val Res.string.op_this_result_is_too_large_choose_a_shorter_per_697d17: StringResource by lazy {
  StringResource(
  id = "string:op_this_result_is_too_large_choose_a_shorter_per_697d17", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 58292, 251),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 33176, 151),
  ), 
  key = "op_this_result_is_too_large_choose_a_shorter_per_697d17"
)
}

internal val Res.string.op_thu_7da112: StringResource by lazy {
  StringResource(
  id = "string:op_thu_7da112", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 58544, 37),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 33328, 25),
  ), 
  key = "op_thu_7da112"
)
}

/**
 * Both items are 31 bytes long, from 58582 in the Hindi file and from 33354 in the default file.
 * Equal sizes carry no meaning of their own.
 */
internal val Res.string.op_today_2b065c: StringResource by lazy {
  StringResource(
  id = "string:op_today_2b065c", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 58582, 31),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 33354, 31),
  ), 
  key = "op_today_2b065c"
)
}

internal val Res.string.op_tue_d1eb39: StringResource by lazy {
  StringResource(
  id = "string:op_tue_d1eb39", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 58614, 37),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 33386, 25),
  ), 
  key = "op_tue_d1eb39"
)
}

/**
 * 58652 + 73 + 1 = 58726 is the Hindi offset of op_unpaid_4b80e7.
 */
internal val Res.string.op_unavailable_ca1844: StringResource by lazy {
  StringResource(
  id = "string:op_unavailable_ca1844", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 58652, 73),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 33412, 45),
  ), 
  key = "op_unavailable_ca1844"
)
}

internal val Res.string.op_unpaid_4b80e7: StringResource by lazy {
  StringResource(
  id = "string:op_unpaid_4b80e7", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 58726, 44),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 33458, 32),
  ), 
  key = "op_unpaid_4b80e7"
)
}

internal val Res.string.op_updating_0b5260: StringResource by lazy {
  StringResource(
  id = "string:op_updating_0b5260", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 58771, 78),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 33491, 38),
  ), 
  key = "op_updating_0b5260"
)
}

/**
 * The Hindi slice of 108 bytes from 58850 and the default slice of 56 bytes from 33530 lead to
 * 58959 and 33587, the offsets of op_upi_7b06e0.
 */
internal val Res.string.op_updating_photo_2d88e0: StringResource by lazy {
  StringResource(
  id = "string:op_updating_photo_2d88e0", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 58850, 108),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 33530, 56),
  ), 
  key = "op_updating_photo_2d88e0"
)
}

/**
 * Both items are 25 bytes. The Hindi one leads to 58959 + 25 + 1 = 58985, where
 * op_use_schedule_bd35b2 starts.
 */
internal val Res.string.op_upi_7b06e0: StringResource by lazy {
  StringResource(
  id = "string:op_upi_7b06e0", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 58959, 25),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 33587, 25),
  ), 
  key = "op_upi_7b06e0"
)
}

internal val Res.string.op_use_schedule_bd35b2: StringResource by lazy {
  StringResource(
  id = "string:op_use_schedule_bd35b2", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 58985, 78),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 33613, 46),
  ), 
  key = "op_use_schedule_bd35b2"
)
}

/**
 * Same Hindi size, 108 bytes, as op_updating_photo_2d88e0, at a different offset, 59064. Matching
 * sizes do not mean shared text. The next key starts at 59173 and 33713.
 */
internal val Res.string.op_verify_payment_420ae1: StringResource by lazy {
  StringResource(
  id = "string:op_verify_payment_420ae1", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 59064, 108),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 33660, 52),
  ), 
  key = "op_verify_payment_420ae1"
)
}

internal val Res.string.op_view_all_orders_ba5225: StringResource by lazy {
  StringResource(
  id = "string:op_view_all_orders_ba5225", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 59173, 89),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 33713, 53),
  ), 
  key = "op_view_all_orders_ba5225"
)
}

internal val Res.string.op_view_kitchen_9ccb65: StringResource by lazy {
  StringResource(
  id = "string:op_view_kitchen_9ccb65", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 59263, 70),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 33767, 46),
  ), 
  key = "op_view_kitchen_9ccb65"
)
}

/**
 * 59334 + 79 + 1 = 59414 and 33814 + 51 + 1 = 33866 give the offsets of op_visits_f514c3.
 */
internal val Res.string.op_view_requests_47b913: StringResource by lazy {
  StringResource(
  id = "string:op_view_requests_47b913", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 59334, 79),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 33814, 51),
  ), 
  key = "op_view_requests_47b913"
)
}

internal val Res.string.op_visits_f514c3: StringResource by lazy {
  StringResource(
  id = "string:op_visits_f514c3", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 59414, 48),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 33866, 32),
  ), 
  key = "op_visits_f514c3"
)
}

internal val Res.string.op_wed_58339f: StringResource by lazy {
  StringResource(
  id = "string:op_wed_58339f", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 59463, 33),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 33899, 25),
  ), 
  key = "op_wed_58339f"
)
}

/**
 * op_weekly_297513 and op_weekly_figures_55f613 are distinct keys laid out back to back: 59497 +
 * 60 + 1 = 59558, and 33925 + 32 + 1 = 33958.
 */
internal val Res.string.op_weekly_297513: StringResource by lazy {
  StringResource(
  id = "string:op_weekly_297513", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 59497, 60),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 33925, 32),
  ), 
  key = "op_weekly_297513"
)
}

internal val Res.string.op_weekly_figures_55f613: StringResource by lazy {
  StringResource(
  id = "string:op_weekly_figures_55f613", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 59558, 96),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 33958, 52),
  ), 
  key = "op_weekly_figures_55f613"
)
}

/**
 * The Hindi slice here, 35 bytes from 59655, is shorter than the default slice, 39 bytes from
 * 34011. Neither language's size puts a bound on the other's.
 */
internal val Res.string.op_yesterday_566181: StringResource by lazy {
  StringResource(
  id = "string:op_yesterday_566181", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 59655, 35),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34011, 39),
  ), 
  key = "op_yesterday_566181"
)
}

internal val Res.string.op_your_account_and_preferences_a29a9d: StringResource by lazy {
  StringResource(
  id = "string:op_your_account_and_preferences_a29a9d", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 59691, 114),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34051, 86),
  ), 
  key = "op_your_account_and_preferences_a29a9d"
)
}

/**
 * 59806 + 271 + 1 = 60078 and 34138 + 135 + 1 = 34274 give the offsets of
 * op_your_devices_and_account_data_968e73.
 */
internal val Res.string.op_your_account_cannot_do_this_ask_the_restauran_0ab327: StringResource by lazy {
  StringResource(
  id = "string:op_your_account_cannot_do_this_ask_the_restauran_0ab327", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 59806, 271),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34138, 135),
  ), 
  key = "op_your_account_cannot_do_this_ask_the_restauran_0ab327"
)
}

internal val Res.string.op_your_devices_and_account_data_968e73: StringResource by lazy {
  StringResource(
  id = "string:op_your_devices_and_account_data_968e73", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 60078, 143),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34274, 87),
  ), 
  key = "op_your_devices_and_account_data_968e73"
)
}

/**
 * Last op_ key. Its slices end at 60222 + 200 = 60422 and at 34362 + 100 = 34462, and the
 * permission_ keys start one byte later, at 60423 and 34463.
 */
internal val Res.string.op_your_session_expired_sign_in_again_1b144c: StringResource by lazy {
  StringResource(
  id = "string:op_your_session_expired_sign_in_again_1b144c", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 60222, 200),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34362, 100),
  ), 
  key = "op_your_session_expired_sign_in_again_1b144c"
)
}

/**
 * The permission_ properties use the same two-item shape as the op_ ones. The order of items
 * inside setOf plays no part in the choice between them, because the choice goes by each item's
 * qualifiers.
 */
internal val Res.string.permission_analytics: StringResource by lazy {
  StringResource(
  id = "string:permission_analytics", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 60423, 60),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34463, 40),
  ), 
  key = "permission_analytics"
)
}

/**
 * The Hindi slice, 110 bytes from 60484, is close to three times the default's 38 bytes from
 * 34504. The next key starts at 60595 and 34543.
 */
internal val Res.string.permission_billing: StringResource by lazy {
  StringResource(
  id = "string:permission_billing", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 60484, 110),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34504, 38),
  ), 
  key = "permission_billing"
)
}

internal val Res.string.permission_delivery: StringResource by lazy {
  StringResource(
  id = "string:permission_delivery", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 60595, 91),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34543, 39),
  ), 
  key = "permission_delivery"
)
}

internal val Res.string.permission_finance: StringResource by lazy {
  StringResource(
  id = "string:permission_finance", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 60687, 74),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34583, 38),
  ), 
  key = "permission_finance"
)
}

internal val Res.string.permission_history: StringResource by lazy {
  StringResource(
  id = "string:permission_history", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 60762, 82),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34622, 38),
  ), 
  key = "permission_history"
)
}

/**
 * 60845 + 92 + 1 = 60938 and 34661 + 32 + 1 = 34694 give the offsets of permission_manual.
 */
internal val Res.string.permission_items: StringResource by lazy {
  StringResource(
  id = "string:permission_items", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 60845, 92),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34661, 32),
  ), 
  key = "permission_items"
)
}

internal val Res.string.permission_manual: StringResource by lazy {
  StringResource(
  id = "string:permission_manual", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 60938, 77),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34694, 33),
  ), 
  key = "permission_manual"
)
}

/**
 * This key is separate from op_online_0d21bd in both the map and the files. Its Hindi slice of 97
 * bytes from 61016 leads to permission_orders at 61114.
 */
internal val Res.string.permission_online: StringResource by lazy {
  StringResource(
  id = "string:permission_online", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 61016, 97),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34728, 33),
  ), 
  key = "permission_online"
)
}

internal val Res.string.permission_orders: StringResource by lazy {
  StringResource(
  id = "string:permission_orders", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 61114, 81),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34762, 33),
  ), 
  key = "permission_orders"
)
}

internal val Res.string.permission_print: StringResource by lazy {
  StringResource(
  id = "string:permission_print", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 61196, 96),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34796, 32),
  ), 
  key = "permission_print"
)
}

/**
 * Second-to-last entry: 61293 + 77 + 1 = 61371 and 34829 + 33 + 1 = 34863 give the offsets of
 * serve_overdue.
 */
internal val Res.string.permission_tables: StringResource by lazy {
  StringResource(
  id = "string:permission_tables", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 61293, 77),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34829, 33),
  ), 
  key = "permission_tables"
)
}

/**
 * The only key here without an op_ or permission_ prefix. It has the highest offsets in both
 * files, and its put call is the last one in the collector, matching this position.
 */
internal val Res.string.serve_overdue: StringResource by lazy {
  StringResource(
  id = "string:serve_overdue", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 61371, 93),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34863, 41),
  ), 
  key = "serve_overdue"
)
}
