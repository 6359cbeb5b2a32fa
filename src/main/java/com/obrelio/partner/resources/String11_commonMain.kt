/*
 * Declares lazily built StringResource accessors for eighteen string keys, and one function that
 * registers them by key. Each accessor points at two records: one in the values-hi file, which the
 * resources library picks for the "hi" language qualifier, and one in the unqualified values file,
 * which serves every other locale. The two numbers in each ResourceItem are the record's byte
 * offset and length in its file. The collector puts each accessor under the same key it was built
 * with.
 */
package com.obrelio.partner.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * The strings that the workspace screens name and the first tables lacked; their records follow
 * the earlier ones at the end of both .cvr files.
 */
private const val MD: String = "composeResources/com.obrelio.partner.resources/"

/**
 * Built on first read and kept after; the first argument is the key prefixed with "string:", the
 * second the bare key. Worked numbers: the Hindi record spans bytes 122350 to 122412 (63 bytes)
 * and the default one 69058 to 69092 (35 bytes). In both files, and in declaration order, one byte
 * is left between the end of each record and the start of the next.
 */
internal val Res.string.fmt_cancel___3a17d8: StringResource by lazy {
      StringResource("string:fmt_cancel___3a17d8", "fmt_cancel___3a17d8", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 122350, 63),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 69058, 35),
      ))
}

/**
 * Starts at 122414 and 69094, leaving bytes 122413 and 69093 between it and the records above.
 */
internal val Res.string.ui_apply_e8ad8c: StringResource by lazy {
      StringResource("string:ui_apply_e8ad8c", "ui_apply_e8ad8c", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 122414, 59),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 69094, 31),
      ))
}

/**
 * In every pair here the Hindi record is the longer one, as with 60 bytes against 32.
 */
internal val Res.string.ui_cancel_5bdccd: StringResource by lazy {
      StringResource("string:ui_cancel_5bdccd", "ui_cancel_5bdccd", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 122474, 60),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 69126, 32),
      ))
}

/**
 * Hindi 59 bytes at 122535 and default 31 at 69159, the same lengths as the ui_apply_e8ad8c pair.
 */
internal val Res.string.ui_clear_d6ed1c: StringResource by lazy {
      StringResource("string:ui_clear_d6ed1c", "ui_clear_d6ed1c", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 122535, 59),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 69159, 31),
      ))
}

internal val Res.string.ui_clear_saved_memory_48e5d7: StringResource by lazy {
      StringResource("string:ui_clear_saved_memory_48e5d7", "ui_clear_saved_memory_48e5d7", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 122595, 128),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 69191, 60),
      ))
}

internal val Res.string.ui_device_voice_3a1546: StringResource by lazy {
      StringResource("string:ui_device_voice_3a1546", "ui_device_voice_3a1546", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 122724, 86),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 69252, 46),
      ))
}

/**
 * Its Hindi record, 178 bytes from 122811, is more than twice the 78-byte default one.
 */
internal val Res.string.ui_discarding_cannot_be_undone: StringResource by lazy {
      StringResource("string:ui_discarding_cannot_be_undone", "ui_discarding_cannot_be_undone", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 122811, 178),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 69299, 78),
      ))
}

/**
 * The smallest records in this set: 42 bytes in Hindi and 30 in the default file.
 */
internal val Res.string.ui_edit_9e21a4: StringResource by lazy {
      StringResource("string:ui_edit_9e21a4", "ui_edit_9e21a4", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 122990, 42),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 69378, 30),
      ))
}

/**
 * The largest pair in this set: 222 bytes at 123033 and 126 bytes at 69409.
 */
internal val Res.string.ui_guest_phone_and_email_values_are_read_only_90_81_1030cf: StringResource by lazy {
      StringResource("string:ui_guest_phone_and_email_values_are_read_only_90_81_1030cf", "ui_guest_phone_and_email_values_are_read_only_90_81_1030cf", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 123033, 222),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 69409, 126),
      ))
}

internal val Res.string.ui_natural_voice_0fe7a5: StringResource by lazy {
      StringResource("string:ui_natural_voice_0fe7a5", "ui_natural_voice_0fe7a5", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 123256, 79),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 69536, 51),
      ))
}

/**
 * Hindi 164 bytes against a default of 88, nearly double.
 */
internal val Res.string.ui_no_real_order_changed_yet: StringResource by lazy {
      StringResource("string:ui_no_real_order_changed_yet", "ui_no_real_order_changed_yet", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 123336, 164),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 69588, 88),
      ))
}

internal val Res.string.ui_print_test_receipt: StringResource by lazy {
      StringResource("string:ui_print_test_receipt", "ui_print_test_receipt", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 123501, 109),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 69677, 53),
      ))
}

internal val Res.string.ui_printer_message: StringResource by lazy {
      StringResource("string:ui_printer_message", "ui_printer_message", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 123611, 106),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 69731, 62),
      ))
}

internal val Res.string.ui_printer_reported_problem: StringResource by lazy {
      StringResource("string:ui_printer_reported_problem", "ui_printer_reported_problem", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 123718, 115),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 69794, 71),
      ))
}

internal val Res.string.ui_refresh_paired_printers: StringResource by lazy {
      StringResource("string:ui_refresh_paired_printers", "ui_refresh_paired_printers", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 123834, 154),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 69866, 66),
      ))
}

internal val Res.string.ui_reminder_time: StringResource by lazy {
      StringResource("string:ui_reminder_time", "ui_reminder_time", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 123989, 80),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 69933, 44),
      ))
}

/**
 * Its records end at 124183 and 70051, leaving one byte before the last pair begins at 124185 and
 * 70053.
 */
internal val Res.string.ui_review_preference_change_da4c7e: StringResource by lazy {
      StringResource("string:ui_review_preference_change_da4c7e", "ui_review_preference_change_da4c7e", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 124070, 114),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 69978, 74),
      ))
}

/**
 * The last records: the Hindi one ends at byte 124312 and the default at 70140, so no record in
 * this set reaches past those points.
 */
internal val Res.string.fmt_voice_conversation_remaining: StringResource by lazy {
      StringResource("string:fmt_voice_conversation_remaining", "fmt_voice_conversation_remaining", setOf(
          ResourceItem(setOf(LanguageQualifier("hi")), "${MD}values-hi/strings.commonMain.cvr", 124185, 128),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 70053, 88),
      ))
}

/**
 * Registers all eighteen accessors under their own keys, and reading each Res.string property here
 * is what builds its StringResource through the lazy delegate. put replaces any earlier entry with
 * the same key. The InternalResourceApi mark means callers must opt in to the library's internal
 * API.
 */
@InternalResourceApi
internal fun _collectCommonMainString11Resources(map: MutableMap<String, StringResource>) {
  map.put("fmt_cancel___3a17d8", Res.string.fmt_cancel___3a17d8)
  map.put("ui_apply_e8ad8c", Res.string.ui_apply_e8ad8c)
  map.put("ui_cancel_5bdccd", Res.string.ui_cancel_5bdccd)
  map.put("ui_clear_d6ed1c", Res.string.ui_clear_d6ed1c)
  map.put("ui_clear_saved_memory_48e5d7", Res.string.ui_clear_saved_memory_48e5d7)
  map.put("ui_device_voice_3a1546", Res.string.ui_device_voice_3a1546)
  map.put("ui_discarding_cannot_be_undone", Res.string.ui_discarding_cannot_be_undone)
  map.put("ui_edit_9e21a4", Res.string.ui_edit_9e21a4)
  map.put("ui_guest_phone_and_email_values_are_read_only_90_81_1030cf", Res.string.ui_guest_phone_and_email_values_are_read_only_90_81_1030cf)
  map.put("ui_natural_voice_0fe7a5", Res.string.ui_natural_voice_0fe7a5)
  map.put("ui_no_real_order_changed_yet", Res.string.ui_no_real_order_changed_yet)
  map.put("ui_print_test_receipt", Res.string.ui_print_test_receipt)
  map.put("ui_printer_message", Res.string.ui_printer_message)
  map.put("ui_printer_reported_problem", Res.string.ui_printer_reported_problem)
  map.put("ui_refresh_paired_printers", Res.string.ui_refresh_paired_printers)
  map.put("ui_reminder_time", Res.string.ui_reminder_time)
  map.put("ui_review_preference_change_da4c7e", Res.string.ui_review_preference_change_da4c7e)
  map.put("fmt_voice_conversation_remaining", Res.string.fmt_voice_conversation_remaining)
}
