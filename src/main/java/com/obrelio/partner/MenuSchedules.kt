/*
 * Shows a sheet listing each menu category's schedule and opens an editor that sends one
 * category's new schedule to the partner model. The list reads rows from the "schedules" array of
 * the menu schedule data. Pressing Edit keeps a snapshot of the row in local state. The editor is
 * always fed the newest row with the same category, so data refreshed while it is open replaces
 * what it shows. While the "menu-schedule-save" action is pending, the buttons and chips are
 * disabled.
 */
package com.obrelio.partner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.obrelio.partner.resources.Res
import com.obrelio.partner.resources.fmt_schedule_timezone
import com.obrelio.partner.resources.ui_24_hour_time_an_end_before_the_start_conti_f0bbdf
import com.obrelio.partner.resources.ui_category_schedules_a8bcdd
import com.obrelio.partner.resources.ui_choose_when_this_category_appears_in_the_m_d344d7
import com.obrelio.partner.resources.ui_manual_visibility_takes_priority_over_the_3812bd
import com.obrelio.partner.resources.ui_no_menu_categories_available_270c0b
import com.obrelio.partner.resources.ui_save_category_schedule_dd39ff
import com.obrelio.partner.resources.ui_timed_availability_1f8ed2
import com.obrelio.partner.resources.ui_visibility_744861
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.jetbrains.compose.resources.stringResource
import java.util.Locale

/**
 * The order here fixes both the chip order and the order of day codes in the saved payload.
 */
private val scheduleDays = listOf("mon" to "Mon", "tue" to "Tue", "wed" to "Wed", "thu" to "Thu", "fri" to "Fri", "sat" to "Sat", "sun" to "Sun")

/**
 * Accepts only two-digit 24-hour times: "09:30" and "23:59" pass, but "9:30", "24:00" and "12:60"
 * fail.
 */
fun validScheduleTime(value: String): Boolean = Regex("(?:[01][0-9]|2[0-3]):[0-5][0-9]").matches(value)

@Composable
fun MenuSchedules(s: PartnerState, m: PartnerModel) {
    // Holds the row as it was when Edit was pressed; only its category is used later, to find the
    // current row.
    var editing by remember { mutableStateOf<JsonObject?>(null) }
    val busy = s.pendingActions.contains("menu-schedule-save")
    TaskSheet(stringResource(Res.string.ui_category_schedules_a8bcdd), m::dismissMenuSchedules, footer = { TextButton(m::dismissMenuSchedules, Modifier.fillMaxWidth(), enabled = !busy) { androidx.compose.material3.Text("Close") } }) {
        // Falls back to the business timezone when the data has no "timezone" value.
        androidx.compose.material3.Text(stringResource(Res.string.fmt_schedule_timezone, text(s.menuScheduleData, "timezone", s.businessTimezone)), style = MaterialTheme.typography.bodySmall)
        if (rows(s.menuScheduleData, "schedules").isEmpty()) androidx.compose.material3.Text(stringResource(Res.string.ui_no_menu_categories_available_270c0b))
        rows(s.menuScheduleData, "schedules").forEach { row -> WorkspaceCard {
            androidx.compose.material3.Text(text(row, "category"), style = MaterialTheme.typography.titleMedium)
            androidx.compose.material3.Text(operationalLabel(text(obj(row, "state"), "label", "Visibility unavailable")), style = MaterialTheme.typography.bodyMedium)
            if (flag(row, "enabled")) {
                // Capitalises each day code before labelling it, so "mon" is shown as "Mon".
                val days = (row["days"] as? kotlinx.serialization.json.JsonArray)?.map { operationalLabel(it.jsonPrimitive.content.replaceFirstChar { c -> c.uppercase(Locale.ROOT) }) } ?: emptyList()
                androidx.compose.material3.Text("${text(row, "startTime")}–${text(row, "endTime")} · ${days.joinToString(", ")}", style = MaterialTheme.typography.bodySmall)
            }
            OutlinedButton(onClick = { editing = row }, enabled = !busy, modifier = Modifier.testTag("schedule-edit-${text(row, "category")}")) { androidx.compose.material3.Text("Edit") }
        } }
        s.actionErrors["menu-schedule-save"]?.let { Banner(it, true) }
    }
    // Looks the category up again so the editor shows refreshed data, not the stale snapshot.
    editing?.let { row ->
        val latest = rows(s.menuScheduleData, "schedules").firstOrNull { text(it, "category") == text(row, "category") }
        // If the category is no longer in the data, the editor is closed from an effect, because
        // state cannot be changed directly during composition.
        if (latest == null) LaunchedEffect(Unit) { editing = null }
        else ScheduleEditor(latest, busy, { editing = null }) { m.saveMenuSchedule(it); editing = null }
    }
}

@Composable
private fun ScheduleEditor(row: JsonObject, busy: Boolean, dismiss: () -> Unit, save: (JsonObject) -> Unit) {
    val revision = text(row, "revision")
    // Keying every field on revision resets all local edits whenever a row with a new revision
    // arrives.
    var enabled by remember(revision) { mutableStateOf(flag(row, "enabled")) }
    var mode by remember(revision) { mutableStateOf(text(row, "overrideMode", "auto")) }
    // Blank stored times are prefilled with 09:00 and 22:00.
    var start by remember(revision) { mutableStateOf(text(row, "startTime").ifBlank { "09:00" }) }
    var end by remember(revision) { mutableStateOf(text(row, "endTime").ifBlank { "22:00" }) }
    // A missing days array gives an empty set, which keeps the form invalid until at least one day
    // is picked.
    var days by remember(revision) { mutableStateOf(((row["days"] as? kotlinx.serialization.json.JsonArray)?.map { it.jsonPrimitive.content } ?: emptyList()).toSet()) }
    var cutoff by remember(revision) { mutableStateOf(number(row, "cutoffMinutes").toString()) }
    // Times are only checked while timed availability is on. A start of "22:00" with an end of
    // "02:00" passes, but equal times do not. The cutoff must parse to a number from 0 to 180.
    val valid = days.isNotEmpty() && (!enabled || (validScheduleTime(start) && validScheduleTime(end) && start != end)) && (cutoff.toIntOrNull() in 0..180)
    // Days are written in week order, whatever order they were toggled in: picking sun and then
    // mon saves ["mon","sun"]. The start and end times are sent even while the schedule is
    // disabled.
    TaskSheet(text(row, "category"), dismiss, footer = { AppButton(stringResource(Res.string.ui_save_category_schedule_dd39ff), busy, valid, Modifier.fillMaxWidth()) { save(buildJsonObject { put("category", text(row, "category")); put("revision", revision); put("enabled", enabled); put("overrideMode", mode); put("startTime", start); put("endTime", end); put("days", JsonArray(scheduleDays.map { it.first }.filter { it in days }.map(::JsonPrimitive))); put("cutoffMinutes", cutoff.toInt()) }) } }) {
        SettingToggle(stringResource(Res.string.ui_timed_availability_1f8ed2), stringResource(Res.string.ui_choose_when_this_category_appears_in_the_m_d344d7), enabled) { enabled = it }
        androidx.compose.material3.Text(stringResource(Res.string.ui_visibility_744861), style = MaterialTheme.typography.titleSmall)
        // The override mode is stored as one of three codes, with "auto" meaning the schedule
        // decides visibility.
        FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) { listOf("auto" to "Use schedule", "force_hide" to "Keep hidden", "force_show" to "Keep live").forEach { (v, l) -> FilterChip(mode == v, { mode = v }, label = { androidx.compose.material3.Text(operationalLabel(l)) }, enabled = !busy) } }
        if (mode != "auto") androidx.compose.material3.Text(stringResource(Res.string.ui_manual_visibility_takes_priority_over_the_3812bd), style = MaterialTheme.typography.bodySmall)
        if (enabled) {
            // Input is cut to five characters, the length of HH:mm.
            Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) { FormField(start, { start = it.take(5) }, operationalLabel("Start · HH:mm"), modifier = Modifier.weight(1f), singleLine = true); FormField(end, { end = it.take(5) }, operationalLabel("End · HH:mm"), modifier = Modifier.weight(1f), singleLine = true) }
            androidx.compose.material3.Text(stringResource(Res.string.ui_24_hour_time_an_end_before_the_start_conti_f0bbdf), style = MaterialTheme.typography.bodySmall)
        }
        FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) { scheduleDays.forEach { (v,l) -> FilterChip(v in days, { days = if (v in days) days - v else days + v }, label = { androidx.compose.material3.Text(operationalLabel(l)) }, enabled = !busy) } }
        // Non-digits are dropped and the input is capped at three digits, so "abc200" becomes
        // "200", which the 0 to 180 check still rejects.
        FormField(cutoff, { cutoff = it.filter(Char::isDigit).take(3) }, operationalLabel("Stop new orders before closing · minutes"), singleLine = true)
    }
}
