/*
 * Lazily builds 100 localized string resources and registers them by key; each resource points at
 * byte ranges inside two packed string files, one qualified by LanguageQualifier("hi") and one
 * unqualified default. Each Res.string extension property holds a lazy delegate that constructs
 * its StringResource on the first read and returns that same object on every later read. The
 * collector function fills a caller-supplied map from key to resource. Reading each property
 * inside the collector is what triggers all of the lazy constructions. Every path starts with the
 * private MD prefix, so the resource directory must match that prefix exactly. The file-level
 * opt-in is needed because the resource declarations used here require opting in to
 * InternalResourceApi.
 */
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package com.obrelio.partner.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Adds one entry per key to the caller's map and returns nothing. Each value is obtained by
 * reading its property, so all 100 lazy delegates below are initialized by a single call, and the
 * map then holds the same instances the properties return. MutableMap.put replaces any existing
 * value for an equal key and removes nothing, so entries the caller already placed under these
 * keys are overwritten. Because of the marker annotation, callers must also opt in to
 * InternalResourceApi.
 */
@InternalResourceApi
internal fun _collectCommonMainString1Resources(map: MutableMap<String, StringResource>) {
    // Each map key equals the second StringResource argument of its property, which is the key
    // without the "string:" prefix that the first argument carries. For example, after the call
    // map["ctx_decline_order"] is the very object Res.string.ctx_decline_order returns.
    map.put("ctx_decline_order", Res.string.ctx_decline_order)
    map.put("ctx_decline_this_order", Res.string.ctx_decline_this_order)
    map.put("ctx_delete_conversation", Res.string.ctx_delete_conversation)
    map.put("ctx_delivered", Res.string.ctx_delivered)
    map.put("ctx_device_revoked", Res.string.ctx_device_revoked)
    map.put("ctx_device_voice_keeps_speech_recognition_on_this_phone_text_chat_rem", Res.string.ctx_device_voice_keeps_speech_recognition_on_this_phone_text_chat_rem)
    map.put("ctx_dine_in", Res.string.ctx_dine_in)
    map.put("ctx_dine_in_no_table", Res.string.ctx_dine_in_no_table)
    map.put("ctx_direct_delivery", Res.string.ctx_direct_delivery)
    map.put("ctx_discount", Res.string.ctx_discount)
    // ctx_discount_157 is a separate key from ctx_discount and from ctx_discount_amount_label.
    // Each of the three points at its own byte range, so editing one entry does not affect the
    // others.
    map.put("ctx_discount_157", Res.string.ctx_discount_157)
    map.put("ctx_discount_amount_label", Res.string.ctx_discount_amount_label)
    map.put("ctx_dismiss_message", Res.string.ctx_dismiss_message)
    map.put("ctx_due_soon", Res.string.ctx_due_soon)
    map.put("ctx_employee_email", Res.string.ctx_employee_email)
    map.put("ctx_employee_invitation", Res.string.ctx_employee_invitation)
    map.put("ctx_employee_name", Res.string.ctx_employee_name)
    map.put("ctx_every_order_in_one_place", Res.string.ctx_every_order_in_one_place)
    map.put("ctx_explore_authorized_revenue_qr_and_kitchen_reports", Res.string.ctx_explore_authorized_revenue_qr_and_kitchen_reports)
    map.put("ctx_february", Res.string.ctx_february)
    map.put("ctx_find_customer", Res.string.ctx_find_customer)
    map.put("ctx_find_menu_item", Res.string.ctx_find_menu_item)
    map.put("ctx_free", Res.string.ctx_free)
    map.put("ctx_from", Res.string.ctx_from)
    map.put("ctx_general_overview", Res.string.ctx_general_overview)
    map.put("ctx_getting_your_conversation_ready", Res.string.ctx_getting_your_conversation_ready)
    map.put("ctx_go_ahead_i_m_here", Res.string.ctx_go_ahead_i_m_here)
    map.put("ctx_hide_source_notes", Res.string.ctx_hide_source_notes)
    map.put("ctx_included", Res.string.ctx_included)
    map.put("ctx_installed", Res.string.ctx_installed)
    map.put("ctx_invitation_created", Res.string.ctx_invitation_created)
    map.put("ctx_invitation_verified", Res.string.ctx_invitation_verified)
    map.put("ctx_january", Res.string.ctx_january)
    map.put("ctx_july", Res.string.ctx_july)
    map.put("ctx_june", Res.string.ctx_june)
    map.put("ctx_just_received", Res.string.ctx_just_received)
    map.put("ctx_keep_the_kitchen_moving", Res.string.ctx_keep_the_kitchen_moving)
    map.put("ctx_kitchen_closed", Res.string.ctx_kitchen_closed)
    map.put("ctx_kitchen_instructions", Res.string.ctx_kitchen_instructions)
    map.put("ctx_know_your_regulars", Res.string.ctx_know_your_regulars)
    map.put("ctx_last_30_days", Res.string.ctx_last_30_days)
    map.put("ctx_last_7_days", Res.string.ctx_last_7_days)
    map.put("ctx_latest_message", Res.string.ctx_latest_message)
    map.put("ctx_leave_both_blank_for_a_walk_in_guest", Res.string.ctx_leave_both_blank_for_a_walk_in_guest)
    map.put("ctx_less_than_a_minute_remaining", Res.string.ctx_less_than_a_minute_remaining)
    map.put("ctx_listening", Res.string.ctx_listening)
    map.put("ctx_loading_schedules", Res.string.ctx_loading_schedules)
    map.put("ctx_make_it_yours", Res.string.ctx_make_it_yours)
    map.put("ctx_manage_approved_employee_access_from_team", Res.string.ctx_manage_approved_employee_access_from_team)
    map.put("ctx_march", Res.string.ctx_march)
    map.put("ctx_may", Res.string.ctx_may)
    map.put("ctx_meet_qube_ai", Res.string.ctx_meet_qube_ai)
    map.put("ctx_menu_control", Res.string.ctx_menu_control)
    map.put("ctx_message_qube_ai", Res.string.ctx_message_qube_ai)
    map.put("ctx_more_delivery_actions", Res.string.ctx_more_delivery_actions)
    map.put("ctx_natural_voice_available", Res.string.ctx_natural_voice_available)
    map.put("ctx_natural_voice_unavailable", Res.string.ctx_natural_voice_unavailable)
    map.put("ctx_new_orders_stay_visible_until_an_authorized_team_member_responds", Res.string.ctx_new_orders_stay_visible_until_an_authorized_team_member_responds)
    map.put("ctx_new_reminder", Res.string.ctx_new_reminder)
    map.put("ctx_next_month", Res.string.ctx_next_month)
    map.put("ctx_next_year", Res.string.ctx_next_year)
    map.put("ctx_no_table", Res.string.ctx_no_table)
    map.put("ctx_none", Res.string.ctx_none)
    map.put("ctx_not_configured", Res.string.ctx_not_configured)
    map.put("ctx_not_loaded", Res.string.ctx_not_loaded)
    map.put("ctx_not_verified_yet_check_again_to_read_the_server_status", Res.string.ctx_not_verified_yet_check_again_to_read_the_server_status)
    map.put("ctx_november", Res.string.ctx_november)
    map.put("ctx_occupied", Res.string.ctx_occupied)
    map.put("ctx_october", Res.string.ctx_october)
    map.put("ctx_off", Res.string.ctx_off)
    // ctx_off_155 and ctx_off are distinct entries. In both packed files, ctx_off_155 is stored
    // before ctx_off, although ctx_off is put first here.
    map.put("ctx_off_155", Res.string.ctx_off_155)
    map.put("ctx_on_device_speech_is_not_installed_on_this_phone_use_text_chat_or_", Res.string.ctx_on_device_speech_is_not_installed_on_this_phone_use_text_chat_or_)
    map.put("ctx_once", Res.string.ctx_once)
    map.put("ctx_only_enabled_delivery_workspaces_appear_here", Res.string.ctx_only_enabled_delivery_workspaces_appear_here)
    map.put("ctx_open", Res.string.ctx_open)
    map.put("ctx_open_order_to_accept", Res.string.ctx_open_order_to_accept)
    map.put("ctx_open_qube_ai_to_check_availability", Res.string.ctx_open_qube_ai_to_check_availability)
    map.put("ctx_open_settings", Res.string.ctx_open_settings)
    map.put("ctx_operational_signals_off", Res.string.ctx_operational_signals_off)
    map.put("ctx_operational_signals_on", Res.string.ctx_operational_signals_on)
    map.put("ctx_optional", Res.string.ctx_optional)
    map.put("ctx_optional_cloud_voice_is_processed_by_the_configured_ai_provider_d", Res.string.ctx_optional_cloud_voice_is_processed_by_the_configured_ai_provider_d)
    map.put("ctx_order", Res.string.ctx_order)
    map.put("ctx_other", Res.string.ctx_other)
    map.put("ctx_out_of_stock", Res.string.ctx_out_of_stock)
    map.put("ctx_overdue", Res.string.ctx_overdue)
    map.put("ctx_pack_to_go", Res.string.ctx_pack_to_go)
    map.put("ctx_page_options", Res.string.ctx_page_options)
    map.put("ctx_paired_printer", Res.string.ctx_paired_printer)
    map.put("ctx_pause_anytime_using_the_controls_below", Res.string.ctx_pause_anytime_using_the_controls_below)
    map.put("ctx_pause_voice_conversation", Res.string.ctx_pause_voice_conversation)
    map.put("ctx_payment_received", Res.string.ctx_payment_received)
    map.put("ctx_picked_up", Res.string.ctx_picked_up)
    map.put("ctx_placed", Res.string.ctx_placed)
    map.put("ctx_preparation_left", Res.string.ctx_preparation_left)
    map.put("ctx_preparing_review", Res.string.ctx_preparing_review)
    map.put("ctx_previous_month", Res.string.ctx_previous_month)
    map.put("ctx_previous_year", Res.string.ctx_previous_year)
    map.put("ctx_protected_operations_will_be_denied_on_their_next_server_request_", Res.string.ctx_protected_operations_will_be_denied_on_their_next_server_request_)
    // This is the last of the 100 puts. All keys in this function differ, so no put here
    // overwrites another put from the same call.
    map.put("ctx_push_registration", Res.string.ctx_push_registration)
}

/**
 * Shared prefix for every ResourceItem path in the file, joined through string templates, for
 * example "${MD}values/strings.commonMain.cvr". If the resource directory moves, this one constant
 * has to change with it, or every read below will target a missing path.
 */
private const val MD: String = "composeResources/com.obrelio.partner.resources/"

/**
 * The StringResource arguments are an id with a "string:" prefix, the key, and a set of
 * ResourceItem entries. Each ResourceItem holds qualifiers, a path, a byte offset and a byte size.
 * With a Hindi locale the library reads 97 bytes starting at 12711 in values-hi. Otherwise it
 * falls back to the unqualified item and reads 45 bytes starting at 6807, which stops before byte
 * 6852.
 */
public val Res.string.ctx_decline_order: StringResource by
    lazy { StringResource(
      "string:ctx_decline_order",
      "ctx_decline_order",
      setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 12711, 97),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6807, 45),
      )
    ) }

/**
 * Default offset 6853 is one byte past the end of the previous entry (6807 + 45 = 6852). The Hindi
 * offset 12809 follows the same rule (12711 + 97 = 12808).
 */
public val Res.string.ctx_decline_this_order: StringResource by
    lazy { StringResource(
      "string:ctx_decline_this_order",
      "ctx_decline_this_order",
      setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 12809, 114),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6853, 58),
      )
    ) }

/**
 * Hindi bytes are 12924 to 13006 (83 long) and default bytes are 6912 to 6970 (59 long). Resizing
 * any entry means shifting every later offset in the same file.
 */
public val Res.string.ctx_delete_conversation: StringResource by
    lazy { StringResource(
      "string:ctx_delete_conversation",
      "ctx_delete_conversation",
      setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 12924, 83),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6912, 59),
      )
    ) }

/**
 * Starts at 13008, which is 12924 + 83 + 1, and at 6972, which is 6912 + 59 + 1. That keeps the
 * one-byte spacing between entries.
 */
public val Res.string.ctx_delivered: StringResource by
    lazy { StringResource(
      "string:ctx_delivered",
      "ctx_delivered",
      setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 13008, 69),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6972, 33),
      )
    ) }

/**
 * Reads 122 Hindi bytes from 13078 or 46 default bytes from 7006. Both ranges end right before the
 * next entry's gap byte.
 */
public val Res.string.ctx_device_revoked: StringResource by
    lazy { StringResource(
      "string:ctx_device_revoked",
      "ctx_device_revoked",
      setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 13078, 122),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7006, 46),
      )
    ) }

/**
 * This is one of the longer entries, with 345 Hindi bytes from 13201 and 185 default bytes from
 * 7053. In both files the next stored entry is ctx_dine_in_no_table at 13547 and 7239, not
 * ctx_dine_in.
 */
public val Res.string.ctx_device_voice_keeps_speech_recognition_on_this_phone_text_chat_rem: StringResource by
    lazy { StringResource(
      "string:ctx_device_voice_keeps_speech_recognition_on_this_phone_text_chat_rem",
      "ctx_device_voice_keeps_speech_recognition_on_this_phone_text_chat_rem",
      setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 13201, 345),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7053, 185),
      )
    ) }

/**
 * Declared before ctx_dine_in_no_table but stored after it. Its Hindi offset is 13688 = 13547 +
 * 140 + 1 and its default offset is 7296 = 7239 + 56 + 1. Declaration order therefore says nothing
 * about file position.
 */
public val Res.string.ctx_dine_in: StringResource by
    lazy { StringResource(
      "string:ctx_dine_in",
      "ctx_dine_in",
      setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 13688, 91),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7296, 31),
      )
    ) }

/**
 * Sits directly after the long voice entry in both files: 13201 + 345 + 1 = 13547 and 7053 + 185 +
 * 1 = 7239.
 */
public val Res.string.ctx_dine_in_no_table: StringResource by
    lazy { StringResource(
      "string:ctx_dine_in_no_table",
      "ctx_dine_in_no_table",
      setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 13547, 140),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7239, 56),
      )
    ) }

/**
 * Follows ctx_dine_in in the files, at 13688 + 91 + 1 = 13780 and 7296 + 31 + 1 = 7328.
 */
public val Res.string.ctx_direct_delivery: StringResource by
    lazy { StringResource(
      "string:ctx_direct_delivery",
      "ctx_direct_delivery",
      setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 13780, 75),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7328, 47),
      )
    ) }

/**
 * Stored after ctx_discount_amount_label even though it is declared before it. The Hindi offset is
 * 13901 + 45 + 1 = 13947 and the default offset is 7421 + 45 + 1 = 7467.
 */
public val Res.string.ctx_discount: StringResource by
    lazy { StringResource(
      "string:ctx_discount",
      "ctx_discount",
      setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 13947, 40),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7467, 36),
      )
    ) }

/**
 * Both variants are 44 bytes long, at 13856 and 7376. Those offsets sit one byte past the
 * direct-delivery entries.
 */
public val Res.string.ctx_discount_157: StringResource by
    lazy { StringResource(
      "string:ctx_discount_157",
      "ctx_discount_157",
      setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 13856, 44),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7376, 44),
      )
    ) }

/**
 * Both variants are 45 bytes long. The Hindi offset is 13856 + 44 + 1 = 13901 and the default
 * offset is 7376 + 44 + 1 = 7421.
 */
public val Res.string.ctx_discount_amount_label: StringResource by
    lazy { StringResource(
      "string:ctx_discount_amount_label",
      "ctx_discount_amount_label",
      setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 13901, 45),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7421, 45),
      )
    ) }

/**
 * Reads 71 Hindi bytes from 13988 or 47 default bytes from 7504. Both offsets follow
 * ctx_discount's range plus one byte.
 */
public val Res.string.ctx_dismiss_message: StringResource by
    lazy { StringResource(
      "string:ctx_dismiss_message",
      "ctx_dismiss_message",
      setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 13988, 71),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7504, 47),
      )
    ) }

/**
 * The Hindi range is 14060 to 14111 and the default range is 7552 to 7583. Each range ends at
 * offset plus size minus one.
 */
public val Res.string.ctx_due_soon: StringResource by
    lazy { StringResource(
      "string:ctx_due_soon",
      "ctx_due_soon",
      setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 14060, 52),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7552, 32),
      )
    ) }

/**
 * Offsets are 14113 = 14060 + 52 + 1 and 7585 = 7552 + 32 + 1.
 */
public val Res.string.ctx_employee_email: StringResource by
    lazy { StringResource(
      "string:ctx_employee_email",
      "ctx_employee_email",
      setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 14113, 86),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7585, 46),
      )
    ) }

/**
 * Reads 103 Hindi bytes from 14200 or 59 default bytes from 7632. A locale with no matching
 * qualifier takes the default pair.
 */
public val Res.string.ctx_employee_invitation: StringResource by
    lazy { StringResource(
      "string:ctx_employee_invitation",
      "ctx_employee_invitation",
      setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 14200, 103),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7632, 59),
      )
    ) }

/**
 * Follows ctx_employee_invitation in both files: 14200 + 103 + 1 = 14304 and 7632 + 59 + 1 = 7692.
 */
public val Res.string.ctx_employee_name: StringResource by
    lazy { StringResource(
      "string:ctx_employee_name",
      "ctx_employee_name",
      setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 14304, 81),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7692, 45),
      )
    ) }

/**
 * Reads 88 Hindi bytes from 14386 or 68 default bytes from 7738.
 */
public val Res.string.ctx_every_order_in_one_place: StringResource by
    lazy { StringResource(
      "string:ctx_every_order_in_one_place",
      "ctx_every_order_in_one_place",
      setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 14386, 88),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7738, 68),
      )
    ) }

/**
 * This is a long entry, with 269 Hindi bytes from 14475 and 129 default bytes from 7807. The next
 * entry therefore starts at 14745 and 7937.
 */
public val Res.string.ctx_explore_authorized_revenue_qr_and_kitchen_reports: StringResource by
    lazy { StringResource(
      "string:ctx_explore_authorized_revenue_qr_and_kitchen_reports",
      "ctx_explore_authorized_revenue_qr_and_kitchen_reports",
      setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 14475, 269),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7807, 129),
      )
    ) }

/**
 * Offsets are 14745 = 14475 + 269 + 1 and 7937 = 7807 + 129 + 1.
 */
public val Res.string.ctx_february: StringResource by
    lazy { StringResource(
      "string:ctx_february",
      "ctx_february",
      setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 14745, 44),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7937, 32),
      )
    ) }

/**
 * Reads 73 Hindi bytes from 14790 or 45 default bytes from 7970.
 */
public val Res.string.ctx_find_customer: StringResource by
    lazy { StringResource(
      "string:ctx_find_customer",
      "ctx_find_customer",
      setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 14790, 73),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7970, 45),
      )
    ) }

/**
 * Reads 90 Hindi bytes from 14864 or 46 default bytes from 8016. Each variant ends one byte before
 * the ctx_free offsets.
 */
public val Res.string.ctx_find_menu_item: StringResource by
    lazy { StringResource(
      "string:ctx_find_menu_item",
      "ctx_find_menu_item",
      setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 14864, 90),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8016, 46),
      )
    ) }

/**
 * The Hindi size is 32 and the default size is 24, at 14955 and 8063. The two files keep
 * independent offsets, so the two sizes need not match.
 */
public val Res.string.ctx_free: StringResource by
    lazy { StringResource(
      "string:ctx_free",
      "ctx_free",
      setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 14955, 32),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8063, 24),
      )
    ) }

/**
 * Both variants are 24 bytes long. They start at 14988 = 14955 + 32 + 1 and 8088 = 8063 + 24 + 1.
 */
public val Res.string.ctx_from: StringResource by
    lazy { StringResource(
      "string:ctx_from",
      "ctx_from",
      setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 14988, 24),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8088, 24),
      )
    ) }

/**
 * Reads 88 Hindi bytes from 15013 or 52 default bytes from 8113.
 */
public val Res.string.ctx_general_overview: StringResource by
    lazy { StringResource(
      "string:ctx_general_overview",
      "ctx_general_overview",
      setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 15013, 88),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8113, 52),
      )
    ) }

/**
 * Reads 143 Hindi bytes from 15102 or 87 default bytes from 8166. The next entry therefore begins
 * at 15246 and 8254.
 */
public val Res.string.ctx_getting_your_conversation_ready: StringResource by
    lazy { StringResource(
      "string:ctx_getting_your_conversation_ready",
      "ctx_getting_your_conversation_ready",
      setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 15102, 143),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8166, 87),
      )
    ) }

/**
 * Offsets are 15246 = 15102 + 143 + 1 and 8254 = 8166 + 87 + 1.
 */
public val Res.string.ctx_go_ahead_i_m_here: StringResource by
    lazy { StringResource(
      "string:ctx_go_ahead_i_m_here",
      "ctx_go_ahead_i_m_here",
      setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 15246, 109),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8254, 57),
      )
    ) }

/**
 * Reads 133 Hindi bytes from 15356 or 53 default bytes from 8312.
 */
public val Res.string.ctx_hide_source_notes: StringResource by
    lazy { StringResource(
      "string:ctx_hide_source_notes",
      "ctx_hide_source_notes",
      setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 15356, 133),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8312, 53),
      )
    ) }

/**
 * Offsets are 15490 = 15356 + 133 + 1 and 8366 = 8312 + 53 + 1.
 */
public val Res.string.ctx_included: StringResource by
    lazy { StringResource(
      "string:ctx_included",
      "ctx_included",
      setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 15490, 52),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8366, 32),
      )
    ) }

/**
 * Reads 61 Hindi bytes from 15543 or 33 default bytes from 8399.
 */
public val Res.string.ctx_installed: StringResource by
    lazy { StringResource(
      "string:ctx_installed",
      "ctx_installed",
      setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 15543, 61),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8399, 33),
      )
    ) }

/**
 * Reads 90 Hindi bytes from 15605 or 54 default bytes from 8433. Both ranges end before
 * ctx_invitation_verified's gap byte.
 */
public val Res.string.ctx_invitation_created: StringResource by
    lazy { StringResource(
      "string:ctx_invitation_created",
      "ctx_invitation_created",
      setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 15605, 90),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8433, 54),
      )
    ) }

/**
 * Offsets are 15696 = 15605 + 90 + 1 and 8488 = 8433 + 54 + 1.
 */
public val Res.string.ctx_invitation_verified: StringResource by
    lazy { StringResource(
      "string:ctx_invitation_verified",
      "ctx_invitation_verified",
      setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 15696, 107),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8488, 59),
      )
    ) }

/**
 * Reads 39 Hindi bytes from 15804 or 31 default bytes from 8548.
 */
public val Res.string.ctx_january: StringResource by
    lazy { StringResource(
      "string:ctx_january",
      "ctx_january",
      setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 15804, 39),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8548, 31),
      )
    ) }

/**
 * Offsets are 15844 = 15804 + 39 + 1 and 8580 = 8548 + 31 + 1.
 */
public val Res.string.ctx_july: StringResource by
    lazy { StringResource(
      "string:ctx_july",
      "ctx_july",
      setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 15844, 36),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8580, 24),
      )
    ) }

/**
 * Reads 28 Hindi bytes from 15881 or 24 default bytes from 8605.
 */
public val Res.string.ctx_june: StringResource by
    lazy { StringResource(
      "string:ctx_june",
      "ctx_june",
      setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 15881, 28),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8605, 24),
      )
    ) }

/**
 * Reads 65 Hindi bytes from 15910 or 45 default bytes from 8630.
 */
public val Res.string.ctx_just_received: StringResource by
    lazy { StringResource(
      "string:ctx_just_received",
      "ctx_just_received",
      setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 15910, 65),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8630, 45),
      )
    ) }

/**
 * Offsets are 15976 = 15910 + 65 + 1 and 8676 = 8630 + 45 + 1. The sizes are 111 and 67.
 */
public val Res.string.ctx_keep_the_kitchen_moving: StringResource by
    lazy { StringResource(
      "string:ctx_keep_the_kitchen_moving",
      "ctx_keep_the_kitchen_moving",
      setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 15976, 111),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8676, 67),
      )
    ) }

/**
 * Reads 66 Hindi bytes from 16088 or 46 default bytes from 8744.
 */
public val Res.string.ctx_kitchen_closed: StringResource by
    lazy { StringResource(
      "string:ctx_kitchen_closed",
      "ctx_kitchen_closed",
      setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 16088, 66),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8744, 46),
      )
    ) }

/**
 * Reads 100 Hindi bytes from 16155 or 60 default bytes from 8791.
 */
public val Res.string.ctx_kitchen_instructions: StringResource by
    lazy { StringResource(
      "string:ctx_kitchen_instructions",
      "ctx_kitchen_instructions",
      setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 16155, 100),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8791, 60),
      )
    ) }

/**
 * Offsets are 16256 = 16155 + 100 + 1 and 8852 = 8791 + 60 + 1. The Hindi size is 138.
 */
public val Res.string.ctx_know_your_regulars: StringResource by
    lazy { StringResource(
      "string:ctx_know_your_regulars",
      "ctx_know_your_regulars",
      setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 16256, 138),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8852, 54),
      )
    ) }

/**
 * Stored before ctx_last_7_days in both files. The ranges are 16395 to 16458 and 8907 to 8946.
 */
public val Res.string.ctx_last_30_days: StringResource by
    lazy { StringResource(
      "string:ctx_last_30_days",
      "ctx_last_30_days",
      setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 16395, 64),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8907, 40),
      )
    ) }

/**
 * Offsets are 16460 = 16395 + 64 + 1 and 8948 = 8907 + 40 + 1.
 */
public val Res.string.ctx_last_7_days: StringResource by
    lazy { StringResource(
      "string:ctx_last_7_days",
      "ctx_last_7_days",
      setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 16460, 59),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8948, 39),
      )
    ) }

/**
 * Reads 78 Hindi bytes from 16520 or 46 default bytes from 8988.
 */
public val Res.string.ctx_latest_message: StringResource by
    lazy { StringResource(
      "string:ctx_latest_message",
      "ctx_latest_message",
      setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 16520, 78),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8988, 46),
      )
    ) }

/**
 * Reads 224 Hindi bytes from 16599 or 100 default bytes from 9035. The next entry therefore starts
 * at 16824 and 9136.
 */
public val Res.string.ctx_leave_both_blank_for_a_walk_in_guest: StringResource by
    lazy { StringResource(
      "string:ctx_leave_both_blank_for_a_walk_in_guest",
      "ctx_leave_both_blank_for_a_walk_in_guest",
      setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 16599, 224),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9035, 100),
      )
    ) }

/**
 * Offsets are 16824 = 16599 + 224 + 1 and 9136 = 9035 + 100 + 1.
 */
public val Res.string.ctx_less_than_a_minute_remaining: StringResource by
    lazy { StringResource(
      "string:ctx_less_than_a_minute_remaining",
      "ctx_less_than_a_minute_remaining",
      setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 16824, 112),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9136, 80),
      )
    ) }

/**
 * Reads 57 Hindi bytes from 16937 or 33 default bytes from 9217.
 */
public val Res.string.ctx_listening: StringResource by
    lazy { StringResource(
      "string:ctx_listening",
      "ctx_listening",
      setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 16937, 57),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9217, 33),
      )
    ) }

/**
 * Reads 113 Hindi bytes from 16995 or 57 default bytes from 9251.
 */
public val Res.string.ctx_loading_schedules: StringResource by
    lazy { StringResource(
      "string:ctx_loading_schedules",
      "ctx_loading_schedules",
      setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 16995, 113),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9251, 57),
      )
    ) }

/**
 * Offsets are 17109 = 16995 + 113 + 1 and 9309 = 9251 + 57 + 1.
 */
public val Res.string.ctx_make_it_yours: StringResource by
    lazy { StringResource(
      "string:ctx_make_it_yours",
      "ctx_make_it_yours",
      setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 17109, 125),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9309, 45),
      )
    ) }

/**
 * Reads 221 Hindi bytes from 17235 or 109 default bytes from 9355.
 */
public val Res.string.ctx_manage_approved_employee_access_from_team: StringResource by
    lazy { StringResource(
      "string:ctx_manage_approved_employee_access_from_team",
      "ctx_manage_approved_employee_access_from_team",
      setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 17235, 221),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9355, 109),
      )
    ) }

/**
 * Offsets are 17457 = 17235 + 221 + 1 and 9465 = 9355 + 109 + 1.
 */
public val Res.string.ctx_march: StringResource by
    lazy { StringResource(
      "string:ctx_march",
      "ctx_march",
      setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 17457, 37),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9465, 25),
      )
    ) }

/**
 * Its 19-byte default range, 9491 to 9509, is the shortest default range in this file. The Hindi
 * range is 23 bytes from 17495.
 */
public val Res.string.ctx_may: StringResource by
    lazy { StringResource(
      "string:ctx_may",
      "ctx_may",
      setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 17495, 23),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9491, 19),
      )
    ) }

/**
 * Offsets are 17519 = 17495 + 23 + 1 and 9511 = 9491 + 19 + 1.
 */
public val Res.string.ctx_meet_qube_ai: StringResource by
    lazy { StringResource(
      "string:ctx_meet_qube_ai",
      "ctx_meet_qube_ai",
      setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 17519, 64),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9511, 40),
      )
    ) }

/**
 * Reads 80 Hindi bytes from 17584 or 40 default bytes from 9552.
 */
public val Res.string.ctx_menu_control: StringResource by
    lazy { StringResource(
      "string:ctx_menu_control",
      "ctx_menu_control",
      setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 17584, 80),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9552, 40),
      )
    ) }

/**
 * Reads 91 Hindi bytes from 17665 or 47 default bytes from 9593.
 */
public val Res.string.ctx_message_qube_ai: StringResource by
    lazy { StringResource(
      "string:ctx_message_qube_ai",
      "ctx_message_qube_ai",
      setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 17665, 91),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9593, 47),
      )
    ) }

/**
 * Offsets are 17757 = 17665 + 91 + 1 and 9641 = 9593 + 47 + 1.
 */
public val Res.string.ctx_more_delivery_actions: StringResource by
    lazy { StringResource(
      "string:ctx_more_delivery_actions",
      "ctx_more_delivery_actions",
      setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 17757, 113),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9641, 61),
      )
    ) }

/**
 * Reads 111 Hindi bytes from 17871 or 67 default bytes from 9703.
 */
public val Res.string.ctx_natural_voice_available: StringResource by
    lazy { StringResource(
      "string:ctx_natural_voice_available",
      "ctx_natural_voice_available",
      setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 17871, 111),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9703, 67),
      )
    ) }

/**
 * Offsets are 17983 = 17871 + 111 + 1 and 9771 = 9703 + 67 + 1. The sizes are 133 and 73.
 */
public val Res.string.ctx_natural_voice_unavailable: StringResource by
    lazy { StringResource(
      "string:ctx_natural_voice_unavailable",
      "ctx_natural_voice_unavailable",
      setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 17983, 133),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9771, 73),
      )
    ) }

/**
 * Reads 268 Hindi bytes from 18117 or 164 default bytes from 9845. Because these sizes are large,
 * the next offsets jump to 18386 and 10010.
 */
public val Res.string.ctx_new_orders_stay_visible_until_an_authorized_team_member_responds: StringResource by
    lazy { StringResource(
      "string:ctx_new_orders_stay_visible_until_an_authorized_team_member_responds",
      "ctx_new_orders_stay_visible_until_an_authorized_team_member_responds",
      setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 18117, 268),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9845, 164),
      )
    ) }

/**
 * Offsets are 18386 = 18117 + 268 + 1 and 10010 = 9845 + 164 + 1.
 */
public val Res.string.ctx_new_reminder: StringResource by
    lazy { StringResource(
      "string:ctx_new_reminder",
      "ctx_new_reminder",
      setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 18386, 72),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10010, 40),
      )
    ) }

/**
 * Reads 62 Hindi bytes from 18459 or 38 default bytes from 10051.
 */
public val Res.string.ctx_next_month: StringResource by
    lazy { StringResource(
      "string:ctx_next_month",
      "ctx_next_month",
      setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 18459, 62),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10051, 38),
      )
    ) }

/**
 * Offsets are 18522 = 18459 + 62 + 1 and 10090 = 10051 + 38 + 1.
 */
public val Res.string.ctx_next_year: StringResource by
    lazy { StringResource(
      "string:ctx_next_year",
      "ctx_next_year",
      setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 18522, 53),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10090, 33),
      )
    ) }

/**
 * Reads 56 Hindi bytes from 18576 or 32 default bytes from 10124.
 */
public val Res.string.ctx_no_table: StringResource by
    lazy { StringResource(
      "string:ctx_no_table",
      "ctx_no_table",
      setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 18576, 56),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10124, 32),
      )
    ) }

/**
 * Reads 48 Hindi bytes from 18633 or 24 default bytes from 10157.
 */
public val Res.string.ctx_none: StringResource by
    lazy { StringResource(
      "string:ctx_none",
      "ctx_none",
      setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 18633, 48),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10157, 24),
      )
    ) }

/**
 * Offsets are 18682 = 18633 + 48 + 1 and 10182 = 10157 + 24 + 1.
 */
public val Res.string.ctx_not_configured: StringResource by
    lazy { StringResource(
      "string:ctx_not_configured",
      "ctx_not_configured",
      setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 18682, 86),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10182, 46),
      )
    ) }

/**
 * Reads 66 Hindi bytes from 18769 or 38 default bytes from 10229.
 */
public val Res.string.ctx_not_loaded: StringResource by
    lazy { StringResource(
      "string:ctx_not_loaded",
      "ctx_not_loaded",
      setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 18769, 66),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10229, 38),
      )
    ) }

/**
 * Reads 242 Hindi bytes from 18836 or 142 default bytes from 10268.
 */
public val Res.string.ctx_not_verified_yet_check_again_to_read_the_server_status: StringResource by
    lazy { StringResource(
      "string:ctx_not_verified_yet_check_again_to_read_the_server_status",
      "ctx_not_verified_yet_check_again_to_read_the_server_status",
      setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 18836, 242),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10268, 142),
      )
    ) }

/**
 * Offsets are 19079 = 18836 + 242 + 1 and 10411 = 10268 + 142 + 1.
 */
public val Res.string.ctx_november: StringResource by
    lazy { StringResource(
      "string:ctx_november",
      "ctx_november",
      setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 19079, 40),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10411, 32),
      )
    ) }

/**
 * Reads 44 Hindi bytes from 19120 or 32 default bytes from 10444.
 */
public val Res.string.ctx_occupied: StringResource by
    lazy { StringResource(
      "string:ctx_occupied",
      "ctx_occupied",
      setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 19120, 44),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10444, 32),
      )
    ) }

/**
 * Reads 47 Hindi bytes from 19165 or 31 default bytes from 10477. In both files the next stored
 * entry is ctx_off_155.
 */
public val Res.string.ctx_october: StringResource by
    lazy { StringResource(
      "string:ctx_october",
      "ctx_october",
      setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 19165, 47),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10477, 31),
      )
    ) }

/**
 * Stored after ctx_off_155, at 19213 + 39 + 1 = 19253 and 10509 + 31 + 1 = 10541, although it is
 * declared first.
 */
public val Res.string.ctx_off: StringResource by
    lazy { StringResource(
      "string:ctx_off",
      "ctx_off",
      setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 19253, 31),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10541, 23),
      )
    ) }

/**
 * Follows ctx_october in the files, at 19165 + 47 + 1 = 19213 and 10477 + 31 + 1 = 10509.
 */
public val Res.string.ctx_off_155: StringResource by
    lazy { StringResource(
      "string:ctx_off_155",
      "ctx_off_155",
      setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 19213, 39),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10509, 31),
      )
    ) }

/**
 * Reads 401 Hindi bytes from 19285 or 209 default bytes from 10565. The next offsets are 19687 and
 * 10775.
 */
public val Res.string.ctx_on_device_speech_is_not_installed_on_this_phone_use_text_chat_or_: StringResource by
    lazy { StringResource(
      "string:ctx_on_device_speech_is_not_installed_on_this_phone_use_text_chat_or_",
      "ctx_on_device_speech_is_not_installed_on_this_phone_use_text_chat_or_",
      setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 19285, 401),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10565, 209),
      )
    ) }

/**
 * Offsets are 19687 = 19285 + 401 + 1 and 10775 = 10565 + 209 + 1.
 */
public val Res.string.ctx_once: StringResource by
    lazy { StringResource(
      "string:ctx_once",
      "ctx_once",
      setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 19687, 40),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10775, 24),
      )
    ) }

/**
 * Reads 220 Hindi bytes from 19728 or 116 default bytes from 10800. The next stored entry is
 * ctx_open_order_to_accept, not ctx_open.
 */
public val Res.string.ctx_only_enabled_delivery_workspaces_appear_here: StringResource by
    lazy { StringResource(
      "string:ctx_only_enabled_delivery_workspaces_appear_here",
      "ctx_only_enabled_delivery_workspaces_appear_here",
      setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 19728, 220),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10800, 116),
      )
    ) }

/**
 * Stored after ctx_open_settings even though it is declared first among the open entries. Its
 * offsets are 20253 + 81 + 1 = 20335 and 11073 + 45 + 1 = 11119.
 */
public val Res.string.ctx_open: StringResource by
    lazy { StringResource(
      "string:ctx_open",
      "ctx_open",
      setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 20335, 36),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11119, 24),
      )
    ) }

/**
 * Follows ctx_only_enabled_delivery_workspaces_appear_here, at 19728 + 220 + 1 = 19949 and 10800 +
 * 116 + 1 = 10917.
 */
public val Res.string.ctx_open_order_to_accept: StringResource by
    lazy { StringResource(
      "string:ctx_open_order_to_accept",
      "ctx_open_order_to_accept",
      setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 19949, 144),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10917, 60),
      )
    ) }

/**
 * Reads 158 Hindi bytes from 20094 or 94 default bytes from 10978.
 */
public val Res.string.ctx_open_qube_ai_to_check_availability: StringResource by
    lazy { StringResource(
      "string:ctx_open_qube_ai_to_check_availability",
      "ctx_open_qube_ai_to_check_availability",
      setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 20094, 158),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10978, 94),
      )
    ) }

/**
 * Offsets are 20253 = 20094 + 158 + 1 and 11073 = 10978 + 94 + 1.
 */
public val Res.string.ctx_open_settings: StringResource by
    lazy { StringResource(
      "string:ctx_open_settings",
      "ctx_open_settings",
      setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 20253, 81),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11073, 45),
      )
    ) }

/**
 * Follows ctx_open in the files, at 20335 + 36 + 1 = 20372 and 11119 + 24 + 1 = 11144.
 */
public val Res.string.ctx_operational_signals_off: StringResource by
    lazy { StringResource(
      "string:ctx_operational_signals_off",
      "ctx_operational_signals_off",
      setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 20372, 127),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11144, 67),
      )
    ) }

/**
 * Reads 130 Hindi bytes from 20500 or 66 default bytes from 11212. The next stored entry is the
 * long cloud-voice one, not ctx_optional.
 */
public val Res.string.ctx_operational_signals_on: StringResource by
    lazy { StringResource(
      "string:ctx_operational_signals_on",
      "ctx_operational_signals_on",
      setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 20500, 130),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11212, 66),
      )
    ) }

/**
 * Stored after the cloud-voice entry, at 20631 + 469 + 1 = 21101 and 11279 + 221 + 1 = 11501.
 */
public val Res.string.ctx_optional: StringResource by
    lazy { StringResource(
      "string:ctx_optional",
      "ctx_optional",
      setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 21101, 52),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11501, 32),
      )
    ) }

/**
 * This entry has the largest sizes in the file, 469 Hindi bytes from 20631 and 221 default bytes
 * from 11279.
 */
public val Res.string.ctx_optional_cloud_voice_is_processed_by_the_configured_ai_provider_d: StringResource by
    lazy { StringResource(
      "string:ctx_optional_cloud_voice_is_processed_by_the_configured_ai_provider_d",
      "ctx_optional_cloud_voice_is_processed_by_the_configured_ai_provider_d",
      setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 20631, 469),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11279, 221),
      )
    ) }

/**
 * Reads 37 Hindi bytes from 21154 or 25 default bytes from 11534.
 */
public val Res.string.ctx_order: StringResource by
    lazy { StringResource(
      "string:ctx_order",
      "ctx_order",
      setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 21154, 37),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11534, 25),
      )
    ) }

/**
 * Offsets are 21192 = 21154 + 37 + 1 and 11560 = 11534 + 25 + 1.
 */
public val Res.string.ctx_other: StringResource by
    lazy { StringResource(
      "string:ctx_other",
      "ctx_other",
      setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 21192, 33),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11560, 25),
      )
    ) }

/**
 * Reads 64 Hindi bytes from 21226 or 40 default bytes from 11586.
 */
public val Res.string.ctx_out_of_stock: StringResource by
    lazy { StringResource(
      "string:ctx_out_of_stock",
      "ctx_out_of_stock",
      setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 21226, 64),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11586, 40),
      )
    ) }

/**
 * Reads 63 Hindi bytes from 21291 or 31 default bytes from 11627.
 */
public val Res.string.ctx_overdue: StringResource by
    lazy { StringResource(
      "string:ctx_overdue",
      "ctx_overdue",
      setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 21291, 63),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11627, 31),
      )
    ) }

/**
 * Offsets are 21355 = 21291 + 63 + 1 and 11659 = 11627 + 31 + 1.
 */
public val Res.string.ctx_pack_to_go: StringResource by
    lazy { StringResource(
      "string:ctx_pack_to_go",
      "ctx_pack_to_go",
      setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 21355, 78),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11659, 38),
      )
    ) }

/**
 * Reads 72 Hindi bytes from 21434 or 40 default bytes from 11698.
 */
public val Res.string.ctx_page_options: StringResource by
    lazy { StringResource(
      "string:ctx_page_options",
      "ctx_page_options",
      setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 21434, 72),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11698, 40),
      )
    ) }

/**
 * Reads 102 Hindi bytes from 21507 or 46 default bytes from 11739.
 */
public val Res.string.ctx_paired_printer: StringResource by
    lazy { StringResource(
      "string:ctx_paired_printer",
      "ctx_paired_printer",
      setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 21507, 102),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11739, 46),
      )
    ) }

/**
 * Offsets are 21610 = 21507 + 102 + 1 and 11786 = 11739 + 46 + 1. The sizes are 174 and 102.
 */
public val Res.string.ctx_pause_anytime_using_the_controls_below: StringResource by
    lazy { StringResource(
      "string:ctx_pause_anytime_using_the_controls_below",
      "ctx_pause_anytime_using_the_controls_below",
      setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 21610, 174),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11786, 102),
      )
    ) }

/**
 * Reads 100 Hindi bytes from 21785 or 68 default bytes from 11889.
 */
public val Res.string.ctx_pause_voice_conversation: StringResource by
    lazy { StringResource(
      "string:ctx_pause_voice_conversation",
      "ctx_pause_voice_conversation",
      setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 21785, 100),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11889, 68),
      )
    ) }

/**
 * Offsets are 21886 = 21785 + 100 + 1 and 11958 = 11889 + 68 + 1.
 */
public val Res.string.ctx_payment_received: StringResource by
    lazy { StringResource(
      "string:ctx_payment_received",
      "ctx_payment_received",
      setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 21886, 72),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11958, 52),
      )
    ) }

/**
 * Reads 65 Hindi bytes from 21959 or 33 default bytes from 12011.
 */
public val Res.string.ctx_picked_up: StringResource by
    lazy { StringResource(
      "string:ctx_picked_up",
      "ctx_picked_up",
      setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 21959, 65),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12011, 33),
      )
    ) }

/**
 * Reads 46 Hindi bytes from 22025 or 26 default bytes from 12045.
 */
public val Res.string.ctx_placed: StringResource by
    lazy { StringResource(
      "string:ctx_placed",
      "ctx_placed",
      setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 22025, 46),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12045, 26),
      )
    ) }

/**
 * Offsets are 22072 = 22025 + 46 + 1 and 12072 = 12045 + 26 + 1. Each file is offset
 * independently, so the two equal trailing digits are not a shared position.
 */
public val Res.string.ctx_preparation_left: StringResource by
    lazy { StringResource(
      "string:ctx_preparation_left",
      "ctx_preparation_left",
      setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 22072, 104),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12072, 52),
      )
    ) }

/**
 * Reads 140 Hindi bytes from 22177 or 56 default bytes from 12125.
 */
public val Res.string.ctx_preparing_review: StringResource by
    lazy { StringResource(
      "string:ctx_preparing_review",
      "ctx_preparing_review",
      setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 22177, 140),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12125, 56),
      )
    ) }

/**
 * Offsets are 22318 = 22177 + 140 + 1 and 12182 = 12125 + 56 + 1.
 */
public val Res.string.ctx_previous_month: StringResource by
    lazy { StringResource(
      "string:ctx_previous_month",
      "ctx_previous_month",
      setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 22318, 70),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12182, 46),
      )
    ) }

/**
 * Reads 61 Hindi bytes from 22389 or 45 default bytes from 12229.
 */
public val Res.string.ctx_previous_year: StringResource by
    lazy { StringResource(
      "string:ctx_previous_year",
      "ctx_previous_year",
      setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 22389, 61),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12229, 45),
      )
    ) }

/**
 * Reads 425 Hindi bytes from 22451 or 201 default bytes from 12275. The next offsets are 22877 and
 * 12477.
 */
public val Res.string.ctx_protected_operations_will_be_denied_on_their_next_server_request_: StringResource by
    lazy { StringResource(
      "string:ctx_protected_operations_will_be_denied_on_their_next_server_request_",
      "ctx_protected_operations_will_be_denied_on_their_next_server_request_",
      setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 22451, 425),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12275, 201),
      )
    ) }

/**
 * This is the last entry in declaration order. Its ranges end at 22877 + 89 - 1 = 22965 and at
 * 12477 + 53 - 1 = 12529, so these are the highest bytes any property here reads.
 */
public val Res.string.ctx_push_registration: StringResource by
    lazy { StringResource(
      "string:ctx_push_registration",
      "ctx_push_registration",
      setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 22877, 89),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12477, 53),
      )
    ) }
