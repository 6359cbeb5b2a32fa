/*
 * Builds one PartnerModel tied to a ViewModel lifecycle, giving it an API client and a coroutine
 * scope. When the ViewModel is cleared, it ends live voice, cancels the scope, disposes native
 * resources and closes the HTTP client, in that order.
 */
package com.obrelio.partner

import androidx.lifecycle.ViewModel
import io.ktor.client.HttpClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

class PartnerRuntime(

    private val client: HttpClient,

    val services: NativeServices,

    base: String = System.getProperty("partner.api") ?: BuildConfig.PARTNER_API,

    deviceLabel: String = "Acme Partner native",

    private val disposeNative: () -> Unit = {},

) : ViewModel() {

    // SupervisorJob stops one failed child coroutine from cancelling the others. Main.immediate
    // skips the redispatch when the caller is already on the main thread.
    private val work = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    val model: PartnerModel = PartnerModel(

        api = PartnerApi(client, services.store, base, deviceLabel),

        services = services,

        scope = work,

    )

    override fun onCleared() {

        // Live voice ends before the scope is cancelled. The client closes only after the scope
        // and native resources are gone.
        model.endLiveVoice()

        work.cancel()

        disposeNative()

        client.close()

        super.onCleared()

    }

}
