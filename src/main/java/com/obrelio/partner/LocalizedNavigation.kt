/*
 * Gives each navigation screen a label in the user's language by choosing its string resource and
 * resolving it inside Compose.
 */
package com.obrelio.partner

import androidx.compose.runtime.Composable
import com.obrelio.partner.resources.Res
import com.obrelio.partner.resources.nav_analytics
import com.obrelio.partner.resources.nav_billing
import com.obrelio.partner.resources.nav_customers
import com.obrelio.partner.resources.nav_delivery
import com.obrelio.partner.resources.nav_devices
import com.obrelio.partner.resources.nav_health
import com.obrelio.partner.resources.nav_help
import com.obrelio.partner.resources.nav_history
import com.obrelio.partner.resources.nav_home
import com.obrelio.partner.resources.nav_items
import com.obrelio.partner.resources.nav_kitchen
import com.obrelio.partner.resources.nav_live
import com.obrelio.partner.resources.nav_more
import com.obrelio.partner.resources.nav_new_order
import com.obrelio.partner.resources.nav_order_details
import com.obrelio.partner.resources.nav_orders
import com.obrelio.partner.resources.nav_printers
import com.obrelio.partner.resources.nav_qube_ai
import com.obrelio.partner.resources.nav_requests
import com.obrelio.partner.resources.nav_settings
import com.obrelio.partner.resources.nav_tables
import com.obrelio.partner.resources.nav_team
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

/**
 * This must be called from a composable, because stringResource reads the current composition to
 * resolve the text.
 */
@Composable
internal fun localizedScreenLabel(screen: Screen): String {
    // With no else branch, adding a Screen value without a label here stops this when from
    // compiling.
    val label: StringResource = when (screen) {
        // Most screens map to the nav_ key with the same name in lowercase.
        Screen.HOME -> Res.string.nav_home
        Screen.LIVE -> Res.string.nav_live
        Screen.ORDERS -> Res.string.nav_orders
        Screen.HISTORY -> Res.string.nav_history
        Screen.KITCHEN -> Res.string.nav_kitchen
        Screen.TABLES -> Res.string.nav_tables
        Screen.ANALYTICS -> Res.string.nav_analytics
        Screen.MORE -> Res.string.nav_more
        Screen.ITEMS -> Res.string.nav_items
        // Some keys don't follow the enum name: MANUAL uses the new-order label and DETAILS the
        // order-details label.
        Screen.MANUAL -> Res.string.nav_new_order
        Screen.DETAILS -> Res.string.nav_order_details
        Screen.BILLING -> Res.string.nav_billing
        Screen.CUSTOMERS -> Res.string.nav_customers
        // AI also maps to a key with a different name.
        Screen.AI -> Res.string.nav_qube_ai
        Screen.TEAM -> Res.string.nav_team
        Screen.SETTINGS -> Res.string.nav_settings
        Screen.HEALTH -> Res.string.nav_health
        Screen.DEVICES -> Res.string.nav_devices
        Screen.PRINTERS -> Res.string.nav_printers
        Screen.DELIVERY -> Res.string.nav_delivery
        Screen.HELP -> Res.string.nav_help
        Screen.REQUESTS -> Res.string.nav_requests
    }
    // Returns the resolved text for the active locale, so callers show it directly instead of
    // holding the resource.
    return stringResource(label)
}
