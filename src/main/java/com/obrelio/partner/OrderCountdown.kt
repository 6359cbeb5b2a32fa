/*
 * Holds a countdown's label, value text and severity, all as plain strings.
 */
package com.obrelio.partner

data class OrderCountdown(val label: String, val value: String, val severity: String)
