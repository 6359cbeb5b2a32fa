package com.obrelio.partner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.FilterChip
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
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.obrelio.partner.resources.Res
import com.obrelio.partner.resources.header_order_number
import kotlinx.serialization.json.JsonObject
import org.jetbrains.compose.resources.stringResource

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

/**
 * The manual order cart: who it is for, items with steppers (items with options open their picker),
 * the cart's lines, the customer, note and discount, and Place order through the review.
 */
@Composable
internal fun ManualScreen(s: PartnerState, m: PartnerModel) {
    var customerOpen by remember { mutableStateOf(false) }
    var discountOpen by remember { mutableStateOf(false) }
    var optionsFor by remember { mutableStateOf<MenuItem?>(null) }
    val subtotal = s.cart.sumOf { it.unitPrice * it.quantity }
    LazyColumn(Modifier.fillMaxSize(), contentPadding = workspacePadding(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        item { Text(manualDestination(s), style = MaterialTheme.typography.titleMedium) }
        s.error?.let { item { Banner(it, true) } }
        if (s.menu.isEmpty()) item { if (s.busy) Skeleton() else EmptyState(operationalLabel("No items"), operationalLabel("Menu items appear here.")) }
        items(s.menu.filter { it.available }, key = { it.id }) { item ->
            val quantity = s.cart.filter { it.item.id == item.id }.sumOf { it.quantity }
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                androidx.compose.foundation.layout.Column(Modifier.weight(1f)) {
                    Text(item.name, style = MaterialTheme.typography.titleSmall)
                    Text(money(item.price), color = MutedText, style = MaterialTheme.typography.bodySmall)
                }
                IconButton({ s.cart.lastOrNull { it.item.id == item.id }?.let { m.cartQuantity(it, -1) } }, enabled = quantity > 0, content = removeOneIcon)
                Text(quantity.toString(), style = MaterialTheme.typography.titleSmall)
                IconButton({ if (item.modifiers.isEmpty()) m.add(item, 1) else optionsFor = item }, Modifier.testTag("add-${item.id}"), content = addOneIcon)
            }
        }
        items(s.cart, key = { it.key }) { line ->
            WorkspaceCard {
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Text(cartLineText(line), Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
                    IconButton({ m.cartQuantity(line, -1) }, content = removeOneIcon)
                    Text(line.quantity.toString(), style = MaterialTheme.typography.titleSmall)
                    IconButton({ m.cartQuantity(line, 1) }, content = addOneIcon)
                }
            }
        }
        item {
            WorkspaceCard {
                FormField(s.manualNote, m::manualNote, operationalLabel("Kitchen note"))
                if (s.manualParentId == null) TextButton({ customerOpen = true }) { Text(s.manualCustomer.name.ifBlank { operationalLabel("Add customer") }) }
                if (s.manualParentId == null && s.access?.can("billing") == true) TextButton({ discountOpen = true }) { Text(operationalLabel("Discount")) }
                Text(money(subtotal), style = MaterialTheme.typography.titleMedium)
                AppButton(operationalLabel("Place order"), "manual-submit" in s.pendingActions, s.cart.isNotEmpty() && s.actionsAvailable(), Modifier.fillMaxWidth()) {
                    m.reviewOrder(true)
                }
            }
        }
    }
    optionsFor?.let { item -> ItemOptionsDialog(item, { optionsFor = null }) { selected, note -> optionsFor = null; m.customize(item, selected, note) } }
    if (customerOpen) ManualCustomerDialog(s.manualCustomer, { customerOpen = false }) { customerOpen = false; m.manualCustomer(it) }
    if (discountOpen) ManualDiscountDialog(s.manualDiscount, subtotal, { discountOpen = false }) { discountOpen = false; m.manualDiscount(it) }
    if (s.manualReview) ManualReview(s, m, subtotal)
}

/** The table, takeaway or dine-in the cart is for, or the order a further round is added to. */
@Composable
private fun manualDestination(s: PartnerState): String = when {
    s.manualParentId != null -> stringResource(Res.string.header_order_number, s.manualParentNumber)
    s.manualTableId > 0 -> localizedTableCaption(s.tables.firstOrNull { it.number("id") == s.manualTableId }?.text("label") ?: s.manualTableId.toString())
    else -> operationalLabel(if (s.manualType == "dine_in") "Dine-in" else "Takeaway")
}

/** A cart line as "Masala Dosa · Large, Ghee · instruction". */
private fun cartLineText(line: CartLine): String {
    val options = line.modifiers.mapNotNull { it as? JsonObject }.mapNotNull { chosen ->
        line.item.modifiers.firstOrNull { it.text("id") == chosen.text("groupId") }?.rows("options")?.firstOrNull { it.text("id") == chosen.text("optionId") }?.text("name")
    }
    return (listOf(line.item.name, options.joinToString(", "), line.note)).filter { it.isNotBlank() }.joinToString(" · ")
}

/** The item's option groups as chips (one or several, as each group says, required ones marked) and an instruction. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun ItemOptionsDialog(item: MenuItem, onDismiss: () -> Unit, onConfirm: (Set<Pair<String, String>>, String) -> Unit) {
    var selected by remember { mutableStateOf(emptySet<Pair<String, String>>()) }
    var note by remember { mutableStateOf("") }
    DialogScaffold(item.name, onDismiss, { TextButton({ onConfirm(selected, note) }) { Text(operationalLabel("Done")) } }) {
        Text(operationalLabel("Choose options"), style = MaterialTheme.typography.bodySmall)
        item.modifiers.forEach { group ->
            val id = group.text("id")
            Text("${group.text("name")} · ${operationalLabel(if (group.flag("required")) "Required" else "Optional")}", style = MaterialTheme.typography.titleSmall)
            FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                group.rows("options").forEach { option ->
                    val pick = id to option.text("id")
                    val price = option.number("price_paise")
                    FilterChip(pick in selected, {
                        selected = when {
                            pick in selected -> selected - pick
                            group.text("type") == "multi" -> selected + pick
                            else -> selected.filterNot { it.first == id }.toSet() + pick
                        }
                    }, { Text(option.text("name") + if (price > 0) " +${money(price)}" else "") })
                }
            }
        }
        FormField(note, { note = it.take(500) }, operationalLabel("Kitchen instructions"))
    }
}

/** The review before the order is placed: lines, customer, discount, note and total; confirm places it. */
@Composable
private fun ManualReview(s: PartnerState, m: PartnerModel, subtotal: Long) {
    val discount = s.manualDiscount
    val off = when (discount.type) {
        "percent" -> subtotal * discount.minorValue() / 10_000
        "flat" -> discount.minorValue()
        else -> 0L
    }
    DialogScaffold(operationalLabel("Review order"), { m.reviewOrder(false) }, {
        AppButton(operationalLabel("Confirm & place order"), "manual-submit" in s.pendingActions, s.actionsAvailable()) {
            m.createOrder(s.manualTableId, s.manualNote, s.manualDiscount)
        }
    }) {
        Text(manualDestination(s), style = MaterialTheme.typography.titleSmall)
        s.cart.forEach { line -> Text("${line.quantity} × ${cartLineText(line)} · ${money(line.unitPrice * line.quantity)}") }
        listOf(s.manualCustomer.name, s.manualCustomer.phone).filter { it.isNotBlank() }.takeIf { it.isNotEmpty() }?.let { Text(it.joinToString(" · ")) }
        Text("${operationalLabel("Subtotal")} ${money(subtotal)}")
        if (off > 0) Text("${operationalLabel("Discount")} ${if (discount.type == "percent") "${discount.value}% " else ""}−${money(off)}")
        if (s.manualNote.isNotBlank()) Text(s.manualNote)
        Text("${operationalLabel("Order total")} ${money(subtotal - off)}", style = MaterialTheme.typography.titleMedium)
        s.error?.let { Banner(it, true) }
    }
}
