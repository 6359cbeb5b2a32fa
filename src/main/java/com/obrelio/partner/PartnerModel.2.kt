package com.obrelio.partner

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlin.coroutines.coroutineContext

class PartnerModel(internal val api: PartnerApi, private val nativeServices: NativeServices) {
    internal val mutable = MutableStateFlow(PartnerState())
    private val state: StateFlow<PartnerState> = mutable.asStateFlow()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    internal val jobs = mutableMapOf<String, Job>()
    internal val seen = mutableSetOf<Long>()
    private val alertQueue = PendingAlerts()
    private var lastAccessCheck = 0L
    private var detailReadRevision = 0L
    private val paymentVerificationIds = mutableSetOf<Long>()
    private val receiptKeys = mutableMapOf<String, String>()
    private var cartKey = newKey()
    internal var generation = 0
    private val prepReminded = mutableSetOf<String>()
    private var prepLoadedFor: Long? = null

    suspend fun restore() {
        val startedGeneration = generation
        val session = api.call("session")
        // A sign-out or access change happened while the session was loading.
        if (startedGeneration != generation) return
        // A blank role or the literal text "null" means there is no session, so bootstrapping ends
        // without loading access.
        if (text(session, "role").isBlank() || text(session, "role") == "null") {
            mutable.update { it.copy(bootstrapping = false) }
            return
        }
        loadAccess()
        mutable.update { it.copy(bootstrapping = false) }
        // Access stays null when loadAccess returned early for a subscription lock, so no refresh
        // or polling starts.
        if (state.value.access == null) return
        refresh()
        beginPolling()
    }

    fun retrySession() {
        scope.launch {
            // Waits for the old restore to finish so two restores never run together.
            jobs["restore"]?.cancelAndJoin()
            mutable.update { it.copy(restoreAttempt = it.restoreAttempt + 1, bootstrapping = true) }
            operation("restore") { restore() }
        }
    }

    fun signInInstead() {
        jobs["restore"]?.cancel()
        // Bumping generation makes a restore that is still awaiting the session return without
        // touching state.
        generation++
        api.clear()
        nativeServices.clearOrderNotifications()
        nativeServices.stopAudio()
        mutable.value = PartnerState(bootstrapping = false, theme = state.value.theme)
    }

    suspend fun loadAccess() {
        val user = api.call("partner_session")
        if (flag(user, "subscriptionRequired")) return lockForSubscription(obj(user, "subscription"), coroutineContext.job)
        val access = Access.parse(user)
        lastAccessCheck = nowEpoch()
        // Prep warnings are reloaded only when the restaurant differs from the last one loaded.
        if (prepLoadedFor != access.restaurantId) {
            prepLoadedFor = access.restaurantId
            prepReminded.clear()
            prepReminded += retainedPrepWarnings(nativeServices.loadUiPreference("${access.restaurantId}:prep-warnings").orEmpty(), nowEpoch())
        }
        val printerRouting = PrinterRouting.decode(nativeServices.loadPrinter(access.restaurantId))
        val kotPrinter = printerRouting.forType("kot")
        val preferences = obj(user, "preferences")
        // An unknown theme name makes valueOf throw, and SYSTEM is used instead.
        val themeChoice = runCatching {
            ThemeChoice.valueOf(text(preferences, "theme", "SYSTEM"))
        }.getOrDefault(ThemeChoice.SYSTEM)
        mutable.update { old ->
            val scopeChanged = old.access?.let { it.role != access.role || it.restaurantId != access.restaurantId || it.userId != access.userId || it.permissions != access.permissions || it.aiEnabled != access.aiEnabled || it.aiVoiceEnabled != access.aiVoiceEnabled } ?: false
            var base = old
            // A change of role, restaurant, user, permissions or AI flags drops every per-scope
            // cache, alert and voice session. Bumping generation makes an in-flight restore return
            // early, and a fresh cart key is issued.
            if (scopeChanged) {
                paymentVerificationIds.clear()
                detailReadRevision += 1
                endLiveVoice()
                jobs["ai"]?.cancel()
                nativeServices.stopSpeaking()
                receiptKeys.clear()
                seen.forEach(nativeServices::stopAlert)
                seen.clear()
                nativeServices.stopAudio()
                alertQueue.reset()
                generation += 1
                cartKey = newKey()
                base = PartnerState(bootstrapping = false, busy = old.busy, pendingActions = old.pendingActions, warning = "Your restaurant access changed. Current permissions have been refreshed.", theme = themeChoice)
            }
            // If the current screen is not allowed for the new access, the first tab is used. An
            // empty tab list throws here.
            val screen = if (base.screen in allowedScreens(access)) base.screen else access.tabs.first()
            base.copy(access = access, screen = screen, subscription = buildJsonObject { put("tier", text(obj(user, "subscription"), "tier")); put("status", text(obj(user, "subscription"), "status")) }, error = null, showRevenue = nativeServices.loadUiPreference("${access.restaurantId}:revenue-visible") != "false", printerUri = kotPrinter?.host.orEmpty(), printerWidth = kotPrinter?.width ?: 80, billingPrinterUri = printerRouting.billing?.host.orEmpty(), billingPrinterWidth = printerRouting.billing?.width ?: 80, theme = themeChoice, aiVoiceEnabled = access.aiVoiceEnabled && flag(preferences, "voice"), soundAlerts = flag(preferences, "alerts"),
                tour = if (old.access == null && !access.tourCompleted) 0 else if (scopeChanged) null else old.tour)
        }
        syncPush()
    }
}
