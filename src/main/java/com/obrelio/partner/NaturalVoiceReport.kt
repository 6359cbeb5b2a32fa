/*
 * Sends one voice-session event to the live-result call and passes the response to the voice
 * budget.
 */
package com.obrelio.partner

import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlin.jvm.internal.Ref

internal suspend fun PartnerModel.reportNaturalVoice(
    id: String,
    failedChecks: Ref.IntRef,
    connected: Ref.BooleanRef,
    phase: String,
) {
    updateVoiceBudget(
        api.call("partner_ai_live_result", buildJsonObject {
            put("voiceSessionId", id)
            // The shared flag is read at call time, so each report sends whatever value the ref
            // holds at that moment.
            put("connected", connected.element)
            put("event", phase)
        }),
    )
}
