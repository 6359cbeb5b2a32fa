/*
 * Defines one lazily built StringResource per UI string key and a function that registers each of
 * them by key in a map the caller supplies. Each property, on its first read, builds a
 * StringResource with two items. One item has a "hi" qualifier and the other has none, and each
 * names a byte range inside a string table file whose path starts with MD. When the string is
 * resolved, the library picks the item whose qualifiers match the current environment and falls
 * back to the unqualified item otherwise. It then reads size bytes starting at offset. The
 * collector reads every property, so calling it builds all of them and exposes each under its
 * plain key.
 */
package com.obrelio.partner.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Every ResourceItem path below is built from this prefix. For example,
 * "${MD}values/strings.commonMain.cvr" expands to
 * composeResources/com.obrelio.partner.resources/values/strings.commonMain.cvr. The "hi" paths and
 * the default paths both depend on it, so changing it moves every lookup in this file at once. A
 * prefix that differs from where the table files are packaged leaves every string here
 * unresolvable. It is private, so only this file uses it.
 */
private const val MD: String = "composeResources/com.obrelio.partner.resources/"

/**
 * The lazy delegate runs this initializer on the first read and returns the same StringResource on
 * every later read. Kotlin's default lazy mode synchronizes that first run, so concurrent first
 * reads still produce a single instance. In the "hi" table this entry covers bytes 33683 through
 * 33797 (33683 + 115 − 1). In the default table it covers bytes 18523 through 18589 (18523 + 67 −
 * 1).
 */
internal val Res.string.ctx_your_team_your_controls: StringResource by lazy {
      // The first argument is the id: "string:" followed by the key. The second argument is the
      // key itself. It must equal the map key used for this entry in
      // _collectCommonMainString3Resources, or a lookup by name returns something registered under
      // a different name. The item with the empty qualifier set matches any environment, so it
      // serves as the fallback whenever the locale is not "hi".
      StringResource("string:ctx_your_team_your_controls", "ctx_your_team_your_controls", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 33683, 115),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18523, 67)
      ))
    }

/**
 * This is the only neighbouring pair here not separated by exactly one byte. The "hi" item starts
 * at 33823, which is 25 bytes after the previous range ends at 33797. The default item starts at
 * 18611, which is 21 bytes after 18589. Do not treat the tables as tightly packed when checking or
 * editing offsets by hand.
 */
internal val Res.string.export_scope_note: StringResource by lazy {
      StringResource("string:export_scope_note", "export_scope_note", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 33823, 329),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18611, 145)
      ))
    }

/**
 * From this entry to the end of the file, each range in each table begins exactly one byte after
 * the previous range's last byte. For example, this "hi" range spans 34153 to 34257, and
 * fmt_add_item opens at 34259. Because of that chaining, changing the stored text of one key
 * shifts every later offset in the same table.
 */
internal val Res.string.fmt_accept_within: StringResource by lazy {
      StringResource("string:fmt_accept_within", "fmt_accept_within", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 34153, 105),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18757, 49)
      ))
    }

/**
 * The "hi" item reads 52 bytes from 34259, ending at 34310. The default item reads 32 bytes from
 * 18807, ending at 18838. Each size counts bytes in its own file only, so the two sizes of one key
 * are independent of each other.
 */
internal val Res.string.fmt_add_item: StringResource by lazy {
      StringResource("string:fmt_add_item", "fmt_add_item", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 34259, 52),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18807, 32)
      ))
    }

/**
 * An extension property cannot have a backing field, so the cached value lives in the lazy
 * delegate, which Kotlin keeps once for the declaration. The initializer never uses the Res.string
 * receiver, so every read yields the same instance whatever the receiver.
 */
internal val Res.string.fmt_add_to_order: StringResource by lazy {
      StringResource("string:fmt_add_to_order", "fmt_add_to_order", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 34312, 68),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18840, 40)
      ))
    }

/**
 * Worked choice: with a "hi" locale, the library selects the LanguageQualifier("hi") item and
 * reads 84 bytes at 34381. With any other language that item does not match, and the unqualified
 * item, 44 bytes at 18881, is read instead.
 */
internal val Res.string.fmt_allow_permission: StringResource by lazy {
      StringResource("string:fmt_allow_permission", "fmt_allow_permission", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 34381, 84),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18881, 44)
      ))
    }

/**
 * The items sit in a Set, and the library chooses among them by their qualifiers rather than by
 * where they appear in the source. Each entry here has exactly one item per distinct qualifier
 * set, so the choice is never ambiguous.
 */
internal val Res.string.fmt_already_received: StringResource by lazy {
      StringResource("string:fmt_already_received", "fmt_already_received", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 34466, 92),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18926, 56)
      ))
    }

/**
 * Both tables keep keys in the same alphabetical order, and offsets rise with it. The previous
 * key's default range ends at 18981, and this one starts at 18983. In the "hi" table, 34557 is
 * followed by 34559.
 */
internal val Res.string.fmt_assign_order: StringResource by lazy {
      StringResource("string:fmt_assign_order", "fmt_assign_order", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 34559, 96),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18983, 40)
      ))
    }

/**
 * This is one of the longer entries: 279 bytes (34656 to 34934) in the "hi" table and 147 bytes
 * (19024 to 19170) in the default table. With ranges packed one byte apart, an oversized size here
 * would extend the read into fmt_balance's bytes.
 */
internal val Res.string.fmt_availability_review: StringResource by lazy {
      StringResource("string:fmt_availability_review", "fmt_availability_review", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 34656, 279),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19024, 147)
      ))
    }

/**
 * The default range is 35 bytes from 19172, ending at 19206. The "hi" range is 47 bytes from
 * 34936, ending at 34982. The next default range, fmt_bill_actions, starts at 19208.
 */
internal val Res.string.fmt_balance: StringResource by lazy {
      StringResource("string:fmt_balance", "fmt_balance", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 34936, 47),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19172, 35)
      ))
    }

internal val Res.string.fmt_bill_actions: StringResource by lazy {
      StringResource("string:fmt_bill_actions", "fmt_bill_actions", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 34984, 80),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19208, 52)
      ))
    }

/**
 * Both items carry the same size, 45 bytes: at 35065 in the "hi" table and at 19261 in the default
 * table. Equal sizes do not make the ranges interchangeable, because each offset is only
 * meaningful in its own file.
 */
internal val Res.string.fmt_calendar_date: StringResource by lazy {
      StringResource("string:fmt_calendar_date", "fmt_calendar_date", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 35065, 45),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19261, 45)
      ))
    }

/**
 * This is another entry with equal sizes: 51 bytes from 35111 (ending at 35161) and 51 bytes from
 * 19307 (ending at 19357).
 */
internal val Res.string.fmt_calendar_short_date: StringResource by lazy {
      StringResource("string:fmt_calendar_short_date", "fmt_calendar_short_date", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 35111, 51),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19307, 51)
      ))
    }

/**
 * The "hi" range runs 70 bytes from 35163 to 35232, and the default range runs 46 bytes from 19359
 * to 19404.
 */
internal val Res.string.fmt_cart_items: StringResource by lazy {
      StringResource("string:fmt_cart_items", "fmt_cart_items", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 35163, 70),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19359, 46)
      ))
    }

internal val Res.string.fmt_choose_option: StringResource by lazy {
      StringResource("string:fmt_choose_option", "fmt_choose_option", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 35234, 53),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19406, 41)
      ))
    }

/**
 * This key and fmt_close_title have matching sizes, 59 and 39 bytes. Their offsets still differ:
 * 35288 against 35348 in the "hi" table, and 19448 against 19488 in the default table. So each key
 * reads only its own bytes.
 */
internal val Res.string.fmt_close_panel: StringResource by lazy {
      StringResource("string:fmt_close_panel", "fmt_close_panel", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 35288, 59),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19448, 39)
      ))
    }

internal val Res.string.fmt_close_title: StringResource by lazy {
      StringResource("string:fmt_close_title", "fmt_close_title", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 35348, 59),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19488, 39)
      ))
    }

/**
 * Worked range: 79 bytes from 35408 end at 35486 in the "hi" table, and 55 bytes from 19528 end at
 * 19582 in the default table. The next key starts at 35488 and 19584.
 */
internal val Res.string.fmt_completed_bills: StringResource by lazy {
      StringResource("string:fmt_completed_bills", "fmt_completed_bills", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 35408, 79),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19528, 55)
      ))
    }

internal val Res.string.fmt_created: StringResource by lazy {
      StringResource("string:fmt_created", "fmt_created", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 35488, 39),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19584, 35)
      ))
    }

/**
 * The id string and the key string differ only by the "string:" prefix. Keeping them in step with
 * the property name is what makes a name-based lookup return this object.
 */
internal val Res.string.fmt_customer_completed: StringResource by lazy {
      StringResource("string:fmt_customer_completed", "fmt_customer_completed", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 35528, 90),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19620, 58)
      ))
    }

internal val Res.string.fmt_data_as_of: StringResource by lazy {
      StringResource("string:fmt_data_as_of", "fmt_data_as_of", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 35619, 74),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19679, 46)
      ))
    }

/**
 * The "hi" range is 41 bytes from 35694, ending at 35734. The default range is 33 bytes from
 * 19726, ending at 19758.
 */
internal val Res.string.fmt_day_count: StringResource by lazy {
      StringResource("string:fmt_day_count", "fmt_day_count", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 35694, 41),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19726, 33)
      ))
    }

internal val Res.string.fmt_discount_flat: StringResource by lazy {
      StringResource("string:fmt_discount_flat", "fmt_discount_flat", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 35736, 73),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19760, 57)
      ))
    }

/**
 * Construction only records paths, offsets and sizes. The table file is read when the library
 * resolves the string, so a wrong offset shows up at display time rather than when this property
 * is first read.
 */
internal val Res.string.fmt_discount_percent: StringResource by lazy {
      StringResource("string:fmt_discount_percent", "fmt_discount_percent", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 35810, 76),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19818, 60)
      ))
    }

internal val Res.string.fmt_edit_person: StringResource by lazy {
      StringResource("string:fmt_edit_person", "fmt_edit_person", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 35887, 83),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19879, 35)
      ))
    }

/**
 * In the "hi" table, 93 bytes from 35971 end at 36063. In the default table, 65 bytes from 19915
 * end at 19979. The next key, fmt_item_availability, opens at 36065 and 19981.
 */
internal val Res.string.fmt_invitation_detail: StringResource by lazy {
      StringResource("string:fmt_invitation_detail", "fmt_invitation_detail", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 35971, 93),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19915, 65)
      ))
    }

internal val Res.string.fmt_item_availability: StringResource by lazy {
      StringResource("string:fmt_item_availability", "fmt_item_availability", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 36065, 77),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19981, 53)
      ))
    }

/**
 * The default item covers 54 bytes, 20035 to 20088, and the "hi" item covers 82 bytes, 36143 to
 * 36224.
 */
internal val Res.string.fmt_items_subtotal: StringResource by lazy {
      StringResource("string:fmt_items_subtotal", "fmt_items_subtotal", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 36143, 82),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20035, 54)
      ))
    }

internal val Res.string.fmt_kitchen_note: StringResource by lazy {
      StringResource("string:fmt_kitchen_note", "fmt_kitchen_note", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 36226, 84),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20090, 48)
      ))
    }

/**
 * Both items are 35 bytes long: 36311 to 36345 in the "hi" table and 20139 to 20173 in the default
 * table.
 */
internal val Res.string.fmt_label_count: StringResource by lazy {
      StringResource("string:fmt_label_count", "fmt_label_count", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 36311, 35),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20139, 35)
      ))
    }

internal val Res.string.fmt_last_active: StringResource by lazy {
      StringResource("string:fmt_last_active", "fmt_last_active", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 36347, 91),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20175, 47)
      ))
    }

/**
 * The "hi" range is 133 bytes from 36439 to 36571, nearly twice the default's 73 bytes from 20223
 * to 20295. The two sizes of one key need not track each other.
 */
internal val Res.string.fmt_last_sync: StringResource by lazy {
      StringResource("string:fmt_last_sync", "fmt_last_sync", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 36439, 133),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20223, 73)
      ))
    }

internal val Res.string.fmt_last_visit: StringResource by lazy {
      StringResource("string:fmt_last_visit", "fmt_last_visit", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 36573, 78),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20297, 42)
      ))
    }

/**
 * Worked range: 49 bytes from 36652 end at 36700, and 37 bytes from 20340 end at 20376.
 */
internal val Res.string.fmt_minute_option: StringResource by lazy {
      StringResource("string:fmt_minute_option", "fmt_minute_option", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 36652, 49),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20340, 37)
      ))
    }

internal val Res.string.fmt_minutes_remaining: StringResource by lazy {
      StringResource("string:fmt_minutes_remaining", "fmt_minutes_remaining", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 36702, 85),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20378, 53)
      ))
    }

/**
 * The default range ends at 20483 (20432 + 52 − 1). The next key, fmt_more_items, begins at 20485,
 * keeping the one-byte separation.
 */
internal val Res.string.fmt_more_actions: StringResource by lazy {
      StringResource("string:fmt_more_actions", "fmt_more_actions", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 36788, 84),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20432, 52)
      ))
    }

internal val Res.string.fmt_more_items: StringResource by lazy {
      StringResource("string:fmt_more_items", "fmt_more_items", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 36873, 58),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20485, 46)
      ))
    }

internal val Res.string.fmt_new_orders: StringResource by lazy {
      StringResource("string:fmt_new_orders", "fmt_new_orders", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 36932, 58),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20532, 42)
      ))
    }

/**
 * The "hi" item is 175 bytes from 36991 to 37165. The default item is 79 bytes from 20575 to
 * 20653.
 */
internal val Res.string.fmt_offline_age: StringResource by lazy {
      StringResource("string:fmt_offline_age", "fmt_offline_age", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 36991, 175),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20575, 79)
      ))
    }

internal val Res.string.fmt_order_count: StringResource by lazy {
      StringResource("string:fmt_order_count", "fmt_order_count", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 37167, 51),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20655, 39)
      ))
    }

internal val Res.string.fmt_order_details: StringResource by lazy {
      StringResource("string:fmt_order_details", "fmt_order_details", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 37219, 85),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20695, 49)
      ))
    }

/**
 * This key and fmt_order_minutes_ago sit next to each other in both tables. In the "hi" table,
 * 37305 + 67 − 1 = 37371, and the neighbour starts at 37373. In the default table, 20745 + 43 − 1
 * = 20787, and the neighbour starts at 20789.
 */
internal val Res.string.fmt_order_hours_ago: StringResource by lazy {
      StringResource("string:fmt_order_hours_ago", "fmt_order_hours_ago", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 37305, 67),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20745, 43)
      ))
    }

internal val Res.string.fmt_order_minutes_ago: StringResource by lazy {
      StringResource("string:fmt_order_minutes_ago", "fmt_order_minutes_ago", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 37373, 69),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20789, 45)
      ))
    }

internal val Res.string.fmt_order_number: StringResource by lazy {
      StringResource("string:fmt_order_number", "fmt_order_number", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 37443, 52),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20835, 40)
      ))
    }

/**
 * The "hi" range runs 51 bytes from 37496 to 37546, and the default range runs 47 bytes from 20876
 * to 20922.
 */
internal val Res.string.fmt_outstanding: StringResource by lazy {
      StringResource("string:fmt_outstanding", "fmt_outstanding", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 37496, 51),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20876, 47)
      ))
    }

internal val Res.string.fmt_overdue_minutes: StringResource by lazy {
      StringResource("string:fmt_overdue_minutes", "fmt_overdue_minutes", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 37548, 91),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20924, 55)
      ))
    }

internal val Res.string.fmt_overdue_status: StringResource by lazy {
      StringResource("string:fmt_overdue_status", "fmt_overdue_status", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 37640, 90),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20980, 46)
      ))
    }

/**
 * The "hi" item covers 43 bytes, 37731 to 37773. The default item covers 35 bytes, 21027 to 21061.
 */
internal val Res.string.fmt_page_number: StringResource by lazy {
      StringResource("string:fmt_page_number", "fmt_page_number", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 37731, 43),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21027, 35)
      ))
    }

internal val Res.string.fmt_partly_paid: StringResource by lazy {
      StringResource("string:fmt_partly_paid", "fmt_partly_paid", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 37775, 99),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21063, 63)
      ))
    }

internal val Res.string.fmt_payment_state: StringResource by lazy {
      StringResource("string:fmt_payment_state", "fmt_payment_state", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 37875, 61),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21127, 45)
      ))
    }

/**
 * The default range here is 80 bytes (21173 to 21252), one of the larger default ranges in this
 * file. The "hi" range is 104 bytes, from 37937 to 38040.
 */
internal val Res.string.fmt_pending_payments: StringResource by lazy {
      StringResource("string:fmt_pending_payments", "fmt_pending_payments", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 37937, 104),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21173, 80)
      ))
    }

internal val Res.string.fmt_pending_requests: StringResource by lazy {
      StringResource("string:fmt_pending_requests", "fmt_pending_requests", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 38042, 92),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21254, 44)
      ))
    }

internal val Res.string.fmt_permission_included: StringResource by lazy {
      StringResource("string:fmt_permission_included", "fmt_permission_included", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 38135, 71),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21299, 55)
      ))
    }

/**
 * The "hi" range is 104 bytes from 38207 to 38310. The default range is 68 bytes from 21355 to
 * 21422.
 */
internal val Res.string.fmt_prep_samples: StringResource by lazy {
      StringResource("string:fmt_prep_samples", "fmt_prep_samples", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 38207, 104),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21355, 68)
      ))
    }

/**
 * The two sizes are equal, 35 bytes each: 38312 to 38346 in the "hi" table and 21424 to 21458 in
 * the default table.
 */
internal val Res.string.fmt_print_order: StringResource by lazy {
      StringResource("string:fmt_print_order", "fmt_print_order", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 38312, 35),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21424, 35)
      ))
    }

/**
 * The "hi" item spans 226 bytes, 38348 to 38573. The default item spans 110 bytes, 21460 to 21569.
 */
internal val Res.string.fmt_printer_health: StringResource by lazy {
      StringResource("string:fmt_printer_health", "fmt_printer_health", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 38348, 226),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21460, 110)
      ))
    }

internal val Res.string.fmt_printer_summary: StringResource by lazy {
      StringResource("string:fmt_printer_summary", "fmt_printer_summary", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 38575, 103),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21571, 79)
      ))
    }

/**
 * Worked range: 131 bytes from 38679 end at 38809 in the "hi" table, and 55 bytes from 21651 end
 * at 21705 in the default table.
 */
internal val Res.string.fmt_quiet_hours: StringResource by lazy {
      StringResource("string:fmt_quiet_hours", "fmt_quiet_hours", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 38679, 131),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21651, 55)
      ))
    }

internal val Res.string.fmt_rating_summary: StringResource by lazy {
      StringResource("string:fmt_rating_summary", "fmt_rating_summary", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 38811, 74),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21707, 58)
      ))
    }

internal val Res.string.fmt_read_only: StringResource by lazy {
      StringResource("string:fmt_read_only", "fmt_read_only", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 38886, 93),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21766, 45)
      ))
    }

/**
 * This entry has some of the shortest ranges here: 42 bytes from 38980 to 39021 in the "hi" table
 * and 34 bytes from 21812 to 21845 in the default table.
 */
internal val Res.string.fmt_reason: StringResource by lazy {
      StringResource("string:fmt_reason", "fmt_reason", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 38980, 42),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21812, 34)
      ))
    }

internal val Res.string.fmt_received: StringResource by lazy {
      StringResource("string:fmt_received", "fmt_received", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 39023, 44),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21847, 40)
      ))
    }

internal val Res.string.fmt_reject_order: StringResource by lazy {
      StringResource("string:fmt_reject_order", "fmt_reject_order", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 39068, 84),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21888, 40)
      ))
    }

/**
 * This key and fmt_reminder_time have equal default sizes of 41 bytes, at 21929 and 21971, but
 * different "hi" sizes: 57 at 39153 and 49 at 39211.
 */
internal val Res.string.fmt_reminder_date: StringResource by lazy {
      StringResource("string:fmt_reminder_date", "fmt_reminder_date", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 39153, 57),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21929, 41)
      ))
    }

internal val Res.string.fmt_reminder_time: StringResource by lazy {
      StringResource("string:fmt_reminder_time", "fmt_reminder_time", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 39211, 49),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21971, 41)
      ))
    }

internal val Res.string.fmt_remove_access: StringResource by lazy {
      StringResource("string:fmt_remove_access", "fmt_remove_access", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 39261, 89),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22013, 53)
      ))
    }

internal val Res.string.fmt_remove_item: StringResource by lazy {
      StringResource("string:fmt_remove_item", "fmt_remove_item", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 39351, 59),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22067, 43)
      ))
    }

internal val Res.string.fmt_reprint_order: StringResource by lazy {
      StringResource("string:fmt_reprint_order", "fmt_reprint_order", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 39411, 97),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22111, 49)
      ))
    }

/**
 * The "hi" range is 130 bytes from 39509 to 39638, and the default range is 54 bytes from 22161 to
 * 22214.
 */
internal val Res.string.fmt_review_expires: StringResource by lazy {
      StringResource("string:fmt_review_expires", "fmt_review_expires", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 39509, 130),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22161, 54)
      ))
    }

internal val Res.string.fmt_rider_assignment: StringResource by lazy {
      StringResource("string:fmt_rider_assignment", "fmt_rider_assignment", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 39640, 68),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22216, 56)
      ))
    }

internal val Res.string.fmt_sales_chart: StringResource by lazy {
      StringResource("string:fmt_sales_chart", "fmt_sales_chart", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 39709, 75),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22273, 47)
      ))
    }

internal val Res.string.fmt_saved_printer: StringResource by lazy {
      StringResource("string:fmt_saved_printer", "fmt_saved_printer", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 39785, 73),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22321, 49)
      ))
    }

/**
 * This key has the largest ranges in this file: 369 bytes from 39859 to 40227 in the "hi" table
 * and 149 bytes from 22371 to 22519 in the default table. It still follows the one-byte spacing,
 * since fmt_sold_count starts at 40229 and 22521.
 */
internal val Res.string.fmt_schedule_timezone: StringResource by lazy {
      StringResource("string:fmt_schedule_timezone", "fmt_schedule_timezone", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 39859, 369),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22371, 149)
      ))
    }

internal val Res.string.fmt_sold_count: StringResource by lazy {
      StringResource("string:fmt_sold_count", "fmt_sold_count", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 40229, 46),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22521, 34)
      ))
    }

/**
 * Worked range: 122 bytes from 40276 end at 40397, and 74 bytes from 22556 end at 22629.
 */
internal val Res.string.fmt_table_activity: StringResource by lazy {
      StringResource("string:fmt_table_activity", "fmt_table_activity", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 40276, 122),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22556, 74)
      ))
    }

internal val Res.string.fmt_table_label: StringResource by lazy {
      StringResource("string:fmt_table_label", "fmt_table_label", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 40399, 47),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22631, 39)
      ))
    }

internal val Res.string.fmt_table_qr_state: StringResource by lazy {
      StringResource("string:fmt_table_qr_state", "fmt_table_qr_state", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 40447, 62),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22671, 50)
      ))
    }

internal val Res.string.fmt_time_left: StringResource by lazy {
      StringResource("string:fmt_time_left", "fmt_time_left", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 40510, 53),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22722, 33)
      ))
    }

/**
 * The two items are the same size, 44 bytes: 40564 to 40607 in the "hi" table and 22756 to 22799
 * in the default table.
 */
internal val Res.string.fmt_today_filter: StringResource by lazy {
      StringResource("string:fmt_today_filter", "fmt_today_filter", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 40564, 44),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22756, 44)
      ))
    }

internal val Res.string.fmt_tour_step: StringResource by lazy {
      StringResource("string:fmt_tour_step", "fmt_tour_step", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 40609, 57),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22801, 37)
      ))
    }

internal val Res.string.fmt_transfer_bill: StringResource by lazy {
      StringResource("string:fmt_transfer_bill", "fmt_transfer_bill", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 40667, 109),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22839, 45)
      ))
    }

/**
 * This is the second-largest pair here: 344 bytes from 40777 to 41120 in the "hi" table and 176
 * bytes from 22885 to 23060 in the default table.
 */
internal val Res.string.fmt_transfer_explanation: StringResource by lazy {
      StringResource("string:fmt_transfer_explanation", "fmt_transfer_explanation", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 40777, 344),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22885, 176)
      ))
    }

internal val Res.string.fmt_urgent_status: StringResource by lazy {
      StringResource("string:fmt_urgent_status", "fmt_urgent_status", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 41122, 117),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23062, 77)
      ))
    }

internal val Res.string.fmt_view_destination: StringResource by lazy {
      StringResource("string:fmt_view_destination", "fmt_view_destination", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 41240, 56),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23140, 40)
      ))
    }

/**
 * The "hi" range covers 123 bytes from 41297 to 41419, and the default range covers 75 bytes from
 * 23181 to 23255.
 */
internal val Res.string.fmt_voice_remaining: StringResource by lazy {
      StringResource("string:fmt_voice_remaining", "fmt_voice_remaining", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 41297, 123),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23181, 75)
      ))
    }

internal val Res.string.fmt_voice_returns: StringResource by lazy {
      StringResource("string:fmt_voice_returns", "fmt_voice_returns", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 41421, 193),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23257, 81)
      ))
    }

/**
 * The keys beginning with header_ continue the same tables and the same alphabetical offset order.
 * This "hi" range starts at 41615, one byte after fmt_voice_returns ends at 41613.
 */
internal val Res.string.header_health: StringResource by lazy {
      StringResource("string:header_health", "header_health", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 41615, 85),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23339, 45)
      ))
    }

internal val Res.string.header_help: StringResource by lazy {
      StringResource("string:header_help", "header_help", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 41701, 79),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23385, 39)
      ))
    }

internal val Res.string.header_menu_items: StringResource by lazy {
      StringResource("string:header_menu_items", "header_menu_items", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 41781, 69),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23425, 41)
      ))
    }

internal val Res.string.header_new_order: StringResource by lazy {
      StringResource("string:header_new_order", "header_new_order", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 41851, 80),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23467, 48)
      ))
    }

/**
 * The "hi" item is 55 bytes from 41932 to 41986, and the default item is 43 bytes from 23516 to
 * 23558.
 */
internal val Res.string.header_order_number: StringResource by lazy {
      StringResource("string:header_order_number", "header_order_number", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 41932, 55),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23516, 43)
      ))
    }

internal val Res.string.header_team: StringResource by lazy {
      StringResource("string:header_team", "header_team", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 41988, 79),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23560, 43)
      ))
    }

/**
 * The "hi" range is 182 bytes from 42068 to 42249. The default range is 90 bytes from 23604 to
 * 23693.
 */
internal val Res.string.home_choose_status: StringResource by lazy {
      StringResource("string:home_choose_status", "home_choose_status", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 42068, 182),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23604, 90)
      ))
    }

internal val Res.string.home_clear_filters: StringResource by lazy {
      StringResource("string:home_clear_filters", "home_clear_filters", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 42251, 178),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23695, 82)
      ))
    }

internal val Res.string.home_new_count: StringResource by lazy {
      StringResource("string:home_new_count", "home_new_count", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 42430, 38),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23778, 34)
      ))
    }

internal val Res.string.home_no_orders_today: StringResource by lazy {
      StringResource("string:home_no_orders_today", "home_no_orders_today", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 42469, 88),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23813, 48)
      ))
    }

/**
 * Worked range: 143 bytes from 42558 end at 42700, and 63 bytes from 23862 end at 23924.
 */
internal val Res.string.home_no_status_orders_today: StringResource by lazy {
      StringResource("string:home_no_status_orders_today", "home_no_status_orders_today", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 42558, 143),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23862, 63)
      ))
    }

internal val Res.string.home_offline_saved: StringResource by lazy {
      StringResource("string:home_offline_saved", "home_offline_saved", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 42702, 106),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23926, 54)
      ))
    }

internal val Res.string.home_updated_just_now: StringResource by lazy {
      StringResource("string:home_updated_just_now", "home_updated_just_now", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 42809, 77),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23981, 53)
      ))
    }

/**
 * This is the last entry in both tables as listed here. Its "hi" range ends at 42990 (42887 + 104
 * − 1), and its default range ends at 24090 (24035 + 56 − 1).
 */
internal val Res.string.home_updated_minutes: StringResource by lazy {
      StringResource("string:home_updated_minutes", "home_updated_minutes", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 42887, 104),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24035, 56)
      ))
    }

/**
 * InternalResourceApi is the library's opt-in marker. Carrying it here passes the opt-in
 * requirement on to every caller of this function.
 */
@InternalResourceApi
internal fun _collectCommonMainString3Resources(map: MutableMap<String, StringResource>) {
  // Reading each Res.string property runs its lazy initializer if nothing has read it yet, so once
  // this function returns every property above has been built. MutableMap.put replaces any value
  // already stored under the same key. The keys here are all distinct, so only entries the caller
  // put in beforehand can be overwritten.
  map.put("ctx_your_team_your_controls", Res.string.ctx_your_team_your_controls)
  map.put("export_scope_note", Res.string.export_scope_note)
  map.put("fmt_accept_within", Res.string.fmt_accept_within)
  map.put("fmt_add_item", Res.string.fmt_add_item)
  map.put("fmt_add_to_order", Res.string.fmt_add_to_order)
  map.put("fmt_allow_permission", Res.string.fmt_allow_permission)
  map.put("fmt_already_received", Res.string.fmt_already_received)
  // put returns the previous value, and the function discards it. A caller cannot tell from this
  // call whether a key was new.
  map.put("fmt_assign_order", Res.string.fmt_assign_order)
  map.put("fmt_availability_review", Res.string.fmt_availability_review)
  map.put("fmt_balance", Res.string.fmt_balance)
  map.put("fmt_bill_actions", Res.string.fmt_bill_actions)
  map.put("fmt_calendar_date", Res.string.fmt_calendar_date)
  map.put("fmt_calendar_short_date", Res.string.fmt_calendar_short_date)
  map.put("fmt_cart_items", Res.string.fmt_cart_items)
  map.put("fmt_choose_option", Res.string.fmt_choose_option)
  map.put("fmt_close_panel", Res.string.fmt_close_panel)
  map.put("fmt_close_title", Res.string.fmt_close_title)
  map.put("fmt_completed_bills", Res.string.fmt_completed_bills)
  map.put("fmt_created", Res.string.fmt_created)
  map.put("fmt_customer_completed", Res.string.fmt_customer_completed)
  map.put("fmt_data_as_of", Res.string.fmt_data_as_of)
  map.put("fmt_day_count", Res.string.fmt_day_count)
  map.put("fmt_discount_flat", Res.string.fmt_discount_flat)
  map.put("fmt_discount_percent", Res.string.fmt_discount_percent)
  map.put("fmt_edit_person", Res.string.fmt_edit_person)
  map.put("fmt_invitation_detail", Res.string.fmt_invitation_detail)
  map.put("fmt_item_availability", Res.string.fmt_item_availability)
  // If the caller passes an insertion-ordered map, such as the LinkedHashMap that mutableMapOf
  // creates, these keys iterate in the alphabetical order written here.
  map.put("fmt_items_subtotal", Res.string.fmt_items_subtotal)
  map.put("fmt_kitchen_note", Res.string.fmt_kitchen_note)
  map.put("fmt_label_count", Res.string.fmt_label_count)
  map.put("fmt_last_active", Res.string.fmt_last_active)
  map.put("fmt_last_sync", Res.string.fmt_last_sync)
  map.put("fmt_last_visit", Res.string.fmt_last_visit)
  map.put("fmt_minute_option", Res.string.fmt_minute_option)
  map.put("fmt_minutes_remaining", Res.string.fmt_minutes_remaining)
  map.put("fmt_more_actions", Res.string.fmt_more_actions)
  map.put("fmt_more_items", Res.string.fmt_more_items)
  map.put("fmt_new_orders", Res.string.fmt_new_orders)
  map.put("fmt_offline_age", Res.string.fmt_offline_age)
  map.put("fmt_order_count", Res.string.fmt_order_count)
  map.put("fmt_order_details", Res.string.fmt_order_details)
  map.put("fmt_order_hours_ago", Res.string.fmt_order_hours_ago)
  map.put("fmt_order_minutes_ago", Res.string.fmt_order_minutes_ago)
  map.put("fmt_order_number", Res.string.fmt_order_number)
  map.put("fmt_outstanding", Res.string.fmt_outstanding)
  map.put("fmt_overdue_minutes", Res.string.fmt_overdue_minutes)
  map.put("fmt_overdue_status", Res.string.fmt_overdue_status)
  // Calling the function a second time puts the same cached instances under the same keys, so the
  // map's contents do not change.
  map.put("fmt_page_number", Res.string.fmt_page_number)
  map.put("fmt_partly_paid", Res.string.fmt_partly_paid)
  map.put("fmt_payment_state", Res.string.fmt_payment_state)
  map.put("fmt_pending_payments", Res.string.fmt_pending_payments)
  map.put("fmt_pending_requests", Res.string.fmt_pending_requests)
  map.put("fmt_permission_included", Res.string.fmt_permission_included)
  map.put("fmt_prep_samples", Res.string.fmt_prep_samples)
  map.put("fmt_print_order", Res.string.fmt_print_order)
  map.put("fmt_printer_health", Res.string.fmt_printer_health)
  map.put("fmt_printer_summary", Res.string.fmt_printer_summary)
  map.put("fmt_quiet_hours", Res.string.fmt_quiet_hours)
  map.put("fmt_rating_summary", Res.string.fmt_rating_summary)
  map.put("fmt_read_only", Res.string.fmt_read_only)
  map.put("fmt_reason", Res.string.fmt_reason)
  map.put("fmt_received", Res.string.fmt_received)
  map.put("fmt_reject_order", Res.string.fmt_reject_order)
  map.put("fmt_reminder_date", Res.string.fmt_reminder_date)
  map.put("fmt_reminder_time", Res.string.fmt_reminder_time)
  map.put("fmt_remove_access", Res.string.fmt_remove_access)
  map.put("fmt_remove_item", Res.string.fmt_remove_item)
  map.put("fmt_reprint_order", Res.string.fmt_reprint_order)
  map.put("fmt_review_expires", Res.string.fmt_review_expires)
  map.put("fmt_rider_assignment", Res.string.fmt_rider_assignment)
  map.put("fmt_sales_chart", Res.string.fmt_sales_chart)
  map.put("fmt_saved_printer", Res.string.fmt_saved_printer)
  // A property added above without a matching put here stays reachable through Res.string but
  // cannot be found by key in the collected map.
  map.put("fmt_schedule_timezone", Res.string.fmt_schedule_timezone)
  map.put("fmt_sold_count", Res.string.fmt_sold_count)
  map.put("fmt_table_activity", Res.string.fmt_table_activity)
  map.put("fmt_table_label", Res.string.fmt_table_label)
  map.put("fmt_table_qr_state", Res.string.fmt_table_qr_state)
  map.put("fmt_time_left", Res.string.fmt_time_left)
  map.put("fmt_today_filter", Res.string.fmt_today_filter)
  map.put("fmt_tour_step", Res.string.fmt_tour_step)
  map.put("fmt_transfer_bill", Res.string.fmt_transfer_bill)
  map.put("fmt_transfer_explanation", Res.string.fmt_transfer_explanation)
  map.put("fmt_urgent_status", Res.string.fmt_urgent_status)
  map.put("fmt_view_destination", Res.string.fmt_view_destination)
  map.put("fmt_voice_remaining", Res.string.fmt_voice_remaining)
  map.put("fmt_voice_returns", Res.string.fmt_voice_returns)
  // The header_ and home_ keys are registered in the same way as the fmt_ keys. Each map key
  // matches the key argument given to its StringResource.
  map.put("header_health", Res.string.header_health)
  map.put("header_help", Res.string.header_help)
  map.put("header_menu_items", Res.string.header_menu_items)
  map.put("header_new_order", Res.string.header_new_order)
  map.put("header_order_number", Res.string.header_order_number)
  map.put("header_team", Res.string.header_team)
  map.put("home_choose_status", Res.string.home_choose_status)
  map.put("home_clear_filters", Res.string.home_clear_filters)
  map.put("home_new_count", Res.string.home_new_count)
  map.put("home_no_orders_today", Res.string.home_no_orders_today)
  map.put("home_no_status_orders_today", Res.string.home_no_status_orders_today)
  map.put("home_offline_saved", Res.string.home_offline_saved)
  map.put("home_updated_just_now", Res.string.home_updated_just_now)
  // This put finishes the registrations for this file, one for each property declared above.
  map.put("home_updated_minutes", Res.string.home_updated_minutes)
}
