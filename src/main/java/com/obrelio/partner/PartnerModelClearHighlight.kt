/*
 * Clears the order highlight after two seconds, unless the generation or the highlighted order has
 * changed since.
 */
package com.obrelio.partner

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal suspend fun PartnerModel.clearHighlight(highlightGeneration: Int, id: Long?) {
    delay(2_000)
    if (highlightGeneration == generation) mutable.update { if (it.highlightOrderId == id) it.copy(highlightOrderId = null) else it }
}
