/*
 * Supplies a fixed playback notice and ignores the string it receives.
 */
package com.obrelio.partner

internal val CloudReadNotice: suspend (String) -> String = { _ -> "No additional business queries during playback." }
