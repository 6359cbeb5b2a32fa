/*
 * Pairs the unpaid bill records with their combined outstanding amount in paise.
 */
package com.obrelio.partner

import kotlinx.serialization.json.JsonObject

data class PendingPaymentSummary(
    val bills: List<JsonObject>,
    val amountPaise: Long,
)
