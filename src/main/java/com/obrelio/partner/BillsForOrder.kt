/*
 * Fetches bills for one order from partner_billing and keeps only rows whose orderId number equals
 * the requested id.
 */
package com.obrelio.partner

import kotlinx.serialization.json.JsonObject

internal suspend fun PartnerModel.billsForOrder(orderId:Long):List<JsonObject> =
    rows(api.call("partner_billing", params = mapOf("orderId" to "$orderId")),"bills").filter{number(it,"orderId")==orderId}
