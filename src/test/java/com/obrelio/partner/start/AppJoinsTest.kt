/*
 * Drives the real MainActivity under Robolectric against a shared local server, after signing the
 * owner in through the partner API. The tests check four things. A push that arrives while the app
 * is in front refreshes it without starting the incoming-order service. The server sees no use of
 * the session while the app is in the background. A refused Bluetooth permission shows as not
 * allowed and then leads to system settings. A picked photo uploads and can be removed.
 */
package com.obrelio.partner.start

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.workDataOf
import com.obrelio.partner.AndroidStore
import com.obrelio.partner.IncomingOrderService
import com.obrelio.partner.MainActivity
import com.obrelio.partner.PartnerApi
import com.obrelio.partner.PartnerPushWorker
import com.obrelio.partner.fields
import com.obrelio.partner.live.pointAppAtLocalServer
import com.obrelio.partner.live.sharedServer
import com.obrelio.partner.live.trustingClient
import com.obrelio.partner.number
import com.obrelio.partner.obj
import com.obrelio.partner.text
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.time.Duration
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** MainActivity's joins: the background and back, a push while in front, a refused Bluetooth prompt, and the profile photo. */
// A tall screen keeps the notice that follows a change clear of the photo buttons.
@Config(qualifiers = "w411dp-h1800dp")
@RunWith(RobolectricTestRunner::class)
class AppJoinsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val email = "owner@spiceroute.example"
    /**
     * Created lazily, so it is first built inside open(), after the init block has run
     * pointAppAtLocalServer(). It uses an AndroidStore over the test application, the same store
     * the first test later reads the session token from.
     */
    private val api by lazy { PartnerApi(trustingClient(sharedServer), AndroidStore(app), sharedServer.baseUrl) }

    init {
        pointAppAtLocalServer()
    }

    @get:Rule val compose = createEmptyComposeRule()

    /**
     * Polls the compose tree for up to 15,000 ms until at least one node matches, and fails the
     * test on timeout.
     */
    private fun waitFor(matcher: SemanticsMatcher) = compose.waitUntil(15_000) { compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }

    private fun waitFor(text: String) = waitFor(hasText(text, substring = true))

    /** The owner's session stored as the app keeps it, then MainActivity opened on the workspace. */
    private fun open(): ActivityScenario<MainActivity> {
        // Runs the two-step sign-in synchronously. The challenge id from the first call is sent
        // back with the one-time code the shared server holds for this email, and the !! fails the
        // test at once if the server has no code.
        runBlocking {
            val challenge = api.call("request_login_otp", fields("email" to email))
            api.call("verify_auth_otp", fields("challengeId" to challenge.text("challengeId"), "otp" to sharedServer.otp(email)!!))
        }
        return ActivityScenario.launch(MainActivity::class.java).also {
            waitFor(hasTestTag("footer-tab-MORE"))
        }
    }

    private fun newOrder(): Pair<Long, String> = runBlocking {
        obj(api.call("stub_inject_order", buildJsonObject { put("paymentStatus", "paid") }), "order").let { number(it, "id") to text(it, "order_number") }
    }

    @Test fun aPushInFrontRefreshesTheAppAndInTheBackgroundPollingPausesUntilItIsBack() { open().use { scenario ->
        compose.onNodeWithTag("footer-tab-ORDERS").performClick()
        val (id, number) = newOrder()
        // Runs the push worker directly with the injected order's id. While the activity is
        // resumed, the worker must succeed and the order must then appear on screen.
        assertEquals(ListenableWorker.Result.success(), runBlocking { TestListenableWorkerBuilder<PartnerPushWorker>(app).setInputData(workDataOf("orderId" to id)).build().doWork() })
        waitFor(number)
        // Drains every service start Robolectric recorded, and none of them may be the
        // incoming-order service.
        assertTrue(generateSequence { shadowOf(app).nextStartedService }.none { it.component?.className == IncomingOrderService::class.java.name })

        scenario.moveToState(Lifecycle.State.CREATED)
        val later = newOrder().second
        // Reads the token from the partner_session field of the saved JSON, then finds the
        // server's session record for it. The loop below watches that record's lastUsed.
        val token = Json.parseToJsonElement(AndroidStore(app).load()!!).jsonObject.getValue("partner_session").jsonPrimitive.content
        val session = synchronized(sharedServer.state) { sharedServer.state.sessions.getValue(token) }
        // Replies already under way when the app left the front land first: wait for a quiet half second
        // that leaves nothing for the main thread to run.
        var rounds = 0
        // Each round clears lastUsed, drains the main looper and sleeps 500 ms. It repeats while a
        // late reply touched the session again or the looper still has work, for at most 10
        // rounds. For example, if rounds 1 and 2 see late replies and round 3 is quiet, it stops
        // after round 3.
        do {
            synchronized(sharedServer.state) { session.lastUsed = 0 }
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(500)
        } while ((synchronized(sharedServer.state) { session.lastUsed } != 0L || !shadowOf(Looper.getMainLooper()).isIdle) && ++rounds < 10)
        // Moves the main looper clock forward 8 seconds three times, 24 seconds in all, which runs
        // any work delayed into that span. If lastUsed is still 0 afterwards, no request used the
        // session while the app was in the background.
        repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8)); Thread.sleep(300) }
        assertEquals(0L, synchronized(sharedServer.state) { session.lastUsed })

        scenario.moveToState(Lifecycle.State.RESUMED)
        // Seeing the order that was injected while in the background shows that refreshing picks
        // up again after resume.
        waitFor(later)
    } }

    @Test fun aRefusedBluetoothPromptReadsNotAllowedAndItsButtonOpensSettings() { open().use { scenario ->
        compose.onNodeWithContentDescription("Account and settings").performClick()
        waitFor("App permissions")
        compose.onNode(hasText("App permissions")).performClick()
        waitFor("Allow bluetooth printers")
        assertTrue(compose.onAllNodes(hasText("Not allowed")).fetchSemanticsNodes().isEmpty())
        compose.onNode(hasText("Allow bluetooth printers")).performClick()
        // The prompt covers the app while the owner refuses it.
        scenario.moveToState(Lifecycle.State.STARTED)
        compose.waitForIdle()
        // Answers the recorded permission request as denied, with its own request code and
        // permission names. It is delivered while the activity is only started, as it would be
        // under the system prompt.
        scenario.onActivity { val asked = shadowOf(it).lastRequestedPermission; it.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED)) }
        scenario.moveToState(Lifecycle.State.RESUMED)
        waitFor("Not allowed")
        compose.onNode(hasText("Allow bluetooth printers")).performClick()
        // A second tap on a refused permission must open this app's system settings page. The
        // recorded activity starts are drained to find it.
        assertTrue(generateSequence { shadowOf(app).nextStartedActivity }.any { it.action == Settings.ACTION_APPLICATION_DETAILS_SETTINGS })
    } }

    @Test fun theOwnerSetsAndRemovesAProfilePhoto() { open().use { scenario ->
        compose.onNodeWithContentDescription("Account and settings").performClick()
        waitFor("Change photo")
        compose.onAllNodes(hasText("Change photo")).onFirst().performClick()
        // The photo picker hands back a PNG.
        val photo = Uri.parse("content://media/picker/0/1")
        // Encodes a blank 8 by 8 RGB image as PNG bytes and serves them for the picker URI through
        // the shadow content resolver.
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
        shadowOf(app.contentResolver).registerInputStream(photo, ByteArrayInputStream(png))
        // Returns that URI as a successful result to the last activity that was started for a
        // result.
        scenario.onActivity { shadowOf(it).receiveResult(shadowOf(it).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(photo)) }
        waitFor(hasText("Remove photo") and isEnabled())
        val owner = synchronized(sharedServer.state) { sharedServer.state.users.first { it.email == email } }
        assertTrue(owner.avatarUrl.contains("/uploads/profiles/partner-"))
        // The avatar shows the stored photo instead of the initials.
        waitFor(hasContentDescription("Profile photo") and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Image))

        compose.onAllNodes(hasText("Remove photo")).onFirst().performClick()
        // Removal is done when no Remove photo node is left. The same server user's avatarUrl is
        // then expected to be empty.
        compose.waitUntil(15_000) { compose.onAllNodes(hasText("Remove photo")).fetchSemanticsNodes().isEmpty() }
        assertEquals("", owner.avatarUrl)
    } }
}
