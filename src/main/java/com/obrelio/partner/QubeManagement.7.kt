/*
 * Renders an editable form for AI brief preferences, seeded from the actor's aiBrief with fixed
 * fallbacks when it or a field is null. Each control writes only to local Compose state. The six
 * values reach the model in a single call, and only when the save button is pressed.
 */
package com.obrelio.partner

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Schedule
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimeInput
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.obrelio.partner.resources.Res
import com.obrelio.partner.resources.ai_brief_completed_toggle_439848
import com.obrelio.partner.resources.ai_brief_frequency_daily_801673
import com.obrelio.partner.resources.ai_brief_frequency_eod_9ea1d4
import com.obrelio.partner.resources.ai_brief_frequency_label_86112e
import com.obrelio.partner.resources.ai_brief_frequency_live_6f4ecf
import com.obrelio.partner.resources.ai_brief_frequency_off_868603
import com.obrelio.partner.resources.ai_brief_frequency_weekly_80069b
import com.obrelio.partner.resources.ai_brief_pre_order_toggle_4f7c57
import com.obrelio.partner.resources.ai_brief_preferences_header
import com.obrelio.partner.resources.ai_brief_save_object_2a206a
import com.obrelio.partner.resources.ai_brief_window_end_443033
import com.obrelio.partner.resources.ai_brief_window_start_451cf5
import com.obrelio.partner.resources.ui_apply_e8ad8c
import com.obrelio.partner.resources.ui_cancel_19766e
import com.obrelio.partner.resources.ui_time_label_652119
import org.jetbrains.compose.resources.stringResource

@Composable
private fun QubeBriefPreferences(state: PartnerState, model: PartnerModel) {
    val ai = state.actor?.aiBrief
    // Keying remember on ai re-seeds every field when a new aiBrief arrives, so unsaved local
    // edits are discarded after a refresh. For example, toggling completed off and then receiving
    // a fresh aiBrief restores its completedBriefEnabled value, or true if that is null.
    var completed by remember(ai) { mutableStateOf(ai?.completedBriefEnabled ?: true) }
    var alerts by remember(ai) { mutableStateOf(ai?.preOrderAlerts ?: true) }
    var time by remember(ai) { mutableStateOf(ai?.dailyTime ?: "09:00") }
    // The frequency comes from the entitlement rather than from aiBrief directly, so a null
    // entitlement falls back to "daily" even when aiBrief exists.
    var frequency by remember(ai) { mutableStateOf(ai?.entitlement?.frequencyPreference ?: "daily") }
    var start by remember(ai) { mutableStateOf(ai?.amPeriodStart ?: "09:00") }
    var end by remember(ai) { mutableStateOf(ai?.amPeriodEnd ?: "14:00") }
    // The timezone is only passed as a format argument into the header text, and no time value
    // below is converted with it.
    MutedNote(stringResource(Res.string.ai_brief_preferences_header, ai?.timezone ?: "Asia/Kolkata"))
    SettingSwitch(
        stringResource(Res.string.ai_brief_completed_toggle_439848),
        completed,
    ) { completed = it }
    SettingSwitch(
        stringResource(Res.string.ai_brief_pre_order_toggle_4f7c57),
        alerts,
    ) { alerts = it }
    QubeTimeField(stringResource(Res.string.ui_time_label_652119), time) { time = it }
    // The stored value is the option's key string, such as "eod", while the localized label is
    // only displayed. The save call therefore always receives one of these five keys once the user
    // picks an option.
    SingleChoice(
        state = frequency,
        onSelect = { frequency = it },
        title = stringResource(Res.string.ai_brief_frequency_label_86112e),
        options = listOf(
            "off" to stringResource(Res.string.ai_brief_frequency_off_868603),
            "daily" to stringResource(Res.string.ai_brief_frequency_daily_801673),
            "weekly" to stringResource(Res.string.ai_brief_frequency_weekly_80069b),
            "eod" to stringResource(Res.string.ai_brief_frequency_eod_9ea1d4),
            "live" to stringResource(Res.string.ai_brief_frequency_live_6f4ecf),
        ),
    )
    QubeTimeField(stringResource(Res.string.ai_brief_window_start_451cf5), start) { start = it }
    QubeTimeField(stringResource(Res.string.ai_brief_window_end_443033), end) { end = it }
    // The save action sends the current local values, not ai's, and the button is disabled while
    // state.isRefreshing is true.
    PrimaryButton(
        stringResource(Res.string.ai_brief_save_object_2a206a),
        { model.proposeAiBriefs(completed, alerts, time, frequency, start, end) },
        enabled = !state.isRefreshing,
    )
}
