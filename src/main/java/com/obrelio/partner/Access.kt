/*
 * Holds a partner user's role, granted permission names, restaurant identity, profile fields and
 * capability switches, built from a JSON object by parse. can combines the granted set, the "ai"
 * capability and a per-role limit into one yes/no answer. tabs asks can for each feature to decide
 * which navigation screens appear, so role and permission changes reach the tab bar only through
 * can.
 */
package com.obrelio.partner

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

data class Access(
    val role: PartnerRole,
    val permissions: Set<String>,
    val userId: Long,
    val restaurantId: Long,
    val restaurant: String,
    val name: String,
    val tourCompleted: Boolean = false,
    val online: Boolean = false,
    val avatarUrl: String = "",
    val email: String = "",
    val aiEnabled: Boolean = false,
    val aiVoiceEnabled: Boolean = false,
    val cardPayments: Boolean = false,
    val rawLedgerExport: Boolean = false,
    val menuSchedules: Boolean = false,
    val profilePhoto: Boolean = false,
) {
    fun can(permission: String): Boolean {
        // A permission must be in the granted set. "ai" also needs the aiAssistant capability, so
        // it is refused even when granted if aiEnabled is false.
        if (permission !in permissions || (permission == "ai" && !aiEnabled)) return false
        return when (role) {
            PartnerRole.OWNER -> true
            // Managers are refused customers, team and ai even when the server grants them.
            PartnerRole.MANAGER -> permission !in setOf("customers", "team", "ai")
            // Staff get only this fixed list, so a granted "finance" still returns false.
            PartnerRole.STAFF -> permission in setOf(
                "orders",
                "history",
                "items",
                "manual",
                "print",
                "online",
                "delivery",
            )
        }
    }

    /**
     * HOME is always first, and only owners and managers get MORE. For example, staff granted
     * {orders, items} see HOME, ORDERS, ITEMS.
     */
    val tabs: List<Screen>
        get() = buildList {
            add(Screen.HOME)
            if (can("orders") || can("history")) add(Screen.ORDERS)
            if (can("manual")) add(Screen.MANUAL)
            when (role) {
                PartnerRole.OWNER -> {
                    // Analytics needs both analytics and finance permissions.
                    if (can("analytics") && can("finance")) add(Screen.ANALYTICS)
                    add(Screen.MORE)
                }
                PartnerRole.MANAGER -> {
                    if (can("tables") && can("manual")) add(Screen.TABLES)
                    add(Screen.MORE)
                }
                PartnerRole.STAFF -> if (can("items")) add(Screen.ITEMS)
            }
        }

    companion object {
        fun parse(d: JsonObject): Access {
            // A missing or unrecognised partnerRole aborts parsing with an IllegalStateException
            // whose message is shown to the user.
            val role = when (text(d, "partnerRole")) {
                "owner" -> PartnerRole.OWNER
                "manager" -> PartnerRole.MANAGER
                "staff" -> PartnerRole.STAFF
                else -> error("Your mobile access has not been configured. Ask the restaurant owner to enable it.")
            }
            val userId = number(d, "userId")
            val restaurantId = number(d, "restaurantId")
            // Both ids must be positive, otherwise require throws IllegalArgumentException.
            require(userId > 0 && restaurantId > 0) { "Restaurant access could not be verified." }
            // A missing or non-array field gives an empty set, so can answers false for every
            // permission. Non-primitive and JSON null entries are dropped.
            val permissions = (d["permissions"] as? JsonArray)?.mapNotNull { (it as? JsonPrimitive)?.contentOrNull }?.toSet().orEmpty()
            // The six feature switches are read from the nested "capabilities" object, not from
            // the top level.
            return Access(role, permissions, userId, restaurantId, text(d, "restaurantName"), text(d, "displayName"), flag(d, "tourCompleted"), flag(d, "online"), text(d, "avatarUrl"), text(d, "email"), flag(d.obj("capabilities"), "aiAssistant"), flag(d.obj("capabilities"), "aiVoice"), flag(d.obj("capabilities"), "cardPayments"), flag(d.obj("capabilities"), "rawLedgerExport"), flag(d.obj("capabilities"), "menuSchedules"), flag(d.obj("capabilities"), "profilePhoto"))
        }
    }
}
