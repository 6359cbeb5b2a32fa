/*
 * Jetpack Compose screens for the AI assistant: a settings sheet (voice, reminders, memory
 * retention), a reminder review sheet, an availability confirmation dialog, and a
 * brief-preferences section. Every screen reads PartnerState (aiConfig JSON, aiReminders,
 * pendingActions, error) and sends user actions to PartnerModel. Edits are held in remembered
 * MutableState values and reach the model only when a save, confirm or review button is tapped.
 * String keys in s.pendingActions disable buttons while a request is in flight, so the key a
 * button checks must match the key the model uses for that action. Errors come back through
 * s.error, which each sheet shows in the error colour.
 */
package com.obrelio.partner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.outlined.CalendarMonth
import androidx.compose.material.icons.outlined.Schedule
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimeInput
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.obrelio.partner.resources.Res
import com.obrelio.partner.resources.fmt_availability_review
import com.obrelio.partner.resources.fmt_cancel___3a17d8
import com.obrelio.partner.resources.fmt_day_count
import com.obrelio.partner.resources.fmt_reminder_date
import com.obrelio.partner.resources.fmt_reminder_time
import com.obrelio.partner.resources.ui_apply_e8ad8c
import com.obrelio.partner.resources.ui_cancel_19766e
import com.obrelio.partner.resources.ui_clear_d6ed1c
import com.obrelio.partner.resources.ui_clear_saved_memory_24d048
import com.obrelio.partner.resources.ui_clear_saved_memory_48e5d7
import com.obrelio.partner.resources.ui_confirm_availability_6416bf
import com.obrelio.partner.resources.ui_conversation_memory_230741
import com.obrelio.partner.resources.ui_daily_or_weekly_4d7377
import com.obrelio.partner.resources.ui_delivery_uses_notifications_allow_notifica_ae5924
import com.obrelio.partner.resources.ui_device_voice_3a1546
import com.obrelio.partner.resources.ui_edit_9e21a4
import com.obrelio.partner.resources.ui_keep_history_1aac58
import com.obrelio.partner.resources.ui_natural_voice_0fe7a5
import com.obrelio.partner.resources.ui_natural_voice_is_awaiting_server_activatio_6cf0bb
import com.obrelio.partner.resources.ui_no_reminders_ask_qube_ai_to_remind_you_at_7a42a1
import com.obrelio.partner.resources.ui_off_by_default_54fa0e
import com.obrelio.partner.resources.ui_only_this_owner_and_outlet_can_access_this_543426
import com.obrelio.partner.resources.ui_only_when_recorded_data_supports_a_signal_7b4ee8
import com.obrelio.partner.resources.ui_operational_signals_ec5a4f
import com.obrelio.partner.resources.ui_opt_in_only_signals_need_enough_recorded_o_ffe482
import com.obrelio.partner.resources.ui_owner_briefings_ea3dc5
import com.obrelio.partner.resources.ui_qube_ai_df7efa
import com.obrelio.partner.resources.ui_read_text_replies_aloud_581057
import com.obrelio.partner.resources.ui_reminder_time
import com.obrelio.partner.resources.ui_reminders_7971dd
import com.obrelio.partner.resources.ui_review_preference_change_da4c7e
import com.obrelio.partner.resources.ui_review_reminder_5ded68
import com.obrelio.partner.resources.ui_scheduled_summary_28c798
import com.obrelio.partner.resources.ui_unlimited_voice_description
import com.obrelio.partner.resources.ui_voice_87bf2b
import com.obrelio.partner.resources.ui_voice_allowance_description
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import org.jetbrains.compose.resources.stringResource

// AI management sheet: voice, reminder and conversation memory settings.
@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
fun QubeManagement(s: PartnerState, m: PartnerModel) {
    // Local to this composable, so the clear-memory confirmation does not survive leaving the
    // sheet.
    var clearConfirmOpen by remember { mutableStateOf(false) }
    // Dismissing the sheet only calls m::closeAiManagement. skipPartiallyExpanded opens the sheet
    // fully expanded with no half-height stop.
    ModalBottomSheet(m::closeAiManagement, sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)) {
        Column(Modifier.fillMaxWidth().navigationBarsPadding().verticalScroll(rememberScrollState()).padding(24.dp), verticalArrangement = Arrangement.spacedBy(14.dp)) {
            Text(stringResource(Res.string.ui_qube_ai_df7efa), style = MaterialTheme.typography.headlineMedium)
            // The toggle writes straight through m::aiVoice, with no local copy, so the switch
            // shows s.aiVoiceReplies as the model last set it.
            SettingToggle(stringResource(Res.string.ui_read_text_replies_aloud_581057), stringResource(Res.string.ui_off_by_default_54fa0e), s.aiVoiceReplies, m::aiVoice)
            // Voice is treated as unlimited if either source says so: the config's unlimitedVoice
            // flag or the budget's unlimited flag.
            val unlimited = flag(s.aiConfig, "unlimitedVoice") || flag(s.aiVoiceBudget, "unlimited")
            Text(stringResource(if (unlimited) Res.string.ui_unlimited_voice_description else Res.string.ui_voice_allowance_description), style = MaterialTheme.typography.bodySmall)
            Text(stringResource(Res.string.ui_voice_87bf2b), style = MaterialTheme.typography.titleMedium)
            FlowRow {
                // Natural voice can only be chosen when aiConfig has cloudVoice; the device chip
                // stays enabled in every case, so there is always one selectable option.
                FilterChip(s.aiNaturalVoice, { m.naturalVoice(true) }, label = { Text(stringResource(Res.string.ui_natural_voice_0fe7a5)) }, enabled = flag(s.aiConfig, "cloudVoice"))
                Spacer(Modifier.width(8.dp))
                // The two chips are mutually exclusive views of one boolean, so exactly one is
                // shown as selected.
                FilterChip(!s.aiNaturalVoice, { m.naturalVoice(false) }, label = { Text(stringResource(Res.string.ui_device_voice_3a1546)) })
            }
            // Same condition that disables the natural-voice chip, shown as an error-coloured note
            // so the user knows why it is greyed out.
            if (!flag(s.aiConfig, "cloudVoice")) Text(stringResource(Res.string.ui_natural_voice_is_awaiting_server_activatio_6cf0bb), color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
            // The wording depends on whether the native layer reports offline dictation support,
            // and it is passed through operationalLabel before display.
            Text(
                operationalLabel(
                    if (m.native.supportsOfflineDictation) "Device voice keeps speech recognition on this phone. Text chat remains available."
                    else "On-device speech is not installed on this phone. Use text chat, or Natural voice when configured."
                ),
                style = MaterialTheme.typography.bodySmall,
            )
            Text(stringResource(Res.string.ui_reminders_7971dd), style = MaterialTheme.typography.titleMedium)
            // The empty-state text replaces the list; the forEach below draws nothing when the
            // list is empty.
            if (s.aiReminders.isEmpty()) Text(stringResource(Res.string.ui_no_reminders_ask_qube_ai_to_remind_you_at_7a42a1))
            s.aiReminders.forEach { reminder ->
                Card {
                    Column(Modifier.fillMaxWidth().padding(14.dp)) {
                        // Each reminder is a JSON object; the card reads its title, localDate,
                        // localTime and recurrence fields by name.
                        Text(reminder.text("title"))
                        Text("${reminder.text("localDate")} · ${reminder.text("localTime")} · ${localizedRecurrence(reminder.text("recurrence"))}", style = MaterialTheme.typography.bodySmall)
                        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                            // Edit hands the whole reminder object to the model, which decides how
                            // the review sheet is opened.
                            TextButton({ m.editReminder(reminder) }) { Text(stringResource(Res.string.ui_edit_9e21a4)) }
                            // The pending key includes the reminder id, for example
                            // ai-reminder-42, so only the card being cancelled is locked while the
                            // others stay usable.
                            TextButton({ m.cancelReminder(reminder.number("id")) }, enabled = "ai-reminder-${reminder.number("id")}" !in s.pendingActions) { Text(stringResource(Res.string.fmt_cancel___3a17d8)) }
                        }
                    }
                }
            }
            // Briefing preferences are shown only when aiConfig.contractVersion is 2 or higher;
            // for lower versions the section is omitted entirely.
            if (s.aiConfig.number("contractVersion") >= 2) QubeBriefPreferences(s, m)
            HorizontalDivider()
            Text(stringResource(Res.string.ui_conversation_memory_230741), style = MaterialTheme.typography.titleMedium)
            Text(stringResource(Res.string.ui_only_this_owner_and_outlet_can_access_this_543426), style = MaterialTheme.typography.bodySmall)
            // A chip is selected when retentionDays equals its value; with retentionDays 30 only
            // the 30 chip is highlighted, and a value outside 7, 30, 90 and 365 highlights none.
            FlowRow { listOf(7, 30, 90, 365).forEach { days -> FilterChip(s.aiConfig.number("retentionDays") == days.toLong(), { m.aiRetention(days) }, label = { Text(stringResource(Res.string.fmt_day_count, days.toString())) }, modifier = Modifier.padding(end = 4.dp)) } }
            // This only opens the confirmation; nothing is cleared until the dialog's confirm
            // button is tapped.
            OutlinedButton({ clearConfirmOpen = true }, Modifier.fillMaxWidth()) { Text(stringResource(Res.string.ui_clear_saved_memory_48e5d7)) }
            // The disclosure comes from aiConfig.providerDisclosure when present, and otherwise
            // from the built-in sentence.
            Text(operationalLabel(s.aiConfig.text("providerDisclosure", "Optional cloud voice is processed by the configured AI provider. Device voice uses Android speech services.")), style = MaterialTheme.typography.bodySmall)
            s.error?.let { Text(operationalLabel(it), color = MaterialTheme.colorScheme.error) }
        }
    }
    // The dialog sits outside the sheet so it draws over it. Confirm calls m.clearAiHistory() and
    // then closes; dismiss or keep-history only resets the flag.
    if (clearConfirmOpen) ConfirmationDialog(stringResource(Res.string.ui_clear_saved_memory_24d048), { clearConfirmOpen = false }, { TextButton({ m.clearAiHistory(); clearConfirmOpen = false }) { Text(stringResource(Res.string.ui_clear_d6ed1c), color = MaterialTheme.colorScheme.error) } }, stringResource(Res.string.ui_keep_history_1aac58)) { Icon(Icons.Default.Close, contentDescription = null) }
}

// Reminder review sheet: title and date/time fields, the repeat chips,
// the notification permission prompt and the save button.
@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
fun QubeReminderReview(
    kind: String,
    review: JsonObject?,
    state: PartnerState,
    model: PartnerModel,
    onDismiss: () -> Unit,
) {
    // With no review object the function returns before composing anything, so no sheet appears.
    val r = review ?: return
    // The kitchen zone comes from aiConfig.timezone, with Asia/Kolkata as the fallback. It decides
    // which day counts as today for a blank date.
    val kitchenTimeZone = text(state.aiConfig, "timezone", "Asia/Kolkata")

    // A blank date becomes today's date in the kitchen zone, which can differ from the phone's own
    // date near midnight.
    val reviewDateText = reviewField(kind, r, "date").ifBlank {
        localTodayISO(kitchenTimeZone)
    }
    // A blank time falls back to 09:00, and a blank recurrence falls back to once.
    val reminderTimeText = reviewField(kind, r, "time")
        .ifBlank { "09:00" }
    val reviewTask = reviewField(kind, r, "task")
    val reviewRepeat = reviewField(kind, r, "recurrence").ifBlank { "once" }

    // These states are remembered without keys, so they are seeded once. A new review object
    // arriving while the sheet stays composed does not reset what the user has typed.
    val date = remember { mutableStateOf(reviewDateText) }
    val time = remember { mutableStateOf(reminderTimeText) }
    val taskText = remember { mutableStateOf(reviewTask) }
    val recurrence = remember { mutableStateOf(reviewRepeat) }

    // These flags control whether the date and time picker dialogs below are shown.
    val pickDate = remember { mutableStateOf(false) }
    val pickTime = remember { mutableStateOf(false) }

    // imePadding lifts the sheet above the keyboard when the task field is
    // focused, so nothing hides behind it.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    ) {
        Column(
            Modifier
                .fillMaxWidth()
                .imePadding()
                .navigationBarsPadding()
                .verticalScroll(rememberScrollState())
                .padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp),
        ) {
            Text(
                stringResource(Res.string.ui_review_reminder_5ded68),
                style = MaterialTheme.typography.headlineMedium,
            )

            // The title is capped at 240 characters; pasting 300 characters keeps only the first
            // 240.
            OutlinedTextField(
                value = taskText.value,
                onValueChange = { v -> taskText.value = v.take(240) },
                label = { Text("Reminder") },
                modifier = Modifier.fillMaxWidth(),
            )

            // The button shows the current date string as it is and opens the date picker.
            OutlinedButton(onClick = { pickDate.value = true }, modifier = Modifier.fillMaxWidth().heightIn(min = 52.dp)) {
                Icon(Icons.Outlined.CalendarMonth, contentDescription = null)
                Spacer(Modifier.width(12.dp))
                Text(stringResource(Res.string.fmt_reminder_date, date.value))
            }

            // The button shows the current time string as it is and opens the time picker.
            OutlinedButton(onClick = { pickTime.value = true }, modifier = Modifier.fillMaxWidth().heightIn(min = 52.dp)) {
                Icon(Icons.Outlined.Schedule, contentDescription = null)
                Spacer(Modifier.width(12.dp))
                Text(stringResource(Res.string.fmt_reminder_time, time.value))
            }

            // A time is meaningless without the zone it is counted in — show
            // it explicitly instead of leaving the user to assume.
            Text(text(r, "timezone", text(state.aiConfig, "timezone", "Asia/Kolkata")))

            // The repeat chips write through selectRepeat, so exactly one of once, daily and
            // weekly is selected once the user picks one.
            FlowRow {
                listOf("once", "daily", "weekly").forEach { option ->
                    FilterChip(
                        selected = recurrence.value == option,
                        onClick = { selectRepeat(option, recurrence) },
                        label = { Text(localizedRecurrence(option)) },
                        modifier = Modifier.padding(end = 6.dp),
                    )
                }
            }

            Text(
                stringResource(Res.string.ui_delivery_uses_notifications_allow_notifica_ae5924),
                style = MaterialTheme.typography.bodySmall,
            )
            // The button appears whenever the native layer reports anything other than the exact
            // string Allowed.
            if (model.native.notificationPermission() != "Allowed") {
                OutlinedButton(onClick = { model.native.requestNotificationPermission() }) {
                    Text("Allow notifications")
                }
            }

            state.error?.let {
                Text(
                    operationalLabel(it),
                    color = MaterialTheme.colorScheme.error,
                )
            }

            // The click passes the MutableState holders on, so saveReminder reads their values at
            // tap time rather than at composition.
            Button(
                onClick = { saveReminder(model, r, date, time, taskText, recurrence) },
                modifier = Modifier.fillMaxWidth().heightIn(min = 52.dp),
                // Disabled while the save is pending or the title or time is blank.
                enabled = "ai-reminder-save" !in state.pendingActions &&
                    taskText.value.isNotBlank() &&
                    time.value.isNotBlank(),
            ) {
                // Shows live progress while the save is pending.
                Text(
                    operationalLabel(
                        if ("ai-reminder-save" in state.pendingActions) "Preparing review…"
                        else "Review reminder",
                    ),
                )
            }
        }
    }

    if (pickDate.value) {
        // Parses the yyyy-MM-dd text into UTC-midnight milliseconds, which the date picker
        // expects: epoch day 10 becomes 864,000,000 ms. Any parse failure, such as a blank or
        // non-numeric part, falls back to the current instant.
        val initial = runCatching {
            val (year, month, day) = date.value.split('-')
            LocalDate(year.toInt(), month.toInt(), day.toInt()).toEpochDays() * 86_400_000L
        }.getOrNull() ?: Clock.System.now().toEpochMilliseconds()
        // The picker state is remembered only while the dialog is composed, so every opening
        // starts again from the current date text.
        val datePickerState = rememberDatePickerState(initialSelectedDateMillis = initial)
        DatePickerDialog(
            onDismissRequest = { pickDate.value = false },
            confirmButton = { TextButton(onClick = { datePickerState.selectedDateMillis?.let { date.value = Instant.fromEpochMilliseconds(it).toLocalDateTime(TimeZone.UTC).date.toString() }; pickDate.value = false }) { Text("OK") } },
        ) { DatePicker(state = datePickerState) }
    }

    if (pickTime.value) {
        // Captured once while the dialog is open. It uses the phone's zone, not the kitchen zone,
        // and only serves as the fallback for an unparsable time.
        val now = remember { Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()) }
        // Expects HH:mm. For 9:30, substring(0, 2) is "9:" and fails, and substring(3, 5) is out
        // of range, so both fall back to the current hour and minute.
        val timePickerState = rememberTimePickerState(initialHour = runCatching { time.value.substring(0, 2).toInt() }.getOrDefault(now.hour), initialMinute = runCatching { time.value.substring(3, 5).toInt() }.getOrDefault(now.minute))
        AlertDialog(
            onDismissRequest = { pickTime.value = false },
            confirmButton = { TextButton(onClick = { time.value = "${(timePickerState.hour).toString().padStart(2, '0')}:${(timePickerState.minute).toString().padStart(2, '0')}"; pickTime.value = false }) { Text("OK") } },
            title = { Text(stringResource(Res.string.ui_reminder_time)) },
            text = { TimePicker(state = timePickerState) },
        )
    }
}

// A field of the reminder under review: a reminder being edited and a proposal carry the same
// names (title, localDate, localTime, recurrence) at their top level.
private fun reviewField(kind: String, r: JsonObject, field: String): String =
    text(r, when (field) { "date" -> "localDate"; "time" -> "localTime"; "task" -> "title"; else -> field })

/** Today's date in the given zone, as yyyy-MM-dd. */
internal fun localTodayISO(zone: String): String = Clock.System.now().toLocalDateTime(TimeZone.of(zone)).date.toString()

/**
 * The one place where the repeat chips change the recurrence.
 */
private fun selectRepeat(option: String, recurrence: MutableState<String>) {
    recurrence.value = option
}

/**
 * The title is trimmed only here, so "  Order milk " is sent as "Order milk". The date, time and
 * recurrence are passed unchanged.
 */
private fun saveReminder(model: PartnerModel, r: JsonObject, date: MutableState<String>, time: MutableState<String>, task: MutableState<String>, recurrence: MutableState<String>) {
    model.saveReminder(r, date.value, time.value, task.value.trim(), recurrence.value)
}

// --- AvailabilityReview ------------------------------------------------------

@Composable
fun QubeAvailabilityReview(r: JsonObject, s: PartnerState, m: PartnerModel) {
    // Dismissing clears the proposal through m::dismissAiProposal; there is no separate cancel
    // button.
    DialogScaffold(
        title = stringResource(Res.string.ui_confirm_availability_6416bf),
        onDismiss = m::dismissAiProposal,
        confirm = {
            Button(
                onClick = { m.confirmAiAvailability(r.flag("online")) },
                enabled = !s.pendingActions.contains("ai-availability"),
            ) { Text("Confirm") }
        },
    ) {
        Column(verticalArrangement = Arrangement.Top) {
            // Shows the restaurant name and the proposed state, Online or Offline, as passed
            // through operationalLabel.
            Text(
                stringResource(
                    Res.string.fmt_availability_review,
                    r.text("restaurantName"),
                    operationalLabel(if (r.flag("online")) "Online" else "Offline"),
                )
            )
            // Model errors are shown inside the dialog so a failed confirmation is visible without
            // closing it.
            s.error?.let { Text(operationalLabel(it), color = MaterialTheme.colorScheme.error) }
        }
    }
}

// Brief and quiet-hours preferences; local state is re-seeded whenever the stored
// preferences object changes.
@Composable
private fun QubeBriefPreferences(
    partnerState: PartnerState,
    model: PartnerModel,
) {
    // Each value below has a default for when the preferences object lacks it: brief off unless
    // flagged, time 09:00, frequency daily, quiet hours 22:00 to 08:00.
    val pref = partnerState.aiConfig.obj("preferences")
    val briefState = remember(pref) { mutableStateOf(pref.flag("brief_enabled")) }
    val alertsState = remember(pref) { mutableStateOf(pref.flag("alerts_enabled")) }
    val timeState = remember(pref) { mutableStateOf(pref.text("brief_time", "09:00")) }
    val frequencyState = remember(pref) {
        mutableStateOf(pref.text("brief_frequency", "daily"))
    }
    val startState = remember(pref) { mutableStateOf(pref.text("quiet_start", "22:00")) }
    val endState = remember(pref) { mutableStateOf(pref.text("quiet_end", "08:00")) }
    HorizontalDivider()
    Text(stringResource(Res.string.ui_owner_briefings_ea3dc5), style = MaterialTheme.typography.titleMedium)
    // Toggles and chips change only local state; nothing reaches the model until the review button
    // below is tapped.
    SettingToggle(
        stringResource(Res.string.ui_scheduled_summary_28c798),
        stringResource(Res.string.ui_daily_or_weekly_4d7377),
        briefState.value,
    ) { briefState.value = it }
    SettingToggle(
        stringResource(Res.string.ui_operational_signals_ec5a4f),
        stringResource(Res.string.ui_only_when_recorded_data_supports_a_signal_7b4ee8),
        alertsState.value,
    ) { alertsState.value = it }
    Text(
        stringResource(Res.string.ui_opt_in_only_signals_need_enough_recorded_o_ffe482),
        style = MaterialTheme.typography.bodySmall,
    )
    // Only daily and weekly are offered; a stored frequency other than these leaves both chips
    // unselected.
    FlowRow {
        listOf("daily", "weekly").forEach { option ->
            FilterChip(
                selected = frequencyState.value == option,
                onClick = { frequencyState.value = option },
                label = { Text(localizedRecurrence(option)) },
            )
        }
    }
    // Each field returns a new HH:mm string through its callback, which replaces the matching
    // local state.
    QubeTimeField(operationalLabel("Summary time"), timeState.value) { timeState.value = it }
    QubeTimeField(operationalLabel("Quiet from"), startState.value) { startState.value = it }
    QubeTimeField(operationalLabel("Quiet until"), endState.value) { endState.value = it }
    Text(partnerState.aiConfig.text("timezone", "Asia/Kolkata"), style = MaterialTheme.typography.bodySmall)
    // Sends all six values together as an update_qube_preferences proposal. Quiet hours go as
    // chosen, so a window like 22:00 to 08:00 that crosses midnight is passed unchanged.
    OutlinedButton(
        onClick = {
            model.proposeAi(
                partnerState,
                "update_qube_preferences",
                "Update Qube brief preferences",
                buildJsonObject {
                    put("brief_enabled", JsonPrimitive(briefState.value))
                    put("alerts_enabled", JsonPrimitive(alertsState.value))
                    put("brief_time", JsonPrimitive(timeState.value))
                    put("brief_frequency", JsonPrimitive(frequencyState.value))
                    put("quiet_start", JsonPrimitive(startState.value))
                    put("quiet_end", JsonPrimitive(endState.value))
                },
            )
        },
        enabled = "ai-propose" !in partnerState.pendingActions,
    ) { Text(stringResource(Res.string.ui_review_preference_change_da4c7e)) }
}

/**
 * Each time field owns its own open flag, so the three fields in the preferences section open
 * separate dialogs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun QubeTimeField(label: String, value: String, onChange: (String) -> Unit) {
    var open by remember { mutableStateOf(false) }
    OutlinedButton(onClick = { open = true }, modifier = Modifier.fillMaxWidth().heightIn(min = 52.dp)) {
        Icon(Icons.Outlined.Schedule, contentDescription = null)
        Spacer(Modifier.width(8.dp))
        Text("$label · $value")
    }
    // Keyed on value so the picker starts from the current time each time it opens
    if (open) key(value) {
        // Splits on the first colon and clamps: 7:30 gives 7 and 30, 25:70 gives 23 and 59, and
        // abc gives the defaults 9 and 0. Without a colon both sides read the whole string, so 930
        // gives 23 and 59.
        val parsedHour = value.substringBefore(':').toIntOrNull()?.coerceIn(0, 23) ?: 9
        val parsedMinute = value.substringAfter(':').toIntOrNull()?.coerceIn(0, 59) ?: 0
        // The input uses a 12-hour layout, but the state still reports hour 0 to 23, so the stored
        // text stays in 24-hour form.
        val timeState = rememberTimePickerState(initialHour = parsedHour, initialMinute = parsedMinute, is24Hour = false)
        ConfirmationDialog(
            label,
            { open = false },
            {
                // Apply reports a zero-padded HH:mm, for example 08:05, through onChange and then
                // closes. Cancel closes without calling onChange.
                TextButton(onClick = {
                    onChange("${timeState.hour.toString().padStart(2, '0')}:${timeState.minute.toString().padStart(2, '0')}")
                    open = false
                }) {
                    Text(stringResource(Res.string.ui_apply_e8ad8c))
                }
            },
            stringResource(Res.string.ui_cancel_19766e),
        ) {
            TimeInput(state = timeState)
        }
    }
}
