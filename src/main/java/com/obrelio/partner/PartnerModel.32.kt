package com.obrelio.partner

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class PartnerModel {
    private var generation = 0
    private var polling: Job? = null
    // Counter that gives every analytics read its own operation key.
    private var readOperation = 0L
    private var reminders: Job? = null
    private val api = PartnerApi()
    private val mutable = MutableStateFlow(PartnerState())
    val state: StateFlow<PartnerState> = mutable
    private val seen: MutableSet<Long> = mutableSetOf()
    private val jobs: MutableMap<String, Job> = mutableMapOf()

    fun deliveryAction(order: JsonObject, action: String, reason: String, prepMinutes: Int) {
        // Shares the "delivery-<id>" key with assignRider, so both actions on one order run under
        // the same operation key.
        operation("delivery-${order.number("order_id")}") {
            require(state.value.access?.can("delivery") == true)
            require(action in setOf("accept", "hold", "preparing", "ready", "decline", "cancel"))
            // Checked for every action, including ones that may not use a prep time.
            require(prepMinutes in 1..240)
            // Only decline and cancel need a reason: at least 3 characters after trimming. "  ok "
            // fails because it trims to 2.
            require(action !in setOf("decline", "cancel") || reason.trim().length >= 3) { "Add a reason for this action." }
            api.call("partner_delivery_update", buildJsonObject {
                put("order_id", order.number("order_id"))
                put("operation", action)
                put("reason", reason.trim())
                put("prep_minutes", prepMinutes)
            })
            // Refresh whichever delivery view is on screen before bumping the revision and notice.
            if (state.value.screen == Screen.DELIVERY) loadScreen(Screen.DELIVERY) else loadStaffDelivery()
            mutable.update {
                it.copy(
                    deliveryMutationRevision = it.deliveryMutationRevision + 1,
                    notice = "Delivery order updated.",
                )
            }
        }
    }

    fun assignRider(orderId: Long, riderId: Long) {
        operation("delivery-$orderId") {
            require(state.value.access?.can("delivery") == true)
            require(orderId > 0L && riderId > 0L)
            api.call("partner_delivery_assign", buildJsonObject {
                put("order_id", orderId)
                put("staff_id", riderId)
            })
            if (state.value.screen == Screen.DELIVERY) loadScreen(Screen.DELIVERY) else loadStaffDelivery()
            mutable.update {
                it.copy(
                    deliveryMutationRevision = it.deliveryMutationRevision + 1,
                    notice = "Rider assignment sent. Awaiting rider acceptance.",
                )
            }
        }
    }

    fun devices(userId: Long? = null) {
        val access = state.value.access ?: return
        // Viewing another user's devices needs the team permission.
        if (userId != null && userId != access.userId && !access.can("team")) {
            mutable.update { it.copy(error = "Team permission is required.") }
            return
        }
        // A null userId means the signed-in user's own devices.
        mutable.update { it.copy(deviceUserId = userId ?: access.userId) }
        go(Screen.DEVICES)
    }

    fun revokeDevice(device: JsonObject) {
        operation("device-${device.text("id")}") {
            val result = api.call("partner_device_revoke", fields("deviceId" to device.text("id")))
            // Revoking the current device signs this session out completely.
            if (result.flag("current")) {
                endLiveVoice()
                native.stopSpeaking()
                generation++
                jobs["ai"]?.cancel()
                polling?.cancel()
                reminders?.cancel()
                native.stopAudio()
                // Stop every alert this session raised before the ids are forgotten; after the
                // clear there would be no record left to stop them.
                seen.forEach { native.stopAlert(it) }
                seen.clear()
                api.clear()
                // Replaces the whole state rather than copying it, so nothing from the signed-out
                // session remains.
                mutable.value = PartnerState(loading = false, notice = "Device signed out.")
                // Skips the DEVICES reload, which would run against the cleared session.
                return@operation
            }
            loadScreen(Screen.DEVICES)
            mutable.update { it.copy(notice = "Device session revoked.") }
        }
    }

    fun analytics(range: String, from: String = "", to: String = "") {
        readOperation += 1L
        operation("analytics-$readOperation") {
            val result = api.call("partner_analytics", fields("range" to range, "from" to from, "to" to to))
            mutable.update { it.copy(analytics = result) }
        }
    }
}
