/*
 * Checks that MainActivity first shows the screen tagged partner-startup and only later the
 * sign-in choices.
 */
package com.obrelio.partner.start

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import com.obrelio.partner.MainActivity
import com.obrelio.partner.live.pointAppAtLocalServer
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The launcher as a person meets it: the opening screen, then sign-in when no session is stored. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    init {
        pointAppAtLocalServer()
    }

    @get:Rule val app = createAndroidComposeRule<MainActivity>()

    @Test fun opensOnTheLaunchScreenThenAsksToSignIn() {
        // With the compose clock frozen, the startup screen can be caught before the app moves on.
        // Switching autoAdvance back on lets it reach sign-in.
        app.mainClock.autoAdvance = false
        app.onNodeWithTag("partner-startup").assertIsDisplayed()
        app.onNodeWithText("Sign in with email OTP").assertDoesNotExist()
        app.mainClock.autoAdvance = true
        app.waitUntil(10_000) { app.onAllNodes(androidx.compose.ui.test.hasText("Sign in with email OTP")).fetchSemanticsNodes().isNotEmpty() }
        app.onNodeWithText("Sign in with email OTP").assertIsDisplayed()
        app.onNodeWithText("Continue with Google").assertIsDisplayed()
    }
}
