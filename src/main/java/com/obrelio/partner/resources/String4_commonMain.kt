/*
 * Builds lazily created string-resource handles as extension properties on Res.string and
 * registers them by key in a map supplied by the caller. Each handle is a StringResource holding
 * an id of the form "string:" plus its key, the key itself, and two ResourceItems. One
 * ResourceItem is tagged with the "hi" language qualifier and the other has no qualifiers. Each
 * ResourceItem gives a .cvr file path, a byte offset and a byte size. At lookup time the Compose
 * resources library picks the item whose qualifiers match the current environment, and falls back
 * to the unqualified item when none do. _collectCommonMainString4Resources reads the properties in
 * declaration order, which runs each lazy initializer it touches and stores the resulting objects
 * under their keys.
 */
package com.obrelio.partner.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Every ResourceItem path below starts with this prefix, joined through a string template. For
 * example, "${MD}values-hi/strings.commonMain.cvr" becomes
 * composeResources/com.obrelio.partner.resources/values-hi/strings.commonMain.cvr. The trailing
 * slash is required because each suffix begins with the folder name rather than a slash. Changing
 * this value moves every lookup at once. Being private, it cannot be used outside this source
 * file.
 */
private const val MD: String =
    "composeResources/com.obrelio.partner.resources/"

/**
 * Extension properties cannot have a backing field, so the by lazy delegate keeps the built
 * StringResource and returns the same instance on every later read. Kotlin's default lazy mode
 * synchronizes the first build when several threads read at once. The Hindi text lies at offset
 * 42992 for 71 bytes, ending at byte 43062. The default text lies at 24092 for 39 bytes, ending at
 * 24130.
 */
public val Res.string.home_view_sales: StringResource by lazy {
      // The id passed first is the key with a "string:" prefix, and the second argument must equal
      // the key used in the registration map. The two ResourceItems differ in their qualifier
      // sets. The library chooses between them by qualifier match, not by the order in which they
      // are written inside setOf.
      StringResource("string:home_view_sales", "home_view_sales", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 42992, 71),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24092, 39),
      ))
    }

/**
 * In both files this entry starts one byte after the previous entry ends. In the Hindi file that
 * is 42992 + 71 + 1 = 43064, and in the default file 24092 + 39 + 1 = 24132. Resizing any string
 * therefore shifts the offset of every later entry in the same file.
 */
public val Res.string.home_waiting_dashboard: StringResource by lazy {
      StringResource("string:home_waiting_dashboard", "home_waiting_dashboard", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 43064, 110),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24132, 66),
      ))
    }

/**
 * The Hindi bytes run 43175 to 43255 (43175 + 81 − 1) and the default bytes run 24199 to 24247
 * (24199 + 49 − 1). Both starts follow from home_waiting_dashboard: 43064 + 110 + 1 and 24132 + 66
 * + 1.
 */
public val Res.string.label_choose_category: StringResource by lazy {
      StringResource("string:label_choose_category", "label_choose_category", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 43175, 81),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24199, 49),
      ))
    }

/**
 * At 177 bytes from 43257, this is the largest Hindi item among the label_ entries, while its
 * default needs only 81 bytes from 24249. The two sizes are independent of each other, so the
 * offsets in the two files grow at different rates.
 */
public val Res.string.label_completed_count_missing: StringResource by lazy {
      StringResource("string:label_completed_count_missing", "label_completed_count_missing", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 43257, 177),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24249, 81),
      ))
    }

/**
 * The Hindi item ends at 43435 + 94 − 1 = 43528 and the default item at 24331 + 54 − 1 = 24384.
 * The next key starts at 43530 and 24386, leaving a single byte after each end.
 */
public val Res.string.label_customer_details: StringResource by lazy {
      StringResource("string:label_customer_details", "label_customer_details", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 43435, 94),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24331, 54),
      ))
    }

/**
 * The Hindi item spans 43530 to 43647 and the default item 24386 to 24455.
 * label_customer_name_optional then begins at 43649 and 24457, continuing the same one-byte
 * spacing.
 */
public val Res.string.label_customer_mobile_optional: StringResource by lazy {
      StringResource("string:label_customer_mobile_optional", "label_customer_mobile_optional", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 43530, 118),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24386, 70),
      ))
    }

/**
 * No StringResource object for this key exists until some code reads the property, either directly
 * or through the collector function below. Reading it a second time returns the cached instance.
 */
public val Res.string.label_customer_name_optional: StringResource by lazy {
      StringResource("string:label_customer_name_optional", "label_customer_name_optional", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 43649, 120),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24457, 68),
      ))
    }

/**
 * These are the smallest label_ items: 43 Hindi bytes at 43770 and 27 default bytes at 24526. The
 * Hindi item ends at 43812, and label_not_available starts at 43814.
 */
public val Res.string.label_guest: StringResource by lazy {
      StringResource("string:label_guest", "label_guest", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 43770, 43),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24526, 27),
      ))
    }

/**
 * label_not_available and label_not_set_up are separate keys with separate byte ranges. In the
 * default file this one spans 24554 to 24600 and the next spans 24602 to 24641. Nothing here links
 * the two texts, so callers pick whichever property they need.
 */
public val Res.string.label_not_available: StringResource by lazy {
      StringResource("string:label_not_available", "label_not_available", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 43814, 71),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24554, 47),
      ))
    }

public val Res.string.label_not_set_up: StringResource by lazy {
      StringResource("string:label_not_set_up", "label_not_set_up", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 43886, 72),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24602, 40),
      ))
    }

/**
 * The Hindi item runs 43959 to 44043 and the default item 24643 to 24683. label_profile_photo
 * follows at 44045 and 24685.
 */
public val Res.string.label_partly_paid: StringResource by lazy {
      StringResource("string:label_partly_paid", "label_partly_paid", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 43959, 85),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24643, 41),
      ))
    }

public val Res.string.label_profile_photo: StringResource by lazy {
      StringResource("string:label_profile_photo", "label_profile_photo", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 44045, 79),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24685, 47),
      ))
    }

/**
 * This key and label_guest share only part of their names. They resolve to different objects and
 * different offsets: 44125 versus 43770 in the Hindi file, and 24733 versus 24526 in the default
 * file.
 */
public val Res.string.label_returning_guest: StringResource by lazy {
      StringResource("string:label_returning_guest", "label_returning_guest", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 44125, 77),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24733, 41),
      ))
    }

/**
 * label_save_orders_csv and label_save_receipts_csv are adjacent in both files. For example, 24775
 * + 49 + 1 = 24825 gives the default start of the receipts entry, and 44203 + 81 + 1 = 44285 gives
 * its Hindi start.
 */
public val Res.string.label_save_orders_csv: StringResource by lazy {
      StringResource("string:label_save_orders_csv", "label_save_orders_csv", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 44203, 81),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24775, 49),
      ))
    }

public val Res.string.label_save_receipts_csv: StringResource by lazy {
      StringResource("string:label_save_receipts_csv", "label_save_receipts_csv", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 44285, 83),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24825, 55),
      ))
    }

/**
 * The nav_ keys continue the same packed files. label_save_receipts_csv ends at 44285 + 83 − 1 =
 * 44367 in the Hindi file, and this entry starts at 44369, keeping the one-byte spacing across the
 * change of prefix.
 */
public val Res.string.nav_analytics: StringResource by lazy {
      StringResource("string:nav_analytics", "nav_analytics", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 44369, 53),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24881, 33),
      ))
    }

public val Res.string.nav_billing: StringResource by lazy {
      StringResource("string:nav_billing", "nav_billing", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 44423, 43),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24915, 31),
      ))
    }

public val Res.string.nav_customers: StringResource by lazy {
      StringResource("string:nav_customers", "nav_customers", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 44467, 45),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24947, 33),
      ))
    }

public val Res.string.nav_delivery: StringResource by lazy {
      StringResource("string:nav_delivery", "nav_delivery", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 44513, 48),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24981, 32),
      ))
    }

public val Res.string.nav_devices: StringResource by lazy {
      StringResource("string:nav_devices", "nav_devices", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 44562, 43),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25014, 31),
      ))
    }

public val Res.string.nav_health: StringResource by lazy {
      StringResource("string:nav_health", "nav_health", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 44606, 70),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25046, 38),
      ))
    }

public val Res.string.nav_help: StringResource by lazy {
      StringResource("string:nav_help", "nav_help", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 44677, 40),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25085, 24),
      ))
    }

public val Res.string.nav_history: StringResource by lazy {
      StringResource("string:nav_history", "nav_history", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 44718, 43),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25110, 31),
      ))
    }

/**
 * At 28 bytes from 44762, this is the smallest Hindi item declared here. Its default item is 24
 * bytes from 25142, the same size as nav_help, nav_live and nav_more.
 */
public val Res.string.nav_home: StringResource by lazy {
      StringResource("string:nav_home", "nav_home", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 44762, 28),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25142, 24),
      ))
    }

public val Res.string.nav_items: StringResource by lazy {
      StringResource("string:nav_items", "nav_items", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 44791, 33),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25167, 25),
      ))
    }

public val Res.string.nav_kitchen: StringResource by lazy {
      StringResource("string:nav_kitchen", "nav_kitchen", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 44825, 35),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25193, 31),
      ))
    }

public val Res.string.nav_live: StringResource by lazy {
      StringResource("string:nav_live", "nav_live", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 44861, 32),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25225, 24),
      ))
    }

public val Res.string.nav_more: StringResource by lazy {
      StringResource("string:nav_more", "nav_more", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 44894, 32),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25250, 24),
      ))
    }

public val Res.string.nav_new_order: StringResource by lazy {
      StringResource("string:nav_new_order", "nav_new_order", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 44927, 57),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25275, 33),
      ))
    }

/**
 * This key is declared before nav_orders because '_' sorts before 's'. The file layout follows the
 * same order, 44985 then 45063 in Hindi and 25309 then 25355 in the default file, so key order and
 * byte order line up.
 */
public val Res.string.nav_order_details: StringResource by lazy {
      StringResource("string:nav_order_details", "nav_order_details", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 44985, 77),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25309, 45),
      ))
    }

public val Res.string.nav_orders: StringResource by lazy {
      StringResource("string:nav_orders", "nav_orders", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 45063, 38),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25355, 26),
      ))
    }

public val Res.string.nav_printers: StringResource by lazy {
      StringResource("string:nav_printers", "nav_printers", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 45102, 48),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25382, 32),
      ))
    }

/**
 * Both items here are 31 bytes, the Hindi one at 45151 and the default one at 25415. Equal sizes
 * cause no clash because each ResourceItem carries its own offset and size.
 */
public val Res.string.nav_qube_ai: StringResource by lazy {
      StringResource("string:nav_qube_ai", "nav_qube_ai", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 45151, 31),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25415, 31),
      ))
    }

public val Res.string.nav_requests: StringResource by lazy {
      StringResource("string:nav_requests", "nav_requests", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 45183, 72),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25447, 40),
      ))
    }

public val Res.string.nav_settings: StringResource by lazy {
      StringResource("string:nav_settings", "nav_settings", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 45256, 52),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25488, 32),
      ))
    }

public val Res.string.nav_tables: StringResource by lazy {
      StringResource("string:nav_tables", "nav_tables", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 45309, 34),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25521, 26),
      ))
    }

/**
 * This is the last nav_ entry. Its Hindi item ends at 45344 + 56 − 1 = 45399 and its default item
 * at 25548 + 32 − 1 = 25579. The op_ entries continue from 45401 and 25581 in the same two files.
 */
public val Res.string.nav_team: StringResource by lazy {
      StringResource("string:nav_team", "nav_team", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 45344, 56),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25548, 32),
      ))
    }

/**
 * For op_ keys the suffix after the last underscore is part of the key. The id, the key argument
 * and the map key all spell it in full, so a map lookup with "op_30_days" alone returns null.
 */
public val Res.string.op_30_days_ffd728: StringResource by lazy {
      StringResource("string:op_30_days_ffd728", "op_30_days_ffd728", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 45401, 41),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25581, 37),
      ))
    }

/**
 * This entry comes after op_30_days_ffd728 because keys order by character and '3' precedes '7'.
 * The offsets agree: 45401 then 45443 in the Hindi file, and 25581 then 25619 in the default file.
 */
public val Res.string.op_7_days_7f920b: StringResource by lazy {
      StringResource("string:op_7_days_7f920b", "op_7_days_7f920b", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 45443, 40),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25619, 32),
      ))
    }

/**
 * The Hindi item is more than twice the default size here, 98 bytes against 46. This is why the
 * two files' offsets keep drifting apart: this entry starts at 45484 in one file and 25652 in the
 * other.
 */
public val Res.string.op_accept_order_dbe313: StringResource by lazy {
      StringResource("string:op_accept_order_dbe313", "op_accept_order_dbe313", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 45484, 98),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25652, 46),
      ))
    }

/**
 * This key follows op_accept_order_dbe313 because '_' sorts before 'e'. Its Hindi start is 45484 +
 * 98 + 1 = 45583 and its default start is 25652 + 46 + 1 = 25699.
 */
public val Res.string.op_accepted_a00fb0: StringResource by lazy {
      StringResource("string:op_accepted_a00fb0", "op_accepted_a00fb0", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 45583, 70),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25699, 38),
      ))
    }

public val Res.string.op_activity_38da15: StringResource by lazy {
      StringResource("string:op_activity_38da15", "op_activity_38da15", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 45654, 54),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25738, 38),
      ))
    }

public val Res.string.op_all_a52ace: StringResource by lazy {
      StringResource("string:op_all_a52ace", "op_all_a52ace", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 45709, 33),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25777, 25),
      ))
    }

public val Res.string.op_allow_e213c1: StringResource by lazy {
      StringResource("string:op_allow_e213c1", "op_allow_e213c1", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 45743, 63),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25803, 31),
      ))
    }

/**
 * op_allow_e213c1 and op_allowed_1bb201 are distinct keys. The shorter name is declared first
 * because '_' precedes 'e'. In the default file this one starts at 25803 + 31 + 1 = 25835.
 */
public val Res.string.op_allowed_1bb201: StringResource by lazy {
      StringResource("string:op_allowed_1bb201", "op_allowed_1bb201", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 45807, 61),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25835, 37),
      ))
    }

/**
 * The key is long enough that the constructor arguments wrap onto a new line. The id is still
 * "string:" plus the same key. The Hindi bytes run 45869 to 46013 (145 bytes) and the default
 * bytes 25873 to 25973 (101 bytes).
 */
public val Res.string.op_authorized_capabilities_and_history_1d2fb5: StringResource by lazy {
      StringResource("string:op_authorized_capabilities_and_history_1d2fb5",
      "op_authorized_capabilities_and_history_1d2fb5", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 45869, 145),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25873, 101),
      ))
    }

public val Res.string.op_available_e67444: StringResource by lazy {
      StringResource("string:op_available_e67444", "op_available_e67444", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 46015, 51),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25975, 39),
      ))
    }

public val Res.string.op_average_order_value_e3c5ad: StringResource by lazy {
      StringResource("string:op_average_order_value_e3c5ad", "op_average_order_value_e3c5ad", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 46067, 93),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26015, 65),
      ))
    }

public val Res.string.op_average_preparation_e3b6a6: StringResource by lazy {
      StringResource("string:op_average_preparation_e3b6a6", "op_average_preparation_e3b6a6", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 46161, 97),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26081, 65),
      ))
    }

public val Res.string.op_billed_b3a9f2: StringResource by lazy {
      StringResource("string:op_billed_b3a9f2", "op_billed_b3a9f2", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 46259, 60),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26147, 32),
      ))
    }

/**
 * Both items are 39 bytes, the Hindi one at 46320 and the default one at 26180. Offsets alone
 * therefore do not reveal which file an item belongs to; the path does.
 */
public val Res.string.op_bluetooth_8bb290: StringResource by lazy {
      StringResource("string:op_bluetooth_8bb290", "op_bluetooth_8bb290", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 46320, 39),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26180, 39),
      ))
    }

/**
 * This key is declared after op_bluetooth_8bb290 because '8' sorts before 'a'. It begins at 46320
 * + 39 + 1 = 46360 in the Hindi file and 26180 + 39 + 1 = 26220 in the default file.
 */
public val Res.string.op_bluetooth_and_paper_size_1b88f7: StringResource by lazy {
      StringResource("string:op_bluetooth_and_paper_size_1b88f7",
      "op_bluetooth_and_paper_size_1b88f7", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 46360, 114),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26220, 74),
      ))
    }

public val Res.string.op_cancelled_d353a9: StringResource by lazy {
      StringResource("string:op_cancelled_d353a9", "op_cancelled_d353a9", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 46475, 43),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26295, 39),
      ))
    }

public val Res.string.op_card_be3702: StringResource by lazy {
      StringResource("string:op_card_be3702", "op_card_be3702", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 46519, 42),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26335, 30),
      ))
    }

public val Res.string.op_card_online_0fb41d: StringResource by lazy {
      StringResource("string:op_card_online_0fb41d", "op_card_online_0fb41d", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 46562, 77),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26366, 49),
      ))
    }

/**
 * op_card_be3702, op_card_online_0fb41d and op_cash_e2da10 are three separate keys. Because 'r'
 * sorts before 's', both card entries precede cash, both in declarations and in the files (46519,
 * 46562, then 46640 in Hindi).
 */
public val Res.string.op_cash_e2da10: StringResource by lazy {
      StringResource("string:op_cash_e2da10", "op_cash_e2da10", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 46640, 34),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26416, 30),
      ))
    }

public val Res.string.op_change_photo_c5fbcb: StringResource by lazy {
      StringResource("string:op_change_photo_c5fbcb", "op_change_photo_c5fbcb", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 46675, 70),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26447, 46),
      ))
    }

public val Res.string.op_check_delays_ccb351: StringResource by lazy {
      StringResource("string:op_check_delays_ccb351", "op_check_delays_ccb351", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 46746, 74),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26494, 46),
      ))
    }

public val Res.string.op_check_paper_2c6427: StringResource by lazy {
      StringResource("string:op_check_paper_2c6427", "op_check_paper_2c6427", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 46821, 77),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26541, 45),
      ))
    }

/**
 * This is a large pair: 161 Hindi bytes from 46899 to 47059, and 93 default bytes from 26587 to
 * 26679. The next key starts at 47061 and 26681.
 */
public val Res.string.op_check_the_details_and_try_again_f8d3ea: StringResource by lazy {
      StringResource("string:op_check_the_details_and_try_again_f8d3ea",
      "op_check_the_details_and_try_again_f8d3ea", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 46899, 161),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26587, 93),
      ))
    }

/**
 * The starts are derived from the previous entry: 46899 + 161 + 1 = 47061 in the Hindi file and
 * 26587 + 93 + 1 = 26681 in the default file. The item sizes are 133 and 81 bytes.
 */
public val Res.string.op_choose_analytics_date_range_66ec4f: StringResource by lazy {
      StringResource("string:op_choose_analytics_date_range_66ec4f",
      "op_choose_analytics_date_range_66ec4f", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 47061, 133),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26681, 81),
      ))
    }

/**
 * op_collapsed_b322b6 and op_expanded_e72d5d are unrelated keys that sit far apart in key order
 * (Hindi 47195 and 48129). Code that alternates between the two texts reads two different
 * properties.
 */
public val Res.string.op_collapsed_b322b6: StringResource by lazy {
      StringResource("string:op_collapsed_b322b6", "op_collapsed_b322b6", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 47195, 51),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26763, 39),
      ))
    }

public val Res.string.op_completed_22a970: StringResource by lazy {
      StringResource("string:op_completed_22a970", "op_completed_22a970", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 47247, 59),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26803, 39),
      ))
    }

public val Res.string.op_confirm_print_status_da9bde: StringResource by lazy {
      StringResource("string:op_confirm_print_status_da9bde", "op_confirm_print_status_da9bde", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 47307, 114),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26843, 66),
      ))
    }

/**
 * At 108 bytes from 26910, this is the largest default item declared here. Its Hindi counterpart
 * takes 188 bytes from 47422 to 47609.
 */
public val Res.string.op_connect_to_your_paired_receipt_printer_b9c0aa: StringResource by lazy {
      StringResource("string:op_connect_to_your_paired_receipt_printer_b9c0aa",
      "op_connect_to_your_paired_receipt_printer_b9c0aa", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 47422, 188),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26910, 108),
      ))
    }

public val Res.string.op_connection_and_alert_readiness_1c27d4: StringResource by lazy {
      StringResource("string:op_connection_and_alert_readiness_1c27d4",
      "op_connection_and_alert_readiness_1c27d4", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 47611, 144),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 27019, 88),
      ))
    }

public val Res.string.op_daily_b36c26: StringResource by lazy {
      StringResource("string:op_daily_b36c26", "op_daily_b36c26", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 47756, 43),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 27108, 31),
      ))
    }

public val Res.string.op_dark_60acc5: StringResource by lazy {
      StringResource("string:op_dark_60acc5", "op_dark_60acc5", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 47800, 42),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 27140, 30),
      ))
    }

/**
 * The starts follow op_dark_60acc5: 47800 + 42 + 1 = 47843 in the Hindi file and 27140 + 30 + 1 =
 * 27171 in the default file. The item sizes are 155 and 99 bytes.
 */
public val Res.string.op_dashboard_setup_and_service_tools_a6970b: StringResource by lazy {
      StringResource("string:op_dashboard_setup_and_service_tools_a6970b",
      "op_dashboard_setup_and_service_tools_a6970b", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 47843, 155),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 27171, 99),
      ))
    }

public val Res.string.op_delayed_a5c19c: StringResource by lazy {
      StringResource("string:op_delayed_a5c19c", "op_delayed_a5c19c", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 47999, 61),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 27271, 37),
      ))
    }

public val Res.string.op_end_hh_mm_94cf6a: StringResource by lazy {
      StringResource("string:op_end_hh_mm_94cf6a", "op_end_hh_mm_94cf6a", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 48061, 67),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 27309, 43),
      ))
    }

public val Res.string.op_expanded_e72d5d: StringResource by lazy {
      StringResource("string:op_expanded_e72d5d", "op_expanded_e72d5d", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 48129, 54),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 27353, 38),
      ))
    }

/**
 * At 191 bytes, from 48184 to 48374, this is the largest Hindi item declared here. Its default
 * needs only 79 bytes, from 27392 to 27470.
 */
public val Res.string.op_export_order_receipt_rows_3efdd9: StringResource by lazy {
      StringResource("string:op_export_order_receipt_rows_3efdd9",
      "op_export_order_receipt_rows_3efdd9", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 48184, 191),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 27392, 79),
      ))
    }

/**
 * The starts follow the previous entry: 48184 + 191 + 1 = 48376 in the Hindi file and 27392 + 79 +
 * 1 = 27472 in the default file.
 */
public val Res.string.op_export_transactions_c640fc: StringResource by lazy {
      StringResource("string:op_export_transactions_c640fc", "op_export_transactions_c640fc", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 48376, 117),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 27472, 65),
      ))
    }

public val Res.string.op_filtered_orders_bbaf9e: StringResource by lazy {
      StringResource("string:op_filtered_orders_bbaf9e", "op_filtered_orders_bbaf9e", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 48494, 97),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 27538, 53),
      ))
    }

/**
 * The Hindi start is 48494 + 97 + 1 = 48592 and the default start is 27538 + 53 + 1 = 27592,
 * continuing from op_filtered_orders_bbaf9e. The item sizes are 147 and 87 bytes.
 */
public val Res.string.op_floor_and_active_table_orders_49c8bf: StringResource by lazy {
      StringResource("string:op_floor_and_active_table_orders_49c8bf",
      "op_floor_and_active_table_orders_49c8bf", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 48592, 147),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 27592, 87),
      ))
    }

/**
 * This key is placed before op_full_balance_04e10f because 'r' sorts before 'u'. Its Hindi item
 * ends at 48740 + 41 − 1 = 48780, and the next key begins at 48782.
 */
public val Res.string.op_fri_66dab4: StringResource by lazy {
      StringResource("string:op_fri_66dab4", "op_fri_66dab4", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 48740, 41),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 27680, 25),
      ))
    }

public val Res.string.op_full_balance_04e10f: StringResource by lazy {
      StringResource("string:op_full_balance_04e10f", "op_full_balance_04e10f", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 48782, 82),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 27706, 46),
      ))
    }

public val Res.string.op_guest_history_e09ff9: StringResource by lazy {
      StringResource("string:op_guest_history_e09ff9", "op_guest_history_e09ff9", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 48865, 99),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 27753, 51),
      ))
    }

public val Res.string.op_guides_and_support_966042: StringResource by lazy {
      StringResource("string:op_guides_and_support_966042", "op_guides_and_support_966042", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 48965, 100),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 27805, 60),
      ))
    }

public val Res.string.op_hand_over_75c155: StringResource by lazy {
      StringResource("string:op_hand_over_75c155", "op_hand_over_75c155", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 49066, 51),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 27866, 39),
      ))
    }

/**
 * The Hindi item is 102 bytes at 49118 and the default item 46 bytes at 27906. The next Hindi
 * start is 49118 + 102 + 1 = 49221.
 */
public val Res.string.op_hide_revenue_b969ae: StringResource by lazy {
      StringResource("string:op_hide_revenue_b969ae", "op_hide_revenue_b969ae", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 49118, 102),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 27906, 46),
      ))
    }

public val Res.string.op_in_progress_c1f88e: StringResource by lazy {
      StringResource("string:op_in_progress_c1f88e", "op_in_progress_c1f88e", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 49221, 69),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 27953, 45),
      ))
    }

/**
 * op_keep_hidden_bfd62f and op_keep_live_a2b4ef are adjacent keys with separate items. In the
 * Hindi file this one ends at 49291 + 65 − 1 = 49355, and the live entry starts at 49357.
 */
public val Res.string.op_keep_hidden_bfd62f: StringResource by lazy {
      StringResource("string:op_keep_hidden_bfd62f", "op_keep_hidden_bfd62f", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 49291, 65),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 27999, 45),
      ))
    }

public val Res.string.op_keep_live_a2b4ef: StringResource by lazy {
      StringResource("string:op_keep_live_a2b4ef", "op_keep_live_a2b4ef", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 49357, 71),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 28045, 39),
      ))
    }

public val Res.string.op_light_dbcd5e: StringResource by lazy {
      StringResource("string:op_light_dbcd5e", "op_light_dbcd5e", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 49429, 39),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 28085, 31),
      ))
    }

/**
 * This key is declared before op_loading_dc3808 because 'a' sorts before 'd'. The next Hindi start
 * is 49469 + 115 + 1 = 49585, and the next default start is 28117 + 63 + 1 = 28181.
 */
public val Res.string.op_loading_analytics_7cf9e1: StringResource by lazy {
      StringResource("string:op_loading_analytics_7cf9e1", "op_loading_analytics_7cf9e1", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 49469, 115),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 28117, 63),
      ))
    }

public val Res.string.op_loading_dc3808: StringResource by lazy {
      StringResource("string:op_loading_dc3808", "op_loading_dc3808", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 49585, 69),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 28181, 37),
      ))
    }

public val Res.string.op_manager_8b2085: StringResource by lazy {
      StringResource("string:op_manager_8b2085", "op_manager_8b2085", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 49655, 49),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 28219, 37),
      ))
    }

public val Res.string.op_manual_b0b9fe: StringResource by lazy {
      StringResource("string:op_manual_b0b9fe", "op_manual_b0b9fe", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 49705, 48),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 28257, 32),
      ))
    }

/**
 * Three op_mark_ keys follow in the order h, r, s. The Hindi items run from 49754 for 106 bytes,
 * then 49861 for 88, then 49950 for 101, each starting one byte past the previous end.
 */
public val Res.string.op_mark_handed_over_3d4a9d: StringResource by lazy {
      StringResource("string:op_mark_handed_over_3d4a9d", "op_mark_handed_over_3d4a9d", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 49754, 106),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 28290, 58),
      ))
    }

public val Res.string.op_mark_ready_6bb3f9: StringResource by lazy {
      StringResource("string:op_mark_ready_6bb3f9", "op_mark_ready_6bb3f9", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 49861, 88),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 28349, 44),
      ))
    }

public val Res.string.op_mark_served_4cbf26: StringResource by lazy {
      StringResource("string:op_mark_served_4cbf26", "op_mark_served_4cbf26", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 49950, 101),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 28394, 45),
      ))
    }

public val Res.string.op_menu_prices_and_availability_70ae24: StringResource by lazy {
      StringResource("string:op_menu_prices_and_availability_70ae24",
      "op_menu_prices_and_availability_70ae24", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 50052, 150),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 28440, 86),
      ))
    }

public val Res.string.op_microphone_186352: StringResource by lazy {
      StringResource("string:op_microphone_186352", "op_microphone_186352", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 50203, 68),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 28527, 44),
      ))
    }

public val Res.string.op_mon_f40d7f: StringResource by lazy {
      StringResource("string:op_mon_f40d7f", "op_mon_f40d7f", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 50272, 33),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 28572, 25),
      ))
    }

/**
 * The item sizes are 169 Hindi bytes from 50306 and 101 default bytes from 28598. The next entries
 * start at 50476 and 28700.
 */
public val Res.string.op_name_contact_and_restaurant_account_785568: StringResource by lazy {
      StringResource("string:op_name_contact_and_restaurant_account_785568",
      "op_name_contact_and_restaurant_account_785568", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 50306, 169),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 28598, 101),
      ))
    }

public val Res.string.op_needs_attention_c1ebc7: StringResource by lazy {
      StringResource("string:op_needs_attention_c1ebc7", "op_needs_attention_c1ebc7", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 50476, 69),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 28700, 53),
      ))
    }

/**
 * At 29 bytes from 50546, this Hindi item is second in size only to nav_home's. The key precedes
 * op_new_order_alerts_and_order_updates_8c6950 because '1' sorts before 'o'.
 */
public val Res.string.op_new_18fdd5: StringResource by lazy {
      StringResource("string:op_new_18fdd5", "op_new_18fdd5", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 50546, 29),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 28754, 25),
      ))
    }

/**
 * This is the last handle declared here. Its Hindi item covers 50576 to 50755 and its default item
 * covers 28780 to 28879.
 */
public val Res.string.op_new_order_alerts_and_order_updates_8c6950: StringResource by lazy {
      StringResource("string:op_new_order_alerts_and_order_updates_8c6950",
      "op_new_order_alerts_and_order_updates_8c6950", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 50576, 180),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 28780, 100),
      ))
    }

/**
 * Stores each handle declared above in the caller's map under its bare key, which has no "string:"
 * prefix, in declaration order. Reading each Res.string property runs its lazy initializer, so the
 * map ends up holding the same cached instances that later property reads return. MutableMap.put
 * replaces any value the caller already stored under one of these keys, and its return value is
 * ignored. The keys within this function are distinct because each mirrors a distinct property
 * name. Calling it requires opting in to InternalResourceApi.
 */
@InternalResourceApi
internal fun _collectCommonMainString4Resources(map: MutableMap<String, StringResource>) {
  // The map key equals the key passed to StringResource, not its id. For example,
  // "home_view_sales" maps to the object whose id is "string:home_view_sales".
  map.put("home_view_sales", Res.string.home_view_sales)
  map.put("home_waiting_dashboard", Res.string.home_waiting_dashboard)
  map.put("label_choose_category", Res.string.label_choose_category)
  map.put("label_completed_count_missing", Res.string.label_completed_count_missing)
  map.put("label_customer_details", Res.string.label_customer_details)
  map.put("label_customer_mobile_optional", Res.string.label_customer_mobile_optional)
  map.put("label_customer_name_optional", Res.string.label_customer_name_optional)
  map.put("label_guest", Res.string.label_guest)
  map.put("label_not_available", Res.string.label_not_available)
  map.put("label_not_set_up", Res.string.label_not_set_up)
  map.put("label_partly_paid", Res.string.label_partly_paid)
  map.put("label_profile_photo", Res.string.label_profile_photo)
  map.put("label_returning_guest", Res.string.label_returning_guest)
  map.put("label_save_orders_csv", Res.string.label_save_orders_csv)
  map.put("label_save_receipts_csv", Res.string.label_save_receipts_csv)
  map.put("nav_analytics", Res.string.nav_analytics)
  map.put("nav_billing", Res.string.nav_billing)
  map.put("nav_customers", Res.string.nav_customers)
  map.put("nav_delivery", Res.string.nav_delivery)
  map.put("nav_devices", Res.string.nav_devices)
  map.put("nav_health", Res.string.nav_health)
  map.put("nav_help", Res.string.nav_help)
  map.put("nav_history", Res.string.nav_history)
  map.put("nav_home", Res.string.nav_home)
  map.put("nav_items", Res.string.nav_items)
  map.put("nav_kitchen", Res.string.nav_kitchen)
  map.put("nav_live", Res.string.nav_live)
  map.put("nav_more", Res.string.nav_more)
  map.put("nav_new_order", Res.string.nav_new_order)
  map.put("nav_order_details", Res.string.nav_order_details)
  map.put("nav_orders", Res.string.nav_orders)
  map.put("nav_printers", Res.string.nav_printers)
  map.put("nav_qube_ai", Res.string.nav_qube_ai)
  map.put("nav_requests", Res.string.nav_requests)
  map.put("nav_settings", Res.string.nav_settings)
  map.put("nav_tables", Res.string.nav_tables)
  map.put("nav_team", Res.string.nav_team)
  // From here on the keys include their suffix, as in "op_30_days_ffd728". The suffix must match
  // the property name character for character.
  map.put("op_30_days_ffd728", Res.string.op_30_days_ffd728)
  map.put("op_7_days_7f920b", Res.string.op_7_days_7f920b)
  map.put("op_accept_order_dbe313", Res.string.op_accept_order_dbe313)
  map.put("op_accepted_a00fb0", Res.string.op_accepted_a00fb0)
  map.put("op_activity_38da15", Res.string.op_activity_38da15)
  map.put("op_all_a52ace", Res.string.op_all_a52ace)
  map.put("op_allow_e213c1", Res.string.op_allow_e213c1)
  map.put("op_allowed_1bb201", Res.string.op_allowed_1bb201)
  // The call wraps because the key is long. The string literal is not checked against the property
  // name by the compiler, so a mismatch here would register the resource under a different key
  // without any build error.
  map.put("op_authorized_capabilities_and_history_1d2fb5",
      Res.string.op_authorized_capabilities_and_history_1d2fb5)
  map.put("op_available_e67444", Res.string.op_available_e67444)
  map.put("op_average_order_value_e3c5ad", Res.string.op_average_order_value_e3c5ad)
  map.put("op_average_preparation_e3b6a6", Res.string.op_average_preparation_e3b6a6)
  map.put("op_billed_b3a9f2", Res.string.op_billed_b3a9f2)
  map.put("op_bluetooth_8bb290", Res.string.op_bluetooth_8bb290)
  map.put("op_bluetooth_and_paper_size_1b88f7", Res.string.op_bluetooth_and_paper_size_1b88f7)
  map.put("op_cancelled_d353a9", Res.string.op_cancelled_d353a9)
  map.put("op_card_be3702", Res.string.op_card_be3702)
  map.put("op_card_online_0fb41d", Res.string.op_card_online_0fb41d)
  map.put("op_cash_e2da10", Res.string.op_cash_e2da10)
  map.put("op_change_photo_c5fbcb", Res.string.op_change_photo_c5fbcb)
  map.put("op_check_delays_ccb351", Res.string.op_check_delays_ccb351)
  map.put("op_check_paper_2c6427", Res.string.op_check_paper_2c6427)
  map.put("op_check_the_details_and_try_again_f8d3ea",
      Res.string.op_check_the_details_and_try_again_f8d3ea)
  map.put("op_choose_analytics_date_range_66ec4f",
      Res.string.op_choose_analytics_date_range_66ec4f)
  map.put("op_collapsed_b322b6", Res.string.op_collapsed_b322b6)
  map.put("op_completed_22a970", Res.string.op_completed_22a970)
  map.put("op_confirm_print_status_da9bde", Res.string.op_confirm_print_status_da9bde)
  map.put("op_connect_to_your_paired_receipt_printer_b9c0aa",
      Res.string.op_connect_to_your_paired_receipt_printer_b9c0aa)
  map.put("op_connection_and_alert_readiness_1c27d4",
      Res.string.op_connection_and_alert_readiness_1c27d4)
  map.put("op_daily_b36c26", Res.string.op_daily_b36c26)
  map.put("op_dark_60acc5", Res.string.op_dark_60acc5)
  map.put("op_dashboard_setup_and_service_tools_a6970b",
      Res.string.op_dashboard_setup_and_service_tools_a6970b)
  map.put("op_delayed_a5c19c", Res.string.op_delayed_a5c19c)
  map.put("op_end_hh_mm_94cf6a", Res.string.op_end_hh_mm_94cf6a)
  map.put("op_expanded_e72d5d", Res.string.op_expanded_e72d5d)
  map.put("op_export_order_receipt_rows_3efdd9", Res.string.op_export_order_receipt_rows_3efdd9)
  map.put("op_export_transactions_c640fc", Res.string.op_export_transactions_c640fc)
  map.put("op_filtered_orders_bbaf9e", Res.string.op_filtered_orders_bbaf9e)
  map.put("op_floor_and_active_table_orders_49c8bf",
      Res.string.op_floor_and_active_table_orders_49c8bf)
  map.put("op_fri_66dab4", Res.string.op_fri_66dab4)
  map.put("op_full_balance_04e10f", Res.string.op_full_balance_04e10f)
  map.put("op_guest_history_e09ff9", Res.string.op_guest_history_e09ff9)
  map.put("op_guides_and_support_966042", Res.string.op_guides_and_support_966042)
  map.put("op_hand_over_75c155", Res.string.op_hand_over_75c155)
  map.put("op_hide_revenue_b969ae", Res.string.op_hide_revenue_b969ae)
  map.put("op_in_progress_c1f88e", Res.string.op_in_progress_c1f88e)
  map.put("op_keep_hidden_bfd62f", Res.string.op_keep_hidden_bfd62f)
  map.put("op_keep_live_a2b4ef", Res.string.op_keep_live_a2b4ef)
  map.put("op_light_dbcd5e", Res.string.op_light_dbcd5e)
  map.put("op_loading_analytics_7cf9e1", Res.string.op_loading_analytics_7cf9e1)
  map.put("op_loading_dc3808", Res.string.op_loading_dc3808)
  map.put("op_manager_8b2085", Res.string.op_manager_8b2085)
  map.put("op_manual_b0b9fe", Res.string.op_manual_b0b9fe)
  map.put("op_mark_handed_over_3d4a9d", Res.string.op_mark_handed_over_3d4a9d)
  map.put("op_mark_ready_6bb3f9", Res.string.op_mark_ready_6bb3f9)
  map.put("op_mark_served_4cbf26", Res.string.op_mark_served_4cbf26)
  map.put("op_menu_prices_and_availability_70ae24",
      Res.string.op_menu_prices_and_availability_70ae24)
  map.put("op_microphone_186352", Res.string.op_microphone_186352)
  map.put("op_mon_f40d7f", Res.string.op_mon_f40d7f)
  map.put("op_name_contact_and_restaurant_account_785568",
      Res.string.op_name_contact_and_restaurant_account_785568)
  map.put("op_needs_attention_c1ebc7", Res.string.op_needs_attention_c1ebc7)
  map.put("op_new_18fdd5", Res.string.op_new_18fdd5)
  // This is the last registration. A handle declared above without a matching put line would still
  // be readable as a property but would not appear in the map.
  map.put("op_new_order_alerts_and_order_updates_8c6950",
      Res.string.op_new_order_alerts_and_order_updates_8c6950)
}
