/*
 * Runs the shared change callback, or returns null if none is registered.
 */
package com.obrelio.partner

internal class NotifyChangedStep {

    suspend fun run(): Unit? =

        PartnerPushRuntime.onChanged?.invoke()

}
