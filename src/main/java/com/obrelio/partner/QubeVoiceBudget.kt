package com.obrelio.partner

import kotlinx.serialization.json.JsonObject

fun qubeDuration(seconds: Long): String {
    // Negative input is shown as 0:00.
    val value = seconds.coerceAtLeast(0)
    // At an hour or more the format is h:mm:ss, for example 3725 becomes 1:02:05; below that it is
    // m:ss, for example 65 becomes 1:05.
    return if (value >= 3_600) "${value / 3_600}:${(value / 60 % 60).toString().padStart(2, '0')}:${(value % 60).toString().padStart(2, '0')}"
    else "${value / 60}:${(value % 60).toString().padStart(2, '0')}"
}

/**
 * True when this session may open a voice call by the server-reported budget. A limited budget
 * blocks only when remainingSeconds is zero or less and the reported reset (resetAtEpoch) does
 * not lie in 1..serverNow; an unlimited or empty budget never blocks.
 */
fun qubeVoiceAvailable(budget: JsonObject, serverNow: Long): Boolean =
    flag(budget, "unlimited") ||
        budget.isEmpty() ||
        number(budget, "remainingSeconds") > 0 ||
        number(budget, "resetAtEpoch").let { it in 1..serverNow }
