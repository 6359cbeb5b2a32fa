package com.obrelio.partner

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class PartnerModel(
    private val api: PartnerApi,
    val native: NativeServices,
    private val scope: CoroutineScope,
) {
    /**
     * Voice stays on unless the stored preference is exactly "0". Missing or unparsable chat
     * history gives an empty list, and only the last 40 messages are kept.
     */
    val state: StateFlow<PartnerState> = MutableStateFlow(
        PartnerState(
            voice = native.getUiPreference("partner-voice") != "0",
            aiHistory = runCatching { json.decodeFromString<List<AssistantMessage>>(native.getUiPreference("partner-ai-chat").orEmpty()).takeLast(40) }.getOrDefault(emptyList()),
            prepWarnings = native.getUiPreference("partner-prep-warnings-v1").orEmpty().split('\n').filter(String::isNotBlank).takeLast(512),
        )
    )
    private var active = false
    private var generation = 0
    private var reminders: Job? = null
    private val alertQueue = PendingAlerts()
    /**
     * Seeded from the stored warnings so an order is not reminded again for a deadline and phase
     * it was already reminded about.
     */
    private val prepReminded = state.value.prepWarnings.toMutableSet()
    private val jobs = mutableMapOf<String, Job>()

    private fun allowedScreens(a: Access): Set<Screen> {
        val allow = mutableSetOf<Screen>()
        // Analytics stays in the tab bar only with both analytics and finance access.
        allow.addAll(a.tabs.filter { it != Screen.ANALYTICS || (a.can("analytics") && a.can("finance")) })
        allow.addAll(setOf(Screen.SETTINGS, Screen.HEALTH, Screen.HELP, Screen.DEVICES))
        // Non-tab destinations are gated by individual permissions.
        if (a.can("orders") || a.can("history")) allow += Screen.DETAILS
        if (a.can("orders")) { allow += Screen.KITCHEN; allow += Screen.REQUESTS }
        if (a.can("tables") && a.can("manual")) allow += Screen.TABLES
        if (a.can("print")) allow += Screen.PRINTERS
        if (a.can("analytics") && a.can("finance")) allow += Screen.ANALYTICS
        if (a.can("manual")) allow += Screen.MANUAL
        if (a.can("items")) allow += Screen.ITEMS
        if (a.can("billing")) allow += Screen.BILLING
        if (a.can("customers")) allow += Screen.CUSTOMERS
        if (a.can("team")) allow += Screen.TEAM
        if (a.can("ai")) allow += Screen.AI
        if (a.can("delivery")) allow += Screen.DELIVERY
        return allow
    }

    fun setActive(value: Boolean) {
        active = value
        if (!value) {
            // The live voice call may continue in the background only for
            // owners with AI access when background voice is supported.
            val keepVoiceServiceAlive =
                native.supportsBackgroundVoice &&
                    state.value.liveVoiceActive &&
                    state.value.aiNaturalVoice &&
                    state.value.aiOpen &&
                    state.value.access?.role == PartnerRole.OWNER &&
                    state.value.access?.can("ai") == true
            if (!keepVoiceServiceAlive) {
                endLiveVoice()
                native.stopSpeaking()
            }
            native.stopAudio()
            jobs["dictation"]?.cancel()
            native.stopDictation()
        }
        // Refresh on activation only once access or subscription data has been loaded.
        if (value && (state.value.access != null || state.value.subscription != null)) refreshNow()
    }

    private fun beginReminders() {
        // Cancel any previous loop so only one reminder loop runs at a time.
        reminders?.cancel()
        reminders = scope.launch {
            while (isActive) {
                // Checks every 8 seconds, so a reminder can fire up to that long after it becomes
                // due.
                delay(8_000)
                val snapshot = state.value
                val now = nowEpoch()
                val enabled = active && snapshot.alerts && snapshot.access != null && !snapshot.liveVoiceActive
                // When the native side coordinates incoming alerts, this loop does not take alerts
                // from the queue.
                val incoming = if (native.coordinatesIncomingAlerts) null else alertQueue.next(
                    snapshot.orders,
                    now,
                    snapshot.lastSync,
                    enabled,
                )?.takeIf { it.deadline == null || it.deadline > now + snapshot.serverOffset }
                // Preparation reminders run only when no incoming alert is due and no order is
                // still "new".
                val preparation = if (incoming == null && snapshot.orders.all { it.status != "new" } && enabled && snapshot.lastSync != null) {
                    // Skipped unless the last sync is 0 to 20 behind now, which also skips sync
                    // times ahead of the local clock.
                    if (now - snapshot.lastSync in 0..20L) snapshot.orders
                        .filter { it.status in setOf("accepted", "preparing") }
                        .firstOrNull {
                            val value = it.deadline ?: return@firstOrNull false
                            if (value - now - snapshot.serverOffset > 300L) return@firstOrNull false
                            // The key holds the deadline and phase, so each deadline gets at most
                            // one "five" and one "late" reminder. A changed deadline counts again.
                            val phase = if (value - now - snapshot.serverOffset < 0L) "late" else "five"
                            "${it.id}:$value:$phase" !in prepReminded
                        }
                    else null
                } else null
                val order = incoming ?: preparation
                if (order != null) {
                    if (preparation != null) {
                        // Here order is the preparation pick, which was only chosen with a
                        // non-null deadline.
                        val value = order.deadline!!
                        val phase = if (value - now - snapshot.serverOffset < 0L) "late" else "five"
                        prepReminded += "${order.id}:$value:$phase"
                        snapshot.access?.let { access ->
                            native.saveUiPreference("${access.restaurantId}:prep-warnings", prepReminded.toList().takeLast(512).joinToString("\n"))
                        }
                    }
                    native.playAlert(order.id, null)
                    if (snapshot.voice) {
                        // The generation is captured so a voice response that arrives after it
                        // changes is not played.
                        val startedGeneration = generation
                        val response = runCatching {
                            api.call("partner_voice", buildJsonObject {
                                put("orderId", order.id)
                                if (preparation != null) put("event", "order_late")
                            })
                        }.getOrNull()
                        // State is read again because the API call suspends, and the order may
                        // have changed status meanwhile.
                        val current = state.value
                        val stillPending = current.orders.any {
                            it.id == order.id && if (preparation != null) it.status in setOf("accepted", "preparing") else it.status == "new"
                        }
                        if (startedGeneration == generation && active && current.alerts && current.voice && stillPending) {
                            response?.text("audioUrl")?.takeIf(String::isNotBlank)?.let { native.playAlert(order.id, it) }
                        }
                    }
                }
            }
        }
    }
}
