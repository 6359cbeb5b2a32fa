/*
 * Builds the JSON messages for a Live voice model session: the setup payload, the session time
 * limit, and the payloads returned for the restaurant_question tool. qubeLiveSetup checks the
 * configured model name, picks either a playback-only reading instruction or the full
 * conversational one, appends the rupee wording, and declares the single tool; sliding-window
 * compression and session resumption are added only outside playback mode. Tool results pass
 * through qubeLiveToolResponse, which either copies a parsed envelope via qubeLiveVerifiedAnswer
 * or wraps the raw text, and both paths tag the result as INR rupees. The functions share no
 * state.
 */
package com.obrelio.partner

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.put

internal fun qubeLiveSetup(
    config: JsonObject,
    playbackOnly: Boolean,
    resumeHandle: String? = null,
): JsonObject {
    val model = text(config, "model")
    // Only letters, digits, dot, underscore and hyphen pass, so the name goes into "models/$model"
    // with no other characters; any other name makes require throw IllegalArgumentException with
    // this message.
    require(model.matches(Regex("[a-zA-Z0-9._-]+"))) { "Voice model is unavailable." }
    require(model != "gemini-3.8-live-extended-thinking") {
        "This voice model is not supported by this app. Use text chat or ask your administrator to choose the supported Live model."
    }
    val moneyInstruction =
        " Amounts prefixed INR or ₹ are already Indian rupees. Keep their numeric " +
            "value and say rupees or रुपये, never paise or पैसे. Do not divide, " +
            "multiply or relabel a formatted amount."
    // In playback mode the model only reads a given answer aloud; otherwise the configured
    // systemInstruction comes first, followed by the pacing and tool-use rules.
    val instruction = if (playbackOnly) {
        "Read only the exact provided verified restaurant answer naturally. " +
            "No additions, no commentary, no markdown punctuation."
    } else {
        "${text(config, "systemInstruction")} " +
            "Speak at a calm, unhurried conversational pace. Use brief sentences " +
            "with natural pauses. Give the greeting once, then wait silently for " +
            "the owner. Do not rush or repeat greetings. After the owner taps to " +
            "speak, stop the old answer and listen to their complete question. " +
            "For every restaurant fact, including follow-ups, call restaurant_question " +
            "again. Include the requested dates, item and table in the question. " +
            "Use the tool's exact period and as_of; never reuse an earlier number " +
            "as a current fact. Distinguish sales, collected payments and outstanding " +
            "balances. If the tool reports unavailable or ambiguous data, explain " +
            "the dependency or ask one short clarification. Never invent units, " +
            "dates, figures or causes."
    }
    return buildJsonObject {
        put("model", "models/$model")
        put("generationConfig", buildJsonObject {
            put("responseModalities", buildJsonArray { add(JsonPrimitive("AUDIO")) })
            put("speechConfig", buildJsonObject {
                put("voiceConfig", buildJsonObject {
                    put("prebuiltVoiceConfig", buildJsonObject {
                        put("voiceName", text(config, "voice", "Kore"))
                    })
                })
            })
        })
        put("systemInstruction", buildJsonObject {
            put("parts", buildJsonArray { add(buildJsonObject { put("text", instruction + moneyInstruction) }) })
        })
        put("inputAudioTranscription", buildJsonObject {})
        put("outputAudioTranscription", buildJsonObject {})
        // Compression is added only when unlimitedVoice is set outside playback, the same flag
        // that makes qubeVoiceSessionLimit return 0.
        if (flag(config, "unlimitedVoice") && !playbackOnly) put("contextWindowCompression", buildJsonObject {
            put("slidingWindow", buildJsonObject {})
        })
        // When recovery is enabled, an empty sessionResumption object is still sent if there is no
        // handle; a handle must be 1 to 8192 characters with none below a space, or require
        // throws.
        if (QubeLiveRecovery(config, 0L).enabled && !playbackOnly) put("sessionResumption", buildJsonObject {
            resumeHandle?.let {
                require(it.length in 1..8192 && it.none { c -> c < ' ' })
                put("handle", it)
            }
        })
        put("tools", buildJsonArray {
            add(buildJsonObject {
                put("functionDeclarations", buildJsonArray {
                    add(buildJsonObject {
                        put("name", "restaurant_question")
                        put(
                            "description",
                            "Read verified restaurant facts in INR rupees. Call for every " +
                                "question about revenue, orders, menu or restaurant operations.",
                        )
                        // Only this model gets an explicit blocking tool behavior.
                        if (model == "gemini-3.8-live")
                            put("behavior", "BLOCKING")
                        // The schema declares one required string argument, question.
                        put("parameters", buildJsonObject {
                            put("type", "OBJECT")
                            put("properties", buildJsonObject {
                                put("question", buildJsonObject { put("type", "STRING") })
                            })
                            put("required", buildJsonArray { add(JsonPrimitive("question")) })
                        })
                    })
                })
            })
        })
    }
}

/**
 * Worked cases: unlimitedVoice set gives 0; sessionLimitSeconds 120 gives 120; 900 is capped to
 * 300; zero, a negative value or a null result gives 300.
 */
internal fun qubeVoiceSessionLimit(config: JsonObject): Long = if (
    flag(
        config,
        "unlimitedVoice",
    )
) 0L else (number(
    config,
    "sessionLimitSeconds",
)?.takeIf { it > 0 } ?: 300L).coerceAtMost(300L)

/**
 * Copies the bounded fields of a verified tool envelope for the voice model,
 * always tagged as INR rupees.
 */
internal fun qubeLiveVerifiedAnswer(envelope: JsonObject): JsonObject = buildJsonObject {
    // The answer is cut to 16,000 characters and each metadata value to 240; values that are not
    // primitives, or are JSON null, are skipped because contentOrNull yields null for them.
    put("answer", text(envelope, "answer").take(16_000))
    listOf("tool_used", "as_of", "source", "confidence").forEach { key ->
        ((envelope[key] as? JsonPrimitive)?.contentOrNull)?.let { put(key, it.take(240)) }
    }
    // Only the listed period fields are copied.
    val period = obj(envelope, "period")
    // The period object is written only when obj returns a non-empty object.
    if (period.isNotEmpty()) put("period", buildJsonObject {
        listOf("from", "to", "timezone", "basis").forEach { key ->
            ((period[key] as? JsonPrimitive)?.contentOrNull)?.let { put(key, it.take(240)) }
        }
    })
    (envelope["warnings"] as? JsonArray)?.let { warnings ->
        put("warnings", buildJsonArray {
            // Only the first 8 entries are read and only string primitives are kept, each cut to
            // 1,200 characters, so the warnings array can still be written empty.
            warnings.take(8).forEach { item ->
                (item as? JsonPrimitive)?.takeIf(JsonPrimitive::isString)?.let {
                    add(JsonPrimitive(it.content.take(1_200)))
                }
            }
        })
    }
    // Both tags are fixed here and do not depend on anything in the envelope.
    put("currency", "INR")
    put("monetaryUnit", "rupees")
}

/**
 * Input that fails to parse, is not an object, or lacks a primitive answer takes the fallback; for
 * example, plain "Sales 500" is wrapped as is, while {"answer":"x"} goes through
 * qubeLiveVerifiedAnswer.
 */
internal fun qubeLiveToolResponse(answer: String): JsonObject =
    (runCatching { Json.parseToJsonElement(answer) as? JsonObject }.getOrNull())
        ?.takeIf { it["answer"] is JsonPrimitive }
        ?.let(::qubeLiveVerifiedAnswer)
        ?: buildJsonObject {
            // Text that is not an envelope is passed through, bounded and tagged as rupees.
            put("answer", answer.take(16_000))
            put("currency", "INR")
            put("monetaryUnit", "rupees")
        }
