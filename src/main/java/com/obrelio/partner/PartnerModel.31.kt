package com.obrelio.partner

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.JsonObject

// This file shows part of the PartnerModel class: the code that dismisses and confirms reprints,
// loads the staff delivery list, and applies delivery page and filter changes to the state.
// Members used here but declared in other parts of the class:
//   fun operation(name: String, flag: Boolean, block: suspend () -> Unit)
//   private suspend fun loadScreen(screen: Screen)
//   fun printOrder(order: Order, target: String, confirmed: Boolean, allowCompleted: Boolean)
//   fun deliveryAction(order: JsonObject, action: String, reason: String = "", prepMinutes: Int = deliveryPreparation(order))
class PartnerModel(
  private val browser: Boolean,
  private val tokens: TokenStore,
  private val device: DeviceStore,
  private val printer: ReceiptPrinter,
  private val scope: CoroutineScope,
  private val onUnauthorized: () -> Unit,
  private val maxIncomingOrdersPerSource: Int = 100,
) {
  private val mutable = MutableStateFlow(PartnerState(loading = true))
  val state = mutable.asStateFlow()

  private val api = PartnerApi(browser, tokens, onUnauthorized)
  private var generation = 0

  private var readOperation = 0L


  private var staffDeliveryRevision = 0L
}
