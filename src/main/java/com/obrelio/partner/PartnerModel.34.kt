package com.obrelio.partner

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.JsonObject

class PartnerModel(private val api: PartnerApi) {
    private var generation = 0
    private val mutable = MutableStateFlow(PartnerState())
    val state: StateFlow<PartnerState> = mutable.asStateFlow()
    private var aiRequestKey = ""

    private suspend fun loadAiHistory(older: Boolean = false) {
        // Captured before the suspending call so the check after it can spot a newer session and
        // drop this reply.
        val g = generation
        val thread = state.value.aiThreadId
        val params = buildMap {
            if (thread.isNotBlank()) put("threadId", thread)
            // The cursor is sent only when paging back; a plain load fetches the latest page.
            if (older) put("before", state.value.aiHistoryCursor.toString())
        }
        val r = api.call("partner_ai_history", params = params)
        // Drop the response if the session, the chat panel or the thread changed meanwhile.
        if (g != generation || !state.value.aiOpen || state.value.aiThreadId != thread) return
        // Each message becomes a pair of (sent by the user, body).
        val rows = r.rows("messages").map { (it.text("role") == "user") to it.text("body") }
        // Older pages go in front of the current chat; a fresh load replaces it.
        mutable.update {
            it.copy(
                aiThreadId = r.text("threadId", it.aiThreadId),
                aiHistoryCursor = r.number("nextCursor"),
                aiHasMore = r.flag("hasMore"),
                chat = if (older) rows + it.chat else rows,
            )
        }
    }

    fun olderAiMessages() {
        operation("ai-history") { loadAiHistory(true) }
    }

    fun aiHistory() {
        endLiveVoice()
        operation("ai-threads") {
            // Servers before contract version 2 have no thread list; show the single chat instead.
            if (state.value.aiConfig.number("contractVersion") >= 2L) {
                val r = api.call("partner_ai_threads")
                mutable.update { it.copy(aiThreads = r.rows("threads"), aiHistoryOpen = true) }
            } else {
                mutable.update { it.copy(aiOpen = true) }
                loadAiHistory()
            }
        }
    }

    fun openAiNotice(id: String) {
        operation("ai-notice") {
            // Only an owner with the "ai" permission may open a notice; a null access fails here.
            require(state.value.access?.role == PartnerRole.OWNER && state.value.access?.can("ai") == true)
            // The id must be exactly 64 lowercase hex characters, checked before any request.
            require(Regex("[a-f0-9]{64}").matches(id))
            endLiveVoice()
            val cfg = api.call("partner_ai_config")
            val notice = api.call("partner_ai_notice", params = mapOf("id" to id)).obj("notice")
            // The notice body is shown as a single non-user message.
            mutable.update {
                it.copy(
                    aiScreen = true,
                    aiOpen = true,
                    aiHistoryOpen = false,
                    aiPendingAction = JsonObject(emptyMap()),
                    aiConfig = cfg,
                    chat = listOf(false to notice.text("body")),
                )
            }
        }
    }

    fun closeAiHistory() {
        mutable.update { it.copy(aiHistoryOpen = false) }
    }

    fun newAiChat() {
        endLiveVoice()
        operation("ai-history") {
            val r = if (state.value.aiConfig.number("contractVersion") >= 2L) {
                api.call("partner_ai_thread_new", fields()).obj("thread")
            } else {
                // Below version 2 no thread is created, so the id comes straight from fields().
                fields()
            }
            mutable.update {
                it.copy(
                    aiOpen = true,
                    aiThreadId = r.text("id"),
                    aiHistoryOpen = false,
                    aiHasMore = false,
                    aiPendingAction = JsonObject(emptyMap()),
                    chat = emptyList(),
                )
            }
            aiRequestKey = ""
        }
    }
}
