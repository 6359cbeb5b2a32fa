package com.obrelio.partner

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class PartnerModel(private val api: PartnerApi) {

private val mutable = MutableStateFlow(PartnerState())
val state: StateFlow<PartnerState> = mutable.asStateFlow()

fun tourStart() {
        val access = mutable.value.access ?: return
        mutable.update {
            it.copy(
                view = tourScreen(tourSteps(access).first().target),
                tour = 0
            )
        }
    }

    fun tourBack() {
        val access = mutable.value.access ?: return
        // A missing step index counts as 0, and the result never drops below 0, so going back from
        // the first step stays on it.
        val previous = ((mutable.value.tour ?: 0) - 1).coerceAtLeast(0)
        mutable.update {
            it.copy(view = tourScreen(tourSteps(access)[previous].target), tour = previous)
        }
    }

    fun tourNext(skip: Boolean = false) {
        val access = mutable.value.access ?: return
        val next = (mutable.value.tour ?: 0) + 1
        // Skipping or stepping past the last step completes the tour on the server, and the step
        // index is cleared only after that call returns.
        if (!skip && next < tourSteps(access).size) {
            mutable.update { it.copy(view = tourScreen(tourSteps(access)[next].target), tour = next) }
        } else {
            operation {
                api.call("partner_tour", fields("completed" to "true"))
                // Clearing the step index ends the tour.
                mutable.update { it.copy(tour = null) }
            }
        }
    }

    fun inviteEmployee(name: String, email: String, role: String, permissions: Set<String>) {
        operation("team-invite") {
            val access = mutable.value.access
            require(access != null && access.can("team"))
            require(name.trim().length >= 2 && email.contains('@')) { "Enter the employee name and email." }
            // Every permission must belong to the chosen role's allowed set; an empty set passes.
            require(role in setOf("staff", "manager") && permissions.all { it in teamPermissions(role) })
            val start = api.call("partner_team_invite", buildJsonObject {
                put("name", name.trim())
                put("email", email.trim())
                put("role", role)
                // Sorted so the same permission set always produces the same request.
                put("permissions", JsonArray(permissions.sorted().map { JsonPrimitive(it) }))
            })
            loadScreen(Screen.TEAM)
            mutable.update {
                it.copy(
                    teamMutationRevision = it.teamMutationRevision + 1,
                    notice = text(start, "message", "Invitation saved. Employee email verification is required.")
                )
            }
        }
    }

    fun cancelInvitation(id: String) {
        // Keyed by invitation id, so each cancellation is its own operation.
        operation("invite-$id") {
            val access = mutable.value.access
            require(access != null && access.can("team"))
            api.call("partner_team_invite_cancel", fields("inviteId" to id))
            loadScreen(Screen.TEAM)
        }
    }

}
