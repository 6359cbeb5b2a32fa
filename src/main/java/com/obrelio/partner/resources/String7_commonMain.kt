/*
 * Declares one hundred string resources as extension properties on Res.string, plus a function
 * that copies all of them into a caller's map by name. Each property lazily builds a
 * StringResource with two items. One item carries the "hi" language qualifier and the other
 * carries no qualifiers, and each names a file under the shared MD prefix with a start offset and
 * a byte size inside it. No text is read here; the library reads the byte range later, when the
 * resource is resolved for the current language. No property reads another, and calling the
 * collect function reads, and so builds, every one of them.
 */
package com.obrelio.partner.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Path prefix for all two hundred items below. Each item path adds either "values-hi/" or
 * "values/" and then the same file name. Every item of one language reads from that single file,
 * so this prefix must name the folder the packaged resource files really sit in, or no item in
 * this group can be found.
 */
private const val MD: String = "composeResources/com.obrelio.partner.resources/"

/**
 * Through by lazy, the StringResource and its item set are built on the first read of this
 * property, and that same instance is returned afterwards. Kotlin's default lazy mode is
 * synchronized, so two threads reading first still get one instance. The first constructor
 * argument is the key with "string:" in front, and the second is the bare key. That bare key is
 * also the map key used by the collect function at the end, so a rename has to change the property
 * name, both strings and that map key together.
 */
internal val Res.string.ui_delivery_access_is_not_enabled_for_this_ac_f895e1: StringResource by lazy {
      // ResourceItem takes the qualifier set, the file path, a start offset and a size. Tracing
      // the hi item: 75677 + 228 = 75905, and the next property's hi item starts at 75906. Tracing
      // the default item: 42897 + 124 = 43021, and the next one starts at 43022. So consecutive
      // items in each file sit one byte apart, and a change in the stored size of one entry moves
      // the offsets of every entry after it in that file.
      StringResource("string:ui_delivery_access_is_not_enabled_for_this_ac_f895e1", "ui_delivery_access_is_not_enabled_for_this_ac_f895e1", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 75677, 228),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 42897, 124),
      ))
}

internal val Res.string.ui_delivery_uses_notifications_allow_notifica_ae5924: StringResource by lazy {
      // Each file holds many entries, so the size alone marks where this entry's bytes stop. At
      // 412 bytes for hi and 220 for the default, this is the largest item of each kind in the
      // group. If the stored text grows and these numbers stay the same, the read stops short. If
      // they overstate the text, bytes of the following entry are read in too.
      StringResource("string:ui_delivery_uses_notifications_allow_notifica_ae5924", "ui_delivery_uses_notifications_allow_notifica_ae5924", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 75906, 412),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43022, 220),
      ))
}

internal val Res.string.ui_details_45989d: StringResource by lazy {
      // The hi offset 76319 is 75906 + 412 + 1, which is the previous entry's start plus its size
      // plus the one byte in between. The default offset 43243 is likewise 43022 + 220 + 1. The hi
      // item here is 45 bytes against 37 for the default, so the two files drift apart by a
      // different amount per entry, and one file's offsets can't be derived from the other's.
      StringResource("string:ui_details_45989d", "ui_details_45989d", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 76319, 45),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43243, 37),
      ))
}

internal val Res.string.ui_device_connections_6f734a: StringResource by lazy {
      // The offsets follow the same rule: 76319 + 45 + 1 = 76365 and 43243 + 37 + 1 = 43281. Each
      // new offset depends only on the entry just before it in the same file. Inserting an entry
      // at this point would therefore mean recomputing every later offset in that file, not only
      // the ones in this property.
      StringResource("string:ui_device_connections_6f734a", "ui_device_connections_6f734a", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 76365, 92),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43281, 60),
      ))
}

internal val Res.string.ui_device_voice_b5b39c: StringResource by lazy {
      // The choice between the two items goes by qualifier, not by position in the set. The hi
      // item is used when the current language matches "hi", and the item with an empty qualifier
      // set is used otherwise. Here that gives 74 bytes from values-hi at 76458, or 46 bytes from
      // values at 43342 for any other language.
      StringResource("string:ui_device_voice_b5b39c", "ui_device_voice_b5b39c", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 76458, 74),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43342, 46),
      ))
}

internal val Res.string.ui_devices_4ba512: StringResource by lazy {
      // The hi start 76533 is 76458 + 74 + 1, right after ui_device_voice_b5b39c. This key and
      // ui_device_connections_6f734a share the start of their names but are separate keys with
      // separate ranges, so changing one leaves the other untouched.
      StringResource("string:ui_devices_4ba512", "ui_devices_4ba512", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 76533, 49),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43389, 37),
      ))
}

internal val Res.string.ui_obrelio_e94541: StringResource by lazy {
      // The hi and default items are both 38 bytes here, and for the next property both are 81
      // bytes, while most entries in this group have a larger hi size. Equal sizes are still kept
      // as two items with their own offsets, 76583 and 43427, because the two files are laid out
      // independently.
      StringResource("string:ui_obrelio_e94541", "ui_obrelio_e94541", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 76583, 38),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43427, 38),
      ))
}

internal val Res.string.ui_obrelio_restaurant_partner_9f0240: StringResource by lazy {
      // The start 76622 is 76583 + 38 + 1, and the default start 43466 is 43427 + 38 + 1. Because
      // the sizes match in both files, this pair of entries moves both files forward by the same
      // 39 bytes, which is not the case for its neighbours.
      StringResource("string:ui_obrelio_restaurant_partner_9f0240", "ui_obrelio_restaurant_partner_9f0240", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 76622, 81),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43466, 81),
      ))
}

internal val Res.string.ui_direct_delivery_691be3: StringResource by lazy {
      // ui_direct_delivery_691be3 comes after the two ui_obrelio entries in both files: 76622 + 81
      // + 1 = 76704 and 43466 + 81 + 1 = 43548. In this stretch the position in the file follows
      // declaration order, not the alphabetical order of the keys, which would put ui_direct
      // before ui_obrelio.
      StringResource("string:ui_direct_delivery_691be3", "ui_direct_delivery_691be3", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 76704, 81),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43548, 53),
      ))
}

internal val Res.string.ui_discard_order_6020b9: StringResource by lazy {
      // Two related keys follow, ui_discard_order_6020b9 and ui_discard_this_order_a335fc. Each
      // has its own ranges: hi 76786 and 76862, default 43602 and 43654. Since 76786 + 75 + 1 =
      // 76862, they are adjacent in the hi file.
      StringResource("string:ui_discard_order_6020b9", "ui_discard_order_6020b9", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 76786, 75),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43602, 51),
      ))
}

internal val Res.string.ui_discard_this_order_a335fc: StringResource by lazy {
      StringResource("string:ui_discard_this_order_a335fc", "ui_discard_this_order_a335fc", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 76862, 88),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43654, 64),
      ))
}

internal val Res.string.ui_done_11a676: StringResource by lazy {
      // Several short labels in this group share a default size of 30 bytes: ui_done_11a676,
      // ui_edit_464c4f, ui_help_b79cac, ui_keep_183f00, ui_late_0f950d and ui_next_1ff57a. Their
      // hi sizes all differ, so each size has to be taken from its own line rather than copied
      // from a similar entry. The hi start 76951 here is 76862 + 88 + 1.
      StringResource("string:ui_done_11a676", "ui_done_11a676", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 76951, 46),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43719, 30),
      ))
}

internal val Res.string.ui_download_csv: StringResource by lazy {
      // This key, ui_language and ui_language_system are the only keys in the group without a
      // six-character suffix. The code treats them no differently: the "string:" id, the bare key
      // and the map key are all taken exactly as written, so nothing here depends on a suffix
      // being present.
      StringResource("string:ui_download_csv", "ui_download_csv", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 76998, 75),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43750, 39),
      ))
}

internal val Res.string.ui_edit_464c4f: StringResource by lazy {
      StringResource("string:ui_edit_464c4f", "ui_edit_464c4f", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 77074, 42),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43790, 30),
      ))
}

internal val Res.string.ui_edit_access_a514a6: StringResource by lazy {
      StringResource("string:ui_edit_access_a514a6", "ui_edit_access_a514a6", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 77117, 77),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43821, 45),
      ))
}

internal val Res.string.ui_edit_order_6e6355: StringResource by lazy {
      // In the hi file, ui_edit_order_6e6355 starts at 77195, which is 77117 + 77 + 1. It ends
      // before ui_edit_schedule_559b37 at 77268 (77195 + 72 + 1). The default file runs 43867 + 44
      // + 1 = 43912 for the same step.
      StringResource("string:ui_edit_order_6e6355", "ui_edit_order_6e6355", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 77195, 72),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43867, 44),
      ))
}

internal val Res.string.ui_edit_schedule_559b37: StringResource by lazy {
      StringResource("string:ui_edit_schedule_559b37", "ui_edit_schedule_559b37", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 77268, 87),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43912, 51),
      ))
}

internal val Res.string.ui_end_of_loaded_orders_7ed045: StringResource by lazy {
      // The hi item is 122 bytes against 66 for the default. 77356 + 122 + 1 = 77479 is where
      // ui_end_voice_d380d9 starts in the hi file, and 43964 + 66 + 1 = 44031 is where it starts
      // in the default file.
      StringResource("string:ui_end_of_loaded_orders_7ed045", "ui_end_of_loaded_orders_7ed045", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 77356, 122),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43964, 66),
      ))
}

internal val Res.string.ui_end_voice_d380d9: StringResource by lazy {
      StringResource("string:ui_end_voice_d380d9", "ui_end_voice_d380d9", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 77479, 75),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 44031, 39),
      ))
}

internal val Res.string.ui_filter_live_orders_4bd13a: StringResource by lazy {
      // The hi range 77555–77670 and the default range 44071–44130 are read in full when this
      // resource is resolved. The next entry starts one byte past each end, at 77672 and 44132.
      StringResource("string:ui_filter_live_orders_4bd13a", "ui_filter_live_orders_4bd13a", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 77555, 116),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 44071, 60),
      ))
}

internal val Res.string.ui_find_your_restaurant_tools_here_0ca71d: StringResource by lazy {
      StringResource("string:ui_find_your_restaurant_tools_here_0ca71d", "ui_find_your_restaurant_tools_here_0ca71d", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 77672, 169),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 44132, 93),
      ))
}

internal val Res.string.ui_floor_overview_and_active_sessions_43c30c: StringResource by lazy {
      // The hi start 77842 is 77672 + 169 + 1, following the 169-byte hi item of
      // ui_find_your_restaurant_tools_here_0ca71d. The default start 44226 is 44132 + 93 + 1.
      StringResource("string:ui_floor_overview_and_active_sessions_43c30c", "ui_floor_overview_and_active_sessions_43c30c", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 77842, 160),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 44226, 100),
      ))
}

internal val Res.string.ui_full_breakdown_is_available_on_the_bill_0b4ed6: StringResource by lazy {
      StringResource("string:ui_full_breakdown_is_available_on_the_bill_0b4ed6", "ui_full_breakdown_is_available_on_the_bill_0b4ed6", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 78003, 157),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 44327, 113),
      ))
}

internal val Res.string.ui_gst_discount_and_final_total_are_calculate_548c05: StringResource by lazy {
      // The hi range runs 78161–78432 and the default range runs 44441–44596. The hi start follows
      // 78003 + 157 + 1, and the default start follows 44327 + 113 + 1.
      StringResource("string:ui_gst_discount_and_final_total_are_calculate_548c05", "ui_gst_discount_and_final_total_are_calculate_548c05", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 78161, 272),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 44441, 156),
      ))
}

internal val Res.string.ui_guest_details_optional_e7a628: StringResource by lazy {
      // The two "optional" guest keys that follow are separate entries.
      // ui_guest_details_optional_e7a628 reads 132 hi bytes at 78434, and
      // ui_guest_name_optional_48a411 reads 121 at 78567 (78434 + 132 + 1).
      StringResource("string:ui_guest_details_optional_e7a628", "ui_guest_details_optional_e7a628", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 78434, 132),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 44598, 76),
      ))
}

internal val Res.string.ui_guest_name_optional_48a411: StringResource by lazy {
      StringResource("string:ui_guest_name_optional_48a411", "ui_guest_name_optional_48a411", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 78567, 121),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 44675, 65),
      ))
}

internal val Res.string.ui_guest_requests_0ec2fb: StringResource by lazy {
      StringResource("string:ui_guest_requests_0ec2fb", "ui_guest_requests_0ec2fb", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 78689, 100),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 44741, 52),
      ))
}

internal val Res.string.ui_handle_table_requests_as_they_arrive_f814a8: StringResource by lazy {
      // The hi start 78790 is 78689 + 100 + 1, and the default start 44794 is 44741 + 52 + 1. That
      // places this entry right after ui_guest_requests_0ec2fb in both files.
      StringResource("string:ui_handle_table_requests_as_they_arrive_f814a8", "ui_handle_table_requests_as_they_arrive_f814a8", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 78790, 166),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 44794, 106),
      ))
}

internal val Res.string.ui_help_b79cac: StringResource by lazy {
      // ui_help_b79cac and ui_help_support_7a34ff are distinct keys with distinct ranges, starting
      // at 78957 and 79004 in the hi file. Since 78957 + 46 + 1 = 79004, they are adjacent there.
      // In the default file they are adjacent too: 44901 + 30 + 1 = 44932.
      StringResource("string:ui_help_b79cac", "ui_help_b79cac", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 78957, 46),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 44901, 30),
      ))
}

internal val Res.string.ui_help_support_7a34ff: StringResource by lazy {
      StringResource("string:ui_help_support_7a34ff", "ui_help_support_7a34ff", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 79004, 90),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 44932, 50),
      ))
}

internal val Res.string.ui_history_0e7696: StringResource by lazy {
      StringResource("string:ui_history_0e7696", "ui_history_0e7696", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 79095, 49),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 44983, 37),
      ))
}

internal val Res.string.ui_history_limit_07b5b1: StringResource by lazy {
      // This key and ui_history_0e7696 are resolved separately, even though one name starts with
      // the other. The hi start 79145 is 79095 + 49 + 1, and the default start 45021 is 44983 + 37
      // + 1.
      StringResource("string:ui_history_limit_07b5b1", "ui_history_limit_07b5b1", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 79145, 83),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 45021, 51),
      ))
}

internal val Res.string.ui_how_can_i_help_4d35ea: StringResource by lazy {
      StringResource("string:ui_how_can_i_help_4d35ea", "ui_how_can_i_help_4d35ea", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 79229, 96),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 45073, 52),
      ))
}

internal val Res.string.ui_how_to_manage_orders_0c00ac: StringResource by lazy {
      StringResource("string:ui_how_to_manage_orders_0c00ac", "ui_how_to_manage_orders_0c00ac", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 79326, 106),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 45126, 66),
      ))
}

internal val Res.string.ui_how_to_print_bills_afdc80: StringResource by lazy {
      StringResource("string:ui_how_to_print_bills_afdc80", "ui_how_to_print_bills_afdc80", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 79433, 108),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 45193, 60),
      ))
}

internal val Res.string.ui_in_your_order_75120a: StringResource by lazy {
      StringResource("string:ui_in_your_order_75120a", "ui_in_your_order_75120a", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 79542, 83),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 45254, 51),
      ))
}

internal val Res.string.ui_incoming_order_screen_2a7260: StringResource by lazy {
      StringResource("string:ui_incoming_order_screen_2a7260", "ui_incoming_order_screen_2a7260", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 79626, 107),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 45306, 67),
      ))
}

internal val Res.string.ui_instructions_for_this_dish_b5f04c: StringResource by lazy {
      StringResource("string:ui_instructions_for_this_dish_b5f04c", "ui_instructions_for_this_dish_b5f04c", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 79734, 108),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 45374, 80),
      ))
}

internal val Res.string.ui_inventory_tip_60e99c: StringResource by lazy {
      StringResource("string:ui_inventory_tip_60e99c", "ui_inventory_tip_60e99c", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 79843, 103),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 45455, 51),
      ))
}

internal val Res.string.ui_invite_an_employee_350b32: StringResource by lazy {
      // The hi item is 124 bytes and the default is 60, one of the wider gaps between the two
      // sizes. The next hi item, ui_items_fb8e7a, starts at 79947 + 124 + 1 = 80072.
      StringResource("string:ui_invite_an_employee_350b32", "ui_invite_an_employee_350b32", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 79947, 124),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 45507, 60),
      ))
}

internal val Res.string.ui_items_fb8e7a: StringResource by lazy {
      StringResource("string:ui_items_fb8e7a", "ui_items_fb8e7a", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 80072, 39),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 45568, 31),
      ))
}

internal val Res.string.ui_keep_183f00: StringResource by lazy {
      StringResource("string:ui_keep_183f00", "ui_keep_183f00", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 80112, 54),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 45600, 30),
      ))
}

internal val Res.string.ui_keep_alerting_in_background_05f8e1: StringResource by lazy {
      // Here the hi size, 157, is nearly twice the default size, 81. The hi start 80167 is 80112 +
      // 54 + 1, directly after ui_keep_183f00. The end plus one byte, 80325, is where
      // ui_keep_current_table_7a4488 begins.
      StringResource("string:ui_keep_alerting_in_background_05f8e1", "ui_keep_alerting_in_background_05f8e1", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 80167, 157),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 45631, 81),
      ))
}

internal val Res.string.ui_keep_current_table_7a4488: StringResource by lazy {
      StringResource("string:ui_keep_current_table_7a4488", "ui_keep_current_table_7a4488", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 80325, 84),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 45713, 60),
      ))
}

internal val Res.string.ui_keep_guest_service_requests_separate_from_7349be: StringResource by lazy {
      // This entry reads a 247-byte hi range from 80410 and a 147-byte default range from 45774.
      // ui_keep_history_1aac58 follows at 80658 and 45922, with the single bytes at 80657 and
      // 45921 lying in between.
      StringResource("string:ui_keep_guest_service_requests_separate_from_7349be", "ui_keep_guest_service_requests_separate_from_7349be", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 80410, 247),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 45774, 147),
      ))
}

internal val Res.string.ui_keep_history_1aac58: StringResource by lazy {
      StringResource("string:ui_keep_history_1aac58", "ui_keep_history_1aac58", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 80658, 86),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 45922, 46),
      ))
}

internal val Res.string.ui_keep_order_1b6315: StringResource by lazy {
      StringResource("string:ui_keep_order_1b6315", "ui_keep_order_1b6315", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 80745, 80),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 45969, 44),
      ))
}

internal val Res.string.ui_kitchen_note_a33b94: StringResource by lazy {
      StringResource("string:ui_kitchen_note_a33b94", "ui_kitchen_note_a33b94", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 80826, 86),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 46014, 46),
      ))
}

internal val Res.string.ui_know_your_numbers_dcec61: StringResource by lazy {
      // The hi item, 135 bytes at 80913, is more than twice the default, 59 bytes at 46061. The
      // entry that follows it in both files is ui_language_system, not the ui_language declared
      // next.
      StringResource("string:ui_know_your_numbers_dcec61", "ui_know_your_numbers_dcec61", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 80913, 135),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 46061, 59),
      ))
}

internal val Res.string.ui_language: StringResource by lazy {
      // This is the one place where the hi offsets break declaration order. In the hi file,
      // ui_language_system starts at 81049 (80913 + 135 + 1), ui_language at 81136 (81049 + 86 +
      // 1), and ui_late_0f950d at 81172 (81136 + 35 + 1). The default file shows the same swap at
      // 46121 and 46156. Each item carries its own offset, so declaration order has no effect on
      // which bytes are read.
      StringResource("string:ui_language", "ui_language", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 81136, 35),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 46156, 31),
      ))
}

internal val Res.string.ui_language_system: StringResource by lazy {
      // Both ranges of this entry lie below those of ui_language, declared just above: hi
      // 81049–81134 and default 46121–46154. Reordering these declarations would change nothing,
      // but the offsets must keep matching the files.
      StringResource("string:ui_language_system", "ui_language_system", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 81049, 86),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 46121, 34),
      ))
}

internal val Res.string.ui_late_0f950d: StringResource by lazy {
      // At 81172 and 46188, the sequence returns to declaration order. The hi file continues with
      // ui_late_orders_only_5b0831 at 81172 + 38 + 1 = 81211.
      StringResource("string:ui_late_0f950d", "ui_late_0f950d", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 81172, 38),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 46188, 30),
      ))
}

internal val Res.string.ui_late_orders_only_5b0831: StringResource by lazy {
      StringResource("string:ui_late_orders_only_5b0831", "ui_late_orders_only_5b0831", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 81211, 106),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 46219, 58),
      ))
}

internal val Res.string.ui_live_metrics_from_your_restaurant_data_b17f75: StringResource by lazy {
      // The hi item is 200 bytes and the default is 108. The hi start 81318 is 81211 + 106 + 1,
      // and the next hi start 81519 is 81318 + 200 + 1.
      StringResource("string:ui_live_metrics_from_your_restaurant_data_b17f75", "ui_live_metrics_from_your_restaurant_data_b17f75", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 81318, 200),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 46278, 108),
      ))
}

internal val Res.string.ui_live_orders_b807ca: StringResource by lazy {
      StringResource("string:ui_live_orders_b807ca", "ui_live_orders_b807ca", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 81519, 69),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 46387, 45),
      ))
}

internal val Res.string.ui_load_earlier_messages_33fd46: StringResource by lazy {
      StringResource("string:ui_load_earlier_messages_33fd46", "ui_load_earlier_messages_33fd46", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 81589, 115),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 46433, 67),
      ))
}

internal val Res.string.ui_load_more_bills_3f4479: StringResource by lazy {
      // Four "load more" keys follow one another in both files, each with its own range. The hi
      // starts are 81705, 81791, 81917 and 82012, and each is the previous start plus its size
      // plus one, for example 81705 + 85 + 1 = 81791.
      StringResource("string:ui_load_more_bills_3f4479", "ui_load_more_bills_3f4479", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 81705, 85),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 46501, 53),
      ))
}

internal val Res.string.ui_load_more_of_today_s_orders_cb5b61: StringResource by lazy {
      StringResource("string:ui_load_more_of_today_s_orders_cb5b61", "ui_load_more_of_today_s_orders_cb5b61", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 81791, 125),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 46555, 81),
      ))
}

internal val Res.string.ui_load_more_orders_c1fc66: StringResource by lazy {
      StringResource("string:ui_load_more_orders_c1fc66", "ui_load_more_orders_c1fc66", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 81917, 94),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 46637, 58),
      ))
}

internal val Res.string.ui_load_more_unpaid_bills_1d72b1: StringResource by lazy {
      StringResource("string:ui_load_more_unpaid_bills_1d72b1", "ui_load_more_unpaid_bills_1d72b1", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 82012, 116),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 46696, 72),
      ))
}

internal val Res.string.ui_lock_screen_f59d9a: StringResource by lazy {
      StringResource("string:ui_lock_screen_f59d9a", "ui_lock_screen_f59d9a", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 82129, 73),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 46769, 45),
      ))
}

internal val Res.string.ui_manage_roles_permissions_and_invitations_fd70ef: StringResource by lazy {
      // The hi item is 206 bytes at 82203 and the default is 114 bytes at 46815. The default start
      // is 46769 + 45 + 1, right after ui_lock_screen_f59d9a.
      StringResource("string:ui_manage_roles_permissions_and_invitations_fd70ef", "ui_manage_roles_permissions_and_invitations_fd70ef", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 82203, 206),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 46815, 114),
      ))
}

internal val Res.string.ui_manage_your_business_e7b6db: StringResource by lazy {
      StringResource("string:ui_manage_your_business_e7b6db", "ui_manage_your_business_e7b6db", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 82410, 114),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 46930, 66),
      ))
}

internal val Res.string.ui_manual_visibility_takes_priority_over_the_3812bd: StringResource by lazy {
      // Sizes 391 and 207 make this the second largest entry of each kind in the group. The hi
      // range 82525–82915 sits between ui_manage_your_business_e7b6db, which ends at 82523, and
      // ui_mark_resolved_d6d8ee, which starts at 82917.
      StringResource("string:ui_manual_visibility_takes_priority_over_the_3812bd", "ui_manual_visibility_takes_priority_over_the_3812bd", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 82525, 391),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 46997, 207),
      ))
}

internal val Res.string.ui_mark_resolved_d6d8ee: StringResource by lazy {
      StringResource("string:ui_mark_resolved_d6d8ee", "ui_mark_resolved_d6d8ee", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 82917, 99),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 47205, 51),
      ))
}

internal val Res.string.ui_message_fc7150: StringResource by lazy {
      StringResource("string:ui_message_fc7150", "ui_message_fc7150", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 83017, 73),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 47257, 41),
      ))
}

internal val Res.string.ui_messages_in_this_conversation_will_be_dele_ec11ac: StringResource by lazy {
      // The hi start 83091 is 83017 + 73 + 1, following ui_message_fc7150. The entry's 312 and 180
      // bytes end at 83402 and 47478, which is one byte short of where
      // ui_mobile_number_optional_ac10eb begins in each file.
      StringResource("string:ui_messages_in_this_conversation_will_be_dele_ec11ac", "ui_messages_in_this_conversation_will_be_dele_ec11ac", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 83091, 312),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 47299, 180),
      ))
}

internal val Res.string.ui_mobile_number_optional_ac10eb: StringResource by lazy {
      StringResource("string:ui_mobile_number_optional_ac10eb", "ui_mobile_number_optional_ac10eb", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 83404, 120),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 47480, 72),
      ))
}

internal val Res.string.ui_monday_sunday_groups_only_dates_in_your_se_cb0e45: StringResource by lazy {
      // The hi item is 248 bytes at 83525 (83404 + 120 + 1) and the default is 140 bytes at 47553
      // (47480 + 72 + 1).
      StringResource("string:ui_monday_sunday_groups_only_dates_in_your_se_cb0e45", "ui_monday_sunday_groups_only_dates_in_your_se_cb0e45", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 83525, 248),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 47553, 140),
      ))
}

internal val Res.string.ui_more_delivery_orders_3fa613: StringResource by lazy {
      StringResource("string:ui_more_delivery_orders_3fa613", "ui_more_delivery_orders_3fa613", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 83774, 98),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 47694, 66),
      ))
}

internal val Res.string.ui_natural_voice_86c7a7: StringResource by lazy {
      StringResource("string:ui_natural_voice_86c7a7", "ui_natural_voice_86c7a7", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 83873, 91),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 47761, 51),
      ))
}

internal val Res.string.ui_natural_voice_is_awaiting_server_activatio_6cf0bb: StringResource by lazy {
      // Three natural-voice keys sit in a row, and each is a separate resource. This one reads 388
      // hi bytes at 83965 (83873 + 91 + 1) and 196 default bytes at 47813 (47761 + 51 + 1).
      StringResource("string:ui_natural_voice_is_awaiting_server_activatio_6cf0bb", "ui_natural_voice_is_awaiting_server_activatio_6cf0bb", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 83965, 388),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 47813, 196),
      ))
}

internal val Res.string.ui_natural_voice_isn_t_available_right_now_yo_8081b1: StringResource by lazy {
      // The hi start 84354 is 83965 + 388 + 1, and the default start 48010 is 47813 + 196 + 1.
      // This entry's own 276 and 136 bytes bring ui_new_chat_db1838 to 84631 and 48147.
      StringResource("string:ui_natural_voice_isn_t_available_right_now_yo_8081b1", "ui_natural_voice_isn_t_available_right_now_yo_8081b1", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 84354, 276),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 48010, 136),
      ))
}

internal val Res.string.ui_new_chat_db1838: StringResource by lazy {
      StringResource("string:ui_new_chat_db1838", "ui_new_chat_db1838", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 84631, 62),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 48147, 38),
      ))
}

internal val Res.string.ui_new_order_notifications_on_this_phone_f7e061: StringResource by lazy {
      StringResource("string:ui_new_order_notifications_on_this_phone_f7e061", "ui_new_order_notifications_on_this_phone_f7e061", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 84694, 155),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 48186, 107),
      ))
}

internal val Res.string.ui_new_orders_appear_here_automatically_eb1d59: StringResource by lazy {
      StringResource("string:ui_new_orders_appear_here_automatically_eb1d59", "ui_new_orders_appear_here_automatically_eb1d59", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 84850, 162),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 48294, 106),
      ))
}

internal val Res.string.ui_new_restaurant_order_5d5fdb: StringResource by lazy {
      StringResource("string:ui_new_restaurant_order_5d5fdb", "ui_new_restaurant_order_5d5fdb", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 85013, 122),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 48401, 66),
      ))
}

internal val Res.string.ui_new_to_obrelio_get_started_d9c0e8: StringResource by lazy {
      // The hi item is 133 bytes at 85136 (85013 + 122 + 1). The next entry, ui_next_1ff57a,
      // starts at 85270 with a 34-byte hi item against a 30-byte default.
      StringResource("string:ui_new_to_obrelio_get_started_d9c0e8", "ui_new_to_obrelio_get_started_d9c0e8", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 85136, 133),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 48468, 85),
      ))
}

internal val Res.string.ui_next_1ff57a: StringResource by lazy {
      StringResource("string:ui_next_1ff57a", "ui_next_1ff57a", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 85270, 34),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 48554, 30),
      ))
}

internal val Res.string.ui_no_access_activity_loaded_159743: StringResource by lazy {
      StringResource("string:ui_no_access_activity_loaded_159743", "ui_no_access_activity_loaded_159743", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 85305, 151),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 48585, 79),
      ))
}

internal val Res.string.ui_no_active_orders_5f1e29: StringResource by lazy {
      StringResource("string:ui_no_active_orders_5f1e29", "ui_no_active_orders_5f1e29", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 85457, 102),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 48665, 58),
      ))
}

internal val Res.string.ui_no_available_riders_df09b0: StringResource by lazy {
      // The hi start 85560 is 85457 + 102 + 1, and the default start 48724 is 48665 + 58 + 1.
      // Several "no …" empty-state keys follow, each reading its own range.
      StringResource("string:ui_no_available_riders_df09b0", "ui_no_available_riders_df09b0", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 85560, 113),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 48724, 65),
      ))
}

internal val Res.string.ui_no_configured_tables_06c9f5: StringResource by lazy {
      StringResource("string:ui_no_configured_tables_06c9f5", "ui_no_configured_tables_06c9f5", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 85674, 110),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 48790, 66),
      ))
}

internal val Res.string.ui_no_customers_to_show_5c05a5: StringResource by lazy {
      StringResource("string:ui_no_customers_to_show_5c05a5", "ui_no_customers_to_show_5c05a5", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 85785, 142),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 48857, 66),
      ))
}

internal val Res.string.ui_no_dated_sales_figures_were_returned_for_t_54f2fc: StringResource by lazy {
      // The hi item is 228 bytes at 85928, which is 85785 + 142 + 1, after
      // ui_no_customers_to_show_5c05a5. The default item is 132 bytes at 48924.
      StringResource("string:ui_no_dated_sales_figures_were_returned_for_t_54f2fc", "ui_no_dated_sales_figures_were_returned_for_t_54f2fc", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 85928, 228),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 48924, 132),
      ))
}

internal val Res.string.ui_no_delivery_orders_bf1c8e: StringResource by lazy {
      StringResource("string:ui_no_delivery_orders_bf1c8e", "ui_no_delivery_orders_bf1c8e", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 86157, 116),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 49057, 60),
      ))
}

internal val Res.string.ui_no_devices_loaded_1aa304: StringResource by lazy {
      StringResource("string:ui_no_devices_loaded_1aa304", "ui_no_devices_loaded_1aa304", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 86274, 103),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 49118, 59),
      ))
}

internal val Res.string.ui_no_dishes_found_c1dcc6: StringResource by lazy {
      StringResource("string:ui_no_dishes_found_c1dcc6", "ui_no_dishes_found_c1dcc6", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 86378, 97),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 49178, 53),
      ))
}

internal val Res.string.ui_no_menu_categories_available_270c0b: StringResource by lazy {
      StringResource("string:ui_no_menu_categories_available_270c0b", "ui_no_menu_categories_available_270c0b", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 86476, 170),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 49232, 86),
      ))
}

internal val Res.string.ui_no_orders_in_this_period_969bd7: StringResource by lazy {
      StringResource("string:ui_no_orders_in_this_period_969bd7", "ui_no_orders_in_this_period_969bd7", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 86647, 134),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 49319, 74),
      ))
}

internal val Res.string.ui_no_other_active_restaurant_table_is_availa_868862: StringResource by lazy {
      // The hi item is 340 bytes at 86782 (86647 + 134 + 1) and the default is 176 bytes at 49394
      // (49319 + 74 + 1). The next hi start, 87123, follows from 86782 + 340 + 1.
      StringResource("string:ui_no_other_active_restaurant_table_is_availa_868862", "ui_no_other_active_restaurant_table_is_availa_868862", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 86782, 340),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 49394, 176),
      ))
}

internal val Res.string.ui_no_paired_devices_found_pair_your_printer_95cab0: StringResource by lazy {
      // This entry reads 323 hi bytes and 167 default bytes. ui_no_paired_printer_found_350060
      // follows at 87447 and 49739, so the two printer-related keys are adjacent but separate.
      StringResource("string:ui_no_paired_devices_found_pair_your_printer_95cab0", "ui_no_paired_devices_found_pair_your_printer_95cab0", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 87123, 323),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 49571, 167),
      ))
}

internal val Res.string.ui_no_paired_printer_found_350060: StringResource by lazy {
      StringResource("string:ui_no_paired_printer_found_350060", "ui_no_paired_printer_found_350060", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 87447, 157),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 49739, 73),
      ))
}

internal val Res.string.ui_no_pending_active_bills_080a60: StringResource by lazy {
      StringResource("string:ui_no_pending_active_bills_080a60", "ui_no_pending_active_bills_080a60", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 87605, 165),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 49813, 73),
      ))
}

internal val Res.string.ui_no_recorded_tables_for_this_period_5f0028: StringResource by lazy {
      StringResource("string:ui_no_recorded_tables_for_this_period_5f0028", "ui_no_recorded_tables_for_this_period_5f0028", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 87771, 188),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 49887, 100),
      ))
}

internal val Res.string.ui_no_reminders_ask_qube_ai_to_remind_you_at_7a42a1: StringResource by lazy {
      // The hi item is 251 bytes at 87960 (87771 + 188 + 1) and the default is 127 bytes at 49988
      // (49887 + 100 + 1).
      StringResource("string:ui_no_reminders_ask_qube_ai_to_remind_you_at_7a42a1", "ui_no_reminders_ask_qube_ai_to_remind_you_at_7a42a1", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 87960, 251),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 49988, 127),
      ))
}

internal val Res.string.ui_no_saved_conversations_yet_d15ac8: StringResource by lazy {
      // This key and ui_no_saved_conversations_yet_fe4b94 below match up to their suffix but are
      // two separate resources. Their hi items are 156 bytes at 88212 and 152 bytes at 88369, and
      // both default items are 80 bytes, at 50116 and 50197. Each goes into the map under its own
      // key, so neither replaces the other.
      StringResource("string:ui_no_saved_conversations_yet_d15ac8", "ui_no_saved_conversations_yet_d15ac8", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 88212, 156),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 50116, 80),
      ))
}

internal val Res.string.ui_no_saved_conversations_yet_fe4b94: StringResource by lazy {
      // The hi start 88369 is 88212 + 156 + 1 and the default start 50197 is 50116 + 80 + 1, so
      // this entry directly follows its near-namesake in both files.
      StringResource("string:ui_no_saved_conversations_yet_fe4b94", "ui_no_saved_conversations_yet_fe4b94", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 88369, 152),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 50197, 80),
      ))
}

internal val Res.string.ui_no_tables_loaded_8b2e3a: StringResource by lazy {
      StringResource("string:ui_no_tables_loaded_8b2e3a", "ui_no_tables_loaded_8b2e3a", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 88522, 94),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 50278, 58),
      ))
}

internal val Res.string.ui_no_tables_to_show_39b80a: StringResource by lazy {
      // This is the last property in the group. Its ranges, 88617–88747 in the hi file and
      // 50337–50395 in the default file, are the highest offsets any item here reads. The starts
      // follow 88522 + 94 + 1 and 50278 + 58 + 1.
      StringResource("string:ui_no_tables_to_show_39b80a", "ui_no_tables_to_show_39b80a", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 88617, 131),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 50337, 59),
      ))
}

/**
 * The library's opt-in marker: code that calls this function has to opt in to InternalResourceApi.
 * The function fills the given map in place and returns nothing. MutableMap.put replaces any value
 * already stored under the same key, and the old value it returns is dropped here. Reading each
 * Res.string property in these calls runs its lazy initializer, so after one call all hundred
 * StringResource instances exist.
 */
@InternalResourceApi
internal fun _collectCommonMainString7Resources(map: MutableMap<String, StringResource>) {
  // Each key string here equals the bare key given as the second StringResource argument of the
  // property it reads. Keeping them identical means a lookup by name returns the resource whose
  // own key matches.
  map.put("ui_delivery_access_is_not_enabled_for_this_ac_f895e1", Res.string.ui_delivery_access_is_not_enabled_for_this_ac_f895e1)
  map.put("ui_delivery_uses_notifications_allow_notifica_ae5924", Res.string.ui_delivery_uses_notifications_allow_notifica_ae5924)
  map.put("ui_details_45989d", Res.string.ui_details_45989d)
  map.put("ui_device_connections_6f734a", Res.string.ui_device_connections_6f734a)
  map.put("ui_device_voice_b5b39c", Res.string.ui_device_voice_b5b39c)
  map.put("ui_devices_4ba512", Res.string.ui_devices_4ba512)
  map.put("ui_obrelio_e94541", Res.string.ui_obrelio_e94541)
  map.put("ui_obrelio_restaurant_partner_9f0240", Res.string.ui_obrelio_restaurant_partner_9f0240)
  map.put("ui_direct_delivery_691be3", Res.string.ui_direct_delivery_691be3)
  map.put("ui_discard_order_6020b9", Res.string.ui_discard_order_6020b9)
  map.put("ui_discard_this_order_a335fc", Res.string.ui_discard_this_order_a335fc)
  map.put("ui_done_11a676", Res.string.ui_done_11a676)
  map.put("ui_download_csv", Res.string.ui_download_csv)
  map.put("ui_edit_464c4f", Res.string.ui_edit_464c4f)
  map.put("ui_edit_access_a514a6", Res.string.ui_edit_access_a514a6)
  map.put("ui_edit_order_6e6355", Res.string.ui_edit_order_6e6355)
  map.put("ui_edit_schedule_559b37", Res.string.ui_edit_schedule_559b37)
  map.put("ui_end_of_loaded_orders_7ed045", Res.string.ui_end_of_loaded_orders_7ed045)
  map.put("ui_end_voice_d380d9", Res.string.ui_end_voice_d380d9)
  map.put("ui_filter_live_orders_4bd13a", Res.string.ui_filter_live_orders_4bd13a)
  map.put("ui_find_your_restaurant_tools_here_0ca71d", Res.string.ui_find_your_restaurant_tools_here_0ca71d)
  map.put("ui_floor_overview_and_active_sessions_43c30c", Res.string.ui_floor_overview_and_active_sessions_43c30c)
  map.put("ui_full_breakdown_is_available_on_the_bill_0b4ed6", Res.string.ui_full_breakdown_is_available_on_the_bill_0b4ed6)
  map.put("ui_gst_discount_and_final_total_are_calculate_548c05", Res.string.ui_gst_discount_and_final_total_are_calculate_548c05)
  // The puts follow declaration order, but all hundred keys differ, so the resulting map content
  // doesn't depend on that order.
  map.put("ui_guest_details_optional_e7a628", Res.string.ui_guest_details_optional_e7a628)
  map.put("ui_guest_name_optional_48a411", Res.string.ui_guest_name_optional_48a411)
  map.put("ui_guest_requests_0ec2fb", Res.string.ui_guest_requests_0ec2fb)
  map.put("ui_handle_table_requests_as_they_arrive_f814a8", Res.string.ui_handle_table_requests_as_they_arrive_f814a8)
  map.put("ui_help_b79cac", Res.string.ui_help_b79cac)
  map.put("ui_help_support_7a34ff", Res.string.ui_help_support_7a34ff)
  map.put("ui_history_0e7696", Res.string.ui_history_0e7696)
  map.put("ui_history_limit_07b5b1", Res.string.ui_history_limit_07b5b1)
  map.put("ui_how_can_i_help_4d35ea", Res.string.ui_how_can_i_help_4d35ea)
  map.put("ui_how_to_manage_orders_0c00ac", Res.string.ui_how_to_manage_orders_0c00ac)
  map.put("ui_how_to_print_bills_afdc80", Res.string.ui_how_to_print_bills_afdc80)
  map.put("ui_in_your_order_75120a", Res.string.ui_in_your_order_75120a)
  map.put("ui_incoming_order_screen_2a7260", Res.string.ui_incoming_order_screen_2a7260)
  map.put("ui_instructions_for_this_dish_b5f04c", Res.string.ui_instructions_for_this_dish_b5f04c)
  map.put("ui_inventory_tip_60e99c", Res.string.ui_inventory_tip_60e99c)
  map.put("ui_invite_an_employee_350b32", Res.string.ui_invite_an_employee_350b32)
  map.put("ui_items_fb8e7a", Res.string.ui_items_fb8e7a)
  map.put("ui_keep_183f00", Res.string.ui_keep_183f00)
  map.put("ui_keep_alerting_in_background_05f8e1", Res.string.ui_keep_alerting_in_background_05f8e1)
  map.put("ui_keep_current_table_7a4488", Res.string.ui_keep_current_table_7a4488)
  map.put("ui_keep_guest_service_requests_separate_from_7349be", Res.string.ui_keep_guest_service_requests_separate_from_7349be)
  map.put("ui_keep_history_1aac58", Res.string.ui_keep_history_1aac58)
  map.put("ui_keep_order_1b6315", Res.string.ui_keep_order_1b6315)
  map.put("ui_kitchen_note_a33b94", Res.string.ui_kitchen_note_a33b94)
  map.put("ui_know_your_numbers_dcec61", Res.string.ui_know_your_numbers_dcec61)
  // These two keys have no suffix and are written exactly as in their properties. The language
  // swap in the resource files has no effect here, because the map holds StringResource instances,
  // not offsets.
  map.put("ui_language", Res.string.ui_language)
  map.put("ui_language_system", Res.string.ui_language_system)
  map.put("ui_late_0f950d", Res.string.ui_late_0f950d)
  map.put("ui_late_orders_only_5b0831", Res.string.ui_late_orders_only_5b0831)
  map.put("ui_live_metrics_from_your_restaurant_data_b17f75", Res.string.ui_live_metrics_from_your_restaurant_data_b17f75)
  map.put("ui_live_orders_b807ca", Res.string.ui_live_orders_b807ca)
  map.put("ui_load_earlier_messages_33fd46", Res.string.ui_load_earlier_messages_33fd46)
  map.put("ui_load_more_bills_3f4479", Res.string.ui_load_more_bills_3f4479)
  map.put("ui_load_more_of_today_s_orders_cb5b61", Res.string.ui_load_more_of_today_s_orders_cb5b61)
  map.put("ui_load_more_orders_c1fc66", Res.string.ui_load_more_orders_c1fc66)
  map.put("ui_load_more_unpaid_bills_1d72b1", Res.string.ui_load_more_unpaid_bills_1d72b1)
  map.put("ui_lock_screen_f59d9a", Res.string.ui_lock_screen_f59d9a)
  map.put("ui_manage_roles_permissions_and_invitations_fd70ef", Res.string.ui_manage_roles_permissions_and_invitations_fd70ef)
  map.put("ui_manage_your_business_e7b6db", Res.string.ui_manage_your_business_e7b6db)
  map.put("ui_manual_visibility_takes_priority_over_the_3812bd", Res.string.ui_manual_visibility_takes_priority_over_the_3812bd)
  map.put("ui_mark_resolved_d6d8ee", Res.string.ui_mark_resolved_d6d8ee)
  map.put("ui_message_fc7150", Res.string.ui_message_fc7150)
  map.put("ui_messages_in_this_conversation_will_be_dele_ec11ac", Res.string.ui_messages_in_this_conversation_will_be_dele_ec11ac)
  map.put("ui_mobile_number_optional_ac10eb", Res.string.ui_mobile_number_optional_ac10eb)
  map.put("ui_monday_sunday_groups_only_dates_in_your_se_cb0e45", Res.string.ui_monday_sunday_groups_only_dates_in_your_se_cb0e45)
  map.put("ui_more_delivery_orders_3fa613", Res.string.ui_more_delivery_orders_3fa613)
  map.put("ui_natural_voice_86c7a7", Res.string.ui_natural_voice_86c7a7)
  map.put("ui_natural_voice_is_awaiting_server_activatio_6cf0bb", Res.string.ui_natural_voice_is_awaiting_server_activatio_6cf0bb)
  map.put("ui_natural_voice_isn_t_available_right_now_yo_8081b1", Res.string.ui_natural_voice_isn_t_available_right_now_yo_8081b1)
  map.put("ui_new_chat_db1838", Res.string.ui_new_chat_db1838)
  map.put("ui_new_order_notifications_on_this_phone_f7e061", Res.string.ui_new_order_notifications_on_this_phone_f7e061)
  map.put("ui_new_orders_appear_here_automatically_eb1d59", Res.string.ui_new_orders_appear_here_automatically_eb1d59)
  map.put("ui_new_restaurant_order_5d5fdb", Res.string.ui_new_restaurant_order_5d5fdb)
  map.put("ui_new_to_obrelio_get_started_d9c0e8", Res.string.ui_new_to_obrelio_get_started_d9c0e8)
  map.put("ui_next_1ff57a", Res.string.ui_next_1ff57a)
  map.put("ui_no_access_activity_loaded_159743", Res.string.ui_no_access_activity_loaded_159743)
  map.put("ui_no_active_orders_5f1e29", Res.string.ui_no_active_orders_5f1e29)
  map.put("ui_no_available_riders_df09b0", Res.string.ui_no_available_riders_df09b0)
  map.put("ui_no_configured_tables_06c9f5", Res.string.ui_no_configured_tables_06c9f5)
  map.put("ui_no_customers_to_show_5c05a5", Res.string.ui_no_customers_to_show_5c05a5)
  map.put("ui_no_dated_sales_figures_were_returned_for_t_54f2fc", Res.string.ui_no_dated_sales_figures_were_returned_for_t_54f2fc)
  map.put("ui_no_delivery_orders_bf1c8e", Res.string.ui_no_delivery_orders_bf1c8e)
  map.put("ui_no_devices_loaded_1aa304", Res.string.ui_no_devices_loaded_1aa304)
  map.put("ui_no_dishes_found_c1dcc6", Res.string.ui_no_dishes_found_c1dcc6)
  map.put("ui_no_menu_categories_available_270c0b", Res.string.ui_no_menu_categories_available_270c0b)
  map.put("ui_no_orders_in_this_period_969bd7", Res.string.ui_no_orders_in_this_period_969bd7)
  map.put("ui_no_other_active_restaurant_table_is_availa_868862", Res.string.ui_no_other_active_restaurant_table_is_availa_868862)
  map.put("ui_no_paired_devices_found_pair_your_printer_95cab0", Res.string.ui_no_paired_devices_found_pair_your_printer_95cab0)
  map.put("ui_no_paired_printer_found_350060", Res.string.ui_no_paired_printer_found_350060)
  map.put("ui_no_pending_active_bills_080a60", Res.string.ui_no_pending_active_bills_080a60)
  map.put("ui_no_recorded_tables_for_this_period_5f0028", Res.string.ui_no_recorded_tables_for_this_period_5f0028)
  map.put("ui_no_reminders_ask_qube_ai_to_remind_you_at_7a42a1", Res.string.ui_no_reminders_ask_qube_ai_to_remind_you_at_7a42a1)
  // Both near-identical conversation keys are stored. Being different strings, the second put adds
  // a new entry rather than overwriting the first.
  map.put("ui_no_saved_conversations_yet_d15ac8", Res.string.ui_no_saved_conversations_yet_d15ac8)
  map.put("ui_no_saved_conversations_yet_fe4b94", Res.string.ui_no_saved_conversations_yet_fe4b94)
  map.put("ui_no_tables_loaded_8b2e3a", Res.string.ui_no_tables_loaded_8b2e3a)
  // After this last put, the map holds the hundred entries added here plus whatever it held
  // before. Calling the function again writes the same instances back, since each lazy property
  // keeps returning the instance built on its first read.
  map.put("ui_no_tables_to_show_39b80a", Res.string.ui_no_tables_to_show_39b80a)
}
