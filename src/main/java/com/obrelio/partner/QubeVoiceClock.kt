package com.obrelio.partner

/**
 * Voice-call time accounting on an injected millisecond clock: the budget of [seconds] runs from
 * [started], the idle timeout of [idleSeconds] from the last recorded activity. A budget of zero
 * means unlimited.
 */
class QubeVoiceClock(
    private val seconds: Long,
    private val started: Long,
    private val idleSeconds: Long = 15,
) {
    /**
     * The idle timer starts from the call start until the first activity.
     */
    private var lastActivity: Long = started
    val unlimited: Boolean get() = seconds == 0L
    /** Records activity; the idle timer restarts from [now]. */
    fun activity(now: Long) { lastActivity = now }

    /**
     * -1 signals an unlimited budget.
     */
    fun remaining(now: Long): Long =
        if (unlimited) -1
        else ((seconds * 1000 - (now - started)).coerceAtLeast(0) + 999) / 1000

    fun expired(now: Long): Boolean =
        !unlimited && now - started >= seconds * 1000

    fun idle(now: Long, busy: Boolean): Boolean {
        // While busy, the idle timer keeps restarting, so idling begins only after busy ends.
        if (busy) lastActivity = now
        return !busy && now - lastActivity >= idleSeconds * 1000
    }
}
