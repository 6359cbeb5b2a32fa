package com.obrelio.partner

import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.job

/**
 * Runs one keyed operation; failures are recorded against the key instead of propagating, except
 * cancellation. operationGenerationAtStart must be the generation read when the operation began.
 */
internal suspend fun PartnerModel.runOperationTask(
    key: String, operationGenerationAtStart: Int, work: suspend () -> Unit
) {
    try {
        // Operations that need a fresh workspace are refused while a signed-in
        // state reports that actions are unavailable.
        if (requiresFreshWorkspace(key) &&
            state.value.access != null &&
            !state.value.actionsAvailable()
        ) throw UiActionUnavailable()
        work()
    } catch (cancelled: CancellationException) {
        // Cancellation is rethrown so it is not reported as an action error.
        throw cancelled
    } catch (expired: SessionExpired) {
        // A stale generation means the session already changed, so a late failure must not touch
        // the new state.
        if (operationGenerationAtStart == generation) {
            endLiveVoice()
            jobs["speech"]?.cancel()
            pushJob?.cancel()
            registeredPush = ""
            lastPushAttempt = 0
            native.clearOrderNotifications()
            native.stopSpeaking()
            // Bumping the generation makes every other in-flight operation's error handling a
            // no-op.
            generation += 1
            for (v in seen) native.stopAlert(v)
            seen.clear()
            native.stopAudio()
            reminders?.cancel()
            polling?.cancel()
            mutable.value = PartnerState(
                starting = false,
                error = uiError(expired)
            )
        }
    } catch (error: Throwable) {
        if (operationGenerationAtStart == generation) {
            if (error.subscriptionRequired()) {
                handleSubscriptionRequired()
            } else {
                native.feedback(AppFeedback.ERROR)
                val message = uiError(error)
                // Errors accumulate per key; a message starting with "No internet" sets offline,
                // which stays set until a refresh succeeds.
                mutable.update {
                    it.copy(
                        actionErrors = it.actionErrors + (key to message),
                        offline = it.offline || message.startsWith(
                            "No internet"
                        ),
                        error = message
                    )
                }
            }
        }
    } finally {
        // Only the job still registered under this key clears its pending entry.
        if (jobs[key] === coroutineContext.job) {
            // pendingActions is rebuilt from pending; busy ignores "live-voice".
            jobs.remove(key); pending.remove(key); mutable.update {
            it.copy(
                starting = false,
                pendingActions = pending.toSet(),
                busy = pending.any { action -> action != "live-voice" })
        }
        }
    }
}
