package com.obrelio.partner

internal val IncomingOrderTiming = OrderAlertTiming()

// Only an explicit local opt-out disables the screen; no stored preference counts as allowed.
internal fun incomingScreenAllowed(androidGranted: Boolean, localPreference: Boolean?): Boolean =
    androidGranted && localPreference != false
