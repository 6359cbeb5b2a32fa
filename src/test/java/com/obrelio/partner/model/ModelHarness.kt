package com.obrelio.partner.model

import com.obrelio.partner.NativeServices
import com.obrelio.partner.Order
import com.obrelio.partner.PartnerModel
import com.obrelio.partner.PartnerRuntime
import com.obrelio.partner.PartnerState
import com.obrelio.partner.SecureStore
import io.ktor.client.HttpClient
import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.respond
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.content.TextContent
import io.ktor.http.headersOf
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

/** Keeps the saved cookie jar in memory. */
internal class MemoryStore(var saved: String? = null) : SecureStore {
    override fun load() = saved
    override fun save(value: String) { saved = value }
    override fun clear() { saved = null }
}

/** Platform bridge for tests: records the orders it was asked to announce and does nothing else. */
internal class TestServices(override val store: MemoryStore) : NativeServices {
    val announced = CopyOnWriteArrayList<Long>()
    /**
     * Fails any test that reaches Google sign-in.
     */
    override suspend fun google(clientId: String): String = error("Google sign-in is not used here.")
    override fun openUrl(url: String) = Unit
    override suspend fun print(bytes: ByteArray, host: String, port: Int) = Unit
    override fun notificationPermission() = "Allowed"
    override fun requestNotificationPermission() = Unit
    override fun notifyOrder(order: Order) { announced += order.id }
    override fun stopAlert(orderId: Long) = Unit
}

/**
 * A non-null cookie is sent back as a Set-Cookie header.
 */
internal class Reply(val status: Int, val body: String, val cookie: String? = null)

/** One request as the server saw it: the action, the JSON body of a POST and the Cookie header. */
internal class Call(val action: String, val body: JsonObject?, val cookie: String)

/**
 * The partner API on a MockEngine: each action answers with its route's reply (an empty object by
 * default), and every request is recorded.
 */
internal class FakePartnerServer {
    val routes = mutableMapOf<String, (Call) -> Reply>()
    val calls = CopyOnWriteArrayList<Call>()

    /**
     * Replaces any earlier route for the action with a fixed reply.
     */
    fun on(action: String, status: Int = 200, body: String) { routes[action] = { Reply(status, body) } }

    val client = HttpClient(MockEngine { request ->
        val sent = (request.body as? TextContent)?.text?.let { Json.parseToJsonElement(it).jsonObject }
        // Requests are told apart by the action query parameter; a missing one records as "".
        val call = Call(request.url.parameters["action"].orEmpty(), sent, request.headers[HttpHeaders.Cookie].orEmpty())
        calls += call
        // Unrouted actions answer 200 with an empty object.
        val reply = routes[call.action]?.invoke(call) ?: Reply(200, "{}")
        // listOfNotNull drops the Set-Cookie pair when the reply has no cookie.
        val headers = listOfNotNull(HttpHeaders.ContentType to listOf("application/json"), reply.cookie?.let { HttpHeaders.SetCookie to listOf(it) })
        respond(reply.body, HttpStatusCode.fromValue(reply.status), headersOf(*headers.toTypedArray()))
    })

    /**
     * The body of the latest call wins when an action was posted more than once.
     */
    fun posted(action: String): JsonObject? = calls.lastOrNull { it.action == action }?.body
}

/** Runs the app's PartnerRuntime on a single test main thread and waits for its state. */
internal class ModelHarness(val server: FakePartnerServer = FakePartnerServer(), savedCookies: String? = null) {
    private val main = Executors.newSingleThreadExecutor { Thread(it, "test-main").apply { isDaemon = true } }.asCoroutineDispatcher()
    val services = TestServices(MemoryStore(savedCookies))
    val runtime: PartnerRuntime

    init {
        // Set before the runtime is built, so the model's Main work runs on the test thread.
        Dispatchers.setMain(main)
        runtime = PartnerRuntime(server.client, services)
    }

    val state: PartnerState get() = runtime.model.state.value

    /** Calls the model on its main thread, as the UI does. */
    fun act(block: PartnerModel.() -> Unit) = runBlocking(main) { runtime.model.block() }

    fun await(what: String, check: (PartnerState) -> Boolean): PartnerState {
        // Waits up to 15 seconds, polling every 10 ms.
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            val s = state
            if (check(s)) return s
            Thread.sleep(10)
        }
        throw AssertionError("Timed out waiting for $what; state was $state")
    }

    fun close() {
        Dispatchers.resetMain()
        main.close()
    }
}

/**
 * Saved cookie jar as stored; the model sends it as "PHPSESSID=saved-session", which
 * signedInServer looks for.
 */
internal const val SESSION_COOKIE = """{"PHPSESSID":"saved-session"}"""

internal const val OWNER = """{"partnerRole":"owner","userId":7,"restaurantId":3,"restaurantName":"Spice Route","displayName":"Asha",
"permissions":["orders","history","manual","print","online"],"capabilities":{},"preferences":{"theme":"SYSTEM","voice":true,"alerts":true}}"""

internal fun order(id: Long, status: String) = """{"id":$id,"order_number":"A-$id","status":"$status","table_label":"T4",
"payment_status":"unpaid","payment_method":"cash","fulfillment_type":"dine_in","items":[{"menu_item_id":1,"item_name":"Masala dosa","quantity":2}]}"""

/**
 * orders_today always equals the number of orders passed in.
 */
internal fun snapshot(vararg orders: String) = """{"orders":[${orders.joinToString(",")}],"serverEpoch":0,"stats":{"today":{"orders_today":${orders.size}}}}"""

/** A server with a live session for the saved cookie, the owner's access and the given live orders. */
internal fun signedInServer(vararg orders: String) = FakePartnerServer().apply {
    // The role is null unless the request carries the saved session cookie, so a start without
    // cookies lands on sign-in.
    routes["session"] = { Reply(200, if ("PHPSESSID=saved-session" in it.cookie) """{"role":"owner"}""" else """{"role":null}""") }
    on("partner_session", body = OWNER)
    on("partner_snapshot", body = snapshot(*orders))
}
