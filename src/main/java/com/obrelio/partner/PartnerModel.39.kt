package com.obrelio.partner

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.JsonObject
import java.util.concurrent.ConcurrentHashMap

class PartnerModel(
    val native: NativeServices,
    private val api: PartnerApi
) {
    private val mutable = MutableStateFlow(PartnerState())
    val state: StateFlow<PartnerState> = mutable.asStateFlow()
    private var generation = 0
    private var active = false
    private val jobs: MutableMap<String, Job> = ConcurrentHashMap()
    private val pending: MutableSet<String> = ConcurrentHashMap.newKeySet()
    private var aiRequestKey = ""

    fun readAi(text: String) {
        operation("speech") {
            // Joins the live-voice job before stopping native live voice, so that job has finished
            // before playback starts.
            jobs["live-voice"]?.cancelAndJoin()
            native.stopLiveVoice()
            val access = state.value.access
            require(access?.role == PartnerRole.OWNER && access.can("ai")) { "Failed requirement." }
            // Chat pairs hold true for user lines and false for AI answers, so only an AI answer
            // already in the chat is read.
            require(state.value.chat.any { !it.first && it.second == text }) { "Only a received QUBE AI answer can be read." }
            cloudRead(text)
        }
    }

    fun stopReadingAi() {
        jobs["speech"]?.cancel()
        native.stopSpeaking()
        native.stopLiveVoice()
    }

    fun ask(question: String, appendUser: Boolean = true) {
        // No new question while a history load or an "ai-open-" operation is still pending.
        if (question.isBlank() || pending.any { it == "ai-history" || it.startsWith("ai-open-") }) return
        operation("ai") {
            val access = state.value.access
            require(access?.role == PartnerRole.OWNER && access.can("ai")) { "QUBE AI is available to the owner only." }
            require(question.length <= 2000) { "Keep your question within 2,000 characters." }
            jobs["live-voice"]?.cancelAndJoin()
            native.stopLiveVoice()
            native.stopSpeaking()
            val gen = generation
            // A retry reuses the previous request key.
            if (appendUser || aiRequestKey.isBlank()) aiRequestKey = newKey()
            mutable.update {
                it.copy(
                    chat = if (appendUser) it.chat + (true to question) else it.chat,
                    lastAiQuestion = question
                )
            }
            val r = api.call("partner_ai", aiQuestionBody(question, aiRequestKey))
            // Drops the reply when the generation has changed since this call began, so a stale
            // answer never reaches the chat.
            if (gen != generation) return@operation
            val answer = r.text("answer")
            mutable.update {
                it.copy(
                    aiThreadId = r.text("threadId", it.aiThreadId),
                    aiDraft = "",
                    lastAi = r,
                    pendingAiProposal = r["proposal"] as? JsonObject,
                    chat = it.chat + (false to answer)
                )
            }
            if (active && state.value.aiOpen && state.value.aiVoiceReplies && native.supportsAiPlayback && answer.isNotBlank()) {
                // A playback failure keeps the answer and only reports a notice.
                runCatching { cloudRead(answer) }.onFailure { error ->
                    if (error is CancellationException) throw error
                    // Reached only for real playback failures. Cancellation from stopping is
                    // rethrown above, so it never shows a notice.
                    mutable.update {
                        it.copy(
                            notice = if (state.value.aiNaturalVoice && !state.value.aiConfig.flag("cloudVoice"))
                                "Answer ready. Natural voice is awaiting server activation."
                            else
                                "Answer ready. Voice playback is temporarily unavailable."
                        )
                    }
                }
            }
        }
    }

    fun stopAi() {
        jobs["ai"]?.cancel()
        mutable.update { it.copy(notice = "Stopped waiting for this response.") }
    }

    fun retryAi() {
        // Re-asks without appending the user line again. Because appendUser is false, the existing
        // request key is kept.
        state.value.lastAiQuestion.takeIf(String::isNotBlank)?.let { ask(it, appendUser = false) }
    }

    /**
     * Clears both error and notice together.
     */
    fun clearNotice() = mutable.update { it.copy(error = null, notice = null) }
}
