package com.obrelio.partner

import java.util.concurrent.CancellationException

// Fetches the voice clip for an order (with the serving-late event once it is ready) and remembers
// its URL under the voice key after the audio has been warmed. Failures other than cancellation are ignored.
internal suspend fun warmOrderVoice(
    order: Order,
    service: IncomingOrderService,
    voiceKey: String,
) {
    // Any failure leaves the voice map unchanged, so a later call can try this key again.
    try {
        val msg = if (order.status == "ready") fields(
            "orderId" to order.id.toString(),
            "event" to "serving_late",
        ) else fields("orderId" to order.id.toString())
        val d = service.api.call("partner_voice", msg)
        // A blank audio URL ends the warmup without touching the voice map.
        val url = d.text("audioUrl").ifBlank { return }
        if (service.sound.warmVoice(url)) service.voice[voiceKey] = url
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the calling coroutine still stops.
        throw e
    } catch (_: Exception) { }
}
