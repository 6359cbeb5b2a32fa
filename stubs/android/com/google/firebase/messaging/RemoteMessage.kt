// Stand-in for Firebase Cloud Messaging's RemoteMessage (no registry here serves it): a push's data
// pairs and its delivery priority.
package com.google.firebase.messaging

class RemoteMessage(val data: Map<String, String>, val priority: Int = PRIORITY_NORMAL) {
    companion object {
        const val PRIORITY_UNKNOWN = 0
        const val PRIORITY_HIGH = 1
        const val PRIORITY_NORMAL = 2
    }
}
