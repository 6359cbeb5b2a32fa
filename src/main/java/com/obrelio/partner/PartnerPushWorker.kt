/*
 * Each run builds its own HTTP client and API from the stored credentials and fetches the session
 * to learn the role and permissions. It then handles the first input that applies: token
 * registration, an order id, a notice id or a delivery id. IOExceptions ask WorkManager to retry,
 * an expired session ends with success, and other errors fail the work; the client is closed in
 * every case. Order alerts pass through foreground, present, sound and notification steps in that
 * order, and notices and reminders are posted through notify on one shared channel.
 */
package com.obrelio.partner

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import com.google.firebase.messaging.FirebaseMessaging
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

/**
 * Runs what PartnerMessagingService enqueues, with the stored session: registerToken sends this
 * device's push token; orderId reads the order and, while it is new and the app is not in the
 * foreground, hands it to the incoming-order alert; noticeId and deliveryId post the QUBE notice or
 * reminder as a notification.
 */
internal class PartnerPushWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    /**
     * Created lazily, so runs that never ring an order never build OrderAudio.
     */
    private val sound by lazy { OrderAudio(applicationContext) }

    override suspend fun doWork(): Result {
        // Redirects are not followed, so a redirect response reaches PartnerApi unchanged.
        val client = HttpClient(OkHttp) { followRedirects = false }
        return try {
            // The partner.api system property replaces the build's API base when it is set.
            val api = PartnerApi(client, AndroidStore(applicationContext), System.getProperty("partner.api") ?: BuildConfig.PARTNER_API)
            // The session call runs first, so every branch below needs a valid stored session; an
            // expired one ends in the SessionExpired branch.
            val access = Access.parse(api.call("partner_session"))
            // Missing keys read as 0 or null, so an id of zero counts as absent.
            val orderId = inputData.getLong("orderId", 0L)
            val noticeId = inputData.getString("noticeId")
            val deliveryId = inputData.getLong("deliveryId", 0L)
            // Only the first matching branch runs. With no match, the work still succeeds.
            when {
                inputData.getBoolean("registerToken", false) -> api.call(
                    "partner_push_register",
                    fields("token" to FirebaseMessaging.getInstance().token, "platform" to "android"),
                )
                orderId > 0 -> alertOrder(api, access, orderId)
                // Notices need both the owner role and the "ai" permission. Otherwise the input is
                // ignored and the run succeeds.
                noticeId != null && access.role == PartnerRole.OWNER && access.can("ai") -> {
                    val notice = obj(api.call("partner_ai_notice", params = mapOf("id" to noticeId)), "notice")
                    // noticeId.hashCode() with the tag is the notification id, so the same notice
                    // replaces its earlier notification.
                    notify("qube-notice", noticeId.hashCode(), "QUBE", text(notice, "body"), "noticeId" to noticeId)
                    NotifyChangedStep().run()
                }
                deliveryId > 0 && access.can("ai") -> {
                    // deliveryId.toInt() keeps only the low 32 bits of the id for the notification
                    // id.
                    notify("qube-reminder", deliveryId.toInt(), "QUBE reminder", "A reminder you set with QUBE is due.", "deliveryId" to deliveryId.toString())
                    NotifyChangedStep().run()
                }
            }
            Result.success()
        } catch (error: CancellationException) {
            throw error
        } catch (_: SessionExpired) {
            // Signed out: there is nothing to alert or register for.
            Result.success()
        } catch (_: IOException) {
            // Only IO failures are retried; any other exception fails the work at once.
            Result.retry()
        } catch (_: Exception) {
            Result.failure()
        } finally {
            client.close()
        }
    }

    private suspend fun alertOrder(api: PartnerApi, access: Access, id: Long) {
        // Returns early for staff without the "orders" permission and for ids already in
        // cancelledOrders.
        if (!access.can("orders") || id in PartnerPushRuntime.cancelledOrders) return
        val raw = obj(api.call("partner_order", params = mapOf("orderId" to id.toString())), "order")
        // The returned order must carry the requested id. A mismatch throws IllegalStateException,
        // which ends the work as a failure.
        check(number(raw, "id") == id) { "Order scope changed" }
        val order = Order.parse(raw, false)
        // Uses the server's epoch when it is positive and the device clock otherwise, so the
        // countdown follows server time when it can.
        val serverNow = number(raw, "server_epoch").takeIf { it > 0 } ?: nowEpoch()
        // A missing countdown counts as 1 second left. So the alert is removed only when the
        // status is not "new" or a known countdown is at or below zero.
        if (order.status != "new" || (order.secondsLeft(serverNow) ?: 1) <= 0) {
            IncomingOrderService.remove(id)
            return
        }
        // An app in the foreground refreshes and alerts for the order itself.
        if (ForegroundCheckStep().run()) return
        if (PresentOrderStep(access, this, id).run()) return
        // Android refused the foreground alert: ring once here and leave the order notification.
        AndroidNativeServices(applicationContext).notifyOrder(order)
        PlaySoundStep(sound, id).run()
        // The sound plays for IncomingOrderTiming.ringMs, then StopSoundStep ends it.
        delay(IncomingOrderTiming.ringMs)
        StopSoundStep(sound).run()
    }

    /** Expedited work runs as a foreground service before Android 12, which needs this notification. */
    override suspend fun getForegroundInfo() = ForegroundInfo(
        FOREGROUND_ID,
        NotificationCompat.Builder(applicationContext, channel())
            .setSmallIcon(R.drawable.ic_qube_notification)
            .setContentTitle("Checking a new order")
            .build(),
    )

    /**
     * Re-creating an existing channel only updates its name, so calling this before each
     * notification makes sure the channel exists.
     */
    private fun channel(): String {
        applicationContext.getSystemService(NotificationManager::class.java)!!
            .createNotificationChannel(NotificationChannel(CHANNEL, "Orders and QUBE", NotificationManager.IMPORTANCE_DEFAULT))
        return CHANNEL
    }

    private fun notify(tag: String, id: Int, title: String, body: String, extra: Pair<String, String>) {
        val notifications = NotificationManagerCompat.from(applicationContext)
        // Posts nothing when notifications are turned off for the app.
        if (!notifications.areNotificationsEnabled()) return
        // The tap intent opens the launch activity with the given extra. It is null if the package
        // has no launch intent, which leaves the notification without a tap action.
        val open = applicationContext.packageManager.getLaunchIntentForPackage(applicationContext.packageName)?.let {
            // The notification id doubles as the request code, and FLAG_UPDATE_CURRENT replaces
            // the extras of an earlier intent with the same code.
            PendingIntent.getActivity(
                applicationContext, id,
                it.putExtra(extra.first, extra.second).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP),
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
            )
        }
        @Suppress("MissingPermission")
        notifications.notify(tag, id, NotificationCompat.Builder(applicationContext, channel())
            .setSmallIcon(R.drawable.ic_qube_notification)
            .setContentTitle(title)
            .setContentText(body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setContentIntent(open)
            .setAutoCancel(true)
            .build())
    }

    /**
     * CHANNEL serves both the foreground notification and every posted notification.
     */
    private companion object {
        const val CHANNEL = "partner-push"
        const val FOREGROUND_ID = 4702
    }
}
