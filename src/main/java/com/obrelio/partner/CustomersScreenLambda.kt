package com.obrelio.partner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.obrelio.partner.resources.Res
import com.obrelio.partner.resources.fmt_customer_completed
import com.obrelio.partner.resources.fmt_last_visit
import com.obrelio.partner.resources.label_completed_count_missing
import com.obrelio.partner.resources.label_guest
import com.obrelio.partner.resources.label_not_available
import com.obrelio.partner.resources.label_returning_guest
import com.obrelio.partner.resources.ui_recorded_lifetime_spending_05c199
import kotlinx.serialization.json.JsonObject
import org.jetbrains.compose.resources.stringResource

/**
 * Renders one customer's summary card from a raw JSON record, acting as a composable lambda so it
 * can be passed where a content slot is expected.
 */
class CustomersScreenLambda(
    private val customer: JsonObject,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(
            Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            // Negative recorded values are treated as missing.
            val completed =
                recordedLong(customer, "eligibleCompletedOrders")?.takeIf { it >= 0L }
            Row(verticalAlignment = Alignment.Top) {
                // The name takes the remaining width, keeping the status chip at its natural size
                // on the right.
                Text(
                    text(customer, "name"),
                    Modifier.weight(1f),
                    style = MaterialTheme.typography.titleMedium
                )
                if (completed != null) {
                    StatusChip(
                        "ready",
                        when {
                            completed >= 50L -> "VIP"
                            // With completed at 0 or 1 the chip reads guest; 2 through 49 is
                            // returning guest; 50 and above is VIP. The chip is hidden entirely
                            // when the count is missing or negative.
                            completed > 1L -> stringResource(Res.string.label_returning_guest)
                            else -> stringResource(Res.string.label_guest)
                        }
                    )
                }
            }
            // Falls back to a fixed missing-count label, so a negative count reads the same as an
            // absent one.
            Text(
                completed?.let { stringResource(Res.string.fmt_customer_completed, "$it") }
                    ?: stringResource(Res.string.label_completed_count_missing),
                style = MaterialTheme.typography.bodyMedium
            )
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
                Text(
                    stringResource(Res.string.ui_recorded_lifetime_spending_05c199),
                    Modifier.weight(1f),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
                // Negative or absent spending shows "Unavailable" rather than a formatted amount;
                // the value is passed to money as recorded, in paise.
                Text(
                    recordedLong(customer, "lifetimeSpendingPaise")
                        ?.takeIf { it >= 0L }
                        ?.let(::money) ?: "Unavailable",
                    style = MaterialTheme.typography.labelLarge
                )
            }
            // When lastOrderAt is absent, the not-available label is substituted before
            // formatting, so the last-visit line always appears.
            Text(
                stringResource(Res.string.fmt_last_visit, text(
                    customer, "lastOrderAt", stringResource(
                        Res.string.label_not_available
                    )
                )),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}
