/*
 * Launches MainActivity under Robolectric, with native graphics, against the shared local server,
 * walks the email code sign-in and records two screens. Each screen goes through show: it waits
 * for idle, prints every Text semantics value and draws the window's decor view into a bitmap
 * saved as a PNG. The sign-in email comes from the partner.run.email system property and falls
 * back to the owner account.
 */
package com.obrelio.partner.start

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.obrelio.partner.MainActivity
import com.obrelio.partner.live.pointAppAtLocalServer
import com.obrelio.partner.live.sharedServer
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app as its host would: MainActivity under Robolectric against the local partner
 * server, then signs in with the email code the server hands out, printing the text on each screen
 * and saving a screenshot of it (target/app-run-*.png). The command is in the README.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppRun {
    /**
     * Declared before the rule, so the app is pointed at the local server before the rule is even
     * created.
     */
    init {
        pointAppAtLocalServer()
    }

    @get:Rule val app = createAndroidComposeRule<MainActivity>()

    private fun waitFor(text: String) = app.waitUntil(15_000) { app.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    private fun show(name: String) {
        app.waitForIdle()
        // useUnmergedTree reads each text node separately, so texts merged into a parent control
        // still print on lines of their own.
        val texts = app.onAllNodes(SemanticsMatcher("has text") { SemanticsProperties.Text in it.config }, useUnmergedTree = true)
            .fetchSemanticsNodes().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        println("== $name ==\n" + texts.joinToString("\n"))
        val root = app.activity.window.decorView
        // The decor view's laid-out width and height size the ARGB bitmap, and draw fills it
        // through a Canvas.
        val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(shot))
        // The path is relative to the working directory. PNG is lossless, so the quality argument
        // of 100 has no effect.
        File("target/app-run-$name.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test fun run() {
        val email = System.getProperty("partner.run.email") ?: "owner@spiceroute.example"
        waitFor("Sign in with email OTP")
        show("sign-in")
        app.onNodeWithText("Sign in with email OTP").performClick()
        app.onNode(hasSetTextAction() and hasText("Work email")).performTextInput(email)
        app.onNodeWithText("Send OTP").performClick()
        // The stub records the code only once the app's request reaches it, so waiting here keeps
        // the read below from getting null.
        app.waitUntil(15_000) { sharedServer.otp(email) != null }
        app.onNode(hasSetTextAction() and hasText("6-digit code")).performTextInput(sharedServer.otp(email)!!)
        // The sign-in heading disappearing marks the end of sign-in. Three seconds on the test
        // clock then let the workspace move on before its screenshot is taken.
        app.waitUntil(15_000) { app.onAllNodes(hasText("Sign in with email OTP")).fetchSemanticsNodes().isEmpty() }
        app.mainClock.advanceTimeBy(3_000)
        show("workspace")
    }
}
