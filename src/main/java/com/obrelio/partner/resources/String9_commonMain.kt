/*
 * Declares one hundred Compose Multiplatform string resources as lazily built extension properties
 * on Res.string, and registers them by key. Each property builds a StringResource whose id is
 * "string:" plus its key. Its two ResourceItems locate the text: one tagged with the "hi" language
 * qualifier and one with no qualifiers, each naming a .cvr path under the MD prefix with an offset
 * and size. No resource is built until its property is first read.
 * _collectCommonMainString9Resources reads every property, so calling it builds all of them and
 * copies each into the caller's map under its key.
 */
package com.obrelio.partner.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Path prefix shared by every ResourceItem below: each path is MD plus either values-hi/ or
 * values/ and the file name, so editing it moves both variants of all 100 keys at once. As a
 * private const it is visible only in this file and inlined where it is used.
 */
private const val MD: String = "composeResources/com.obrelio.partner.resources/"
/**
 * Every property here follows this shape. The lazy block runs once, on first read, and later reads
 * return the cached object; Kotlin's default lazy mode synchronizes that first initialization. The
 * id must stay "string:" plus the key, and the key must equal both the property name and the
 * string used for it in the collector at the end of the file. The unqualified item is the fallback
 * the resource system picks when the "hi" qualifier does not match the current language.
 */
public val Res.string.ui_remove_photo_f46512: StringResource by lazy {
      // Offset and size give a span inside the .cvr file. In each file, an item starts one past
      // the end of the item before it, in key order: here Hindi 103354 + 70 = 103424 and the next
      // Hindi item starts at 103425, while default 58510 + 46 = 58556 and the next starts at
      // 58557. Changing one size without shifting every later offset would make later keys read
      // the wrong span.
      StringResource("string:ui_remove_photo_f46512", "ui_remove_photo_f46512", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 103354, 70),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 58510, 46),
      ))
    }

/**
 * Hindi 103425 + 89 = 103514 and default 58557 + 53 = 58610; the following key starts one past
 * each end.
 */
public val Res.string.ui_replay_app_tour_56be6f: StringResource by lazy {
      StringResource("string:ui_replay_app_tour_56be6f", "ui_replay_app_tour_56be6f", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 103425, 89),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 58557, 53),
      ))
    }

/**
 * Hindi ends at 103515 + 86 = 103601 and default at 58611 + 58 = 58669, so the next items sit at
 * 103602 and 58670.
 */
public val Res.string.ui_response_actions_f22b7b: StringResource by lazy {
      StringResource("string:ui_response_actions_f22b7b", "ui_response_actions_f22b7b", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 103515, 86),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 58611, 58),
      ))
    }

/**
 * Spans end at 103602 + 103 = 103705 (Hindi) and 58670 + 59 = 58729 (default), one byte before the
 * next key's offsets.
 */
public val Res.string.ui_restaurant_access_c35150: StringResource by lazy {
      StringResource("string:ui_restaurant_access_c35150", "ui_restaurant_access_c35150", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 103602, 103),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 58670, 59),
      ))
    }

/**
 * Hindi 103706 + 108 = 103814 and default 58730 + 60 = 58790; the next key begins at 103815 and
 * 58791.
 */
public val Res.string.ui_restaurant_details_44b530: StringResource by lazy {
      StringResource("string:ui_restaurant_details_44b530", "ui_restaurant_details_44b530", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 103706, 108),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 58730, 60),
      ))
    }

/**
 * Same sizes, 108 and 60, as the key that follows, but its own offsets: Hindi ends at 103923 and
 * default at 58851.
 */
public val Res.string.ui_restaurant_partner_4478eb: StringResource by lazy {
      StringResource("string:ui_restaurant_partner_4478eb", "ui_restaurant_partner_4478eb", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 103815, 108),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 58791, 60),
      ))
    }

/**
 * Differs from the previous key only in its suffix, so both are separate map entries. Hindi 103924
 * + 108 = 104032 and default 58852 + 60 = 58912.
 */
public val Res.string.ui_restaurant_partner_e6d969: StringResource by lazy {
      StringResource("string:ui_restaurant_partner_e6d969", "ui_restaurant_partner_e6d969", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 103924, 108),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 58852, 60),
      ))
    }

/**
 * Hindi 104033 + 112 = 104145 and default 58913 + 60 = 58973; the next items start at 104146 and
 * 58974.
 */
public val Res.string.ui_restaurant_profile_bafbbf: StringResource by lazy {
      StringResource("string:ui_restaurant_profile_bafbbf", "ui_restaurant_profile_bafbbf", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 104033, 112),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 58913, 60),
      ))
    }

/**
 * Hindi ends at 104146 + 98 = 104244 and default at 58974 + 58 = 59032.
 */
public val Res.string.ui_restaurant_setup_5307f3: StringResource by lazy {
      StringResource("string:ui_restaurant_setup_5307f3", "ui_restaurant_setup_5307f3", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 104146, 98),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 58974, 58),
      ))
    }

/**
 * The key is cut short before its suffix and must be used exactly as written. Hindi 104245 + 284 =
 * 104529 and default 59033 + 156 = 59189.
 */
public val Res.string.ui_restaurant_tools_become_available_after_yo_68e55b: StringResource by lazy {
      StringResource("string:ui_restaurant_tools_become_available_after_yo_68e55b", "ui_restaurant_tools_become_available_after_yo_68e55b", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 104245, 284),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 59033, 156),
      ))
    }

/**
 * Hindi 104530 + 75 = 104605 and default 59190 + 31 = 59221; the following key sits at 104606 and
 * 59222.
 */
public val Res.string.ui_retry_942087: StringResource by lazy {
      StringResource("string:ui_retry_942087", "ui_retry_942087", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 104530, 75),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 59190, 31),
      ))
    }

/**
 * Sorts after the previous key because "9" comes before "q". Hindi 104606 + 84 = 104690 and
 * default 59222 + 52 = 59274.
 */
public val Res.string.ui_retry_question_612471: StringResource by lazy {
      StringResource("string:ui_retry_question_612471", "ui_retry_question_612471", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 104606, 84),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 59222, 52),
      ))
    }

/**
 * Hindi 104691 + 194 = 104885 and default 59275 + 106 = 59381.
 */
public val Res.string.ui_revenue_analytics_access_is_required_4e5552: StringResource by lazy {
      StringResource("string:ui_revenue_analytics_access_is_required_4e5552", "ui_revenue_analytics_access_is_required_4e5552", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 104691, 194),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 59275, 106),
      ))
    }

/**
 * "analytics" sorts before "and_" because the third letter "a" precedes "d". Hindi ends at 104886
 * + 247 = 105133 and default at 59382 + 123 = 59505.
 */
public val Res.string.ui_revenue_and_analytics_require_an_explicit_c708ad: StringResource by lazy {
      StringResource("string:ui_revenue_and_analytics_require_an_explicit_c708ad", "ui_revenue_and_analytics_require_an_explicit_c708ad", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 104886, 247),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 59382, 123),
      ))
    }

/**
 * Hindi 105134 + 232 = 105366 and default 59506 + 120 = 59626; the next items start at 105367 and
 * 59627.
 */
public val Res.string.ui_review_access_and_keep_your_account_secure_5783ea: StringResource by lazy {
      StringResource("string:ui_review_access_and_keep_your_account_secure_5783ea", "ui_review_access_and_keep_your_account_secure_5783ea", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 105134, 232),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 59506, 120),
      ))
    }

/**
 * Hindi 105367 + 141 = 105508 and default 59627 + 93 = 59720.
 */
public val Res.string.ui_review_notification_preferences_c7150a: StringResource by lazy {
      StringResource("string:ui_review_notification_preferences_c7150a", "ui_review_notification_preferences_c7150a", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 105367, 141),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 59627, 93),
      ))
    }

/**
 * Hindi ends at 105509 + 93 = 105602 and default at 59721 + 53 = 59774.
 */
public val Res.string.ui_review_reminder_5ded68: StringResource by lazy {
      StringResource("string:ui_review_reminder_5ded68", "ui_review_reminder_5ded68", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 105509, 93),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 59721, 53),
      ))
    }

/**
 * Hindi 105603 + 228 = 105831 and default 59775 + 108 = 59883, one byte short of the next offsets.
 */
public val Res.string.ui_review_your_restaurant_access_and_plan_b3171d: StringResource by lazy {
      StringResource("string:ui_review_your_restaurant_access_and_plan_b3171d", "ui_review_your_restaurant_access_and_plan_b3171d", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 105603, 228),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 59775, 108),
      ))
    }

/**
 * Hindi 105832 + 72 = 105904 and default 59884 + 52 = 59936.
 */
public val Res.string.ui_revoke_session_813030: StringResource by lazy {
      StringResource("string:ui_revoke_session_813030", "ui_revoke_session_813030", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 105832, 72),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 59884, 52),
      ))
    }

/**
 * Hindi 105905 + 128 = 106033 and default 59937 + 80 = 60017; the following key opens at 106034
 * and 60018.
 */
public val Res.string.ui_revoke_this_device_session_6bce98: StringResource by lazy {
      StringResource("string:ui_revoke_this_device_session_6bce98", "ui_revoke_this_device_session_6bce98", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 105905, 128),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 59937, 80),
      ))
    }

/**
 * "revoke_" keys come before "revoked" because "_" sorts below "d", and the offsets rise in that
 * same order. Hindi 106034 + 304 = 106338 and default 60018 + 152 = 60170.
 */
public val Res.string.ui_revoked_devices_need_to_verify_their_accou_04cbdc: StringResource by lazy {
      StringResource("string:ui_revoked_devices_need_to_verify_their_accou_04cbdc", "ui_revoked_devices_need_to_verify_their_accou_04cbdc", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 106034, 304),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 60018, 152),
      ))
    }

/**
 * Hindi 106339 + 392 = 106731 and default 60171 + 184 = 60355.
 */
public val Res.string.ui_rows_are_read_page_by_page_and_may_reflect_504b3c: StringResource by lazy {
      StringResource("string:ui_rows_are_read_page_by_page_and_may_reflect_504b3c", "ui_rows_are_read_page_by_page_and_may_reflect_504b3c", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 106339, 392),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 60171, 184),
      ))
    }

/**
 * Hindi 106732 + 85 = 106817 and default 60356 + 45 = 60401.
 */
public val Res.string.ui_sales_trend_2aee0a: StringResource by lazy {
      StringResource("string:ui_sales_trend_2aee0a", "ui_sales_trend_2aee0a", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 106732, 85),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 60356, 45),
      ))
    }

/**
 * Same sizes as the previous key, 85 and 45, at different offsets. Hindi ends at 106903 and
 * default at 60447.
 */
public val Res.string.ui_save_access_0f586d: StringResource by lazy {
      StringResource("string:ui_save_access_0f586d", "ui_save_access_0f586d", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 106818, 85),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 60402, 45),
      ))
    }

/**
 * The Hindi size is exactly twice the default: 144 against 72. The spans end at 107048 and 60520.
 */
public val Res.string.ui_save_category_schedule_dd39ff: StringResource by lazy {
      StringResource("string:ui_save_category_schedule_dd39ff", "ui_save_category_schedule_dd39ff", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 106904, 144),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 60448, 72),
      ))
    }

/**
 * Hindi 107049 + 82 = 107131 and default 60521 + 46 = 60567.
 */
public val Res.string.ui_save_details_bb76fa: StringResource by lazy {
      StringResource("string:ui_save_details_bb76fa", "ui_save_details_bb76fa", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 107049, 82),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 60521, 46),
      ))
    }

/**
 * "once" sorts before "one" because "c" precedes "e". Hindi 107132 + 364 = 107496 and default
 * 60568 + 180 = 60748.
 */
public val Res.string.ui_save_once_for_both_kots_and_bills_check_th_457eb5: StringResource by lazy {
      StringResource("string:ui_save_once_for_both_kots_and_bills_check_th_457eb5", "ui_save_once_for_both_kots_and_bills_check_th_457eb5", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 107132, 364),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 60568, 180),
      ))
    }

/**
 * Largest item in both files, 584 Hindi and 324 default bytes. Hindi ends at 108081 and default at
 * 61073.
 */
public val Res.string.ui_save_one_bluetooth_printer_and_choose_58_m_bc6d79: StringResource by lazy {
      StringResource("string:ui_save_one_bluetooth_printer_and_choose_58_m_bc6d79", "ui_save_one_bluetooth_printer_and_choose_58_m_bc6d79", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 107497, 584),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 60749, 324),
      ))
    }

/**
 * Hindi 108082 + 90 = 108172 and default 61074 + 46 = 61120.
 */
public val Res.string.ui_save_printer_4344f0: StringResource by lazy {
      StringResource("string:ui_save_printer_4344f0", "ui_save_printer_4344f0", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 108082, 90),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 61074, 46),
      ))
    }

/**
 * Hindi 108173 + 91 = 108264 and default 61121 + 59 = 61180; the next items start at 108265 and
 * 61181.
 */
public val Res.string.ui_scheduled_summary_28c798: StringResource by lazy {
      StringResource("string:ui_scheduled_summary_28c798", "ui_scheduled_summary_28c798", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 108173, 91),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 61121, 59),
      ))
    }

/**
 * Hindi 108265 + 137 = 108402 and default 61181 + 69 = 61250.
 */
public val Res.string.ui_securely_connecting_7718e3: StringResource by lazy {
      StringResource("string:ui_securely_connecting_7718e3", "ui_securely_connecting_7718e3", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 108265, 137),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 61181, 69),
      ))
    }

/**
 * Hindi ends at 108403 + 71 = 108474 and default at 61251 + 51 = 61302.
 */
public val Res.string.ui_select_tables_a58011: StringResource by lazy {
      StringResource("string:ui_select_tables_a58011", "ui_select_tables_a58011", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 108403, 71),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 61251, 51),
      ))
    }

/**
 * Hindi 108475 + 89 = 108564 and default 61303 + 53 = 61356.
 */
public val Res.string.ui_send_invitation_dba403: StringResource by lazy {
      StringResource("string:ui_send_invitation_dba403", "ui_send_invitation_dba403", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 108475, 89),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 61303, 53),
      ))
    }

/**
 * Hindi 108565 + 499 = 109064 and default 61357 + 223 = 61580.
 */
public val Res.string.ui_server_status_and_notification_permission_35231e: StringResource by lazy {
      StringResource("string:ui_server_status_and_notification_permission_35231e", "ui_server_status_and_notification_permission_35231e", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 108565, 499),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 61357, 223),
      ))
    }

/**
 * "server" precedes "service" because "e" sorts before "i". Hindi 109065 + 106 = 109171 and
 * default 61581 + 66 = 61647.
 */
public val Res.string.ui_service_availability_7fabc2: StringResource by lazy {
      StringResource("string:ui_service_availability_7fabc2", "ui_service_availability_7fabc2", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 109065, 106),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 61581, 66),
      ))
    }

/**
 * Hindi 109172 + 83 = 109255 and default 61648 + 51 = 61699.
 */
public val Res.string.ui_service_check_6697cc: StringResource by lazy {
      StringResource("string:ui_service_check_6697cc", "ui_service_check_6697cc", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 109172, 83),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 61648, 51),
      ))
    }

/**
 * Hindi 109256 + 116 = 109372 and default 61700 + 72 = 61772.
 */
public val Res.string.ui_settings_and_reminders_111da8: StringResource by lazy {
      StringResource("string:ui_settings_and_reminders_111da8", "ui_settings_and_reminders_111da8", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 109256, 116),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 61700, 72),
      ))
    }

/**
 * Hindi 109373 + 87 = 109460 and default 61773 + 51 = 61824.
 */
public val Res.string.ui_show_insights_b63c58: StringResource by lazy {
      StringResource("string:ui_show_insights_b63c58", "ui_show_insights_b63c58", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 109373, 87),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 61773, 51),
      ))
    }

/**
 * Hindi ends at 109461 + 77 = 109538 and default at 61825 + 45 = 61870.
 */
public val Res.string.ui_show_orders_ec5611: StringResource by lazy {
      StringResource("string:ui_show_orders_ec5611", "ui_show_orders_ec5611", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 109461, 77),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 61825, 45),
      ))
    }

/**
 * Follows the "show_" keys because "_" sorts below "i". Hindi 109539 + 340 = 109879 and default
 * 61871 + 180 = 62051.
 */
public val Res.string.ui_showing_the_latest_150_orders_in_this_peri_523a56: StringResource by lazy {
      StringResource("string:ui_showing_the_latest_150_orders_in_this_peri_523a56", "ui_showing_the_latest_150_orders_in_this_peri_523a56", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 109539, 340),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 61871, 180),
      ))
    }

/**
 * Hindi 109880 + 69 = 109949 and default 62052 + 37 = 62089.
 */
public val Res.string.ui_sign_in_bfd402: StringResource by lazy {
      StringResource("string:ui_sign_in_bfd402", "ui_sign_in_bfd402", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 109880, 69),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 62052, 37),
      ))
    }

/**
 * Hindi 109950 + 74 = 110024 and default 62090 + 38 = 62128.
 */
public val Res.string.ui_sign_out_48f0d3: StringResource by lazy {
      StringResource("string:ui_sign_out_48f0d3", "ui_sign_out_48f0d3", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 109950, 74),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 62090, 38),
      ))
    }

/**
 * A longer, separate key beside the previous one. Hindi 110025 + 126 = 110151 and default 62129 +
 * 86 = 62215.
 */
public val Res.string.ui_sign_out_of_obrelio_partner_190e26: StringResource by lazy {
      StringResource("string:ui_sign_out_of_obrelio_partner_190e26", "ui_sign_out_of_obrelio_partner_190e26", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 110025, 126),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 62129, 86),
      ))
    }

/**
 * "signed" follows every "sign_" key because "_" sorts below "e". Hindi 110152 + 115 = 110267 and
 * default 62216 + 59 = 62275.
 */
public val Res.string.ui_signed_in_devices_d223f8: StringResource by lazy {
      StringResource("string:ui_signed_in_devices_d223f8", "ui_signed_in_devices_d223f8", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 110152, 115),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 62216, 59),
      ))
    }

/**
 * Hindi 110268 + 67 = 110335 and default 62276 + 39 = 62315.
 */
public val Res.string.ui_skip_tour_5ac614: StringResource by lazy {
      StringResource("string:ui_skip_tour_5ac614", "ui_skip_tour_5ac614", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 110268, 67),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 62276, 39),
      ))
    }

/**
 * The only key here whose two variants have the same size, 101 bytes each. The spans end at 110437
 * and 62417.
 */
public val Res.string.ui_smarter_ordering_better_hospitality_baebba: StringResource by lazy {
      StringResource("string:ui_smarter_ordering_better_hospitality_baebba", "ui_smarter_ordering_better_hospitality_baebba", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 110336, 101),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 62316, 101),
      ))
    }

/**
 * Hindi 110438 + 66 = 110504 and default 62418 + 38 = 62456.
 */
public val Res.string.ui_sold_out_1a27ee: StringResource by lazy {
      StringResource("string:ui_sold_out_1a27ee", "ui_sold_out_1a27ee", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 110438, 66),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 62418, 38),
      ))
    }

/**
 * Hindi 110505 + 105 = 110610 and default 62457 + 65 = 62522.
 */
public val Res.string.ui_sound_and_vibration_849ea0: StringResource by lazy {
      StringResource("string:ui_sound_and_vibration_849ea0", "ui_sound_and_vibration_849ea0", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 110505, 105),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 62457, 65),
      ))
    }

/**
 * Hindi 110611 + 159 = 110770 and default 62523 + 99 = 62622.
 */
public val Res.string.ui_sound_vibration_and_notifications_a08cf9: StringResource by lazy {
      StringResource("string:ui_sound_vibration_and_notifications_a08cf9", "ui_sound_vibration_and_notifications_a08cf9", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 110611, 159),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 62523, 99),
      ))
    }

/**
 * Hindi 110771 + 108 = 110879 and default 62623 + 64 = 62687.
 */
public val Res.string.ui_start_a_fresh_chat_a5448e: StringResource by lazy {
      StringResource("string:ui_start_a_fresh_chat_a5448e", "ui_start_a_fresh_chat_a5448e", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 110771, 108),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 62623, 64),
      ))
    }

/**
 * Hindi ends at 110880 + 71 = 110951 and default at 62688 + 51 = 62739.
 */
public val Res.string.ui_stop_response_d5ca57: StringResource by lazy {
      StringResource("string:ui_stop_response_d5ca57", "ui_stop_response_d5ca57", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 110880, 71),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 62688, 51),
      ))
    }

/**
 * The Hindi size is twice the default, 128 against 64. The spans end at 111080 and 62804.
 */
public val Res.string.ui_subscribe_continue_858ece: StringResource by lazy {
      StringResource("string:ui_subscribe_continue_858ece", "ui_subscribe_continue_858ece", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 110952, 128),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 62740, 64),
      ))
    }

/**
 * "subscribe" precedes "subscription" because "b" sorts before "p". Hindi 111081 + 78 = 111159 and
 * default 62805 + 46 = 62851.
 */
public val Res.string.ui_subscription_4999c6: StringResource by lazy {
      StringResource("string:ui_subscription_4999c6", "ui_subscription_4999c6", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 111081, 78),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 62805, 46),
      ))
    }

/**
 * Hindi 111160 + 271 = 111431 and default 62852 + 143 = 62995.
 */
public val Res.string.ui_subscriptions_and_payments_are_managed_in_55de8c: StringResource by lazy {
      StringResource("string:ui_subscriptions_and_payments_are_managed_in_55de8c", "ui_subscriptions_and_payments_are_managed_in_55de8c", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 111160, 271),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 62852, 143),
      ))
    }

/**
 * Hindi 111432 + 69 = 111501 and default 62996 + 45 = 63041.
 */
public val Res.string.ui_table_bills_0570a6: StringResource by lazy {
      StringResource("string:ui_table_bills_0570a6", "ui_table_bills_0570a6", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 111432, 69),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 62996, 45),
      ))
    }

/**
 * Hindi 111502 + 101 = 111603 and default 63042 + 69 = 63111.
 */
public val Res.string.ui_table_revenue_today_1f765a: StringResource by lazy {
      StringResource("string:ui_table_revenue_today_1f765a", "ui_table_revenue_today_1f765a", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 111502, 101),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 63042, 69),
      ))
    }

/**
 * Hindi 111604 + 208 = 111812 and default 63112 + 128 = 63240.
 */
public val Res.string.ui_takeaway_and_dine_in_without_a_table_are_a_6691cc: StringResource by lazy {
      StringResource("string:ui_takeaway_and_dine_in_without_a_table_are_a_6691cc", "ui_takeaway_and_dine_in_without_a_table_are_a_6691cc", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 111604, 208),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 63112, 128),
      ))
    }

/**
 * Hindi 111813 + 85 = 111898 and default 63241 + 53 = 63294.
 */
public val Res.string.ui_talk_to_qube_ai_61a21b: StringResource by lazy {
      StringResource("string:ui_talk_to_qube_ai_61a21b", "ui_talk_to_qube_ai_61a21b", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 111813, 85),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 63241, 53),
      ))
    }

/**
 * Hindi 111899 + 260 = 112159 and default 63295 + 124 = 63419.
 */
public val Res.string.ui_tap_a_bar_for_its_amount_swipe_for_more_da_f99cbc: StringResource by lazy {
      StringResource("string:ui_tap_a_bar_for_its_amount_swipe_for_more_da_f99cbc", "ui_tap_a_bar_for_its_amount_swipe_for_more_da_f99cbc", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 111899, 260),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 63295, 124),
      ))
    }

/**
 * Hindi 112160 + 94 = 112254 and default 63420 + 46 = 63466.
 */
public val Res.string.ui_tap_to_speak_8e8fa9: StringResource by lazy {
      StringResource("string:ui_tap_to_speak_8e8fa9", "ui_tap_to_speak_8e8fa9", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 112160, 94),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 63420, 46),
      ))
    }

/**
 * Hindi ends at 112255 + 175 = 112430 and default at 63467 + 111 = 63578.
 */
public val Res.string.ui_taxes_adjustments_per_authorized_bill_83f62d: StringResource by lazy {
      StringResource("string:ui_taxes_adjustments_per_authorized_bill_83f62d", "ui_taxes_adjustments_per_authorized_bill_83f62d", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 112255, 175),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 63467, 111),
      ))
    }

/**
 * Hindi 112431 + 164 = 112595 and default 63579 + 108 = 63687.
 */
public val Res.string.ui_team_access_is_restricted_to_the_owner_26b4a2: StringResource by lazy {
      StringResource("string:ui_team_access_is_restricted_to_the_owner_26b4a2", "ui_team_access_is_restricted_to_the_owner_26b4a2", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 112431, 164),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 63579, 108),
      ))
    }

/**
 * Hindi 112596 + 328 = 112924 and default 63688 + 160 = 63848.
 */
public val Res.string.ui_test_receipt_is_optional_keep_the_saved_pr_2c9dbd: StringResource by lazy {
      StringResource("string:ui_test_receipt_is_optional_keep_the_saved_pr_2c9dbd", "ui_test_receipt_is_optional_keep_the_saved_pr_2c9dbd", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 112596, 328),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 63688, 160),
      ))
    }

/**
 * Hindi 112925 + 296 = 113221 and default 63849 + 156 = 64005.
 */
public val Res.string.ui_the_customer_will_see_this_reason_check_it_a31b28: StringResource by lazy {
      StringResource("string:ui_the_customer_will_see_this_reason_check_it_a31b28", "ui_the_customer_will_see_this_reason_check_it_a31b28", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 112925, 296),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 63849, 156),
      ))
    }

/**
 * Hindi 113222 + 343 = 113565 and default 64006 + 175 = 64181.
 */
public val Res.string.ui_the_printer_may_have_printed_part_of_this_d31f6c: StringResource by lazy {
      StringResource("string:ui_the_printer_may_have_printed_part_of_this_d31f6c", "ui_the_printer_may_have_printed_part_of_this_d31f6c", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 113222, 343),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 64006, 175),
      ))
    }

/**
 * Hindi 113566 + 216 = 113782 and default 64182 + 144 = 64326.
 */
public val Res.string.ui_the_reason_will_be_recorded_in_the_existin_8b1f83: StringResource by lazy {
      StringResource("string:ui_the_reason_will_be_recorded_in_the_existin_8b1f83", "ui_the_reason_will_be_recorded_in_the_existin_8b1f83", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 113566, 216),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 64182, 144),
      ))
    }

/**
 * Comes after the "the_" keys because "_" sorts below "i". Hindi 113783 + 376 = 114159 and default
 * 64327 + 200 = 64527.
 */
public val Res.string.ui_their_permissions_and_native_device_sessio_59ca52: StringResource by lazy {
      StringResource("string:ui_their_permissions_and_native_device_sessio_59ca52", "ui_their_permissions_and_native_device_sessio_59ca52", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 113783, 376),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 64327, 200),
      ))
    }

/**
 * Hindi 114160 + 70 = 114230 and default 64528 + 42 = 64570.
 */
public val Res.string.ui_thinking_a02f1c: StringResource by lazy {
      StringResource("string:ui_thinking_a02f1c", "ui_thinking_a02f1c", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 114160, 70),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 64528, 42),
      ))
    }

/**
 * Hindi 114231 + 412 = 114643 and default 64571 + 228 = 64799.
 */
public val Res.string.ui_this_clears_remembered_context_for_this_ow_f70375: StringResource by lazy {
      StringResource("string:ui_this_clears_remembered_context_for_this_ow_f70375", "ui_this_clears_remembered_context_for_this_ow_f70375", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 114231, 412),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 64571, 228),
      ))
    }

/**
 * Hindi 114644 + 336 = 114980 and default 64800 + 188 = 64988.
 */
public val Res.string.ui_this_device_will_need_to_sign_in_again_emp_a72c85: StringResource by lazy {
      StringResource("string:ui_this_device_will_need_to_sign_in_again_emp_a72c85", "ui_this_device_will_need_to_sign_in_again_emp_a72c85", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 114644, 336),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 64800, 188),
      ))
    }

/**
 * Hindi ends at 114981 + 372 = 115353 and default at 64989 + 184 = 65173.
 */
public val Res.string.ui_this_server_returned_up_to_150_recent_orde_1a2aef: StringResource by lazy {
      StringResource("string:ui_this_server_returned_up_to_150_recent_orde_1a2aef", "ui_this_server_returned_up_to_150_recent_orde_1a2aef", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 114981, 372),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 64989, 184),
      ))
    }

/**
 * Hindi 115354 + 100 = 115454 and default 65174 + 60 = 65234.
 */
public val Res.string.ui_timed_availability_1f8ed2: StringResource by lazy {
      StringResource("string:ui_timed_availability_1f8ed2", "ui_timed_availability_1f8ed2", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 115354, 100),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 65174, 60),
      ))
    }

/**
 * Hindi 115455 + 72 = 115527 and default 65235 + 52 = 65287.
 */
public val Res.string.ui_today_s_orders_73675f: StringResource by lazy {
      StringResource("string:ui_today_s_orders_73675f", "ui_today_s_orders_73675f", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 115455, 72),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 65235, 52),
      ))
    }

/**
 * Hindi 115528 + 77 = 115605 and default 65288 + 53 = 65341.
 */
public val Res.string.ui_today_s_revenue_4d9aa1: StringResource by lazy {
      StringResource("string:ui_today_s_revenue_4d9aa1", "ui_today_s_revenue_4d9aa1", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 115528, 77),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 65288, 53),
      ))
    }

/**
 * Hindi 115606 + 142 = 115748 and default 65342 + 66 = 65408.
 */
public val Res.string.ui_top_performing_items_87d9ac: StringResource by lazy {
      StringResource("string:ui_top_performing_items_87d9ac", "ui_top_performing_items_87d9ac", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 115606, 142),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 65342, 66),
      ))
    }

/**
 * Hindi 115749 + 72 = 115821 and default 65409 + 52 = 65461.
 */
public val Res.string.ui_transfer_table_cebf2b: StringResource by lazy {
      StringResource("string:ui_transfer_table_cebf2b", "ui_transfer_table_cebf2b", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 115749, 72),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 65409, 52),
      ))
    }

/**
 * Hindi 115822 + 93 = 115915 and default 65462 + 53 = 65515.
 */
public val Res.string.ui_troubleshooting_c3af07: StringResource by lazy {
      StringResource("string:ui_troubleshooting_c3af07", "ui_troubleshooting_c3af07", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 115822, 93),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 65462, 53),
      ))
    }

/**
 * Hindi 115916 + 220 = 116136 and default 65516 + 128 = 65644.
 */
public val Res.string.ui_try_another_date_range_or_clear_the_status_77424b: StringResource by lazy {
      StringResource("string:ui_try_another_date_range_or_clear_the_status_77424b", "ui_try_another_date_range_or_clear_the_status_77424b", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 115916, 220),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 65516, 128),
      ))
    }

/**
 * Hindi 116137 + 183 = 116320 and default 65645 + 107 = 65752.
 */
public val Res.string.ui_try_another_name_or_refresh_your_team_8b7dac: StringResource by lazy {
      StringResource("string:ui_try_another_name_or_refresh_your_team_8b7dac", "ui_try_another_name_or_refresh_your_team_8b7dac", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 116137, 183),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 65645, 107),
      ))
    }

/**
 * Hindi ends at 116321 + 200 = 116521 and default at 65753 + 108 = 65861.
 */
public val Res.string.ui_try_another_search_or_refresh_the_menu_463f64: StringResource by lazy {
      StringResource("string:ui_try_another_search_or_refresh_the_menu_463f64", "ui_try_another_search_or_refresh_the_menu_463f64", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 116321, 200),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 65753, 108),
      ))
    }

/**
 * The default size of 30 is the smallest in this file, shared only with one "view" key. Hindi ends
 * at 116564 and default at 65892.
 */
public val Res.string.ui_type_baaddf: StringResource by lazy {
      StringResource("string:ui_type_baaddf", "ui_type_baaddf", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 116522, 42),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 65862, 30),
      ))
    }

/**
 * Hindi 116565 + 82 = 116647 and default 65893 + 46 = 65939.
 */
public val Res.string.ui_type_instead_ecbf0b: StringResource by lazy {
      StringResource("string:ui_type_instead_ecbf0b", "ui_type_instead_ecbf0b", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 116565, 82),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 65893, 46),
      ))
    }

/**
 * The key has no hex suffix, and the collector's string must match it exactly. Hindi 116648 + 474
 * = 117122 and default 65940 + 202 = 66142.
 */
public val Res.string.ui_unlimited_voice_description: StringResource by lazy {
      StringResource("string:ui_unlimited_voice_description", "ui_unlimited_voice_description", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 116648, 474),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 65940, 202),
      ))
    }

/**
 * Hindi 117123 + 191 = 117314 and default 66143 + 79 = 66222.
 */
public val Res.string.ui_unlock_to_review_securely_f55bc9: StringResource by lazy {
      StringResource("string:ui_unlock_to_review_securely_f55bc9", "ui_unlock_to_review_securely_f55bc9", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 117123, 191),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 66143, 79),
      ))
    }

/**
 * Hindi 117315 + 80 = 117395 and default 66223 + 60 = 66283.
 */
public val Res.string.ui_unpaid_collections_302357: StringResource by lazy {
      StringResource("string:ui_unpaid_collections_302357", "ui_unpaid_collections_302357", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 117315, 80),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 66223, 60),
      ))
    }

/**
 * Hindi 117396 + 122 = 117518 and default 66284 + 62 = 66346.
 */
public val Res.string.ui_updating_figures_e2cfb5: StringResource by lazy {
      StringResource("string:ui_updating_figures_e2cfb5", "ui_updating_figures_e2cfb5", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 117396, 122),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 66284, 62),
      ))
    }

/**
 * Hindi 117519 + 123 = 117642 and default 66347 + 59 = 66406.
 */
public val Res.string.ui_use_another_email_687da8: StringResource by lazy {
      StringResource("string:ui_use_another_email_687da8", "ui_use_another_email_687da8", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 117519, 123),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 66347, 59),
      ))
    }

/**
 * Hindi 117643 + 343 = 117986 and default 66407 + 171 = 66578.
 */
public val Res.string.ui_use_your_phone_s_notification_settings_to_d690b8: StringResource by lazy {
      StringResource("string:ui_use_your_phone_s_notification_settings_to_d690b8", "ui_use_your_phone_s_notification_settings_to_d690b8", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 117643, 343),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 66407, 171),
      ))
    }

/**
 * Hindi 117987 + 195 = 118182 and default 66579 + 119 = 66698.
 */
public val Res.string.ui_use_your_restaurant_s_configured_language_6f9f76: StringResource by lazy {
      StringResource("string:ui_use_your_restaurant_s_configured_language_6f9f76", "ui_use_your_restaurant_s_configured_language_6f9f76", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 117987, 195),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 66579, 119),
      ))
    }

/**
 * Hindi ends at 118183 + 79 = 118262 and default at 66699 + 59 = 66758.
 */
public val Res.string.ui_verification_code_3ee750: StringResource by lazy {
      StringResource("string:ui_verification_code_3ee750", "ui_verification_code_3ee750", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 118183, 79),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 66699, 59),
      ))
    }

/**
 * Hindi 118263 + 138 = 118401 and default 66759 + 90 = 66849.
 */
public val Res.string.ui_view_bills_all_unpaid_tables_3db357: StringResource by lazy {
      StringResource("string:ui_view_bills_all_unpaid_tables_3db357", "ui_view_bills_all_unpaid_tables_3db357", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 118263, 138),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 66759, 90),
      ))
    }

/**
 * Hindi 118402 + 42 = 118444 and default 66850 + 30 = 66880. "dcc" sorts before "det" because "c"
 * precedes "e".
 */
public val Res.string.ui_view_dcc839: StringResource by lazy {
      StringResource("string:ui_view_dcc839", "ui_view_dcc839", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 118402, 42),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 66850, 30),
      ))
    }

/**
 * Hindi 118445 + 74 = 118519 and default 66881 + 46 = 66927.
 */
public val Res.string.ui_view_details_d1bf04: StringResource by lazy {
      StringResource("string:ui_view_details_d1bf04", "ui_view_details_d1bf04", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 118445, 74),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 66881, 46),
      ))
    }

/**
 * Hindi 118520 + 72 = 118592 and default 66928 + 44 = 66972.
 */
public val Res.string.ui_view_order_2cee5f: StringResource by lazy {
      StringResource("string:ui_view_order_2cee5f", "ui_view_order_2cee5f", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 118520, 72),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 66928, 44),
      ))
    }

/**
 * Hindi 118593 + 116 = 118709 and default 66973 + 60 = 67033.
 */
public val Res.string.ui_view_period_orders_c0d206: StringResource by lazy {
      StringResource("string:ui_view_period_orders_c0d206", "ui_view_period_orders_c0d206", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 118593, 116),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 66973, 60),
      ))
    }

/**
 * Hindi 118710 + 100 = 118810 and default 67034 + 44 = 67078.
 */
public val Res.string.ui_visibility_744861: StringResource by lazy {
      StringResource("string:ui_visibility_744861", "ui_visibility_744861", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 118710, 100),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 67034, 44),
      ))
    }

/**
 * At 39 bytes this is the smallest Hindi item here. Hindi ends at 118811 + 39 = 118850 and default
 * at 67079 + 31 = 67110.
 */
public val Res.string.ui_voice_87bf2b: StringResource by lazy {
      StringResource("string:ui_voice_87bf2b", "ui_voice_87bf2b", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 118811, 39),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 67079, 31),
      ))
    }

/**
 * Like the other "description" key, it has no hex suffix. Hindi 118851 + 286 = 119137 and default
 * 67111 + 154 = 67265.
 */
public val Res.string.ui_voice_allowance_description: StringResource by lazy {
      StringResource("string:ui_voice_allowance_description", "ui_voice_allowance_description", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 118851, 286),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 67111, 154),
      ))
    }

/**
 * Hindi 119138 + 86 = 119224 and default 67266 + 46 = 67312.
 */
public val Res.string.ui_voice_paused_c2d9fc: StringResource by lazy {
      StringResource("string:ui_voice_paused_c2d9fc", "ui_voice_paused_c2d9fc", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 119138, 86),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 67266, 46),
      ))
    }

/**
 * Last and highest in both files: Hindi 119225 + 288 = 119513 and default 67313 + 132 = 67445.
 */
public val Res.string.ui_we_ll_email_you_a_6_digit_code_no_password_751b93: StringResource by lazy {
      StringResource("string:ui_we_ll_email_you_a_6_digit_code_no_password_751b93", "ui_we_ll_email_you_a_6_digit_code_no_password_751b93", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 119225, 288),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 67313, 132),
      ))
    }

/**
 * Copies every resource declared here into the caller's map, keyed by the same string passed as
 * each StringResource's key. Reading each Res.string property forces its lazy block, so one call
 * builds all 100 objects, and later reads of those properties return the same cached instances.
 * MutableMap.put replaces any value already stored under a key, so an entry present before this
 * call is overwritten. Callers must opt in to InternalResourceApi to use it.
 */
@InternalResourceApi
internal fun _collectCommonMainString9Resources(map: MutableMap<String, StringResource>) {
  // One put per property, in the same ascending key order as the declarations. A resource added
  // above needs a matching put here, or lookups through this map will not find it.
  map.put("ui_remove_photo_f46512", Res.string.ui_remove_photo_f46512)
  map.put("ui_replay_app_tour_56be6f", Res.string.ui_replay_app_tour_56be6f)
  map.put("ui_response_actions_f22b7b", Res.string.ui_response_actions_f22b7b)
  map.put("ui_restaurant_access_c35150", Res.string.ui_restaurant_access_c35150)
  map.put("ui_restaurant_details_44b530", Res.string.ui_restaurant_details_44b530)
  // This key and the next share a prefix but differ in suffix, so they are two separate entries
  // rather than one overwriting the other.
  map.put("ui_restaurant_partner_4478eb", Res.string.ui_restaurant_partner_4478eb)
  map.put("ui_restaurant_partner_e6d969", Res.string.ui_restaurant_partner_e6d969)
  map.put("ui_restaurant_profile_bafbbf", Res.string.ui_restaurant_profile_bafbbf)
  map.put("ui_restaurant_setup_5307f3", Res.string.ui_restaurant_setup_5307f3)
  map.put("ui_restaurant_tools_become_available_after_yo_68e55b", Res.string.ui_restaurant_tools_become_available_after_yo_68e55b)
  map.put("ui_retry_942087", Res.string.ui_retry_942087)
  map.put("ui_retry_question_612471", Res.string.ui_retry_question_612471)
  map.put("ui_revenue_analytics_access_is_required_4e5552", Res.string.ui_revenue_analytics_access_is_required_4e5552)
  map.put("ui_revenue_and_analytics_require_an_explicit_c708ad", Res.string.ui_revenue_and_analytics_require_an_explicit_c708ad)
  map.put("ui_review_access_and_keep_your_account_secure_5783ea", Res.string.ui_review_access_and_keep_your_account_secure_5783ea)
  map.put("ui_review_notification_preferences_c7150a", Res.string.ui_review_notification_preferences_c7150a)
  map.put("ui_review_reminder_5ded68", Res.string.ui_review_reminder_5ded68)
  map.put("ui_review_your_restaurant_access_and_plan_b3171d", Res.string.ui_review_your_restaurant_access_and_plan_b3171d)
  map.put("ui_revoke_session_813030", Res.string.ui_revoke_session_813030)
  map.put("ui_revoke_this_device_session_6bce98", Res.string.ui_revoke_this_device_session_6bce98)
  map.put("ui_revoked_devices_need_to_verify_their_accou_04cbdc", Res.string.ui_revoked_devices_need_to_verify_their_accou_04cbdc)
  map.put("ui_rows_are_read_page_by_page_and_may_reflect_504b3c", Res.string.ui_rows_are_read_page_by_page_and_may_reflect_504b3c)
  map.put("ui_sales_trend_2aee0a", Res.string.ui_sales_trend_2aee0a)
  map.put("ui_save_access_0f586d", Res.string.ui_save_access_0f586d)
  map.put("ui_save_category_schedule_dd39ff", Res.string.ui_save_category_schedule_dd39ff)
  map.put("ui_save_details_bb76fa", Res.string.ui_save_details_bb76fa)
  map.put("ui_save_once_for_both_kots_and_bills_check_th_457eb5", Res.string.ui_save_once_for_both_kots_and_bills_check_th_457eb5)
  map.put("ui_save_one_bluetooth_printer_and_choose_58_m_bc6d79", Res.string.ui_save_one_bluetooth_printer_and_choose_58_m_bc6d79)
  map.put("ui_save_printer_4344f0", Res.string.ui_save_printer_4344f0)
  map.put("ui_scheduled_summary_28c798", Res.string.ui_scheduled_summary_28c798)
  map.put("ui_securely_connecting_7718e3", Res.string.ui_securely_connecting_7718e3)
  map.put("ui_select_tables_a58011", Res.string.ui_select_tables_a58011)
  map.put("ui_send_invitation_dba403", Res.string.ui_send_invitation_dba403)
  map.put("ui_server_status_and_notification_permission_35231e", Res.string.ui_server_status_and_notification_permission_35231e)
  map.put("ui_service_availability_7fabc2", Res.string.ui_service_availability_7fabc2)
  map.put("ui_service_check_6697cc", Res.string.ui_service_check_6697cc)
  map.put("ui_settings_and_reminders_111da8", Res.string.ui_settings_and_reminders_111da8)
  map.put("ui_show_insights_b63c58", Res.string.ui_show_insights_b63c58)
  map.put("ui_show_orders_ec5611", Res.string.ui_show_orders_ec5611)
  map.put("ui_showing_the_latest_150_orders_in_this_peri_523a56", Res.string.ui_showing_the_latest_150_orders_in_this_peri_523a56)
  map.put("ui_sign_in_bfd402", Res.string.ui_sign_in_bfd402)
  map.put("ui_sign_out_48f0d3", Res.string.ui_sign_out_48f0d3)
  // Distinct from the shorter sign-out key on the line above. Each key keeps its own entry because
  // the keys compare as whole strings.
  map.put("ui_sign_out_of_obrelio_partner_190e26", Res.string.ui_sign_out_of_obrelio_partner_190e26)
  map.put("ui_signed_in_devices_d223f8", Res.string.ui_signed_in_devices_d223f8)
  map.put("ui_skip_tour_5ac614", Res.string.ui_skip_tour_5ac614)
  map.put("ui_smarter_ordering_better_hospitality_baebba", Res.string.ui_smarter_ordering_better_hospitality_baebba)
  map.put("ui_sold_out_1a27ee", Res.string.ui_sold_out_1a27ee)
  map.put("ui_sound_and_vibration_849ea0", Res.string.ui_sound_and_vibration_849ea0)
  map.put("ui_sound_vibration_and_notifications_a08cf9", Res.string.ui_sound_vibration_and_notifications_a08cf9)
  map.put("ui_start_a_fresh_chat_a5448e", Res.string.ui_start_a_fresh_chat_a5448e)
  map.put("ui_stop_response_d5ca57", Res.string.ui_stop_response_d5ca57)
  map.put("ui_subscribe_continue_858ece", Res.string.ui_subscribe_continue_858ece)
  map.put("ui_subscription_4999c6", Res.string.ui_subscription_4999c6)
  map.put("ui_subscriptions_and_payments_are_managed_in_55de8c", Res.string.ui_subscriptions_and_payments_are_managed_in_55de8c)
  map.put("ui_table_bills_0570a6", Res.string.ui_table_bills_0570a6)
  map.put("ui_table_revenue_today_1f765a", Res.string.ui_table_revenue_today_1f765a)
  map.put("ui_takeaway_and_dine_in_without_a_table_are_a_6691cc", Res.string.ui_takeaway_and_dine_in_without_a_table_are_a_6691cc)
  map.put("ui_talk_to_qube_ai_61a21b", Res.string.ui_talk_to_qube_ai_61a21b)
  map.put("ui_tap_a_bar_for_its_amount_swipe_for_more_da_f99cbc", Res.string.ui_tap_a_bar_for_its_amount_swipe_for_more_da_f99cbc)
  map.put("ui_tap_to_speak_8e8fa9", Res.string.ui_tap_to_speak_8e8fa9)
  map.put("ui_taxes_adjustments_per_authorized_bill_83f62d", Res.string.ui_taxes_adjustments_per_authorized_bill_83f62d)
  map.put("ui_team_access_is_restricted_to_the_owner_26b4a2", Res.string.ui_team_access_is_restricted_to_the_owner_26b4a2)
  map.put("ui_test_receipt_is_optional_keep_the_saved_pr_2c9dbd", Res.string.ui_test_receipt_is_optional_keep_the_saved_pr_2c9dbd)
  map.put("ui_the_customer_will_see_this_reason_check_it_a31b28", Res.string.ui_the_customer_will_see_this_reason_check_it_a31b28)
  map.put("ui_the_printer_may_have_printed_part_of_this_d31f6c", Res.string.ui_the_printer_may_have_printed_part_of_this_d31f6c)
  map.put("ui_the_reason_will_be_recorded_in_the_existin_8b1f83", Res.string.ui_the_reason_will_be_recorded_in_the_existin_8b1f83)
  map.put("ui_their_permissions_and_native_device_sessio_59ca52", Res.string.ui_their_permissions_and_native_device_sessio_59ca52)
  map.put("ui_thinking_a02f1c", Res.string.ui_thinking_a02f1c)
  map.put("ui_this_clears_remembered_context_for_this_ow_f70375", Res.string.ui_this_clears_remembered_context_for_this_ow_f70375)
  map.put("ui_this_device_will_need_to_sign_in_again_emp_a72c85", Res.string.ui_this_device_will_need_to_sign_in_again_emp_a72c85)
  map.put("ui_this_server_returned_up_to_150_recent_orde_1a2aef", Res.string.ui_this_server_returned_up_to_150_recent_orde_1a2aef)
  map.put("ui_timed_availability_1f8ed2", Res.string.ui_timed_availability_1f8ed2)
  map.put("ui_today_s_orders_73675f", Res.string.ui_today_s_orders_73675f)
  map.put("ui_today_s_revenue_4d9aa1", Res.string.ui_today_s_revenue_4d9aa1)
  map.put("ui_top_performing_items_87d9ac", Res.string.ui_top_performing_items_87d9ac)
  map.put("ui_transfer_table_cebf2b", Res.string.ui_transfer_table_cebf2b)
  map.put("ui_troubleshooting_c3af07", Res.string.ui_troubleshooting_c3af07)
  map.put("ui_try_another_date_range_or_clear_the_status_77424b", Res.string.ui_try_another_date_range_or_clear_the_status_77424b)
  map.put("ui_try_another_name_or_refresh_your_team_8b7dac", Res.string.ui_try_another_name_or_refresh_your_team_8b7dac)
  map.put("ui_try_another_search_or_refresh_the_menu_463f64", Res.string.ui_try_another_search_or_refresh_the_menu_463f64)
  map.put("ui_type_baaddf", Res.string.ui_type_baaddf)
  map.put("ui_type_instead_ecbf0b", Res.string.ui_type_instead_ecbf0b)
  // The map key has no hex suffix, to match the resource's own key. Mistyping either string would
  // register the resource under a name no lookup uses.
  map.put("ui_unlimited_voice_description", Res.string.ui_unlimited_voice_description)
  map.put("ui_unlock_to_review_securely_f55bc9", Res.string.ui_unlock_to_review_securely_f55bc9)
  map.put("ui_unpaid_collections_302357", Res.string.ui_unpaid_collections_302357)
  map.put("ui_updating_figures_e2cfb5", Res.string.ui_updating_figures_e2cfb5)
  map.put("ui_use_another_email_687da8", Res.string.ui_use_another_email_687da8)
  map.put("ui_use_your_phone_s_notification_settings_to_d690b8", Res.string.ui_use_your_phone_s_notification_settings_to_d690b8)
  map.put("ui_use_your_restaurant_s_configured_language_6f9f76", Res.string.ui_use_your_restaurant_s_configured_language_6f9f76)
  map.put("ui_verification_code_3ee750", Res.string.ui_verification_code_3ee750)
  map.put("ui_view_bills_all_unpaid_tables_3db357", Res.string.ui_view_bills_all_unpaid_tables_3db357)
  map.put("ui_view_dcc839", Res.string.ui_view_dcc839)
  map.put("ui_view_details_d1bf04", Res.string.ui_view_details_d1bf04)
  map.put("ui_view_order_2cee5f", Res.string.ui_view_order_2cee5f)
  map.put("ui_view_period_orders_c0d206", Res.string.ui_view_period_orders_c0d206)
  map.put("ui_visibility_744861", Res.string.ui_visibility_744861)
  map.put("ui_voice_87bf2b", Res.string.ui_voice_87bf2b)
  map.put("ui_voice_allowance_description", Res.string.ui_voice_allowance_description)
  map.put("ui_voice_paused_c2d9fc", Res.string.ui_voice_paused_c2d9fc)
  // After this last put the map holds all 100 keys declared in this file, in addition to whatever
  // it held before the call.
  map.put("ui_we_ll_email_you_a_6_digit_code_no_password_751b93", Res.string.ui_we_ll_email_you_a_6_digit_code_no_password_751b93)
}
