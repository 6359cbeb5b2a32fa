package com.obrelio.partner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.obrelio.partner.resources.Res

import kotlinx.serialization.json.JsonObject

import org.jetbrains.compose.resources.stringResource

@Composable
internal fun RequestRow(
    request: JsonObject,
    state: PartnerState,
    id: Long,
    model: PartnerModel,
    age: Long?,
) {
    // The key "request-$id" must match the one used for actionErrors below, so the busy spinner
    // and the error banner refer to the same request.
    val pending = "request-$id" in state.pendingActions
    Column(
        Modifier.fillMaxWidth().padding(14.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(5.dp)) {
                val room = localizedTableCaption(request.text("table_label"))
                // Turns a raw type such as "wake_up_call" into "Wake up call": underscores become
                // spaces and only the first letter is capitalised.
                val type = request.text("request_type").replace('_', ' ')
                    .replaceFirstChar { it.uppercase() }
                Text("$room · $type", style = MaterialTheme.typography.titleSmall)
                // A null age hides the time line entirely; zero minutes shows the "just received"
                // text instead of "0 minutes ago".
                if (age != null) {
                    Text(
                        if (age == 0L) stringResource(Res.string.ctx_just_received)
                        else stringResource(Res.string.fmt_order_minutes_ago, age.toString()),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
            AppButton(
                label = stringResource(Res.string.ui_mark_resolved_d6d8ee),
                busy = pending,
                available = actionsAvailable(state),
                onClick = remember(model, id) { { model.resolveRequest(id) } },
            )
        }
        // A blank or whitespace-only note is skipped rather than rendering an empty text line.
        if (request.text("note").isNotBlank()) {
            Text(request.text("note"), style = MaterialTheme.typography.bodySmall)
        }
        state.actionErrors["request-$id"]?.let { Banner(it, isError = true) }
    }
}
