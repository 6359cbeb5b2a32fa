/*
 * Maps one group of string keys to StringResource values, each recording where its text sits in
 * two compiled string files: one used for the Hindi language qualifier and one with no qualifier
 * that acts as the default. Every value is an extension property on Res.string that is built
 * lazily on first read and then reused. The collecting function writes the same values into a
 * caller-supplied map under their key names, and since it reads every property, one call builds
 * all one hundred. For the right text to load, each offset and byte length must match the layout
 * of the .cvr file it names.
 */
package com.obrelio.partner.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Shared prefix of both file paths. Each ResourceItem appends values-hi/ or values/ and the file
 * name, so a default item resolves to
 * composeResources/com.obrelio.partner.resources/values/strings.commonMain.cvr. As a private const
 * it is inlined at each use and visible only in this file, so a change to the resource folder
 * layout has to be made in this one string.
 */
private const val MD = "composeResources/com.obrelio.partner.resources/"
/**
 * Opt-in marker from the Compose resources library, so any code that calls this function must
 * itself opt in to InternalResourceApi.
 */
@InternalResourceApi
internal fun _collectCommonMainString2Resources(map: MutableMap<String, StringResource>) {
  // Fills the given map with one entry per key and returns nothing. MutableMap.put replaces a
  // value already stored under the same key, so if one map is filled by several such functions, a
  // repeated key keeps whatever was put last. Each key is written once in this function and equals
  // the key given to the matching StringResource, so a lookup by name returns the resource that
  // carries that key. Reading Res.string.ctx_qr_disabled here runs its lazy initializer if no
  // earlier read has.
  map.put("ctx_qr_disabled", Res.string.ctx_qr_disabled)
  map.put("ctx_qr_enabled", Res.string.ctx_qr_enabled)
  // Entries are ordered by key name, while the .cvr offsets put ctx_qube_ai_conversation_history
  // ahead of ctx_qube_ai_conversation. The map never depends on file order, only on each key
  // naming its own property.
  map.put("ctx_qube_ai_conversation", Res.string.ctx_qube_ai_conversation)
  map.put("ctx_qube_ai_conversation_history", Res.string.ctx_qube_ai_conversation_history)
  map.put("ctx_qube_ai_is_listening", Res.string.ctx_qube_ai_is_listening)
  map.put("ctx_qube_ai_is_speaking", Res.string.ctx_qube_ai_is_speaking)
  map.put("ctx_qube_ai_is_thinking", Res.string.ctx_qube_ai_is_thinking)
  map.put("ctx_qube_ai_voice", Res.string.ctx_qube_ai_voice)
  map.put("ctx_qube_ai_voice_is_connecting", Res.string.ctx_qube_ai_voice_is_connecting)
  map.put("ctx_quiet_from", Res.string.ctx_quiet_from)
  map.put("ctx_quiet_until", Res.string.ctx_quiet_until)
  map.put("ctx_read_only", Res.string.ctx_read_only)
  map.put("ctx_ready_for_guests", Res.string.ctx_ready_for_guests)
  map.put("ctx_reason", Res.string.ctx_reason)
  map.put("ctx_reason_for_rejection", Res.string.ctx_reason_for_rejection)
  map.put("ctx_refresh_status", Res.string.ctx_refresh_status)
  map.put("ctx_refresh_to_load_your_configured_tables", Res.string.ctx_refresh_to_load_your_configured_tables)
  map.put("ctx_registered", Res.string.ctx_registered)
  map.put("ctx_reminder_will_be_cancelled", Res.string.ctx_reminder_will_be_cancelled)
  map.put("ctx_remove_one", Res.string.ctx_remove_one)
  map.put("ctx_required", Res.string.ctx_required)
  map.put("ctx_resend_code", Res.string.ctx_resend_code)
  map.put("ctx_response_overdue", Res.string.ctx_response_overdue)
  map.put("ctx_restaurant_availability", Res.string.ctx_restaurant_availability)
  map.put("ctx_restaurant_offline", Res.string.ctx_restaurant_offline)
  map.put("ctx_restaurant_online", Res.string.ctx_restaurant_online)
  map.put("ctx_restore_access", Res.string.ctx_restore_access)
  map.put("ctx_restore_this_employee", Res.string.ctx_restore_this_employee)
  map.put("ctx_resume_voice_conversation", Res.string.ctx_resume_voice_conversation)
  map.put("ctx_revenue_uses_the_same_calculation_as_your_restaurant_dashboard", Res.string.ctx_revenue_uses_the_same_calculation_as_your_restaurant_dashboard)
  map.put("ctx_review_additional_items", Res.string.ctx_review_additional_items)
  map.put("ctx_review_order", Res.string.ctx_review_order)
  map.put("ctx_review_the_proposed_change_before_confirming", Res.string.ctx_review_the_proposed_change_before_confirming)
  map.put("ctx_revoked", Res.string.ctx_revoked)
  map.put("ctx_round_off", Res.string.ctx_round_off)
  map.put("ctx_running", Res.string.ctx_running)
  map.put("ctx_save_partial_payment", Res.string.ctx_save_partial_payment)
  map.put("ctx_save_payment_print_bill", Res.string.ctx_save_payment_print_bill)
  map.put("ctx_save_this_reminder", Res.string.ctx_save_this_reminder)
  map.put("ctx_saved", Res.string.ctx_saved)
  map.put("ctx_search_dishes", Res.string.ctx_search_dishes)
  map.put("ctx_search_name_or_email", Res.string.ctx_search_name_or_email)
  map.put("ctx_search_order_table_customer", Res.string.ctx_search_order_table_customer)
  map.put("ctx_select_received_payment_to_save_print", Res.string.ctx_select_received_payment_to_save_print)
  map.put("ctx_select_the_payment_received_to_save_it_now", Res.string.ctx_select_the_payment_received_to_save_it_now)
  map.put("ctx_selected_date_range", Res.string.ctx_selected_date_range)
  map.put("ctx_selected_tables", Res.string.ctx_selected_tables)
  map.put("ctx_send_employee_verification_code", Res.string.ctx_send_employee_verification_code)
  map.put("ctx_send_otp", Res.string.ctx_send_otp)
  map.put("ctx_send_to_qube_ai", Res.string.ctx_send_to_qube_ai)
  map.put("ctx_september", Res.string.ctx_september)
  map.put("ctx_server_alert_status_needs_a_fresh_check", Res.string.ctx_server_alert_status_needs_a_fresh_check)
  map.put("ctx_server_order_alerts", Res.string.ctx_server_order_alerts)
  map.put("ctx_server_sync", Res.string.ctx_server_sync)
  map.put("ctx_set_up", Res.string.ctx_set_up)
  map.put("ctx_show_top_selling_items", Res.string.ctx_show_top_selling_items)
  map.put("ctx_sign_in_with_email", Res.string.ctx_sign_in_with_email)
  map.put("ctx_sign_out_this_device", Res.string.ctx_sign_out_this_device)
  map.put("ctx_signing_in", Res.string.ctx_signing_in)
  map.put("ctx_source_notes", Res.string.ctx_source_notes)
  map.put("ctx_speaking", Res.string.ctx_speaking)
  map.put("ctx_start_voice_conversation", Res.string.ctx_start_voice_conversation)
  map.put("ctx_status_unavailable", Res.string.ctx_status_unavailable)
  map.put("ctx_subtotal", Res.string.ctx_subtotal)
  map.put("ctx_summary_off", Res.string.ctx_summary_off)
  map.put("ctx_summary_on", Res.string.ctx_summary_on)
  map.put("ctx_summary_time", Res.string.ctx_summary_time)
  map.put("ctx_suspend_access", Res.string.ctx_suspend_access)
  map.put("ctx_suspend_this_employee", Res.string.ctx_suspend_this_employee)
  map.put("ctx_suspended", Res.string.ctx_suspended)
  map.put("ctx_switch_availability_without_editing_prices", Res.string.ctx_switch_availability_without_editing_prices)
  map.put("ctx_table_sessions", Res.string.ctx_table_sessions)
  map.put("ctx_take_an_order", Res.string.ctx_take_an_order)
  map.put("ctx_takeaway", Res.string.ctx_takeaway)
  map.put("ctx_tap_the_orb_to_speak", Res.string.ctx_tap_the_orb_to_speak)
  map.put("ctx_their_saved_role_and_permissions_will_be_restored", Res.string.ctx_their_saved_role_and_permissions_will_be_restored)
  map.put("ctx_this_controls_incoming_ordering_existing_orders_and_opening_hours", Res.string.ctx_this_controls_incoming_ordering_existing_orders_and_opening_hours)
  map.put("ctx_this_device", Res.string.ctx_this_device)
  map.put("ctx_to", Res.string.ctx_to)
  map.put("ctx_today_s_performance", Res.string.ctx_today_s_performance)
  map.put("ctx_today_s_sales", Res.string.ctx_today_s_sales)
  map.put("ctx_too_busy", Res.string.ctx_too_busy)
  map.put("ctx_understand_your_business", Res.string.ctx_understand_your_business)
  map.put("ctx_unlock_open_order", Res.string.ctx_unlock_open_order)
  map.put("ctx_unverified", Res.string.ctx_unverified)
  map.put("ctx_update_owner_notifications", Res.string.ctx_update_owner_notifications)
  map.put("ctx_updates_paused", Res.string.ctx_updates_paused)
  map.put("ctx_upi_received_verify", Res.string.ctx_upi_received_verify)
  map.put("ctx_use_the_late_filter_and_server_timers_print_kots_from_each_order", Res.string.ctx_use_the_late_filter_and_server_timers_print_kots_from_each_order)
  map.put("ctx_use_this_control_to_pause_or_resume_incoming_orders", Res.string.ctx_use_this_control_to_pause_or_resume_incoming_orders)
  map.put("ctx_verified", Res.string.ctx_verified)
  map.put("ctx_verify_continue", Res.string.ctx_verify_continue)
  map.put("ctx_verify_upi_payment", Res.string.ctx_verify_upi_payment)
  map.put("ctx_visibility_unavailable", Res.string.ctx_visibility_unavailable)
  map.put("ctx_waiting_for_a_successful_sync", Res.string.ctx_waiting_for_a_successful_sync)
  map.put("ctx_weekly_sales", Res.string.ctx_weekly_sales)
  map.put("ctx_what_is_recorded_and_what_is_unavailable", Res.string.ctx_what_is_recorded_and_what_is_unavailable)
  map.put("ctx_which_orders_are_delayed", Res.string.ctx_which_orders_are_delayed)
  map.put("ctx_you", Res.string.ctx_you)
  // This is the last put. Over the whole call, a map that held none of these keys grows by exactly
  // 100 entries. A map that already held some of them grows by fewer, because those puts only
  // replace values.
  map.put("ctx_your_restaurant_live", Res.string.ctx_your_restaurant_live)
}

/**
 * Built on first read and cached by lazy, whose default mode synchronizes the initializer so that
 * concurrent first reads still share one instance. The Hindi item reads 51 bytes from offset
 * 22967, ending before 23018. The default item reads 39 bytes from 12531, ending before 12570.
 */
val Res.string.ctx_qr_disabled: StringResource by lazy {
      // The id is the key behind a string: prefix. The set holds one item qualified by language hi
      // and one with an empty qualifier set. The library falls back to the unqualified item when
      // no qualified item matches the current locale, for example on an English device.
      StringResource("string:ctx_qr_disabled", "ctx_qr_disabled", setOf(
      ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 22967, 51),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12531, 39),
    ))
}

/**
 * Starts one byte past where ctx_qr_disabled ends in each file: Hindi at 23019 after 23018,
 * default at 12571 after 12570. The same one-byte step holds between many neighbouring keys below,
 * which helps when checking an edited offset.
 */
val Res.string.ctx_qr_enabled: StringResource by lazy {
      StringResource("string:ctx_qr_enabled", "ctx_qr_enabled", setOf(
      ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 23019, 54),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12571, 38),
    ))
}

/**
 * Its default span, 60 bytes from 12691, lies after that of ctx_qube_ai_conversation_history,
 * which runs 80 bytes from 12610 and ends before 12690. File order therefore differs from
 * declaration order, and reordering these declarations would not change which bytes are read.
 */
val Res.string.ctx_qube_ai_conversation: StringResource by lazy {
      StringResource("string:ctx_qube_ai_conversation", "ctx_qube_ai_conversation", setOf(
      ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 23187, 68),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12691, 60),
    ))
}

/**
 * The Hindi text takes 112 bytes against 80 for the default, so the two lengths are not
 * interchangeable. Pairing one locale's length with the other's offset would read the wrong span.
 */
val Res.string.ctx_qube_ai_conversation_history: StringResource by lazy {
      StringResource("string:ctx_qube_ai_conversation_history", "ctx_qube_ai_conversation_history", setOf(
      ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 23074, 112),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12610, 80),
    ))
}

/**
 * ctx_qube_ai_is_listening, ctx_qube_ai_is_speaking and ctx_qube_ai_is_thinking lie back to back
 * in the default file at 12752, 12813 and 12873. For example, 12752 plus 60 bytes ends before
 * 12812, and the next key starts one byte later.
 */
val Res.string.ctx_qube_ai_is_listening: StringResource by lazy {
      StringResource("string:ctx_qube_ai_is_listening", "ctx_qube_ai_is_listening", setOf(
      ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 23256, 80),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12752, 60),
    ))
}

val Res.string.ctx_qube_ai_is_speaking: StringResource by lazy {
      StringResource("string:ctx_qube_ai_is_speaking", "ctx_qube_ai_is_speaking", setOf(
      ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 23337, 79),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12813, 59),
    ))
}

/**
 * This key's default span runs 59 bytes from 12873 and ends before 12932. The next key in the file
 * is ctx_qube_ai_voice_is_connecting at 12933, not ctx_qube_ai_voice.
 */
val Res.string.ctx_qube_ai_is_thinking: StringResource by lazy {
      StringResource("string:ctx_qube_ai_is_thinking", "ctx_qube_ai_is_thinking", setOf(
      ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 23417, 79),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12873, 59),
    ))
}

/**
 * Stored after ctx_qube_ai_voice_is_connecting in both files. That key's Hindi span ends before
 * 23620 and this one starts at 23621; its default span ends before 13008 and this one starts at
 * 13009.
 */
val Res.string.ctx_qube_ai_voice: StringResource by lazy {
      StringResource("string:ctx_qube_ai_voice", "ctx_qube_ai_voice", setOf(
      ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 23621, 53),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13009, 45),
    ))
}

val Res.string.ctx_qube_ai_voice_is_connecting: StringResource by lazy {
      StringResource("string:ctx_qube_ai_voice_is_connecting", "ctx_qube_ai_voice_is_connecting", setOf(
      ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 23497, 123),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12933, 75),
    ))
}

/**
 * The Hindi text is 106 bytes against a 38-byte default. Sizes are set per file, so only each
 * file's own layout decides them.
 */
val Res.string.ctx_quiet_from: StringResource by lazy {
      StringResource("string:ctx_quiet_from", "ctx_quiet_from", setOf(
      ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 23675, 106),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13055, 38),
    ))
}

/**
 * Follows ctx_quiet_from directly in both files. In the Hindi file, 106 bytes from 23675 end
 * before 23781 and this key starts at 23782. In the default file, 13055 plus 38 ends before 13093,
 * and this key starts at 13094.
 */
val Res.string.ctx_quiet_until: StringResource by lazy {
      StringResource("string:ctx_quiet_until", "ctx_quiet_until", setOf(
      ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 23782, 107),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13094, 39),
    ))
}

/**
 * The Hindi item reads 81 bytes from 23890, ending before 23971, against a 33-byte default from
 * 13134. ctx_ready_for_guests then starts at 23972 and 13168.
 */
val Res.string.ctx_read_only: StringResource by lazy {
      StringResource("string:ctx_read_only", "ctx_read_only", setOf(
      ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 23890, 81),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13134, 33),
    ))
}

val Res.string.ctx_ready_for_guests: StringResource by lazy {
      StringResource("string:ctx_ready_for_guests", "ctx_ready_for_guests", setOf(
      ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 23972, 104),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13168, 52),
    ))
}

/**
 * Declared before ctx_reason_for_rejection but stored after it. That key's default 60 bytes from
 * 13221 end before 13281, and this key starts at 13282. In the Hindi file, 24077 plus 108 ends
 * before 24185, and this key starts at 24186.
 */
val Res.string.ctx_reason: StringResource by lazy {
      StringResource("string:ctx_reason", "ctx_reason", setOf(
      ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 24186, 34),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13282, 26),
    ))
}

val Res.string.ctx_reason_for_rejection: StringResource by lazy {
      StringResource("string:ctx_reason_for_rejection", "ctx_reason_for_rejection", setOf(
      ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 24077, 108),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13221, 60),
    ))
}

val Res.string.ctx_refresh_status: StringResource by lazy {
      StringResource("string:ctx_refresh_status", "ctx_refresh_status", setOf(
      ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 24221, 98),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13309, 46),
    ))
}

/**
 * One of the longer entries. The 206 Hindi bytes from 24320 end before 24526, and the 102 default
 * bytes from 13356 end before 13458. ctx_registered then begins at 24527 and 13459.
 */
val Res.string.ctx_refresh_to_load_your_configured_tables: StringResource by lazy {
      StringResource("string:ctx_refresh_to_load_your_configured_tables", "ctx_refresh_to_load_your_configured_tables", setOf(
      ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 24320, 206),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13356, 102),
    ))
}

val Res.string.ctx_registered: StringResource by lazy {
      StringResource("string:ctx_registered", "ctx_registered", setOf(
      ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 24527, 62),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13459, 38),
    ))
}

/**
 * The Hindi item reads 138 bytes from 24590, ending before 24728, and the default reads 74 bytes
 * from 13498, ending before 13572. Because of the lazy wrapper, none of this is built until the
 * property is first read.
 */
val Res.string.ctx_reminder_will_be_cancelled: StringResource by lazy {
      StringResource("string:ctx_reminder_will_be_cancelled", "ctx_reminder_will_be_cancelled", setOf(
      ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 24590, 138),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13498, 74),
    ))
}

val Res.string.ctx_remove_one: StringResource by lazy {
      StringResource("string:ctx_remove_one", "ctx_remove_one", setOf(
      ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 24729, 54),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13573, 38),
    ))
}

val Res.string.ctx_required: StringResource by lazy {
      StringResource("string:ctx_required", "ctx_required", setOf(
      ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 24784, 44),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13612, 32),
    ))
}

/**
 * The Hindi item reads 71 bytes from 24829 and the default 39 bytes from 13645.
 * ctx_response_overdue follows at 24901 and 13685, one byte past 24900 and 13684.
 */
val Res.string.ctx_resend_code: StringResource by lazy {
      StringResource("string:ctx_resend_code", "ctx_resend_code", setOf(
      ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 24829, 71),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13645, 39),
    ))
}

/**
 * The 128-byte Hindi item is about two and a half times the 52-byte default. Each item carries its
 * own size, so neither length is derived from the other.
 */
val Res.string.ctx_response_overdue: StringResource by lazy {
      StringResource("string:ctx_response_overdue", "ctx_response_overdue", setOf(
      ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 24901, 128),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13685, 52),
    ))
}

/**
 * ctx_restaurant_availability, ctx_restaurant_offline and ctx_restaurant_online are contiguous in
 * both files. In the Hindi file, 25030 plus 119 ends before 25149 and offline starts at 25150;
 * offline plus 106 ends before 25256, and online starts at 25257.
 */
val Res.string.ctx_restaurant_availability: StringResource by lazy {
      StringResource("string:ctx_restaurant_availability", "ctx_restaurant_availability", setOf(
      ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 25030, 119),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13738, 67),
    ))
}

val Res.string.ctx_restaurant_offline: StringResource by lazy {
      StringResource("string:ctx_restaurant_offline", "ctx_restaurant_offline", setOf(
      ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 25150, 106),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13806, 54),
    ))
}

val Res.string.ctx_restaurant_online: StringResource by lazy {
      StringResource("string:ctx_restaurant_online", "ctx_restaurant_online", setOf(
      ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 25257, 105),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13861, 53),
    ))
}

val Res.string.ctx_restore_access: StringResource by lazy {
      StringResource("string:ctx_restore_access", "ctx_restore_access", setOf(
      ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 25363, 86),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13915, 46),
    ))
}

/**
 * The Hindi item reads 145 bytes from 25450 and the default 65 bytes from 13962. The next key,
 * ctx_resume_voice_conversation, starts at 25596 and 14028, one byte past 25595 and 14027.
 */
val Res.string.ctx_restore_this_employee: StringResource by lazy {
      StringResource("string:ctx_restore_this_employee", "ctx_restore_this_employee", setOf(
      ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 25450, 145),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13962, 65),
    ))
}

val Res.string.ctx_resume_voice_conversation: StringResource by lazy {
      StringResource("string:ctx_resume_voice_conversation", "ctx_resume_voice_conversation", setOf(
      ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 25596, 113),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14028, 73),
    ))
}

/**
 * The 270 Hindi bytes from 25710 end before 25980, and the 158 default bytes from 14102 end before
 * 14260. That makes this the third-largest default entry, after
 * ctx_this_controls_incoming_ordering_existing_orders_and_opening_hours at 185 and
 * ctx_use_the_late_filter_and_server_timers_print_kots_from_each_order at 164.
 */
val Res.string.ctx_revenue_uses_the_same_calculation_as_your_restaurant_dashboard: StringResource by lazy {
      // The id and key repeat the full name. This key must stay equal to the string passed to
      // map.put for this property, or a lookup by name and the resource's own key would disagree.
      StringResource("string:ctx_revenue_uses_the_same_calculation_as_your_restaurant_dashboard", "ctx_revenue_uses_the_same_calculation_as_your_restaurant_dashboard", setOf(
      ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 25710, 270),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14102, 158),
    ))
}

val Res.string.ctx_review_additional_items: StringResource by lazy {
      StringResource("string:ctx_review_additional_items", "ctx_review_additional_items", setOf(
      ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 25981, 111),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14261, 67),
    ))
}

val Res.string.ctx_review_order: StringResource by lazy {
      StringResource("string:ctx_review_order", "ctx_review_order", setOf(
      ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 26093, 72),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14329, 40),
    ))
}

/**
 * The 216 Hindi bytes from 26166 end before 26382, and the 116 default bytes from 14370 end before
 * 14486. ctx_revoked follows one byte later, at 26383 and 14487.
 */
val Res.string.ctx_review_the_proposed_change_before_confirming: StringResource by lazy {
      StringResource("string:ctx_review_the_proposed_change_before_confirming", "ctx_review_the_proposed_change_before_confirming", setOf(
      ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 26166, 216),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14370, 116),
    ))
}

/**
 * ctx_revoked, ctx_round_off and ctx_running are consecutive in the default file. Here 14487 plus
 * 31 ends before 14518; round_off starts at 14519 and, plus 33, ends before 14552; running then
 * starts at 14553.
 */
val Res.string.ctx_revoked: StringResource by lazy {
      StringResource("string:ctx_revoked", "ctx_revoked", setOf(
      ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 26383, 79),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14487, 31),
    ))
}

val Res.string.ctx_round_off: StringResource by lazy {
      StringResource("string:ctx_round_off", "ctx_round_off", setOf(
      ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 26463, 53),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14519, 33),
    ))
}

val Res.string.ctx_running: StringResource by lazy {
      StringResource("string:ctx_running", "ctx_running", setOf(
      ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 26517, 51),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14553, 31),
    ))
}

/**
 * ctx_save_partial_payment and ctx_save_payment_print_bill sit next to each other. In the Hindi
 * file, 26569 plus 108 ends before 26677 and the next key starts at 26678. In the default file,
 * 14585 plus 60 ends before 14645, and the next key starts at 14646.
 */
val Res.string.ctx_save_partial_payment: StringResource by lazy {
      StringResource("string:ctx_save_partial_payment", "ctx_save_partial_payment", setOf(
      ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 26569, 108),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14585, 60),
    ))
}

val Res.string.ctx_save_payment_print_bill: StringResource by lazy {
      StringResource("string:ctx_save_payment_print_bill", "ctx_save_payment_print_bill", setOf(
      ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 26678, 155),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14646, 71),
    ))
}

val Res.string.ctx_save_this_reminder: StringResource by lazy {
      StringResource("string:ctx_save_this_reminder", "ctx_save_this_reminder", setOf(
      ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 26834, 106),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14718, 58),
    ))
}

/**
 * A short entry, 41 Hindi and 25 default bytes. Like every property here, it becomes one
 * StringResource object once read. The collecting function reads it on each call, but lazy builds
 * it only the first time.
 */
val Res.string.ctx_saved: StringResource by lazy {
      StringResource("string:ctx_saved", "ctx_saved", setOf(
      ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 26941, 41),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14777, 25),
    ))
}

val Res.string.ctx_search_dishes: StringResource by lazy {
      StringResource("string:ctx_search_dishes", "ctx_search_dishes", setOf(
      ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 26983, 73),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14803, 45),
    ))
}

val Res.string.ctx_search_name_or_email: StringResource by lazy {
      StringResource("string:ctx_search_name_or_email", "ctx_search_name_or_email", setOf(
      ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 27057, 92),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14849, 60),
    ))
}

/**
 * The 135 Hindi bytes from 27150 end before 27285, and the 83 default bytes from 14910 end before
 * 14993.
 */
val Res.string.ctx_search_order_table_customer: StringResource by lazy {
      StringResource("string:ctx_search_order_table_customer", "ctx_search_order_table_customer", setOf(
      ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 27150, 135),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14910, 83),
    ))
}

/**
 * The 225 Hindi bytes from 27286 end before 27511, and the 105 default bytes from 14994 end before
 * 15099. ctx_select_the_payment_received_to_save_it_now starts at 27512 and 15100.
 */
val Res.string.ctx_select_received_payment_to_save_print: StringResource by lazy {
      StringResource("string:ctx_select_received_payment_to_save_print", "ctx_select_received_payment_to_save_print", setOf(
      ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 27286, 225),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14994, 105),
    ))
}

/**
 * Here the Hindi text, 178 bytes, is smaller than the previous key's 225, while the default, 114,
 * is larger than its 105. The two files' sizes vary independently.
 */
val Res.string.ctx_select_the_payment_received_to_save_it_now: StringResource by lazy {
      StringResource("string:ctx_select_the_payment_received_to_save_it_now", "ctx_select_the_payment_received_to_save_it_now", setOf(
      ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 27512, 178),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15100, 114),
    ))
}

val Res.string.ctx_selected_date_range: StringResource by lazy {
      StringResource("string:ctx_selected_date_range", "ctx_selected_date_range", setOf(
      ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 27691, 91),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15215, 59),
    ))
}

val Res.string.ctx_selected_tables: StringResource by lazy {
      StringResource("string:ctx_selected_tables", "ctx_selected_tables", setOf(
      ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 27783, 75),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15275, 47),
    ))
}

/**
 * This entry has 151 Hindi and 87 default bytes. ctx_send_otp follows at 28011 and 15411, one byte
 * past 28010 and 15410.
 */
val Res.string.ctx_send_employee_verification_code: StringResource by lazy {
      StringResource("string:ctx_send_employee_verification_code", "ctx_send_employee_verification_code", setOf(
      ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 27859, 151),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15323, 87),
    ))
}

/**
 * The Hindi item reads 48 bytes from 28011 and the default 32 bytes from 15411.
 * ctx_send_to_qube_ai follows at 28060 and 15444.
 */
val Res.string.ctx_send_otp: StringResource by lazy {
      StringResource("string:ctx_send_otp", "ctx_send_otp", setOf(
      ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 28011, 48),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15411, 32),
    ))
}

val Res.string.ctx_send_to_qube_ai: StringResource by lazy {
      StringResource("string:ctx_send_to_qube_ai", "ctx_send_to_qube_ai", setOf(
      ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 28060, 67),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15444, 47),
    ))
}

/**
 * The Hindi item reads 45 bytes from 28128 and the default 33 bytes from 15492. This key lies
 * between ctx_send_to_qube_ai and ctx_server_alert_status_needs_a_fresh_check in both files,
 * matching key order here.
 */
val Res.string.ctx_september: StringResource by lazy {
      StringResource("string:ctx_september", "ctx_september", setOf(
      ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 28128, 45),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15492, 33),
    ))
}

/**
 * The 167 Hindi bytes from 28174 end before 28341, and the 103 default bytes from 15526 end before
 * 15629. ctx_server_order_alerts starts one byte later, at 28342 and 15630.
 */
val Res.string.ctx_server_alert_status_needs_a_fresh_check: StringResource by lazy {
      StringResource("string:ctx_server_alert_status_needs_a_fresh_check", "ctx_server_alert_status_needs_a_fresh_check", setOf(
      ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 28174, 167),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15526, 103),
    ))
}

val Res.string.ctx_server_order_alerts: StringResource by lazy {
      StringResource("string:ctx_server_order_alerts", "ctx_server_order_alerts", setOf(
      ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 28342, 95),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15630, 59),
    ))
}

val Res.string.ctx_server_sync: StringResource by lazy {
      StringResource("string:ctx_server_sync", "ctx_server_sync", setOf(
      ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 28438, 63),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15690, 39),
    ))
}

/**
 * The Hindi item is 58 bytes against only 26 for the default, more than double.
 */
val Res.string.ctx_set_up: StringResource by lazy {
      StringResource("string:ctx_set_up", "ctx_set_up", setOf(
      ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 28502, 58),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15730, 26),
    ))
}

/**
 * The 162-byte Hindi item is roughly two and a half times the 66-byte default. The spans run from
 * 28561 to before 28723 and from 15757 to before 15823.
 */
val Res.string.ctx_show_top_selling_items: StringResource by lazy {
      StringResource("string:ctx_show_top_selling_items", "ctx_show_top_selling_items", setOf(
      ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 28561, 162),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15757, 66),
    ))
}

val Res.string.ctx_sign_in_with_email: StringResource by lazy {
      StringResource("string:ctx_sign_in_with_email", "ctx_sign_in_with_email", setOf(
      ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 28724, 102),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15824, 54),
    ))
}

val Res.string.ctx_sign_out_this_device: StringResource by lazy {
      StringResource("string:ctx_sign_out_this_device", "ctx_sign_out_this_device", setOf(
      ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 28827, 124),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15879, 60),
    ))
}

/**
 * The 86 Hindi bytes from 28952 end before 29038, and the 42 default bytes from 15940 end before
 * 15982. ctx_source_notes starts at 29039 and 15983.
 */
val Res.string.ctx_signing_in: StringResource by lazy {
      StringResource("string:ctx_signing_in", "ctx_signing_in", setOf(
      ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 28952, 86),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15940, 42),
    ))
}

val Res.string.ctx_source_notes: StringResource by lazy {
      StringResource("string:ctx_source_notes", "ctx_source_notes", setOf(
      ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 29039, 100),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15983, 40),
    ))
}

val Res.string.ctx_speaking: StringResource by lazy {
      StringResource("string:ctx_speaking", "ctx_speaking", setOf(
      ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 29140, 56),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16024, 32),
    ))
}

val Res.string.ctx_start_voice_conversation: StringResource by lazy {
      StringResource("string:ctx_start_voice_conversation", "ctx_start_voice_conversation", setOf(
      ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 29197, 112),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16057, 68),
    ))
}

val Res.string.ctx_status_unavailable: StringResource by lazy {
      StringResource("string:ctx_status_unavailable", "ctx_status_unavailable", setOf(
      ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 29310, 106),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16126, 54),
    ))
}

val Res.string.ctx_subtotal: StringResource by lazy {
      StringResource("string:ctx_subtotal", "ctx_subtotal", setOf(
      ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 29417, 44),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16181, 32),
    ))
}

/**
 * ctx_summary_off, ctx_summary_on and ctx_summary_time are contiguous in the default file. Here
 * 16214 plus 39 ends before 16253; on starts at 16254 and, plus 38, ends before 16292; time then
 * starts at 16293.
 */
val Res.string.ctx_summary_off: StringResource by lazy {
      StringResource("string:ctx_summary_off", "ctx_summary_off", setOf(
      ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 29462, 71),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16214, 39),
    ))
}

val Res.string.ctx_summary_on: StringResource by lazy {
      StringResource("string:ctx_summary_on", "ctx_summary_on", setOf(
      ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 29534, 74),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16254, 38),
    ))
}

val Res.string.ctx_summary_time: StringResource by lazy {
      StringResource("string:ctx_summary_time", "ctx_summary_time", setOf(
      ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 29609, 72),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16293, 40),
    ))
}

val Res.string.ctx_suspend_access: StringResource by lazy {
      StringResource("string:ctx_suspend_access", "ctx_suspend_access", setOf(
      ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 29682, 74),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16334, 46),
    ))
}

/**
 * The Hindi item reads 133 bytes from 29757 and the default 65 bytes from 16381. ctx_suspended
 * follows at 29891 and 16447.
 */
val Res.string.ctx_suspend_this_employee: StringResource by lazy {
      StringResource("string:ctx_suspend_this_employee", "ctx_suspend_this_employee", setOf(
      ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 29757, 133),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16381, 65),
    ))
}

val Res.string.ctx_suspended: StringResource by lazy {
      StringResource("string:ctx_suspended", "ctx_suspended", setOf(
      ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 29891, 49),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16447, 33),
    ))
}

/**
 * The 174 Hindi bytes from 29941 end before 30115, and the 114 default bytes from 16481 end before
 * 16595. That default size matches ctx_select_the_payment_received_to_save_it_now.
 */
val Res.string.ctx_switch_availability_without_editing_prices: StringResource by lazy {
      StringResource("string:ctx_switch_availability_without_editing_prices", "ctx_switch_availability_without_editing_prices", setOf(
      ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 29941, 174),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16481, 114),
    ))
}

/**
 * This entry has 62 Hindi and 46 default bytes. ctx_take_an_order and ctx_takeaway follow in that
 * order in both files, at 30179 and 30241 in the Hindi file.
 */
val Res.string.ctx_table_sessions: StringResource by lazy {
      StringResource("string:ctx_table_sessions", "ctx_table_sessions", setOf(
      ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 30116, 62),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16596, 46),
    ))
}

val Res.string.ctx_take_an_order: StringResource by lazy {
      StringResource("string:ctx_take_an_order", "ctx_take_an_order", setOf(
      ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 30179, 61),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16643, 45),
    ))
}

val Res.string.ctx_takeaway: StringResource by lazy {
      StringResource("string:ctx_takeaway", "ctx_takeaway", setOf(
      ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 30241, 44),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16689, 32),
    ))
}

val Res.string.ctx_tap_the_orb_to_speak: StringResource by lazy {
      StringResource("string:ctx_tap_the_orb_to_speak", "ctx_tap_the_orb_to_speak", setOf(
      ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 30286, 136),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16722, 60),
    ))
}

/**
 * The 269 Hindi bytes from 30423 end before 30692, and the 129 default bytes from 16783 end before
 * 16912. The next key starts at 30693 and 16913.
 */
val Res.string.ctx_their_saved_role_and_permissions_will_be_restored: StringResource by lazy {
      StringResource("string:ctx_their_saved_role_and_permissions_will_be_restored", "ctx_their_saved_role_and_permissions_will_be_restored", setOf(
      ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 30423, 269),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16783, 129),
    ))
}

/**
 * The largest entry in this group in both files. The 353 Hindi bytes from 30693 end before 31046,
 * and the 185 default bytes from 16913 end before 17098.
 */
val Res.string.ctx_this_controls_incoming_ordering_existing_orders_and_opening_hours: StringResource by lazy {
      StringResource("string:ctx_this_controls_incoming_ordering_existing_orders_and_opening_hours", "ctx_this_controls_incoming_ordering_existing_orders_and_opening_hours", setOf(
      ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 30693, 353),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16913, 185),
    ))
}

/**
 * In both files this key is followed by ctx_today_s_performance, then ctx_today_s_sales, then
 * ctx_too_busy, and only then ctx_to. In the Hindi file, 31047 plus 59 ends before 31106, and
 * ctx_today_s_performance starts at 31107.
 */
val Res.string.ctx_this_device: StringResource by lazy {
      StringResource("string:ctx_this_device", "ctx_this_device", setOf(
      ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 31047, 59),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17099, 39),
    ))
}

/**
 * The smallest entry here, with 22 Hindi and 18 default bytes, stored after ctx_too_busy. That
 * key's 100 Hindi bytes from 31261 end before 31361, and this one starts at 31362. Its 32 default
 * bytes from 17245 end before 17277, and this one starts at 17278.
 */
val Res.string.ctx_to: StringResource by lazy {
      StringResource("string:ctx_to", "ctx_to", setOf(
      ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 31362, 22),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17278, 18),
    ))
}

val Res.string.ctx_today_s_performance: StringResource by lazy {
      StringResource("string:ctx_today_s_performance", "ctx_today_s_performance", setOf(
      ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 31107, 83),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17139, 59),
    ))
}

val Res.string.ctx_today_s_sales: StringResource by lazy {
      StringResource("string:ctx_today_s_sales", "ctx_today_s_sales", setOf(
      ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 31191, 69),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17199, 45),
    ))
}

val Res.string.ctx_too_busy: StringResource by lazy {
      StringResource("string:ctx_too_busy", "ctx_too_busy", setOf(
      ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 31261, 100),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17245, 32),
    ))
}

val Res.string.ctx_understand_your_business: StringResource by lazy {
      StringResource("string:ctx_understand_your_business", "ctx_understand_your_business", setOf(
      ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 31385, 112),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17297, 68),
    ))
}

val Res.string.ctx_unlock_open_order: StringResource by lazy {
      StringResource("string:ctx_unlock_open_order", "ctx_unlock_open_order", setOf(
      ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 31498, 109),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17366, 57),
    ))
}

/**
 * The Hindi item reads 74 bytes from 31608 and the default 38 bytes from 17424.
 * ctx_update_owner_notifications follows at 31683 and 17463.
 */
val Res.string.ctx_unverified: StringResource by lazy {
      StringResource("string:ctx_unverified", "ctx_unverified", setOf(
      ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 31608, 74),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17424, 38),
    ))
}

val Res.string.ctx_update_owner_notifications: StringResource by lazy {
      StringResource("string:ctx_update_owner_notifications", "ctx_update_owner_notifications", setOf(
      ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 31683, 122),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17463, 74),
    ))
}

val Res.string.ctx_updates_paused: StringResource by lazy {
      StringResource("string:ctx_updates_paused", "ctx_updates_paused", setOf(
      ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 31806, 90),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17538, 46),
    ))
}

val Res.string.ctx_upi_received_verify: StringResource by lazy {
      StringResource("string:ctx_upi_received_verify", "ctx_upi_received_verify", setOf(
      ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 31897, 99),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17585, 63),
    ))
}

/**
 * The second-largest entry. The 344 Hindi bytes from 31997 end before 32341, and the 164 default
 * bytes from 17649 end before 17813. ctx_use_this_control_to_pause_or_resume_incoming_orders
 * follows at 32342 and 17814.
 */
val Res.string.ctx_use_the_late_filter_and_server_timers_print_kots_from_each_order: StringResource by lazy {
      StringResource("string:ctx_use_the_late_filter_and_server_timers_print_kots_from_each_order", "ctx_use_the_late_filter_and_server_timers_print_kots_from_each_order", setOf(
      ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 31997, 344),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17649, 164),
    ))
}

/**
 * The 227 Hindi bytes from 32342 end before 32569, and the 135 default bytes from 17814 end before
 * 17949.
 */
val Res.string.ctx_use_this_control_to_pause_or_resume_incoming_orders: StringResource by lazy {
      StringResource("string:ctx_use_this_control_to_pause_or_resume_incoming_orders", "ctx_use_this_control_to_pause_or_resume_incoming_orders", setOf(
      ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 32342, 227),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17814, 135),
    ))
}

/**
 * The Hindi text is exactly twice the default, 64 bytes against 32. ctx_verify_continue follows at
 * 32635 and 17983.
 */
val Res.string.ctx_verified: StringResource by lazy {
      StringResource("string:ctx_verified", "ctx_verified", setOf(
      ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 32570, 64),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17950, 32),
    ))
}

val Res.string.ctx_verify_continue: StringResource by lazy {
      StringResource("string:ctx_verify_continue", "ctx_verify_continue", setOf(
      ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 32635, 103),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17983, 51),
    ))
}

val Res.string.ctx_verify_upi_payment: StringResource by lazy {
      StringResource("string:ctx_verify_upi_payment", "ctx_verify_upi_payment", setOf(
      ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 32739, 114),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18035, 54),
    ))
}

/**
 * The 142 Hindi bytes from 32854 end before 32996, more than twice the 66-byte default, which runs
 * from 18090 and ends before 18156.
 */
val Res.string.ctx_visibility_unavailable: StringResource by lazy {
      StringResource("string:ctx_visibility_unavailable", "ctx_visibility_unavailable", setOf(
      ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 32854, 142),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18090, 66),
    ))
}

/**
 * The 129 Hindi bytes from 32997 end before 33126, and the 81 default bytes from 18157 end before
 * 18238. ctx_weekly_sales begins at 33127 and 18239.
 */
val Res.string.ctx_waiting_for_a_successful_sync: StringResource by lazy {
      StringResource("string:ctx_waiting_for_a_successful_sync", "ctx_waiting_for_a_successful_sync", setOf(
      ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 32997, 129),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18157, 81),
    ))
}

val Res.string.ctx_weekly_sales: StringResource by lazy {
      StringResource("string:ctx_weekly_sales", "ctx_weekly_sales", setOf(
      ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 33127, 84),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18239, 40),
    ))
}

/**
 * The 204 Hindi bytes from 33212 end before 33416, and the 108 default bytes from 18280 end before
 * 18388.
 */
val Res.string.ctx_what_is_recorded_and_what_is_unavailable: StringResource by lazy {
      StringResource("string:ctx_what_is_recorded_and_what_is_unavailable", "ctx_what_is_recorded_and_what_is_unavailable", setOf(
      ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 33212, 204),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18280, 108),
    ))
}

/**
 * Followed in both files by ctx_your_restaurant_live. In the Hindi file, 33417 plus 116 ends
 * before 33533, and that key starts at 33534. In the default file, 18389 plus 72 ends before
 * 18461, and that key starts at 18462.
 */
val Res.string.ctx_which_orders_are_delayed: StringResource by lazy {
      StringResource("string:ctx_which_orders_are_delayed", "ctx_which_orders_are_delayed", setOf(
      ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 33417, 116),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18389, 72),
    ))
}

/**
 * Declared before ctx_your_restaurant_live but stored later in both files. The 23 Hindi bytes
 * start at 33799, past that key's span ending before 33682. The 19 default bytes start at 18591,
 * past its span ending before 18522.
 */
val Res.string.ctx_you: StringResource by lazy {
      StringResource("string:ctx_you", "ctx_you", setOf(
      ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 33799, 23),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18591, 19),
    ))
}

/**
 * The last property in this group, with 148 Hindi bytes from 33534 and 60 default bytes from
 * 18462. The collecting function puts it under the key ctx_your_restaurant_live as its final
 * entry, so that name and this property stay paired.
 */
val Res.string.ctx_your_restaurant_live: StringResource by lazy {
      StringResource("string:ctx_your_restaurant_live", "ctx_your_restaurant_live", setOf(
      ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 33534, 148),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18462, 60),
    ))
}
