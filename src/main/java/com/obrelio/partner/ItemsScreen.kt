package com.obrelio.partner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The menu with each item's availability switch and, with schedule access, category schedules. */
@Composable
internal fun ItemsScreen(s: PartnerState, m: PartnerModel) {
    val a = s.access ?: return
    var query by remember { mutableStateOf("") }
    val items = s.menu.filter { query.isBlank() || it.name.contains(query, true) || it.category.contains(query, true) }
    LazyColumn(Modifier.fillMaxSize(), contentPadding = workspacePadding(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        item { SearchField(query, { query = it }, operationalLabel("Find item")) }
        if (a.menuSchedules && a.can("items")) item { TextButton(m::openMenuSchedules) { Text(operationalLabel("Category schedules")) } }
        s.error?.let { item { Banner(it, true) } }
        if (items.isEmpty()) item { if (s.busy) Skeleton() else EmptyState(operationalLabel("No items"), operationalLabel("Menu items appear here.")) }
        items(items, key = { it.id }) { item ->
            WorkspaceCard {
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    androidx.compose.foundation.layout.Column(Modifier.weight(1f)) {
                        Text(item.name, style = MaterialTheme.typography.titleSmall)
                        Text("${item.category} · ${money(item.price)}", color = MutedText, style = MaterialTheme.typography.bodySmall)
                    }
                    Switch(item.available, { m.availability(item, it) }, enabled = "item-${item.id}" !in s.pendingActions && s.actionsAvailable())
                }
                s.actionErrors["item-${item.id}"]?.let { Banner(it, true) }
            }
        }
    }
}

/** The manual order cart: items with steppers, the customer, note and discount, and Place order. */
@Composable
internal fun ManualScreen(s: PartnerState, m: PartnerModel) {
    var customerOpen by remember { mutableStateOf(false) }
    var discountOpen by remember { mutableStateOf(false) }
    val subtotal = s.cart.sumOf { it.unitPrice * it.quantity }
    LazyColumn(Modifier.fillMaxSize(), contentPadding = workspacePadding(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        s.error?.let { item { Banner(it, true) } }
        if (s.menu.isEmpty()) item { if (s.busy) Skeleton() else EmptyState(operationalLabel("No items"), operationalLabel("Menu items appear here.")) }
        items(s.menu.filter { it.available }, key = { it.id }) { item ->
            val quantity = s.cart.filter { it.item.id == item.id }.sumOf { it.quantity }
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                androidx.compose.foundation.layout.Column(Modifier.weight(1f)) {
                    Text(item.name, style = MaterialTheme.typography.titleSmall)
                    Text(money(item.price), color = MutedText, style = MaterialTheme.typography.bodySmall)
                }
                IconButton({ m.add(item, -1) }, enabled = quantity > 0, content = removeOneIcon)
                Text(quantity.toString(), style = MaterialTheme.typography.titleSmall)
                IconButton({ if (item.modifiers.isEmpty()) m.add(item, 1) else m.customize(item, emptySet(), "") }, content = addOneIcon)
            }
        }
        item {
            WorkspaceCard {
                FormField(s.manualNote, m::manualNote, operationalLabel("Kitchen note"))
                if (s.manualParentId == null) TextButton({ customerOpen = true }) { Text(s.manualCustomer.name.ifBlank { operationalLabel("Add customer") }) }
                if (s.manualParentId == null && s.access?.can("billing") == true) TextButton({ discountOpen = true }) { Text(operationalLabel("Discount")) }
                Text(money(subtotal), style = MaterialTheme.typography.titleMedium)
                AppButton(operationalLabel("Place order"), "manual-submit" in s.pendingActions, s.cart.isNotEmpty() && s.actionsAvailable(), Modifier.fillMaxWidth()) {
                    m.createOrder(s.manualTableId, s.manualNote, s.manualDiscount)
                }
            }
        }
    }
    if (customerOpen) ManualCustomerDialog(s.manualCustomer, { customerOpen = false }) { customerOpen = false; m.manualCustomer(it) }
    if (discountOpen) ManualDiscountDialog(s.manualDiscount, subtotal, { discountOpen = false }) { discountOpen = false; m.manualDiscount(it) }
}
