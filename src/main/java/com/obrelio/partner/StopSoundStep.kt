package com.obrelio.partner

/**
 * Silences the order alert sound.
 */
private class StopSoundStep(private val sound: OrderAudio) {

    suspend fun run() {

        sound.stop()

    }

}
