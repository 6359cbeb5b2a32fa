package com.obrelio.partner

import androidx.compose.foundation.layout.FlowRow
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.obrelio.partner.resources.Res
import com.obrelio.partner.resources.ui_daily_or_weekly_4d7377
import com.obrelio.partner.resources.ui_opt_in_only_signals_need_enough_recorded_o_ffe482
import com.obrelio.partner.resources.ui_only_when_recorded_data_supports_a_signal_7b4ee8
import com.obrelio.partner.resources.ui_operational_signals_ec5a4f
import com.obrelio.partner.resources.ui_owner_briefings_ea3dc5
import com.obrelio.partner.resources.ui_review_preference_change_da4c7e
import com.obrelio.partner.resources.ui_scheduled_summary_28c798
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import org.jetbrains.compose.resources.stringResource

// Brief and quiet-hours preferences; local state is re-seeded whenever the stored
// preferences object changes.
@Composable
private fun QubeBriefPreferences(
    partnerState: PartnerState,
    model: PartnerModel,
) {
    val pref = partnerState.aiConfig.obj("preferences")
    // Keying remember on the preferences object discards unsaved local edits whenever a fresh
    // object arrives, so a reload mid-edit reverts the form to the stored values.
    val briefState = remember(pref) { mutableStateOf(pref.flag("brief_enabled")) }
    val alertsState = remember(pref) { mutableStateOf(pref.flag("alerts_enabled")) }
    // Missing keys fall back to these defaults, so an empty preferences object shows a usable form
    // rather than blank fields.
    val timeState = remember(pref) { mutableStateOf(pref.text("brief_time", "09:00")) }
    val frequencyState = remember(pref) {
        mutableStateOf(pref.text("brief_frequency", "daily"))
    }
    val startState = remember(pref) { mutableStateOf(pref.text("quiet_start", "22:00")) }
    val endState = remember(pref) { mutableStateOf(pref.text("quiet_end", "08:00")) }
    HorizontalDivider()
    Text(stringResource(Res.string.ui_owner_briefings_ea3dc5), style = MaterialTheme.typography.titleMedium)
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
    FlowRow {
        // Only these two values get a chip; a stored frequency outside this list leaves no chip
        // selected but is still sent back unchanged unless the user picks one.
        listOf("daily", "weekly").forEach { option ->
            FilterChip(
                selected = frequencyState.value == option,
                onClick = { frequencyState.value = option },
                label = { Text(localizedRecurrence(option)) },
            )
        }
    }
    // Time text is sent exactly as entered here; no format check happens in this function.
    QubeTimeField(operationalLabel("Summary time"), timeState.value) { timeState.value = it }
    QubeTimeField(operationalLabel("Quiet from"), startState.value) { startState.value = it }
    QubeTimeField(operationalLabel("Quiet until"), endState.value) { endState.value = it }
    // The timezone is shown read-only and is not part of the proposal payload; the stored times
    // below are read against it.
    Text(partnerState.aiConfig.text("timezone", "Asia/Kolkata"), style = MaterialTheme.typography.bodySmall)
    // This submits a proposal for review rather than saving directly; it stays disabled while an
    // "ai-propose" action is pending so a second tap cannot queue a duplicate.
    OutlinedButton(
        onClick = {
            model.proposeAi(
                partnerState,
                "update_qube_preferences",
                "Update Qube brief preferences",
                buildJsonObject {
                    // All six fields are always sent, including unchanged ones, so the proposal
                    // replaces the whole preference set.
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
