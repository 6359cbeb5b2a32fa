/*
 * Default alert phases in milliseconds: a one-second ring, then 200 ms and one-second pauses.
 */
package com.obrelio.partner

internal data class OrderAlertTiming(
    val ringMs: Long = 1_000,
    val pauseBeforeVoiceMs: Long = 200,
    val pauseAfterVoiceMs: Long = 1_000,
)
