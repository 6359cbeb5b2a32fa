package com.obrelio.partner

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class PartnerModel(
    internal val api: PartnerApi,
    private val native: NativeServices,
) {
    internal val mutable = MutableStateFlow(PartnerState())
    val state: StateFlow<PartnerState> = mutable.asStateFlow()
    internal val jobs = mutableMapOf<String, Job>()

    fun pauseAiVoice() {
        endLiveVoice()
        mutable.update { it.copy(aiVoicePaused = true, aiVoiceStatus = "Paused") }
    }

    fun aiNavigate(target: String) {
        if (state.value.access == null) return
        val route = when (target) {
            "analytics" -> Screen.ANALYTICS
            "printers" -> Screen.PRINTERS
            "orders" -> Screen.ORDERS
            "billing" -> Screen.BILLING
            "items" -> Screen.ITEMS
            "delivery" -> Screen.DELIVERY
            "settings" -> Screen.SETTINGS
            else -> return
        }
        closeAi()
        go(route)
    }

    fun cancelDictation() {
        jobs["dictation"]?.cancel()
        // Native dictation is stopped even when no dictation job is registered.
        native.stopDictation()
    }

    fun confirmAiAvailability(online: Boolean) {
        operation("ai-availability") {
            // Only an owner with the "online" permission gets past this check, and a refusal
            // happens before any server call.
            require(state.value.access?.role == PartnerRole.OWNER && state.value.access?.can("online") == true)
            api.call("partner_online", buildJsonObject {
                put("online", online)
                put("qubeConfirmed", true)
            })
            // Reload access so the new availability is confirmed by the server before reporting it.
            loadAccess()
            // If the reloaded access still shows the old availability, the operation fails here,
            // so no notice is set and the proposal stays open.
            require(state.value.access?.online == online) {
                "Availability could not be verified. Refresh the dashboard."
            }
            mutable.update {
                it.copy(
                    notice = if (online) "Restaurant is online." else "Restaurant is offline.",
                    aiProposal = null,
                )
            }
        }
    }

    fun manageAi() {
        endLiveVoice()
        mutable.update { it.copy(aiManagement = true) }
        operation("ai-reminders") {
            val r = api.call("partner_ai_reminders")
            mutable.update { it.copy(aiReminders = r.rows("reminders")) }
        }
    }

    fun closeAiManagement() {
        mutable.update { it.copy(aiManagement = false) }
    }

    fun dismissAiProposal() {
        // A proposal without a proposalId is only cleared locally, with no cancel call.
        val id = state.value.aiProposal?.text("proposalId") ?: ""
        mutable.update { it.copy(aiProposal = null) }
        if (id.isNotBlank()) {
            operation("ai-cancel") {
                api.call("partner_ai_proposal_cancel", fields("proposalId" to id))
            }
        }
    }

    fun editReminder(r: JsonObject) {
        // Map plus replaces any existing "kind" key, so the proposal is always marked as a
        // reminder.
        mutable.update { it.copy(aiProposal = JsonObject(r + ("kind" to JsonPrimitive("reminder")))) }
    }
}
