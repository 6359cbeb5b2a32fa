/*
 * Renders the list of open guest table requests and lets staff resolve each one. RequestsScreen
 * reads request rows from the shared PartnerState content, works out each request's age in minutes
 * from the epoch it is given, and wraps each row in a card drawn by RequestRow. RequestRow looks
 * up its busy state and its error banner with the same "request-<id>" key, in pendingActions and
 * in actionErrors. RequestsScreenItems holds the fixed intro and hint items that come before and
 * after the list.
 */
package com.obrelio.partner

import com.obrelio.partner.resources.ctx_just_received
import com.obrelio.partner.resources.fmt_order_minutes_ago
import com.obrelio.partner.resources.ui_mark_resolved_d6d8ee
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.obrelio.partner.resources.Res
import com.obrelio.partner.resources.ui_guest_requests_0ec2fb
import com.obrelio.partner.resources.ui_handle_table_requests_as_they_arrive_f814a8
import com.obrelio.partner.resources.ui_keep_guest_service_requests_separate_from_7349be
import com.obrelio.partner.resources.ui_recommended_d70604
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
    // The key built here is the same one used for the error lookup at the end of the row, so a
    // row's spinner and its error always belong to the same request.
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
                // Every underscore becomes a space and only the first character is uppercased, so
                // "extra_towels" becomes "Extra towels".
                val type = request.text("request_type").replace('_', ' ')
                    .replaceFirstChar { it.uppercase() }
                Text("$room · $type", style = MaterialTheme.typography.titleSmall)
                // A null age means the request had no usable creation time, so the age line is
                // left out.
                if (age != null) {
                    // Integer division in the caller rounds down, so any request less than a
                    // minute old reaches this check as 0.
                    Text(
                        if (age == 0L) stringResource(Res.string.ctx_just_received)
                        else stringResource(Res.string.fmt_order_minutes_ago, age.toString()),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
            AppButton(
                text = stringResource(Res.string.ui_mark_resolved_d6d8ee),
                busy = pending,
                enabled = state.actionsAvailable(),
                onClick = remember(model, id) { { model.resolveRequest(id) } },
            )
        }
        // A blank note adds no empty text line to the row.
        if (request.text("note").isNotBlank()) {
            Text(request.text("note"), style = MaterialTheme.typography.bodySmall)
        }
        state.actionErrors["request-$id"]?.let { Banner(it, error = true) }
    }
}

/** Open table requests, newest age first as the server lists them, each resolvable. */
@Composable
internal fun RequestsScreen(s: PartnerState, m: PartnerModel, epoch: Long) {
    val requests = rows(s.content, "requests")
    LazyColumn(Modifier.fillMaxSize(), contentPadding = workspacePadding(), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        item(content = RequestsScreenItems.guestRequestsIntro)
        // Retry navigates to the requests screen again, which reloads it.
        s.error?.let { item { Banner(it, true, "Retry") { m.go(Screen.REQUESTS) } } }
        // While the list is empty and a load is running, a skeleton shows instead of the empty
        // message.
        if (requests.isEmpty()) item { if (s.busy) Skeleton() else EmptyState(operationalLabel("No open requests"), operationalLabel("Table requests appear here as guests send them.")) }
        // Keying items by id keeps each row's composable state with its request when rows are
        // added or removed.
        items(requests, key = { number(it, "id") }) { r ->
            // The age is counted in whole minutes from the request's creation on the server clock.
            val created = number(r, "created_epoch")
            // If epoch is 1000 and created is 870, the age is 130 / 60 = 2 minutes. If created is
            // 1030, ahead of epoch, the result -30 / 60 = 0 is clamped to 0 and shows as just
            // received. If created is 0 or less, the age is null.
            WorkspaceCard { RequestRow(r, s, number(r, "id"), m, if (created > 0) ((epoch - created) / 60).coerceAtLeast(0) else null) }
        }
        item(content = RequestsScreenItems.recommendedHintCard)
    }
}

/**
 * The item lambdas are stored as values, so the LazyColumn gets the same instances on every
 * composition.
 */
object RequestsScreenItems {
    internal val guestRequestsIntro: @Composable LazyItemScope.() -> Unit = {
        PageIntro(
            stringResource(Res.string.ui_guest_requests_0ec2fb), 
            stringResource(
                Res.string.ui_handle_table_requests_as_they_arrive_f814a8
            ))
    }

    internal val recommendedHintCard: @Composable LazyItemScope.() -> Unit = {
        HintCard(
            stringResource(Res.string.ui_recommended_d70604), 
            stringResource(
                Res.string.ui_keep_guest_service_requests_separate_from_7349be
            ))
    }
}
