/*
 * Turns partner state, bill JSON and failures into what the UI shows or does. The back-navigation
 * check reads many PartnerState fields. The bill helper picks one amount field from a JSON bill.
 * uiError reduces any Throwable to one sentence for the user by running checks in a fixed priority
 * order, where the first match wins. The helpers share no state and need no call order.
 */
package com.obrelio.partner

import kotlinx.serialization.json.JsonObject

const val OtpResendCooldownSeconds = 30

/**
 * False only when the screen is HOME or LIVE, the route stack is empty, every boolean flag is off
 * and every nullable target is null; anything else means back has something to close.
 */
val PartnerState.canPopRoute: Boolean get() = menuSchedulesOpen || orderPopup || billPreview != null ||
    paperCheck != null || manualReview || orderMenuId != null || collectionBill != null || aiOpen ||
    newOrderOpen || reprint != null || rejectOrder != null || discardCart || routeStack.isNotEmpty() ||
    screen !in setOf(Screen.HOME, Screen.LIVE)

/**
 * The key's presence, not its value, picks the branch. For example, {"remainingPaise": -5,
 * "payablePaise": 100} gives null, not 100, because a present remainingPaise never falls back.
 */
fun outstandingPaise(bill: JsonObject): Long? = if ("remainingPaise" in bill) {
    // Negative amounts become null, while zero is kept as a valid fully paid amount.
    recordedLong(bill, "remainingPaise")?.takeIf { it >= 0 }
} else if ("payablePaise" in bill) {
    // Fall back to payablePaise when remainingPaise is absent.
    recordedLong(bill, "payablePaise")?.takeIf { it >= 0 }
} else {
    null
}

/**
 * Always returns a non-empty message. Order matters: exception types and the cause chain come
 * first, then exact local messages, then server code or status, then a filtered
 * IllegalArgumentException text.
 */
fun uiError(error: Throwable): String {
    if (error is UiActionUnavailable) return "Reconnect and refresh before making changes."
    // Starts with error itself and stops at a null cause or after eight links, so a looping cause
    // chain cannot walk forever.
    val chain = generateSequence(error) { it.cause }.take(8).toList()

    // Matching by simple class name lets these checks work without importing the credential
    // exception classes. Anonymous classes contribute an empty name.
    val chainClassNames = chain.mapTo(HashSet()) { it::class.simpleName.orEmpty() }
    // Cancellation is checked before unavailability, so a chain holding both reports the
    // cancellation.
    if ("GetCredentialCancellationException" in chainClassNames) {
        return "Google sign-in was cancelled. Choose Google again or continue with email."
    }
    if (chainClassNames.any { it == "NoCredentialException" || it == "GetCredentialProviderConfigurationException" }) {
        return "Google sign-in is unavailable on this phone. Continue with email."
    }

    // Server errors are never reported as connectivity failures.
    fun looksOffline(value: Throwable): Boolean {
        val className = value::class.simpleName.orEmpty()
        // This is a substring match on the class name. UnknownHostException matches, but
        // SocketTimeoutException does not, so it reaches the timeout check unless its message
        // matches.
        if (listOf("UnknownHost", "UnresolvedAddress", "ConnectException", "SocketException").any(className::contains)) return true
        val detail = value.message.orEmpty()
        return listOf("resolve host", "Network is unreachable", "No internet", "Connection interrupted")
            .any { detail.contains(it, ignoreCase = true) }
    }
    // Only the top-level error is tested. When it is a server error, no link in its chain can make
    // it count as offline.
    val fromServer = error is PartnerServerError
    val offline = !fromServer && chain.any(::looksOffline)
    if (offline) return "No internet. Check your connection and try again."

    // This runs after the offline check, so a chain with both an offline-looking link and a
    // Timeout class reports no internet. It has no server-error guard, so a PartnerServerError
    // with a timeout cause also lands here.
    if (chain.any { it::class.simpleName.orEmpty().contains("Timeout", ignoreCase = true) }) {
        return "This is taking longer than expected. Try again."
    }
    // PrintNotSent and SessionExpired are matched on the top-level error only, not on its causes.
    if (error is PrintNotSent) return "The job was not sent. Check your printer setup and try again."
    if (error is SessionExpired) return "Your session expired. Sign in again."

    // Lookup needs the exact message text, including the curly apostrophes. Entries that map to
    // themselves pass the text through unchanged, and the others replace it with clearer guidance.
    val localMessages = mapOf(
        // Known local error messages mapped to the text shown to the user.
        "Secure subscription access could not be prepared. Try again." to
            "Secure subscription access could not be prepared. Try again.",
        "Choose a photo smaller than 20 MB." to "Choose a photo smaller than 20 MB.",
        "Choose a valid photo up to 16000 pixels." to "Choose a valid photo up to 16000 pixels.",
        "This photo is too large. Choose another one." to "This photo is too large. Choose another one.",
        "This photo could not be opened." to "This photo could not be opened. Choose it again or try another photo.",
        "This image could not be read." to "This image could not be read. Choose another photo.",
        "Finish choosing the current photo first." to "Finish choosing the current photo first.",
        "This export is too large. Choose a shorter period." to "This export is too large. Choose a shorter period.",
        "The report could not be saved completely. Remove the incomplete file from the selected location and try again." to
            "The report could not be saved completely. Remove the incomplete file from the selected location and try again.",
        "Your access changed. No export was saved." to "Your access changed. No export was saved.",
        "This voice model is not supported by this app. Use text chat or ask your administrator to choose the supported Live model." to
            "This voice model is not supported by this app. Use text chat or ask your administrator to choose the supported Live model.",
        "A QUBE AI call is already active. Return to the active call or stop it first." to
            "A QUBE AI call is already active. Return to the active call or stop it first.",
        "Voice paused because access could not be verified. Reopen QUBE AI to reconnect." to
            "Voice paused because access could not be verified. Reopen QUBE AI to reconnect.",
        "Payment must be verified by an authorized billing team member before Accept." to
            "Payment must be verified by an authorized billing team member before Accept.",
        "Verify the received UPI payment for this order." to "Verify the received UPI payment for this order.",
        "Verify the full received UPI payment before Accept." to "Verify the full received UPI payment before Accept.",
        "The current order could not be verified. Refresh to retry." to
            "The current order could not be verified. Refresh to retry.",
        "Google sign-in is not configured for Restaurant Partner yet. Use email sign-in." to
            "Google sign-in is unavailable. Continue with email.",

        // Printer setup messages.
        "Allow paired printer access first, then retry." to "Allow Bluetooth access in App permissions, then retry.",
        "Bluetooth is unavailable on this phone." to "Bluetooth is unavailable on this phone.",
        "Turn on Bluetooth in the phone’s settings." to "Turn on Bluetooth in the phone’s settings, then retry.",
        "Pair this printer in Bluetooth settings first." to "Pair this printer in the phone’s Bluetooth settings, then refresh paired devices.",
        "Set up your printer first." to "Choose your printer in Profile → Printer setup, then retry.",
    )
    // Server errors never use this map, even when their message text equals a key.
    if (error !is PartnerServerError) {
        localMessages[error.message]?.let { return it }
    }

    // Codes not listed here fall out of the when and are decided by status below.
    if (error is PartnerServerError) {
        // Known envelope codes/statuses from the partner API.
        when (error.code) {
            "GOOGLE_IDENTITY_REJECTED" -> return "Google identity could not be verified. Try Google again or continue with email."
            "INVALID_OTP", "AUTH_OTP_INVALID", "OTP_INVALID" -> return "That code is incorrect. Check the email and try again."
            "EXPIRED_OTP", "AUTH_OTP_EXPIRED", "OTP_EXPIRED" -> return "That code has expired. Request a new code."
            "STALE_ORDER", "ORDER_STATE_CHANGED", "PARTNER_ORDER_CHANGED" -> return "Updated on another device. Refresh this order."
            "PARTNER_RESPONSE_TOO_LARGE" -> return "This result is too large. Choose a shorter period and try again."
            "PARTNER_SCHEDULE_CHANGED" -> return "Another device changed this schedule. The latest schedule is loaded; review it before saving."
            "VOICE_LIMIT" -> return "Your voice allowance is used. You can continue with text chat."
            "BILLING_HANDOFF_CREATE_FAILED" -> return "Secure subscription access could not be prepared. Try again."
            "PARTNER_API_REDIRECT" -> return "The server could not securely complete this request. Try again later."
            "PARTNER_ITEM_CHANGED" -> return "Another team member changed this item. Refresh the menu."
            "PARTNER_EXTRA_UNAVAILABLE" -> return when (error.status) {
                // For PARTNER_EXTRA_UNAVAILABLE, status 503 or 422 gets its own text, and any
                // other status, such as 409, gets the cannot-use text.
                503 -> "This feature is not available on the server yet."
                422 -> "Check the entered details and try again."
                else -> "Your account cannot use this feature."
            }
        }
        // For example, code "FOO" with status 409 returns the changed-on-another-device text.
        return when (error.status) {
            403 -> "Your account cannot do this. Ask the restaurant owner."
            409 -> "This changed on another device. Refresh and try again."
            422 -> "Check the details and try again."
            429 -> "Please wait a moment before trying again."
            else -> "Something went wrong. Try again."
        }
    }

    // Only short guidance from IllegalArgumentException is shown as-is; anything that
    // looks like a URL, SQL or exception detail collapses to one generic message.
    val safeLocalPrefixes = listOf(
        "Start date must",
        "Choose ",
        "Add a reason",
        "Add an item",
        "Enter ",
        "Use full payment",
        "Keep your question",
        "Discount ",
        "An order can",
        "This dish is",
    )
    // Any other exception type yields an empty detail, which matches no prefix and ends in the
    // generic message.
    val detail = (error as? IllegalArgumentException)?.message.orEmpty()
    // The text must start with an allowed prefix and contain no URL scheme, no "SQL", no
    // "Exception" and no .com, .net or .php host, ignoring case. "Enter a table number" is shown
    // as-is, while "Choose SQL backup" becomes the generic message.
    return detail.takeIf {
        it.startsWith("Start date must") ||
            it.startsWith("Choose ") ||
            it.startsWith("Add a reason") ||
            it.startsWith("Add an item") ||
            it.startsWith("Enter ") ||
            it.startsWith("Use full payment") ||
            it.startsWith("Keep your question") ||
            it.startsWith("Discount ") ||
            it.startsWith("An order can") ||
            it.startsWith("This dish is")
    }?.takeIf { safeLocalPrefixes.any(it::startsWith) && !Regex("https?://|SQL|Exception|[a-z0-9-]+\\.(com|net|php)", RegexOption.IGNORE_CASE).containsMatchIn(it) }
        ?: "Something went wrong. Try again."
}
