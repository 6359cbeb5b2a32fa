package com.obrelio.partner.print

import android.os.Looper
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import com.obrelio.partner.MainActivity
import com.obrelio.partner.PartnerRuntime
import com.obrelio.partner.live.pointAppAtLocalServer
import com.obrelio.partner.live.sharedServer
import java.net.ServerSocket
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.printer.StandInPrinter

/** Printing a KOT from the live orders of MainActivity against the local server and the stand-in printer. */
@Config(qualifiers = "w411dp-h1800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class PrintFromAppTest {
    /**
     * Runs before the rule property below is set up, so the app is pointed at the local server
     * before the activity starts.
     */
    init {
        pointAppAtLocalServer()
    }

    @get:Rule val app = createAndroidComposeRule<MainActivity>()
    private var printer: StandInPrinter? = null
    /**
     * A getter, so each use reads the server's current first shop.
     */
    private val shop get() = sharedServer.state.shops.first()

    @After fun close() { printer?.close() }

    /** Runs the main looper, where the app's replies land, until the check holds. */
    private fun until(what: String, check: () -> Boolean) {
        // Gives up after 15 seconds of wall time. Each pass moves the compose clock 50 ms, waits
        // for idle, then sleeps 20 ms so network threads can answer.
        val end = System.currentTimeMillis() + 15_000
        while (!check()) { if (System.currentTimeMillis() > end) throw AssertionError("Timed out waiting for $what"); app.mainClock.advanceTimeBy(50); app.waitForIdle(); Thread.sleep(20) }
    }

    private fun shown(m: SemanticsMatcher) = app.onAllNodes(m).fetchSemanticsNodes().isNotEmpty()

    /** Signs in with the emailed code and saves this machine, at the given port, as the printer. */
    private fun signIn(port: Int) {
        val email = "owner@spiceroute.example"
        until("sign-in") { shown(hasText("Sign in with email OTP")) }
        app.onNodeWithText("Sign in with email OTP").performClick()
        app.onNode(hasSetTextAction() and hasText("Work email")).performTextInput(email)
        app.onNodeWithText("Send OTP").performClick()
        until("the code") { sharedServer.otp(email) != null }
        app.onNode(hasSetTextAction() and hasText("6-digit code")).performTextInput(sharedServer.otp(email)!!)
        // Order 5001's card showing means sign-in finished and the first orders loaded.
        until("the live orders") { shown(hasTestTag("live-order-5001")) }
        val model = ViewModelProvider(app.activity)[PartnerRuntime::class.java].model
        model.configurePrinter("127.0.0.1", 80)
        // configurePrinter is given no port here, so the port is written straight into the state
        // afterwards.
        model.update { it.copy(printPort = port) }
    }

    private fun action(order: Long, label: String) = hasText(label) and hasAnyAncestor(hasTestTag("live-order-$order"))

    /**
     * Counts the shop's KOT jobs for one order in one status.
     */
    private fun kotJobs(order: Long, status: String) = synchronized(sharedServer.state) { shop.printJobs.count { it.orderId == order && it.type == "kot" && it.status == status } }

    @Test fun aReprintIsPrintedOnceConfirmed() {
        printer = StandInPrinter()
        signIn(printer!!.port)
        app.onNode(action(5004, "Print KOT")).performClick()
        until("the KOT sent") { shown(action(5004, "Reprint KOT")) }
        app.onNode(action(5004, "Reprint KOT")).performClick()
        until("the reprint dialog") { shown(hasText("Cancel")) }
        // Limited to the dialog, since the card's own button has the same label.
        app.onNode(hasText("Reprint KOT") and hasAnyAncestor(isDialog())).performClick()
        until("the copy sent") { kotJobs(5004, "sent") == 2 }
        // Both the first print and the confirmed reprint must reach the printer.
        repeat(2) { assertNotNull("the printer got both copies", printer!!.nextJob()) }
    }

    @Test fun aPrinterThatRefusesTheConnectionLeavesTheKotNotSentAndTheNextRefreshBringsTheActionsBack() {
        // Takes a free port and closes it at once, so nothing listens there and the connection is
        // refused.
        val port = ServerSocket(0).use { it.localPort }
        signIn(port)
        app.onNode(action(5001, "Print KOT")).performClick()
        until("the KOT not sent") { shown(action(5001, "Retry KOT")) && kotJobs(5001, "not_sent") == 1 }
        assertFalse("no reprint dialog", shown(isDialog()))
        // While the KOT is not sent, Accept stays disabled.
        app.onNode(action(5001, "Accept order")).assertIsNotEnabled()

        printer = StandInPrinter(port)
        // Moves the main looper 8 seconds ahead so the next refresh comes due, now that a printer
        // listens on that port.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8))
        until("the next refresh") { shown(action(5001, "Accept order") and isEnabled()) }
        app.onNode(action(5001, "Accept order")).performClick()
        until("the order accepted") { synchronized(sharedServer.state) { shop.orders.first { it.id == 5001L }.status } == "accepted" }
        // After the accept, the retry must send exactly one KOT.
        app.onNode(action(5001, "Retry KOT")).performClick()
        until("the retry sent") { kotJobs(5001, "sent") == 1 }
        assertNotNull("the printer got the KOT", printer!!.nextJob())
    }
}
