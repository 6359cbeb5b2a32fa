/*
 * Holds process-wide push state: a thread-safe set of cancelled order ids and two callbacks that
 * other code assigns.
 */
package com.obrelio.partner

import java.util.concurrent.ConcurrentHashMap

object PartnerPushRuntime {

    val cancelledOrders: ConcurrentHashMap.KeySetView<Long, Boolean> = ConcurrentHashMap.newKeySet()

    @Volatile var onChanged: (() -> Unit)? = null

    @Volatile var stopBackgroundAlert: ((Long) -> Unit)? = null

}
