/*
 * Checks the push path. PartnerMessagingService turns a push into unique work and, for a
 * high-priority order, starts IncomingOrderService. PartnerPushWorker, run here by calling doWork
 * directly, reads an order and either starts the alert or tells a foreground app through
 * PartnerPushRuntime.onChanged; it also registers the push token. Tests that reach the server sign
 * a manager in through signedIn, which sets the partner.api system property to the shared server.
 * stop clears that property and the shared cancelled-order set.
 */
package com.obrelio.partner.push

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import androidx.work.workDataOf
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.obrelio.partner.AndroidStore
import com.obrelio.partner.IncomingOrderService
import com.obrelio.partner.PartnerApi
import com.obrelio.partner.PartnerMessagingService
import com.obrelio.partner.PartnerPushRuntime
import com.obrelio.partner.PartnerPushWorker
import com.obrelio.partner.fields
import com.obrelio.partner.number
import com.obrelio.partner.obj
import com.obrelio.partner.text
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import java.time.Duration
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.obrelio.partner.live.sharedServer as server

/** Push messages through PartnerMessagingService and PartnerPushWorker, and the background alert. */
@RunWith(RobolectricTestRunner::class)
class PushAlertTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val client by lazy { HttpClient(OkHttp) }

    @Before
    fun workManager() {
        // A test WorkManager with a synchronous executor is installed before each test so pushes
        // can enqueue work.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
    }

    @After
    fun stop() {
        System.clearProperty("partner.api")
        // Static state outlives a test, so it is cleared to keep one test's cancelled orders out
        // of the next.
        PartnerPushRuntime.cancelledOrders.clear()
    }

    /**
     * Creates the service through Robolectric and hands it a message with the given data and
     * priority.
     */
    private fun push(vararg data: Pair<String, String>, priority: Int = RemoteMessage.PRIORITY_NORMAL) =
        Robolectric.buildService(PartnerMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage(mapOf(*data), priority))

    /**
     * Looks work up by its unique name, such as partner-order-42.
     */
    private fun work(name: String) = WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get()

    /** The app's API address pointed at the stand-in server, with a manager signed in. */
    private fun signedIn(): PartnerApi {
        val running = server
        // Set as a system property so the worker and service, which build their own API access,
        // reach the same server; stop clears it.
        System.setProperty("partner.api", "https://127.0.0.1:${running.port}/api.php")
        val api = PartnerApi(client, AndroidStore(app), System.getProperty("partner.api"))
        runBlocking {
            val challenge = api.call("request_login_otp", fields("email" to "manager@spiceroute.example"))
            api.call("verify_auth_otp", fields("challengeId" to challenge.text("challengeId"), "otp" to running.otp("manager@spiceroute.example")!!))
        }
        return api
    }

    private fun newOrder(api: PartnerApi): Long =
        runBlocking { number(obj(api.call("stub_inject_order", buildJsonObject { put("paymentStatus", "paid") }), "order"), "id") }

    private fun runWorker(vararg input: Pair<String, Any>) = runBlocking {
        // Runs the worker's doWork directly, outside the WorkManager queue.
        TestListenableWorkerBuilder<PartnerPushWorker>(app).setInputData(workDataOf(*input)).build().doWork()
    }

    @Test
    fun anOrderPushQueuesTheWorkerAndAHighPriorityOneStartsTheAlert() {
        push("type" to "partner_order", "orderId" to "42", priority = RemoteMessage.PRIORITY_HIGH)
        val queued = work("partner-order-42").single()
        assertEquals(WorkInfo.State.ENQUEUED, queued.state)
        // Tagged with the worker's class name, which is also how the dropped-push test looks for
        // queued work.
        assertTrue(PartnerPushWorker::class.java.name in queued.tags)
        val started = shadowOf(app).nextStartedService
        assertEquals(IncomingOrderService::class.java.name, started.component!!.className)
        assertEquals(42L, started.getLongExtra("orderId", 0))
    }

    @Test
    fun pushesWithBadIdsAreDropped() {
        // Zero, a non-number, an over-long notice id and a negative id are each dropped. None of
        // them may enqueue work or start the alert, even at high priority.
        push("type" to "partner_order", "orderId" to "0", priority = RemoteMessage.PRIORITY_HIGH)
        push("type" to "partner_order", "orderId" to "12a")
        push("type" to "partner_ai_notice", "noticeId" to "A".repeat(64))
        push("type" to "partner_ai_reminder", "deliveryId" to "-3")
        assertTrue(WorkManager.getInstance(app).getWorkInfosByTag(PartnerPushWorker::class.java.name).get().isEmpty())
        assertNull(shadowOf(app).nextStartedService)
    }

    @Test
    fun theWorkerReadsANewOrderAndStartsTheAlert() {
        val id = newOrder(signedIn())
        assertEquals(ListenableWorker.Result.success(), runWorker("orderId" to id))
        // Other services may have been started first, so started ones are drained until the alert
        // service turns up.
        val started = generateSequence { shadowOf(app).nextStartedService }.first { it.component?.className == IncomingOrderService::class.java.name }
        assertEquals(id, started.getLongExtra("orderId", 0))
    }

    @Test
    fun theWorkerLeavesAnOrderTheAppShowsInTheForeground() {
        val id = newOrder(signedIn())
        var refreshed = 0
        // Stands in for the app being in the foreground; the worker must call it once and start no
        // alert.
        PartnerPushRuntime.onChanged = { refreshed++ }
        try {
            assertEquals(ListenableWorker.Result.success(), runWorker("orderId" to id))
        } finally {
            // Reset in finally since it is static and would leak into later tests.
            PartnerPushRuntime.onChanged = null
        }
        assertEquals(1, refreshed)
        assertNull(shadowOf(app).nextStartedService)
    }

    @Test
    fun theWorkerRegistersThePushToken() {
        signedIn()
        assertEquals(ListenableWorker.Result.success(), runWorker("registerToken" to true))
        // Gathers tokens from every session, under the server state's lock.
        val tokens = synchronized(server.state) { server.state.sessions.values.flatMap { it.pushTokens } }
        assertTrue(FirebaseMessaging.getInstance().token in tokens)
    }

    @Test
    fun theServiceRingsUntilTheOrderIsAccepted() {
        val api = signedIn()
        val id = newOrder(api)
        val controller = Robolectric.buildService(IncomingOrderService::class.java, Intent().putExtra("orderId", id)).create().startCommand(0, 1)
        val service = shadowOf(controller.get())
        assertNotNull(service.lastForegroundNotification)
        // About three rounds in, the order is still new and the service must still be running.
        idle(3)
        assertTrue(!service.isStoppedBySelf)
        runBlocking { api.call("partner_order_update", buildJsonObject { put("orderId", id); put("status", "accepted"); put("rejectReason", ""); put("prepMinutes", 20) }) }
        idle(5)
        assertTrue(service.isStoppedBySelf)
        // After stopping, the accepted order must also be in cancelledOrders.
        assertTrue(id in PartnerPushRuntime.cancelledOrders)
    }

    /** Lets the service's main-thread loop and its network reads run for about this many alert rounds. */
    private fun idle(rounds: Int) = repeat(rounds * 25) {
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }
}
