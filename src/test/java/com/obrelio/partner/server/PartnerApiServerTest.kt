/*
 * Drives PartnerApi straight against a StubServer with no UI, over HTTPS to 127.0.0.1. The OkHttp
 * engine trusts the stub's own certificate through its client SSL context and trust manager. Each
 * test signs in first through signIn: it asks for a login code, reads the code the stub recorded
 * for that email, and verifies it, which leaves a session value in the in-memory store. After each
 * test, stop closes the client and then the server.
 */
package com.obrelio.partner.server

import com.obrelio.partner.Access
import com.obrelio.partner.Order
import com.obrelio.partner.PartnerApi
import com.obrelio.partner.PartnerRole
import com.obrelio.partner.PartnerServerError
import com.obrelio.partner.SecureStore
import com.obrelio.partner.obj
import com.obrelio.partner.rows
import com.obrelio.partner.text
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/**
 * Runs the app's PartnerApi against the local stand-in of the partner API server. Robolectric
 * provides the Android classes that the app's OkHttp build (okhttp-android) uses.
 */
@RunWith(RobolectricTestRunner::class)
class PartnerApiServerTest {
    /**
     * Port 0 lets the system pick a free port, and the URL below reads the real one back from
     * server.port.
     */
    private val server = StubServer(port = 0).start()
    /**
     * In-memory SecureStore: saved holds whatever session value PartnerApi writes, so a test can
     * check that sign-in stored one.
     */
    private val store = object : SecureStore {
        var saved: String? = null
        override fun load() = saved
        override fun save(value: String) { saved = value }
        override fun clear() { saved = null }
    }
    private val client = HttpClient(OkHttp) {
        engine { preconfigured = OkHttpClient.Builder().sslSocketFactory(server.clientSslContext.socketFactory, server.trustManager).build() }
    }
    private val api = PartnerApi(client, store, base = "https://127.0.0.1:${server.port}/api.php")

    @After
    fun stop() {
        client.close()
        server.close()
    }

    /**
     * The challenge reply carries the challengeId that verify_auth_otp must echo back.
     * server.otp(email) reads the code the stub issued for that address, and !! fails the test if
     * none was issued.
     */
    private fun signIn(email: String) = runBlocking {
        val challenge = api.call("request_login_otp", buildJsonObject { put("email", email) })
        api.call("verify_auth_otp", buildJsonObject {
            put("challengeId", challenge.text("challengeId"))
            put("otp", server.otp(email)!!)
        })
    }

    /**
     * rejectReason and prepMinutes are sent with every update, whatever the status.
     */
    private fun update(order: Order, status: String): JsonObject = runBlocking {
        api.call("partner_order_update", buildJsonObject {
            put("orderId", order.id)
            put("status", status)
            put("rejectReason", "")
            put("prepMinutes", 20)
        })
    }

    @Test
    fun emailCodeSignInOpensAPartnerSession() {
        signIn("owner@spiceroute.example")
        assertNotNull(store.saved)
        val access = Access.parse(runBlocking { api.call("partner_session") })
        assertEquals(PartnerRole.OWNER, access.role)
        assertEquals("Spice Route Kitchen", access.restaurant)
        assertTrue(access.can("orders"))
    }

    @Test
    fun acceptingANewOrderMovesItOnAndASecondAcceptIsStale() {
        signIn("manager@spiceroute.example")
        val snapshot = runBlocking { api.call("partner_snapshot") }
        // Orders that need payment verification are skipped, so the chosen order's next action is
        // plain acceptance.
        val order = snapshot.rows("orders").map { Order.parse(it, true) }
            .first { it.status == "new" && !it.needsPaymentVerification }
        assertEquals("accepted", order.nextAction)

        val accepted = Order.parse(update(order, "accepted").obj("order"), true)
        assertEquals(order.id, accepted.id)
        assertEquals("preparing", accepted.nextAction)

        // The same update, sent again for an order that has already moved on, is refused with HTTP
        // 409 and the STALE_ORDER code, which reach the test as a PartnerServerError.
        val stale = assertThrows(PartnerServerError::class.java) { update(order, "accepted") }
        assertEquals(409, stale.status)
        assertEquals("STALE_ORDER", stale.code)
    }
}
