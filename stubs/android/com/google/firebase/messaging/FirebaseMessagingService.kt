// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (no registry here serves it): a
// plain Service whose two callbacks a push arrives through. Nothing delivers pushes on its own; a
// run or test calls onMessageReceived / onNewToken on the app's subclass.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class FirebaseMessagingService : Service() {
    open fun onMessageReceived(message: RemoteMessage) = Unit

    open fun onNewToken(token: String) = Unit

    override fun onBind(intent: Intent?): IBinder? = null
}
