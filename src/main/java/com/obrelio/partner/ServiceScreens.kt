/*
 * Draws two screens from PartnerState and hands their button presses to PartnerModel. HealthScreen
 * shows a card of this phone's connection, push and printer state, an error banner whose Retry
 * asks the model for the HEALTH screen again, one card per object in the "checks" array of
 * s.content, and one card for every other top-level field. That last card names each field through
 * healthLabel and formats it through healthValue, in HealthLine rows. HelpScreen offers the tour
 * replay, the web dashboard and the version text.
 */
package com.obrelio.partner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.obrelio.partner.resources.Res
import com.obrelio.partner.resources.ui_check_operational_health_83e11e
import com.obrelio.partner.resources.ui_open_web_dashboard_82001e
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.long
import kotlinx.serialization.json.longOrNull
import org.jetbrains.compose.resources.stringResource

/** The service check: each value the server reports, and this phone's connection state. */
@Composable
internal fun HealthScreen(s: PartnerState, m: PartnerModel) {
    LazyColumn(Modifier.fillMaxSize(), contentPadding = workspacePadding(), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        item { PageIntro(localizedScreenLabel(Screen.HEALTH), stringResource(Res.string.ui_check_operational_health_83e11e)) }
        item {
            WorkspaceCard {
                HealthLine(operationalLabel("Connection"), operationalLabel(if (s.offline) "Offline" else "Online"))
                HealthLine(operationalLabel("Push"), operationalLabel(s.pushStatus))
                // ifBlank treats an empty host and one of only spaces alike; a set host is shown
                // as typed, not through operationalLabel.
                HealthLine(operationalLabel("Printer"), s.printHost.ifBlank { operationalLabel("Not set up") })
            }
        }
        // Appears only while s.error is non-null; Retry does not reload here but calls
        // m.go(Screen.HEALTH).
        s.error?.let { item { Banner(it, true, "Retry") { m.go(Screen.HEALTH) } } }
        // Each check the server ran: its label, its state and its detail.
        items((s.content["checks"] as? JsonArray).orEmpty().filterIsInstance<JsonObject>()) { check ->
            WorkspaceCard {
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Text(text(check, "label", text(check, "key")), Modifier.weight(1f), style = MaterialTheme.typography.titleSmall)
                    // The same ok flag drives both chip arguments, so the status key and its text
                    // stay paired: true gives "ready" with Ready, otherwise "late" with Needs
                    // attention.
                    StatusChip(if (flag(check, "ok")) "ready" else "late", operationalLabel(if (flag(check, "ok")) "Ready" else "Needs attention"))
                }
                // A blank detail is dropped, leaving the card with its title row only.
                text(check, "detail").takeIf(String::isNotBlank)?.let { Text(it, color = MutedText, style = MaterialTheme.typography.bodySmall) }
            }
        }
        // The other fields, each under a readable name.
        s.content.filterKeys { it != "checks" }.takeIf { it.isNotEmpty() }?.let { fields -> item { WorkspaceCard { fields.forEach { (key, value) -> HealthLine(healthLabel(key), healthValue(key, value)) } } } }
    }
}

/**
 * Each half gets weight 1, so the label is allotted half the row; the value, with fill = false,
 * takes only as much of the other half as its text needs and wraps within it.
 */
@Composable
private fun HealthLine(label: String, value: String) = Row(Modifier.fillMaxWidth()) {
    Text(label, Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
    Text(value, Modifier.weight(1f, fill = false), style = MaterialTheme.typography.labelLarge)
}

/** "serverEpoch" reads "Server time", "restaurant_online" "Restaurant online". */
private fun healthLabel(key: String) =
    key.replace(Regex("(?<=[a-z])(?=[A-Z])|_"), " ").lowercase().replace(Regex("\\bepoch$"), "time").replaceFirstChar { it.uppercase() }

/**
 * The branches are tried in order: objects and arrays show their JSON text, booleans a localized
 * Yes or No, numbers under a key ending in "Epoch" a local date and time, and anything else its
 * raw content.
 */
@Composable
private fun healthValue(key: String, value: JsonElement): String = when {
    // JsonNull is a JsonPrimitive, so a null field skips this branch and falls through to its raw
    // content, the text null.
    value !is JsonPrimitive -> value.toString()
    value.booleanOrNull != null -> operationalLabel(if (value.boolean) "Yes" else "No")
    // The suffix match is case-sensitive and the number is read as seconds, so a serverEpoch of 0
    // shows the epoch instant in the device zone, while a millisecond count would land far in the
    // future.
    key.endsWith("Epoch") && value.longOrNull != null ->
        Instant.ofEpochSecond(value.long).atZone(ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("yyyy-MM-dd · HH:mm"))
    else -> value.content
}

/** Help: the app tour again, the web dashboard and the app's version. */
@Composable
internal fun HelpScreen(s: PartnerState, m: PartnerModel) {
    LazyColumn(Modifier.fillMaxSize(), contentPadding = workspacePadding(), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        item { PageIntro(localizedScreenLabel(Screen.HELP), operationalLabel("Replay the app tour or open the web dashboard.")) }
        item { OutlinedButton(m::replayTour, Modifier.fillMaxWidth()) { Text(operationalLabel("Replay app tour")) } }
        // The address is fixed in code, not read from state; opening it is left to m.native.
        item { OutlinedButton({ m.native.openUrl("https://app.partner-portal.example/restaurant/") }, Modifier.fillMaxWidth()) { Text(stringResource(Res.string.ui_open_web_dashboard_82001e)) } }
        item { Text(m.native.appVersion, color = MutedText, style = MaterialTheme.typography.bodySmall) }
    }
}
