package com.obrelio.partner.voice

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.speech.SpeechRecognizer
import android.speech.tts.TextToSpeech
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import com.obrelio.partner.PartnerState
import com.obrelio.partner.QubeVoiceService
import com.obrelio.partner.live.LiveApp
import com.obrelio.partner.live.sharedServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowSpeechRecognizer
import org.robolectric.shadows.ShadowTextToSpeech
import stubs.voice.StandInVoice

@RunWith(RobolectricTestRunner::class)
class VoiceJobsTest {
    private val voice = StandInVoice()
    private lateinit var app: LiveApp

    @Before fun open() {
        // The voice client reads the default trust store, once per run: the shared server sets it first.
        sharedServer
        System.setProperty("stub.voice.url", voice.url)
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // The microphone delivers 100 ms of quiet room noise per 100 ms, as a real one does.
        ShadowAudioRecord.setSourceProvider { object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
                Thread.sleep(sizeInBytes / 32L)
                // Only every second byte gets a value from 0 to 6; the bytes between keep what the
                // buffer already held.
                for (i in offsetInBytes until offsetInBytes + sizeInBytes step 2) audioData[i] = (i % 7).toByte()
                return sizeInBytes
            }
        } }
        app = LiveApp()
        app.services.attach(Robolectric.buildActivity(ComponentActivity::class.java).setup().get())
        app.signIn()
        app.act { openAi() }
        // Waits for the config to arrive and for no ai- action to be pending, so every test starts
        // from a settled QUBE AI screen.
        until("QUBE AI open") { it.aiConfig.isNotEmpty() && it.pendingActions.none { a -> a.startsWith("ai-") } }
    }

    @After fun close() { app.close(); voice.close() }

    /** Waits on the state while running what the app posts to the main thread. */
    private fun until(what: String, check: (PartnerState) -> Boolean): PartnerState {
        // Polls every 20 ms for up to 15 s; each round idles the main looper to run what the app
        // posted there, and only then reads the state.
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            app.state.let { if (check(it)) return it }
            Thread.sleep(20)
        }
        throw AssertionError("Timed out waiting for $what; state was ${app.state}")
    }

    /**
     * Keeps assistant lines only: each chat entry pairs a flag that is true for the user's lines
     * with the text.
     */
    private fun answers(state: PartnerState) = state.chat.filter { !it.first }.map { it.second }

    private fun naturalConversation() {
        app.act { naturalVoice(true); startLiveVoice() }
        until("the greeting spoken") { answers(it).any { a -> a.startsWith("Hi, this is QUBE") } && it.liveVoiceState == "QUBE AI is listening" }
    }

    @Test fun aNaturalVoiceQuestionReachesTheToolAndItsAnswerIsSpokenBack() {
        naturalConversation()
        val session = voice.sessions.single()
        // The server names the model stub-live-1; the setup the app sends to the voice socket
        // carries it as models/stub-live-1.
        assertEquals("models/stub-live-1", session.setup.toString().let { Regex("\"model\":\"([^\"]+)\"").find(it)!!.groupValues[1] })
        voice.hear("How many orders today?")
        // Two assistant lines are expected: the greeting and the spoken answer.
        val state = until("the spoken answer") { it.chat.any { (user, line) -> user && line == "How many orders today?" } && answers(it).size == 2 }
        val verified = session.toolAnswers.single()
        assertEquals("INR", verified["currency"].toString().trim('"'))
        // The tool went through partner_ai: the answer the stand-in spoke is the server's.
        assertEquals(state.aiEnvelope!!["answer"], verified["answer"])
        assertEquals(verified["answer"].toString().trim('"'), answers(state).last())
        assertTrue(state.aiVoiceRemaining > 0)
    }

    @Test fun aGoAwayCloseResumesWithTheLastHandleAndTheConversationGoesOn() {
        // Set on the server's shop, then openAi runs again so that the app's config reports
        // unlimitedVoice before the conversation starts.
        app.server.state.shops.first().unlimitedVoice = true
        app.act { openAi() }
        until("unlimited voice") { it.aiConfig["unlimitedVoice"].toString() == "true" && it.pendingActions.none { a -> a.startsWith("ai-") } }
        naturalConversation()
        voice.hear("How many orders today?")
        until("the first answer") { answers(it).size == 2 }
        voice.goAway()
        until("the resumed session") { voice.resumedWith.isNotEmpty() }
        // The go-away opens no new session: the one session reconnects, so it counts two
        // connections.
        assertEquals(1, voice.sessions.size)
        assertEquals(2, voice.sessions.single().connections)
        voice.hear("What are the top items today?")
        val state = until("the answer after resuming") { answers(it).size == 3 }
        assertTrue(state.liveVoiceActive)
    }

    @Test fun aNaturalVoiceConversationGoesOnInTheBackgroundUntilItsNotificationStopsIt() {
        naturalConversation()
        val started = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedService
        assertEquals(QubeVoiceService::class.java.name, started.component!!.className)
        // Puts the app in the background; the answer must still arrive while QubeVoiceService
        // runs.
        app.act { setActive(false) }
        voice.hear("How many orders today?")
        until("the answer in the background") { answers(it).size == 2 }
        // Starts the service again with the STOP action, on the intent it was first started with.
        Robolectric.buildService(QubeVoiceService::class.java, Intent(started).setAction(QubeVoiceService.STOP)).create().startCommand(0, 1)
        until("the conversation ended") { !it.liveVoiceActive }
    }

    @Test fun aNaturalVoiceReadsAnAnswerExactlyAndEndsWhenItIsPlayed() {
        app.act { ask("How many orders today?") }
        val answer = answers(until("the answer") { answers(it).isNotEmpty() }).single()
        app.act { naturalVoice(true); readAi(answer) }
        until("the reading done") { "speech" !in it.pendingActions }
        val reading = voice.sessions.single()
        // The cloud voice only spoke the answer: its transcript holds the model's line alone, it
        // received no audio, and the server's voice session is ended.
        assertEquals(listOf("model" to answer), reading.transcript.toList())
        assertTrue(reading.audioBytes == 0L && app.server.state.shops.first().voiceSessions.single().ended)
    }

    @Test fun dictationFillsTheDraftFromTheSpeechRecognizer() {
        app.act { dictateAi() }
        until("the recognizer listening") { ShadowSpeechRecognizer.getLatestSpeechRecognizer()?.let { shadowOf(it).lastRecognizerIntent } != null }
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(Bundle().apply {
            // Two alternatives are given; the draft must take the first.
            putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("unpaid bills today", "unpaid bill today"))
        })
        val state = until("the draft") { it.aiDraft.isNotEmpty() }
        assertEquals("unpaid bills today", state.aiDraft)
        assertTrue(shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).isDestroyed)
    }

    @Test fun anAnswerIsReadAloudByTheDeviceVoice() {
        app.act { ask("How many orders today?") }
        val answer = answers(until("the answer") { answers(it).isNotEmpty() }).single()
        app.act { readAi(answer) }
        until("the speech engine") { ShadowTextToSpeech.getLastTextToSpeechInstance() != null }
        // Reports the engine ready by calling its init listener with SUCCESS.
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).onInitListener.onInit(TextToSpeech.SUCCESS)
        until("the reading done") { "speech" !in it.pendingActions && shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText != null }
        assertEquals(listOf(answer), shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).spokenTextList)
    }
}
