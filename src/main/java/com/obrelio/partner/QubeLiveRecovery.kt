/*
 * Decides whether a dropped live voice session may resume, and after what delay. Config sets the
 * lifetime and turns recovery on; update keeps or drops the handle from each message, connected
 * restarts the retry window, and next hands out delays of 250, 750 and 1500 ms.
 */
package com.obrelio.partner

import kotlinx.serialization.json.JsonObject

fun qubeRecoverableClose(code: Int, goingAway: Boolean): Boolean =
    code in setOf(1001, 1006, 1011, 1012, 1013) || goingAway && code == 1000

class QubeLiveRecovery(config: JsonObject, private val issuedAtMs: Long) {
    /**
     * expiresIn 600 gives 600000 ms; 30 or 4000 gives 0, which disables recovery.
     */
    private val lifetimeMs = number(config, "expiresIn")?.takeIf { it in 60..3600 }?.times(1000) ?: 0L
    val enabled = flag(config, "unlimitedVoice") && lifetimeMs > 0 && text(config, "utterance").isBlank()
    private var handle: String? = null
    private var attempts = 0
    private var connectedAtMs = issuedAtMs
    var goingAway = false
        private set

    fun update(message: JsonObject) {
        if (!enabled) return
        val next = text(message, "newHandle")
        // A handle is kept only when resumable, of sane length and free of control characters.
        val recoverable = flag(message, "resumable") && next.length in 1..8192 && next.none { it < ' ' }
        handle = if (recoverable) next else null
    }

    fun goAway() { goingAway = true }

    fun connected(nowMs: Long) {
        connectedAtMs = nowMs
        goingAway = false
    }

    fun next(nowMs: Long, toolInFlight: Boolean): QubeResumeAttempt? {
        // No attempt is given while a tool call runs or in the lifetime's final 30 seconds.
        val current = handle.takeIf {
            enabled && !toolInFlight && nowMs >= issuedAtMs &&
                nowMs - issuedAtMs < lifetimeMs - 30_000
        } ?: return null
        // Thirty seconds after the last connect or reset, the three attempts refill.
        if (nowMs - connectedAtMs >= 30_000) { attempts = 0; connectedAtMs = nowMs }
        if (attempts >= 3) return null
        return QubeResumeAttempt(current, listOf(250L, 750L, 1500L)[attempts++])
    }

    fun clear() { handle = null; goingAway = false; attempts = 3 }
    val hasCheckpoint get() = handle != null
}
