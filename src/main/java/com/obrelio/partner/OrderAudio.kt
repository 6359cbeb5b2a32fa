package com.obrelio.partner

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Order alert audio: the ring (R.raw.order_ring) or a spoken prompt whose clip was fetched ahead by
 * warmVoice. One sound plays at a time; a new one replaces the last.
 */
internal class OrderAudio(context: Context) {
    private val app = context.applicationContext
    private val attributes = AudioAttributes.Builder()
        .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
        .build()
    /**
     * Warmed clip files by url; shared between play and warmVoice, so every access is under this
     * object's lock.
     */
    private val clips = mutableMapOf<String, File>()
    private var player: MediaPlayer? = null

    /** The order whose sound is playing, or null. */
    @Volatile var playing: Long? = null
        private set

    /**
     * Plays the ring when url is null, else the voice clip: from the cache when warmed, otherwise
     * streamed. Returns the length of a ring or cached clip in milliseconds, else 0.
     */
    @Synchronized
    fun play(id: Long, url: String?): Long {
        // Releasing the current player first keeps at most one sound at a time.
        stop()
        val clip = url?.let { clips[it] }
        val next = try {
            // create returns null on failure, which ends in return 0 just as a thrown exception
            // does.
            if (url == null) MediaPlayer.create(app, R.raw.order_ring, attributes, 0)
            else MediaPlayer().apply {
                setAudioAttributes(attributes)
                setDataSource(clip?.path ?: url)
                if (clip != null) prepare() else {
                    // If another play or stop replaced this player before preparation finished,
                    // the late callback does not start it.
                    setOnPreparedListener { if (player === it) it.start() }
                    prepareAsync()
                }
            }
        } catch (_: Exception) {
            null
        } ?: return 0
        // Completion releases the player; release clears player and playing only if it is still
        // the current one.
        next.setOnCompletionListener { finished -> release(finished) }
        player = next
        playing = id
        // A streamed clip starts from the prepared listener and its length is not known yet, so 0
        // is returned.
        if (url != null && clip == null) return 0
        next.start()
        // duration can be negative when unknown, which is reported as 0.
        return next.duration.toLong().coerceAtLeast(0)
    }

    @Synchronized
    fun stop() {
        player?.let(::release)
    }

    @Synchronized
    private fun release(done: MediaPlayer) {
        // An older player being released leaves player and playing to the newer sound.
        if (player === done) {
            player = null
            playing = null
        }
        // stop can throw in some player states; it is caught so release always runs.
        runCatching { done.stop() }
        done.release()
    }

    /** Fetches the clip at an https url into the cache; true once it can be played. */
    suspend fun warmVoice(url: String): Boolean {
        if (synchronized(this) { url in clips }) return true
        if (!url.startsWith("https://")) return false
        val file = withContext(Dispatchers.IO) {
            val connection = URL(url).openConnection() as HttpURLConnection
            try {
                connection.connectTimeout = 10_000
                connection.readTimeout = 20_000
                // Redirects are not followed, so a 3xx response returns false like any other
                // non-200 status.
                connection.instanceFollowRedirects = false
                if (connection.responseCode != 200) return@withContext null
                File.createTempFile("order-voice", ".audio", app.cacheDir).apply {
                    deleteOnExit()
                    outputStream().use { connection.inputStream.copyTo(it) }
                }
            } finally {
                connection.disconnect()
            }
        } ?: return false
        synchronized(this) { clips[url] = file }
        return true
    }
}
