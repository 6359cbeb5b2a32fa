/*
 * Runs the shared change callback and returns true if one was registered, or false if none is set.
 */
package com.obrelio.partner

internal class ForegroundCheckStep {

    suspend fun run(): Boolean =

        PartnerPushRuntime.onChanged?.invoke() != null

}
