package com.obrelio.partner

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Foreground service that rings and speaks for incoming orders while the app is in the background.
 * It re-reads each order through the partner API, alerts the pending ones in turn (ring, pause,
 * voice prompt, pause) and stops once none is new, the session ends or the orders can no longer be
 * verified. Its notification opens IncomingOrderActivity full screen.
 */
internal class IncomingOrderService : Service() {
    private val client = HttpClient(OkHttp) { followRedirects = false }
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private val orders: MutableSet<Long> = ConcurrentHashMap.newKeySet()
    private val queue = IncomingAlertQueue()
    private var loop: Job? = null
    val api by lazy { PartnerApi(client, AndroidStore(this), System.getProperty("partner.api") ?: BuildConfig.PARTNER_API) }
    val sound by lazy { OrderAudio(this) }
    /** Warmed voice clip URLs by order id. */
    val voice: MutableMap<String, String> = ConcurrentHashMap()

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        instance = this
        PartnerPushRuntime.stopBackgroundAlert = { remove(it) }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val id = intent?.getLongExtra("orderId", 0L) ?: 0L
        ServiceCompat.startForeground(
            this, NOTIFICATION_ID, notification(id),
            if (Build.VERSION.SDK_INT >= 29) ServiceInfo.FOREGROUND_SERVICE_TYPE_PHONE_CALL else 0,
        )
        if (id > 0 && id !in PartnerPushRuntime.cancelledOrders) orders += id
        if (orders.isEmpty()) stopSelf()
        else if (loop?.isActive != true) loop = scope.launch { alert() }
        return START_NOT_STICKY
    }

    private fun notification(id: Long): Notification {
        val manager = getSystemService(NotificationManager::class.java)!!
        manager.createNotificationChannel(NotificationChannel(CHANNEL, "Incoming orders", NotificationManager.IMPORTANCE_HIGH).apply { setSound(null, null) })
        val screen = PendingIntent.getActivity(
            this, id.toInt(),
            IncomingOrderScreen.intent(this, id),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )
        return NotificationCompat.Builder(this, CHANNEL)
            .setSmallIcon(R.drawable.ic_qube_notification)
            .setContentTitle("New order")
            .setContentText("Open to review and accept it.")
            .setCategory(NotificationCompat.CATEGORY_CALL)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setOngoing(true)
            .setContentIntent(screen)
            .apply { if (id > 0 && !IncomingOrderScreen.isShown && IncomingOrderScreen.allowed(this@IncomingOrderService)) setFullScreenIntent(screen, true) }
            .build()
    }

    private suspend fun alert() {
        var pending = emptyList<Order>()
        var serverEpoch = 0L
        var verified = nowEpoch()
        while (orders.isNotEmpty()) {
            try {
                if (!Access.parse(api.call("partner_session")).can("orders")) break
                val read = orders.toList().map { id ->
                    val raw = obj(api.call("partner_order", params = mapOf("orderId" to id.toString())), "order")
                    check(number(raw, "id") == id) { "Order scope changed" }
                    serverEpoch = number(raw, "server_epoch").takeIf { it > 0 } ?: nowEpoch()
                    Order.parse(raw, false)
                }
                read.filter { it.status != "new" }.forEach { remove(it.id) }
                pending = read.filter { it.status == "new" }
                verified = nowEpoch()
            } catch (error: CancellationException) {
                throw error
            } catch (_: SessionExpired) {
                break
            } catch (_: Exception) {
                // A failed read keeps the last orders; the alert ends once the last verification is
                // more than 20 seconds old (see repeatOrderAlert).
                if (nowEpoch() - verified > 20) break
                if (pending.isEmpty()) {
                    delay(1_500)
                    continue
                }
            }
            val order = queue.next(pending.filter { it.id in orders }, serverEpoch, PartnerPushRuntime.cancelledOrders)
            if (order == null || !repeatOrderAlert(order, serverEpoch, verified, nowEpoch(), true)) break
            sound.play(order.id, null)
            delay(IncomingOrderTiming.ringMs)
            sound.stop()
            delay(IncomingOrderTiming.pauseBeforeVoiceMs)
            val key = order.id.toString()
            if (key !in voice) warmOrderVoice(order, this, key)
            if (order.id in orders) voice[key]?.let { delay(sound.play(order.id, it)) }
            delay(IncomingOrderTiming.pauseAfterVoiceMs)
        }
        sound.stop()
        orders.clear()
        stopSelf()
    }

    override fun onDestroy() {
        if (instance === this) {
            instance = null
            PartnerPushRuntime.stopBackgroundAlert = null
        }
        scope.cancel()
        sound.stop()
        client.close()
        super.onDestroy()
    }

    companion object {
        private const val CHANNEL = "partner-incoming"
        private const val NOTIFICATION_ID = 4701
        @Volatile private var instance: IncomingOrderService? = null

        /** Starts (or adds the order to) the alert; false when Android refused the foreground start. */
        fun start(context: Context, orderId: Long): Boolean {
            if (orderId < 1 || orderId in PartnerPushRuntime.cancelledOrders) return false
            return try {
                ContextCompat.startForegroundService(context, Intent(context, IncomingOrderService::class.java).putExtra("orderId", orderId))
                true
            } catch (_: IllegalStateException) {
                false
            } catch (_: SecurityException) {
                false
            }
        }

        /** Ends the alert for an order that was answered or expired. */
        fun remove(orderId: Long) {
            PartnerPushRuntime.cancelledOrders += orderId
            val service = instance ?: return
            service.orders -= orderId
            if (service.sound.playing == orderId) service.sound.stop()
        }
    }
}
