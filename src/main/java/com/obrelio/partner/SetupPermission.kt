/*
 * Describes one setup permission and its explanation, and records whether it was granted and
 * answered.
 */
package com.obrelio.partner

data class SetupPermission(
    val id: String,
    val title: String,
    val reason: String,
    val granted: Boolean,
    val answered: Boolean,
)
