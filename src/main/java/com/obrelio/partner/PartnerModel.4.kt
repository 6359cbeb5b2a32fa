/*
 * Holds partner screen state restored from stored UI preferences, along with bookkeeping for
 * coroutine jobs run in the supplied scope.
 */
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
     * Voice stays on unless the stored value is exactly "0", so a missing preference turns it on.
     * Unreadable chat JSON gives an empty history instead of throwing.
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
     * Built from the restored warnings, so duplicate lines collapse into one entry.
     */
    private val prepReminded = state.value.prepWarnings.toMutableSet()
    private val jobs = mutableMapOf<String, Job>()
}
