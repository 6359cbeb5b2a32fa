package com.obrelio.partner

import android.app.Application
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.JsonObject

// Excerpt from PartnerModel, part 3 of 40. It holds the subscription lock,
// the subscription-required handler and the push-token registration sync.
// Members used here that are declared in other parts:
//   suspend fun refresh(force: Boolean = false, silent: Boolean = false)
//   suspend fun loadAccess()
//   private fun beginPolling()
//   fun newKey(): String
class PartnerModel(application: Application) {
    private val api = PartnerApi(application.applicationContext)
    private val storage = Storage(application.applicationContext)
    private var generation = 0
    private var registeredPush = ""
    private var lastPushAttempt = 0L
    private var pendingNotification: Long? = null
    val native = NativeServices(application.applicationContext) { error ->
        mutable.update { it.copy(error = error) }
    }

    private val mutable = MutableStateFlow(PartnerState(loading = true))
    val state: StateFlow<PartnerState> = mutable
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val jobs = mutableMapOf<String, Job>()
    private var polling: Job? = null
    private var reminders: Job? = null
    private var pushJob: Job? = null
    private val seen = mutableSetOf<Long>()
    private val receiptKeys = mutableMapOf<String, String>()
    private val paymentVerificationIds = mutableSetOf<Long>()
    private val alertQueue = PendingAlerts(storage)
    private var cartKey = storage.getString("partnerCart:v1", null) ?: "partner-${java.util.UUID.randomUUID()}"

}
