/*
 * Declares a batch of localized string handles as lazily built StringResource extensions on
 * Res.string. Each handle points at a slice of a packed strings file, once for Hindi and once for
 * the default locale. A collector function reads every handle and registers it in a
 * caller-supplied map keyed by name. Each property builds its descriptor only on first read, and
 * the collector reads all sixteen, so after it runs they are all created and cached. The
 * descriptors only locate text and hold none of it, so their paths, offsets and sizes must stay in
 * step with the packed .cvr files.
 */
package com.obrelio.partner.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Shared directory prefix for every ResourceItem path below. It ends with a slash so the values or
 * values-hi folder name can be appended directly, and changing it moves all thirty-two lookups at
 * once.
 */
private const val MD: String = "composeResources/com.obrelio.partner.resources/"

/**
 * The lazy delegate builds this descriptor once, on first access, and returns the same instance on
 * every later read. With the default lazy mode, concurrent first reads still yield a single
 * instance.
 */
internal val Res.string.ui_we_ve_got_your_back_36780f: StringResource by lazy {
      // The id carries a "string:" prefix, while the second argument is the bare key that the
      // collector uses as its map key. Of the two items, the one with an empty qualifier set
      // matches any environment, so it is the fallback when the locale is not Hindi. The two
      // numbers are the offset and size of this entry inside the named file.
      StringResource("string:ui_we_ve_got_your_back_36780f", "ui_we_ve_got_your_back_36780f", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 119514, 117),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 67446, 65),
      ))
}

/**
 * Entries sit back to back in key order. The previous Hindi entry ends at 119514 + 117 = 119631
 * and this one starts at 119632; on the default side, 67446 + 65 = 67511 is followed by 67512.
 * Each offset therefore depends on the sizes of all earlier entries in the same file.
 */
internal val Res.string.ui_we_ve_got_your_back_a9f35b: StringResource by lazy {
      StringResource("string:ui_we_ve_got_your_back_a9f35b", "ui_we_ve_got_your_back_a9f35b", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 119632, 117),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 67512, 69),
      ))
}

internal val Res.string.ui_welcome_back_662124: StringResource by lazy {
      StringResource("string:ui_welcome_back_662124", "ui_welcome_back_662124", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 119750, 86),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 67582, 46),
      ))
}

internal val Res.string.ui_work_email_932f81: StringResource by lazy {
      StringResource("string:ui_work_email_932f81", "ui_work_email_932f81", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 119837, 68),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 67629, 44),
      ))
}

/**
 * The Hindi slice here is 252 long against 152 for the default. Sizes are specific to each file
 * and cannot be copied from one locale's item to the other's.
 */
internal val Res.string.ui_you_won_t_get_order_alerts_on_this_phone_u_654327: StringResource by lazy {
      StringResource("string:ui_you_won_t_get_order_alerts_on_this_phone_u_654327", "ui_you_won_t_get_order_alerts_on_this_phone_u_654327", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 119906, 252),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 67674, 152),
      ))
}

internal val Res.string.ui_your_access_ecedb3: StringResource by lazy {
      StringResource("string:ui_your_access_ecedb3", "ui_your_access_ecedb3", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 120159, 73),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 67827, 45),
      ))
}

internal val Res.string.ui_your_conversations_903532: StringResource by lazy {
      StringResource("string:ui_your_conversations_903532", "ui_your_conversations_903532", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 120233, 80),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 67873, 60),
      ))
}

internal val Res.string.ui_your_paired_bluetooth_printers_359bd6: StringResource by lazy {
      StringResource("string:ui_your_paired_bluetooth_printers_359bd6", "ui_your_paired_bluetooth_printers_359bd6", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 120314, 140),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 67934, 88),
      ))
}

internal val Res.string.ui_your_restaurant_floor_fc091c: StringResource by lazy {
      StringResource("string:ui_your_restaurant_floor_fc091c", "ui_your_restaurant_floor_fc091c", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 120455, 123),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 68023, 67),
      ))
}

internal val Res.string.ui_your_restaurant_has_five_minutes_of_voice_6d2e5d: StringResource by lazy {
      StringResource("string:ui_your_restaurant_has_five_minutes_of_voice_6d2e5d", "ui_your_restaurant_has_five_minutes_of_voice_6d2e5d", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 120579, 307),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 68091, 175),
      ))
}

internal val Res.string.ui_your_restaurant_s_customer_history_is_not_e1dda4: StringResource by lazy {
      StringResource("string:ui_your_restaurant_s_customer_history_is_not_e1dda4", "ui_your_restaurant_s_customer_history_is_not_e1dda4", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 120887, 379),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 68267, 203),
      ))
}

internal val Res.string.ui_your_restaurant_server_applies_the_discoun_5d6119: StringResource by lazy {
      StringResource("string:ui_your_restaurant_server_applies_the_discoun_5d6119", "ui_your_restaurant_server_applies_the_discoun_5d6119", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 121267, 304),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 68471, 172),
      ))
}

internal val Res.string.ui_your_restaurant_your_command_center_3bda24: StringResource by lazy {
      StringResource("string:ui_your_restaurant_your_command_center_3bda24", "ui_your_restaurant_your_command_center_3bda24", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 121572, 189),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 68644, 105),
      ))
}

internal val Res.string.ui_your_saved_chats_appear_here_09f665: StringResource by lazy {
      StringResource("string:ui_your_saved_chats_appear_here_09f665", "ui_your_saved_chats_appear_here_09f665", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 121762, 170),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 68750, 86),
      ))
}

internal val Res.string.ui_your_service_team_5f2198: StringResource by lazy {
      StringResource("string:ui_your_service_team_5f2198", "ui_your_service_team_5f2198", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 121933, 91),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 68837, 59),
      ))
}

/**
 * This is the last entry of the batch. Its Hindi slice runs from 122025 to 122025 + 324 - 1 =
 * 122348, and its default slice runs from 68897 to 68897 + 160 - 1 = 69056.
 */
internal val Res.string.ui_your_unplaced_items_will_be_removed_no_ord_566b2c: StringResource by lazy {
      StringResource("string:ui_your_unplaced_items_will_be_removed_no_ord_566b2c", "ui_your_unplaced_items_will_be_removed_no_ord_566b2c", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 122025, 324),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 68897, 160),
      ))
}

/**
 * The library's InternalResourceApi marker requires callers to opt in. The function reads each
 * property in turn and stores it under its bare key. MutableMap.put replaces any existing value
 * for the same key, so a key that another batch also registers keeps only whichever put runs last.
 */
@InternalResourceApi
internal fun _collectCommonMainString10Resources(map: MutableMap<String, StringResource>) {
  // Reading the property here is what triggers its lazy construction. Once this function returns,
  // the cost of building every descriptor in this batch has been paid up front rather than on
  // first display.
  map.put("ui_we_ve_got_your_back_36780f", Res.string.ui_we_ve_got_your_back_36780f)
  map.put("ui_we_ve_got_your_back_a9f35b", Res.string.ui_we_ve_got_your_back_a9f35b)
  map.put("ui_welcome_back_662124", Res.string.ui_welcome_back_662124)
  map.put("ui_work_email_932f81", Res.string.ui_work_email_932f81)
  map.put("ui_you_won_t_get_order_alerts_on_this_phone_u_654327", Res.string.ui_you_won_t_get_order_alerts_on_this_phone_u_654327)
  map.put("ui_your_access_ecedb3", Res.string.ui_your_access_ecedb3)
  map.put("ui_your_conversations_903532", Res.string.ui_your_conversations_903532)
  map.put("ui_your_paired_bluetooth_printers_359bd6", Res.string.ui_your_paired_bluetooth_printers_359bd6)
  map.put("ui_your_restaurant_floor_fc091c", Res.string.ui_your_restaurant_floor_fc091c)
  map.put("ui_your_restaurant_has_five_minutes_of_voice_6d2e5d", Res.string.ui_your_restaurant_has_five_minutes_of_voice_6d2e5d)
  map.put("ui_your_restaurant_s_customer_history_is_not_e1dda4", Res.string.ui_your_restaurant_s_customer_history_is_not_e1dda4)
  map.put("ui_your_restaurant_server_applies_the_discoun_5d6119", Res.string.ui_your_restaurant_server_applies_the_discoun_5d6119)
  map.put("ui_your_restaurant_your_command_center_3bda24", Res.string.ui_your_restaurant_your_command_center_3bda24)
  map.put("ui_your_saved_chats_appear_here_09f665", Res.string.ui_your_saved_chats_appear_here_09f665)
  map.put("ui_your_service_team_5f2198", Res.string.ui_your_service_team_5f2198)
  // Each map key must match the second StringResource argument of its property exactly. A mismatch
  // still compiles, but a later lookup by the bare key would then find no entry or a different
  // string.
  map.put("ui_your_unplaced_items_will_be_removed_no_ord_566b2c", Res.string.ui_your_unplaced_items_will_be_removed_no_ord_566b2c)
}
