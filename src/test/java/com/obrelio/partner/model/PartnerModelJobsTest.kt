/*
 * Drives the partner model through its jobs, using a ModelHarness wired to a FakePartnerServer.
 * Each test shapes the server's replies, starts the harness and waits for the signed-in state. It
 * then calls model actions through act and waits with await for the state the job should reach.
 * Replies swapped mid-test through on or routes apply to the calls that follow, which is how a
 * refresh or an update is made to see new data.
 */
package com.obrelio.partner.model

import com.obrelio.partner.Order
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The partner jobs, run through PartnerRuntime's model against a fake partner API. */
@RunWith(RobolectricTestRunner::class)
class PartnerModelJobsTest {
    /**
     * Holds the running harness only so stop can close it; it stays null until start is called.
     */
    private var harness: ModelHarness? = null

    private fun start(server: FakePartnerServer, cookies: String? = SESSION_COOKIE) =
        ModelHarness(server, cookies).also { harness = it }

    @After
    fun stop() { harness?.close() }

    /**
     * Waits for orders as well as access because every server here starts with order 101, so an
     * empty list means the first load has not landed yet.
     */
    private fun ModelHarness.signedIn() = await("the restored session") { it.access != null && !it.starting && it.orders.isNotEmpty() }

    @Test
    fun restoresTheSavedSessionAndLoadsTheLiveOrders() {
        val h = start(signedInServer(order(101, "new")))
        val s = h.signedIn()
        assertEquals("Spice Route", s.access?.restaurant)
        assertEquals(listOf(101L), s.orders.map(Order::id))
        // The saved cookie must reach the server on the session call, which shows the session came
        // from storage and not from a new sign-in.
        assertTrue(h.server.calls.first { it.action == "session" }.cookie.contains("PHPSESSID=saved-session"))
    }

    @Test
    fun signsInWithAnEmailCode() {
        val server = signedInServer(order(101, "new")).apply {
            on("request_login_otp", body = """{"challengeId":"ch-1","message":"Code sent."}""")
            // Set through routes rather than on so the reply can carry a third value in Set-Cookie
            // form; the store is later expected to hold saved-session from it.
            routes["verify_auth_otp"] = { Reply(200, "{}", "PHPSESSID=saved-session; Path=/; Secure; HttpOnly") }
        }
        val h = start(server, cookies = null)
        h.await("the sign-in screen") { !it.starting && it.access == null }
        h.act { requestEmailCode(" Owner@SpiceRoute.example ") }
        h.await("the email challenge") { it.challenge == "ch-1" }
        assertEquals("owner@spiceroute.example", h.state.email)
        h.act { verify("123456") }
        h.signedIn()
        val sent = server.posted("verify_auth_otp")!!
        assertEquals("ch-1", sent["challengeId"]?.jsonPrimitive?.content)
        assertEquals("123456", sent["otp"]?.jsonPrimitive?.content)
        assertTrue(h.services.store.saved.orEmpty().contains("saved-session"))
    }

    @Test
    fun refreshShowsNewOrdersAndAnnouncesEachOnce() {
        val server = signedInServer(order(101, "new"))
        val h = start(server)
        h.signedIn()
        // Changed after sign-in, so the refresh sees 101 moved to accepted and a new order 102.
        server.on("partner_snapshot", body = snapshot(order(101, "accepted"), order(102, "new")))
        h.act { refreshNow() }
        val s = h.await("the refreshed orders") { it.orders.size == 2 }
        assertEquals(mapOf(101L to "accepted", 102L to "new"), s.orders.associate { it.id to it.status })
        // 101 was announced on the first load and 102 on the refresh; 101 changing status must not
        // announce it a second time.
        assertEquals(listOf(101L, 102L), h.services.announced)
        // The stats read back must count both orders of the two-order snapshot.
        assertEquals(2L, s.stats["orders_today"]?.jsonPrimitive?.content?.toLong())
    }

    @Test
    fun acceptingANewOrderSendsTheUpdateAndShowsItAccepted() {
        val server = signedInServer(order(101, "new")).apply {
            // The update handler swaps the snapshot reply before answering, so the refresh that
            // follows the update already shows the order accepted.
            routes["partner_order_update"] = {
                on("partner_snapshot", body = snapshot(order(101, "accepted")))
                Reply(200, """{"order":${order(101, "accepted")}}""")
            }
        }
        val h = start(server)
        val order = h.signedIn().orders.single()
        h.act { transition(order, order.nextAction!!) }
        val s = h.await("the accepted order") { it.orders.single().status == "accepted" && it.message != null }
        assertEquals("Order updated.", s.message)
        val sent = server.posted("partner_order_update")!!
        assertEquals("101", sent["orderId"]?.jsonPrimitive?.content)
        assertEquals("accepted", sent["status"]?.jsonPrimitive?.content)
    }

    @Test
    fun aStaleOrderConflictRereadsTheOrderInsteadOfFailing() {
        val server = signedInServer(order(101, "new")).apply {
            routes["partner_order_update"] = {
                on("partner_snapshot", body = snapshot())
                Reply(409, """{"error":"Order changed.","code":"STALE_ORDER"}""")
            }
            // Answers the read of the single order, reporting it as rejected, which is what the
            // model is expected to show after the 409.
            on("partner_order", body = """{"order":${order(101, "rejected")}}""")
        }
        val h = start(server)
        val order = h.signedIn().orders.single()
        h.act { transition(order, "accepted") }
        val s = h.await("the re-read order") { it.orders.isEmpty() && it.message != null }
        assertEquals("Order refreshed · Rejected. Review the current action.", s.message)
        // The conflict is reported through the message, not as an error on the order card.
        assertNull(s.actionErrors["order-101"])
    }

    @Test
    fun aRefusedChangeShowsTheMappedErrorOnThatOrder() {
        val server = signedInServer(order(101, "new")).apply {
            on("partner_order_update", 403, """{"error":"Not allowed.","code":"PARTNER_ROLE_DENIED"}""")
        }
        val h = start(server)
        val order = h.signedIn().orders.single()
        h.act { transition(order, "accepted") }
        val s = h.await("the action error") { "order-101" in it.actionErrors }
        assertEquals("Your account cannot do this. Ask the restaurant owner.", s.actionErrors["order-101"])
        // A refused change leaves the order at its old status.
        assertEquals("new", s.orders.single().status)
    }
}
