/*
 * Covers the QUBE AI screen of MainActivity against the shared local server, with an owner session
 * stored in init so that every launch opens signed in. Voice is faked in three ways. Robolectric's
 * speech recognizer and text-to-speech shadows handle dictation and reading aloud. A generated
 * AudioRecord source feeds the microphone. StandInVoice, whose URL reaches the app through a
 * system property, plays the live conversation. Waits go through until, which on timeout lists
 * every text on screen. Clicks target only clickable nodes. A snackbar is waited away before
 * typing and awaited after each confirmation. Server state is read and changed while holding the
 * monitor of sharedServer.state.
 */
package com.obrelio.partner.ui

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import android.speech.SpeechRecognizer
import android.speech.tts.TextToSpeech
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.espresso.Espresso
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.workDataOf
import com.obrelio.partner.AndroidStore
import com.obrelio.partner.MainActivity
import com.obrelio.partner.PartnerApi
import com.obrelio.partner.PartnerPushWorker
import com.obrelio.partner.fields
import com.obrelio.partner.live.pointAppAtLocalServer
import com.obrelio.partner.live.sharedServer
import com.obrelio.partner.live.trustingClient
import com.obrelio.partner.text
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowAudioTrack
import org.robolectric.shadows.ShadowSpeechRecognizer
import org.robolectric.shadows.ShadowTextToSpeech
import stubs.server.AiThread
import stubs.server.Message
import stubs.server.addNotice
import stubs.server.now
import stubs.voice.StandInVoice

/** The QUBE AI screen from MainActivity on the local server: its voice controls, a notice, and proposals confirmed. */
// A tall screen keeps the whole QUBE settings sheet on screen.
@Config(qualifiers = "w411dp-h1800dp")
@RunWith(RobolectricTestRunner::class)
class QubeScreenTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val voice = StandInVoice()
    private val shop get() = sharedServer.state.shops.first()

    init {
        pointAppAtLocalServer()
        // The owner's session is stored as the app keeps it, so MainActivity opens signed in.
        runBlocking {
            // The API writes its session into an AndroidStore over the application, where
            // MainActivity later reads it.
            val api = PartnerApi(trustingClient(sharedServer), AndroidStore(app), sharedServer.baseUrl)
            val challenge = api.call("request_login_otp", fields("email" to "owner@spiceroute.example"))
            api.call("verify_auth_otp", fields("challengeId" to challenge.text("challengeId"), "otp" to sharedServer.otp("owner@spiceroute.example")!!))
        }
    }

    @get:Rule val compose = createEmptyComposeRule()

    @After fun close() = voice.close()

    /** Waits for a condition; on a timeout, the failure lists the text on screen. */
    private fun until(what: String, check: () -> Boolean) = try { compose.waitUntil(15_000, check) } catch (e: Throwable) {
        // Matches every node of the unmerged tree, so the message lists each text on its own.
        val texts = compose.onAllNodes(SemanticsMatcher("any") { true }, useUnmergedTree = true).fetchSemanticsNodes()
            .flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        throw AssertionError("Timed out waiting for $what; the screen shows $texts", e)
    }

    /**
     * True when at least one node matches at this moment; it does not wait.
     */
    private fun shown(matcher: SemanticsMatcher) = compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()

    private fun waitFor(text: String) = until(text) { shown(hasText(text, substring = true)) }

    private fun click(text: String) {
        // Requiring a click action skips nodes that carry the same text but cannot be clicked.
        until(text) { shown(hasText(text) and hasClickAction()) }
        compose.onAllNodes(hasText(text) and hasClickAction()).onFirst().performClick()
    }

    /**
     * A node with a LiveRegion property is treated as the snackbar.
     */
    private val snackbar = SemanticsMatcher.keyIsDefined(SemanticsProperties.LiveRegion)

    /** A snackbar covers the message field until it goes. */
    private fun noSnackbar() = until("the snackbar gone") { !shown(snackbar) }

    private fun ask(question: String) {
        // Waits for the snackbar to go first, because text typed while it covers the field would
        // be lost.
        noSnackbar()
        compose.onNode(hasSetTextAction() and hasText("Message QUBE AI")).performTextInput(question)
        click("Send to QUBE AI")
    }

    /** Confirms a review dialog once it shows these lines, each one whole. */
    private fun confirm(title: String, vararg lines: String) {
        (listOf(title) + lines).forEach { line -> until(line) { shown(hasText(line)) } }
        // After Confirm, the dialog title must vanish and a snackbar must appear, which is the
        // sign that the result came back.
        click("Confirm")
        until("$title closed") { !shown(hasText(title)) }
        until("the result") { shown(snackbar) }
    }

    @Test fun dictationALiveVoiceTurnAndReadingAloudFromTheQubeScreen() {
        System.setProperty("stub.voice.url", voice.url)
        // Granting RECORD_AUDIO lets the app record without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        ShadowAudioRecord.setSourceProvider { object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
                // Each read blocks for sizeInBytes / 32 milliseconds, so 3,200 bytes take 100 ms,
                // and it fills every second byte with i % 7 so the audio is not silent.
                Thread.sleep(sizeInBytes / 32L)
                for (i in offsetInBytes until offsetInBytes + sizeInBytes step 2) audioData[i] = (i % 7).toByte()
                return sizeInBytes
            }
        } }
        ActivityScenario.launch(MainActivity::class.java).use {
            waitFor("Ask QUBE")
            click("Ask QUBE")
            waitFor("Start voice conversation")
            compose.onNode(hasContentDescription("Microphone")).performClick()
            // The app has started listening once the latest recognizer's shadow holds a recognizer
            // intent.
            until("the recognizer listening") { ShadowSpeechRecognizer.getLatestSpeechRecognizer()?.let { shadowOf(it).lastRecognizerIntent } != null }
            // Delivers a recognition result the way the platform would, and the phrase should then
            // appear as the message to send.
            shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(Bundle().apply {
                putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("How many orders today?"))
            })
            waitFor("How many orders today?")
            noSnackbar()
            click("Send to QUBE AI")
            waitFor("orders today:")
            compose.onAllNodes(hasContentDescription("Read response aloud")).onFirst().performClick()
            until("the speech engine") { ShadowTextToSpeech.getLastTextToSpeechInstance() != null }
            // Calling onInit with SUCCESS completes the engine start, after which the app's speech
            // shows in lastSpokenText.
            shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).onInitListener.onInit(TextToSpeech.SUCCESS)
            until("the answer read") { shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText?.contains("orders today:") == true }
            click("Settings")
            click("Natural voice")
            // pressBack closes the settings sheet after Natural voice is chosen.
            Espresso.pressBack()
            click("Start voice conversation")
            waitFor("QUBE AI is listening")
            // voice.hear feeds a spoken question into the live conversation.
            voice.hear("What is the revenue today?")
            waitFor("Revenue today is")
            waitFor("left in this voice conversation")
            // Interrupted while its whole answer has arrived but is not yet played (the speaker drops
            // what it was given), QUBE listens again at once; the controls leave the status its row.
            ShadowAudioTrack.addAudioDataListener { track, _, _ -> track.flush() }
            voice.hear("What is the revenue today?")
            // Two answer texts mean the second reply has arrived, and the speaking status shows
            // that it has not yet finished playing.
            until("the second answer, still spoken") { compose.onAllNodes(hasText("Revenue today is", substring = true)).fetchSemanticsNodes().size == 2 && shown(hasText("QUBE AI is speaking")) }
            click("Interrupt")
            // A short one-second wait, because listening must resume at once after Interrupt.
            compose.waitUntil(1_000) { shown(hasText("QUBE AI is listening")) }
            val status = compose.onNode(hasText("QUBE AI is listening")).fetchSemanticsNode().boundsInRoot
            // The Interrupt control sits below the status text, not on the same row.
            assertTrue(compose.onNode(hasText("Interrupt")).fetchSemanticsNode().boundsInRoot.top >= status.bottom)
            click("End voice")
            waitFor("Start voice conversation")
            // After the call ends, the screen reports how many voice minutes are left for the day.
            waitFor("minutes of voice left today")
        }
    }

    @Test fun aNoticeOpensQubeWhoseProposalsChangeTheServer() {
        // addNotice stores a notice for the shop and returns the value the worker receives as
        // noticeId.
        val notice = synchronized(sharedServer.state) { sharedServer.state.addNotice(shop, "Gas cylinder stock is low.") }
        // Runs the push worker's doWork directly, so the notification is posted before the next
        // line, without WorkManager scheduling.
        runBlocking { TestListenableWorkerBuilder<PartnerPushWorker>(app).setInputData(workDataOf("noticeId" to notice)).build().doWork() }
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
            .single { it.extras.getCharSequence(Notification.EXTRA_TEXT).toString() == "Gas cylinder stock is low." }
        // Launches with the intent saved in the notification's content PendingIntent, as tapping
        // the notification would.
        ActivityScenario.launch<MainActivity>(Intent(shadowOf(posted.contentIntent).savedIntent)).use {
            waitFor("Gas cylinder stock is low.")
            ask("Remind me to check the gas cylinder tomorrow at 10:30")
            // The time line shows tomorrow's date by the shop's own calendar, followed by the
            // time.
            confirm("Save this reminder?", "Check the gas cylinder", "${shop.today().plusDays(1)} · 10:30")
            // The id is kept so the reminder can still be found after its title changes.
            val id = synchronized(sharedServer.state) { shop.reminders.single { it.title == "Check the gas cylinder" }.id }
            // Edited and kept "Once": the review reaches its confirmation.
            click("Settings")
            click("Edit")
            until("the reminder field") { shown(hasSetTextAction() and hasText("Check the gas cylinder")) }
            compose.onNode(hasSetTextAction() and hasText("Check the gas cylinder")).performTextReplacement("Check the gas cylinder valve")
            click("Review reminder")
            // The review shows the recurrence as "Once", and the server stores it as "once".
            confirm("Save this reminder?", "Check the gas cylinder valve", "Once")
            val edited = synchronized(sharedServer.state) { shop.reminders.single { it.id == id } }
            assertEquals("Check the gas cylinder valve" to "once", edited.title to edited.recurrence)
            Espresso.pressBack()
            ask("Mark Idli Vada as unavailable")
            confirm("Change item availability?", "Idli Vada", "Unavailable")
            // Availability is checked in the server's state, not only on screen.
            assertEquals(false, synchronized(sharedServer.state) { shop.items.single { it.name == "Idli Vada" }.available })
        }
    }

    /** In a long thread the new question and its answer come into view by themselves. */
    @Config(qualifiers = "w411dp-h800dp")
    @Test fun aNewAnswerInALongThreadIsShown() {
        val owner = sharedServer.state.users.first { it.email == "owner@spiceroute.example" }
        val thread = synchronized(sharedServer.state) {
            // Builds a thread of twenty messages, alternating user and assistant, and adds it to
            // the shop while holding the state's monitor.
            AiThread(sharedServer.state.id(), owner.id, "Long", now() + 3_600).also { t ->
                repeat(20) { t.messages += Message(sharedServer.state.id(), if (it % 2 == 0) "user" else "assistant", "Earlier message $it", now()) }
                shop.threads += t
            }
        }
        try {
            ActivityScenario.launch(MainActivity::class.java).use {
                click("Ask QUBE")
                // The last earlier message being present shows that the seeded thread has opened.
                waitFor("Earlier message 19")
                ask("What is the revenue today?")
                until("the answer") { shown(hasText("Revenue today is", substring = true)) }
                // assertIsDisplayed checks that the answer lies within the visible area, so the
                // list must have scrolled to it.
                compose.onNode(hasText("Revenue today is", substring = true)).assertIsDisplayed()
            }
        } finally {
            // Removing the thread in finally keeps it off the shared server for later tests, even
            // when the test fails.
            synchronized(sharedServer.state) { shop.threads.remove(thread) }
        }
    }
}
