package com.obrelio.partner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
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
import androidx.compose.material.icons.outlined.CalendarMonth
import androidx.compose.material.icons.outlined.Schedule
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.obrelio.partner.resources.Res
import com.obrelio.partner.resources.fmt_reminder_date
import com.obrelio.partner.resources.fmt_reminder_time
import com.obrelio.partner.resources.ui_delivery_uses_notifications_allow_notifica_ae5924
import com.obrelio.partner.resources.ui_reminder_time
import com.obrelio.partner.resources.ui_review_reminder_5ded68
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.json.JsonObject
import org.jetbrains.compose.resources.stringResource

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
    // With no review, nothing is shown, including the sheet.
    val r = review ?: return
    val kitchenTimeZone = text(state.aiConfig, "timezone", "Asia/Kolkata")

    // A blank date defaults to today in the kitchen's zone, not the device's, so the date matches
    // the zone shown below. This also means the date is never blank, which is why the save button
    // only checks the task and time.
    val reviewDateText = key(kind, r, "date").ifBlank {
        localTodayISO(kitchenTimeZone)
    }
    val reminderTimeText = key(kind, r, "time")
        .ifBlank { "09:00" }
    val reviewTask = key(kind, r, "task")
    val reviewRepeat = key(kind, r, "recurrence").ifBlank { "once" }

    // These states are remembered without keys and take their values from the review only once.
    // Later changes to the review do not overwrite what the user has edited.
    val date = remember { mutableStateOf(reviewDateText) }
    val time = remember { mutableStateOf(reminderTimeText) }
    val taskText = remember { mutableStateOf(reviewTask) }
    val recurrence = remember { mutableStateOf(reviewRepeat) }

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

            OutlinedTextField(
                value = taskText.value,
                onValueChange = { v -> taskText.value = v.take(240) },
                label = { Text("Reminder") },
                modifier = Modifier.fillMaxWidth(),
            )

            OutlinedButton(onClick = { pickDate.value = true }, modifier = Modifier.fillMaxWidth().heightIn(min = 52.dp)) {
                Icon(Icons.Outlined.CalendarMonth, contentDescription = null)
                Spacer(Modifier.width(12.dp))
                Text(stringResource(Res.string.fmt_reminder_date, date.value))
            }

            OutlinedButton(onClick = { pickTime.value = true }, modifier = Modifier.fillMaxWidth().heightIn(min = 52.dp)) {
                Icon(Icons.Outlined.Schedule, contentDescription = null)
                Spacer(Modifier.width(12.dp))
                Text(stringResource(Res.string.fmt_reminder_time, time.value))
            }

            // A time is meaningless without the zone it is counted in — show
            // it explicitly instead of leaving the user to assume.
            Text(text(r, "timezone", text(state.aiConfig, "timezone", "Asia/Kolkata")))

            FlowRow {
                // These three strings are the recurrence values compared against the state. A
                // review whose value is something else shows with no chip selected until one is
                // picked.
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
            // Any status other than exactly "Allowed" shows the request button. The check runs
            // again each time the sheet recomposes.
            if (model.native.notificationPermission() != "Allowed") {
                OutlinedButton(onClick = { model.native.requestNotificationPermission() }) {
                    Text("Allow notifications")
                }
            }

            // Any error in the shared state shows here, not only errors from this sheet.
            state.error?.let {
                Text(
                    operationalLabel(it),
                    color = MaterialTheme.colorScheme.error,
                )
            }

            // The edited values are passed as state holders, so the save reads whatever they
            // contain at the moment of the click.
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
        // Date text that does not split into three numeric parts, or that names an impossible day,
        // throws here. The picker then opens on the current instant instead.
        val initial = runCatching {
            val (year, month, day) = date.value.split('-')
            // DatePicker counts in UTC milliseconds, so the date becomes UTC midnight: epoch day 1
            // is 86,400,000 ms. The confirm button reads the value back in UTC as well, so the
            // picked day comes back unchanged whatever the device zone is.
            LocalDate(year.toInt(), month.toInt(), day.toInt()).toEpochDays() * 86_400_000L
        }.getOrNull() ?: Clock.System.now().toEpochMilliseconds()
        val datePickerState = rememberDatePickerState(initialSelectedDateMillis = initial)
        DatePickerDialog(
            onDismissRequest = { pickDate.value = false },
            confirmButton = { TextButton(onClick = { datePickerState.selectedDateMillis?.let { date.value = Instant.fromEpochMilliseconds(it).toLocalDateTime(TimeZone.UTC).date.toString() }; pickDate.value = false }) { Text("OK") } },
        ) { DatePicker(state = datePickerState) }
    }

    if (pickTime.value) {
        // Remembered so the fallback hour and minute stay fixed while the dialog recomposes.
        val now = remember { Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()) }
        // The stored time is read as "HH:mm", with the hour at positions 0–1 and the minute at
        // 3–4. A short or non-numeric value falls back to the current device-local hour or minute,
        // not the kitchen zone's.
        val timePickerState = rememberTimePickerState(initialHour = runCatching { time.value.substring(0, 2).toInt() }.getOrDefault(now.hour), initialMinute = runCatching { time.value.substring(3, 5).toInt() }.getOrDefault(now.minute))
        AlertDialog(
            onDismissRequest = { pickTime.value = false },
            confirmButton = { TextButton(onClick = { time.value = "${(timePickerState.hour).toString().padStart(2, '0')}:${(timePickerState.minute).toString().padStart(2, '0')}"; pickTime.value = false }) { Text("OK") } },
            title = { Text(stringResource(Res.string.ui_reminder_time)) },
            text = { TimePicker(state = timePickerState) },
        )
    }
}
