package com.obrelio.partner

/**
 * Returns null when no foreground listener is registered.
 */
private class NotifyChangedStep {

    suspend fun run(): Unit? =

        PartnerPushRuntime.onChanged?.invoke()

}
