/*
 * Shows the incoming-order screen for an order and starts its service. Returns whether the service
 * started.
 */
package com.obrelio.partner

internal class PresentOrderStep(

    private val access: Access,

    private val worker: PartnerPushWorker,

    private val id: Long,

) {

    suspend fun run(): Boolean {

        // The binding key joins the restaurant id and user id. For example, restaurant 7 and user
        // 42 give "7:42".
        IncomingOrderScreen.bound("${access.restaurantId}:${access.userId}")

        IncomingOrderScreen.present(worker.applicationContext, id)

        return IncomingOrderService.start(worker.applicationContext, id)

    }

}
