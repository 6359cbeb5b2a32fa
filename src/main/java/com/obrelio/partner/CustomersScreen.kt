/*
 * Renders the customer list for the partner app, shown only when the current access grants
 * "customers". CustomersScreen takes the customer rows from the shared content, filters them by a
 * search query kept in local state, and emits an intro, then either a search field with a loading
 * or empty fallback or an unverified-identity notice with a refresh button, then one card per
 * customer and a closing banner. Each card is a CustomerCard instance remembered per row object,
 * which derives a tier chip and display text from recorded numeric fields. CustomersScreenSlots
 * supplies fixed composable lambdas that are passed straight in as item or button content.
 */
package com.obrelio.partner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.NoAccounts
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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
import com.obrelio.partner.resources.ui_check_again_fb7099
import com.obrelio.partner.resources.ui_customer_access_is_restricted_to_the_owner_162b37
import com.obrelio.partner.resources.ui_customer_history_appears_after_a_successfu_e1a01c
import com.obrelio.partner.resources.ui_customer_history_could_not_load_88ffc2
import com.obrelio.partner.resources.ui_customer_history_is_unavailable_8396a7
import com.obrelio.partner.resources.ui_guest_phone_and_email_values_are_read_only_90_81_1030cf
import com.obrelio.partner.resources.ui_no_customers_to_show_5c05a5
import com.obrelio.partner.resources.ui_only_customer_details_available_to_your_ro_0e360e
import com.obrelio.partner.resources.ui_privacy_first_467b4e
import com.obrelio.partner.resources.ui_recognize_your_guests_and_their_order_hist_2880d0
import com.obrelio.partner.resources.ui_recorded_lifetime_spending_05c199
import com.obrelio.partner.resources.ui_refresh_to_try_again_ab7e32
import com.obrelio.partner.resources.ui_regulars_matter_e43df2
import com.obrelio.partner.resources.ui_your_restaurant_s_customer_history_is_not_e1dda4
import kotlinx.serialization.json.JsonObject
import org.jetbrains.compose.resources.stringResource

@Composable
fun CustomersScreen(s: PartnerState, m: PartnerModel) {
    // A null access is treated like a denied permission, so the restriction banner is shown and
    // nothing else is composed.
    if (!(s.access?.can("customers") ?: false)) {
        Banner(
            stringResource(Res.string.ui_customer_access_is_restricted_to_the_owner_162b37),
            error = true,
        )
        return
    }
    // The query is held with remember rather than rememberSaveable, so it resets to empty whenever
    // this screen leaves composition.
    var query by remember { mutableStateOf("") }
    // Matching is a case-insensitive substring test on the name, so an empty query keeps every
    // row, and "an" keeps both "Anita" and "Dhan".
    val rows = s.content.rows("customers").filter { it.text("name").contains(query, ignoreCase = true) }
    LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        item(content = CustomersScreenSlots.customersIntro)
        // With this flag set, the search field and the loading or empty fallback are skipped, but
        // the filtered rows below are still listed.
        if (s.content.flag("customerIdentityUnverified")) {
            item(content = CustomersScreenSlots.customersEmptyState)
            item {
                OutlinedButton(onClick = m::refreshNow, modifier = Modifier.fillMaxWidth(), content = CustomersScreenSlots.checkAgainText)
            }
        }
        else {
        item { SearchField(query, { query = it }, operationalLabel("Find customer")) }
        // This also runs when the query filters out every row, so a search with no hits shows the
        // same no-customers text as an empty list.
        if (rows.isEmpty()) item {
            // While a load is in progress, a skeleton takes priority over any error or empty
            // message.
            if (s.busy) Skeleton()
            else {
                // Title and detail both branch on the same error check, so they always describe
                // the same case.
                val title = if (s.error != null)
                    stringResource(Res.string.ui_customer_history_could_not_load_88ffc2)
                else
                    stringResource(Res.string.ui_no_customers_to_show_5c05a5)
                val detail = if (s.error != null)
                    stringResource(Res.string.ui_refresh_to_try_again_ab7e32)
                else
                    stringResource(Res.string.ui_customer_history_appears_after_a_successfu_e1a01c)
                EmptyState(
                    title,
                    detail,
                )
            }
        }
        }
        // Row ids serve as LazyColumn keys, which Compose requires to be unique, so two rows with
        // the same id text would fail.
        items(rows, key = { it.text("id") }) { CustomerRow(it) }
        item { Banner(stringResource(Res.string.ui_guest_phone_and_email_values_are_read_only_90_81_1030cf)) }
    }
}

/** One customer: the card drawn by [CustomerCard]. */
@Composable
private fun CustomerRow(customer: JsonObject) = WorkspaceCard { remember(customer) { CustomerCard(customer) }() }

/**
 * The card is itself a composable function value; CustomerRow remembers one instance per row
 * object and invokes it, creating a new one only when the row object changes.
 */
class CustomerCard(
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
            // The name takes all the width left after the chip, which sits top-aligned at its
            // natural size.
            Row(verticalAlignment = Alignment.Top) {
                Text(
                    text(customer, "name"),
                    Modifier.weight(1f),
                    style = MaterialTheme.typography.titleMedium
                )
                // No chip is drawn when the completed count is missing or negative.
                if (completed != null) {
                    StatusChip(
                        "ready",
                        when {
                            // Tiers by completed orders: 50 or more gives "VIP", 2 through 49
                            // gives returning guest, and 0 or 1 gives guest; for example, 1 yields
                            // guest and 2 yields returning guest.
                            completed >= 50L -> "VIP"
                            completed > 1L -> stringResource(Res.string.label_returning_guest)
                            else -> stringResource(Res.string.label_guest)
                        }
                    )
                }
            }
            // The count is inserted as a string into the completed-orders format, with a separate
            // label when it is missing or negative.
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
                // Spending is passed to money only when present and not negative; otherwise the
                // fixed text "Unavailable" is shown, which does not come from the string
                // resources.
                Text(
                    recordedLong(customer, "lifetimeSpendingPaise")
                        ?.takeIf { it >= 0L }
                        ?.let(::money) ?: "Unavailable",
                    style = MaterialTheme.typography.labelLarge
                )
            }
            // The last-visit value is used as stored, with the not-available label passed to text
            // as its third argument, and the result is inserted into the last-visit format.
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

@Suppress("unused")
object CustomersScreenSlots {
    /**
     * Typed with a LazyItemScope receiver, so it can be handed directly to item(content = ...).
     */
    val customersIntro: @Composable LazyItemScope.() -> Unit = {
        PageIntro(
            title = stringResource(Res.string.ui_regulars_matter_e43df2),
            body = stringResource(Res.string.ui_recognize_your_guests_and_their_order_hist_2880d0),
        )
    }

    val customersEmptyState: @Composable LazyItemScope.() -> Unit = {
        EmptyState(
            title = stringResource(Res.string.ui_customer_history_is_unavailable_8396a7),
            detail = stringResource(Res.string.ui_your_restaurant_s_customer_history_is_not_e1dda4),
        )
    }

    /**
     * The RowScope receiver matches the content slot of OutlinedButton.
     */
    val checkAgainText: @Composable RowScope.() -> Unit = {
        Text(stringResource(Res.string.ui_check_again_fb7099))
    }

    val privacyHintCard: @Composable LazyItemScope.() -> Unit = {
        HintCard(
            title = stringResource(Res.string.ui_privacy_first_467b4e),
            body = stringResource(Res.string.ui_only_customer_details_available_to_your_ro_0e360e),
        )
    }

}
