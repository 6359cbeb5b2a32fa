/*
 * Shows a full-screen prompt for one incoming order, using the system theme. It shows the order's
 * table caption, number and items, a countdown and any error. The locked flag hides the order
 * details and changes the review button's label. The review callback is tied to the main button
 * and the background callback to the text button under it.
 */
package com.obrelio.partner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.obrelio.partner.resources.Res
import com.obrelio.partner.resources.ui_obrelio_e94541
import com.obrelio.partner.resources.ui_new_restaurant_order_5d5fdb
import com.obrelio.partner.resources.ui_unlock_to_review_securely_f55bc9
import com.obrelio.partner.resources.fmt_accept_within
import org.jetbrains.compose.resources.stringResource

@Composable
fun IncomingOrderContent(order: Order?, locked: Boolean, remaining: Long, error: String?, review: () -> Unit, background: () -> Unit) = PartnerTheme(ThemeChoice.SYSTEM) {
    // The column scrolls inside the safe drawing area, so long item lists stay reachable while
    // short content stays centred.
    Surface(Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) { Column(
        Modifier.fillMaxSize().safeDrawingPadding().verticalScroll(rememberScrollState()).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(18.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(stringResource(Res.string.ui_obrelio_e94541), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge)
        Text(stringResource(Res.string.ui_new_restaurant_order_5d5fdb), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.headlineMedium)
        // When locked, only the unlock message appears. When unlocked with a null order, no card
        // is drawn at all.
        if (locked) Text(stringResource(Res.string.ui_unlock_to_review_securely_f55bc9), Modifier.testTag("incoming-locked")) else order?.let { o -> WorkspaceCard {
            // A blank or whitespace-only table shows the number alone; otherwise the caption and
            // number are joined with a middle dot.
            Text(if (o.table.isBlank()) o.number else "${localizedTableCaption(o.table)} · ${o.number}", style = MaterialTheme.typography.titleLarge)
            o.items.forEach { Text("${it.quantity} × ${it.name}", style = MaterialTheme.typography.bodyLarge) }
        } }
        // The countdown needs an order and a positive remaining value, so zero or a negative value
        // hides it.
        if (order != null && remaining > 0) Text(stringResource(Res.string.fmt_accept_within, timer(remaining)), color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.headlineSmall)
        error?.let { Text(operationalLabel(it), color = MaterialTheme.colorScheme.error) }
        // Any non-null error disables review even when an order is present.
        Button(review, Modifier.fillMaxWidth().heightIn(min = 56.dp).testTag("incoming-review"), enabled = order != null && error == null) {
            // The English label is chosen by locked and passed through operationalLabel.
            Text(operationalLabel(if (locked) "Unlock & open order" else "Open order to accept"))
        }
        TextButton(background, Modifier.testTag("incoming-background")) { AppText("Continue in background") }
    }
} }

/** A label in the app's language: the English text as written, or its translation. */
@Composable
internal fun AppText(text: String) = Text(operationalLabel(text))
