/*
 * Pairs a print attempt's phase with its job id.
 */
package com.obrelio.partner

data class PrintAttempt(
    val phase: PrintPhase,
    val jobId: String = "",
)
