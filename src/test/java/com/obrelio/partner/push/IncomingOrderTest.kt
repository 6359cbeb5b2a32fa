/*
 * Checks the full-screen incoming order against the shared local server. newOrder signs an owner
 * in through PartnerApi with the app's own store, so the session is there for the activities
 * launched next. It then has the server inject a paid order and returns its id and number. One
 * test opens IncomingOrderActivity for that id and follows its review button to MainActivity. The
 * other opens MainActivity with the id, accepts the order, and reads the status straight from the
 * server's state.
 */
package com.obrelio.partner.push

import android.content.Intent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.obrelio.partner.AndroidStore
import com.obrelio.partner.IncomingOrderActivity
import com.obrelio.partner.MainActivity
import com.obrelio.partner.PartnerApi
import com.obrelio.partner.fields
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
import org.robolectric.Shadows.shadowOf

/** The full-screen incoming order: it shows the order, and opening it leads to Accept in the app. */
@RunWith(RobolectricTestRunner::class)
class IncomingOrderTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    /**
     * Runs at construction, before any activity is launched, so the app talks to the local server.
     */
    init {
        pointAppAtLocalServer()
    }

    /**
     * An empty rule starts no activity; each test launches its own through ActivityScenario.
     */
    @get:Rule val compose = createEmptyComposeRule()

    /** A stored owner session (as the app keeps it) and a new order placed by a guest. */
    private fun newOrder(): Pair<Long, String> = runBlocking {
        val api = PartnerApi(trustingClient(sharedServer), AndroidStore(app), sharedServer.baseUrl)
        val email = "owner@spiceroute.example"
        val challenge = api.call("request_login_otp", fields("email" to email))
        // Answers the challenge with the code the server issued for that email.
        api.call("verify_auth_otp", fields("challengeId" to challenge.text("challengeId"), "otp" to sharedServer.otp(email)!!))
        val order = obj(api.call("stub_inject_order", buildJsonObject { put("paymentStatus", "paid") }), "order")
        number(order, "id") to text(order, "order_number")
    }

    /**
     * Reads the order's status under the server state's lock.
     */
    private fun status(id: Long) = synchronized(sharedServer.state) { sharedServer.state.shops.first().orders.first { it.id == id }.status }

    /**
     * Matches the text as a substring, waiting up to 15 seconds.
     */
    private fun waitFor(text: String) = compose.waitUntil(15_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    @Test fun theIncomingScreenShowsTheOrderAndOpensItInTheApp() {
        val (id, number) = newOrder()
        ActivityScenario.launch<IncomingOrderActivity>(Intent(app, IncomingOrderActivity::class.java).putExtra("orderId", id)).use {
            waitFor(number)
            compose.onNodeWithTag("incoming-review").performClick()
            val opened = shadowOf(app).nextStartedActivity
            assertEquals(MainActivity::class.java.name, opened.component!!.className)
            // The order id must travel on to MainActivity.
            assertEquals(id, opened.getLongExtra("orderId", 0))
        }
    }

    @Test fun acceptingTheOpenedOrderChangesItOnTheServer() {
        val (id, _) = newOrder()
        ActivityScenario.launch<MainActivity>(Intent(app, MainActivity::class.java).putExtra("orderId", id)).use {
            waitFor("Accept order")
            // Takes the first Accept order button in case more than one is shown.
            compose.onAllNodes(hasText("Accept order")).onFirst().performClick()
            compose.waitUntil(15_000) { status(id) == "accepted" }
        }
    }
}
