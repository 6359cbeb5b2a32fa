/*
 * Declares one lazily built StringResource per text key as an extension property on Res.string.
 * Each resource carries two ResourceItem entries: one qualified by the language code "hi" and one
 * with no qualifiers. Each entry points at a byte range, given as offset and size, inside a .cvr
 * file under the MD prefix. When text is requested, the Compose resources runtime picks the item
 * whose qualifiers match the current environment, falls back to the unqualified item, and reads
 * that slice. _collectCommonMainString0Resources registers every accessor by key in a
 * caller-supplied map. Reading each property there also forces every lazy initializer to run.
 */
package com.obrelio.partner.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Path prefix joined onto every ResourceItem path below. The only two files referenced are
 * therefore MD plus "values-hi/strings.commonMain.cvr" and MD plus
 * "values/strings.commonMain.cvr". The constant is private to this file, so changing it relocates
 * every lookup in this listing at once, and no other file can read it.
 */
private const val MD: String = "composeResources/com.obrelio.partner.resources/"

/**
 * Delegating to lazy means the StringResource is built on the first read and the same instance is
 * returned on every later read. Kotlin's default lazy mode is synchronized, so concurrent first
 * reads still produce a single instance. In this entry the default item covers bytes 10 to 129
 * (offset 10, size 120), and the "hi" item covers bytes 10 to 313 (offset 10, size 304).
 */
val Res.string.auth_access_checking: StringResource by lazy {
      // The first argument is the id, which is the key with a "string:" prefix; the second is the
      // bare key. The same key string is used by _collectCommonMainString0Resources as its map
      // key, so all three spellings must stay identical. If they diverge, a lookup by key returns
      // a resource whose id does not match.
      StringResource("string:auth_access_checking", "auth_access_checking", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 10, 304),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 120),
      ))
}

/**
 * The offsets show how each file is laid out. The default offset is 131 = 10 + 120 + 1, and the
 * "hi" offset is 315 = 10 + 304 + 1. So each entry starts one byte after the previous one ends.
 * Editing the length of any string in a .cvr file therefore shifts every later offset in that same
 * file.
 */
val Res.string.auth_access_paused: StringResource by lazy {
      StringResource("string:auth_access_paused", "auth_access_paused", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 315, 142),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 131, 58),
      ))
}

/**
 * Sizes differ by language: this "hi" slice is 265 bytes against 113 for the default. Offsets in
 * the two files therefore drift apart quickly, and neither can be computed from the other; each
 * pair must match its own file.
 */
val Res.string.auth_access_suspended: StringResource by lazy {
      StringResource("string:auth_access_suspended", "auth_access_suspended", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 458, 265),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 190, 113),
      ))
}

/**
 * Both items follow auth_access_suspended directly. For the default file, 190 + 113 + 1 = 304. For
 * the "hi" file, 458 + 265 + 1 = 724.
 */
val Res.string.auth_after_subscription: StringResource by lazy {
      StringResource("string:auth_after_subscription", "auth_after_subscription", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 724, 303),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 304, 143),
      ))
}

/**
 * The default slice covers bytes 448 to 533 and the "hi" slice bytes 1028 to 1257. The next entry,
 * auth_check_access, then begins at 535 and 1259, leaving the one-byte gap in each file.
 */
val Res.string.auth_ask_owner: StringResource by lazy {
      StringResource("string:auth_ask_owner", "auth_ask_owner", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 1028, 230),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 448, 86),
      ))
}

/**
 * The default offset 535 = 448 + 86 + 1. The "hi" offset 1259 = 1028 + 230 + 1.
 */
val Res.string.auth_check_access: StringResource by lazy {
      StringResource("string:auth_check_access", "auth_check_access", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 1259, 125),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 535, 57),
      ))
}

/**
 * This entry sits between auth_check_access and auth_existing_account in both files. Its default
 * range 593 to 662 ends one byte before 664.
 */
val Res.string.auth_code_sent: StringResource by lazy {
      StringResource("string:auth_code_sent", "auth_code_sent", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 1385, 142),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 593, 70),
      ))
}

/**
 * At 173 default bytes and 381 "hi" bytes, this entry is longer than any earlier one in this
 * listing. Its end, 664 + 173 + 1 = 838, is where auth_google_configuration starts.
 */
val Res.string.auth_existing_account: StringResource by lazy {
      StringResource("string:auth_existing_account", "auth_existing_account", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 1528, 381),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 664, 173),
      ))
}

/**
 * The default offset 838 and the "hi" offset 1910 = 1528 + 381 + 1 both start immediately after
 * auth_existing_account.
 */
val Res.string.auth_google_configuration: StringResource by lazy {
      StringResource("string:auth_google_configuration", "auth_google_configuration", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 1910, 341),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 838, 165),
      ))
}

/**
 * This is a short entry: 54 default bytes and 98 "hi" bytes. The following interrupted entry
 * therefore starts at 1004 + 54 + 1 = 1059 and 2252 + 98 + 1 = 2351.
 */
val Res.string.auth_google_finish: StringResource by lazy {
      StringResource("string:auth_google_finish", "auth_google_finish", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 2252, 98),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1004, 54),
      ))
}

/**
 * The unqualified item is the one used for any language other than "hi", because it carries no
 * qualifier that could fail to match.
 */
val Res.string.auth_google_interrupted: StringResource by lazy {
      StringResource("string:auth_google_interrupted", "auth_google_interrupted", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 2351, 283),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1059, 143),
      ))
}

/**
 * Default bytes 1203 to 1396 and "hi" bytes 2635 to 3068. The next reauth entry starts at 1398 and
 * 3070.
 */
val Res.string.auth_google_no_account: StringResource by lazy {
      StringResource("string:auth_google_no_account", "auth_google_no_account", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 2635, 434),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1203, 194),
      ))
}

/**
 * The default offset 1398 = 1203 + 194 + 1. The "hi" offset 3070 = 2635 + 434 + 1.
 */
val Res.string.auth_google_reauth: StringResource by lazy {
      StringResource("string:auth_google_reauth", "auth_google_reauth", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 3070, 402),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1398, 210),
      ))
}

/**
 * Default 1609 = 1398 + 210 + 1, "hi" 3473 = 3070 + 402 + 1. The entry runs 49 and 97 bytes.
 */
val Res.string.auth_google_retry: StringResource by lazy {
      StringResource("string:auth_google_retry", "auth_google_retry", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 3473, 97),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1609, 49),
      ))
}

/**
 * Here the "hi" slice is 88 bytes, less than one and a half times the 60-byte default. The ratio
 * between the two files varies per key.
 */
val Res.string.auth_google_settings: StringResource by lazy {
      StringResource("string:auth_google_settings", "auth_google_settings", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 3571, 88),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1659, 60),
      ))
}

/**
 * Default 1720 = 1659 + 60 + 1, "hi" 3660 = 3571 + 88 + 1.
 */
val Res.string.auth_google_unavailable: StringResource by lazy {
      StringResource("string:auth_google_unavailable", "auth_google_unavailable", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 3660, 295),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1720, 151),
      ))
}

/**
 * The end of this entry, 1872 + 184 + 1 = 2057 in the default file, is the offset of
 * auth_resend_seconds.
 */
val Res.string.auth_google_verification: StringResource by lazy {
      StringResource("string:auth_google_verification", "auth_google_verification", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 3956, 392),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1872, 184),
      ))
}

/**
 * The default offset 2057 and the "hi" offset 4349 = 3956 + 392 + 1. The next entry stored in both
 * files is auth_subscribe_body, not auth_subscribe.
 */
val Res.string.auth_resend_seconds: StringResource by lazy {
      StringResource("string:auth_resend_seconds", "auth_resend_seconds", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 4349, 103),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2057, 51),
      ))
}

/**
 * Declaration order here is not file order. In both files auth_subscribe comes after
 * auth_subscribe_body and auth_subscribe_required: default 2109, then 2277, then 2337. So a
 * neighbour in this listing is not necessarily the neighbour in the file.
 */
val Res.string.auth_subscribe: StringResource by lazy {
      StringResource("string:auth_subscribe", "auth_subscribe", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 4945, 66),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2337, 34),
      ))
}

/**
 * The default offset 2109 = 2057 + 51 + 1 follows auth_resend_seconds. The "hi" offset 4453 = 4349
 * + 103 + 1 does the same. This confirms the stored order: body, required, then plain subscribe.
 */
val Res.string.auth_subscribe_body: StringResource by lazy {
      StringResource("string:auth_subscribe_body", "auth_subscribe_body", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 4453, 379),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2109, 167),
      ))
}

/**
 * Default 2277 = 2109 + 167 + 1. Its own end, 2277 + 59 + 1 = 2337, is auth_subscribe's default
 * offset. In the "hi" file, 4833 + 111 + 1 = 4945 likewise.
 */
val Res.string.auth_subscribe_required: StringResource by lazy {
      StringResource("string:auth_subscribe_required", "auth_subscribe_required", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 4833, 111),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2277, 59),
      ))
}

/**
 * All seven weekday defaults are 32 bytes, so their default offsets step by 33: 2372, 2405, 2438,
 * 2471, 2504, 2537, 2570. The fri entry starts at 2337 + 34 + 1 = 2372, right after
 * auth_subscribe.
 */
val Res.string.calendar_weekday_fri: StringResource by lazy {
      StringResource("string:calendar_weekday_fri", "calendar_weekday_fri", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 5012, 36),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2372, 32),
      ))
}

/**
 * The "hi" offset 5049 = 5012 + 36 + 1. The weekday entries are stored alphabetically by key, so
 * mon follows fri rather than preceding it.
 */
val Res.string.calendar_weekday_mon: StringResource by lazy {
      StringResource("string:calendar_weekday_mon", "calendar_weekday_mon", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 5049, 36),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2405, 32),
      ))
}

/**
 * This "hi" slice is 32 bytes, while fri, mon, thu, tue and wed are 36. The "hi" weekday offsets
 * therefore step unevenly: 5012, 5049, 5086, 5119, 5152, 5189, 5226.
 */
val Res.string.calendar_weekday_sat: StringResource by lazy {
      StringResource("string:calendar_weekday_sat", "calendar_weekday_sat", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 5086, 32),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2438, 32),
      ))
}

/**
 * This is one of the two weekday entries whose "hi" and default slices are both 32 bytes long.
 */
val Res.string.calendar_weekday_sun: StringResource by lazy {
      StringResource("string:calendar_weekday_sun", "calendar_weekday_sun", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 5119, 32),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2471, 32),
      ))
}

/**
 * The "hi" offset 5152 = 5119 + 32 + 1 follows sun. The default offset 2504 follows with the
 * regular 33-byte step.
 */
val Res.string.calendar_weekday_thu: StringResource by lazy {
      StringResource("string:calendar_weekday_thu", "calendar_weekday_thu", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 5152, 36),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2504, 32),
      ))
}

/**
 * Default 2537 = 2504 + 32 + 1, "hi" 5189 = 5152 + 36 + 1.
 */
val Res.string.calendar_weekday_tue: StringResource by lazy {
      StringResource("string:calendar_weekday_tue", "calendar_weekday_tue", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 5189, 36),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2537, 32),
      ))
}

/**
 * This is the last weekday entry. Its ends, 2570 + 32 + 1 = 2603 and 5226 + 36 + 1 = 5263, are
 * exactly the offsets of ctx_10_min.
 */
val Res.string.calendar_weekday_wed: StringResource by lazy {
      StringResource("string:calendar_weekday_wed", "calendar_weekday_wed", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 5226, 36),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2570, 32),
      ))
}

/**
 * The four minute entries share sizes of 26 default bytes and 38 "hi" bytes. Their offsets step by
 * 27 and 39: default 2603, 2630, 2657, 2684; "hi" 5263, 5302, 5341, 5380.
 */
val Res.string.ctx_10_min: StringResource by lazy {
      StringResource("string:ctx_10_min", "ctx_10_min", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 5263, 38),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2603, 26),
      ))
}

/**
 * Default 2630 = 2603 + 26 + 1, "hi" 5302 = 5263 + 38 + 1.
 */
val Res.string.ctx_20_min: StringResource by lazy {
      StringResource("string:ctx_20_min", "ctx_20_min", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 5302, 38),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2630, 26),
      ))
}

/**
 * Default 2657 = 2630 + 26 + 1, "hi" 5341 = 5302 + 38 + 1.
 */
val Res.string.ctx_30_min: StringResource by lazy {
      StringResource("string:ctx_30_min", "ctx_30_min", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 5341, 38),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2657, 26),
      ))
}

/**
 * Default 2684 = 2657 + 26 + 1, "hi" 5380 = 5341 + 38 + 1.
 */
val Res.string.ctx_45_min: StringResource by lazy {
      StringResource("string:ctx_45_min", "ctx_45_min", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 5380, 38),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2684, 26),
      ))
}

/**
 * The default offset 2711 = 2684 + 26 + 1 closes the minute run. The "hi" offset 5419 = 5380 + 38
 * + 1 does the same.
 */
val Res.string.ctx_accept_prepare: StringResource by lazy {
      StringResource("string:ctx_accept_prepare", "ctx_accept_prepare", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 5419, 134),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2711, 50),
      ))
}

/**
 * Default 2762 = 2711 + 50 + 1. "hi" 5554 = 5419 + 134 + 1.
 */
val Res.string.ctx_accept_within: StringResource by lazy {
      StringResource("string:ctx_accept_within", "ctx_accept_within", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 5554, 105),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2762, 45),
      ))
}

/**
 * The access_* entries run in alphabetical order in both files: edited, removed, required,
 * restored, suspended. Their default offsets are 2808, 2854, 2901, 2949, 2997.
 */
val Res.string.ctx_access_edited: StringResource by lazy {
      StringResource("string:ctx_access_edited", "ctx_access_edited", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 5660, 81),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2808, 45),
      ))
}

/**
 * Default 2854 = 2808 + 45 + 1, "hi" 5742 = 5660 + 81 + 1.
 */
val Res.string.ctx_access_removed: StringResource by lazy {
      StringResource("string:ctx_access_removed", "ctx_access_removed", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 5742, 86),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2854, 46),
      ))
}

/**
 * Default 2901 = 2854 + 46 + 1, "hi" 5829 = 5742 + 86 + 1.
 */
val Res.string.ctx_access_required: StringResource by lazy {
      StringResource("string:ctx_access_required", "ctx_access_required", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 5829, 75),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2901, 47),
      ))
}

/**
 * Default 2949 = 2901 + 47 + 1, "hi" 5905 = 5829 + 75 + 1.
 */
val Res.string.ctx_access_restored: StringResource by lazy {
      StringResource("string:ctx_access_restored", "ctx_access_restored", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 5905, 99),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2949, 47),
      ))
}

/**
 * Default 2997 = 2949 + 47 + 1, "hi" 6005 = 5905 + 99 + 1.
 */
val Res.string.ctx_access_suspended: StringResource by lazy {
      StringResource("string:ctx_access_suspended", "ctx_access_suspended", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 6005, 84),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2997, 52),
      ))
}

/**
 * The end of this entry, 3050 + 60 + 1 = 3111, is ctx_active_order's default offset, not
 * ctx_active's.
 */
val Res.string.ctx_account_and_settings: StringResource by lazy {
      StringResource("string:ctx_account_and_settings", "ctx_account_and_settings", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 6090, 100),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3050, 60),
      ))
}

/**
 * File order again differs from declaration order. ctx_active_order (default 3111, "hi" 6191) is
 * stored before ctx_active (3152, 6256) even though it is declared after it. The arithmetic
 * confirms this: 3111 + 40 + 1 = 3152 and 6191 + 64 + 1 = 6256.
 */
val Res.string.ctx_active: StringResource by lazy {
      StringResource("string:ctx_active", "ctx_active", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 6256, 42),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3152, 26),
      ))
}

/**
 * The default offset 3111 = 3050 + 60 + 1 and the "hi" offset 6191 = 6090 + 100 + 1 both follow
 * ctx_account_and_settings directly.
 */
val Res.string.ctx_active_order: StringResource by lazy {
      StringResource("string:ctx_active_order", "ctx_active_order", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 6191, 64),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3111, 40),
      ))
}

/**
 * Default 3179 = 3152 + 26 + 1, after ctx_active. "hi" 6299 = 6256 + 42 + 1.
 */
val Res.string.ctx_add_customer: StringResource by lazy {
      StringResource("string:ctx_add_customer", "ctx_add_customer", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 6299, 76),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3179, 40),
      ))
}

/**
 * Default 3220 = 3179 + 40 + 1, "hi" 6376 = 6299 + 76 + 1.
 */
val Res.string.ctx_add_discount: StringResource by lazy {
      StringResource("string:ctx_add_discount", "ctx_add_discount", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 6376, 64),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3220, 40),
      ))
}

/**
 * Default 3261 = 3220 + 40 + 1, "hi" 6441 = 6376 + 64 + 1.
 */
val Res.string.ctx_add_items_to_order: StringResource by lazy {
      StringResource("string:ctx_add_items_to_order", "ctx_add_items_to_order", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 6441, 106),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3261, 54),
      ))
}

/**
 * Default 3316 = 3261 + 54 + 1, "hi" 6548 = 6441 + 106 + 1.
 */
val Res.string.ctx_add_one: StringResource by lazy {
      StringResource("string:ctx_add_one", "ctx_add_one", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 6548, 55),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3316, 31),
      ))
}

/**
 * Default 3348 = 3316 + 31 + 1, "hi" 6604 = 6548 + 55 + 1.
 */
val Res.string.ctx_all_recorded_table_activity: StringResource by lazy {
      StringResource("string:ctx_all_recorded_table_activity", "ctx_all_recorded_table_activity", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 6604, 139),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3348, 75),
      ))
}

/**
 * Default 3424 = 3348 + 75 + 1, "hi" 6744 = 6604 + 139 + 1.
 */
val Res.string.ctx_allow_microphone: StringResource by lazy {
      StringResource("string:ctx_allow_microphone", "ctx_allow_microphone", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 6744, 120),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3424, 52),
      ))
}

/**
 * Here the "hi" slice, at 70 bytes, is only 16 bytes longer than the 54-byte default.
 */
val Res.string.ctx_amount_outstanding: StringResource by lazy {
      StringResource("string:ctx_amount_outstanding", "ctx_amount_outstanding", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 6865, 70),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3477, 54),
      ))
}

/**
 * Default 3532 = 3477 + 54 + 1, "hi" 6936 = 6865 + 70 + 1.
 */
val Res.string.ctx_android_device: StringResource by lazy {
      StringResource("string:ctx_android_device", "ctx_android_device", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 6936, 62),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3532, 46),
      ))
}

/**
 * Default 3579 = 3532 + 46 + 1, "hi" 6999 = 6936 + 62 + 1.
 */
val Res.string.ctx_app_tour: StringResource by lazy {
      StringResource("string:ctx_app_tour", "ctx_app_tour", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 6999, 60),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3579, 32),
      ))
}

/**
 * Default 3612 = 3579 + 32 + 1, "hi" 7060 = 6999 + 60 + 1.
 */
val Res.string.ctx_app_version: StringResource by lazy {
      StringResource("string:ctx_app_version", "ctx_app_version", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 7060, 63),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3612, 39),
      ))
}

/**
 * Default 3652 = 3612 + 39 + 1, "hi" 7124 = 7060 + 63 + 1.
 */
val Res.string.ctx_april: StringResource by lazy {
      StringResource("string:ctx_april", "ctx_april", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 7124, 41),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3652, 25),
      ))
}

/**
 * Default 3678 = 3652 + 25 + 1, "hi" 7166 = 7124 + 41 + 1.
 */
val Res.string.ctx_arrived: StringResource by lazy {
      StringResource("string:ctx_arrived", "ctx_arrived", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 7166, 55),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3678, 31),
      ))
}

/**
 * Only the line wrap differs here; "by lazy" split across lines delegates exactly as in the
 * shorter declarations. Default 3710 = 3678 + 31 + 1, "hi" 7222 = 7166 + 55 + 1.
 */
val Res.string.ctx_ask_business_questions_using_your_verified_restaurant_data: StringResource by
    lazy {
      // This long key appears twice in this constructor and once more in the registration call.
      // All three spellings must match character for character.
      StringResource("string:ctx_ask_business_questions_using_your_verified_restaurant_data",
          "ctx_ask_business_questions_using_your_verified_restaurant_data", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 7222, 270),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3710, 150),
      ))
  }

/**
 * Default 3861 = 3710 + 150 + 1, "hi" 7493 = 7222 + 270 + 1.
 */
val Res.string.ctx_assign_rider: StringResource by lazy {
      StringResource("string:ctx_assign_rider", "ctx_assign_rider", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 7493, 68),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3861, 40),
      ))
}

/**
 * Default 3902 = 3861 + 40 + 1, "hi" 7562 = 7493 + 68 + 1.
 */
val Res.string.ctx_assigned: StringResource by lazy {
      StringResource("string:ctx_assigned", "ctx_assigned", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 7562, 52),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3902, 32),
      ))
}

/**
 * Default 3935 = 3902 + 32 + 1, "hi" 7615 = 7562 + 52 + 1.
 */
val Res.string.ctx_august: StringResource by lazy {
      StringResource("string:ctx_august", "ctx_august", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 7615, 38),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3935, 26),
      ))
}

/**
 * Default 3962 = 3935 + 26 + 1, "hi" 7654 = 7615 + 38 + 1.
 */
val Res.string.ctx_availability_confirmed: StringResource by lazy {
      StringResource("string:ctx_availability_confirmed", "ctx_availability_confirmed", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 7654, 154),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3962, 78),
      ))
}

/**
 * Default 4041 = 3962 + 78 + 1, "hi" 7809 = 7654 + 154 + 1.
 */
val Res.string.ctx_back_to_account_sign_in: StringResource by lazy {
      StringResource("string:ctx_back_to_account_sign_in", "ctx_back_to_account_sign_in", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 7809, 131),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4041, 67),
      ))
}

/**
 * Default 4109 = 4041 + 67 + 1, "hi" 7941 = 7809 + 131 + 1.
 */
val Res.string.ctx_balance_unavailable: StringResource by lazy {
      StringResource("string:ctx_balance_unavailable", "ctx_balance_unavailable", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 7941, 123),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4109, 59),
      ))
}

/**
 * This is the smallest "hi" slice in the listing at 28 bytes, against a 24-byte default.
 */
val Res.string.ctx_bill: StringResource by lazy {
      StringResource("string:ctx_bill", "ctx_bill", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 8065, 28),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4169, 24),
      ))
}

/**
 * Default 4194 = 4169 + 24 + 1, "hi" 8094 = 8065 + 28 + 1.
 */
val Res.string.ctx_bluetooth_access: StringResource by lazy {
      StringResource("string:ctx_bluetooth_access", "ctx_bluetooth_access", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 8094, 84),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4194, 52),
      ))
}

/**
 * Default 4247 = 4194 + 52 + 1, "hi" 8179 = 8094 + 84 + 1.
 */
val Res.string.ctx_build_an_order_for_your_guest: StringResource by lazy {
      StringResource("string:ctx_build_an_order_for_your_guest", "ctx_build_an_order_for_your_guest",
          setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 8179, 153),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4247, 81),
      ))
}

/**
 * Default 4329 = 4247 + 81 + 1, "hi" 8333 = 8179 + 153 + 1.
 */
val Res.string.ctx_cancel_order: StringResource by lazy {
      StringResource("string:ctx_cancel_order", "ctx_cancel_order", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 8333, 80),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4329, 40),
      ))
}

/**
 * Default 4370 = 4329 + 40 + 1, "hi" 8414 = 8333 + 80 + 1.
 */
val Res.string.ctx_cancel_this_order: StringResource by lazy {
      StringResource("string:ctx_cancel_this_order", "ctx_cancel_this_order", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 8414, 97),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4370, 53),
      ))
}

/**
 * Default 4424 = 4370 + 53 + 1, "hi" 8512 = 8414 + 97 + 1.
 */
val Res.string.ctx_cancel_this_reminder: StringResource by lazy {
      StringResource("string:ctx_cancel_this_reminder", "ctx_cancel_this_reminder", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 8512, 112),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4424, 60),
      ))
}

/**
 * Default 4485 = 4424 + 60 + 1, "hi" 8625 = 8512 + 112 + 1.
 */
val Res.string.ctx_change_item_availability: StringResource by lazy {
      StringResource("string:ctx_change_item_availability", "ctx_change_item_availability", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 8625, 120),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4485, 72),
      ))
}

/**
 * Default 4558 = 4485 + 72 + 1, "hi" 8746 = 8625 + 120 + 1.
 */
val Res.string.ctx_change_ordering_availability: StringResource by lazy {
      StringResource("string:ctx_change_ordering_availability", "ctx_change_ordering_availability",
          setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 8746, 136),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4558, 80),
      ))
}

/**
 * The end of this entry, 4639 + 40 + 1 = 4680, leads to the long check_the_received entry rather
 * than to ctx_check.
 */
val Res.string.ctx_change_rider: StringResource by lazy {
      StringResource("string:ctx_change_rider", "ctx_change_rider", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 8883, 68),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4639, 40),
      ))
}

/**
 * Although declared first among the check entries, ctx_check is stored after both longer check
 * keys. Its default offset is 4975 = 4922 + 52 + 1, after ctx_check_your_inbox, and its "hi"
 * offset is 9455 = 9358 + 96 + 1.
 */
val Res.string.ctx_check: StringResource by lazy {
      StringResource("string:ctx_check", "ctx_check", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 9455, 41),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4975, 25),
      ))
}

/**
 * Default 4680 = 4639 + 40 + 1, directly after ctx_change_rider. At 241 default bytes and 405 "hi"
 * bytes, this is the largest entry in the listing.
 */
val Res.string.ctx_check_the_received_upi_payment_in_your_bank_or_payment_app_before: StringResource
    by lazy {
      StringResource("string:ctx_check_the_received_upi_payment_in_your_bank_or_payment_app_before",
          "ctx_check_the_received_upi_payment_in_your_bank_or_payment_app_before", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 8952, 405),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4680, 241),
      ))
  }

/**
 * Default 4922 = 4680 + 241 + 1, "hi" 9358 = 8952 + 405 + 1.
 */
val Res.string.ctx_check_your_inbox: StringResource by lazy {
      StringResource("string:ctx_check_your_inbox", "ctx_check_your_inbox", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 9358, 96),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4922, 52),
      ))
}

/**
 * Default 5001 = 4975 + 25 + 1, so this entry follows ctx_check. That restores declaration order
 * from here on.
 */
val Res.string.ctx_choose_a_printer_paired_with_this_phone: StringResource by lazy {
      StringResource("string:ctx_choose_a_printer_paired_with_this_phone",
          "ctx_choose_a_printer_paired_with_this_phone", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 9497, 187),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5001, 107),
      ))
}

/**
 * Default 5109 = 5001 + 107 + 1, "hi" 9685 = 9497 + 187 + 1.
 */
val Res.string.ctx_choose_another_table_filter: StringResource by lazy {
      StringResource("string:ctx_choose_another_table_filter", "ctx_choose_another_table_filter",
          setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 9685, 143),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5109, 79),
      ))
}

/**
 * Default 5189 = 5109 + 79 + 1, "hi" 9829 = 9685 + 143 + 1.
 */
val Res.string.ctx_choose_date_range: StringResource by lazy {
      StringResource("string:ctx_choose_date_range", "ctx_choose_date_range", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 9829, 81),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5189, 53),
      ))
}

/**
 * Default 5243 = 5189 + 53 + 1, "hi" 9911 = 9829 + 81 + 1.
 */
val Res.string.ctx_choose_options: StringResource by lazy {
      StringResource("string:ctx_choose_options", "ctx_choose_options", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 9911, 74),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5243, 46),
      ))
}

/**
 * The key ends in an underscore. It has to be kept that way in the id, the key argument and the
 * registration, or lookups by key will miss it. Default 5290 = 5243 + 46 + 1.
 */
val Res.string.ctx_choose_theme_alerts_and_your_printer_setup_replay_this_tour_from_: StringResource
    by lazy {
      StringResource("string:ctx_choose_theme_alerts_and_your_printer_setup_replay_this_tour_from_",
          "ctx_choose_theme_alerts_and_your_printer_setup_replay_this_tour_from_", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 9986, 309),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5290, 173),
      ))
  }

/**
 * Default 5464 = 5290 + 173 + 1, "hi" 10296 = 9986 + 309 + 1.
 */
val Res.string.ctx_close_conversation_history: StringResource by lazy {
      StringResource("string:ctx_close_conversation_history", "ctx_close_conversation_history", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 10296, 130),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5464, 74),
      ))
}

/**
 * Default 5539 = 5464 + 74 + 1, "hi" 10427 = 10296 + 130 + 1.
 */
val Res.string.ctx_close_create_order: StringResource by lazy {
      StringResource("string:ctx_close_create_order", "ctx_close_create_order", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 10427, 94),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5539, 54),
      ))
}

/**
 * Default 5594 = 5539 + 54 + 1, "hi" 10522 = 10427 + 94 + 1.
 */
val Res.string.ctx_close_date_range: StringResource by lazy {
      StringResource("string:ctx_close_date_range", "ctx_close_date_range", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 10522, 112),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5594, 52),
      ))
}

/**
 * Default 5647 = 5594 + 52 + 1, "hi" 10635 = 10522 + 112 + 1.
 */
val Res.string.ctx_close_order_details: StringResource by lazy {
      StringResource("string:ctx_close_order_details", "ctx_close_order_details", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 10635, 115),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5647, 59),
      ))
}

/**
 * Default 5707 = 5647 + 59 + 1, "hi" 10751 = 10635 + 115 + 1.
 */
val Res.string.ctx_close_qube_ai: StringResource by lazy {
      StringResource("string:ctx_close_qube_ai", "ctx_close_qube_ai", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 10751, 65),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5707, 45),
      ))
}

/**
 * The size gap is widest here: 19 default bytes against 79 "hi" bytes. The next offsets are
 * therefore 5753 + 19 + 1 = 5773 and 10817 + 79 + 1 = 10897.
 */
val Res.string.ctx_cod: StringResource by lazy {
      StringResource("string:ctx_cod", "ctx_cod", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 10817, 79),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5753, 19),
      ))
}

/**
 * Default 5773 = 5753 + 19 + 1, "hi" 10897 = 10817 + 79 + 1.
 */
val Res.string.ctx_collect_print: StringResource by lazy {
      StringResource("string:ctx_collect_print", "ctx_collect_print", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 10897, 117),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5773, 45),
      ))
}

/**
 * Default 5819 = 5773 + 45 + 1, "hi" 11015 = 10897 + 117 + 1.
 */
val Res.string.ctx_completed_bills: StringResource by lazy {
      StringResource("string:ctx_completed_bills", "ctx_completed_bills", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 11015, 71),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5819, 47),
      ))
}

/**
 * Default 5867 = 5819 + 47 + 1, "hi" 11087 = 11015 + 71 + 1.
 */
val Res.string.ctx_completed_orders: StringResource by lazy {
      StringResource("string:ctx_completed_orders", "ctx_completed_orders", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 11087, 80),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5867, 52),
      ))
}

/**
 * Default 5920 = 5867 + 52 + 1, "hi" 11168 = 11087 + 80 + 1.
 */
val Res.string.ctx_confirm_payment_received: StringResource by lazy {
      StringResource("string:ctx_confirm_payment_received", "ctx_confirm_payment_received", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 11168, 136),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5920, 68),
      ))
}

/**
 * Default 5989 = 5920 + 68 + 1, "hi" 11305 = 11168 + 136 + 1.
 */
val Res.string.ctx_confirm_place_order: StringResource by lazy {
      StringResource("string:ctx_confirm_place_order", "ctx_confirm_place_order", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 11305, 115),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5989, 59),
      ))
}

/**
 * Default 6049 = 5989 + 59 + 1, "hi" 11421 = 11305 + 115 + 1.
 */
val Res.string.ctx_confirm_the_money_reached_your_account: StringResource by lazy {
      StringResource("string:ctx_confirm_the_money_reached_your_account",
          "ctx_confirm_the_money_reached_your_account", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 11421, 202),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6049, 102),
      ))
}

/**
 * Default 6152 = 6049 + 102 + 1, "hi" 11624 = 11421 + 202 + 1.
 */
val Res.string.ctx_connected: StringResource by lazy {
      StringResource("string:ctx_connected", "ctx_connected", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 11624, 57),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6152, 33),
      ))
}

/**
 * Default 6186 = 6152 + 33 + 1, "hi" 11682 = 11624 + 57 + 1.
 */
val Res.string.ctx_connecting: StringResource by lazy {
      StringResource("string:ctx_connecting", "ctx_connecting", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 11682, 82),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6186, 42),
      ))
}

/**
 * Default 6229 = 6186 + 42 + 1, "hi" 11765 = 11682 + 82 + 1.
 */
val Res.string.ctx_continue_with_google: StringResource by lazy {
      StringResource("string:ctx_continue_with_google", "ctx_continue_with_google", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 11765, 84),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6229, 60),
      ))
}

/**
 * This entry and ctx_conversation_options have identical sizes in both files (60 and 92). Their
 * offsets therefore differ by exactly 61 and 93.
 */
val Res.string.ctx_conversation_history: StringResource by lazy {
      StringResource("string:ctx_conversation_history", "ctx_conversation_history", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 11850, 92),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6290, 60),
      ))
}

/**
 * Default 6351 = 6290 + 60 + 1, "hi" 11943 = 11850 + 92 + 1.
 */
val Res.string.ctx_conversation_options: StringResource by lazy {
      StringResource("string:ctx_conversation_options", "ctx_conversation_options", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 11943, 92),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6351, 60),
      ))
}

/**
 * Default 6412 = 6351 + 60 + 1, "hi" 12036 = 11943 + 92 + 1.
 */
val Res.string.ctx_create_a_table_or_takeaway_order_using_your_live_menu: StringResource by lazy {
      StringResource("string:ctx_create_a_table_or_takeaway_order_using_your_live_menu",
          "ctx_create_a_table_or_takeaway_order_using_your_live_menu", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 12036, 241),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6412, 137),
      ))
  }

/**
 * Default 6550 = 6412 + 137 + 1, "hi" 12278 = 12036 + 241 + 1.
 */
val Res.string.ctx_customer_intelligence_stays_restricted_to_owner_access: StringResource by lazy {
      StringResource("string:ctx_customer_intelligence_stays_restricted_to_owner_access",
          "ctx_customer_intelligence_stays_restricted_to_owner_access", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 12278, 222),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6550, 142),
      ))
  }

/**
 * Default 6693 = 6550 + 142 + 1, "hi" 12501 = 12278 + 222 + 1.
 */
val Res.string.ctx_customisable: StringResource by lazy {
      StringResource("string:ctx_customisable", "ctx_customisable", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 12501, 88),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6693, 40),
      ))
}

/**
 * Default 6734 = 6693 + 40 + 1, "hi" 12590 = 12501 + 88 + 1.
 */
val Res.string.ctx_daily_sales: StringResource by lazy {
      StringResource("string:ctx_daily_sales", "ctx_daily_sales", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 12590, 75),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6734, 39),
      ))
}

/**
 * This is the last accessor here. Its default item covers 6774 to 6805 and its "hi" item 12666 to
 * 12709, with offsets 6734 + 39 + 1 and 12590 + 75 + 1.
 */
val Res.string.ctx_december: StringResource by lazy {
      StringResource("string:ctx_december", "ctx_december", setOf(
        ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 12666, 44),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6774, 32),
      ))
}

/**
 * InternalResourceApi is an opt-in marker in the Compose resources library. Annotating this
 * function with it means any caller must opt in too. Being internal, the function is also visible
 * only inside its module.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Each put reads the property, which runs its lazy initializer on first access. After one call,
  // every StringResource in this listing exists. Map.put replaces any earlier value under the same
  // key, so repeated calls just store the same cached instances again.
  map.put("auth_access_checking", Res.string.auth_access_checking)
  map.put("auth_access_paused", Res.string.auth_access_paused)
  map.put("auth_access_suspended", Res.string.auth_access_suspended)
  map.put("auth_after_subscription", Res.string.auth_after_subscription)
  map.put("auth_ask_owner", Res.string.auth_ask_owner)
  map.put("auth_check_access", Res.string.auth_check_access)
  map.put("auth_code_sent", Res.string.auth_code_sent)
  map.put("auth_existing_account", Res.string.auth_existing_account)
  map.put("auth_google_configuration", Res.string.auth_google_configuration)
  map.put("auth_google_finish", Res.string.auth_google_finish)
  map.put("auth_google_interrupted", Res.string.auth_google_interrupted)
  map.put("auth_google_no_account", Res.string.auth_google_no_account)
  map.put("auth_google_reauth", Res.string.auth_google_reauth)
  map.put("auth_google_retry", Res.string.auth_google_retry)
  map.put("auth_google_settings", Res.string.auth_google_settings)
  map.put("auth_google_unavailable", Res.string.auth_google_unavailable)
  map.put("auth_google_verification", Res.string.auth_google_verification)
  map.put("auth_resend_seconds", Res.string.auth_resend_seconds)
  map.put("auth_subscribe", Res.string.auth_subscribe)
  map.put("auth_subscribe_body", Res.string.auth_subscribe_body)
  map.put("auth_subscribe_required", Res.string.auth_subscribe_required)
  map.put("calendar_weekday_fri", Res.string.calendar_weekday_fri)
  map.put("calendar_weekday_mon", Res.string.calendar_weekday_mon)
  map.put("calendar_weekday_sat", Res.string.calendar_weekday_sat)
  map.put("calendar_weekday_sun", Res.string.calendar_weekday_sun)
  map.put("calendar_weekday_thu", Res.string.calendar_weekday_thu)
  map.put("calendar_weekday_tue", Res.string.calendar_weekday_tue)
  map.put("calendar_weekday_wed", Res.string.calendar_weekday_wed)
  // Keys inserted here must equal the key argument of each accessor's constructor. The map itself
  // does not check that.
  map.put("ctx_10_min", Res.string.ctx_10_min)
  map.put("ctx_20_min", Res.string.ctx_20_min)
  map.put("ctx_30_min", Res.string.ctx_30_min)
  map.put("ctx_45_min", Res.string.ctx_45_min)
  map.put("ctx_accept_prepare", Res.string.ctx_accept_prepare)
  map.put("ctx_accept_within", Res.string.ctx_accept_within)
  map.put("ctx_access_edited", Res.string.ctx_access_edited)
  map.put("ctx_access_removed", Res.string.ctx_access_removed)
  map.put("ctx_access_required", Res.string.ctx_access_required)
  map.put("ctx_access_restored", Res.string.ctx_access_restored)
  map.put("ctx_access_suspended", Res.string.ctx_access_suspended)
  map.put("ctx_account_and_settings", Res.string.ctx_account_and_settings)
  map.put("ctx_active", Res.string.ctx_active)
  map.put("ctx_active_order", Res.string.ctx_active_order)
  map.put("ctx_add_customer", Res.string.ctx_add_customer)
  map.put("ctx_add_discount", Res.string.ctx_add_discount)
  map.put("ctx_add_items_to_order", Res.string.ctx_add_items_to_order)
  map.put("ctx_add_one", Res.string.ctx_add_one)
  map.put("ctx_all_recorded_table_activity", Res.string.ctx_all_recorded_table_activity)
  map.put("ctx_allow_microphone", Res.string.ctx_allow_microphone)
  map.put("ctx_amount_outstanding", Res.string.ctx_amount_outstanding)
  map.put("ctx_android_device", Res.string.ctx_android_device)
  map.put("ctx_app_tour", Res.string.ctx_app_tour)
  map.put("ctx_app_version", Res.string.ctx_app_version)
  map.put("ctx_april", Res.string.ctx_april)
  map.put("ctx_arrived", Res.string.ctx_arrived)
  // A call split over two lines works like the others: the string is the key and the property
  // supplies the value.
  map.put("ctx_ask_business_questions_using_your_verified_restaurant_data",
      Res.string.ctx_ask_business_questions_using_your_verified_restaurant_data)
  map.put("ctx_assign_rider", Res.string.ctx_assign_rider)
  map.put("ctx_assigned", Res.string.ctx_assigned)
  map.put("ctx_august", Res.string.ctx_august)
  map.put("ctx_availability_confirmed", Res.string.ctx_availability_confirmed)
  map.put("ctx_back_to_account_sign_in", Res.string.ctx_back_to_account_sign_in)
  map.put("ctx_balance_unavailable", Res.string.ctx_balance_unavailable)
  map.put("ctx_bill", Res.string.ctx_bill)
  map.put("ctx_bluetooth_access", Res.string.ctx_bluetooth_access)
  map.put("ctx_build_an_order_for_your_guest", Res.string.ctx_build_an_order_for_your_guest)
  map.put("ctx_cancel_order", Res.string.ctx_cancel_order)
  map.put("ctx_cancel_this_order", Res.string.ctx_cancel_this_order)
  map.put("ctx_cancel_this_reminder", Res.string.ctx_cancel_this_reminder)
  map.put("ctx_change_item_availability", Res.string.ctx_change_item_availability)
  map.put("ctx_change_ordering_availability", Res.string.ctx_change_ordering_availability)
  map.put("ctx_change_rider", Res.string.ctx_change_rider)
  // ctx_check is registered before the longer check keys here, following declaration order, not
  // file order. Insertion order has no effect on lookups by key.
  map.put("ctx_check", Res.string.ctx_check)
  map.put("ctx_check_the_received_upi_payment_in_your_bank_or_payment_app_before",
      Res.string.ctx_check_the_received_upi_payment_in_your_bank_or_payment_app_before)
  map.put("ctx_check_your_inbox", Res.string.ctx_check_your_inbox)
  map.put("ctx_choose_a_printer_paired_with_this_phone",
      Res.string.ctx_choose_a_printer_paired_with_this_phone)
  map.put("ctx_choose_another_table_filter", Res.string.ctx_choose_another_table_filter)
  map.put("ctx_choose_date_range", Res.string.ctx_choose_date_range)
  map.put("ctx_choose_options", Res.string.ctx_choose_options)
  map.put("ctx_choose_theme_alerts_and_your_printer_setup_replay_this_tour_from_",
      Res.string.ctx_choose_theme_alerts_and_your_printer_setup_replay_this_tour_from_)
  map.put("ctx_close_conversation_history", Res.string.ctx_close_conversation_history)
  map.put("ctx_close_create_order", Res.string.ctx_close_create_order)
  map.put("ctx_close_date_range", Res.string.ctx_close_date_range)
  map.put("ctx_close_order_details", Res.string.ctx_close_order_details)
  map.put("ctx_close_qube_ai", Res.string.ctx_close_qube_ai)
  map.put("ctx_cod", Res.string.ctx_cod)
  map.put("ctx_collect_print", Res.string.ctx_collect_print)
  map.put("ctx_completed_bills", Res.string.ctx_completed_bills)
  map.put("ctx_completed_orders", Res.string.ctx_completed_orders)
  map.put("ctx_confirm_payment_received", Res.string.ctx_confirm_payment_received)
  map.put("ctx_confirm_place_order", Res.string.ctx_confirm_place_order)
  map.put("ctx_confirm_the_money_reached_your_account",
      Res.string.ctx_confirm_the_money_reached_your_account)
  map.put("ctx_connected", Res.string.ctx_connected)
  map.put("ctx_connecting", Res.string.ctx_connecting)
  map.put("ctx_continue_with_google", Res.string.ctx_continue_with_google)
  map.put("ctx_conversation_history", Res.string.ctx_conversation_history)
  map.put("ctx_conversation_options", Res.string.ctx_conversation_options)
  map.put("ctx_create_a_table_or_takeaway_order_using_your_live_menu",
      Res.string.ctx_create_a_table_or_takeaway_order_using_your_live_menu)
  map.put("ctx_customer_intelligence_stays_restricted_to_owner_access",
      Res.string.ctx_customer_intelligence_stays_restricted_to_owner_access)
  map.put("ctx_customisable", Res.string.ctx_customisable)
  map.put("ctx_daily_sales", Res.string.ctx_daily_sales)
  // This is the final registration. Any key not put into the map by this function cannot be found
  // through it.
  map.put("ctx_december", Res.string.ctx_december)
}
