package com.obrelio.partner

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.NoAccounts
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import kotlinx.serialization.json.JsonObject

import com.obrelio.partner.resources.Res
import com.obrelio.partner.resources.ui_customer_access_is_restricted_to_the_owner_162b37
import com.obrelio.partner.resources.ui_customer_history_appears_after_a_successfu_e1a01c
import com.obrelio.partner.resources.ui_customer_history_could_not_load_88ffc2
import com.obrelio.partner.resources.ui_guest_phone_and_email_values_are_read_only_90_81_1030cf
import com.obrelio.partner.resources.ui_no_customers_to_show_5c05a5
import com.obrelio.partner.resources.ui_refresh_to_try_again_ab7e32

@Composable
fun CustomersScreen(s: PartnerState, m: PartnerModel) {
    // A null access, or one without "customers", shows only the restricted banner and returns
    // before any state or rows are read.
    if (!(s.access?.can("customers") ?: false)) {
        Banner(
            stringResource(Res.string.ui_customer_access_is_restricted_to_the_owner_162b37),
            error = true,
        )
        return
    }
    // The query lives only in this composition and is lost when the screen leaves it.
    var query by remember { mutableStateOf("") }
    // The filter is case-insensitive, and an empty query matches every row, so all customers show
    // until something is typed.
    val rows = s.content.rows("customers").filter { it.text("name").contains(query, ignoreCase = true) }
    LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        item { HeroCard("Customers" , "Guest history is role-gated and loads online only from merchant-safe customer records.") }
        if (s.content.flag("customerIdentityUnverified")) {
            item {
                PartnerCard(icon = Icons.Outlined.NoAccounts) {
                    LabelLarge("Guest identity unverified")
                    BodySmall("Customer history is hidden because one or more displayed names are not counted customer identities.")
                }
            }
            item {
                OutlinedButton(onClick = m::refreshNow, modifier = Modifier.fillMaxWidth()) { Text("Refresh") }
            }
        }
        else {
        item { SearchField(query, { query = it }, operationalLabel("Find customer")) }
        // With no rows, a busy load shows the skeleton; otherwise a non-null error picks the
        // could-not-load text over the plain empty message.
        if (rows.isEmpty()) item {
            if (s.busy) Skeleton()
            else {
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
        // Customer rows render after the if/else, so they still show when the identity flag is set
        // and the search field is hidden; the query then keeps its last value. Keys use the "id"
        // text, so two rows with the same id would clash in the lazy list.
        items(rows, key = { it.text("id") }) { CustomerRow(it) }
        // The read-only banner always closes the list, even when it has no rows.
        item { Banner(stringResource(Res.string.ui_guest_phone_and_email_values_are_read_only_90_81_1030cf)) }
    }
}
