/*
 * Builds the browser URL for a billing handoff, spots the server's subscription-required error,
 * and decides from a plan whether subscribing can be offered.
 */
package com.obrelio.partner

import java.util.Locale
import kotlinx.serialization.json.JsonObject

fun subscriptionBrowserUrl(response: JsonObject): String {
    val token = response.text("token")
    // The token must be exactly 64 hex characters and billingUrl must match exactly; otherwise an
    // IllegalArgumentException carries the message.
    require(
        response.flag("ok") &&
            Regex("[a-fA-F0-9]{64}").matches(token) &&
            response.text("billingUrl") == "/billing/index.html"
    ) { "Secure subscription access could not be prepared. Try again." }
    val target = "/billing/index.html?handoff=$token&return=%2Frestaurant%2F"
    return "https://app.partner-billing.example$target"
}

fun Throwable.subscriptionRequired(): Boolean =
    this is PartnerServerError && code == "SUBSCRIPTION_REQUIRED" && status == 402

fun canOpenSubscription(plan: JsonObject?): Boolean {
    if (plan?.flag("canSubscribe") != true) return false
    // Lowercasing with the root locale lets "PAST_DUE" match past_due.
    val status = plan.text("status").lowercase(Locale.ROOT)
    return status in setOf(
        "setup", "inactive", "expired", "past_due", "unpaid", "cancelled", "canceled",
        "trial_expired", "lapsed", "pending", "payment_pending", "not_subscribed"
    )
}
