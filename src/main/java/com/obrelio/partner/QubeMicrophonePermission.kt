/*
 * Asks for the microphone permission from a suspending call and stores the user's answer in shared
 * preferences. prepare returns at once if access is already granted. Otherwise it parks a deferred
 * in pending, launches the registered request and waits, while the result callback saves the
 * answer and completes that deferred. Only one request may be pending at a time, and close cancels
 * it and unregisters the launcher.
 */
package com.obrelio.partner

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import kotlinx.coroutines.CompletableDeferred

class QubeMicrophonePermission(private val activity: ComponentActivity) {
    private var pending: CompletableDeferred<Boolean>? = null
    private val launcher = activity.activityResultRegistry.register(
        "partner-live-mic",
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        activity.getSharedPreferences("partner-permission-setup", Context.MODE_PRIVATE).edit {
            putBoolean("microphone-answered", true)
            putString("answer-microphone", if (granted) "allowed" else "denied")
        }
        pending?.complete(granted)
    }

    suspend fun prepare() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) return
        val request = CompletableDeferred<Boolean>()
        // A second concurrent call fails here instead of replacing the first caller's deferred.
        check(pending == null) { "Finish the current microphone request first." }; pending = request
        try {
            launcher.launch(Manifest.permission.RECORD_AUDIO)
            check(request.await()) { "Microphone is off. You can type your questions." }
        } finally {
            if (pending === request) pending = null
        }
    }

    fun close() {
        pending?.cancel()
        pending = null
        launcher.unregister()
    }
}
