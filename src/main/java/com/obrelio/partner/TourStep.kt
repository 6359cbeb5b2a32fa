/*
 * Holds one tour step's target, title and description as plain strings.
 */
package com.obrelio.partner

data class TourStep(
    val target: String,
    val title: String,
    val description: String
)
