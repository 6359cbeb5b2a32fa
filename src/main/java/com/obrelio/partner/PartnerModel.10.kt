package com.obrelio.partner

import java.util.concurrent.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.JsonObject

// This file is an excerpt of PartnerModel. It holds the refresh of the active-payment
// summary and the navigation to a screen. It uses these members, declared in other parts:
//   private fun operation(key: String, clearFeedback: Boolean, work: suspend () -> Unit)
//   private fun allowedScreens(a: Access): Set<Screen>
//   private suspend fun loadScreen(screen: Screen)
//   fun dismissBillPreview()
//   fun openAi()
@Suppress("TooManyFunctions", "LargeClass", "UnusedPrivateMember")
class PartnerModel {
    private val mutable = MutableStateFlow(PartnerState())
    val state: StateFlow<PartnerState> = mutable
    private val pending = mutableSetOf<String>()
    private var readOperation = 0L
    private var generation = 0
    private var activePaymentRevision = 0L
    private var lastActivePaymentRead = 0L

    private fun refreshActivePaymentSummary() {
        val current = state.value
        val access = current.access ?: return
        val activeOrderIds = activeBillIds(current.orders)
        if (!access.can("billing") || activeOrderIds.isEmpty()) {
            mutable.update {
                it.copy(
                    activePaymentTotals = emptyList(),
                    activePaymentIds = emptySet(),
                    activePaymentLoadedAt = null,
                )
            }
            return
        }
        if ("active-payments" in pending) return
        val unchanged = activeOrderIds == current.activePaymentIds
        val cooling = nowEpoch() - lastActivePaymentRead < 15
        // Changed ids always reload. The same ids reload only after the cooldown.
        if (unchanged && cooling) return
        operation("active-payments", false) {
            val operationGeneration = generation
            // Each read takes a new revision, which marks every read already in flight as stale.
            val operationRevision = ++activePaymentRevision
            // The timestamp is taken at the start, so a failed read also starts the 15-unit
            // cooldown.
            lastActivePaymentRead = nowEpoch()
            try {
                // More than 200 ids fails here and falls into the generic catch below.
                require(activeOrderIds.size <= 200) { "An aggregate pending-balance capability is required for this many active orders." }
                val totals =
                    coroutineScope {
                        loadActiveBills(activeOrderIds, ops)
                    }
                // A read applies its totals only if no newer read started and the generation did
                // not change, so a slow earlier read can never overwrite a later one.
                if (operationGeneration == generation && operationRevision == activePaymentRevision) {
                    val latest = state.value
                    // Orders or access may have changed during the load, so the totals are stored
                    // only while billing is still allowed and the active ids still match the ones
                    // that were read.
                    if (latest.access?.can("billing") == true && activeBillIds(latest.orders) == activeOrderIds) {
                        mutable.update {
                            it.copy(
                                activePaymentTotals = totals,
                                activePaymentIds = activeOrderIds,
                                activePaymentLoadedAt = nowEpoch(),
                            )
                        }
                    }
                }
            } catch (e: CancellationException) {
                // Cancellation and session expiry propagate instead of being treated as a failed
                // load.
                throw e
            } catch (e: SessionExpired) {
                throw e
            } catch (e: Throwable) {
                // Only a still-current read marks the summary as not loaded.
                if (operationGeneration == generation && operationRevision == activePaymentRevision) {
                    mutable.update {
                        it.copy(activePaymentLoadedAt = null)
                    }
                }
            }
        }
    }

    fun go(screen: Screen) {
        // AI opens through openAi instead of the regular navigation.
        if (screen == Screen.AI) {
            openAi()
            return
        }
        val current = state.value.access ?: return
        if (screen !in allowedScreens(current)) {
            mutable.update { it.copy(error = "Your role does not have access to this screen.") }
            return
        }
        dismissBillPreview()
        mutable.update {
            // MANUAL never resets the stack, even when it is a tab.
            val root = screen in current.tabs && screen != Screen.MANUAL
            it.copy(
                screen = screen,
                selected = null,
                report = JsonObject(emptyMap()),
                // Root navigation resets the stack. Drilling into another screen pushes the
                // current location onto it.
                routeStack =
                    when {
                        root -> emptyList()
                        // Going to the current screen keeps the stack, so no duplicate entry is
                        // pushed.
                        it.screen == screen -> it.routeStack
                        else -> it.routeStack + PartnerRoute(it.screen, it.content, it.selected)
                    },
                error = null,
                content = JsonObject(emptyMap()),
                manualParentId = if (screen == Screen.MANUAL) null else it.manualParentId,
            )
        }
        val key = "screen-${++readOperation}"
        operation(key) { loadScreen(screen) }
    }
}
