/*
 * Runs one native live-voice session and checks server access while it is open. run hands the
 * config and the tool callback to the native voice service and forwards every status except
 * "connected" to the event callback. On the first "connected" it launches a connection report and,
 * optionally, a heartbeat in the run's coroutine scope. The connected flag, the two job references
 * and the failure counter are shared with those helpers and with report, so all of them see the
 * same state. When the voice call returns or throws, naturalVoiceEnd receives the same references
 * for cleanup.
 */
package com.obrelio.partner

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.JsonObject
import kotlin.jvm.internal.Ref

/**
 * tool is passed to liveVoice unchanged. event receives every status other than "connected" as a
 * kind and a text.
 */
internal class NaturalVoiceRun(
    private val config: JsonObject,
    private val model: PartnerModel,
    private val tool: suspend (String) -> String,
    private val event: (String, String) -> Unit
) {
    // Status events from the native voice session arrive synchronously; the first "connected"
    // starts the access check and, for unlimited voice, the heartbeat.
    private val connected = Ref.BooleanRef()
    /**
     * These are Ref holders, so the same mutable cells can be passed into the top-level helpers
     * and changed there.
     */
    private val ack = Ref.ObjectRef<Job?>()
    private val heartbeat = Ref.ObjectRef<Job?>()
    /**
     * Counts access checks that failed in a row. report sets it back to zero after a success and
     * throws once it reaches three.
     */
    private val failedChecks = Ref.IntRef()

    /**
     * Cleanup runs under NonCancellable so the heartbeat and check jobs are handled even when the
     * session ends by cancellation or failure.
     */
    suspend fun run(): Unit = coroutineScope {
        // If this id is blank, every report call returns without contacting the server.
        val id = config.text("voiceSessionId")
        try {
            model.native.liveVoice(config, { kind, text ->
                if (kind == "connected") {
                    // Only the first "connected" status launches jobs; later ones are ignored, so
                    // reconnect events never start duplicate checks or heartbeats.
                    if (!connected.element) {
                        connected.element = true
                        // The report runs as a child of coroutineScope, so if it throws, the whole
                        // scope is cancelled and run ends with that error after the finally block.
                        ack.element = launch { model.reportNaturalVoiceConnected(id, failedChecks, connected) }
                        // The heartbeat is launched only when the config flag "unlimitedVoice" is
                        // set.
                        if (config.flag("unlimitedVoice")) heartbeat.element = launch {
                            naturalVoiceHeartbeat(ack, config, id, failedChecks, model, connected)
                        }
                    }
                } else event(kind, text)
            }, tool)
        } finally {
            // naturalVoiceEnd gets the same Ref cells, so it sees whichever jobs were started and
            // the latest failure count.
            withContext(NonCancellable) { naturalVoiceEnd(heartbeat, ack, connected, id, failedChecks, model) }
        }
    }
}

// Three failed access checks in a row while connected pause the voice session.
internal suspend fun report(id: String, failedChecks: Ref.IntRef, model: PartnerModel, connected: Ref.BooleanRef, phase: String) {
    // A blank session id skips reporting entirely and leaves the failure count unchanged.
    if (id.isBlank()) return
    try {
        // Any successful report within four seconds resets the consecutive failure count to
        // zero.
        withTimeout(4_000L) { model.reportNaturalVoice(id, failedChecks, connected, phase) }
        failedChecks.element = 0
    } catch (_: TimeoutCancellationException) {
        // A timeout counts only in the "connected" phase; other phases swallow it. For example, a
        // count of 2 becomes 3 here, and the thrown IllegalStateException pauses the session.
        if (phase == "connected" && ++failedChecks.element >= 3) throw IllegalStateException("Voice paused because access could not be verified. Reopen QUBE AI to reconnect.")
    } catch (error: CancellationException) {
        // This catch must sit before the generic Exception catch. TimeoutCancellationException is
        // a subclass and is caught above, so only other cancellations reach here, and they are
        // rethrown rather than counted.
        throw error
    } catch (error: SessionExpired) {
        // An expired session ends a connected run at once. In other phases it is ignored and the
        // count stays unchanged.
        if (phase == "connected") throw error
    } catch (error: PartnerServerError) {
        if (phase == "connected") {
            // Statuses 401, 403 and 409 end a connected session at once instead of counting
            // toward the three-failure limit.
            if (error.status in setOf(401, 403, 409)) throw error
            if (++failedChecks.element >= 3) throw IllegalStateException("Voice paused because access could not be verified. Reopen QUBE AI to reconnect.")
        }
    } catch (_: Exception) {
        // Any other exception counts like a timeout: only in the "connected" phase, and only the
        // third failure in a row throws.
        if (phase == "connected" && ++failedChecks.element >= 3) throw IllegalStateException("Voice paused because access could not be verified. Reopen QUBE AI to reconnect.")
    }
}
