/*
 * Wraps the platform speech services behind suspend calls. recognize builds a fresh
 * SpeechRecognizer on the main thread for each utterance and bridges its callbacks to a
 * CompletableDeferred. The TextToSpeech engine is made on first use and kept while it works, and
 * each spoken piece is tracked in utterances by a random id until its callback completes it. Audio
 * focus, the background service and the live session are held in fields so that begin and end
 * calls pair up: beginSession with endSession and beginNaturalSession with endNaturalSession.
 * liveVoice registers the running session so that interrupt and stop reach it.
 */
package com.obrelio.partner

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import androidx.core.content.ContextCompat
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject

/**
 * The Android side of QUBE AI voice: dictation (SpeechRecognizer, on the device when asked),
 * answers read aloud (TextToSpeech), the activation sound, audio focus for a voice session, and
 * natural voice conversations (QubeLiveSession). microphone gives the attached screen's permission
 * prompt, or null while no screen is attached.
 */
class AndroidVoice(context: Context, private val microphone: () -> QubeMicrophonePermission?) {
    /**
     * The application context is held, not the caller's, so this long-lived object does not keep a
     * screen alive.
     */
    private val app = context.applicationContext
    private val main = Handler(Looper.getMainLooper())
    private val audio = app.getSystemService(AudioManager::class.java)!!
    /**
     * Shared by speech output, the activation sound and the focus request, so all of them play as
     * assistant speech.
     */
    private val speech = AudioAttributes.Builder()
        .setUsage(AudioAttributes.USAGE_ASSISTANT)
        .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
        .build()
    /**
     * The recognizer now listening and, below it, the result it will complete; both are read and
     * written only on the main thread.
     */
    private var recognizer: SpeechRecognizer? = null
    private var dictation: CompletableDeferred<String>? = null
    /** The speech engine and whether it started. */
    private var tts: Pair<TextToSpeech, CompletableDeferred<Boolean>>? = null
    /**
     * A concurrent map because speech callbacks may arrive on another thread while speakText and
     * stopSpeaking run on their callers' threads.
     */
    private val utterances = ConcurrentHashMap<String, CompletableDeferred<Unit>>()
    private var focus: AudioFocusRequest? = null
    /**
     * Set while a natural session runs; a permanent loss of audio focus calls it.
     */
    private var naturalStop: (() -> Unit)? = null
    /**
     * Volatile so interrupt and stop, called from another thread, see the current session.
     */
    @Volatile private var live: QubeLiveSession? = null

    val supportsDictation: Boolean get() = SpeechRecognizer.isRecognitionAvailable(app)
    val supportsOfflineDictation: Boolean get() = SpeechRecognizer.isOnDeviceRecognitionAvailable(app)

    /** Runs block on the main thread, which SpeechRecognizer requires. */
    private suspend fun <T> onMain(block: () -> T): T =
        if (Looper.myLooper() == Looper.getMainLooper()) block()
        else suspendCancellableCoroutine { done -> main.post { done.resumeWith(runCatching(block)) } }

    /** Asks for the microphone when it is not yet allowed. */
    internal suspend fun prepareMicrophone() {
        // Returns at once when RECORD_AUDIO is granted. Otherwise it needs an attached screen, and
        // without one it fails with a message asking the owner to open the app.
        if (ContextCompat.checkSelfPermission(app, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) return
        (microphone() ?: error("Open the app to use the microphone.")).prepare()
    }

    /**
     * Online dictation ignores partial text and level events.
     */
    suspend fun dictate(): String = recognize(offline = false) { _, _ -> }

    suspend fun dictateOffline(event: (String, String) -> Unit): String = recognize(offline = true, event)

    /**
     * One utterance: partial text and the input level go to event, the best final result is
     * returned, and silence or no match gives "".
     */
    private suspend fun recognize(offline: Boolean, event: (String, String) -> Unit): String {
        prepareMicrophone()
        val result = CompletableDeferred<String>()
        val listening = onMain {
            // A recognizer still running from an earlier call is destroyed and its caller receives
            // an empty result, so only one dictation listens at a time.
            stopDictationNow()
            val next = if (offline) SpeechRecognizer.createOnDeviceSpeechRecognizer(app) else SpeechRecognizer.createSpeechRecognizer(app)
            next.setRecognitionListener(object : RecognitionListener {
                override fun onReadyForSpeech(params: Bundle?) = Unit
                override fun onBeginningOfSpeech() = Unit
                // The level arrives in dB, roughly -2 to 10.
                override fun onRmsChanged(rmsdB: Float) = event("level", ((rmsdB + 2f) / 12f).coerceIn(0f, 1f).toString())
                override fun onBufferReceived(buffer: ByteArray?) = Unit
                override fun onEndOfSpeech() = Unit
                override fun onError(error: Int) {
                    // No match and speech timeout mean nothing was said, so they give an empty
                    // result. Insufficient permissions and every other error fail the call with a
                    // message for the owner.
                    if (error == SpeechRecognizer.ERROR_NO_MATCH || error == SpeechRecognizer.ERROR_SPEECH_TIMEOUT) result.complete("")
                    else result.completeExceptionally(IllegalStateException(
                        if (error == SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS) "Microphone is off. You can type your questions."
                        else "Voice input is unavailable. Type your question instead.",
                    ))
                }
                // complete ignores any later value, so a result that arrives after a stop, which
                // already gave "", changes nothing.
                override fun onResults(results: Bundle?) { result.complete(best(results)) }
                override fun onPartialResults(partialResults: Bundle?) {
                    best(partialResults).takeIf { it.isNotBlank() }?.let { event("partial-user", it) }
                }
                override fun onEvent(eventType: Int, params: Bundle?) = Unit
            })
            next.startListening(
                Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                    .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                    .putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)
                    .putExtra(RecognizerIntent.EXTRA_PREFER_OFFLINE, offline),
            )
            // Stored only after listening starts, on the main thread, so a stopDictation posted
            // later finds this recognizer.
            recognizer = next
            dictation = result
            next
        }
        try {
            return result.await()
        } finally {
            withContext(NonCancellable) {
                // This runs even when the caller is cancelled. It destroys the recognizer only if
                // it is still the one this call started, so a newer dictation is left alone.
                onMain { if (recognizer === listening) stopDictationNow() }
            }
        }
    }

    /**
     * Takes the first, highest-ranked candidate, trimmed; a missing bundle or an empty list gives
     * "".
     */
    private fun best(results: Bundle?): String =
        results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull()?.trim().orEmpty()

    private fun stopDictationNow() {
        recognizer?.destroy()
        recognizer = null
        // A stopped dictation heard nothing.
        dictation?.complete("")
        dictation = null
    }

    /**
     * Posted to the main thread so it may be called from any thread.
     */
    fun stopDictation() { main.post(::stopDictationNow) }

    private suspend fun engine(): TextToSpeech {
        // The engine is made under the lock so concurrent callers share one instance and its
        // readiness; readiness is awaited outside the lock.
        val (engine, ready) = synchronized(this) {
            tts ?: CompletableDeferred<Boolean>().let { pending ->
                val next = TextToSpeech(app) { status -> pending.complete(status == TextToSpeech.SUCCESS) }
                next.setAudioAttributes(speech)
                next.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                    override fun onStart(utteranceId: String) = Unit
                    override fun onDone(utteranceId: String) { utterances.remove(utteranceId)?.complete(Unit) }
                    override fun onStop(utteranceId: String, interrupted: Boolean) { utterances.remove(utteranceId)?.complete(Unit) }
                    @Suppress("OVERRIDE_DEPRECATION")
                    override fun onError(utteranceId: String) { onError(utteranceId, TextToSpeech.ERROR) }
                    override fun onError(utteranceId: String, errorCode: Int) {
                        utterances.remove(utteranceId)?.completeExceptionally(IllegalStateException("Voice playback is unavailable."))
                    }
                })
                (next to pending).also { tts = it }
            }
        }
        // On a failed start the engine is dropped, but only if no other has replaced it, and the
        // next call then builds a new one.
        if (!ready.await()) {
            synchronized(this) { if (tts?.first === engine) tts = null }
            engine.shutdown()
            error("Voice playback is unavailable.")
        }
        return engine
    }

    /** Speaks text in pieces the engine accepts and returns once the last piece is done. */
    suspend fun speakText(text: String) {
        val engine = engine()
        // Pieces are no longer than the engine's input limit, so a text of 2.5 times the limit
        // gives three pieces; empty text returns without speaking.
        val pieces = text.chunked(TextToSpeech.getMaxSpeechInputLength()).ifEmpty { return }
        val ids = pieces.map { "qube-" + UUID.randomUUID() }
        val done = ids.map { id -> CompletableDeferred<Unit>().also { utterances[id] = it } }
        try {
            pieces.forEachIndexed { index, piece ->
                val mode = if (index == 0) TextToSpeech.QUEUE_FLUSH else TextToSpeech.QUEUE_ADD
                // A rejected piece fails the call. The finally then removes every id of this call,
                // so callbacks can no longer reach its deferreds.
                check(engine.speak(piece, mode, null, ids[index]) == TextToSpeech.SUCCESS) { "Voice playback is unavailable." }
            }
            // Each piece is awaited in order; an engine error on any piece is thrown from its
            // await.
            done.forEach { it.await() }
        } finally {
            ids.forEach { id -> utterances.remove(id) }
        }
    }

    fun stopSpeaking() {
        // The engine is read under the lock and stopped outside it. Every waiting speakText is
        // then released as finished rather than failed.
        synchronized(this) { tts?.first }?.stop()
        utterances.keys.toList().forEach { id -> utterances.remove(id)?.complete(Unit) }
    }

    /** The short sound that tells the owner QUBE AI is about to listen. */
    fun activate() {
        // create returns null when the sound cannot be prepared, and then nothing plays; the
        // player releases itself when the sound ends.
        MediaPlayer.create(app, R.raw.qube_activation, speech, audio.generateAudioSessionId())?.apply {
            setOnCompletionListener { it.release() }
            start()
        }
    }

    /** Holds transient audio focus for a voice session; losing it for good ends a natural voice session. */
    fun beginSession() {
        // While focus is held, a further call keeps the first request.
        if (focus != null) return
        focus = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
            .setAudioAttributes(speech)
            .setOnAudioFocusChangeListener { change -> if (change == AudioManager.AUDIOFOCUS_LOSS) naturalStop?.invoke() }
            .build()
            .also(audio::requestAudioFocus)
    }

    fun endSession() {
        focus?.let(audio::abandonAudioFocusRequest)
        focus = null
    }

    /** A natural voice conversation may go on in the background through QubeVoiceService. */
    fun beginNaturalSession(onStop: () -> Unit) {
        naturalStop = onStop
        // background records what QubeVoiceService.start reports.
        background = QubeVoiceService.start(app, onStop)
    }

    fun endNaturalSession() {
        naturalStop = null
        background = false
        QubeVoiceService.stop(app)
    }

    /**
     * Volatile so other threads read the latest value; only the natural session calls change it.
     */
    @Volatile var background = false
        private set

    suspend fun liveVoice(config: JsonObject, event: (String, String) -> Unit, tool: suspend (String) -> String) {
        // Each call runs a new session until it finishes or fails.
        val session = QubeLiveSession(app, this, config, event, tool)
        live = session
        try {
            session.run()
        } finally {
            // Cleared only if no newer session has replaced this one meanwhile.
            if (live === session) live = null
        }
    }

    /**
     * False when no live session is running.
     */
    fun interruptLiveVoice(): Boolean = live?.interrupt() ?: false

    fun stopLiveVoice() { live?.stop() }
}
