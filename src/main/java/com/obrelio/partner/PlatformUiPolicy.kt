package com.obrelio.partner

import kotlin.text.Regex

/**
 * Order, payment and similar keys match only with a numeric suffix, for example "order-42". A bare
 * "order" or "order-x" returns false.
 */
internal fun requiresFreshWorkspace(key: String): Boolean =
    key == "manual-submit" || key == "online" || key == "preferences" ||
        key.matches(Regex("(?:order|payment|item|request|transfer|team|delivery)-[0-9]+")) ||
        key == "team-invite"

// Keeps well-formed warning lines from the last 86 400 time units, at most 512 of them.
internal fun retainedPrepWarnings(raw: String, now: Long): Set<String> =
    raw.lineSequence()
        .filter { it.matches(Regex("[0-9]+:[0-9]+:(five|late)")) }
        .filter { (it.split(':').getOrNull(1)?.toLongOrNull() ?: 0L) > now - 86_400 }
        .take(512)
        .toSet()
