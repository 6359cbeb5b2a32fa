/*
 * Sends a spoken question to the partner_ai endpoint and returns the verified answer as text. The
 * reply is saved into model state only if this session's generation still matches.
 */
package com.obrelio.partner

import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.JsonObject

internal class LiveVoiceAnswer(

    private val model: PartnerModel,

    private val generation: Int,

) : suspend (String) -> String {

    override suspend fun invoke(question: String): String {

        // Each question gets a fresh key from newKey(), which is built into the request body.
        val reply = model.api.call("partner_ai", model.aiQuestionBody(question, model.newKey()))

        // Skip the state update if a newer live session has started meanwhile.
        if (generation == model.generation) {

            model.mutable.update {

                // A proposal that is missing or is not a JSON object is stored as null.
                it.copy(

                    aiThreadId = reply.text("threadId", it.aiThreadId),

                    aiEnvelope = reply,

                    aiProposal = reply["proposal"] as? kotlinx.serialization.json.JsonObject,

                )

            }

        }

        // The answer is returned even when the state update was skipped, so a stale session still
        // gets its reply.
        return qubeLiveVerifiedAnswer(reply).toString()

    }

}
