/*
 * Turns incoming push messages into background work: a notice, reminder or order message is
 * checked and queued as a unique PartnerPushWorker job that needs a network connection. A token
 * refresh queues a registration job. High-priority order messages also start IncomingOrderService
 * right away. Messages with an unknown type or a bad identifier are dropped.
 */
package com.obrelio.partner

import android.os.Handler
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class PartnerMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(message: RemoteMessage) {
        if (message.data["type"] == "partner_ai_notice") {
            // Only exactly 64 lowercase hex characters pass; anything else returns without work.
            val noticeId = message.data["noticeId"]?.takeIf { it.matches(Regex("[a-f0-9]{64}")) } ?: return
            val work = OneTimeWorkRequestBuilder<PartnerPushWorker>()
                .setInputData(workDataOf("noticeId" to noticeId))
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()
            // KEEP ignores a repeated push for the same notice while its job is still pending or
            // running.
            WorkManager.getInstance(this).enqueueUniqueWork(
                "qube-notice-$noticeId",
                ExistingWorkPolicy.KEEP,
                work
            )
            return
        }
        if (message.data["type"] == "partner_ai_reminder") {
            // Non-numeric, zero or negative ids drop the message.
            val deliveryId = message.data["deliveryId"]?.toLongOrNull()?.takeIf { it > 0L } ?: return
            // Runs expedited when quota allows, otherwise as ordinary work.
            val work = OneTimeWorkRequestBuilder<PartnerPushWorker>()
                .setInputData(workDataOf("deliveryId" to deliveryId))
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .build()
            WorkManager.getInstance(this).enqueueUniqueWork(
                "partner-ai-reminder-$deliveryId",
                ExistingWorkPolicy.KEEP,
                work
            )
            return
        }
        if (message.data["type"] != "partner_order") return
        val orderId = message.data["orderId"]?.toLongOrNull()?.takeIf { it > 0L } ?: return
        // Normal-priority orders are handled only by the worker below.
        if (message.priority == RemoteMessage.PRIORITY_HIGH) {
            IncomingOrderService.start(this, orderId)
        }
        val work = OneTimeWorkRequestBuilder<PartnerPushWorker>()
            .setInputData(workDataOf("orderId" to orderId))
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
            .build()
        // APPEND_OR_REPLACE chains this job after any unfinished one for the same order, or starts
        // a new chain if the earlier one failed or was cancelled.
        WorkManager.getInstance(this).enqueueUniqueWork(
            "partner-order-$orderId",
            ExistingWorkPolicy.APPEND_OR_REPLACE,
            work
        )
    }

    override fun onNewToken(token: String) {
        // The worker gets only a flag, not the token string.
        val work = OneTimeWorkRequestBuilder<PartnerPushWorker>()
            .setInputData(workDataOf("registerToken" to true))
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .build()
        // REPLACE cancels any pending registration, so only the latest runs.
        WorkManager.getInstance(this).enqueueUniqueWork(
            "partner-token-registration",
            ExistingWorkPolicy.REPLACE,
            work
        )
        // Posting runs the callback later on the main thread, not inside this call.
        PartnerPushRuntime.onChanged?.let { callback -> Handler(mainLooper).post { callback() } }
    }
}
