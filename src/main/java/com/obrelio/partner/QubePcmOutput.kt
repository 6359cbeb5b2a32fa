/*
 * Plays 16-bit PCM chunks through one AudioTrack: enqueue() tags each chunk with the current
 * generation and posts it to a channel, and a writer coroutine started by start() drains that
 * channel into the track. A monitor coroutine polls every 30 ms and reports the end of a turn once
 * the end marker has arrived, the byte backlog is empty and the playback head has caught up with
 * the frames written. interrupt() and close() bump the generation under the shared lock, which
 * makes the writer drop stale packets. start() must run before anything plays, and close() ends
 * the instance for good.
 */
package com.obrelio.partner

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioTrack
import android.os.SystemClock
import android.util.Log
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel

// Plays streamed PCM through one resident AudioTrack, which is recreated only
// when the sample rate changes.
@SuppressLint("MissingPermission")
internal class QubePcmOutput(private val context: Context) {
    // Unbounded on the producer side; the byte count in `queued` guards memory.
    private val queue = Channel<Packet>(capacity = Channel.UNLIMITED)
    /**
     * Bytes accepted by enqueue() but not yet written; the writer lowers it as each packet
     * finishes, and interrupt() and close() reset it to zero.
     */
    private val queued = AtomicInteger()
    /**
     * Frames written to the current track since it was created or flushed, counted at 2 bytes per
     * frame.
     */
    private val writtenFrames = AtomicLong()
    private val end = AtomicBoolean()
    private val closed = AtomicBoolean()
    /**
     * elapsedRealtime of the last non-empty write; 0 means nothing has been written since an
     * interrupt.
     */
    private val lastSound = AtomicLong(0L)
    private val lock = Any()
    // Volatile so playedFrames() can read it outside the lock.
    @Volatile private var track: AudioTrack? = null
    private var writer: Job? = null
    private var monitor: Job? = null
    /**
     * Read and changed only under lock; packets and end markers carrying an older value are
     * ignored.
     */
    private var generation = 0L
    /**
     * The head position is masked to its unsigned 32-bit value, and 0 is returned when there is no
     * track or the call throws.
     */
    private fun playedFrames(): Long = runCatching {
        track?.playbackHeadPosition
            ?.toLong()
            ?.and(0xFFFF_FFFFL) ?: 0L
    }.getOrDefault(0L)

    /**
     * Also stays true for 250 ms after the last write, so brief gaps between chunks do not read as
     * silence.
     */
    fun isPlaying(): Boolean = synchronized(lock) {
        !closed.get() &&
            (queued.get() > 0 ||
                writtenFrames.get() > playedFrames() ||
                SystemClock.elapsedRealtime() - lastSound.get() < 250L)
    }

    fun enqueue(bytes: ByteArray, mime: String): Unit = synchronized(lock) {
        if (closed.get()) return
        // An odd length cannot hold whole 16-bit samples and is rejected before any bookkeeping.
        check(bytes.size % 2 == 0) { "Voice audio format is unavailable." }
        if (bytes.isEmpty()) return
        // Resource guard against an abnormal producer.
        check(queued.addAndGet(bytes.size) <= 4 * 1024 * 1024) {
            // Undoes the reservation before check throws, so a rejected chunk does not inflate the
            // backlog.
            queued.addAndGet(-bytes.size)
            "Voice playback is delayed. Please reconnect."
        }
        if (queue.trySend(Packet.Audio(bytes, qubePcmRate(mime), generation)).isFailure) {
            queued.addAndGet(-bytes.size)
        }
    }

    /**
     * The marker carries the current generation, so an interrupt after this call cancels it.
     */
    fun turnEnded(): Unit = synchronized(lock) { queue.trySend(Packet.End(generation)) }

    fun interrupt(): Unit = synchronized(lock) {
        if (closed.get()) return
        // Packets already in flight now fail the generation test in the writer and stop mid-chunk.
        generation++
        while (queue.tryReceive().isSuccess) Unit
        queued.set(0)
        end.set(false)
        lastSound.set(0L)
        // Pause, flush and play discard audio still buffered in the track but keep the same
        // instance for the next reply.
        track?.pause()
        track?.flush()
        writtenFrames.set(0L)
        track?.play()
    }

    fun start(
        scope: CoroutineScope,
        playbackOnly: Boolean,
        state: (String) -> Unit,
        complete: () -> Unit,
    ) {
        if (closed.get()) return
        writer = scope.launch(Dispatchers.IO) {
            // Zero never matches a real rate, so the first audio packet always creates a track.
            var rate = 0
            // Poll the coroutine state between speaker writes so a cancelled
            // writer stops promptly.
            try {
                for (packet in queue) {
                    ensureActive()
                    // Closing the conversation owns this track now.  Do not let
                    // a concurrently queued reply create or write another AudioTrack.
                    if (closed.get()) return@launch
                    when (packet) {
                        is Packet.End -> synchronized(lock) { if (generation == packet.generation) end.set(true) }
                        is Packet.Audio -> {
                            var written = 0
                            try {
                                while (written < packet.bytes.size) {
                                    ensureActive()
                                    // Each non-blocking write happens under the lock;
                                    // the generation is revalidated so a write never
                                    // continues a chunk that interrupt() discarded.
                                    val accepted = synchronized(lock) {
                                        // -1 tells the loop below to abandon this packet.
                                        if (closed.get() || generation != packet.generation) return@synchronized -1
                                        end.set(false)
                                        // A new rate needs a new track, and because its head
                                        // starts at zero, writtenFrames is cleared with it.
                                        if (track == null || rate != packet.rate) {
                                            track?.release()
                                            track = createQubeSpeakerTrack(context, packet.rate)
                                            rate = packet.rate
                                            writtenFrames.set(0L)
                                            track!!.play()
                                            if (BuildConfig.DEBUG) Log.d("QubeVoice", "PCM output rate=" + rate + " Hz")
                                        }
                                        // At most 20 ms per write keeps interrupts low-latency.
                                        val chunk = minOf(packet.bytes.size - written, maxOf(2, rate * 2 / 50))
                                        val accepted = track!!.write(packet.bytes, written, chunk, AudioTrack.WRITE_NON_BLOCKING)
                                        check(accepted >= 0 && accepted % 2 == 0) { "Voice speaker became unavailable." }
                                        if (accepted > 0) {
                                            writtenFrames.addAndGet(accepted / 2L)
                                            lastSound.set(SystemClock.elapsedRealtime())
                                        }
                                        accepted
                                    }
                                    if (accepted < 0) break
                                    // Zero means the track buffer is full; waiting outside the
                                    // lock lets interrupt() run meanwhile.
                                    if (accepted == 0) { delay(5); continue }
                                    written += accepted
                                }
                            } finally {
                                // Only the current generation is subtracted, because interrupt()
                                // has already zeroed the count for older packets.
                                synchronized(lock) {
                                    if (generation == packet.generation) queued.updateAndGet { (it - packet.bytes.size).coerceAtLeast(0) }
                                }
                            }
                        }
                    }
                }
            } catch (error: CancellationException) {
                // Cancellation is passed on unchanged so the coroutine ends as cancelled and not
                // as failed.
                throw error
            } catch (error: Throwable) {
                // Channel cancellation is the normal close() path; anything
                // else must fail the conversation loudly.
                if (!closed.get()) throw error
            }
        }
        // This runs on the caller's scope, without the IO dispatcher, and only reads shared state
        // under the lock.
        monitor = scope.launch {
            while (isActive && !closed.get()) {
                // Keep the state transition atomic with interrupt()/enqueue().
                val turnFinished = synchronized(lock) {
                    if (end.get() && queued.get() == 0 && playedFrames() >= writtenFrames.get()) {
                        // Clearing end makes each turn report once.
                        end.set(false)
                        // Reuse the silence detector as a 250 ms cooldown after
                        // playback drains.
                        lastSound.set(SystemClock.elapsedRealtime())
                        true
                    } else false
                }
                if (turnFinished) {
                    // In playback-only mode the first finished turn completes the session and
                    // stops the monitor.
                    if (playbackOnly) {
                        complete()
                        return@launch
                    }
                    state("QUBE AI is listening")
                }
                delay(30)
            }
        }
    }

    fun close() {
        // Only the first call proceeds, so repeated calls are harmless.
        if (!closed.compareAndSet(false, true)) return
        writer?.cancel()
        monitor?.cancel()
        queue.cancel()
        synchronized(lock) {
            // Bumping the generation makes any in-flight write block return -1 without touching
            // the released track.
            generation++
            queued.set(0)
            // Release errors are ignored so the track reference is still cleared below.
            runCatching {
                if (BuildConfig.DEBUG) Log.d("QubeVoice", "PCM frames written=" + writtenFrames.get() + " played=" + playedFrames())
                track?.pause()
                track?.flush()
                track?.release()
            }
            track = null
            writtenFrames.set(0L)
        }
    }

    /**
     * Both variants carry the generation current when they were queued.
     */
    private sealed interface Packet {
        data class Audio(val bytes: ByteArray, val rate: Int, val generation: Long) : Packet
        data class End(val generation: Long) : Packet
    }

}
