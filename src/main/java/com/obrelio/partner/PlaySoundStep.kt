/*
 * Plays the order sound for one order id through the given OrderAudio.
 */
package com.obrelio.partner

internal class PlaySoundStep(

    private val sound: OrderAudio,

    private val id: Long,

) {

    suspend fun run() {

        sound.play(id, null)

    }

}
