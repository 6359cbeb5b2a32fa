package com.obrelio.partner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Card
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.obrelio.partner.resources.Res
import com.obrelio.partner.resources.fmt_cancel___3a17d8
import com.obrelio.partner.resources.fmt_day_count
import com.obrelio.partner.resources.ui_clear_d6ed1c
import com.obrelio.partner.resources.ui_clear_saved_memory_24d048
import com.obrelio.partner.resources.ui_clear_saved_memory_48e5d7
import com.obrelio.partner.resources.ui_conversation_memory_230741
import com.obrelio.partner.resources.ui_device_voice_3a1546
import com.obrelio.partner.resources.ui_edit_9e21a4
import com.obrelio.partner.resources.ui_keep_history_1aac58
import com.obrelio.partner.resources.ui_natural_voice_0fe7a5
import com.obrelio.partner.resources.ui_natural_voice_is_awaiting_server_activatio_6cf0bb
import com.obrelio.partner.resources.ui_no_reminders_ask_qube_ai_to_remind_you_at_7a42a1
import com.obrelio.partner.resources.ui_off_by_default_54fa0e
import com.obrelio.partner.resources.ui_only_this_owner_and_outlet_can_access_this_543426
import com.obrelio.partner.resources.ui_qube_ai_df7efa
import com.obrelio.partner.resources.ui_read_text_replies_aloud_581057
import com.obrelio.partner.resources.ui_reminders_7971dd
import com.obrelio.partner.resources.ui_unlimited_voice_description
import com.obrelio.partner.resources.ui_voice_87bf2b
import com.obrelio.partner.resources.ui_voice_allowance_description

import org.jetbrains.compose.resources.stringResource

// AI management sheet: voice, reminder and conversation memory settings.
@Composable
fun QubeManagement(s: PartnerState, m: PartnerModel) {
    // Holds whether the clear-memory confirmation is open. It lives outside the sheet so the
    // dialog can be drawn on top of it.
    var clear by remember { mutableStateOf(false) }
    // skipPartiallyExpanded opens the sheet fully at once, and dismissing it calls
    // closeAiManagement.
    ModalBottomSheet(m::closeAiManagement, sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)) {
        Column(Modifier.fillMaxWidth().navigationBarsPadding().verticalScroll(rememberScrollState()).padding(24.dp), verticalArrangement = Arrangement.spacedBy(14.dp)) {
            Text(stringResource(Res.string.ui_qube_ai_df7efa), style = MaterialTheme.typography.headlineMedium)
            SettingToggle(stringResource(Res.string.ui_read_text_replies_aloud_581057), stringResource(Res.string.ui_off_by_default_54fa0e), s.aiVoiceReplies, m::aiVoice)
            // Voice is treated as unlimited if either the AI config or the voice budget sets its
            // flag; either one alone switches the description away from the allowance text.
            val unlimited = flag(s.aiConfig, "unlimitedVoice") || flag(s.aiVoiceBudget, "unlimited")
            Text(stringResource(if (unlimited) Res.string.ui_unlimited_voice_description else Res.string.ui_voice_allowance_description), style = MaterialTheme.typography.bodySmall)
            Text(stringResource(Res.string.ui_voice_87bf2b), style = MaterialTheme.typography.titleMedium)
            FlowRow {
                // Natural voice can only be chosen once the server sets cloudVoice, but the chip
                // still shows as selected if aiNaturalVoice is already true.
                FilterChip(s.aiNaturalVoice, { m.naturalVoice(true) }, label = { Text(stringResource(Res.string.ui_natural_voice_0fe7a5)) }, enabled = flag(s.aiConfig, "cloudVoice"))
                Spacer(Modifier.width(8.dp))
                FilterChip(!s.aiNaturalVoice, { m.naturalVoice(false) }, label = { Text(stringResource(Res.string.ui_device_voice_3a1546)) })
            }
            // This warning is shown under exactly the condition that disables the Natural voice
            // chip above, explaining why it cannot be picked.
            if (!flag(s.aiConfig, "cloudVoice")) Text(stringResource(Res.string.ui_natural_voice_is_awaiting_server_activatio_6cf0bb), color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
            Text(
                operationalLabel(
                    if (m.native.supportsOfflineDictation) "Device voice keeps speech recognition on this phone. Text chat remains available."
                    else "On-device speech is not installed on this phone. Use text chat, or Natural voice when configured."
                ),
                style = MaterialTheme.typography.bodySmall,
            )
            Text(stringResource(Res.string.ui_reminders_7971dd), style = MaterialTheme.typography.titleMedium)
            // The empty-state hint is shown only when there are no reminders; otherwise one card
            // is drawn per reminder.
            if (s.aiReminders.isEmpty()) Text(stringResource(Res.string.ui_no_reminders_ask_qube_ai_to_remind_you_at_7a42a1))
            s.aiReminders.forEach { reminder ->
                Card {
                    Column(Modifier.fillMaxWidth().padding(14.dp)) {
                        Text(reminder.text("title"))
                        Text("${reminder.text("localDate")} · ${reminder.text("localTime")} · ${localizedRecurrence(reminder.text("recurrence"))}", style = MaterialTheme.typography.bodySmall)
                        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                            TextButton({ m.editReminder(reminder) }) { Text(stringResource(Res.string.ui_edit_9e21a4)) }
                            // The cancel button stays disabled while an action keyed
                            // "ai-reminder-<id>" is pending, so one reminder cannot be cancelled
                            // twice before the first request settles.
                            TextButton({ m.cancelReminder(reminder.number("id")) }, enabled = "ai-reminder-${reminder.number("id")}" !in s.pendingActions) { Text(stringResource(Res.string.fmt_cancel___3a17d8)) }
                        }
                    }
                }
            }
            // The brief preferences section appears only when the server's config reports
            // contractVersion 2 or higher; older configs, or one without the key, skip it.
            if (s.aiConfig.number("contractVersion") >= 2) QubeBriefPreferences(s, m)
            HorizontalDivider()
            Text(stringResource(Res.string.ui_conversation_memory_230741), style = MaterialTheme.typography.titleMedium)
            Text(stringResource(Res.string.ui_only_this_owner_and_outlet_can_access_this_543426), style = MaterialTheme.typography.bodySmall)
            // A chip is marked selected only when retentionDays equals one of 7, 30, 90 or 365;
            // any other stored value leaves all four unselected. The Int is widened to Long for
            // the comparison because number() yields a Long.
            FlowRow { listOf(7, 30, 90, 365).forEach { days -> FilterChip(s.aiConfig.number("retentionDays") == days.toLong(), { m.aiRetention(days) }, label = { Text(stringResource(Res.string.fmt_day_count, days.toString())) }, modifier = Modifier.padding(end = 4.dp)) } }
            OutlinedButton({ clear = true }, Modifier.fillMaxWidth()) { Text(stringResource(Res.string.ui_clear_saved_memory_48e5d7)) }
            // Falls back to a built-in disclosure when the config has no providerDisclosure text.
            Text(operationalLabel(s.aiConfig.text("providerDisclosure", "Optional cloud voice is processed by the configured AI provider. Device voice uses Android speech services.")), style = MaterialTheme.typography.bodySmall)
            s.error?.let { Text(operationalLabel(it), color = MaterialTheme.colorScheme.error) }
        }
    }
    // History is cleared only from the confirm button, which also closes the dialog; dismissing it
    // or choosing keep history only resets the flag.
    if (clear) ConfirmationDialog(stringResource(Res.string.ui_clear_saved_memory_24d048), { clear = false }, { TextButton({ m.clearAiHistory(); clear = false }) { Text(stringResource(Res.string.ui_clear_d6ed1c), color = MaterialTheme.colorScheme.error) } }, stringResource(Res.string.ui_keep_history_1aac58)) { Icon(Icons.Default.Close, contentDescription = null) }
}
