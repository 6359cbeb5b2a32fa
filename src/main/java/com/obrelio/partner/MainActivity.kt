package com.obrelio.partner

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp

/** The launcher: holds the PartnerRuntime across configuration changes and shows the app. */
class MainActivity : ComponentActivity() {
    /**
     * The runtime lives in a ViewModel, so one HttpClient and one AndroidNativeServices are kept
     * across rotation instead of being rebuilt with each activity.
     */
    private val runtime: PartnerRuntime by viewModels {
        viewModelFactory {
            initializer {
                val services = AndroidNativeServices(applicationContext)
                PartnerRuntime(
                    client = HttpClient(OkHttp),
                    services = services,
                    deviceLabel = "Obrelio Partner Android ${Build.MODEL}",
                    disposeNative = services::detach,
                )
            }
        }
    }
    /**
     * The cast holds because the factory above always builds the runtime with
     * AndroidNativeServices.
     */
    private val services get() = runtime.services as AndroidNativeServices

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every onCreate, including after a configuration change, so the kept services are
        // attached to the current activity.
        services.attach(this)
        setContent { PartnerApp(runtime.model) }
        openOrder(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        openOrder(intent)
    }

    // A notification or the incoming-order screen opens the order it names.
    private fun openOrder(intent: Intent) {
        // getLongExtra gives 0 when the extra is absent, so only a positive orderId opens an
        // order.
        intent.getLongExtra("orderId", 0L).takeIf { it > 0L }?.let(runtime.model::openNotification)
        intent.getStringExtra("noticeId")?.let(runtime.model::openAiNotice)
    }

    // In front the model polls and alerts, and a push refreshes it instead of alerting in the background.
    override fun onStart() = super.onStart().also { runtime.model.setActive(true); PartnerPushRuntime.onChanged = { runOnUiThread(runtime.model::refreshNow) } }

    /**
     * While stopped no push hook is set, so pushes no longer trigger a refresh from here.
     */
    override fun onStop() = super.onStop().also { PartnerPushRuntime.onChanged = null; runtime.model.setActive(false) }

    override fun onDestroy() {
        // A configuration change keeps the runtime, so its services stay attached; only a real
        // finish detaches them.
        if (!isChangingConfigurations) services.detach()
        super.onDestroy()
    }
}
