package com.obrelio.partner

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class PartnerModel(
    private val api: PartnerApi,
    private val mutable: MutableStateFlow<PartnerState>,
) {
    private var generation = 0

    /**
     * Saving, suspending and removing a member all use the operation key "team-<user_id>", so they
     * share one key per member.
     */
    fun saveTeamAccess(member: JsonObject, role: String, permissions: Set<String>) = operation("team-${member.number("user_id")}") {
        // A null access fails this require just like a missing "team" grant, so the API is never
        // called.
        val access = state.value.access; require(access?.can("team") == true)
        // Every requested permission must be allowed for the chosen role, and an empty set passes
        // this check.
        require(role in setOf("manager", "staff")); require(permissions.all { it in teamPermissions(role) })
        api.call("partner_team_save", buildJsonObject { put("userId", member.number("user_id")); put("revision", member.text("revision"));
            // Sorting makes the same permission set always serialize in the same order.
            put("role", role); put("permissions", JsonArray(permissions.sorted().map { JsonPrimitive(it) })) })
        // The counter goes up only after the save and the team reload both return.
        loadScreen(Screen.TEAM); mutable.update { it.copy(teamMutationRevision = it.teamMutationRevision + 1, notice = "Employee access updated.") }
    }

    fun teamStatus(member: JsonObject, active: Boolean) = operation("team-${member.number("user_id")}") {
        val access = state.value.access; require(access?.can("team") == true)
        api.call("partner_team_status", buildJsonObject { put("userId", member.number("user_id")); put("revision", member.text("revision")); put("active", active) })
        loadScreen(Screen.TEAM); mutable.update { it.copy(teamMutationRevision = it.teamMutationRevision + 1,
            notice = if (active) "Employee access restored." else "Employee access suspended.") }
    }

    fun removeTeamAccess(member: JsonObject) = operation("team-${member.number("user_id")}") {
        val access = state.value.access; require(access?.can("team") == true)
        api.call("partner_team_remove", buildJsonObject { put("userId", member.number("user_id")); put("revision", member.text("revision")) })
        loadScreen(Screen.TEAM); mutable.update { it.copy(teamMutationRevision = it.teamMutationRevision + 1,
            notice = "Employee access and device sessions removed. Audit history is retained.") }
    }

    fun teamActivity() = operation("team-activity") {
        require(state.value.access?.can("team") == true)
        val g = generation; val r = api.call("partner_team_activity")
        // Drop the response if the session changed or team access was lost meanwhile.
        if (g == generation && state.value.access?.can("team") == true) mutable.update {
            it.copy(teamActivity = r.rows("activity"))
        }
    }

    /**
     * A blank host leaves that printer null, and each printer keeps its own width.
     */
    private fun printerRouting(s: PartnerState) = PrinterRouting(
        receipt = s.printHost.takeIf { it.isNotBlank() }?.let { PrinterConfig(it, s.printWidth) },
        bill = s.billPrintHost.takeIf { it.isNotBlank() }?.let { PrinterConfig(it, s.billPrintWidth) }
    )
}
