/*
 * Runs a foreground service of microphone type so a voice conversation goes on while the app is
 * off screen. The companion's start stores the conversation's stop callback and starts the
 * service, and onStartCommand posts the ongoing notification. Its Stop action comes back as a STOP
 * intent that invokes the callback and stops the service, while stop clears the callback and stops
 * it from the app side.
 */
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

/**
 * Keeps a natural voice conversation (microphone and speaker) going while the app is in the
 * background, with an ongoing notification whose Stop action ends the conversation.
 */
class QubeVoiceService : Service() {
    /**
     * Nothing binds to it; it is only started and stopped.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The notification's Stop action arrives here and ends the conversation through the stored
        // callback, if any.
        if (intent?.action == STOP) {
            onStop?.invoke()
            stopSelf()
            return START_NOT_STICKY
        }
        // The microphone foreground type is passed from API 30; earlier versions pass 0.
        ServiceCompat.startForeground(
            this, NOTIFICATION_ID, notification(),
            if (Build.VERSION.SDK_INT >= 30) ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE else 0,
        )
        return START_NOT_STICKY
    }

    private fun notification(): Notification {
        // Creating a channel that already exists again has no effect, so this repeats on every
        // start.
        getSystemService(NotificationManager::class.java)!!
            .createNotificationChannel(NotificationChannel(CHANNEL, "QUBE AI voice", NotificationManager.IMPORTANCE_LOW))
        val stop = PendingIntent.getService(
            this, 0, Intent(this, QubeVoiceService::class.java).setAction(STOP),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )
        // Without a launch intent the notification gets no tap action.
        val open = packageManager.getLaunchIntentForPackage(packageName)?.let {
            PendingIntent.getActivity(this, 0, it, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        }
        return NotificationCompat.Builder(this, CHANNEL)
            .setSmallIcon(R.drawable.ic_qube_notification)
            .setContentTitle("QUBE AI is listening")
            .setContentText("Your voice conversation continues. Tap Stop to end it.")
            .setOngoing(true)
            .setContentIntent(open)
            .addAction(0, "Stop", stop)
            .build()
    }

    companion object {
        private const val CHANNEL = "qube-voice"
        private const val NOTIFICATION_ID = 4702
        internal const val STOP = "com.obrelio.partner.STOP_QUBE_VOICE"
        /**
         * Static, so a STOP intent delivered to a new service instance still reaches the
         * conversation that called start.
         */
        @Volatile private var onStop: (() -> Unit)? = null

        /** False when Android refused the foreground start; the conversation then ends with the screen. */
        fun start(context: Context, stop: () -> Unit): Boolean {
            onStop = stop
            // startForegroundService can throw when the app may not start one; that is reported as
            // false.
            return runCatching { ContextCompat.startForegroundService(context, Intent(context, QubeVoiceService::class.java)) }.isSuccess
        }

        fun stop(context: Context) {
            // Cleared first so a later Stop tap no longer calls into the ended conversation.
            onStop = null
            context.stopService(Intent(context, QubeVoiceService::class.java))
        }
    }
}
