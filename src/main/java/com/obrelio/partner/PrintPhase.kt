/*
 * Lifecycle stages of a print attempt, from idle to outcome.
 */
package com.obrelio.partner

enum class PrintPhase { IDLE, SENDING, SENT, NOT_SENT, UNCERTAIN, NOT_RECORDED }
