/*
 * Closes a voice session: stops the heartbeat, awaits the ack job, then sends one final report.
 */
package com.obrelio.partner

import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlin.jvm.internal.Ref

internal suspend fun naturalVoiceEnd(
    heartbeat: Ref.ObjectRef<Job?>,
    ack: Ref.ObjectRef<Job?>,
    connected: Ref.BooleanRef,
    id: String,
    failedChecks: Ref.IntRef,
    model: PartnerModel,
) {
    // Joining after cancel keeps a late "connected" report from arriving after the final one.
    heartbeat.element?.cancelAndJoin()
    ack.element?.join()
    model.reportNaturalVoice(id, failedChecks, connected, if (connected.element) "ended" else "failed")
}
