/*
 * Declares one lazily built StringResource per text key, and a function that registers all of them
 * in a map the caller supplies, keyed by the bare key. Each declaration pairs an item qualified
 * with LanguageQualifier("hi") with an unqualified item. Each item names a packed strings file
 * under the MD prefix, plus an offset and size inside that file; the Compose resources library
 * reads the text later, when the resource is resolved. Nothing is built until a property is first
 * read, and calling _collectCommonMainString6Resources reads every property, which builds them all
 * at once. Ids, keys and map keys must stay in step, and offsets and sizes must match the packed
 * files.
 */
package com.obrelio.partner.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Shared path prefix for every ResourceItem below. As a private compile-time constant it is
 * visible only in this file. The trailing slash matters: "${MD}values/strings.commonMain.cvr"
 * gives composeResources/com.obrelio.partner.resources/values/strings.commonMain.cvr, and without
 * the slash the package segment would run straight into values. Changing this prefix moves every
 * item path in the file at once, 200 paths for the 100 declarations.
 */
private const val MD = "composeResources/com.obrelio.partner.resources/"

/**
 * A top-level delegated extension property keeps a single delegate for the whole file, not one per
 * receiver. Once the lazy block has run, every read of Res.string.serve_within returns the same
 * StringResource. In its default mode, lazy runs the block once and caches the result, so later
 * reads skip construction. The declared StringResource type fixes what callers see whatever the
 * block builds.
 */
val Res.string.serve_within: StringResource by lazy {
      // The first argument is the id, which is the key with a string: prefix; the second is the
      // bare key, which the collector at the bottom also uses. Here they are "string:serve_within"
      // and "serve_within". The two items differ in their qualifier sets. At resolution the
      // library picks the item whose qualifiers match the environment, and the unqualified item
      // serves when no language matches. With language hi it reads 76 bytes at 61465 of the
      // values-hi file; otherwise it reads 36 bytes at 34905 of the values file.
      StringResource("string:serve_within", "serve_within", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 61465, 76),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34905, 36),
      ))
    }

/**
 * Renaming this key means editing three places together: the text after string: in the id, the key
 * argument, and the map.put call near the bottom. The property name is only the Kotlin handle.
 * Lookups through the collected map go by the string passed to map.put, so a rename that skips
 * that call leaves the map holding this resource under the old key.
 */
val Res.string.ui_24_hour_time_an_end_before_the_start_conti_f0bbdf: StringResource by lazy {
      // Worked layout in the default file: serve_within covers 34905 through 34940 (34905 + 36 -
      // 1). This entry starts at 34942, one byte later, and covers 34942 through 35081.
      // ui_about_these_numbers_80de19 then starts at 35083. The Hindi file follows the same
      // spacing: 61465 + 76 = 61541, and this entry begins at 61542.
      StringResource("string:ui_24_hour_time_an_end_before_the_start_conti_f0bbdf", "ui_24_hour_time_an_end_before_the_start_conti_f0bbdf", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 61542, 328),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34942, 140),
      ))
    }

/**
 * Offsets are fixed numbers, so changing earlier text in a packed file changes where this entry
 * lies. Suppose serve_within's default text grew by 4 bytes. In this layout every later default
 * offset, including 35083 here, would have to move by 4. The Hindi offsets count within their own
 * file and are untouched by edits to the default file, and the reverse also holds.
 */
val Res.string.ui_about_these_numbers_80de19: StringResource by lazy {
      StringResource("string:ui_about_these_numbers_80de19", "ui_about_these_numbers_80de19", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 61871, 109),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 35083, 65),
      ))
    }

/**
 * This is one of the longer entries, 508 bytes in the Hindi file against 224 in the default file.
 * Nothing in the declaration depends on the text length. Size only tells the library how many
 * bytes to read from the offset: here 61981 through 62488 in values-hi and 35149 through 35372 in
 * values.
 */
val Res.string.ui_accept_a_new_order_start_preparing_then_ma_c91233: StringResource by lazy {
      StringResource("string:ui_accept_a_new_order_start_preparing_then_ma_c91233", "ui_accept_a_new_order_start_preparing_then_ma_c91233", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 61981, 508),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 35149, 224),
      ))
    }

/**
 * Nothing in this file opens or checks the .cvr files. If an offset or size stops matching its
 * packed file, the mismatch shows only when this resource is resolved at runtime. It does not show
 * when the property is built or when the collector runs.
 */
val Res.string.ui_access_activates_after_the_employee_verifi_e8b38f: StringResource by lazy {
      StringResource("string:ui_access_activates_after_the_employee_verifi_e8b38f", "ui_access_activates_after_the_employee_verifi_e8b38f", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 62490, 280),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 35374, 144),
      ))
    }

/**
 * The two items point into different files, so their offsets cannot be compared. 62771 counts from
 * the start of values-hi/strings.commonMain.cvr, and 35519 counts from the start of
 * values/strings.commonMain.cvr. Both ranges belong to ui_access_note_0cf20f without either file
 * knowing about the other.
 */
val Res.string.ui_access_note_0cf20f: StringResource by lazy {
      StringResource("string:ui_access_note_0cf20f", "ui_access_note_0cf20f", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 62771, 93),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 35519, 45),
      ))
    }

/**
 * Building this object is cheap. The lazy block only creates a StringResource holding two strings
 * and a set of two ResourceItem values. The text is read later, for example through the library's
 * stringResource during composition or its suspending getString. Both resolve an item and load its
 * bytes.
 */
val Res.string.ui_access_opens_after_the_server_confirms_you_b71eef: StringResource by lazy {
      StringResource("string:ui_access_opens_after_the_server_confirms_you_b71eef", "ui_access_opens_after_the_server_confirms_you_b71eef", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 62865, 252),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 35565, 136),
      ))
    }

/**
 * Only two variants are listed. A device set to any language other than hi, such as en or fr,
 * falls back to the unqualified item, 79 bytes at 35702. Adding a language means adding a third
 * ResourceItem with its own LanguageQualifier, path and range, while keeping the unqualified item
 * as the fallback.
 */
val Res.string.ui_account_and_data_requests_6ed834: StringResource by lazy {
      StringResource("string:ui_account_and_data_requests_6ed834", "ui_account_and_data_requests_6ed834", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 63118, 131),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 35702, 79),
      ))
    }

val Res.string.ui_account_privacy_85850f: StringResource by lazy {
      StringResource("string:ui_account_privacy_85850f", "ui_account_privacy_85850f", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 63250, 101),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 35782, 57),
      ))
    }

val Res.string.ui_account_service_preferences_and_security_0db9fe: StringResource by lazy {
      StringResource("string:ui_account_service_preferences_and_security_0db9fe", "ui_account_service_preferences_and_security_0db9fe", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 63352, 178),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 35840, 114),
      ))
    }

val Res.string.ui_active_runs_and_rider_assignments_467434: StringResource by lazy {
      StringResource("string:ui_active_runs_and_rider_assignments_467434", "ui_active_runs_and_rider_assignments_467434", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 63531, 195),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 35955, 99),
      ))
    }

val Res.string.ui_activity_by_table_1b7a26: StringResource by lazy {
      StringResource("string:ui_activity_by_table_1b7a26", "ui_activity_by_table_1b7a26", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 63727, 115),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 36055, 59),
      ))
    }

/**
 * Short labels still carry the full id, key, two paths and two ranges. The 29-byte default entry
 * at 36115 ends at 36143, and ui_add_employee_89a084 begins at 36145. On the Hindi side, 63843 +
 * 49 = 63892, and the next entry starts at 63893.
 */
val Res.string.ui_add_c00725: StringResource by lazy {
      StringResource("string:ui_add_c00725", "ui_add_c00725", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 63843, 49),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 36115, 29),
      ))
    }

val Res.string.ui_add_employee_89a084: StringResource by lazy {
      StringResource("string:ui_add_employee_89a084", "ui_add_employee_89a084", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 63893, 90),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 36145, 46),
      ))
    }

val Res.string.ui_add_items_13583d: StringResource by lazy {
      StringResource("string:ui_add_items_13583d", "ui_add_items_13583d", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 63984, 71),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 36192, 39),
      ))
    }

/**
 * ui_add_items_13583d and this key begin with the same words but are unrelated entries. They are
 * separate map keys with separate default ranges, 39 bytes at 36192 and 78 bytes at 36232. Lookups
 * must use the full key, because nothing here matches keys by prefix.
 */
val Res.string.ui_add_items_additional_kot_9aaa44: StringResource by lazy {
      StringResource("string:ui_add_items_additional_kot_9aaa44", "ui_add_items_additional_kot_9aaa44", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 64056, 126),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 36232, 78),
      ))
    }

val Res.string.ui_after_7b68fe: StringResource by lazy {
      StringResource("string:ui_after_7b68fe", "ui_after_7b68fe", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 64183, 51),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 36311, 31),
      ))
    }

val Res.string.ui_ai_voice_alerts_f12647: StringResource by lazy {
      StringResource("string:ui_ai_voice_alerts_f12647", "ui_ai_voice_alerts_f12647", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 64235, 77),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 36343, 53),
      ))
    }

val Res.string.ui_all_loaded_active_bills_are_paid_or_there_90cc16: StringResource by lazy {
      StringResource("string:ui_all_loaded_active_bills_are_paid_or_there_90cc16", "ui_all_loaded_active_bills_are_paid_or_there_90cc16", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 64313, 299),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 36397, 147),
      ))
    }

val Res.string.ui_all_requests_handled_624eff: StringResource by lazy {
      StringResource("string:ui_all_requests_handled_624eff", "ui_all_requests_handled_624eff", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 64613, 106),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 36545, 66),
      ))
    }

/**
 * A ResourceItem's qualifier set may combine several qualifiers. Each Hindi item in this file uses
 * only the language qualifier, and each default item uses an empty set. With only these two
 * shapes, language is the sole thing that decides between the two ranges of a key.
 */
val Res.string.ui_all_tables_2c3d84: StringResource by lazy {
      StringResource("string:ui_all_tables_2c3d84", "ui_all_tables_2c3d84", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 64720, 60),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 36612, 44),
      ))
    }

val Res.string.ui_allow_bluetooth_access_1fce86: StringResource by lazy {
      StringResource("string:ui_allow_bluetooth_access_1fce86", "ui_allow_bluetooth_access_1fce86", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 64781, 100),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 36657, 72),
      ))
    }

val Res.string.ui_allow_notifications_001559: StringResource by lazy {
      StringResource("string:ui_allow_notifications_001559", "ui_allow_notifications_001559", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 64882, 125),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 36730, 65),
      ))
    }

val Res.string.ui_allow_notifications_for_new_order_alerts_8e6df2: StringResource by lazy {
      StringResource("string:ui_allow_notifications_for_new_order_alerts_8e6df2", "ui_allow_notifications_for_new_order_alerts_8e6df2", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 65008, 234),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 36796, 114),
      ))
    }

val Res.string.ui_amount_received_dc53fc: StringResource by lazy {
      StringResource("string:ui_amount_received_dc53fc", "ui_amount_received_dc53fc", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 65243, 77),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 36911, 53),
      ))
    }

/**
 * Declaration order follows range order in both packed files. In values, ui_amount_received_dc53fc
 * sits at 36911 and this key at 36965 (36911 + 53 + 1). In values-hi they sit at 65243 and 65321
 * (65243 + 77 + 1). Inserting a key between them would need its own range and, in this layout,
 * would shift the later offsets in both files.
 */
val Res.string.ui_amount_received_in_rupees_16a247: StringResource by lazy {
      StringResource("string:ui_amount_received_in_rupees_16a247", "ui_amount_received_in_rupees_16a247", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 65321, 123),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 36965, 79),
      ))
    }

val Res.string.ui_app_permissions_7e07c5: StringResource by lazy {
      StringResource("string:ui_app_permissions_7e07c5", "ui_app_permissions_7e07c5", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 65445, 89),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 37045, 53),
      ))
    }

val Res.string.ui_appearance_3907fa: StringResource by lazy {
      StringResource("string:ui_appearance_3907fa", "ui_appearance_3907fa", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 65535, 52),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 37099, 44),
      ))
    }

val Res.string.ui_apply_31e392: StringResource by lazy {
      StringResource("string:ui_apply_31e392", "ui_apply_31e392", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 65588, 59),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 37144, 31),
      ))
    }

val Res.string.ui_as_calculated_by_your_dashboard_04b94e: StringResource by lazy {
      StringResource("string:ui_as_calculated_by_your_dashboard_04b94e", "ui_as_calculated_by_your_dashboard_04b94e", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 65648, 161),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 37176, 93),
      ))
    }

val Res.string.ui_ask_a_rider_to_go_online_then_refresh_63b9f5: StringResource by lazy {
      StringResource("string:ui_ask_a_rider_to_go_online_then_refresh_63b9f5", "ui_ask_a_rider_to_go_online_then_refresh_63b9f5", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 65810, 215),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 37270, 107),
      ))
    }

val Res.string.ui_ask_about_your_restaurant_7eeae4: StringResource by lazy {
      StringResource("string:ui_ask_about_your_restaurant_7eeae4", "ui_ask_about_your_restaurant_7eeae4", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 66026, 167),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 37378, 79),
      ))
    }

/**
 * The Hindi variant is 491 bytes, so it covers 66194 through 66684, and the next Hindi entry
 * starts at 66686. The default variant covers 37458 through 37684 (37458 + 227 - 1), with the next
 * default entry at 37686.
 */
val Res.string.ui_ask_about_your_selected_restaurant_s_data_67067c: StringResource by lazy {
      StringResource("string:ui_ask_about_your_selected_restaurant_s_data_67067c", "ui_ask_about_your_selected_restaurant_s_data_67067c", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 66194, 491),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 37458, 227),
      ))
    }

val Res.string.ui_assigned_delivery_work_will_appear_here_8c50f0: StringResource by lazy {
      StringResource("string:ui_assigned_delivery_work_will_appear_here_8c50f0", "ui_assigned_delivery_work_will_appear_here_8c50f0", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 66686, 165),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 37686, 113),
      ))
    }

val Res.string.ui_availability_changes_apply_after_they_are_cc391d: StringResource by lazy {
      StringResource("string:ui_availability_changes_apply_after_they_are_cc391d", "ui_availability_changes_apply_after_they_are_cc391d", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 66852, 295),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 37800, 151),
      ))
    }

val Res.string.ui_awaiting_verification_b05093: StringResource by lazy {
      StringResource("string:ui_awaiting_verification_b05093", "ui_awaiting_verification_b05093", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 67148, 95),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 37952, 67),
      ))
    }

/**
 * One size cannot be derived from another. This key has 38 Hindi bytes against 30 default bytes,
 * while ui_accept_a_new_order_start_preparing_then_ma_c91233 has 508 against 224. Each size has to
 * come from its own packed file.
 */
val Res.string.ui_back_76900f: StringResource by lazy {
      StringResource("string:ui_back_76900f", "ui_back_76900f", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 67244, 38),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 38020, 30),
      ))
    }

val Res.string.ui_before_9bb725: StringResource by lazy {
      StringResource("string:ui_before_9bb725", "ui_before_9bb725", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 67283, 40),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 38051, 32),
      ))
    }

val Res.string.ui_before_tax_e86a0f: StringResource by lazy {
      StringResource("string:ui_before_tax_e86a0f", "ui_before_tax_e86a0f", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 67324, 76),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 38084, 44),
      ))
    }

val Res.string.ui_best_selling_dishes_selected_period_9d5f8e: StringResource by lazy {
      StringResource("string:ui_best_selling_dishes_selected_period_9d5f8e", "ui_best_selling_dishes_selected_period_9d5f8e", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 67401, 185),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 38129, 105),
      ))
    }

val Res.string.ui_bill_summary_dadcc6: StringResource by lazy {
      StringResource("string:ui_bill_summary_dadcc6", "ui_bill_summary_dadcc6", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 67587, 78),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 38235, 46),
      ))
    }

/**
 * Every declaration lists the Hindi item first and the default item second. The text chosen
 * depends on how the qualifiers match, not on which line comes first in setOf.
 */
val Res.string.ui_both_fields_are_optional_leave_them_blank_7c82d8: StringResource by lazy {
      StringResource("string:ui_both_fields_are_optional_leave_them_blank_7c82d8", "ui_both_fields_are_optional_leave_them_blank_7c82d8", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 67666, 287),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 38282, 143),
      ))
    }

/**
 * This key and ui_can_t_reach_obrelio_d74084 share a readable stem but have different suffixes.
 * They are distinct keys with distinct byte ranges: 38426 with size 66, and 38493 with size 70.
 * They must stay separate entries.
 */
val Res.string.ui_can_t_reach_obrelio_65cf4d: StringResource by lazy {
      // The Hindi side of this pair also has equal sizes, 134 bytes each, at 67954 and 68089:
      // 67954 + 134 = 68088, and the second key starts one byte later. Equal sizes say nothing
      // about equal text, so neither entry can be used in place of the other.
      StringResource("string:ui_can_t_reach_obrelio_65cf4d", "ui_can_t_reach_obrelio_65cf4d", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 67954, 134),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 38426, 66),
      ))
    }

/**
 * Its collector key differs from the one above only in the suffix, so both survive as separate map
 * entries. If both keys were cut to the same string, the two put calls would collide, and the
 * later one, this resource, would replace the earlier in the map.
 */
val Res.string.ui_can_t_reach_obrelio_d74084: StringResource by lazy {
      StringResource("string:ui_can_t_reach_obrelio_d74084", "ui_can_t_reach_obrelio_d74084", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 68089, 134),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 38493, 70),
      ))
    }

val Res.string.ui_cancel_19766e: StringResource by lazy {
      StringResource("string:ui_cancel_19766e", "ui_cancel_19766e", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 68224, 60),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 38564, 32),
      ))
    }

val Res.string.ui_cancel_invite_d1a537: StringResource by lazy {
      StringResource("string:ui_cancel_invite_d1a537", "ui_cancel_invite_d1a537", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 68285, 99),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 38597, 51),
      ))
    }

val Res.string.ui_cancel_reminder_948e11: StringResource by lazy {
      StringResource("string:ui_cancel_reminder_948e11", "ui_cancel_reminder_948e11", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 68385, 101),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 38649, 53),
      ))
    }

val Res.string.ui_category_schedules_a8bcdd: StringResource by lazy {
      StringResource("string:ui_category_schedules_a8bcdd", "ui_category_schedules_a8bcdd", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 68487, 108),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 38703, 60),
      ))
    }

val Res.string.ui_check_again_fb7099: StringResource by lazy {
      StringResource("string:ui_check_again_fb7099", "ui_check_again_fb7099", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 68596, 69),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 38764, 45),
      ))
    }

val Res.string.ui_check_operational_health_83e11e: StringResource by lazy {
      StringResource("string:ui_check_operational_health_83e11e", "ui_check_operational_health_83e11e", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 68666, 130),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 38810, 74),
      ))
    }

val Res.string.ui_check_printer_output_6b2fac: StringResource by lazy {
      StringResource("string:ui_check_printer_output_6b2fac", "ui_check_printer_output_6b2fac", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 68797, 146),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 38885, 66),
      ))
    }

val Res.string.ui_check_the_printer_output_first_this_create_4cb77a: StringResource by lazy {
      StringResource("string:ui_check_the_printer_output_first_this_create_4cb77a", "ui_check_the_printer_output_first_this_create_4cb77a", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 68944, 296),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 38952, 168),
      ))
    }

val Res.string.ui_check_the_tools_your_shift_depends_on_04f524: StringResource by lazy {
      StringResource("string:ui_check_the_tools_your_shift_depends_on_04f524", "ui_check_the_tools_your_shift_depends_on_04f524", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 69241, 167),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 39121, 107),
      ))
    }

val Res.string.ui_check_this_phone_too_b5e55d: StringResource by lazy {
      StringResource("string:ui_check_this_phone_too_b5e55d", "ui_check_this_phone_too_b5e55d", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 69409, 106),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 39229, 66),
      ))
    }

val Res.string.ui_check_your_connection_and_try_again_481859: StringResource by lazy {
      StringResource("string:ui_check_your_connection_and_try_again_481859", "ui_check_your_connection_and_try_again_481859", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 69516, 181),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 39296, 101),
      ))
    }

val Res.string.ui_check_your_connection_notification_access_ae7056: StringResource by lazy {
      StringResource("string:ui_check_your_connection_notification_access_ae7056", "ui_check_your_connection_notification_access_ae7056", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 69698, 403),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 39398, 203),
      ))
    }

val Res.string.ui_choose_a_period_of_up_to_366_days_248246: StringResource by lazy {
      StringResource("string:ui_choose_a_period_of_up_to_366_days_248246", "ui_choose_a_period_of_up_to_366_days_248246", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 70102, 139),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 39602, 99),
      ))
    }

val Res.string.ui_choose_a_table_or_order_type_e88d4f: StringResource by lazy {
      StringResource("string:ui_choose_a_table_or_order_type_e88d4f", "ui_choose_a_table_or_order_type_e88d4f", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 70242, 150),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 39702, 86),
      ))
    }

val Res.string.ui_choose_an_order_74c660: StringResource by lazy {
      StringResource("string:ui_choose_an_order_74c660", "ui_choose_an_order_74c660", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 70393, 77),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 39789, 53),
      ))
    }

val Res.string.ui_choose_date_343b5a: StringResource by lazy {
      StringResource("string:ui_choose_date_343b5a", "ui_choose_date_343b5a", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 70471, 73),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 39843, 45),
      ))
    }

val Res.string.ui_choose_one_or_more_tables_or_keep_the_gene_080d33: StringResource by lazy {
      StringResource("string:ui_choose_one_or_more_tables_or_keep_the_gene_080d33", "ui_choose_one_or_more_tables_or_keep_the_gene_080d33", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 70545, 220),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 39889, 136),
      ))
    }

val Res.string.ui_choose_payment_method_3c23f7: StringResource by lazy {
      StringResource("string:ui_choose_payment_method_3c23f7", "ui_choose_payment_method_3c23f7", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 70766, 115),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 40026, 67),
      ))
    }

val Res.string.ui_choose_time_8ff170: StringResource by lazy {
      StringResource("string:ui_choose_time_8ff170", "ui_choose_time_8ff170", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 70882, 65),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 40094, 45),
      ))
    }

val Res.string.ui_choose_what_obrelio_can_use_on_this_phone_992bab: StringResource by lazy {
      StringResource("string:ui_choose_what_obrelio_can_use_on_this_phone_992bab", "ui_choose_what_obrelio_can_use_on_this_phone_992bab", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 70948, 320),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 40140, 180),
      ))
    }

val Res.string.ui_choose_when_this_category_appears_in_the_m_d344d7: StringResource by lazy {
      StringResource("string:ui_choose_when_this_category_appears_in_the_m_d344d7", "ui_choose_when_this_category_appears_in_the_m_d344d7", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 71269, 196),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 40321, 124),
      ))
    }

val Res.string.ui_choose_your_plan_602906: StringResource by lazy {
      StringResource("string:ui_choose_your_plan_602906", "ui_choose_your_plan_602906", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 71466, 94),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 40446, 58),
      ))
    }

val Res.string.ui_clear_83b12c: StringResource by lazy {
      StringResource("string:ui_clear_83b12c", "ui_clear_83b12c", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 71561, 43),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 40505, 31),
      ))
    }

val Res.string.ui_clear_filters_7179ea: StringResource by lazy {
      StringResource("string:ui_clear_filters_7179ea", "ui_clear_filters_7179ea", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 71605, 79),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 40537, 51),
      ))
    }

val Res.string.ui_clear_saved_memory_24d048: StringResource by lazy {
      StringResource("string:ui_clear_saved_memory_24d048", "ui_clear_saved_memory_24d048", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 71685, 124),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 40589, 64),
      ))
    }

/**
 * This key and ui_clear_saved_memory_24d048 share a readable stem, but their sizes differ: 60
 * against 64 in the default file and 120 against 124 in the Hindi file. The ranges are adjacent:
 * 40589 + 64 = 40653, and this entry starts at 40654. Code that shows one must name the exact key
 * it needs.
 */
val Res.string.ui_clear_saved_memory_3848d1: StringResource by lazy {
      StringResource("string:ui_clear_saved_memory_3848d1", "ui_clear_saved_memory_3848d1", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 71810, 120),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 40654, 60),
      ))
    }

val Res.string.ui_close_7d9eb7: StringResource by lazy {
      StringResource("string:ui_close_7d9eb7", "ui_close_7d9eb7", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 71931, 55),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 40715, 31),
      ))
    }

val Res.string.ui_collect_08a0c3: StringResource by lazy {
      StringResource("string:ui_collect_08a0c3", "ui_collect_08a0c3", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 71987, 65),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 40747, 37),
      ))
    }

val Res.string.ui_collect_payment_992352: StringResource by lazy {
      StringResource("string:ui_collect_payment_992352", "ui_collect_payment_992352", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 72053, 105),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 40785, 53),
      ))
    }

val Res.string.ui_confirm_availability_6416bf: StringResource by lazy {
      StringResource("string:ui_confirm_availability_6416bf", "ui_confirm_availability_6416bf", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 72159, 122),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 40839, 66),
      ))
    }

val Res.string.ui_confirm_change_704ac1: StringResource by lazy {
      StringResource("string:ui_confirm_change_704ac1", "ui_confirm_change_704ac1", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 72282, 104),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 40906, 52),
      ))
    }

/**
 * Key order puts ui_confirm_change_704ac1 before this key and
 * ui_confirm_only_after_checking_the_cash_or_su_81b815 after it, and the default ranges keep that
 * order. ui_confirm_change_704ac1 ends at 40957 (40906 + 52 - 1), and this entry starts at 40959.
 * The Hindi file matches: 72282 + 104 = 72386, and this entry begins at 72387.
 */
val Res.string.ui_confirm_eebdd2: StringResource by lazy {
      StringResource("string:ui_confirm_eebdd2", "ui_confirm_eebdd2", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 72387, 69),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 40959, 37),
      ))
    }

val Res.string.ui_confirm_only_after_checking_the_cash_or_su_81b815: StringResource by lazy {
      StringResource("string:ui_confirm_only_after_checking_the_cash_or_su_81b815", "ui_confirm_only_after_checking_the_cash_or_su_81b815", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 72457, 396),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 40997, 212),
      ))
    }

val Res.string.ui_confirm_table_transfer_5fdf6d: StringResource by lazy {
      StringResource("string:ui_confirm_table_transfer_5fdf6d", "ui_confirm_table_transfer_5fdf6d", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 72854, 132),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 41210, 72),
      ))
    }

val Res.string.ui_confirmation_d74307: StringResource by lazy {
      StringResource("string:ui_confirmation_d74307", "ui_confirmation_d74307", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 72987, 54),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 41283, 46),
      ))
    }

val Res.string.ui_continue_with_email_8c99a0: StringResource by lazy {
      StringResource("string:ui_continue_with_email_8c99a0", "ui_continue_with_email_8c99a0", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 73042, 97),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 41330, 65),
      ))
    }

val Res.string.ui_conversation_memory_230741: StringResource by lazy {
      StringResource("string:ui_conversation_memory_230741", "ui_conversation_memory_230741", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 73140, 97),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 41396, 65),
      ))
    }

val Res.string.ui_conversations_1d432f: StringResource by lazy {
      StringResource("string:ui_conversations_1d432f", "ui_conversations_1d432f", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 73238, 55),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 41462, 51),
      ))
    }

/**
 * The Hindi text is 260 bytes, covering 73294 through 73553, with ui_copy_order_number_4285da
 * starting at 73555. The default text is 136 bytes, covering 41514 through 41649, with the next
 * entry at 41651.
 */
val Res.string.ui_conversion_unavailable_until_visits_are_li_7e26e8: StringResource by lazy {
      StringResource("string:ui_conversion_unavailable_until_visits_are_li_7e26e8", "ui_conversion_unavailable_until_visits_are_li_7e26e8", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 73294, 260),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 41514, 136),
      ))
    }

val Res.string.ui_copy_order_number_4285da: StringResource by lazy {
      StringResource("string:ui_copy_order_number_4285da", "ui_copy_order_number_4285da", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 73555, 107),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 41651, 59),
      ))
    }

val Res.string.ui_copy_response_f0f755: StringResource by lazy {
      StringResource("string:ui_copy_response_f0f755", "ui_copy_response_f0f755", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 73663, 83),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 41711, 51),
      ))
    }

val Res.string.ui_counter_printer_7bd7b7: StringResource by lazy {
      StringResource("string:ui_counter_printer_7bd7b7", "ui_counter_printer_7bd7b7", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 73747, 89),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 41763, 53),
      ))
    }

val Res.string.ui_counts_cover_recorded_menu_activity_not_ph_4ab4f2: StringResource by lazy {
      StringResource("string:ui_counts_cover_recorded_menu_activity_not_ph_4ab4f2", "ui_counts_cover_recorded_menu_activity_not_ph_4ab4f2", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 73837, 284),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 41817, 140),
      ))
    }

val Res.string.ui_create_order_11ebd4: StringResource by lazy {
      StringResource("string:ui_create_order_11ebd4", "ui_create_order_11ebd4", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 74122, 74),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 41958, 46),
      ))
    }

val Res.string.ui_customer_access_is_restricted_to_the_owner_162b37: StringResource by lazy {
      StringResource("string:ui_customer_access_is_restricted_to_the_owner_162b37", "ui_customer_access_is_restricted_to_the_owner_162b37", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 74197, 196),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 42005, 120),
      ))
    }

/**
 * Both item paths are assembled from MD plus a folder and file name. Like every declaration in
 * this file, they resolve to just the two files values-hi/strings.commonMain.cvr and
 * values/strings.commonMain.cvr.
 */
val Res.string.ui_customer_bf3763: StringResource by lazy {
      StringResource("string:ui_customer_bf3763", "ui_customer_bf3763", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 74394, 50),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 42126, 38),
      ))
    }

val Res.string.ui_customer_feedback_selected_period_b8f981: StringResource by lazy {
      StringResource("string:ui_customer_feedback_selected_period_b8f981", "ui_customer_feedback_selected_period_b8f981", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 74445, 191),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 42165, 99),
      ))
    }

val Res.string.ui_customer_history_appears_after_a_successfu_e1a01c: StringResource by lazy {
      StringResource("string:ui_customer_history_appears_after_a_successfu_e1a01c", "ui_customer_history_appears_after_a_successfu_e1a01c", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 74637, 204),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 42265, 128),
      ))
    }

val Res.string.ui_customer_history_could_not_load_88ffc2: StringResource by lazy {
      StringResource("string:ui_customer_history_could_not_load_88ffc2", "ui_customer_history_could_not_load_88ffc2", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 74842, 153),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 42394, 93),
      ))
    }

val Res.string.ui_customer_history_is_unavailable_8396a7: StringResource by lazy {
      StringResource("string:ui_customer_history_is_unavailable_8396a7", "ui_customer_history_is_unavailable_8396a7", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 74996, 161),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 42488, 93),
      ))
    }

val Res.string.ui_daily_figures_3c66f9: StringResource by lazy {
      StringResource("string:ui_daily_figures_3c66f9", "ui_daily_figures_3c66f9", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 75158, 91),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 42582, 51),
      ))
    }

val Res.string.ui_daily_or_weekly_4d7377: StringResource by lazy {
      StringResource("string:ui_daily_or_weekly_4d7377", "ui_daily_or_weekly_4d7377", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 75250, 101),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 42634, 53),
      ))
    }

val Res.string.ui_daily_revenue_4b508f: StringResource by lazy {
      StringResource("string:ui_daily_revenue_4b508f", "ui_daily_revenue_4b508f", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 75352, 95),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 42688, 51),
      ))
    }

val Res.string.ui_date_range_8061bf: StringResource by lazy {
      StringResource("string:ui_date_range_8061bf", "ui_date_range_8061bf", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 75448, 76),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 42740, 44),
      ))
    }

val Res.string.ui_delete_e2d0a5: StringResource by lazy {
      StringResource("string:ui_delete_e2d0a5", "ui_delete_e2d0a5", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 75525, 48),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 42785, 32),
      ))
    }

/**
 * This is the last key declared here. Its default range runs from 42818 through 42895 (42818 + 78
 * - 1), and its Hindi range from 75574 through 75675. A key added after it would, in this layout,
 * start past those points and would also need its own put in the collector below.
 */
val Res.string.ui_delete_this_conversation_333e9b: StringResource by lazy {
      StringResource("string:ui_delete_this_conversation_333e9b", "ui_delete_this_conversation_333e9b", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 75574, 102),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 42818, 78),
      ))
    }

/**
 * Fills the caller's map with each key declared above, mapped by its bare key, so other code can
 * find a StringResource from a string name. Callers must opt in to InternalResourceApi, and
 * internal visibility limits use to this module. The map belongs to the caller: existing entries
 * with the same keys are replaced, and other entries are left as they are.
 */
@InternalResourceApi
internal fun _collectCommonMainString6Resources(map: MutableMap<String, StringResource>) {
  // Reading Res.string.serve_within here runs its lazy block, so when this function returns, all
  // 100 StringResource objects exist, including ones never shown. Calling the function again
  // builds nothing new. Each property returns its cached instance, and each put replaces a value
  // with the same object.
  map.put("serve_within", Res.string.serve_within)
  map.put("ui_24_hour_time_an_end_before_the_start_conti_f0bbdf", Res.string.ui_24_hour_time_an_end_before_the_start_conti_f0bbdf)
  map.put("ui_about_these_numbers_80de19", Res.string.ui_about_these_numbers_80de19)
  map.put("ui_accept_a_new_order_start_preparing_then_ma_c91233", Res.string.ui_accept_a_new_order_start_preparing_then_ma_c91233)
  map.put("ui_access_activates_after_the_employee_verifi_e8b38f", Res.string.ui_access_activates_after_the_employee_verifi_e8b38f)
  map.put("ui_access_note_0cf20f", Res.string.ui_access_note_0cf20f)
  map.put("ui_access_opens_after_the_server_confirms_you_b71eef", Res.string.ui_access_opens_after_the_server_confirms_you_b71eef)
  map.put("ui_account_and_data_requests_6ed834", Res.string.ui_account_and_data_requests_6ed834)
  map.put("ui_account_privacy_85850f", Res.string.ui_account_privacy_85850f)
  map.put("ui_account_service_preferences_and_security_0db9fe", Res.string.ui_account_service_preferences_and_security_0db9fe)
  map.put("ui_active_runs_and_rider_assignments_467434", Res.string.ui_active_runs_and_rider_assignments_467434)
  map.put("ui_activity_by_table_1b7a26", Res.string.ui_activity_by_table_1b7a26)
  map.put("ui_add_c00725", Res.string.ui_add_c00725)
  map.put("ui_add_employee_89a084", Res.string.ui_add_employee_89a084)
  map.put("ui_add_items_13583d", Res.string.ui_add_items_13583d)
  map.put("ui_add_items_additional_kot_9aaa44", Res.string.ui_add_items_additional_kot_9aaa44)
  map.put("ui_after_7b68fe", Res.string.ui_after_7b68fe)
  map.put("ui_ai_voice_alerts_f12647", Res.string.ui_ai_voice_alerts_f12647)
  map.put("ui_all_loaded_active_bills_are_paid_or_there_90cc16", Res.string.ui_all_loaded_active_bills_are_paid_or_there_90cc16)
  map.put("ui_all_requests_handled_624eff", Res.string.ui_all_requests_handled_624eff)
  map.put("ui_all_tables_2c3d84", Res.string.ui_all_tables_2c3d84)
  map.put("ui_allow_bluetooth_access_1fce86", Res.string.ui_allow_bluetooth_access_1fce86)
  map.put("ui_allow_notifications_001559", Res.string.ui_allow_notifications_001559)
  map.put("ui_allow_notifications_for_new_order_alerts_8e6df2", Res.string.ui_allow_notifications_for_new_order_alerts_8e6df2)
  map.put("ui_amount_received_dc53fc", Res.string.ui_amount_received_dc53fc)
  map.put("ui_amount_received_in_rupees_16a247", Res.string.ui_amount_received_in_rupees_16a247)
  map.put("ui_app_permissions_7e07c5", Res.string.ui_app_permissions_7e07c5)
  map.put("ui_appearance_3907fa", Res.string.ui_appearance_3907fa)
  map.put("ui_apply_31e392", Res.string.ui_apply_31e392)
  map.put("ui_as_calculated_by_your_dashboard_04b94e", Res.string.ui_as_calculated_by_your_dashboard_04b94e)
  map.put("ui_ask_a_rider_to_go_online_then_refresh_63b9f5", Res.string.ui_ask_a_rider_to_go_online_then_refresh_63b9f5)
  map.put("ui_ask_about_your_restaurant_7eeae4", Res.string.ui_ask_about_your_restaurant_7eeae4)
  map.put("ui_ask_about_your_selected_restaurant_s_data_67067c", Res.string.ui_ask_about_your_selected_restaurant_s_data_67067c)
  map.put("ui_assigned_delivery_work_will_appear_here_8c50f0", Res.string.ui_assigned_delivery_work_will_appear_here_8c50f0)
  map.put("ui_availability_changes_apply_after_they_are_cc391d", Res.string.ui_availability_changes_apply_after_they_are_cc391d)
  map.put("ui_awaiting_verification_b05093", Res.string.ui_awaiting_verification_b05093)
  map.put("ui_back_76900f", Res.string.ui_back_76900f)
  map.put("ui_before_9bb725", Res.string.ui_before_9bb725)
  map.put("ui_before_tax_e86a0f", Res.string.ui_before_tax_e86a0f)
  map.put("ui_best_selling_dishes_selected_period_9d5f8e", Res.string.ui_best_selling_dishes_selected_period_9d5f8e)
  map.put("ui_bill_summary_dadcc6", Res.string.ui_bill_summary_dadcc6)
  map.put("ui_both_fields_are_optional_leave_them_blank_7c82d8", Res.string.ui_both_fields_are_optional_leave_them_blank_7c82d8)
  map.put("ui_can_t_reach_obrelio_65cf4d", Res.string.ui_can_t_reach_obrelio_65cf4d)
  map.put("ui_can_t_reach_obrelio_d74084", Res.string.ui_can_t_reach_obrelio_d74084)
  map.put("ui_cancel_19766e", Res.string.ui_cancel_19766e)
  map.put("ui_cancel_invite_d1a537", Res.string.ui_cancel_invite_d1a537)
  map.put("ui_cancel_reminder_948e11", Res.string.ui_cancel_reminder_948e11)
  map.put("ui_category_schedules_a8bcdd", Res.string.ui_category_schedules_a8bcdd)
  map.put("ui_check_again_fb7099", Res.string.ui_check_again_fb7099)
  map.put("ui_check_operational_health_83e11e", Res.string.ui_check_operational_health_83e11e)
  map.put("ui_check_printer_output_6b2fac", Res.string.ui_check_printer_output_6b2fac)
  map.put("ui_check_the_printer_output_first_this_create_4cb77a", Res.string.ui_check_the_printer_output_first_this_create_4cb77a)
  map.put("ui_check_the_tools_your_shift_depends_on_04f524", Res.string.ui_check_the_tools_your_shift_depends_on_04f524)
  map.put("ui_check_this_phone_too_b5e55d", Res.string.ui_check_this_phone_too_b5e55d)
  map.put("ui_check_your_connection_and_try_again_481859", Res.string.ui_check_your_connection_and_try_again_481859)
  map.put("ui_check_your_connection_notification_access_ae7056", Res.string.ui_check_your_connection_notification_access_ae7056)
  map.put("ui_choose_a_period_of_up_to_366_days_248246", Res.string.ui_choose_a_period_of_up_to_366_days_248246)
  map.put("ui_choose_a_table_or_order_type_e88d4f", Res.string.ui_choose_a_table_or_order_type_e88d4f)
  map.put("ui_choose_an_order_74c660", Res.string.ui_choose_an_order_74c660)
  map.put("ui_choose_date_343b5a", Res.string.ui_choose_date_343b5a)
  map.put("ui_choose_one_or_more_tables_or_keep_the_gene_080d33", Res.string.ui_choose_one_or_more_tables_or_keep_the_gene_080d33)
  map.put("ui_choose_payment_method_3c23f7", Res.string.ui_choose_payment_method_3c23f7)
  map.put("ui_choose_time_8ff170", Res.string.ui_choose_time_8ff170)
  map.put("ui_choose_what_obrelio_can_use_on_this_phone_992bab", Res.string.ui_choose_what_obrelio_can_use_on_this_phone_992bab)
  map.put("ui_choose_when_this_category_appears_in_the_m_d344d7", Res.string.ui_choose_when_this_category_appears_in_the_m_d344d7)
  map.put("ui_choose_your_plan_602906", Res.string.ui_choose_your_plan_602906)
  map.put("ui_clear_83b12c", Res.string.ui_clear_83b12c)
  map.put("ui_clear_filters_7179ea", Res.string.ui_clear_filters_7179ea)
  // Each key of the clear_saved_memory pair gets its own put. Dropping one of these calls would
  // leave that property usable through Res.string in code, but absent from the map for lookups by
  // name.
  map.put("ui_clear_saved_memory_24d048", Res.string.ui_clear_saved_memory_24d048)
  map.put("ui_clear_saved_memory_3848d1", Res.string.ui_clear_saved_memory_3848d1)
  map.put("ui_close_7d9eb7", Res.string.ui_close_7d9eb7)
  map.put("ui_collect_08a0c3", Res.string.ui_collect_08a0c3)
  map.put("ui_collect_payment_992352", Res.string.ui_collect_payment_992352)
  map.put("ui_confirm_availability_6416bf", Res.string.ui_confirm_availability_6416bf)
  map.put("ui_confirm_change_704ac1", Res.string.ui_confirm_change_704ac1)
  map.put("ui_confirm_eebdd2", Res.string.ui_confirm_eebdd2)
  map.put("ui_confirm_only_after_checking_the_cash_or_su_81b815", Res.string.ui_confirm_only_after_checking_the_cash_or_su_81b815)
  map.put("ui_confirm_table_transfer_5fdf6d", Res.string.ui_confirm_table_transfer_5fdf6d)
  map.put("ui_confirmation_d74307", Res.string.ui_confirmation_d74307)
  map.put("ui_continue_with_email_8c99a0", Res.string.ui_continue_with_email_8c99a0)
  map.put("ui_conversation_memory_230741", Res.string.ui_conversation_memory_230741)
  map.put("ui_conversations_1d432f", Res.string.ui_conversations_1d432f)
  map.put("ui_conversion_unavailable_until_visits_are_li_7e26e8", Res.string.ui_conversion_unavailable_until_visits_are_li_7e26e8)
  map.put("ui_copy_order_number_4285da", Res.string.ui_copy_order_number_4285da)
  map.put("ui_copy_response_f0f755", Res.string.ui_copy_response_f0f755)
  map.put("ui_counter_printer_7bd7b7", Res.string.ui_counter_printer_7bd7b7)
  map.put("ui_counts_cover_recorded_menu_activity_not_ph_4ab4f2", Res.string.ui_counts_cover_recorded_menu_activity_not_ph_4ab4f2)
  map.put("ui_create_order_11ebd4", Res.string.ui_create_order_11ebd4)
  map.put("ui_customer_access_is_restricted_to_the_owner_162b37", Res.string.ui_customer_access_is_restricted_to_the_owner_162b37)
  map.put("ui_customer_bf3763", Res.string.ui_customer_bf3763)
  map.put("ui_customer_feedback_selected_period_b8f981", Res.string.ui_customer_feedback_selected_period_b8f981)
  map.put("ui_customer_history_appears_after_a_successfu_e1a01c", Res.string.ui_customer_history_appears_after_a_successfu_e1a01c)
  map.put("ui_customer_history_could_not_load_88ffc2", Res.string.ui_customer_history_could_not_load_88ffc2)
  map.put("ui_customer_history_is_unavailable_8396a7", Res.string.ui_customer_history_is_unavailable_8396a7)
  map.put("ui_daily_figures_3c66f9", Res.string.ui_daily_figures_3c66f9)
  map.put("ui_daily_or_weekly_4d7377", Res.string.ui_daily_or_weekly_4d7377)
  map.put("ui_daily_revenue_4b508f", Res.string.ui_daily_revenue_4b508f)
  map.put("ui_date_range_8061bf", Res.string.ui_date_range_8061bf)
  map.put("ui_delete_e2d0a5", Res.string.ui_delete_e2d0a5)
  // This is the final put, and the function has one put for each key declared above. The order of
  // puts does not affect lookup by key. A new declaration gets into the map only when a matching
  // put is added here.
  map.put("ui_delete_this_conversation_333e9b", Res.string.ui_delete_this_conversation_333e9b)
}
