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


  private suspend fun loadStaffDelivery() {
    val access = state.value.access ?: return
    if (access.role != PartnerRole.STAFF || !access.can("delivery")) return
    val generation = this.generation
    // Each load takes a new revision so a response from an earlier, slower call is dropped instead
    // of overwriting newer data.
    val revision = ++staffDeliveryRevision
    val page = state.value.staffDeliveryPage
    runCatching {
      api.call(
        method = "partner_delivery",
        params = mapOf("scope" to "active", "range" to "today", "page" to page.toString()),
      )
    }.onSuccess { data ->
      if (generation != this.generation || revision != staffDeliveryRevision || state.value.staffDeliveryPage != page) return
      mutable.update {
        it.copy(
          staffDelivery = data,
          error = null,
        )
      }
    }.onFailure { fail ->
      if (fail is CancellationException || fail is SessionExpired) throw fail
      // The error is kept only if no newer load or session has started since; unlike success, a
      // page change alone does not discard it.
      if (generation == this.generation && revision == staffDeliveryRevision) mutable.update {
        it.copy(
          error = uiError(fail),
        )
      }
    }
  }
  /**
   * The old list is cleared before loading so the previous page never shows under the new page
   * number.
   */
  fun staffDeliveryPage(page: Int) { val operationId = ++readOperation; operation("staff-delivery-$operationId") { val access = state.value.access; require(access != null && access.role == PartnerRole.STAFF && access.can("delivery")); require(page in 1..100); mutable.update { it.copy(staffDelivery = JsonObject(emptyMap()), staffDeliveryPage = page, error = null) }; loadStaffDelivery() } }
  /**
   * The range must be one of the four listed values, and a filter change returns to page 1 unless
   * a page is given.
   */
  fun deliveryFilter(history: Boolean, range: String = state.value.deliveryRange, page: Int = 1) { val operationId = ++readOperation; operation("delivery-filter-$operationId") { val access = state.value.access; require(access != null && access.can("delivery")); require(range in setOf("today", "yesterday", "7d", "30d") && page in 1..100); mutable.update { it.copy(deliveryHistory = history, deliveryRange = range, deliveryPage = page) }; loadScreen(Screen.DELIVERY) } }

  fun dismissReprint() { mutable.update { it.copy(reprint = null) } }
  /**
   * The reprint is cleared before printing, so a second confirm returns early.
   */
  fun confirmReprint() { val order = state.value.reprint ?: return; dismissReprint(); printOrder(order.first, order.second, confirmed = true) }
}
