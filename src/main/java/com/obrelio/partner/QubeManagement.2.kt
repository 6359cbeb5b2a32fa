/*
 * Shows a bottom sheet for reviewing a reminder proposal held in r, with its editable title, date,
 * time and recurrence kept as Compose state seeded from r by text. sheetContent draws the sheet
 * body and gets the same state holders, so it can edit them and set the two flags that open the
 * date and time dialogs below. Each dialog writes its pick back into date or time as text and then
 * clears its flag. Dismissing the sheet calls m.dismissAiProposal().
 */
package com.obrelio.partner

import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimeInput
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.obrelio.partner.resources.Res
import com.obrelio.partner.resources.ui_cancel_19766e
import com.obrelio.partner.resources.ui_reminder_time_3e7cfd
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlinx.serialization.json.JsonObject
import org.jetbrains.compose.resources.stringResource

@OptIn(ExperimentalMaterial3Api::class, ExperimentalTime::class)
@Composable
fun QubeReminderReview(r: JsonObject, s: PartnerState, m: PartnerModel) {
    // Keyed on r, so a new proposal resets these fields, while the two picker flags below persist
    // across proposals.
    val title = remember(r) { mutableStateOf(text(r, "title")) }
    val date = remember(r) { mutableStateOf(text(r, "localDate", today().toString())) }
    val time = remember(r) { mutableStateOf(text(r, "localTime", "10:00")) }
    val repeat = remember(r) { mutableStateOf(text(r, "recurrence", "once")) }
    val pickDate = remember { mutableStateOf(false) }
    val pickTime = remember { mutableStateOf(false) }
    // The pickers start from the current date and time text; unparsable values fall back to
    // no selected date and 10:00.
    val dateState =
        rememberDatePickerState(
            initialSelectedDateMillis = runCatching { Instant.parse(date.value + "T00:00:00Z").toEpochMilliseconds() }.getOrNull()
        )
    // Reads "HH:mm" text: "7:5" gives 7 and 5, and "25:70" is clamped to 23 and 59. The 12-hour
    // display does not change the 0–23 hour value.
    val timeState =
        rememberTimePickerState(
            initialHour = time.value.substringBefore(':').toIntOrNull()?.coerceIn(0, 23) ?: 10,
            initialMinute = time.value.substringAfter(':').toIntOrNull()?.coerceIn(0, 59) ?: 0,
            is24Hour = false,
        )
    // Skipping the partial state makes the sheet open fully expanded.
    val sheet = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    ModalBottomSheet(onDismissRequest = { m.dismissAiProposal() }, sheetState = sheet) {
        // Passes the sheet scope so the body can use the ModalBottomSheet column.
        sheetContent(title, r, s, m, date, time, repeat, pickDate, pickTime, this)
    }
    // The dialogs are emitted after the sheet and show only while their flag is set.
    if (pickDate.value) {
        DatePickerDialog(
            onDismissRequest = { pickDate.value = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        dateState.selectedDateMillis?.let {
                            // The picker's UTC-midnight millis become an ISO instant string, and
                            // its first 10 characters keep the yyyy-MM-dd part. This matches the
                            // UTC parse used for the initial selection.
                            date.value = Instant.fromEpochMilliseconds(it).toString().take(10)
                        }
                        pickDate.value = false
                    },
                    enabled = dateState.selectedDateMillis != null,
                ) { Text("OK") }
            },
            dismissButton = { TextButton({ pickDate.value = false }) { Text(stringResource(Res.string.ui_cancel_19766e)) } },
        ) { DatePicker(dateState) }
    }
    if (pickTime.value) {
        ConfirmationDialog(
            title = stringResource(Res.string.ui_reminder_time_3e7cfd),
            onCancel = { pickTime.value = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        time.value = "${timeState.hour.toString().padStart(2, '0')}:${timeState.minute.toString().padStart(2, '0')}"
                        pickTime.value = false
                    },
                ) { Text("OK") }
            },
            cancelLabel = stringResource(Res.string.ui_cancel_19766e),
        ) { TimeInput(timeState) }
    }
}
