package com.obrelio.partner

/**
 * True only when a foreground listener exists and ran.
 */
private class ForegroundCheckStep {

    suspend fun run(): Boolean =

        PartnerPushRuntime.onChanged?.invoke() != null

}
