package com.obrelio.partner

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.coroutineContext

class PartnerModel(
    private val api: PartnerApi,
    val native: NativeServices,
    private val scope: CoroutineScope,
) {
    private val mutable = MutableStateFlow(PartnerState())
    val state: StateFlow<PartnerState> = mutable.asStateFlow()
    private var generation = 0
    private val pending = mutableSetOf<String>()
    private val jobs = mutableMapOf<String, Job>()
    private var polling: Job? = null
    private var reminders: Job? = null
    private var pushJob: Job? = null
    private val seen = mutableSetOf<Long>()
    private val alertQueue = PendingAlerts(native::playAlert)
    private val receiptKeys = mutableMapOf<String, String>()
    private val reminderKeys = mutableMapOf<String, String>()
    private val paymentVerificationIds = mutableSetOf<Long>()
    private var cartKey = newKey()
    private var detailReadRevision = 0L
    private var readRevision = 0L
    private var homeTodayFlight: Pair<Int, Long>? = null
    private val reconcileScreens = mutableSetOf<Screen>()
    private var reconcileWorkspace = false
    private var reconcileRevision = 0L
    private var registeredPush = ""
    private var lastPushAttempt = 0L
    private var pendingNotification: Long? = null

        fun logout() = operation("logout") {
        // The returned revoke step runs only after local state is wiped, and it is launched in
        // scope so it runs outside this operation's job.
        val revoke = api.detachSessionForLogout()
        // Theme is the only value carried into the fresh state.
        val previousTheme = state.value.theme
        // Bumping generation lets operations still in flight see that they started before this
        // logout, and drop their results.
        generation++
        val currentGeneration = generation
        // Cancel every tracked job except the one running this logout.
        val currentJob = coroutineContext.job
        // Copying with toList allows removal during iteration, and skipping the current job keeps
        // this logout from cancelling itself.
        jobs.filterValues { it !== currentJob }.toList().forEach { (key, job) ->
            jobs.remove(key)
            pending.remove(key)
            job.cancel()
        }
        polling?.cancel()
        reminders?.cancel()
        pushJob?.cancel()
        registeredPush = ""
        lastPushAttempt = 0
        // Captured before clearing so the alerts can still be stopped below.
        val alertIds = seen.toList()
        seen.clear()
        alertQueue.reset()
        pendingNotification = null
        receiptKeys.clear()
        reminderKeys.clear()
        paymentVerificationIds.clear()
        cartKey = newKey()
        detailReadRevision++
        readRevision++
        homeTodayFlight = null
        reconcileScreens.clear()
        reconcileWorkspace = false
        reconcileRevision++
        // Replace every account-derived value with a fresh state.
        mutable.value = PartnerState(
            accessKnown = false,
            signOutPending = true,
            pending = setOf("logout"),
            theme = previousTheme,
        )
        val cleanup = listOf(
            { native.closePlan() },
            { native.destroyPinDialog() },
            { native.clearQuiet() },
            { native.clearPush() },
            { native.configurePremiumAutomation(false) },
            { native.clearWidgetState() },
            { native.disconnectOrderMonitor() },
        )
        // Each step is isolated so one native failure cannot skip the steps after it.
        cleanup.forEach { step -> runCatching(step) }
        alertIds.forEach { id -> runCatching { native.stopAlert(id) } }
        scope.launch { revoke() }
        // A null result means the 5,000 ms timeout ran out.
        val cleared = withTimeoutOrNull(5_000) { api.awaitLogoutCleared() }
        // REAUTH is set only if no later logout began and clearing was not confirmed.
        if (generation == currentGeneration && cleared != true) {
            mutable.update {
                it.copy(
                    signInIssue = GoogleSignInIssue.REAUTH,
                )
            }
        }
    }

        fun refreshNow() = operation("refresh") {
        loadAccess()
        refresh(silent = true)
        if (state.value.access == null) return@operation
        if (state.value.screen == Screen.DETAILS || state.value.orderPopup) state.value.selected?.let { readOrderDetails(it.id) } else loadScreen(state.value.screen)
        beginPolling()
    }

        fun openSubscriptionDashboard() {
        if (!native.externalSubscriptionCheckoutAllowed) return
        if (!canOpenSubscription(state.value.subscription)) return
        operation("subscription-browser") {
            val expectedGeneration = generation
            val portal = api.call("partner_subscription_checkout", fields())
            // Rechecked after the network call, since logout or a subscription change may have
            // happened meanwhile.
            if (
                expectedGeneration == generation &&
                native.externalSubscriptionCheckoutAllowed &&
                canOpenSubscription(state.value.subscription)
            ) {
                native.openUrl(subscriptionBrowserUrl(portal))
            }
        }
    }

        fun openNotification(orderId: Long) {
        if (orderId <= 0) return
        // Kept until an access state exists, so the order can be opened after sign-in.
        pendingNotification = orderId
        if (state.value.access != null) operation("notification-open") { resolveNotification() }
    }

        private suspend fun resolveNotification() {
        val orderId = pendingNotification ?: return
        val request = state.value.access ?: return
        val expectedGeneration = generation
        val payload = api.call("partner_order", params = mapOf("orderId" to orderId.toString()))
        // If the session changed during the call, the id stays pending instead of showing another
        // account's order.
        if (expectedGeneration != generation || state.value.access?.userId != request.userId) return
        pendingNotification = null
        details(parseOrder(obj(payload, "order"), request.can("finance")), fromNotification = true)
    }

}
