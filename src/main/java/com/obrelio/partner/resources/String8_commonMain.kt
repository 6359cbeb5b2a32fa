/*
 * Declares a batch of localized UI string handles. Each handle is a StringResource that points at
 * a byte range in a Hindi strings file and another in a default strings file, both under the
 * shared MD prefix. Each handle is built inside a private lazy holder and exposed through a public
 * extension property on Res.string, whose getter returns the holder's value, so construction
 * happens once, on first read. The entries sit back to back in both files, in the order declared
 * here, each starting one byte after the previous one ends. _collectCommonMainString8Resources
 * reads every getter and files the handles in a caller-supplied map under their keys.
 */
package com.obrelio.partner.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Common prefix for every file path below. The two paths differ only in values-hi versus values,
 * so moving the resource folder means editing this one constant. The trailing slash is needed
 * because each path is appended straight after it by string interpolation.
 */
private const val MD: String = "composeResources/com.obrelio.partner.resources/"

/**
 * The lazy initializer uses Kotlin's default synchronized mode, so the StringResource and its
 * ResourceItem set are built once even if several threads read the getter together. The id is the
 * key prefixed with string:. The set holds two items: one tagged with the hi language qualifier,
 * and one with an empty qualifier set that stands as the fallback when no language matches. The
 * Hindi range runs from 88749 to 88749 + 131 - 1 = 88879.
 */
private val ui_no_team_members_found_314e5b_lazy = lazy { StringResource("string:ui_no_team_members_found_314e5b", "ui_no_team_members_found_314e5b", setOf(ResourceItem(setOf(LanguageQualifier("hi")),"${MD}values-hi/strings.commonMain.cvr",88749,131),ResourceItem(setOf(),"${MD}values/strings.commonMain.cvr",50397,67))) }

/**
 * Every read goes through lazy.value. The first read builds the object and each later read returns
 * that same instance, so comparing handles by identity stays stable. As an extension on Res.string
 * it adds no state there; the backing value lives in the private holder above.
 */
val Res.string.ui_no_team_members_found_314e5b: StringResource
    get() = ui_no_team_members_found_314e5b_lazy.value

/**
 * Worked offsets: the previous Hindi item ends at 88879 and this one starts at 88881, leaving one
 * byte between them. The default item likewise starts at 50465, after 50397 + 67 - 1 = 50463. That
 * one-byte step holds for every entry in both files here.
 */
private val ui_no_unpaid_bills_loaded_95b598_lazy = lazy { StringResource("string:ui_no_unpaid_bills_loaded_95b598", "ui_no_unpaid_bills_loaded_95b598", setOf(ResourceItem(setOf(LanguageQualifier("hi")),"${MD}values-hi/strings.commonMain.cvr",88881,120),ResourceItem(setOf(),"${MD}values/strings.commonMain.cvr",50465,72))) }

val Res.string.ui_no_unpaid_bills_loaded_95b598: StringResource
    get() = ui_no_unpaid_bills_loaded_95b598_lazy.value

/**
 * Sizes are byte counts within each file, so the Hindi item (176) and the default item (84) need
 * not match. The range used runs from offset to offset + size - 1, so a wrong size would cut the
 * text short or pull in bytes from the next entry.
 */
private val ui_not_collected_print_unpaid_91cf73_lazy = lazy { StringResource("string:ui_not_collected_print_unpaid_91cf73", "ui_not_collected_print_unpaid_91cf73", setOf(ResourceItem(setOf(LanguageQualifier("hi")),"${MD}values-hi/strings.commonMain.cvr",89002,176),ResourceItem(setOf(),"${MD}values/strings.commonMain.cvr",50538,84))) }

val Res.string.ui_not_collected_print_unpaid_91cf73: StringResource
    get() = ui_not_collected_print_unpaid_91cf73_lazy.value

/**
 * If a size here changes, every later offset in the same file must shift by the same difference.
 * The next entry starts at 89361 only because 89179 + 181 = 89360 plus the gap, and likewise at
 * 50721 after 50623 + 97 = 50720.
 */
private val ui_not_collected_print_unpaid_bill_752513_lazy = lazy { StringResource("string:ui_not_collected_print_unpaid_bill_752513", "ui_not_collected_print_unpaid_bill_752513", setOf(ResourceItem(setOf(LanguageQualifier("hi")),"${MD}values-hi/strings.commonMain.cvr",89179,181),ResourceItem(setOf(),"${MD}values/strings.commonMain.cvr",50623,97))) }

val Res.string.ui_not_collected_print_unpaid_bill_752513: StringResource
    get() = ui_not_collected_print_unpaid_bill_752513_lazy.value

/**
 * Short entries such as this one (57 and 37 bytes) take exactly the same construction path as the
 * long ones. Nothing in this file branches on length.
 */
private val ui_not_now_a0e63d_lazy = lazy { StringResource("string:ui_not_now_a0e63d", "ui_not_now_a0e63d", setOf(ResourceItem(setOf(LanguageQualifier("hi")),"${MD}values-hi/strings.commonMain.cvr",89361,57),ResourceItem(setOf(),"${MD}values/strings.commonMain.cvr",50721,37))) }

val Res.string.ui_not_now_a0e63d: StringResource
    get() = ui_not_now_a0e63d_lazy.value

/**
 * The Hindi range 89419..89533 and the default range 50759..50825 are independent. Each file keeps
 * its own running offset, so the two columns of numbers never have to line up with each other.
 */
private val ui_notification_settings_63568f_lazy = lazy { StringResource("string:ui_notification_settings_63568f", "ui_notification_settings_63568f", setOf(ResourceItem(setOf(LanguageQualifier("hi")),"${MD}values-hi/strings.commonMain.cvr",89419,115),ResourceItem(setOf(),"${MD}values/strings.commonMain.cvr",50759,67))) }

val Res.string.ui_notification_settings_63568f: StringResource
    get() = ui_notification_settings_63568f_lazy.value

/**
 * The hi qualifier is the only non-empty qualifier set used in this file. A locale with any other
 * language resolves to the item with the empty set, here offset 50827, size 51.
 */
private val ui_notifications_788011_lazy = lazy { StringResource("string:ui_notifications_788011", "ui_notifications_788011", setOf(ResourceItem(setOf(LanguageQualifier("hi")),"${MD}values-hi/strings.commonMain.cvr",89535,71),ResourceItem(setOf(),"${MD}values/strings.commonMain.cvr",50827,51))) }

val Res.string.ui_notifications_788011: StringResource
    get() = ui_notifications_788011_lazy.value

/**
 * As with every holder here, the value is never reset. Once built, the StringResource stays
 * reachable for the life of the process through this top-level property.
 */
private val ui_off_by_default_54fa0e_lazy = lazy { StringResource("string:ui_off_by_default_54fa0e", "ui_off_by_default_54fa0e", setOf(ResourceItem(setOf(LanguageQualifier("hi")),"${MD}values-hi/strings.commonMain.cvr",89607,76),ResourceItem(setOf(),"${MD}values/strings.commonMain.cvr",50879,52))) }

val Res.string.ui_off_by_default_54fa0e: StringResource
    get() = ui_off_by_default_54fa0e_lazy.value

/**
 * One of the larger pairs: the Hindi item runs 89684..90127 (444 bytes) and the default item
 * 50932..51147 (216 bytes). The next Hindi entry starts at 90129, one byte past 90127.
 */
private val ui_off_by_default_natural_voice_and_read_alou_efa403_lazy = lazy { StringResource("string:ui_off_by_default_natural_voice_and_read_alou_efa403", "ui_off_by_default_natural_voice_and_read_alou_efa403", setOf(ResourceItem(setOf(LanguageQualifier("hi")),"${MD}values-hi/strings.commonMain.cvr",89684,444),ResourceItem(setOf(),"${MD}values/strings.commonMain.cvr",50932,216))) }

val Res.string.ui_off_by_default_natural_voice_and_read_alou_efa403: StringResource
    get() = ui_off_by_default_natural_voice_and_read_alou_efa403_lazy.value

/**
 * Offsets are Long parameters of ResourceItem, so values well past Int range would still fit. The
 * largest offset here, 103274 at the end of the batch, is far below that.
 */
private val ui_one_bluetooth_printer_for_kots_and_bills_3104e2_lazy = lazy { StringResource("string:ui_one_bluetooth_printer_for_kots_and_bills_3104e2", "ui_one_bluetooth_printer_for_kots_and_bills_3104e2", setOf(ResourceItem(setOf(LanguageQualifier("hi")),"${MD}values-hi/strings.commonMain.cvr",90129,166),ResourceItem(setOf(),"${MD}values/strings.commonMain.cvr",51149,114))) }

val Res.string.ui_one_bluetooth_printer_for_kots_and_bills_3104e2: StringResource
    get() = ui_one_bluetooth_printer_for_kots_and_bills_3104e2_lazy.value

/**
 * Hindi 90296 + 244 - 1 = 90539 and default 51264 + 128 - 1 = 51391. The following entry begins at
 * 90541 and 51393 respectively.
 */
private val ui_one_saved_printer_for_both_kot_and_custome_0825e3_lazy = lazy { StringResource("string:ui_one_saved_printer_for_both_kot_and_custome_0825e3", "ui_one_saved_printer_for_both_kot_and_custome_0825e3", setOf(ResourceItem(setOf(LanguageQualifier("hi")),"${MD}values-hi/strings.commonMain.cvr",90296,244),ResourceItem(setOf(),"${MD}values/strings.commonMain.cvr",51264,128))) }

val Res.string.ui_one_saved_printer_for_both_kot_and_custome_0825e3: StringResource
    get() = ui_one_saved_printer_for_both_kot_and_custome_0825e3_lazy.value

/**
 * The path strings are rebuilt from MD each time this initializer runs. Because lazy runs it once,
 * that interpolation happens once per handle, not once per read.
 */
private val ui_one_saved_printer_for_kots_and_customer_bi_837c91_lazy = lazy { StringResource("string:ui_one_saved_printer_for_kots_and_customer_bi_837c91", "ui_one_saved_printer_for_kots_and_customer_bi_837c91", setOf(ResourceItem(setOf(LanguageQualifier("hi")),"${MD}values-hi/strings.commonMain.cvr",90541,232),ResourceItem(setOf(),"${MD}values/strings.commonMain.cvr",51393,124))) }

val Res.string.ui_one_saved_printer_for_kots_and_customer_bi_837c91: StringResource
    get() = ui_one_saved_printer_for_kots_and_customer_bi_837c91_lazy.value

/**
 * The key inside StringResource must match the string used for this handle in the collector map;
 * both spell the same text here. Renaming one without the other leaves lookups by name pointing at
 * a key that no longer agrees with the handle.
 */
private val ui_only_customer_details_available_to_your_ro_0e360e_lazy = lazy { StringResource("string:ui_only_customer_details_available_to_your_ro_0e360e", "ui_only_customer_details_available_to_your_ro_0e360e", setOf(ResourceItem(setOf(LanguageQualifier("hi")),"${MD}values-hi/strings.commonMain.cvr",90774,268),ResourceItem(setOf(),"${MD}values/strings.commonMain.cvr",51518,136))) }

val Res.string.ui_only_customer_details_available_to_your_ro_0e360e: StringResource
    get() = ui_only_customer_details_available_to_your_ro_0e360e_lazy.value

/**
 * Hindi 91043..91262 (220 bytes) and default 51655..51794 (140 bytes). The ranges of neighbouring
 * entries do not overlap.
 */
private val ui_only_riders_currently_available_for_this_o_2e61b1_lazy = lazy { StringResource("string:ui_only_riders_currently_available_for_this_o_2e61b1", "ui_only_riders_currently_available_for_this_o_2e61b1", setOf(ResourceItem(setOf(LanguageQualifier("hi")),"${MD}values-hi/strings.commonMain.cvr",91043,220),ResourceItem(setOf(),"${MD}values/strings.commonMain.cvr",51655,140))) }

val Res.string.ui_only_riders_currently_available_for_this_o_2e61b1: StringResource
    get() = ui_only_riders_currently_available_for_this_o_2e61b1_lazy.value

/**
 * The Hindi size 384 against the default size 208 shows the per-language byte counts diverging
 * widely. Anything that derives one file's offsets from the other's would break, so each file's
 * numbers must be kept on their own.
 */
private val ui_only_this_owner_and_outlet_can_access_this_543426_lazy = lazy { StringResource("string:ui_only_this_owner_and_outlet_can_access_this_543426", "ui_only_this_owner_and_outlet_can_access_this_543426", setOf(ResourceItem(setOf(LanguageQualifier("hi")),"${MD}values-hi/strings.commonMain.cvr",91264,384),ResourceItem(setOf(),"${MD}values/strings.commonMain.cvr",51796,208))) }

val Res.string.ui_only_this_owner_and_outlet_can_access_this_543426: StringResource
    get() = ui_only_this_owner_and_outlet_can_access_this_543426_lazy.value

/**
 * The default range ends at 52005 + 115 - 1 = 52119, and the next default entry starts at 52121.
 */
private val ui_only_when_recorded_data_supports_a_signal_7b4ee8_lazy = lazy { StringResource("string:ui_only_when_recorded_data_supports_a_signal_7b4ee8", "ui_only_when_recorded_data_supports_a_signal_7b4ee8", setOf(ResourceItem(setOf(LanguageQualifier("hi")),"${MD}values-hi/strings.commonMain.cvr",91649,191),ResourceItem(setOf(),"${MD}values/strings.commonMain.cvr",52005,115))) }

val Res.string.ui_only_when_recorded_data_supports_a_signal_7b4ee8: StringResource
    get() = ui_only_when_recorded_data_supports_a_signal_7b4ee8_lazy.value

/**
 * A lazy holder that is never read costs only the holder object. The StringResource, its set and
 * both path strings are created only when the getter or the collector first touches it.
 */
private val ui_open_qube_ai_35ec5c_lazy = lazy { StringResource("string:ui_open_qube_ai_35ec5c", "ui_open_qube_ai_35ec5c", setOf(ResourceItem(setOf(LanguageQualifier("hi")),"${MD}values-hi/strings.commonMain.cvr",91841,62),ResourceItem(setOf(),"${MD}values/strings.commonMain.cvr",52121,46))) }

val Res.string.ui_open_qube_ai_35ec5c: StringResource
    get() = ui_open_qube_ai_35ec5c_lazy.value

/**
 * This entry and the next share the same sizes, 104 and 60, yet sit at different offsets: 91904
 * then 92009 in Hindi, 52168 then 52229 in default. They are separate handles with separate keys,
 * and both end up in the collector map.
 */
private val ui_open_web_dashboard_7f5e32_lazy = lazy { StringResource("string:ui_open_web_dashboard_7f5e32", "ui_open_web_dashboard_7f5e32", setOf(ResourceItem(setOf(LanguageQualifier("hi")),"${MD}values-hi/strings.commonMain.cvr",91904,104),ResourceItem(setOf(),"${MD}values/strings.commonMain.cvr",52168,60))) }

val Res.string.ui_open_web_dashboard_7f5e32: StringResource
    get() = ui_open_web_dashboard_7f5e32_lazy.value

/**
 * 92009 = 91904 + 104 + 1 and 52229 = 52168 + 60 + 1, confirming that this item directly follows
 * the previous one in both files.
 */
private val ui_open_web_dashboard_82001e_lazy = lazy { StringResource("string:ui_open_web_dashboard_82001e", "ui_open_web_dashboard_82001e", setOf(ResourceItem(setOf(LanguageQualifier("hi")),"${MD}values-hi/strings.commonMain.cvr",92009,104),ResourceItem(setOf(),"${MD}values/strings.commonMain.cvr",52229,60))) }

/**
 * The getter has no caching of its own beyond the lazy holder, so it returns whatever instance the
 * holder built. Replacing the holder's lambda changes every caller at once.
 */
val Res.string.ui_open_web_dashboard_82001e: StringResource
    get() = ui_open_web_dashboard_82001e_lazy.value

/**
 * Hindi 92114..92238 and default 52290..52362. The next entry starts at 92240 and 52364.
 */
private val ui_open_your_web_dashboard_a3eaca_lazy = lazy { StringResource("string:ui_open_your_web_dashboard_a3eaca", "ui_open_your_web_dashboard_a3eaca", setOf(ResourceItem(setOf(LanguageQualifier("hi")),"${MD}values-hi/strings.commonMain.cvr",92114,125),ResourceItem(setOf(),"${MD}values/strings.commonMain.cvr",52290,73))) }

val Res.string.ui_open_your_web_dashboard_a3eaca: StringResource
    get() = ui_open_your_web_dashboard_a3eaca_lazy.value

/**
 * Like every entry here, the item order inside setOf puts the hi item first and the fallback
 * second. A Set is matched by qualifiers rather than by position, so that order does not pick the
 * winner.
 */
private val ui_operational_signals_ec5a4f_lazy = lazy { StringResource("string:ui_operational_signals_ec5a4f", "ui_operational_signals_ec5a4f", setOf(ResourceItem(setOf(LanguageQualifier("hi")),"${MD}values-hi/strings.commonMain.cvr",92240,97),ResourceItem(setOf(),"${MD}values/strings.commonMain.cvr",52364,65))) }

val Res.string.ui_operational_signals_ec5a4f: StringResource
    get() = ui_operational_signals_ec5a4f_lazy.value

/**
 * The largest pair in this file: Hindi 572 bytes (92338..92909) and default 236 bytes
 * (52430..52665).
 */
private val ui_opt_in_only_signals_need_enough_recorded_o_ffe482_lazy = lazy { StringResource("string:ui_opt_in_only_signals_need_enough_recorded_o_ffe482", "ui_opt_in_only_signals_need_enough_recorded_o_ffe482", setOf(ResourceItem(setOf(LanguageQualifier("hi")),"${MD}values-hi/strings.commonMain.cvr",92338,572),ResourceItem(setOf(),"${MD}values/strings.commonMain.cvr",52430,236))) }

val Res.string.ui_opt_in_only_signals_need_enough_recorded_o_ffe482: StringResource
    get() = ui_opt_in_only_signals_need_enough_recorded_o_ffe482_lazy.value

/**
 * Hindi 92911 follows 92909 with one byte between them, and default 52667 follows 52665 the same
 * way, continuing the layout past the largest entry.
 */
private val ui_optional_android_permission_show_a_new_ord_55af72_lazy = lazy { StringResource("string:ui_optional_android_permission_show_a_new_ord_55af72", "ui_optional_android_permission_show_a_new_ord_55af72", setOf(ResourceItem(setOf(LanguageQualifier("hi")),"${MD}values-hi/strings.commonMain.cvr",92911,396),ResourceItem(setOf(),"${MD}values/strings.commonMain.cvr",52667,196))) }

val Res.string.ui_optional_android_permission_show_a_new_ord_55af72: StringResource
    get() = ui_optional_android_permission_show_a_new_ord_55af72_lazy.value

/**
 * Hindi 93308 + 74 - 1 = 93381 and default 52864 + 46 - 1 = 52909. Both values are needed to place
 * the entry that follows.
 */
private val ui_order_alerts_9789f4_lazy = lazy { StringResource("string:ui_order_alerts_9789f4", "ui_order_alerts_9789f4", setOf(ResourceItem(setOf(LanguageQualifier("hi")),"${MD}values-hi/strings.commonMain.cvr",93308,74),ResourceItem(setOf(),"${MD}values/strings.commonMain.cvr",52864,46))) }

val Res.string.ui_order_alerts_9789f4: StringResource
    get() = ui_order_alerts_9789f4_lazy.value

/**
 * The resource kind prefix string: in the id keeps this handle's id apart from ids of other
 * resource kinds that might share the same key text.
 */
private val ui_order_details_appear_here_ca07c0_lazy = lazy { StringResource("string:ui_order_details_appear_here_ca07c0", "ui_order_details_appear_here_ca07c0", setOf(ResourceItem(setOf(LanguageQualifier("hi")),"${MD}values-hi/strings.commonMain.cvr",93383,151),ResourceItem(setOf(),"${MD}values/strings.commonMain.cvr",52911,79))) }

val Res.string.ui_order_details_appear_here_ca07c0: StringResource
    get() = ui_order_details_appear_here_ca07c0_lazy.value

/**
 * Hindi 93535..93610 (76 bytes) and default 52991..53042 (52 bytes).
 */
private val ui_order_discount_b13c56_lazy = lazy { StringResource("string:ui_order_discount_b13c56", "ui_order_discount_b13c56", setOf(ResourceItem(setOf(LanguageQualifier("hi")),"${MD}values-hi/strings.commonMain.cvr",93535,76),ResourceItem(setOf(),"${MD}values/strings.commonMain.cvr",52991,52))) }

val Res.string.ui_order_discount_b13c56: StringResource
    get() = ui_order_discount_b13c56_lazy.value

/**
 * If a third language were added, it would need its own ResourceItem in this set with its own
 * qualifier, file path, offset and size. The two existing items would stay as they are.
 */
private val ui_order_history_928f4f_lazy = lazy { StringResource("string:ui_order_history_928f4f", "ui_order_history_928f4f", setOf(ResourceItem(setOf(LanguageQualifier("hi")),"${MD}values-hi/strings.commonMain.cvr",93612,87),ResourceItem(setOf(),"${MD}values/strings.commonMain.cvr",53044,51))) }

val Res.string.ui_order_history_928f4f: StringResource
    get() = ui_order_history_928f4f_lazy.value

/**
 * Hindi 93700..93789 and default 53096..53141. The default sizes of this entry and the next are
 * both 46.
 */
private val ui_order_source_e52af3_lazy = lazy { StringResource("string:ui_order_source_e52af3", "ui_order_source_e52af3", setOf(ResourceItem(setOf(LanguageQualifier("hi")),"${MD}values-hi/strings.commonMain.cvr",93700,90),ResourceItem(setOf(),"${MD}values/strings.commonMain.cvr",53096,46))) }

val Res.string.ui_order_source_e52af3: StringResource
    get() = ui_order_source_e52af3_lazy.value

/**
 * The equal default sizes here and in the previous entry are a coincidence of text length, not a
 * shared range: 53096 and 53143 are distinct offsets.
 */
private val ui_order_status_5e1495_lazy = lazy { StringResource("string:ui_order_status_5e1495", "ui_order_status_5e1495", setOf(ResourceItem(setOf(LanguageQualifier("hi")),"${MD}values-hi/strings.commonMain.cvr",93791,86),ResourceItem(setOf(),"${MD}values/strings.commonMain.cvr",53143,46))) }

val Res.string.ui_order_status_5e1495: StringResource
    get() = ui_order_status_5e1495_lazy.value

/**
 * Hindi 93878 + 92 - 1 = 93969, and the next entry starts at 93971.
 */
private val ui_order_timeline_400f26_lazy = lazy { StringResource("string:ui_order_timeline_400f26", "ui_order_timeline_400f26", setOf(ResourceItem(setOf(LanguageQualifier("hi")),"${MD}values-hi/strings.commonMain.cvr",93878,92),ResourceItem(setOf(),"${MD}values/strings.commonMain.cvr",53190,52))) }

val Res.string.ui_order_timeline_400f26: StringResource
    get() = ui_order_timeline_400f26_lazy.value

/**
 * Default 53243..53287 (45 bytes). The next default entry starts at 53289.
 */
private val ui_order_total_51bfcb_lazy = lazy { StringResource("string:ui_order_total_51bfcb", "ui_order_total_51bfcb", setOf(ResourceItem(setOf(LanguageQualifier("hi")),"${MD}values-hi/strings.commonMain.cvr",93971,85),ResourceItem(setOf(),"${MD}values/strings.commonMain.cvr",53243,45))) }

val Res.string.ui_order_total_51bfcb: StringResource
    get() = ui_order_total_51bfcb_lazy.value

/**
 * Hindi 94057..94284 (228 bytes) and default 53289..53408 (120 bytes).
 */
private val ui_orders_matching_this_view_will_appear_here_250e98_lazy = lazy { StringResource("string:ui_orders_matching_this_view_will_appear_here_250e98", "ui_orders_matching_this_view_will_appear_here_250e98", setOf(ResourceItem(setOf(LanguageQualifier("hi")),"${MD}values-hi/strings.commonMain.cvr",94057,228),ResourceItem(setOf(),"${MD}values/strings.commonMain.cvr",53289,120))) }

val Res.string.ui_orders_matching_this_view_will_appear_here_250e98: StringResource
    get() = ui_orders_matching_this_view_will_appear_here_250e98_lazy.value

/**
 * Both ranges are read from the two fixed files under MD. No other path appears anywhere in this
 * batch.
 */
private val ui_orders_past_their_server_deadline_b10b4c_lazy = lazy { StringResource("string:ui_orders_past_their_server_deadline_b10b4c", "ui_orders_past_their_server_deadline_b10b4c", setOf(ResourceItem(setOf(LanguageQualifier("hi")),"${MD}values-hi/strings.commonMain.cvr",94286,175),ResourceItem(setOf(),"${MD}values/strings.commonMain.cvr",53410,95))) }

val Res.string.ui_orders_past_their_server_deadline_b10b4c: StringResource
    get() = ui_orders_past_their_server_deadline_b10b4c_lazy.value

/**
 * The second largest Hindi item, 544 bytes (94462..95005), paired with a 232-byte default item
 * (53506..53737).
 */
private val ui_orders_use_their_creation_date_receipts_us_f62882_lazy = lazy { StringResource("string:ui_orders_use_their_creation_date_receipts_us_f62882", "ui_orders_use_their_creation_date_receipts_us_f62882", setOf(ResourceItem(setOf(LanguageQualifier("hi")),"${MD}values-hi/strings.commonMain.cvr",94462,544),ResourceItem(setOf(),"${MD}values/strings.commonMain.cvr",53506,232))) }

val Res.string.ui_orders_use_their_creation_date_receipts_us_f62882: StringResource
    get() = ui_orders_use_their_creation_date_receipts_us_f62882_lazy.value

/**
 * Hindi 95007 = 95005 + 2 and default 53739 = 53737 + 2, matching the one-byte gap after an
 * entry's last byte.
 */
private val ui_outstanding_balances_for_active_restaurant_02d60f_lazy = lazy { StringResource("string:ui_outstanding_balances_for_active_restaurant_02d60f", "ui_outstanding_balances_for_active_restaurant_02d60f", setOf(ResourceItem(setOf(LanguageQualifier("hi")),"${MD}values-hi/strings.commonMain.cvr",95007,196),ResourceItem(setOf(),"${MD}values/strings.commonMain.cvr",53739,128))) }

val Res.string.ui_outstanding_balances_for_active_restaurant_02d60f: StringResource
    get() = ui_outstanding_balances_for_active_restaurant_02d60f_lazy.value

/**
 * Hindi 95204..95278 and default 53868..53918.
 */
private val ui_owner_account_b64401_lazy = lazy { StringResource("string:ui_owner_account_b64401", "ui_owner_account_b64401", setOf(ResourceItem(setOf(LanguageQualifier("hi")),"${MD}values-hi/strings.commonMain.cvr",95204,75),ResourceItem(setOf(),"${MD}values/strings.commonMain.cvr",53868,51))) }

val Res.string.ui_owner_account_b64401: StringResource
    get() = ui_owner_account_b64401_lazy.value

/**
 * Reading this getter from several threads at once is serialized by the synchronized lazy. Exactly
 * one initializer run produces the value they all receive.
 */
private val ui_owner_briefings_ea3dc5_lazy = lazy { StringResource("string:ui_owner_briefings_ea3dc5", "ui_owner_briefings_ea3dc5", setOf(ResourceItem(setOf(LanguageQualifier("hi")),"${MD}values-hi/strings.commonMain.cvr",95280,89),ResourceItem(setOf(),"${MD}values/strings.commonMain.cvr",53920,53))) }

val Res.string.ui_owner_briefings_ea3dc5: StringResource
    get() = ui_owner_briefings_ea3dc5_lazy.value

/**
 * Hindi 95370 + 300 - 1 = 95669 and default 53974 + 164 - 1 = 54137.
 */
private val ui_pair_the_printer_in_your_phone_s_bluetooth_f2018a_lazy = lazy { StringResource("string:ui_pair_the_printer_in_your_phone_s_bluetooth_f2018a", "ui_pair_the_printer_in_your_phone_s_bluetooth_f2018a", setOf(ResourceItem(setOf(LanguageQualifier("hi")),"${MD}values-hi/strings.commonMain.cvr",95370,300),ResourceItem(setOf(),"${MD}values/strings.commonMain.cvr",53974,164))) }

val Res.string.ui_pair_the_printer_in_your_phone_s_bluetooth_f2018a: StringResource
    get() = ui_pair_the_printer_in_your_phone_s_bluetooth_f2018a_lazy.value

/**
 * Hindi 95671..95902 and default 54139..54282. The next entries start at 95904 and 54284.
 */
private val ui_pair_the_printer_with_this_phone_first_the_8d194f_lazy = lazy { StringResource("string:ui_pair_the_printer_with_this_phone_first_the_8d194f", "ui_pair_the_printer_with_this_phone_first_the_8d194f", setOf(ResourceItem(setOf(LanguageQualifier("hi")),"${MD}values-hi/strings.commonMain.cvr",95671,232),ResourceItem(setOf(),"${MD}values/strings.commonMain.cvr",54139,144))) }

val Res.string.ui_pair_the_printer_with_this_phone_first_the_8d194f: StringResource
    get() = ui_pair_the_printer_with_this_phone_first_the_8d194f_lazy.value

/**
 * One of the smallest default items, 44 bytes at 54284..54327.
 */
private val ui_paper_size_d02263_lazy = lazy { StringResource("string:ui_paper_size_d02263", "ui_paper_size_d02263", setOf(ResourceItem(setOf(LanguageQualifier("hi")),"${MD}values-hi/strings.commonMain.cvr",95904,76),ResourceItem(setOf(),"${MD}values/strings.commonMain.cvr",54284,44))) }

val Res.string.ui_paper_size_d02263: StringResource
    get() = ui_paper_size_d02263_lazy.value

/**
 * Hindi 95981..96095 and default 54329..54399.
 */
private val ui_partial_split_payment_ff9a4f_lazy = lazy { StringResource("string:ui_partial_split_payment_ff9a4f", "ui_partial_split_payment_ff9a4f", setOf(ResourceItem(setOf(LanguageQualifier("hi")),"${MD}values-hi/strings.commonMain.cvr",95981,115),ResourceItem(setOf(),"${MD}values/strings.commonMain.cvr",54329,71))) }

val Res.string.ui_partial_split_payment_ff9a4f: StringResource
    get() = ui_partial_split_payment_ff9a4f_lazy.value

/**
 * The id, key, property name and collector key all carry exactly this text, as with every entry.
 * Keep them in step on any rename.
 */
private val ui_pause_or_end_voice_anytime_lazy = lazy { StringResource("string:ui_pause_or_end_voice_anytime", "ui_pause_or_end_voice_anytime", setOf(ResourceItem(setOf(LanguageQualifier("hi")),"${MD}values-hi/strings.commonMain.cvr",96097,281),ResourceItem(setOf(),"${MD}values/strings.commonMain.cvr",54401,133))) }

/**
 * This getter is registered in the collector at the same key as the string inside the
 * StringResource above.
 */
val Res.string.ui_pause_or_end_voice_anytime: StringResource
    get() = ui_pause_or_end_voice_anytime_lazy.value

/**
 * Hindi 96379..96427 (49 bytes) and default 54535..54571 (37 bytes).
 */
private val ui_payment_7048f3_lazy = lazy { StringResource("string:ui_payment_7048f3", "ui_payment_7048f3", setOf(ResourceItem(setOf(LanguageQualifier("hi")),"${MD}values-hi/strings.commonMain.cvr",96379,49),ResourceItem(setOf(),"${MD}values/strings.commonMain.cvr",54535,37))) }

val Res.string.ui_payment_7048f3: StringResource
    get() = ui_payment_7048f3_lazy.value

/**
 * Hindi 96429 + 183 - 1 = 96611 and default 54573 + 107 - 1 = 54679.
 */
private val ui_payment_collection_access_is_required_d4c3ae_lazy = lazy { StringResource("string:ui_payment_collection_access_is_required_d4c3ae", "ui_payment_collection_access_is_required_d4c3ae", setOf(ResourceItem(setOf(LanguageQualifier("hi")),"${MD}values-hi/strings.commonMain.cvr",96429,183),ResourceItem(setOf(),"${MD}values/strings.commonMain.cvr",54573,107))) }

val Res.string.ui_payment_collection_access_is_required_d4c3ae: StringResource
    get() = ui_payment_collection_access_is_required_d4c3ae_lazy.value

/**
 * Hindi 96613..96740 and default 54681..54760.
 */
private val ui_payment_collection_pending_6bde29_lazy = lazy { StringResource("string:ui_payment_collection_pending_6bde29", "ui_payment_collection_pending_6bde29", setOf(ResourceItem(setOf(LanguageQualifier("hi")),"${MD}values-hi/strings.commonMain.cvr",96613,128),ResourceItem(setOf(),"${MD}values/strings.commonMain.cvr",54681,80))) }

val Res.string.ui_payment_collection_pending_6bde29: StringResource
    get() = ui_payment_collection_pending_6bde29_lazy.value

/**
 * Hindi 96742..96833 and default 54762..54813.
 */
private val ui_payment_status_272b57_lazy = lazy { StringResource("string:ui_payment_status_272b57", "ui_payment_status_272b57", setOf(ResourceItem(setOf(LanguageQualifier("hi")),"${MD}values-hi/strings.commonMain.cvr",96742,92),ResourceItem(setOf(),"${MD}values/strings.commonMain.cvr",54762,52))) }

val Res.string.ui_payment_status_272b57: StringResource
    get() = ui_payment_status_272b57_lazy.value

/**
 * Hindi 96835..97114 (280 bytes) and default 54815..54954 (140 bytes). The Hindi count is exactly
 * twice the default here, a coincidence of text length.
 */
private val ui_payment_verification_is_required_before_ki_aebaab_lazy = lazy { StringResource("string:ui_payment_verification_is_required_before_ki_aebaab", "ui_payment_verification_is_required_before_ki_aebaab", setOf(ResourceItem(setOf(LanguageQualifier("hi")),"${MD}values-hi/strings.commonMain.cvr",96835,280),ResourceItem(setOf(),"${MD}values/strings.commonMain.cvr",54815,140))) }

val Res.string.ui_payment_verification_is_required_before_ki_aebaab: StringResource
    get() = ui_payment_verification_is_required_before_ki_aebaab_lazy.value

/**
 * This entry and the pending-payments entry two steps later share sizes 82 and 58. Their offsets
 * still differ (97116 vs 97378, 54956 vs 55130), so they read different bytes.
 */
private val ui_payments_pending_a419b2_lazy = lazy { StringResource("string:ui_payments_pending_a419b2", "ui_payments_pending_a419b2", setOf(ResourceItem(setOf(LanguageQualifier("hi")),"${MD}values-hi/strings.commonMain.cvr",97116,82),ResourceItem(setOf(),"${MD}values/strings.commonMain.cvr",54956,58))) }

val Res.string.ui_payments_pending_a419b2: StringResource
    get() = ui_payments_pending_a419b2_lazy.value

/**
 * Hindi 97199..97376 and default 55015..55128.
 */
private val ui_pending_payments_and_active_table_orders_d4a4be_lazy = lazy { StringResource("string:ui_pending_payments_and_active_table_orders_d4a4be", "ui_pending_payments_and_active_table_orders_d4a4be", setOf(ResourceItem(setOf(LanguageQualifier("hi")),"${MD}values-hi/strings.commonMain.cvr",97199,178),ResourceItem(setOf(),"${MD}values/strings.commonMain.cvr",55015,114))) }

val Res.string.ui_pending_payments_and_active_table_orders_d4a4be: StringResource
    get() = ui_pending_payments_and_active_table_orders_d4a4be_lazy.value

/**
 * Same sizes as the payments-pending entry, placed after the previous item at 97378 = 97376 + 2.
 */
private val ui_pending_payments_e29306_lazy = lazy { StringResource("string:ui_pending_payments_e29306", "ui_pending_payments_e29306", setOf(ResourceItem(setOf(LanguageQualifier("hi")),"${MD}values-hi/strings.commonMain.cvr",97378,82),ResourceItem(setOf(),"${MD}values/strings.commonMain.cvr",55130,58))) }

val Res.string.ui_pending_payments_e29306: StringResource
    get() = ui_pending_payments_e29306_lazy.value

/**
 * Hindi 97461..97545 and default 55189..55237.
 */
private val ui_plan_access_9d3bea_lazy = lazy { StringResource("string:ui_plan_access_9d3bea", "ui_plan_access_9d3bea", setOf(ResourceItem(setOf(LanguageQualifier("hi")),"${MD}values-hi/strings.commonMain.cvr",97461,85),ResourceItem(setOf(),"${MD}values/strings.commonMain.cvr",55189,49))) }

val Res.string.ui_plan_access_9d3bea: StringResource
    get() = ui_plan_access_9d3bea_lazy.value

/**
 * Hindi 97547..97628 and default 55239..55296.
 */
private val ui_preparation_time_96b3f6_lazy = lazy { StringResource("string:ui_preparation_time_96b3f6", "ui_preparation_time_96b3f6", setOf(ResourceItem(setOf(LanguageQualifier("hi")),"${MD}values-hi/strings.commonMain.cvr",97547,82),ResourceItem(setOf(),"${MD}values/strings.commonMain.cvr",55239,58))) }

val Res.string.ui_preparation_time_96b3f6: StringResource
    get() = ui_preparation_time_96b3f6_lazy.value

/**
 * Small pair: Hindi 46 bytes and default 38 bytes, at 97630 and 55298.
 */
private val ui_previous_a57b08_lazy = lazy { StringResource("string:ui_previous_a57b08", "ui_previous_a57b08", setOf(ResourceItem(setOf(LanguageQualifier("hi")),"${MD}values-hi/strings.commonMain.cvr",97630,46),ResourceItem(setOf(),"${MD}values/strings.commonMain.cvr",55298,38))) }

val Res.string.ui_previous_a57b08: StringResource
    get() = ui_previous_a57b08_lazy.value

/**
 * Hindi 97677 + 85 - 1 = 97761 and default 55337 + 45 - 1 = 55381.
 */
private val ui_print_again_5640bb_lazy = lazy { StringResource("string:ui_print_again_5640bb", "ui_print_again_5640bb", setOf(ResourceItem(setOf(LanguageQualifier("hi")),"${MD}values-hi/strings.commonMain.cvr",97677,85),ResourceItem(setOf(),"${MD}values/strings.commonMain.cvr",55337,45))) }

val Res.string.ui_print_again_5640bb: StringResource
    get() = ui_print_again_5640bb_lazy.value

/**
 * This entry and the next share sizes 120 and 60. They sit at 97763 then 97884 and at 55383 then
 * 55444.
 */
private val ui_print_another_copy_0925e0_lazy = lazy { StringResource("string:ui_print_another_copy_0925e0", "ui_print_another_copy_0925e0", setOf(ResourceItem(setOf(LanguageQualifier("hi")),"${MD}values-hi/strings.commonMain.cvr",97763,120),ResourceItem(setOf(),"${MD}values/strings.commonMain.cvr",55383,60))) }

val Res.string.ui_print_another_copy_0925e0: StringResource
    get() = ui_print_another_copy_0925e0_lazy.value

/**
 * 97884 = 97763 + 120 + 1 and 55444 = 55383 + 60 + 1.
 */
private val ui_print_test_receipt_4eeeef_lazy = lazy { StringResource("string:ui_print_test_receipt_4eeeef", "ui_print_test_receipt_4eeeef", setOf(ResourceItem(setOf(LanguageQualifier("hi")),"${MD}values-hi/strings.commonMain.cvr",97884,120),ResourceItem(setOf(),"${MD}values/strings.commonMain.cvr",55444,60))) }

val Res.string.ui_print_test_receipt_4eeeef: StringResource
    get() = ui_print_test_receipt_4eeeef_lazy.value

/**
 * Hindi 98005..98115 and default 55505..55571.
 */
private val ui_print_with_confidence_3dfe6d_lazy = lazy { StringResource("string:ui_print_with_confidence_3dfe6d", "ui_print_with_confidence_3dfe6d", setOf(ResourceItem(setOf(LanguageQualifier("hi")),"${MD}values-hi/strings.commonMain.cvr",98005,111),ResourceItem(setOf(),"${MD}values/strings.commonMain.cvr",55505,67))) }

val Res.string.ui_print_with_confidence_3dfe6d: StringResource
    get() = ui_print_with_confidence_3dfe6d_lazy.value

/**
 * Hindi 98117..98211 and default 55573..55631.
 */
private val ui_printed_correctly_fb218c_lazy = lazy { StringResource("string:ui_printed_correctly_fb218c", "ui_printed_correctly_fb218c", setOf(ResourceItem(setOf(LanguageQualifier("hi")),"${MD}values-hi/strings.commonMain.cvr",98117,95),ResourceItem(setOf(),"${MD}values/strings.commonMain.cvr",55573,59))) }

val Res.string.ui_printed_correctly_fb218c: StringResource
    get() = ui_printed_correctly_fb218c_lazy.value

/**
 * Hindi 98213..98265 (53 bytes) and default 55633..55669 (37 bytes).
 */
private val ui_printer_024eac_lazy = lazy { StringResource("string:ui_printer_024eac", "ui_printer_024eac", setOf(ResourceItem(setOf(LanguageQualifier("hi")),"${MD}values-hi/strings.commonMain.cvr",98213,53),ResourceItem(setOf(),"${MD}values/strings.commonMain.cvr",55633,37))) }

val Res.string.ui_printer_024eac: StringResource
    get() = ui_printer_024eac_lazy.value

/**
 * Hindi 98267..98390 and default 55671..55742.
 */
private val ui_printer_ip_or_hostname_98212f_lazy = lazy { StringResource("string:ui_printer_ip_or_hostname_98212f", "ui_printer_ip_or_hostname_98212f", setOf(ResourceItem(setOf(LanguageQualifier("hi")),"${MD}values-hi/strings.commonMain.cvr",98267,124),ResourceItem(setOf(),"${MD}values/strings.commonMain.cvr",55671,72))) }

val Res.string.ui_printer_ip_or_hostname_98212f: StringResource
    get() = ui_printer_ip_or_hostname_98212f_lazy.value

/**
 * This entry and the next share sizes 83 and 51, at Hindi 98392 and 98476 and default 55744 and
 * 55796.
 */
private val ui_printer_setup_b1bcfd_lazy = lazy { StringResource("string:ui_printer_setup_b1bcfd", "ui_printer_setup_b1bcfd", setOf(ResourceItem(setOf(LanguageQualifier("hi")),"${MD}values-hi/strings.commonMain.cvr",98392,83),ResourceItem(setOf(),"${MD}values/strings.commonMain.cvr",55744,51))) }

val Res.string.ui_printer_setup_b1bcfd: StringResource
    get() = ui_printer_setup_b1bcfd_lazy.value

/**
 * 98476 = 98392 + 83 + 1 and 55796 = 55744 + 51 + 1.
 */
private val ui_privacy_first_467b4e_lazy = lazy { StringResource("string:ui_privacy_first_467b4e", "ui_privacy_first_467b4e", setOf(ResourceItem(setOf(LanguageQualifier("hi")),"${MD}values-hi/strings.commonMain.cvr",98476,83),ResourceItem(setOf(),"${MD}values/strings.commonMain.cvr",55796,51))) }

val Res.string.ui_privacy_first_467b4e: StringResource
    get() = ui_privacy_first_467b4e_lazy.value

/**
 * Hindi 98560..98643 and default 55848..55899.
 */
private val ui_privacy_policy_506ff3_lazy = lazy { StringResource("string:ui_privacy_policy_506ff3", "ui_privacy_policy_506ff3", setOf(ResourceItem(setOf(LanguageQualifier("hi")),"${MD}values-hi/strings.commonMain.cvr",98560,84),ResourceItem(setOf(),"${MD}values/strings.commonMain.cvr",55848,52))) }

val Res.string.ui_privacy_policy_506ff3: StringResource
    get() = ui_privacy_policy_506ff3_lazy.value

/**
 * Hindi 98645 + 216 - 1 = 98860 and default 55901 + 124 - 1 = 56024.
 */
private val ui_private_to_this_restaurant_and_permitted_o_b1244b_lazy = lazy { StringResource("string:ui_private_to_this_restaurant_and_permitted_o_b1244b", "ui_private_to_this_restaurant_and_permitted_o_b1244b", setOf(ResourceItem(setOf(LanguageQualifier("hi")),"${MD}values-hi/strings.commonMain.cvr",98645,216),ResourceItem(setOf(),"${MD}values/strings.commonMain.cvr",55901,124))) }

val Res.string.ui_private_to_this_restaurant_and_permitted_o_b1244b: StringResource
    get() = ui_private_to_this_restaurant_and_permitted_o_b1244b_lazy.value

/**
 * Hindi 98862..98971 and default 56026..56083.
 */
private val ui_profile_settings_bb8775_lazy = lazy { StringResource("string:ui_profile_settings_bb8775", "ui_profile_settings_bb8775", setOf(ResourceItem(setOf(LanguageQualifier("hi")),"${MD}values-hi/strings.commonMain.cvr",98862,110),ResourceItem(setOf(),"${MD}values/strings.commonMain.cvr",56026,58))) }

val Res.string.ui_profile_settings_bb8775: StringResource
    get() = ui_profile_settings_bb8775_lazy.value

/**
 * Hindi 98973..99183 (211 bytes) and default 56085..56199 (115 bytes).
 */
private val ui_pull_down_to_check_for_new_table_requests_f1d263_lazy = lazy { StringResource("string:ui_pull_down_to_check_for_new_table_requests_f1d263", "ui_pull_down_to_check_for_new_table_requests_f1d263", setOf(ResourceItem(setOf(LanguageQualifier("hi")),"${MD}values-hi/strings.commonMain.cvr",98973,211),ResourceItem(setOf(),"${MD}values/strings.commonMain.cvr",56085,115))) }

val Res.string.ui_pull_down_to_check_for_new_table_requests_f1d263: StringResource
    get() = ui_pull_down_to_check_for_new_table_requests_f1d263_lazy.value

/**
 * Hindi 99185..99321 and default 56201..56273.
 */
private val ui_qr_activity_unavailable_8cb1f1_lazy = lazy { StringResource("string:ui_qr_activity_unavailable_8cb1f1", "ui_qr_activity_unavailable_8cb1f1", setOf(ResourceItem(setOf(LanguageQualifier("hi")),"${MD}values-hi/strings.commonMain.cvr",99185,137),ResourceItem(setOf(),"${MD}values/strings.commonMain.cvr",56201,73))) }

val Res.string.ui_qr_activity_unavailable_8cb1f1: StringResource
    get() = ui_qr_activity_unavailable_8cb1f1_lazy.value

/**
 * Hindi 99323..99429 and default 56275..56337.
 */
private val ui_qr_table_insights_2e48c3_lazy = lazy { StringResource("string:ui_qr_table_insights_2e48c3", "ui_qr_table_insights_2e48c3", setOf(ResourceItem(setOf(LanguageQualifier("hi")),"${MD}values-hi/strings.commonMain.cvr",99323,107),ResourceItem(setOf(),"${MD}values/strings.commonMain.cvr",56275,63))) }

val Res.string.ui_qr_table_insights_2e48c3: StringResource
    get() = ui_qr_table_insights_2e48c3_lazy.value

/**
 * The two sizes are equal, 37 bytes each, at 99431 in Hindi and 56339 in default. Equal sizes do
 * not make the two items interchangeable, since each is tied to its own file.
 */
private val ui_qube_ai_df7efa_lazy = lazy { StringResource("string:ui_qube_ai_df7efa", "ui_qube_ai_df7efa", setOf(ResourceItem(setOf(LanguageQualifier("hi")),"${MD}values-hi/strings.commonMain.cvr",99431,37),ResourceItem(setOf(),"${MD}values/strings.commonMain.cvr",56339,37))) }

val Res.string.ui_qube_ai_df7efa: StringResource
    get() = ui_qube_ai_df7efa_lazy.value

/**
 * Hindi 99469..99563 and default 56377..56435.
 */
private val ui_qube_ai_questions_5c68fa_lazy = lazy { StringResource("string:ui_qube_ai_questions_5c68fa", "ui_qube_ai_questions_5c68fa", setOf(ResourceItem(setOf(LanguageQualifier("hi")),"${MD}values-hi/strings.commonMain.cvr",99469,95),ResourceItem(setOf(),"${MD}values/strings.commonMain.cvr",56377,59))) }

val Res.string.ui_qube_ai_questions_5c68fa: StringResource
    get() = ui_qube_ai_questions_5c68fa_lazy.value

/**
 * Hindi 99565..99956 (392 bytes) and default 56437..56636 (200 bytes).
 */
private val ui_qube_ai_uses_your_microphone_only_during_a_68bda9_lazy = lazy { StringResource("string:ui_qube_ai_uses_your_microphone_only_during_a_68bda9", "ui_qube_ai_uses_your_microphone_only_during_a_68bda9", setOf(ResourceItem(setOf(LanguageQualifier("hi")),"${MD}values-hi/strings.commonMain.cvr",99565,392),ResourceItem(setOf(),"${MD}values/strings.commonMain.cvr",56437,200))) }

val Res.string.ui_qube_ai_uses_your_microphone_only_during_a_68bda9: StringResource
    get() = ui_qube_ai_uses_your_microphone_only_during_a_68bda9_lazy.value

/**
 * Hindi 99958 follows 99956 and default 56638 follows 56636, each with one byte between them.
 */
private val ui_quick_actions_181040_lazy = lazy { StringResource("string:ui_quick_actions_181040", "ui_quick_actions_181040", setOf(ResourceItem(setOf(LanguageQualifier("hi")),"${MD}values-hi/strings.commonMain.cvr",99958,71),ResourceItem(setOf(),"${MD}values/strings.commonMain.cvr",56638,51))) }

val Res.string.ui_quick_actions_181040: StringResource
    get() = ui_quick_actions_181040_lazy.value

/**
 * The first Hindi offset past 100000: 100030..100171. Long parameters keep this far from any
 * limit.
 */
private val ui_quick_answers_during_service_fbcb99_lazy = lazy { StringResource("string:ui_quick_answers_during_service_fbcb99", "ui_quick_answers_during_service_fbcb99", setOf(ResourceItem(setOf(LanguageQualifier("hi")),"${MD}values-hi/strings.commonMain.cvr",100030,142),ResourceItem(setOf(),"${MD}values/strings.commonMain.cvr",56690,86))) }

val Res.string.ui_quick_answers_during_service_fbcb99: StringResource
    get() = ui_quick_answers_during_service_fbcb99_lazy.value

/**
 * Hindi 100173..100273 and default 56777..56841.
 */
private val ui_read_response_aloud_ac4ff0_lazy = lazy { StringResource("string:ui_read_response_aloud_ac4ff0", "ui_read_response_aloud_ac4ff0", setOf(ResourceItem(setOf(LanguageQualifier("hi")),"${MD}values-hi/strings.commonMain.cvr",100173,101),ResourceItem(setOf(),"${MD}values/strings.commonMain.cvr",56777,65))) }

val Res.string.ui_read_response_aloud_ac4ff0: StringResource
    get() = ui_read_response_aloud_ac4ff0_lazy.value

/**
 * Hindi 100275..100399 and default 56843..56915.
 */
private val ui_read_text_replies_aloud_581057_lazy = lazy { StringResource("string:ui_read_text_replies_aloud_581057", "ui_read_text_replies_aloud_581057", setOf(ResourceItem(setOf(LanguageQualifier("hi")),"${MD}values-hi/strings.commonMain.cvr",100275,125),ResourceItem(setOf(),"${MD}values/strings.commonMain.cvr",56843,73))) }

val Res.string.ui_read_text_replies_aloud_581057: StringResource
    get() = ui_read_text_replies_aloud_581057_lazy.value

/**
 * Hindi 100401..100519 and default 56917..56975.
 */
private val ui_ready_for_service_0a50f5_lazy = lazy { StringResource("string:ui_ready_for_service_0a50f5", "ui_ready_for_service_0a50f5", setOf(ResourceItem(setOf(LanguageQualifier("hi")),"${MD}values-hi/strings.commonMain.cvr",100401,119),ResourceItem(setOf(),"${MD}values/strings.commonMain.cvr",56917,59))) }

val Res.string.ui_ready_for_service_0a50f5: StringResource
    get() = ui_ready_for_service_0a50f5_lazy.value

/**
 * Hindi 100521..100620 (100 bytes) and default 56977..57028 (52 bytes).
 */
private val ui_ready_to_print_433746_lazy = lazy { StringResource("string:ui_ready_to_print_433746", "ui_ready_to_print_433746", setOf(ResourceItem(setOf(LanguageQualifier("hi")),"${MD}values-hi/strings.commonMain.cvr",100521,100),ResourceItem(setOf(),"${MD}values/strings.commonMain.cvr",56977,52))) }

val Res.string.ui_ready_to_print_433746: StringResource
    get() = ui_ready_to_print_433746_lazy.value

/**
 * Hindi 100622..100722 and default 57030..57094.
 */
private val ui_reason_for_transfer_3f384d_lazy = lazy { StringResource("string:ui_reason_for_transfer_3f384d", "ui_reason_for_transfer_3f384d", setOf(ResourceItem(setOf(LanguageQualifier("hi")),"${MD}values-hi/strings.commonMain.cvr",100622,101),ResourceItem(setOf(),"${MD}values/strings.commonMain.cvr",57030,65))) }

val Res.string.ui_reason_for_transfer_3f384d: StringResource
    get() = ui_reason_for_transfer_3f384d_lazy.value

/**
 * Hindi 100724 + 228 - 1 = 100951 and default 57096 + 124 - 1 = 57219.
 */
private val ui_recognize_your_guests_and_their_order_hist_2880d0_lazy = lazy { StringResource("string:ui_recognize_your_guests_and_their_order_hist_2880d0", "ui_recognize_your_guests_and_their_order_hist_2880d0", setOf(ResourceItem(setOf(LanguageQualifier("hi")),"${MD}values-hi/strings.commonMain.cvr",100724,228),ResourceItem(setOf(),"${MD}values/strings.commonMain.cvr",57096,124))) }

val Res.string.ui_recognize_your_guests_and_their_order_hist_2880d0: StringResource
    get() = ui_recognize_your_guests_and_their_order_hist_2880d0_lazy.value

/**
 * Hindi 100953..101001 and default 57221..57265.
 */
private val ui_recommended_d70604_lazy = lazy { StringResource("string:ui_recommended_d70604", "ui_recommended_d70604", setOf(ResourceItem(setOf(LanguageQualifier("hi")),"${MD}values-hi/strings.commonMain.cvr",100953,49),ResourceItem(setOf(),"${MD}values/strings.commonMain.cvr",57221,45))) }

val Res.string.ui_recommended_d70604: StringResource
    get() = ui_recommended_d70604_lazy.value

/**
 * Hindi 101003..101094 and default 57267..57318.
 */
private val ui_record_payment_1ef3fb_lazy = lazy { StringResource("string:ui_record_payment_1ef3fb", "ui_record_payment_1ef3fb", setOf(ResourceItem(setOf(LanguageQualifier("hi")),"${MD}values-hi/strings.commonMain.cvr",101003,92),ResourceItem(setOf(),"${MD}values/strings.commonMain.cvr",57267,52))) }

val Res.string.ui_record_payment_1ef3fb: StringResource
    get() = ui_record_payment_1ef3fb_lazy.value

/**
 * Hindi 101096..101203 and default 57320..57399.
 */
private val ui_recorded_lifetime_spending_05c199_lazy = lazy { StringResource("string:ui_recorded_lifetime_spending_05c199", "ui_recorded_lifetime_spending_05c199", setOf(ResourceItem(setOf(LanguageQualifier("hi")),"${MD}values-hi/strings.commonMain.cvr",101096,108),ResourceItem(setOf(),"${MD}values/strings.commonMain.cvr",57320,80))) }

val Res.string.ui_recorded_lifetime_spending_05c199: StringResource
    get() = ui_recorded_lifetime_spending_05c199_lazy.value

/**
 * Hindi 101205..101310 and default 57401..57466.
 */
private val ui_recorded_menu_visits_85f97e_lazy = lazy { StringResource("string:ui_recorded_menu_visits_85f97e", "ui_recorded_menu_visits_85f97e", setOf(ResourceItem(setOf(LanguageQualifier("hi")),"${MD}values-hi/strings.commonMain.cvr",101205,106),ResourceItem(setOf(),"${MD}values/strings.commonMain.cvr",57401,66))) }

val Res.string.ui_recorded_menu_visits_85f97e: StringResource
    get() = ui_recorded_menu_visits_85f97e_lazy.value

/**
 * Hindi 101312..101384 and default 57468..57504.
 */
private val ui_refresh_0e9161_lazy = lazy { StringResource("string:ui_refresh_0e9161", "ui_refresh_0e9161", setOf(ResourceItem(setOf(LanguageQualifier("hi")),"${MD}values-hi/strings.commonMain.cvr",101312,73),ResourceItem(setOf(),"${MD}values/strings.commonMain.cvr",57468,37))) }

val Res.string.ui_refresh_0e9161: StringResource
    get() = ui_refresh_0e9161_lazy.value

/**
 * Hindi 101386..101489 and default 57506..57557.
 */
private val ui_refresh_access_0df81b_lazy = lazy { StringResource("string:ui_refresh_access_0df81b", "ui_refresh_access_0df81b", setOf(ResourceItem(setOf(LanguageQualifier("hi")),"${MD}values-hi/strings.commonMain.cvr",101386,104),ResourceItem(setOf(),"${MD}values/strings.commonMain.cvr",57506,52))) }

val Res.string.ui_refresh_access_0df81b: StringResource
    get() = ui_refresh_access_0df81b_lazy.value

/**
 * Hindi 101491..101706 and default 57559..57678.
 */
private val ui_refresh_activity_to_check_the_latest_chang_9a0911_lazy = lazy { StringResource("string:ui_refresh_activity_to_check_the_latest_chang_9a0911", "ui_refresh_activity_to_check_the_latest_chang_9a0911", setOf(ResourceItem(setOf(LanguageQualifier("hi")),"${MD}values-hi/strings.commonMain.cvr",101491,216),ResourceItem(setOf(),"${MD}values/strings.commonMain.cvr",57559,120))) }

val Res.string.ui_refresh_activity_to_check_the_latest_chang_9a0911: StringResource
    get() = ui_refresh_activity_to_check_the_latest_chang_9a0911_lazy.value

/**
 * This entry and the next share the default size 46, at 57680 then 57727.
 */
private val ui_refresh_bill_e38b39_lazy = lazy { StringResource("string:ui_refresh_bill_e38b39", "ui_refresh_bill_e38b39", setOf(ResourceItem(setOf(LanguageQualifier("hi")),"${MD}values-hi/strings.commonMain.cvr",101708,90),ResourceItem(setOf(),"${MD}values/strings.commonMain.cvr",57680,46))) }

val Res.string.ui_refresh_bill_e38b39: StringResource
    get() = ui_refresh_bill_e38b39_lazy.value

/**
 * 57727 = 57680 + 46 + 1, while the Hindi sizes differ (90 vs 102).
 */
private val ui_refresh_menu_75cc2d_lazy = lazy { StringResource("string:ui_refresh_menu_75cc2d", "ui_refresh_menu_75cc2d", setOf(ResourceItem(setOf(LanguageQualifier("hi")),"${MD}values-hi/strings.commonMain.cvr",101799,102),ResourceItem(setOf(),"${MD}values/strings.commonMain.cvr",57727,46))) }

val Res.string.ui_refresh_menu_75cc2d: StringResource
    get() = ui_refresh_menu_75cc2d_lazy.value

/**
 * Hindi 101902..102045 and default 57774..57845.
 */
private val ui_refresh_paired_devices_70aa3e_lazy = lazy { StringResource("string:ui_refresh_paired_devices_70aa3e", "ui_refresh_paired_devices_70aa3e", setOf(ResourceItem(setOf(LanguageQualifier("hi")),"${MD}values-hi/strings.commonMain.cvr",101902,144),ResourceItem(setOf(),"${MD}values/strings.commonMain.cvr",57774,72))) }

val Res.string.ui_refresh_paired_devices_70aa3e: StringResource
    get() = ui_refresh_paired_devices_70aa3e_lazy.value

/**
 * Hindi 102047..102142 and default 57847..57898.
 */
private val ui_refresh_tables_793cf4_lazy = lazy { StringResource("string:ui_refresh_tables_793cf4", "ui_refresh_tables_793cf4", setOf(ResourceItem(setOf(LanguageQualifier("hi")),"${MD}values-hi/strings.commonMain.cvr",102047,96),ResourceItem(setOf(),"${MD}values/strings.commonMain.cvr",57847,52))) }

val Res.string.ui_refresh_tables_793cf4: StringResource
    get() = ui_refresh_tables_793cf4_lazy.value

/**
 * Hindi 102144..102363 (220 bytes) and default 57900..58019 (120 bytes).
 */
private val ui_refresh_this_bill_before_recording_a_payme_66bd93_lazy = lazy { StringResource("string:ui_refresh_this_bill_before_recording_a_payme_66bd93", "ui_refresh_this_bill_before_recording_a_payme_66bd93", setOf(ResourceItem(setOf(LanguageQualifier("hi")),"${MD}values-hi/strings.commonMain.cvr",102144,220),ResourceItem(setOf(),"${MD}values/strings.commonMain.cvr",57900,120))) }

val Res.string.ui_refresh_this_bill_before_recording_a_payme_66bd93: StringResource
    get() = ui_refresh_this_bill_before_recording_a_payme_66bd93_lazy.value

/**
 * Hindi 102365..102576 and default 58021..58120.
 */
private val ui_refresh_to_check_signed_in_devices_f23a46_lazy = lazy { StringResource("string:ui_refresh_to_check_signed_in_devices_f23a46", "ui_refresh_to_check_signed_in_devices_f23a46", setOf(ResourceItem(setOf(LanguageQualifier("hi")),"${MD}values-hi/strings.commonMain.cvr",102365,212),ResourceItem(setOf(),"${MD}values/strings.commonMain.cvr",58021,100))) }

val Res.string.ui_refresh_to_check_signed_in_devices_f23a46: StringResource
    get() = ui_refresh_to_check_signed_in_devices_f23a46_lazy.value

/**
 * Hindi 102578..102739 and default 58122..58187.
 */
private val ui_refresh_to_try_again_ab7e32_lazy = lazy { StringResource("string:ui_refresh_to_try_again_ab7e32", "ui_refresh_to_try_again_ab7e32", setOf(ResourceItem(setOf(LanguageQualifier("hi")),"${MD}values-hi/strings.commonMain.cvr",102578,162),ResourceItem(setOf(),"${MD}values/strings.commonMain.cvr",58122,66))) }

val Res.string.ui_refresh_to_try_again_ab7e32: StringResource
    get() = ui_refresh_to_try_again_ab7e32_lazy.value

/**
 * Hindi 102741..102885 (145 bytes) against a default item of only 57 bytes.
 */
private val ui_regulars_matter_e43df2_lazy = lazy { StringResource("string:ui_regulars_matter_e43df2", "ui_regulars_matter_e43df2", setOf(ResourceItem(setOf(LanguageQualifier("hi")),"${MD}values-hi/strings.commonMain.cvr",102741,145),ResourceItem(setOf(),"${MD}values/strings.commonMain.cvr",58189,57))) }

val Res.string.ui_regulars_matter_e43df2: StringResource
    get() = ui_regulars_matter_e43df2_lazy.value

/**
 * The smallest default item in this file, 32 bytes at 58247..58278.
 */
private val ui_reject_ab604a_lazy = lazy { StringResource("string:ui_reject_ab604a", "ui_reject_ab604a", setOf(ResourceItem(setOf(LanguageQualifier("hi")),"${MD}values-hi/strings.commonMain.cvr",102887,76),ResourceItem(setOf(),"${MD}values/strings.commonMain.cvr",58247,32))) }

val Res.string.ui_reject_ab604a: StringResource
    get() = ui_reject_ab604a_lazy.value

/**
 * Hindi 102964..103065 and default 58280..58325.
 */
private val ui_reject_order_e98caa_lazy = lazy { StringResource("string:ui_reject_order_e98caa", "ui_reject_order_e98caa", setOf(ResourceItem(setOf(LanguageQualifier("hi")),"${MD}values-hi/strings.commonMain.cvr",102964,102),ResourceItem(setOf(),"${MD}values/strings.commonMain.cvr",58280,46))) }

val Res.string.ui_reject_order_e98caa: StringResource
    get() = ui_reject_order_e98caa_lazy.value

/**
 * Hindi 103067..103124 and default 58327..58364.
 */
private val ui_reminder_31757b_lazy = lazy { StringResource("string:ui_reminder_31757b", "ui_reminder_31757b", setOf(ResourceItem(setOf(LanguageQualifier("hi")),"${MD}values-hi/strings.commonMain.cvr",103067,58),ResourceItem(setOf(),"${MD}values/strings.commonMain.cvr",58327,38))) }

val Res.string.ui_reminder_31757b: StringResource
    get() = ui_reminder_31757b_lazy.value

/**
 * Hindi 103126..103212 and default 58366..58416.
 */
private val ui_reminder_time_3e7cfd_lazy = lazy { StringResource("string:ui_reminder_time_3e7cfd", "ui_reminder_time_3e7cfd", setOf(ResourceItem(setOf(LanguageQualifier("hi")),"${MD}values-hi/strings.commonMain.cvr",103126,87),ResourceItem(setOf(),"${MD}values/strings.commonMain.cvr",58366,51))) }

val Res.string.ui_reminder_time_3e7cfd: StringResource
    get() = ui_reminder_time_3e7cfd_lazy.value

/**
 * Hindi 103214..103272 and default 58418..58456.
 */
private val ui_reminders_7971dd_lazy = lazy { StringResource("string:ui_reminders_7971dd", "ui_reminders_7971dd", setOf(ResourceItem(setOf(LanguageQualifier("hi")),"${MD}values-hi/strings.commonMain.cvr",103214,59),ResourceItem(setOf(),"${MD}values/strings.commonMain.cvr",58418,39))) }

val Res.string.ui_reminders_7971dd: StringResource
    get() = ui_reminders_7971dd_lazy.value

/**
 * The last entry in both files for this batch: Hindi 103274 + 79 - 1 = 103352 and default 58458 +
 * 51 - 1 = 58508. Any entry appended after it would have to start at 103354 and 58510.
 */
private val ui_remove_access_bb349b_lazy = lazy { StringResource("string:ui_remove_access_bb349b", "ui_remove_access_bb349b", setOf(ResourceItem(setOf(LanguageQualifier("hi")),"${MD}values-hi/strings.commonMain.cvr",103274,79),ResourceItem(setOf(),"${MD}values/strings.commonMain.cvr",58458,51))) }

val Res.string.ui_remove_access_bb349b: StringResource
    get() = ui_remove_access_bb349b_lazy.value

/**
 * The library's opt-in marker: code calling this function must itself opt in to
 * InternalResourceApi or it will not compile.
 */
@InternalResourceApi
internal fun _collectCommonMainString8Resources(map: MutableMap<String, StringResource>) {
  // Insertion follows declaration order. That matters only if the caller's map keeps insertion
  // order, as a LinkedHashMap does.
  map.put("ui_no_team_members_found_314e5b", Res.string.ui_no_team_members_found_314e5b)
  map.put("ui_no_unpaid_bills_loaded_95b598", Res.string.ui_no_unpaid_bills_loaded_95b598)
  map.put("ui_not_collected_print_unpaid_91cf73", Res.string.ui_not_collected_print_unpaid_91cf73)
  map.put("ui_not_collected_print_unpaid_bill_752513", Res.string.ui_not_collected_print_unpaid_bill_752513)
  map.put("ui_not_now_a0e63d", Res.string.ui_not_now_a0e63d)
  map.put("ui_notification_settings_63568f", Res.string.ui_notification_settings_63568f)
  map.put("ui_notifications_788011", Res.string.ui_notifications_788011)
  map.put("ui_off_by_default_54fa0e", Res.string.ui_off_by_default_54fa0e)
  map.put("ui_off_by_default_natural_voice_and_read_alou_efa403", Res.string.ui_off_by_default_natural_voice_and_read_alou_efa403)
  map.put("ui_one_bluetooth_printer_for_kots_and_bills_3104e2", Res.string.ui_one_bluetooth_printer_for_kots_and_bills_3104e2)
  map.put("ui_one_saved_printer_for_both_kot_and_custome_0825e3", Res.string.ui_one_saved_printer_for_both_kot_and_custome_0825e3)
  map.put("ui_one_saved_printer_for_kots_and_customer_bi_837c91", Res.string.ui_one_saved_printer_for_kots_and_customer_bi_837c91)
  map.put("ui_only_customer_details_available_to_your_ro_0e360e", Res.string.ui_only_customer_details_available_to_your_ro_0e360e)
  map.put("ui_only_riders_currently_available_for_this_o_2e61b1", Res.string.ui_only_riders_currently_available_for_this_o_2e61b1)
  map.put("ui_only_this_owner_and_outlet_can_access_this_543426", Res.string.ui_only_this_owner_and_outlet_can_access_this_543426)
  map.put("ui_only_when_recorded_data_supports_a_signal_7b4ee8", Res.string.ui_only_when_recorded_data_supports_a_signal_7b4ee8)
  map.put("ui_open_qube_ai_35ec5c", Res.string.ui_open_qube_ai_35ec5c)
  // This key and the next name two distinct handles with equal sizes. Both are kept because the
  // map is keyed by the full key text.
  map.put("ui_open_web_dashboard_7f5e32", Res.string.ui_open_web_dashboard_7f5e32)
  map.put("ui_open_web_dashboard_82001e", Res.string.ui_open_web_dashboard_82001e)
  map.put("ui_open_your_web_dashboard_a3eaca", Res.string.ui_open_your_web_dashboard_a3eaca)
  map.put("ui_operational_signals_ec5a4f", Res.string.ui_operational_signals_ec5a4f)
  map.put("ui_opt_in_only_signals_need_enough_recorded_o_ffe482", Res.string.ui_opt_in_only_signals_need_enough_recorded_o_ffe482)
  map.put("ui_optional_android_permission_show_a_new_ord_55af72", Res.string.ui_optional_android_permission_show_a_new_ord_55af72)
  map.put("ui_order_alerts_9789f4", Res.string.ui_order_alerts_9789f4)
  map.put("ui_order_details_appear_here_ca07c0", Res.string.ui_order_details_appear_here_ca07c0)
  map.put("ui_order_discount_b13c56", Res.string.ui_order_discount_b13c56)
  map.put("ui_order_history_928f4f", Res.string.ui_order_history_928f4f)
  map.put("ui_order_source_e52af3", Res.string.ui_order_source_e52af3)
  map.put("ui_order_status_5e1495", Res.string.ui_order_status_5e1495)
  map.put("ui_order_timeline_400f26", Res.string.ui_order_timeline_400f26)
  map.put("ui_order_total_51bfcb", Res.string.ui_order_total_51bfcb)
  map.put("ui_orders_matching_this_view_will_appear_here_250e98", Res.string.ui_orders_matching_this_view_will_appear_here_250e98)
  map.put("ui_orders_past_their_server_deadline_b10b4c", Res.string.ui_orders_past_their_server_deadline_b10b4c)
  map.put("ui_orders_use_their_creation_date_receipts_us_f62882", Res.string.ui_orders_use_their_creation_date_receipts_us_f62882)
  map.put("ui_outstanding_balances_for_active_restaurant_02d60f", Res.string.ui_outstanding_balances_for_active_restaurant_02d60f)
  map.put("ui_owner_account_b64401", Res.string.ui_owner_account_b64401)
  map.put("ui_owner_briefings_ea3dc5", Res.string.ui_owner_briefings_ea3dc5)
  map.put("ui_pair_the_printer_in_your_phone_s_bluetooth_f2018a", Res.string.ui_pair_the_printer_in_your_phone_s_bluetooth_f2018a)
  map.put("ui_pair_the_printer_with_this_phone_first_the_8d194f", Res.string.ui_pair_the_printer_with_this_phone_first_the_8d194f)
  map.put("ui_paper_size_d02263", Res.string.ui_paper_size_d02263)
  map.put("ui_partial_split_payment_ff9a4f", Res.string.ui_partial_split_payment_ff9a4f)
  // The key here must equal the key inside the StringResource it stores, so a lookup by name
  // returns a handle whose own key agrees.
  map.put("ui_pause_or_end_voice_anytime", Res.string.ui_pause_or_end_voice_anytime)
  map.put("ui_payment_7048f3", Res.string.ui_payment_7048f3)
  map.put("ui_payment_collection_access_is_required_d4c3ae", Res.string.ui_payment_collection_access_is_required_d4c3ae)
  map.put("ui_payment_collection_pending_6bde29", Res.string.ui_payment_collection_pending_6bde29)
  map.put("ui_payment_status_272b57", Res.string.ui_payment_status_272b57)
  map.put("ui_payment_verification_is_required_before_ki_aebaab", Res.string.ui_payment_verification_is_required_before_ki_aebaab)
  map.put("ui_payments_pending_a419b2", Res.string.ui_payments_pending_a419b2)
  map.put("ui_pending_payments_and_active_table_orders_d4a4be", Res.string.ui_pending_payments_and_active_table_orders_d4a4be)
  map.put("ui_pending_payments_e29306", Res.string.ui_pending_payments_e29306)
  map.put("ui_plan_access_9d3bea", Res.string.ui_plan_access_9d3bea)
  map.put("ui_preparation_time_96b3f6", Res.string.ui_preparation_time_96b3f6)
  map.put("ui_previous_a57b08", Res.string.ui_previous_a57b08)
  map.put("ui_print_again_5640bb", Res.string.ui_print_again_5640bb)
  map.put("ui_print_another_copy_0925e0", Res.string.ui_print_another_copy_0925e0)
  map.put("ui_print_test_receipt_4eeeef", Res.string.ui_print_test_receipt_4eeeef)
  map.put("ui_print_with_confidence_3dfe6d", Res.string.ui_print_with_confidence_3dfe6d)
  map.put("ui_printed_correctly_fb218c", Res.string.ui_printed_correctly_fb218c)
  map.put("ui_printer_024eac", Res.string.ui_printer_024eac)
  map.put("ui_printer_ip_or_hostname_98212f", Res.string.ui_printer_ip_or_hostname_98212f)
  map.put("ui_printer_setup_b1bcfd", Res.string.ui_printer_setup_b1bcfd)
  map.put("ui_privacy_first_467b4e", Res.string.ui_privacy_first_467b4e)
  map.put("ui_privacy_policy_506ff3", Res.string.ui_privacy_policy_506ff3)
  map.put("ui_private_to_this_restaurant_and_permitted_o_b1244b", Res.string.ui_private_to_this_restaurant_and_permitted_o_b1244b)
  map.put("ui_profile_settings_bb8775", Res.string.ui_profile_settings_bb8775)
  map.put("ui_pull_down_to_check_for_new_table_requests_f1d263", Res.string.ui_pull_down_to_check_for_new_table_requests_f1d263)
  map.put("ui_qr_activity_unavailable_8cb1f1", Res.string.ui_qr_activity_unavailable_8cb1f1)
  map.put("ui_qr_table_insights_2e48c3", Res.string.ui_qr_table_insights_2e48c3)
  map.put("ui_qube_ai_df7efa", Res.string.ui_qube_ai_df7efa)
  map.put("ui_qube_ai_questions_5c68fa", Res.string.ui_qube_ai_questions_5c68fa)
  map.put("ui_qube_ai_uses_your_microphone_only_during_a_68bda9", Res.string.ui_qube_ai_uses_your_microphone_only_during_a_68bda9)
  map.put("ui_quick_actions_181040", Res.string.ui_quick_actions_181040)
  map.put("ui_quick_answers_during_service_fbcb99", Res.string.ui_quick_answers_during_service_fbcb99)
  map.put("ui_read_response_aloud_ac4ff0", Res.string.ui_read_response_aloud_ac4ff0)
  map.put("ui_read_text_replies_aloud_581057", Res.string.ui_read_text_replies_aloud_581057)
  map.put("ui_ready_for_service_0a50f5", Res.string.ui_ready_for_service_0a50f5)
  map.put("ui_ready_to_print_433746", Res.string.ui_ready_to_print_433746)
  map.put("ui_reason_for_transfer_3f384d", Res.string.ui_reason_for_transfer_3f384d)
  map.put("ui_recognize_your_guests_and_their_order_hist_2880d0", Res.string.ui_recognize_your_guests_and_their_order_hist_2880d0)
  map.put("ui_recommended_d70604", Res.string.ui_recommended_d70604)
  map.put("ui_record_payment_1ef3fb", Res.string.ui_record_payment_1ef3fb)
  map.put("ui_recorded_lifetime_spending_05c199", Res.string.ui_recorded_lifetime_spending_05c199)
  map.put("ui_recorded_menu_visits_85f97e", Res.string.ui_recorded_menu_visits_85f97e)
  map.put("ui_refresh_0e9161", Res.string.ui_refresh_0e9161)
  map.put("ui_refresh_access_0df81b", Res.string.ui_refresh_access_0df81b)
  map.put("ui_refresh_activity_to_check_the_latest_chang_9a0911", Res.string.ui_refresh_activity_to_check_the_latest_chang_9a0911)
  map.put("ui_refresh_bill_e38b39", Res.string.ui_refresh_bill_e38b39)
  map.put("ui_refresh_menu_75cc2d", Res.string.ui_refresh_menu_75cc2d)
  map.put("ui_refresh_paired_devices_70aa3e", Res.string.ui_refresh_paired_devices_70aa3e)
  map.put("ui_refresh_tables_793cf4", Res.string.ui_refresh_tables_793cf4)
  map.put("ui_refresh_this_bill_before_recording_a_payme_66bd93", Res.string.ui_refresh_this_bill_before_recording_a_payme_66bd93)
  map.put("ui_refresh_to_check_signed_in_devices_f23a46", Res.string.ui_refresh_to_check_signed_in_devices_f23a46)
  map.put("ui_refresh_to_try_again_ab7e32", Res.string.ui_refresh_to_try_again_ab7e32)
  map.put("ui_regulars_matter_e43df2", Res.string.ui_regulars_matter_e43df2)
  map.put("ui_reject_ab604a", Res.string.ui_reject_ab604a)
  map.put("ui_reject_order_e98caa", Res.string.ui_reject_order_e98caa)
  map.put("ui_reminder_31757b", Res.string.ui_reminder_31757b)
  map.put("ui_reminder_time_3e7cfd", Res.string.ui_reminder_time_3e7cfd)
  map.put("ui_reminders_7971dd", Res.string.ui_reminders_7971dd)
  // The final put; after it, map holds all 100 keys from this file in addition to whatever the
  // caller added before.
  map.put("ui_remove_access_bb349b", Res.string.ui_remove_access_bb349b)
}
