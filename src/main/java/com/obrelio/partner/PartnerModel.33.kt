package com.obrelio.partner

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

// This file shows part of the class PartnerModel: the start-up of live voice, with its
// natural and on-device voice paths, their error handling, and the state they set.
// Members used here and declared elsewhere in the class:
//   val native: NativeServices
//   val state: StateFlow<PartnerState>
//   val mutable: MutableStateFlow<PartnerState>
//   val api: PartnerApi
//   fun newKey(): String
//   fun operation(s: String, z: Boolean, function: suspend () -> Unit)
//   fun aiQuestionBody(question: String, key: String): JsonObject
//   fun updateVoiceBudget(response: JsonObject)
//   suspend fun runNaturalVoice(config: JsonObject, event: (String, String) -> Unit, tool: suspend (String) -> String)
class PartnerModel {
    private var active = false
    private var generation = 0
    private val jobs = mutableMapOf<String, Job>()
    private val pending = mutableSetOf<String>()
    /**
     * Live voice must be off to switch modes. Turning natural voice on needs the cloudVoice flag,
     * but turning it off is always allowed.
     */
    fun naturalVoice(value: Boolean) { if (!state.value.liveVoiceActive && (!value || flag(state.value.aiConfig, "cloudVoice"))) mutable.update { it.copy(aiNaturalVoice = value) } }
    fun startLiveVoice(activation: Boolean = true, permissionConfirmed: Boolean = false) {
        if (state.value.liveVoiceActive || !active) return
        // While the permission state is "Settings", the app's settings screen opens instead of a
        // session starting, unless the caller says permission was confirmed.
        if (!permissionConfirmed && native.aiMicrophonePermission == "Settings") return native.openAppSettings()
        // If a start is already in flight, this queues a restart that waits for that job to
        // finish. It then retries only if the model is still active and the AI panel is still
        // open.
        if ("live-voice" in pending) {
            operation("voice-restart") { jobs["live-voice"]?.join(); if (active && state.value.aiOpen) startLiveVoice(activation) }
            return
        }
        operation("live-voice") {
            // Ongoing speech is cancelled and awaited before the microphone is taken.
            jobs["speech"]?.cancelAndJoin()
            val staff = state.value.access
            require(staff != null && staff.role == PartnerRole.OWNER && staff.can("ai"))
            if (state.value.aiNaturalVoice) {
                // Cancellation is rethrown so the coroutine still stops. Any other failure becomes
                // a text-only notice.
                try { native.prepareAiMicrophone() } catch (exception: CancellationException) { throw exception } catch (exception: Throwable) {
                    mutable.update { it.copy(notice = "Microphone is off. You can type your questions.", aiVoiceExhausted = true) }
                    return@operation
                }
            }
            // Microphone preparation can suspend, so active is checked again.
            if (!active) return@operation
            // The allowance is checked only when a budget is known. The server offset lines the
            // device clock up with the server's countdown.
            if (state.value.aiNaturalVoice && state.value.aiVoiceBudget.isNotEmpty() && !qubeVoiceAvailable(state.value.aiVoiceBudget, nowEpoch() + state.value.serverOffset)) {
                mutable.update { it.copy(notice = "Your voice allowance is used. Continue with text chat while the countdown runs.", aiVoiceExhausted = true) }
                return@operation
            }
            // Callbacks compare against this captured value, so events from a superseded session
            // are dropped.
            val sessionGeneration = generation
            mutable.update { it.copy(liveVoiceActive = true, aiVoiceExhausted = false, liveVoiceMuted = false, liveVoiceStatus = "Connecting…", aiPartialUser = "", aiPartialAnswer = "") }
            try {
                native.beginAiVoiceSession()
                if (activation) native.activateAiVoice()
                if (state.value.aiNaturalVoice) {
                    // Thrown inside try, so finally still resets the session state.
                    if (!flag(state.value.aiConfig, "cloudVoice")) throw IllegalArgumentException("Natural voice is awaiting server activation. Text works now; device voice is optional in QUBE AI settings.")
                native.beginNaturalVoiceSession { stopLiveVoice() }
                val issued = api.call("partner_ai_live", fields())
                // With earlier chat, the greeting is blanked so the session does not greet again.
                val config = if (state.value.chat.isNotEmpty()) JsonObject(issued + ("greeting" to JsonPrimitive(""))) else issued
                updateVoiceBudget(config)
                fun event(type: String, value: String) {
                    if (sessionGeneration != generation || !state.value.aiOpen) return
                    mutable.update { current ->
                        when (type) {
                            "user", "assistant" -> current.copy(
                                aiPartialUser = if (type == "user") "" else current.aiPartialUser,
                                aiPartialAnswer = if (type == "assistant") "" else current.aiPartialAnswer,
                                chat = current.chat + ((type == "user") to value),
                            )
                            "partial-user" -> current.copy(aiPartialUser = value)
                            "partial-assistant" -> current.copy(aiPartialAnswer = value)
                            "level" -> current.copy(liveVoiceLevel = value.toFloatOrNull()?.coerceIn(0f, 1f) ?: 0f)
                            "remaining" -> current.copy(aiVoiceRemainingMs = value.toLongOrNull() ?: 0L)
                            "notice" -> current.copy(notice = value)
                            "ended-message" -> current.copy(notice = value, aiVoiceExhausted = true)
                            // any other event carries the status line to show
                            else -> current.copy(liveVoiceStatus = value)
                        }
                    }
                }
                runNaturalVoice(config, ::event) { request -> liveVoiceTool(sessionGeneration, request) }
                    // This return still passes through finally, which tears the session down.
                    return@operation
                }
                if (!native.supportsOfflineDictation) throw IllegalArgumentException("On-device speech is unavailable. Type your question, or choose Natural voice when enabled.")
                val greeting = text(state.value.aiConfig, "greeting").ifBlank { "Hi ${state.value.access?.restaurant.orEmpty()}. How can I help you?" }
                mutable.update { it.copy(aiPartialAnswer = greeting, liveVoiceStatus = "QUBE AI is speaking") }
                native.speakText(greeting)
                while (sessionGeneration == generation && active && state.value.aiOpen) {
                    mutable.update { it.copy(aiPartialUser = "", aiPartialAnswer = "", liveVoiceStatus = "QUBE AI is listening") }
                    val question = native.dictateOffline { type, value ->
                        if (sessionGeneration == generation) mutable.update {
                            // Only partial text and level are taken from dictation. An unparseable
                            // level becomes 0 and "1.4" is clamped to 1.
                            when (type) {
                                "partial-user" -> it.copy(aiPartialUser = value)
                                "level" -> it.copy(liveVoiceLevel = value.toFloatOrNull()?.coerceIn(0f, 1f) ?: 0f)
                                else -> it
                            }
                        }
                    }
                    // Blank dictation ends the loop.
                    if (question.isBlank()) break
                    mutable.update { it.copy(aiPartialUser = "", liveVoiceStatus = "QUBE AI is thinking", chat = it.chat + (true to question)) }
                    val response = api.call("partner_ai", aiQuestionBody(question, newKey()))
                    // After a generation change, continue fails the loop check, so the stale
                    // answer is neither shown nor spoken.
                    if (sessionGeneration != generation) continue
                    val answer = text(response, "answer")
                    mutable.update { it.copy(aiThreadId = text(response, "threadId", it.aiThreadId), aiResult = response, aiProposal = response["proposal"] as? JsonObject, aiPartialAnswer = answer, liveVoiceStatus = "QUBE AI is speaking", chat = it.chat + (false to answer)) }
                    if (answer.isNotBlank()) native.speakText(answer)
                    // A proposal ends the spoken loop.
                    if (response["proposal"] is JsonObject) break
                }
            } catch (exception: PartnerServerError) {
                if (exception.code == "VOICE_LIMIT") {
                    // runCatching keeps a failed status refresh from replacing the original error,
                    // which is rethrown below.
                    runCatching { updateVoiceBudget(api.call("partner_ai_voice_status")) }
                    mutable.update { it.copy(aiVoiceExhausted = true) }
                }
                throw exception
            } finally {
                // Every native path is stopped whichever one ran.
                native.endNaturalVoiceSession()
                native.endAiVoiceSession()
                native.stopLiveVoice()
                native.stopDictation()
                native.stopSpeaking()
                mutable.update { it.copy(liveVoiceActive = false, liveVoiceLevel = 0f, aiPartialUser = "", aiPartialAnswer = "", liveVoiceStatus = "") }
            }
        }
    }
}
