/*
 * Holds the app's UI state in one MutableStateFlow and runs user and lifecycle actions as keyed
 * coroutines on the given scope. operation is the common path. It refuses duplicates and any work
 * during logout, records the key as pending, and mirrors pending, busy and errors into state. It
 * also drops results once the session generation has changed. restore reads the stored restaurant
 * id and refreshes, setContext reacts to scene and foreground changes, and open switches screens
 * and loads their data. The bill-preview and guest helpers edit state directly through
 * mutable.update, which always applies to the latest value.
 */
package com.obrelio.partner

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlin.random.Random

class PartnerModel(
    private val api: PartnerApi,
    val native: NativeServices,
    private val scope: CoroutineScope,
    startAutomatically: Boolean = true,
) {
    /**
     * Loading shows from the start only when restore runs in init.
     */
    private val mutable = MutableStateFlow(PartnerState(loading = startAutomatically))
    /**
     * Serialises the access-screen switch in openAccessScreen with any other code that takes this
     * lock.
     */
    private val readMutex = Mutex()

    /**
     * key names the operation in pending, jobs and actionErrors. With clearFeedback false, the
     * current error and message stay visible while the work runs.
     */
    private fun operation(
        key: String = "ui",
        clearFeedback: Boolean = true,
        work: suspend () -> Unit,
    ) {
        // Results from a session that ended are dropped: the error and pending updates below check
        // that generation is unchanged, and SessionExpired signs out only for its own generation.
        val operationGeneration = generation
        // Nothing starts during logout, and a key that is already running is not started twice.
        if ("logout" in pending) return
        // pending.add returns false for a key already present, for example a second tap on the
        // same action while its first run is still going.
        if (!pending.add(key)) return
        // busy ignores "live-voice", so an open voice session alone does not mark the model busy.
        mutable.update {
            it.copy(
                pending = pending.toSet(),
                busy = pending.any { active -> active != "live-voice" },
                error = if (clearFeedback) null else it.error,
                message = if (clearFeedback) null else it.message,
                actionErrors = it.actionErrors - key,
            )
        }
        // The job starts lazily so it is stored in jobs before its body runs; if it ran at once
        // and finished first, the finally block would miss the entry and jobs would keep a
        // finished job.
        val task = scope.launch(start = CoroutineStart.LAZY) {
            try {
                work()
            } catch (expected: SessionExpired) {
                // A SessionExpired from an older generation is swallowed, and no error is shown.
                if (expected.generation == operationGeneration) signOutLocally(expected.message)
            } catch (cancelled: CancellationException) {
                // Cancellation is rethrown so it is never shown as an error.
                throw cancelled
            } catch (expected: Exception) {
                // Messages starting with "Request failed" or "Your session expired" are replaced
                // by logicalError's text.
                val message = uiError(expected).takeUnless {
                    it.startsWith("Request failed") || it.startsWith("Your session expired")
                } ?: logicalError(expected)
                // The message goes both to the shared error field and under this key in
                // actionErrors, so a view can show it next to the action that failed.
                mutable.update {
                    if (operationGeneration != generation) it
                    else it.copy(error = message, actionErrors = it.actionErrors + (key to message))
                }
            } catch (unexpected: Throwable) {
                // Throwables that are not Exceptions get one generic message instead of their own
                // text.
                mutable.update {
                    if (operationGeneration != generation) it
                    else it.copy(
                        error = "Something went wrong. Please try again. If it keeps happening, restart Partner.",
                        actionErrors = it.actionErrors + (key to
                            "Something went wrong. Please try again. If it keeps happening, restart Partner."),
                    )
                }
            } finally {
                // Removes the entry only if it still points at this coroutine's own job.
                if (jobs[key] == coroutineContext[Job]) jobs.remove(key)
                // pending is cleared even when the generation changed, so the key can run again;
                // only the state copy is skipped.
                pending.remove(key)
                mutable.update {
                    if (operationGeneration != generation) it
                    else it.copy(
                        pending = pending.toSet(),
                        busy = pending.any { active -> active != "live-voice" },
                        liveVoiceBusy = "live-voice" in pending || "live-voice-start" in pending,
                    )
                }
            }
        }
        jobs[key] = task
        task.start()
    }

    /**
     * Captures the generation before the read, so a logout during storage access can discard the
     * result.
     */
    private suspend fun restore() {
        val generation = generation
        // The read runs on native.backgroundContext. On failure the error is set only for the
        // current generation, and getOrNull yields null, so refresh still runs.
        runCatching { withContext(native.backgroundContext) { native.storage.read() } }
            .onFailure { if (generation == this.generation) mutable.update { state -> state.copy(error = "Storage error.") } }
            .getOrNull()
            ?.let {
                // A logout during the storage read drops the result and skips the refresh.
                if (generation != this.generation) return
                // The stored value becomes activeRestaurantId, and the screen comes from
                // restoredPartnerScreen.
                mutable.update { state -> state.copy(activeRestaurantId = it, screen = restoredPartnerScreen()) }
            }
        refresh(clearData = false)
    }

    /**
     * Runs under the single "lifecycle" key, so a scene change that arrives while one is still
     * running is dropped, not queued.
     */
    fun setContext(scene: AppScene, foreground: Boolean) =
        operation("lifecycle") {
            // opened is true when the content scene arrives while signed out, still loading or
            // showing an error. Only then is a refresh forced.
            val opened = scene == AppScene.CONTENT &&
                (!state.value.authenticated || state.value.loading || state.value.error != null)
            // For example, with splashHeld true, opened true and foreground true, the result is
            // true && (false || false) = false, so the splash drops. While backgrounded, the
            // splash stays held.
            mutable.update {
                it.copy(
                    appScene = scene,
                    appForeground = foreground,
                    splashHeld = it.splashHeld && (!opened || !foreground),
                )
            }
            native.notifications.clearActive()
            // Active notifications are always cleared; the rest needs a signed-in foreground app.
            if (!state.value.authenticated || !foreground) return@operation
            // On the landing scene, only this restaurant's notifications are cleared;
            // registration, refresh and automation are skipped.
            if (scene == AppScene.LANDING) {
                native.notifications.clearRestaurant(state.value.activeRestaurantId)
                return@operation
            }
            ensureRegistered(state.value.access?.role == "manager")
            if (opened) refresh()
            // Scenes other than CONTENT and LANDING stop after registration and the optional
            // refresh.
            if (scene != AppScene.CONTENT) return@operation
            // Automation failures are ignored, so notifications are still cleared and drain still
            // runs.
            runCatching { automation() }
            native.notifications.clearRestaurant(state.value.activeRestaurantId)
            drain()
        }

    /**
     * State changes synchronously first, so the screen switches at once; loading follows under its
     * own operation key.
     */
    fun open(screen: Screen) {
        // A guest context from another restaurant is reset before the guest screen opens.
        if (screen == Screen.GUEST && state.value.guestContext?.restaurantId != state.value.activeRestaurantId) {
            mutable.update {
                it.copy(
                    guestContext = null,
                    guestCart = emptyList(),
                    pax = it.defaultPax,
                    receiptGiftInput = "",
                    linkPreview = null,
                )
            }
        }
        // Every open clears notices, errors, the popup and the bill preview. The selection
        // survives only when opening DETAILS.
        mutable.update {
            it.copy(
                screen = screen,
                selected = if (screen == Screen.DETAILS) it.selected else null,
                notice = null,
                error = null,
                actionErrors = emptyMap(),
                orderPopup = false,
                billPreview = null,
            )
        }
        // Each screen has its own key, so different screens can load at the same time but the same
        // screen does not load twice.
        operation("open-$screen") {
            ensureRegistered(screen == Screen.ACCESS || screen == Screen.SETTINGS)
            when (screen) {
                // ACCESS refreshes with clearData true, while HOME keeps the data it already
                // holds.
                Screen.ACCESS, Screen.HOME -> refresh(clearData = screen == Screen.ACCESS)
                Screen.ORDERS, Screen.ANALYTICS, Screen.TABLES, Screen.STAFF, Screen.SETTINGS, Screen.PRODUCTS -> {
                    refresh(); loadScreen(screen)
                }
                Screen.GUEST -> {
                    if (state.value.access?.role == "waiter") {
                        loadScreen(
                            state.value.lastLiveScreen.takeIf {
                                it in listOf(Screen.HOME, Screen.ORDERS, Screen.PRODUCTS, Screen.TABLES)
                            } ?: Screen.ORDERS,
                        )
                        // A waiter is not kept on the guest screen: the last live screen is loaded
                        // (ORDERS if that is not one of the four listed), then access is opened as
                        // a separate operation.
                        open(Screen.ACCESS)
                    } else {
                        refresh(); loadScreen(Screen.GUEST)
                    }
                }
                // DETAILS and ARRIVALS only refresh; no loadScreen call is made for them.
                Screen.DETAILS, Screen.ARRIVALS -> refresh()
            }
        }
    }

    /**
     * Keyed by order id, so lookups for different orders can run together but one order is never
     * looked up twice at once. runCatching swallows any failure, so no error is shown.
     */
    fun loadPreviousOrders(guestKey: String?, orderId: Long) = operation("previous-$orderId") {
        runCatching {
            val result = authed("guest-lookup") {
                api.previousOrders(
                    state.value.activeRestaurantId,
                    guestKey,
                    state.value.billPreviewGuestPhone,
                    it,
                )
            }.items
            // The result is dropped if the bill preview moved to another guest key while the
            // request ran.
            withContext(Dispatchers.Default) {
                mutable.value.takeUnless { value -> value.billPreviewGuestKey != guestKey }
                    ?: return@withContext
                mutable.update {
                    it.copy(
                        billPreviewPreviousOrders = result,
                        billPreviewSelectedPreviousId = if (result.any { order -> order.id == orderId }) {
                            orderId
                        } else {
                            null
                        },
                    )
                }
            }
        }
    }

    fun chooseSafePrevious(guestKey: String?, orderId: Long) {
        // Selected at once so the choice shows before the list loads; loadPreviousOrders clears it
        // if the order is not found.
        mutable.update { it.copy(billPreviewSelectedPreviousId = orderId, notice = null, error = null) }
        loadPreviousOrders(guestKey, orderId)
    }

    /**
     * Turning the recommendation off resets its count to 0 and clears the selected items. Turning
     * it on keeps both as they are.
     */
    fun setBillPreviewRecommendationMet(value: Boolean) =
        mutable.update {
            it.copy(
                billPreviewRecommendationMet = value,
                billPreviewRecommendationCount = if (value) {
                    it.billPreviewRecommendationCount
                } else {
                    0
                },
                billPreviewRecommendationSelectedIds = if (value) {
                    it.billPreviewRecommendationSelectedIds
                } else {
                    emptySet()
                },
                notice = null,
                error = null,
            )
        }

    /**
     * Clamps to 1..99 when the recommendation is met and to 0..99 otherwise. For example, 0 while
     * met becomes 1, and 150 becomes 99.
     */
    fun setBillPreviewRecommendationCount(value: Int) = mutable.update {
        it.copy(
            billPreviewRecommendationCount = value.coerceIn(if (it.billPreviewRecommendationMet) 1 else 0, 99),
            notice = null,
            error = null,
        )
    }

    fun chooseRecommendedPrevious(itemId: String) = toggleRecommendedPrevious(itemId)

    /**
     * A selected item is removed. A new one is added only while the selected count is below
     * maxRecommendedPreviousItems; otherwise the tap changes nothing.
     */
    fun toggleRecommendedPrevious(itemId: String) =
        mutable.update {
            val selected = if (itemId in it.billPreviewRecommendationSelectedIds) {
                it.billPreviewRecommendationSelectedIds - itemId
            } else if (it.billPreviewRecommendationSelectedCount < maxRecommendedPreviousItems) {
                it.billPreviewRecommendationSelectedIds + itemId
            } else {
                it.billPreviewRecommendationSelectedIds
            }
            it.copy(billPreviewRecommendationSelectedIds = selected, notice = null, error = null)
        }

    /**
     * Closes settings on the WORK tab before opening the guest screen, where open's waiter
     * redirect still applies.
     */
    fun openWaiterConsole() {
        mutable.update { it.copy(showSettings = false, settingsTab = SettingsTab.WORK) }
        open(Screen.GUEST)
    }

    /**
     * Clears every guest input and returns pax to defaultPax. The screen and selection are left
     * untouched.
     */
    fun resetGuestWorkflow() = mutable.update {
        it.copy(
            guestContext = null,
            guestCart = emptyList(),
            pax = it.defaultPax,
            qr = "",
            letterTable = "",
            guestPhone = "",
            guestPhoneChecked = false,
            billPreviewGuestPhone = "",
            username = "",
            waitingOwner = false,
            receiptGiftInput = "",
            linkPreview = null,
        )
    }

    fun closeSettings() = mutable.update { it.copy(showSettings = false) }

    /**
     * Returns to the last live screen and drops the selected order, all split-bill data and the
     * current error.
     */
    fun closeOrder() = mutable.update {
        it.copy(
            screen = it.lastLiveScreen,
            selected = null,
            orderPopup = false,
            orderPopupOrderId = null,
            confirm = null,
            splitOrder = null,
            splitTimeline = emptyList(),
            splitLines = emptyList(),
            splitDrafts = emptyMap(),
            splitItems = emptyList(),
            splitItemSelection = null,
            splitResult = null,
            splitError = null,
            error = null,
        )
    }

    /**
     * Runs under the "access" key. signIn comes first, and the state it leaves decides whether the
     * screen changes.
     */
    fun openAccessScreen() = operation("access") {
        signIn(invalidate = false)
        // Only a sign-in that leaves the app waiting for the owner moves to the access screen.
        if (!state.value.waitingOwner) return@operation
        // Holding readMutex keeps the screen switch and its load apart from other reads that take
        // this lock.
        readMutex.withLock {
            mutable.update { it.copy(screen = Screen.ACCESS) }
            loadScreen(Screen.ACCESS)
            native.notifications.clearAccess(state.value.activeRestaurantId)
        }
    }

    fun setSettingsTab(tab: SettingsTab) = mutable.update { it.copy(settingsTab = tab) }

    /**
     * Unlike closeOrder, this keeps the screen and selection. Only errors, the bill preview, the
     * popup, the split order and the order history are reset.
     */
    private fun dismissActiveScreen() = mutable.update {
        it.copy(
            error = null,
            actionErrors = emptyMap(),
            billPreview = null,
            orderPopup = false,
            splitOrder = null,
            orderHistory = null,
        )
    }

}
