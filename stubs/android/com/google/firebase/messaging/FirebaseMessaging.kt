// Stand-in for Firebase Cloud Messaging's FirebaseMessaging (no registry here serves it): only the
// device's push token. With no push server to hand one out, the token is made once per process.
package com.google.firebase.messaging

import java.util.UUID

class FirebaseMessaging private constructor() {
    /**
     * The real class hands the token back through getToken() as a Task, not a plain string.
     */
    val token: String by lazy { "standin-" + UUID.randomUUID() }

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
