package com.obrelio.partner

/**
 * One line of the shared owner-confirmation review (string model — the composable maps it to a
 * label or renders the server value verbatim). Quiet hours are composed from the two
 * server-supplied clock values via the `fmt_quiet_hours` template.
 */
internal sealed interface QubeReviewLine {
    /** A server-supplied free-text value (reminder title, menu label), rendered verbatim. */
    data class Value(val text: String) : QubeReviewLine
    /** A fixed classified marker — [key] is resolved through `operationalLabel`. */
    data class Caption(val key: String) : QubeReviewLine
    /** Recurrence + optional time, both server-supplied. */
    data class Schedule(val recurrence: String, val time: String) : QubeReviewLine
    /** Quiet-hours window; start/end are server-supplied clock values. */
    data class QuietHours(val start: String, val end: String) : QubeReviewLine
}
