/*
 * Keeps partner screen state in a StateFlow and runs a cloud voice session whose native callbacks
 * update that state. runNaturalVoice starts cloud voice with a handler that turns named events
 * into state changes or forwards them to the caller. It then runs a per-second countdown of the
 * voice budget and waits for a ready signal before starting live audio. If startup fails, it ends
 * live voice and rethrows.
 */
package com.obrelio.partner

import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class PartnerModel(
    private val api: PartnerApi,
    val native: NativeServices,
) {
    private val mutable = MutableStateFlow(PartnerState())
    /**
     * Read-only view of mutable, so only this class changes state while callers still see every
     * update.
     */
    val state: StateFlow<PartnerState> = mutable
    /**
     * Jobs are keyed by name; the "ai" entry is cancelled when the "user-done" event arrives.
     */
    private val jobs = mutableMapOf<String, Job>()

    private var generation = 0

    private var aiOpeningRevision = 0L

    private suspend fun runNaturalVoice(config: JsonObject, event: (String, String) -> Unit, tool: suspend (String) -> String): Unit =
        coroutineScope {
            val params = fields() + ("model" to JsonPrimitive(str(config, "model")))
            // Set by the "ready" or "transcript" event; the wait loop below polls it.
            var ready = false
            native.startCloudVoice(
                str(config, "model"),
                str(config, "voice"),
                str(config, "instructions"),
                tool,
                { name, value -> when (name) {
                    "ready" -> ready = true
                    "user" -> mutable.update { it.copy(aiDraft = value.take(2000), aiPending = false, aiListening = false, aiStatus = "You", aiCancellable = false) }
                    "status" -> mutable.update { it.copy(aiStatus = value) }
                    "transcript" -> { ready = true; event("transcript", value) }
                    "budget" -> updateVoiceBudget(JsonObject(config + ("voiceBudget" to Json.parseToJsonElement(value))))
                    "commit" -> event("commit", value)
                    "user-done" -> { mutable.update { it.copy(aiDraft = "", aiPending = true, aiListening = false, aiSpeaking = false, aiStatus = "Thinking…") }; jobs["ai"]?.cancel() }
                    "remaining" -> mutable.update { it.copy(voiceBudgetSeconds = value.toLongOrNull() ?: 0) }
                    "speaking" -> mutable.update { it.copy(aiSpeaking = value == "speaking") }
                    "error" -> { endLiveVoice(); mutable.update { it.copy(message = value, aiSpeaking = false, aiStatus = value) } }
                    "stopped" -> mutable.update { it.copy(aiListening = false, aiSpeaking = false) }
                    "done" -> event("done", "")
                } }
            )
            // The budget is clamped to at least 1 and at most maxUtteranceSeconds. For example,
            // remaining 90 with max 60 gives 60, and remaining 0 gives 1.
            var secondsRemaining = number(obj(config, "voiceBudget"), "remainingSeconds").coerceIn(1, number(config, "maxUtteranceSeconds").coerceAtLeast(1))
            mutable.update { it.copy(voiceBudgetSeconds = secondsRemaining) }
            // Because coroutineScope waits for this child, the method does not return until the
            // countdown ends. Only reaching exactly zero ends cloud voice and sends "stopped".
            val timer = launch { while (secondsRemaining > 0) { delay(1000); secondsRemaining -= 1; mutable.update { it.copy(voiceBudgetSeconds = secondsRemaining, aiStatus = if (secondsRemaining <= 5) "Listening will end soon." else it.aiStatus) } }; if (secondsRemaining == 0L) { native.endCloudVoice(); event("stopped", "") } }
            try {
                // Polls every 25 ms for up to 20 seconds; a timeout throws into the catch below.
                withTimeout(20_000) { while (!ready) delay(25) }
                native.startLiveVoice(params, state.value.aiConfig.intField("inputSampleRate", 24000), maxOf(1L, secondsRemaining))
            } catch (error: Throwable) {
                // Rethrowing lets the caller see the failure and cancels the countdown timer in
                // this scope.
                endLiveVoice()
                throw error
            }
        }
}
