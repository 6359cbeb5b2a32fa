/*
 * Keeps reporting the session as connected at a fixed interval until the surrounding coroutine is
 * cancelled.
 */
package com.obrelio.partner

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.serialization.json.JsonObject
import kotlin.jvm.internal.Ref

internal suspend fun CoroutineScope.naturalVoiceHeartbeat(
    ack: Ref.ObjectRef<Job?>,
    config: JsonObject,
    id: String,
    failedChecks: Ref.IntRef,
    model: PartnerModel,
    connected: Ref.BooleanRef,
) {
    // With a null ack there is no wait; otherwise the first report comes only after the ack job
    // completes.
    ack.element?.join()
    while (isActive) {
        // Configured interval is only honoured between 15 and 45 seconds; otherwise 30 seconds.
        val s = config.number("heartbeatSeconds")
        // For example, 10 gives 30000 ms and 20 gives 20000 ms.
        delay(if (s in 15L..45L) s * 1000 else 30_000L)
        model.reportNaturalVoice(id, failedChecks, connected, "connected")
    }
}
