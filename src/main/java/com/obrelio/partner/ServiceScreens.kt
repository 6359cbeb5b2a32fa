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
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.obrelio.partner.resources.Res
import com.obrelio.partner.resources.ui_check_operational_health_83e11e
import com.obrelio.partner.resources.ui_open_web_dashboard_82001e
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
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
                HealthLine(operationalLabel("Printer"), s.printHost.ifBlank { operationalLabel("Not set up") })
            }
        }
        s.error?.let { item { Banner(it, true, "Retry") { m.go(Screen.HEALTH) } } }
        // The response keys are the server's own; each is shown as it came.
        items(s.content.entries.toList()) { (key, value) ->
            WorkspaceCard { HealthLine(key.replace('_', ' ').replaceFirstChar { it.uppercase() }, if (value is JsonPrimitive) value.content else if (value is JsonObject) value.entries.joinToString { "${it.key}: ${(it.value as? JsonPrimitive)?.content ?: it.value}" } else value.toString()) }
        }
    }
}

@Composable
private fun HealthLine(label: String, value: String) = Row(Modifier.fillMaxWidth()) {
    Text(label, Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
    Text(value, style = MaterialTheme.typography.labelLarge)
}

/** Help: the app tour again, the web dashboard and the app's version. */
@Composable
internal fun HelpScreen(s: PartnerState, m: PartnerModel) {
    LazyColumn(Modifier.fillMaxSize(), contentPadding = workspacePadding(), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        item { PageIntro(localizedScreenLabel(Screen.HELP), operationalLabel("Replay the app tour or open the web dashboard.")) }
        item { OutlinedButton(m::replayTour, Modifier.fillMaxWidth()) { Text(operationalLabel("Replay app tour")) } }
        item { OutlinedButton({ m.native.openUrl("https://app.partner-portal.example/restaurant/") }, Modifier.fillMaxWidth()) { Text(stringResource(Res.string.ui_open_web_dashboard_82001e)) } }
        item { Text(m.native.appVersion, color = MutedText, style = MaterialTheme.typography.bodySmall) }
    }
}
