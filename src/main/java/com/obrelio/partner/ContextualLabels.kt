/*
 * Turns internal keys and fixed English labels into localized text for Compose screens. The inputs
 * are table titles, recurrence values, permission keys, team-event keys, order types, countdown
 * labels and route names. Each known value resolves through stringResource, operationalLabel or
 * localizedScreenLabel. Unknown values come back unchanged, except team events, whose underscores
 * become spaces. The countdown announcement joins orderCountdown and Order.secondsLeft into one
 * "label. timing" sentence. Every function is @Composable, so it can only be called from within
 * composition.
 */
package com.obrelio.partner

import androidx.compose.runtime.Composable
import com.obrelio.partner.resources.Res
import com.obrelio.partner.resources.ctx_access_edited
import com.obrelio.partner.resources.ctx_access_removed
import com.obrelio.partner.resources.ctx_access_restored
import com.obrelio.partner.resources.ctx_access_suspended
import com.obrelio.partner.resources.ctx_accept_within
import com.obrelio.partner.resources.ctx_availability_confirmed
import com.obrelio.partner.resources.ctx_device_revoked
import com.obrelio.partner.resources.ctx_dine_in
import com.obrelio.partner.resources.ctx_dine_in_no_table
import com.obrelio.partner.resources.ctx_due_soon
import com.obrelio.partner.resources.ctx_invitation_created
import com.obrelio.partner.resources.ctx_invitation_verified
import com.obrelio.partner.resources.ctx_order
import com.obrelio.partner.resources.ctx_overdue
import com.obrelio.partner.resources.ctx_preparation_left
import com.obrelio.partner.resources.ctx_response_overdue
import com.obrelio.partner.resources.ctx_takeaway
import com.obrelio.partner.resources.fmt_minutes_remaining
import com.obrelio.partner.resources.fmt_overdue_minutes
import com.obrelio.partner.resources.fmt_table_label
import com.obrelio.partner.resources.permission_analytics
import com.obrelio.partner.resources.permission_billing
import com.obrelio.partner.resources.permission_delivery
import com.obrelio.partner.resources.permission_finance
import com.obrelio.partner.resources.permission_history
import com.obrelio.partner.resources.permission_items
import com.obrelio.partner.resources.permission_manual
import com.obrelio.partner.resources.permission_online
import com.obrelio.partner.resources.permission_orders
import com.obrelio.partner.resources.permission_print
import com.obrelio.partner.resources.permission_tables
import com.obrelio.partner.resources.serve_overdue
import com.obrelio.partner.resources.serve_within
import org.jetbrains.compose.resources.stringResource

@Composable
fun localizedTableCaption(label: String): String {
    val raw = tableTitle(label)
    // Titles of the form "T<number>" are shown by their number alone.
    val named = Regex("T[0-9]+").matches(raw)
    // A matching title passes its digits (raw "T12" gives "12"); otherwise the original label is
    // passed, not the computed title.
    return stringResource(Res.string.fmt_table_label, if (named) raw.drop(1) else label)
}

@Composable
fun localizedRecurrence(value: String): String = when (value) {
    "once" -> operationalLabel("Once")
    "daily" -> operationalLabel("Daily")
    "weekly" -> operationalLabel("Weekly")
    else -> value
}

@Composable
fun localizedPermission(key: String): String = when (key) {
    "orders" -> stringResource(Res.string.permission_orders)
    "online" -> stringResource(Res.string.permission_online)
    "manual" -> stringResource(Res.string.permission_manual)
    "tables" -> stringResource(Res.string.permission_tables)
    "finance" -> stringResource(Res.string.permission_finance)
    "billing" -> stringResource(Res.string.permission_billing)
    "items" -> stringResource(Res.string.permission_items)
    "print" -> stringResource(Res.string.permission_print)
    "delivery" -> stringResource(Res.string.permission_delivery)
    "analytics" -> stringResource(Res.string.permission_analytics)
    "history" -> stringResource(Res.string.permission_history)
    else -> key
}

@Composable
fun localizedTeamEvent(key: String): String = when (key) {
    "invitation_created" -> stringResource(Res.string.ctx_invitation_created)
    "invitation_verified" -> stringResource(Res.string.ctx_invitation_verified)
    "access_edited" -> stringResource(Res.string.ctx_access_edited)
    "access_suspended" -> stringResource(Res.string.ctx_access_suspended)
    "access_restored" -> stringResource(Res.string.ctx_access_restored)
    "access_removed" -> stringResource(Res.string.ctx_access_removed)
    "device_revoked" -> stringResource(Res.string.ctx_device_revoked)
    "qube_availability_confirmed" -> stringResource(Res.string.ctx_availability_confirmed)
    else -> key.replace('_', ' ')
}

@Composable
fun localizedOrderType(order: Order): String {
    // The match uses exact English strings, including the middle dot in the no-table case, so any
    // wording change in orderType drops to the fallback branch.
    return when (orderType(order)) {
        "Dine-in" -> stringResource(Res.string.ctx_dine_in)
        "Dine-in · no table" -> stringResource(Res.string.ctx_dine_in_no_table)
        "Takeaway" -> stringResource(Res.string.ctx_takeaway)
        "Order" -> stringResource(Res.string.ctx_order)
        else -> operationalLabel(orderType(order))
    }
}

@Composable
fun localizedCountdownLabel(value: String): String = when (value) {
    "Serve within" -> stringResource(Res.string.serve_within)
    "Not served yet" -> stringResource(Res.string.serve_overdue)
    "Response overdue" -> stringResource(Res.string.ctx_response_overdue)
    "Accept within" -> stringResource(Res.string.ctx_accept_within)
    "Overdue" -> stringResource(Res.string.ctx_overdue)
    "Preparation left" -> stringResource(Res.string.ctx_preparation_left)
    "Due soon" -> stringResource(Res.string.ctx_due_soon)
    else -> value
}

@Composable
fun localizedCountdownAnnouncement(order: Order, epoch: Long): String {
    // With no countdown for the order, nothing is announced and an empty string is returned.
    val countdown = orderCountdown(order, epoch) ?: return ""
    // Without a seconds value, only the translated label is returned, with no timing part.
    val seconds = order.secondsLeft(epoch) ?: return localizedCountdownLabel(countdown.label)
    // Since && binds tighter than ||, this branch runs for any negative value, or for exactly zero
    // on a "ready" order.
    val timing = if (seconds < 0 || order.status == "ready" && seconds == 0L) {
        // Rounds overdue time up to whole minutes: -1 gives 1, and -61 gives (61+59)/60 = 2. At
        // zero the division gives 0, so the floor of 1 is needed.
        val overdueMinutes = ((-seconds + 59) / 60).coerceAtLeast(1)
        stringResource(Res.string.fmt_overdue_minutes, overdueMinutes.toString())
    } else if (seconds < 60) {
        operationalLabel("Less than a minute remaining")
    } else {
        // Rounds up: 60 seconds gives 1 minute, and 61 gives 120/60 = 2.
        val minutes = ((seconds + 59L) / 60L).toString()
        stringResource(Res.string.fmt_minutes_remaining, minutes)
    }
    return "${localizedCountdownLabel(countdown.label)}. $timing"
}

@Composable
fun qubeDestinationLabel(route: String): String = when (route) {
    "orders" -> localizedScreenLabel(Screen.ORDERS)
    "analytics" -> localizedScreenLabel(Screen.ANALYTICS)
    "printers" -> localizedScreenLabel(Screen.PRINTERS)
    "billing" -> localizedScreenLabel(Screen.BILLING)
    "items" -> localizedScreenLabel(Screen.ITEMS)
    "delivery" -> localizedScreenLabel(Screen.DELIVERY)
    "settings" -> localizedScreenLabel(Screen.SETTINGS)
    else -> route
}
