/*
 * Gathers bills for many orders by running billsForOrder in parallel inside one coroutine scope,
 * so a failing request cancels the others.
 */
package com.obrelio.partner

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.serialization.json.JsonObject

// Fetches bills in batches of four concurrent requests.
internal suspend fun PartnerModel.billsForOrders(orderIds:Set<Long>):List<JsonObject> = coroutineScope {
    buildList{
        // Each chunk is awaited before the next starts, so 9 ids run as 4, 4, 1, and results
        // follow the set's order.
        orderIds.toList().chunked(4).forEach{chunk->addAll(chunk.map{id->async{billsForOrder(id)}}.awaitAll().flatten())}
    }
}
