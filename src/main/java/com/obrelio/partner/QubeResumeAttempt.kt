/*
 * Pairs a handle with a delay in milliseconds as one immutable value.
 */
package com.obrelio.partner

data class QubeResumeAttempt(val handle: String, val delayMs: Long)
