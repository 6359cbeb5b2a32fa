/*
 * Stops order sound playback through the given OrderAudio.
 */
package com.obrelio.partner

internal class StopSoundStep(private val sound: OrderAudio) {

    suspend fun run() {

        sound.stop()

    }

}
