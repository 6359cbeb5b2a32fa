/*
 * Checks the session rules that every partner job rests on. A 401 on the session check signs out
 * and clears the stored session. A 402 on the snapshot locks the app on the plan the server
 * reports. The same code on a 403 stays an ordinary refresh error. Each test signs in through a
 * ModelHarness, then changes the server's replies and triggers a refresh.
 */
package com.obrelio.partner.model

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The session rules every job rests on: an expired session signs out, a lapsed subscription locks. */
@RunWith(RobolectricTestRunner::class)
class PartnerModelSessionRulesTest {
    private var harness: ModelHarness? = null

    @After
    fun stop() { harness?.close() }

    /**
     * Waits only for access, not for orders, since these tests look at what a refresh does to the
     * session.
     */
    private fun signedIn(server: FakePartnerServer) = ModelHarness(server, SESSION_COOKIE).also {
        harness = it
        it.await("the restored session") { s -> s.access != null && !s.starting }
    }

    @Test
    fun anExpiredSessionClearsTheSessionAndSignsOut() {
        val server = signedInServer(order(101, "new"))
        val h = signedIn(server)
        server.on("partner_session", 401, """{"error":"Expired"}""")
        h.act { refreshNow() }
        val s = h.await("the sign-out") { it.access == null }
        assertEquals("Your session expired. Sign in again.", s.error)
        assertTrue(s.orders.isEmpty())
        // No session remains saved, so the next start cannot restore the expired one.
        assertNull(h.services.store.saved)
    }

    @Test
    fun aRequiredSubscriptionLocksTheAppOnTheServersPlan() {
        val server = signedInServer(order(101, "new"))
        val h = signedIn(server)
        // The plan lapses when the snapshot first answers 402; access checks before that still pass.
        val lapsed = java.util.concurrent.atomic.AtomicBoolean(false)
        // Session answers change only once the snapshot has answered 402, so the lock is read from
        // the server's plan on the check that follows.
        server.routes["partner_session"] = {
            if (!lapsed.get()) Reply(200, OWNER)
            else Reply(200, """{"subscriptionRequired":true,"subscription":{"status":"expired","restaurantName":"Spice Route","canSubscribe":true}}""")
        }
        server.routes["partner_snapshot"] = { lapsed.set(true); Reply(402, """{"error":"Subscription required.","code":"SUBSCRIPTION_REQUIRED"}""") }
        h.act { refreshNow() }
        // Skips any subscription value whose text still holds checking, so the asserts see the
        // plan the server sent.
        val s = h.await("the subscription lock") { it.subscription?.get("status") != null && "checking" !in it.subscription.toString() }
        assertNull(s.access)
        assertTrue(s.orders.isEmpty())
        // The JSON string prints with its quotes, which trim removes before comparing.
        assertEquals("Spice Route", s.subscription?.get("restaurantName")?.toString()?.trim('"'))
    }

    @Test
    fun aSubscriptionErrorWithoutTheLockStatusIsAnOrdinaryError() {
        val server = signedInServer(order(101, "new"))
        val h = signedIn(server)
        // Same code as the lock test, but on a 403 instead of a 402.
        server.on("partner_snapshot", 403, """{"error":"Subscription required.","code":"SUBSCRIPTION_REQUIRED"}""")
        h.act { refreshNow() }
        val s = h.await("the refresh error") { "refresh" in it.actionErrors }
        assertNull(s.subscription)
        assertEquals("Spice Route", s.access?.restaurant)
    }
}
