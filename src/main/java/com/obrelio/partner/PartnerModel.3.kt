package com.obrelio.partner

import android.app.Application
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.JsonObject

// Excerpt from PartnerModel, part 3 of 40. It holds the subscription lock,
// the subscription-required handler and the push-token registration sync.
// Members used here that are declared in other parts:
//   suspend fun refresh(force: Boolean = false, silent: Boolean = false)
//   suspend fun loadAccess()
//   private fun beginPolling()
//   fun newKey(): String
class PartnerModel(application: Application) {
    private val api = PartnerApi(application.applicationContext)
    private val storage = Storage(application.applicationContext)
    private var generation = 0
    private var registeredPush = ""
    private var lastPushAttempt = 0L
    private var pendingNotification: Long? = null
    val native = NativeServices(application.applicationContext) { error ->
        mutable.update { it.copy(error = error) }
    }

    private val mutable = MutableStateFlow(PartnerState(loading = true))
    val state: StateFlow<PartnerState> = mutable
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val jobs = mutableMapOf<String, Job>()
    private var polling: Job? = null
    private var reminders: Job? = null
    private var pushJob: Job? = null
    private val seen = mutableSetOf<Long>()
    private val receiptKeys = mutableMapOf<String, String>()
    private val paymentVerificationIds = mutableSetOf<Long>()
    private val alertQueue = PendingAlerts(storage)
    private var cartKey = storage.getString("partnerCart:v1", null) ?: "partner-${java.util.UUID.randomUUID()}"

    private fun lockForSubscription(plan: JsonObject, keep: Job) {
        val before = state.value
        val preservedBusy = before.busy
        val preservedPendingActions = before.pendingActions
        native.stopLiveVoice()
        native.stopDictation()
        // The caller's own job is passed as keep, so the lock never cancels the coroutine that is
        // running it.
        if (jobs["live-voice"] != keep) jobs["live-voice"]?.cancel()
        if (polling != keep) polling?.cancel()
        if (reminders != keep) reminders?.cancel()
        // The push job is always cancelled, even if it is keep, so no registration from the old
        // session can finish.
        pushJob?.cancel()
        // The list is copied first so that cancelling jobs does not change the map while it is
        // being iterated.
        jobs.values.toList().filter { it != keep }.forEach { it.cancel() }
        native.stopAudio()
        native.stopSpeaking()
        native.clearOrderNotifications()
        seen.clear()
        receiptKeys.clear()
        paymentVerificationIds.clear()
        registeredPush = ""
        lastPushAttempt = 0L
        alertQueue.reset()
        pendingNotification = null
        cartKey = newKey()
        // Bumping generation makes any coroutine still running from before this lock drop its
        // result.
        generation++
        mutable.value = PartnerState(
            plan = plan,
            lockedAt = nowEpoch(),
            loading = false,
            theme = before.theme,
            busy = preservedBusy,
            pendingActions = preservedPendingActions,
        )
    }

    private suspend fun handleSubscriptionRequired() {
        // The current job is captured so the lock can spare it and the check at the end can
        // recognise it.
        val entryJob = coroutineContext.job
        lockForSubscription(
            fields(
                "status" to "checking",
                "restaurantName" to (state.value.access?.restaurant ?: ""),
                "canSubscribe" to "false",
            ),
            keep = entryJob,
        )
        try {
            loadAccess()
            if (state.value.access != null) {
                refresh()
                beginPolling()
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so it is not reported as an error by the general catch
            // below.
            throw e
        } catch (expired: SessionExpired) {
            api.clear()
            // Bumping generation again discards results from work started after the lock.
            generation++
            mutable.value = PartnerState(
                loading = false,
                error = uiError(expired),
            )
        } catch (e: Throwable) {
            mutable.update { current ->
                current.copy(
                    error = uiError(e),
                )
            }
        }
        // If this handler runs inside the polling job and access was not restored, it stops
        // polling.
        if (state.value.access == null && polling == entryJob) polling?.cancel()
    }

    private fun syncPush() {
        val currentAccess = state.value.access ?: return
        // Only one attempt runs at a time, and a new one must wait 60 nowEpoch units after the
        // last.
        if (pushJob?.isActive == true || nowEpoch() - lastPushAttempt < 60) return
        // The time is recorded before the launch, so failed attempts are throttled as well.
        lastPushAttempt = nowEpoch()
        val token = generation
        pushJob = scope.launch {
            try {
                val pushToken = native.pushToken() ?: return@launch
                val binding = "${currentAccess.restaurantId}:${currentAccess.userId}:$pushToken"
                // The binding combines restaurant, user and token, so a change to any of them
                // registers again.
                if (binding == registeredPush) return@launch
                api.call(
                    "partner_push_register",
                    fields("token" to pushToken, "platform" to "android"),
                )
                // The result is recorded only if no lock or reset happened meanwhile and the user
                // is unchanged.
                if (token == generation && state.value.access?.userId == currentAccess.userId) {
                    registeredPush = binding
                    mutable.update { it.copy(pushStatus = "Registered") }
                }
            } catch (error: CancellationException) {
                throw error
            } catch (error: Throwable) {
                if (token == generation) {
                    mutable.update {
                        it.copy(
                            pushStatus = "Registration failed · retry when connected",
                        )
                    }
                }
            }
        }
    }
}
