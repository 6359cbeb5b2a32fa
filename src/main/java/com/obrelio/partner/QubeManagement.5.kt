package com.obrelio.partner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.obrelio.partner.resources.Res
import com.obrelio.partner.resources.fmt_availability_review
import com.obrelio.partner.resources.ui_confirm_availability_6416bf
import kotlinx.serialization.json.JsonObject
import org.jetbrains.compose.resources.stringResource

// --- AvailabilityReview ------------------------------------------------------

@Composable
fun QubeAvailabilityReview(r: JsonObject, s: PartnerState, m: PartnerModel) {
    // Confirm stays disabled while "ai-availability" is in pendingActions, so repeated taps send
    // nothing until that action clears. Dismissing goes to dismissAiProposal without sending
    // anything.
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
            // The label and the confirm action both read the same "online" flag, so the status
            // shown is the one that gets confirmed.
            Text(
                stringResource(
                    Res.string.fmt_availability_review,
                    r.text("restaurantName"),
                    operationalLabel(if (r.flag("online")) "Online" else "Offline"),
                )
            )
            // The error is passed through operationalLabel, the same mapping used for the status
            // label.
            s.error?.let { Text(operationalLabel(it), color = MaterialTheme.colorScheme.error) }
        }
    }
}
