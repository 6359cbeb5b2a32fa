/*
 * Runs one live voice conversation over a WebSocket. connect opens a socket tagged with a fresh
 * connection number, and its listener turns frames, closes and failures into Incoming events on an
 * unbounded inbox that run alone consumes. run sends the opening turn after setupComplete, starts
 * capture for conversations, answers tool calls in child jobs, routes transcripts to event and PCM
 * audio to QubePcmOutput, and reconnects through QubeLiveRecovery when a close allows it. The
 * once-a-second ticker and the playback callback post Ended events into the same inbox, so these
 * stops pass through the loop and its finally block.
 */
package com.obrelio.partner

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.AudioTrack
import android.media.MediaRecorder
import android.os.SystemClock
import java.util.Base64
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString

/** The resident speaker track for voice answers: 16-bit mono PCM at rate, streamed. */
internal fun createQubeSpeakerTrack(context: Context, rate: Int): AudioTrack = AudioTrack.Builder()
    .setAudioAttributes(
        AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_ASSISTANT)
            .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
            .build(),
    )
    .setAudioFormat(
        AudioFormat.Builder()
            .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
            .setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
            .setSampleRate(rate)
            .build(),
    )
    .setBufferSizeInBytes(maxOf(AudioTrack.getMinBufferSize(rate, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT), rate / 5 * 2))
    .setTransferMode(AudioTrack.MODE_STREAM)
    .setSessionId(context.getSystemService(android.media.AudioManager::class.java)!!.generateAudioSessionId())
    .build()

/**
 * One OkHttp client, built on first use, is shared by the sockets of every session.
 */
private val liveClient by lazy { OkHttpClient() }

/**
 * One natural voice session with the live voice service at the config's socketUrl: the setup from
 * qubeLiveSetup, the microphone streamed as PCM, spoken answers played through QubePcmOutput,
 * restaurant_question tool calls answered by tool, and a recoverable close resumed with the
 * service's handle (QubeLiveRecovery). A config with an utterance only reads it aloud.
 */
internal class QubeLiveSession(
    private val context: Context,
    private val voice: AndroidVoice,
    private val config: JsonObject,
    private val event: (String, String) -> Unit,
    private val tool: suspend (String) -> String,
) {
    /**
     * Every event carries the number of the connection it came from, so run can drop what a
     * replaced socket posts after a reconnect.
     */
    private sealed interface Incoming {
        val connection: Int
        class Message(override val connection: Int, val body: JsonObject) : Incoming
        class Closed(override val connection: Int, val code: Int) : Incoming
        class Ended(override val connection: Int, val message: String) : Incoming
    }

    private val utterance = text(config, "utterance")
    /**
     * A non-blank utterance makes the session read-only: no microphone is prepared or captured, no
     * idle timeout applies, and the state texts say speaking rather than listening.
     */
    private val playbackOnly = utterance.isNotBlank()
    /**
     * Unbounded, so trySend from OkHttp threads, the ticker and the playback callback never fails
     * for lack of room; run is the only receiver.
     */
    private val inbox = Channel<Incoming>(Channel.UNLIMITED)
    private val output = QubePcmOutput(context)
    /**
     * Counts the session's voice time limit from now and tracks the last activity for the idle
     * check.
     */
    private val clock = QubeVoiceClock(qubeVoiceSessionLimit(config), SystemClock.elapsedRealtime())
    /**
     * socket and ready are read by the capture coroutine on Dispatchers.IO and by tool jobs while
     * run replaces them.
     */
    @Volatile private var socket: WebSocket? = null
    @Volatile private var ready = false
    /**
     * While above zero, tool answers count as busy for the idle check and are reported to
     * recovery.next when a close arrives.
     */
    @Volatile private var toolsInFlight = 0
    @Volatile private var job: Job? = null
    /**
     * Raised by each connect; run ignores Incoming events whose number differs from it.
     */
    private var connection = 0

    /** Stops the answer being played; the queued end of turn goes with it, so the status returns to listening here. */
    fun interrupt(): Boolean {
        output.interrupt()
        if (!playbackOnly) event("state", "QUBE AI is listening")
        return true
    }

    /**
     * Cancels run's whole scope, whose finally block then closes the socket and the output; does
     * nothing before run has stored its job.
     */
    fun stop() { job?.cancel() }

    /**
     * Frames are dropped while no socket exists, such as after run has finished.
     */
    private fun send(message: JsonObject) { socket?.send(message.toString()) }

    private fun connect(handle: String?) {
        // Cleared first so capture stops sending audio until the new socket reports setupComplete.
        ready = false
        val id = ++connection
        val url = text(config, "socketUrl")
        // Any other scheme fails with an IllegalArgumentException carrying this text, which ends
        // run.
        require(url.startsWith("ws://") || url.startsWith("wss://")) { "Live voice is unavailable on this device." }
        socket = liveClient.newWebSocket(Request.Builder().url(url).build(), object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                // The setup is the first frame on every socket; a handle from recovery asks the
                // service to resume the earlier session instead of starting anew.
                webSocket.send(buildJsonObject { put("setup", qubeLiveSetup(config, playbackOnly, handle)) }.toString())
            }
            // Frames that do not parse as a JSON object are dropped without an event.
            override fun onMessage(webSocket: WebSocket, text: String) {
                (runCatching { Json.parseToJsonElement(text) }.getOrNull() as? JsonObject)?.let { inbox.trySend(Incoming.Message(id, it)) }
            }
            // Binary frames are read as UTF-8 text and handled the same way.
            override fun onMessage(webSocket: WebSocket, bytes: ByteString) = onMessage(webSocket, bytes.utf8())
            // Reports the service's close code to run and completes the close handshake from this
            // side.
            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                inbox.trySend(Incoming.Closed(id, code))
                webSocket.close(1000, null)
            }
            // A dropped connection counts as abnormal closure (1006).
            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) { inbox.trySend(Incoming.Closed(id, 1006)) }
        })
    }

    /**
     * Sends text as one complete user turn, so the service can answer it at once.
     */
    private fun turn(text: String) = send(buildJsonObject {
        put("clientContent", buildJsonObject {
            put("turns", buildJsonArray {
                add(buildJsonObject {
                    put("role", "user")
                    put("parts", buildJsonArray { add(buildJsonObject { put("text", text) }) })
                })
            })
            put("turnComplete", true)
        })
    })

    suspend fun run(): Unit = coroutineScope {
        // Stored so stop can cancel this scope from another thread.
        job = coroutineContext[Job]
        if (!playbackOnly) voice.prepareMicrophone()
        val recovery = QubeLiveRecovery(config, System.currentTimeMillis())
        var connectedOnce = false
        var heardUser = ""
        var saidAssistant = ""
        val answers = mutableListOf<Job>()
        // When output calls back, an Ended with a blank message is posted for the current
        // connection, ending the loop without an ended-message event.
        output.start(this, playbackOnly, { state -> event("state", state) }) { inbox.trySend(Incoming.Ended(connection, "")) }
        val ticker = launch {
            while (isActive) {
                delay(1_000)
                val now = SystemClock.elapsedRealtime()
                // Unlimited sessions send no remaining event.
                if (!clock.unlimited) event("remaining", clock.remaining(now).toString())
                when {
                    clock.expired(now) -> inbox.trySend(Incoming.Ended(connection, "Voice time for this session is over. Continue with text chat."))
                    // Playback or pending tool answers are reported as busy, so a long answer does
                    // not count as silence.
                    !playbackOnly && clock.idle(now, output.isPlaying() || toolsInFlight > 0) ->
                        inbox.trySend(Incoming.Ended(connection, "QUBE AI stopped listening after a quiet moment. Tap to talk again."))
                }
            }
        }
        try {
            connect(null)
            // Setup must complete within 15 s of each connect; for example a socket opened at 10
            // 000 ms with no setupComplete by 25 000 ms makes the wait below time out and run
            // fail.
            var setupDeadline = SystemClock.elapsedRealtime() + 15_000
            while (true) {
                // withTimeoutOrNull returns null on timeout; once ready the deadline is
                // Long.MAX_VALUE, so only a connection still in setup can fail this way.
                val next = withTimeoutOrNull(setupDeadline - SystemClock.elapsedRealtime()) { inbox.receive() }
                    ?: if (ready) continue else error("QUBE AI voice could not connect. Try again or use text chat.")
                if (next.connection != connection) continue
                when (next) {
                    is Incoming.Ended -> {
                        if (next.message.isNotBlank()) event("ended-message", next.message)
                        break
                    }
                    is Incoming.Closed -> {
                        // Only a close that qubeRecoverableClose accepts, given whether goAway was
                        // seen, asks recovery for another attempt, and recovery may still answer
                        // null.
                        val attempt = if (qubeRecoverableClose(next.code, recovery.goingAway)) recovery.next(System.currentTimeMillis(), toolsInFlight > 0) else null
                        if (attempt == null) {
                            // A plain close after the session connected is the service ending it.
                            if (next.code == 1000 && connectedOnce) break
                            // error throws an IllegalStateException, which leaves the loop through
                            // finally and out of run with this text.
                            error(if (connectedOnce) "Voice connection was lost. Tap to reconnect." else "QUBE AI voice could not connect. Try again or use text chat.")
                        }
                        event("state", "Reconnecting…")
                        delay(attempt.delayMs)
                        // Only the socket is replaced; capture and tool jobs keep running, and
                        // capture resumes sending once the new setupComplete sets ready.
                        connect(attempt.handle)
                        setupDeadline = SystemClock.elapsedRealtime() + 15_000
                    }
                    is Incoming.Message -> {
                        val message = next.body
                        if ("setupComplete" in message) {
                            ready = true
                            // Lifts the setup deadline for the rest of this connection.
                            setupDeadline = Long.MAX_VALUE
                            recovery.connected(System.currentTimeMillis())
                            event("connected", "")
                            // Only the first setup sends the opening turn and starts capture; a
                            // resumed session continues the same conversation.
                            if (!connectedOnce) {
                                connectedOnce = true
                                if (playbackOnly) turn(utterance) else {
                                    // A blank greeting sends nothing.
                                    text(config, "greeting").takeIf { it.isNotBlank() }?.let { turn("Say exactly: \"$it\"") }
                                    // Capture blocks on AudioRecord.read, so it runs on
                                    // Dispatchers.IO as a child of this scope.
                                    launch(Dispatchers.IO) { capture() }
                                }
                            }
                            event("state", if (playbackOnly) "QUBE AI is speaking" else "QUBE AI is listening")
                        }
                        // Resumption updates give recovery the handle that a later connect passes
                        // into the setup.
                        if ("sessionResumptionUpdate" in message) recovery.update(obj(message, "sessionResumptionUpdate"))
                        if ("goAway" in message) recovery.goAway()
                        (obj(message, "toolCall")["functionCalls"] as? JsonArray)?.forEach { call ->
                            val request = call as? JsonObject ?: return@forEach
                            // Raised before the job starts, so a close or idle check handled
                            // meanwhile already sees the call as pending.
                            toolsInFlight++
                            answers += launch {
                                try {
                                    clock.activity(SystemClock.elapsedRealtime())
                                    event("state", "QUBE AI is thinking")
                                    // Only restaurant_question reaches tool; any other name gets a
                                    // fixed text so the call still receives a response.
                                    val answer = if (text(request, "name") == "restaurant_question") tool(text(obj(request, "args"), "question"))
                                        else "This tool is not available."
                                    send(buildJsonObject {
                                        put("toolResponse", buildJsonObject {
                                            put("functionResponses", buildJsonArray {
                                                add(buildJsonObject {
                                                    // The response echoes the call's id and name.
                                                    put("id", text(request, "id"))
                                                    put("name", text(request, "name"))
                                                    put("response", qubeLiveToolResponse(answer))
                                                })
                                            })
                                        })
                                    })
                                } finally {
                                    // Decremented also when the answer fails or is cancelled.
                                    toolsInFlight--
                                }
                            }
                        }
                        // Cancels every answer job started in this session; on those already
                        // finished, cancel has no effect.
                        if ("toolCallCancellation" in message) answers.forEach { it.cancel() }
                        val content = obj(message, "serverContent")
                        // Messages carrying only setup, resumption, goAway or tool data stop here.
                        if (content.isEmpty()) continue
                        // Any server content counts as activity for the idle timer.
                        clock.activity(SystemClock.elapsedRealtime())
                        // On an interruption, playback stops and the answer text so far is emitted
                        // as a final assistant line.
                        if (flag(content, "interrupted")) {
                            output.interrupt()
                            if (saidAssistant.isNotBlank()) event("assistant", saidAssistant)
                            saidAssistant = ""
                        }
                        // Input transcription arrives in pieces; heardUser accumulates them and
                        // each partial-user event carries the whole text so far.
                        text(obj(content, "inputTranscription"), "text").takeIf { it.isNotEmpty() }?.let {
                            heardUser += it
                            event("partial-user", heardUser)
                        }
                        // The first assistant transcription closes the user's line, so user is
                        // emitted once before the answer text builds up.
                        text(obj(content, "outputTranscription"), "text").takeIf { it.isNotEmpty() }?.let {
                            if (heardUser.isNotBlank()) event("user", heardUser.trim())
                            heardUser = ""
                            saidAssistant += it
                            event("partial-assistant", saidAssistant)
                            event("state", "QUBE AI is speaking")
                        }
                        (obj(content, "modelTurn")["parts"] as? JsonArray)?.forEach { part ->
                            val data = obj(part as? JsonObject ?: return@forEach, "inlineData")
                            // Only audio/pcm inline parts are played; the mime type goes along
                            // with the decoded bytes.
                            if (text(data, "mimeType").startsWith("audio/pcm")) output.enqueue(Base64.getDecoder().decode(text(data, "data")), text(data, "mimeType"))
                        }
                        // At turn end any text not yet emitted is flushed, and output.turnEnded
                        // queues the end of turn behind the audio.
                        if (flag(content, "turnComplete")) {
                            if (heardUser.isNotBlank()) event("user", heardUser.trim())
                            if (saidAssistant.isNotBlank()) event("assistant", saidAssistant.trim())
                            heardUser = ""
                            saidAssistant = ""
                            output.turnEnded()
                        }
                    }
                }
            }
        } finally {
            // Cleanup runs on every exit: break, error, timeout or cancellation.
            ready = false
            ticker.cancel()
            socket?.close(1000, null)
            socket = null
            output.close()
            // coroutineScope waits for its children, so capture, tool answers and any other child
            // jobs are cancelled here or run would not return after a break.
            coroutineContext[Job]?.children?.forEach { it.cancel() }
        }
    }

    /** Streams the microphone to the service as 100 ms PCM chunks while the session lasts. */
    @SuppressLint("MissingPermission")
    private suspend fun capture() = coroutineScope {
        // Any rate outside 8 000..48 000 Hz falls back to 16 000.
        val rate = number(config, "inputSampleRate").toInt().takeIf { it in 8_000..48_000 } ?: 16_000
        // Bytes in 100 ms of 16-bit mono: at 16 000 Hz, 16 000 / 10 × 2 = 3 200.
        val chunk = rate / 10 * 2
        // The recording buffer holds at least two chunks.
        val recorder = AudioRecord(
            MediaRecorder.AudioSource.VOICE_COMMUNICATION, rate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT,
            maxOf(AudioRecord.getMinBufferSize(rate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT), chunk * 2),
        )
        try {
            // A failed check throws out of capture, which fails run's scope and ends the session
            // with this text.
            check(recorder.state == AudioRecord.STATE_INITIALIZED) { "Microphone is unavailable. You can type your questions." }
            recorder.startRecording()
            val buffer = ByteArray(chunk)
            while (isActive) {
                val read = recorder.read(buffer, 0, chunk)
                check(read >= 0) { "Microphone is unavailable. You can type your questions." }
                // A zero-byte read sends nothing.
                if (read == 0) continue
                val level = qubePcmLevel(buffer, read)
                event("level", level.toString())
                // Speech louder than room noise keeps the session from idling out.
                if (level > 0.02f) clock.activity(SystemClock.elapsedRealtime())
                // Audio read between connects still feeds the level and idle timer but is not
                // sent.
                if (!ready) continue
                send(buildJsonObject {
                    put("realtimeInput", buildJsonObject {
                        put("audio", buildJsonObject {
                            put("mimeType", "audio/pcm;rate=$rate")
                            // Only the bytes actually read are encoded.
                            put("data", Base64.getEncoder().encodeToString(buffer.copyOf(read)))
                        })
                    })
                })
            }
        } finally {
            // stop throws when the recorder never started, so it is guarded and release still
            // runs.
            runCatching { recorder.stop() }
            recorder.release()
        }
    }
}
