/*
 * Exercises the billing and delivery screens of MainActivity, signed in as the owner against the
 * shared local server, and checks the results in the server's state as well as on screen. signIn
 * stores a real owner session through AndroidStore before the activity starts. open then launches
 * MainActivity already signed in and goes through the MORE footer tab to the named screen. Reads
 * of server state go through server, which holds the monitor of sharedServer.state while reading.
 * clickUntil retries clicks while a control is still disabled after a reload.
 */
package com.obrelio.partner.ui

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.obrelio.partner.AndroidStore
import com.obrelio.partner.MainActivity
import com.obrelio.partner.PartnerApi
import com.obrelio.partner.fields
import com.obrelio.partner.money
import com.obrelio.partner.live.pointAppAtLocalServer
import com.obrelio.partner.live.sharedServer
import com.obrelio.partner.live.trustingClient
import com.obrelio.partner.number
import com.obrelio.partner.obj
import com.obrelio.partner.text
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Billing's part payment and the delivery menu, from MainActivity signed in as the owner against the local server. */
// Narrow (320dp): at 411dp wide a dialog holding a text field never lets Compose go idle under Robolectric.
@Config(qualifiers = "w320dp-h1800dp")
@RunWith(RobolectricTestRunner::class)
class CollectAndDeliverTest {
    init {
        pointAppAtLocalServer()
    }

    @get:Rule val compose = createEmptyComposeRule()
    /**
     * A getter, so each use looks up the first shop again. Callers wrap it in server when they
     * read its contents.
     */
    private val shop get() = sharedServer.state.shops.first()

    /** Stores an owner session as the app keeps it and returns the API it signed in with. */
    private fun signIn() = runBlocking {
        // The app reads its session from AndroidStore over the application context, so a
        // MainActivity launched later opens signed in.
        val api = PartnerApi(trustingClient(sharedServer), AndroidStore(ApplicationProvider.getApplicationContext()), sharedServer.baseUrl)
        val email = "owner@spiceroute.example"
        val challenge = api.call("request_login_otp", fields("email" to email))
        api.call("verify_auth_otp", fields("challengeId" to challenge.text("challengeId"), "otp" to sharedServer.otp(email)!!))
        api
    }

    private fun <T> server(read: () -> T) = synchronized(sharedServer.state) { read() }

    /**
     * Matches substrings, since lines such as the partly paid status hold more than the text
     * waited for.
     */
    private fun waitFor(text: String) = compose.waitUntil(15_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    private fun click(text: String) { waitFor(text); compose.onAllNodes(hasText(text)).onFirst().performClick() }

    /** Clicks until [shows] is on screen: a control stays disabled while the app still reloads after the last step. */
    private fun clickUntil(node: SemanticsMatcher, shows: String) = compose.waitUntil(15_000) {
        // Each poll checks for the target text and, if it is missing, clicks the first matching
        // node once more.
        compose.onAllNodes(hasText(shows)).fetchSemanticsNodes().isNotEmpty().also { if (!it) compose.onAllNodes(node).onFirst().performClick() }
    }

    /**
     * use closes the scenario whether block returns or throws.
     */
    private fun open(screen: String, block: () -> Unit) = ActivityScenario.launch(MainActivity::class.java).use {
        compose.waitUntil(15_000) { compose.onAllNodesWithTag("footer-tab-MORE").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("footer-tab-MORE").performClick()
        compose.onNodeWithTag("more-$screen").performClick()
        block()
    }

    @Test fun aPartPaymentThenTheRestSettleTheBill() {
        // stub_inject_order creates a fresh takeaway order through the stub, so the test does not
        // depend on seeded orders.
        val order = runBlocking { obj(signIn().call("stub_inject_order", buildJsonObject { put("fulfillment", "takeaway") }), "order") }
        val id = number(order, "id")
        // Returns the injected order's received paise and payment status as a pair.
        fun paid() = server { shop.orders.first { it.id == id }.let { it.receivedPaise to it.paymentStatus } }
        open("BILLING") {
            compose.waitUntil(15_000) { compose.onAllNodes(hasText(text(order, "order_number"))).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithTag("pending-collect-$id").performClick()
            click("Partial / split")
            waitFor("Full balance")
            click("Cash"); click("Partial / split")
            val amount = compose.onNode(hasSetTextAction())
            // 99999 is more than the order's balance, so saving it brings up the "cannot exceed"
            // message.
            amount.performTextInput("99999")
            click("Save partial payment")
            waitFor("cannot exceed")
            // 50 rupees are stored as 5,000 paise, the value paid().first must reach.
            amount.performTextClearance(); amount.performTextInput("50")
            click("Save partial payment")
            compose.waitUntil(15_000) { paid().first == 5000L }
            waitFor("Partly paid · ${money(5000)} received")
            // Full balance is clicked until the confirm button appears. Confirming then settles
            // the rest, and the server status turns to paid.
            clickUntil(hasText("Full balance"), "Confirm payment received"); click("Confirm payment received")
            compose.waitUntil(15_000) { paid().second == "paid" }
        }
    }

    @Test fun theDeliveryMenuOffersWhatTheServerAllows() {
        signIn()
        fun status(id: Long) = server { shop.deliveries.first { it.id == id }.status }
        fun menu(id: Long, item: String) { clickUntil(hasTestTag("delivery-actions-$id"), item); click(item) }
        open("DELIVERY") {
            waitFor("Meera S")
            // Delivery 9003 offers Decline order but no Mark ready, so its menu holds only what
            // its state allows.
            clickUntil(hasTestTag("delivery-actions-9003"), "Decline order")
            assertEquals(0, compose.onAllNodes(hasText("Mark ready")).fetchSemanticsNodes().size)
            // The first click opens the decline dialog. The second one, after a reason is typed,
            // submits it.
            click("Decline order")
            compose.onNode(hasSetTextAction()).performTextInput("Out of delivery range")
            click("Decline order")
            compose.waitUntil(15_000) { status(9003) == "declined" }
            // Each step waits for the server status before opening the menu again, so the next
            // action comes from the updated state.
            listOf("Accept" to "accepted", "Start preparing" to "preparing", "Mark ready" to "ready").forEach { (label, next) ->
                menu(9001, label)
                compose.waitUntil(15_000) { status(9001) == next }
            }
            // Assign rider opens a list of riders. The check below expects rider id 3 on the
            // delivery after Sunil Das is picked.
            menu(9001, "Assign rider"); click("Sunil Das")
            compose.waitUntil(15_000) { status(9001) == "assigned" }
            waitFor("Assigned")
            assertEquals(3L, server { shop.deliveries.first { it.id == 9001L }.riderId })
        }
    }
}
