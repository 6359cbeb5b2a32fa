package com.obrelio.partner

import kotlin.collections.emptyList
import kotlin.collections.emptyMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class PartnerModel(
    private val api: PartnerApi
) {
    private val mutable = MutableStateFlow(PartnerState())
    /**
     * Exposes the mutable flow as read-only, so only this class can change the state.
     */
    val state: StateFlow<PartnerState>
        get() = mutable
    private var reminders: Job? = null

    /**
     * Ends any live voice session before the thread switch, then clears the old conversation so
     * messages from two threads never mix.
     */
    fun selectAiThread(id: String) {
        endLiveVoice()
        operation(
            s = "ai-history",
        ) {
            // Switch to the chosen thread with a cleared conversation, then load its history.
            mutable.update {
                it.copy(
                    aiHistoryLoading = true,
                    aiThreadId = id,
                    aiHistoryOpen = false,
                    aiContext = JsonObject(emptyMap()),
                    aiConversation = emptyList(),
                )
            }
            loadAiHistory()
        }
    }

    fun deleteAiThread(id: String) {
        operation(
            s = "ai-history-delete",
        ) { ->
            api.call(
                fn = "partner_ai_thread_delete",
                args =
                    buildJsonObject {
                        put(
                            "threadId",
                            id,
                        )
                        put(
                            "confirmed",
                            true,
                        )
                    },
            )
            // The open thread was deleted, so reset the current conversation.
            if (state.value.aiThreadId == id) {
                mutable.update {
                    it.copy(
                        aiHistoryLoaded = false,
                        aiThreadId = "",
                        aiContext = JsonObject(emptyMap()),
                        aiConversation = emptyList(),
                    )
                }
            }
            // The thread list is fetched again rather than edited locally, so it matches what the
            // server kept.
            val r = api.call("partner_ai_threads")
            mutable.update {
                it.copy(
                    aiThreads = rows(r, "threads"),
                    status = "Conversation deleted. Memory and reminders are separate.",
                )
            }
        }
    }

    fun confirmAiOperation(proposal: JsonObject) {
        operation(
            s = "ai-confirm",
        ) { ->
            val r =
                api
                    .call(
                        fn = "partner_ai_confirm",
                        args =
                            buildJsonObject {
                                put(
                                    "proposalId",
                                    proposal.text("proposalId"),
                                )
                                put(
                                    "confirmed",
                                    true,
                                )
                            },
                    )
            // require throws before aiPending is cleared, so when "ok" is not true the proposal
            // stays pending and the status is left unchanged.
            require(r.flag("ok")) { "The change could not be verified." }
            mutable.update {
                it.copy(
                    status = r.text("message", "Confirmed change saved."),
                    aiPending = null,
                )
            }
            // A confirmed change can alter settings and reminders, so both are fetched fresh after
            // saving.
            val cfg = api.call("partner_ai_config")
            // This local shadows the reminders job field; in this block the name means the
            // response.
            val reminders = api.call("partner_ai_reminders")
            mutable.update {
                it.copy(
                    aiConfig = cfg,
                    aiReminders = rows(reminders, "reminders"),
                )
            }
        }
    }

    /**
     * Only asks the server for a proposal; nothing is applied here. The proposal waits in
     * aiPending until confirmAiOperation sends its proposalId with confirmed set to true.
     */
    fun proposeAiBriefs(
        brief: Boolean,
        alerts: Boolean,
        time: String,
        frequency: String,
        quietStart: String,
        quietEnd: String,
    ) {
        operation(
            s = "ai-propose",
        ) { ->
            val r =
                api
                    .call(
                        fn = "partner_ai_propose",
                        args =
                            buildJsonObject {
                                put(
                                    "operation",
                                    "brief_preferences",
                                )
                                put(
                                    "brief_enabled",
                                    brief,
                                )
                                put(
                                    "alerts_enabled",
                                    alerts,
                                )
                                put(
                                    "brief_time",
                                    time,
                                )
                                put(
                                    "brief_frequency",
                                    frequency,
                                )
                                put(
                                    "quiet_start",
                                    quietStart,
                                )
                                put(
                                    "quiet_end",
                                    quietEnd,
                                )
                            },
                    )
            mutable.update {
                it.copy(
                    aiPending = obj(r, "proposal"),
                )
            }
        }
    }

}
