/*
 * Keeps the partner app's screen state as one immutable PartnerState snapshot, which PartnerModel
 * publishes through a StateFlow and replaces by calling copy() inside update. The getters on
 * PartnerState work out order lists, branch selection, settings lookups and alert views from the
 * raw fields each time they are read. PartnerModel starts work with bootstrap, runs background
 * loops in the supplied coroutine scope and cancels them in onScreenExpired. The small data
 * classes at the end carry per-row, per-monitor and per-run values.
 */
package com.obrelio.partner

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull

/**
 * The defaults describe the state before bootstrap, with loading set to true. startupAlerts takes
 * partnerStartupCheck.alerts each time a PartnerState is built without that argument. The id sets
 * and maps record in-flight work and errors for each item.
 */
data class PartnerState(
    val loading: Boolean = true,
    val doorKey: String? = null,
    val engineBase: String = "",
    val onboarding: JsonObject? = null,
    val engineBound: Boolean = false,
    val authStatus: AccountStatus? = null,
    val authMode: String? = null,
    val challenge: String? = null,
    val authError: String? = null,
    val authEmail: String = "",
    val authMessage: String? = null,
    val invitationLogin: Boolean = false,
    val password: String = "",
    val otp: String = "",
    val countdown: Int = 0,
    val cooldownUntil: Long = 0L,
    val onboardingBusy: Int = 0,
    val fetching: Boolean = false,
    val offline: Boolean = false,
    val selectedRestaurant: String? = null,
    val branch: JsonObject? = null,
    val access: JsonObject? = null,
    val poller: PollingStatus? = null,
    val orders: List<JsonObject> = emptyList(),
    val registry: List<JsonObject> = emptyList(),
    val monitorsQuietSeenMap: Map<String, Long> = emptyMap(),
    val watchId: String = "",
    val watchLabel: String = "",
    val watchBusy: Boolean = false,
    val watchActing: Boolean = false,
    val watchScanApplying: Boolean = false,
    val servicePrinters: List<PrinterConfig> = emptyList(),
    val servicePrintJobs: List<JsonObject> = emptyList(),
    val servicePrintBusy: Boolean = false,
    val printers: List<PrinterConfig> = emptyList(),
    val printJobs: List<JsonObject> = emptyList(),
    val printersBusy: Boolean = false,
    val printForm: JsonObject? = null,
    val expandedPrinterAdvanced: Set<String> = emptySet(),
    val printTestingId: String? = null,
    val printSavingId: String? = null,
    val printUpdatingId: String? = null,
    val printRetryingIds: Set<String> = emptySet(),
    val printClearingId: String? = null,
    val printFormSaving: Boolean = false,
    val fullDiscovery: NetworkDiscovery? = null,
    val logsBusy: Boolean = false,
    val logsError: String? = null,
    val engineLogs: String = "",
    val engineDatabase: JsonObject? = null,
    val deviceInfo: Map<String, String> = emptyMap(),
    val scheduledReport: JsonObject? = null,
    val scheduledReportHistory: List<JsonObject> = emptyList(),
    val scheduledReportBusy: Boolean = false,
    val emailServiceNotice: String? = null,
    val tables: List<JsonObject> = emptyList(),
    val availableOrders: List<JsonObject> = emptyList(),
    val tableServiceBusy: Set<String> = emptySet(),
    val drafts: Set<String> = emptySet(),
    val processing: Set<String> = emptySet(),
    val mutated: Set<String> = emptySet(),
    val alerts: List<JsonObject> = emptyList(),
    val alertReads: Map<String, Long> = emptyMap(),
    val errors: Map<String, String> = emptyMap(),
    val actionErrors: Map<String, String> = emptyMap(),
    val recoveryNotice: String? = null,
    val health: ServiceHealth? = null,
    val profile: JsonObject? = null,
    val devicesLoading: Boolean = false,
    val devicesLoaded: Boolean = false,
    val deviceIdentifiers: Map<String, String> = emptyMap(),
    val deviceTargetsBusy: Set<String> = emptySet(),
    val deviceTargetTesting: Set<String> = emptySet(),
    val deviceTargetsError: String? = null,
    val passwordBusy: Boolean = false,
    val passwordError: String? = null,
    val passwordSuccess: String? = null,
    val billingLoading: Boolean = false,
    val billingLoaded: Boolean = false,
    val invoices: List<JsonObject> = emptyList(),
    val editingCatalogProduct: JsonObject? = null,
    val editingCatalogProductPin: String? = null,
    val catalogError: String? = null,
    val catalogBusy: Boolean = false,
    val branchCatalogs: List<JsonObject> = emptyList(),
    val branchCatalogSource: JsonObject? = null,
    val branchCatalogLoading: Boolean = false,
    val branchCatalogImporting: String? = null,
    val branchCatalogError: String? = null,
    val updatedAt: Long = 0L,
    val refreshedAt: Long = 0L,
    val startupAlerts: List<JsonObject> = partnerStartupCheck.alerts,
    val dismissedStartupAlerts: Set<String> = emptySet(),
    val deviceSessions: List<JsonObject> = emptyList(),
    val deviceSessionsError: String? = null,
    val analytics: PartnerAnalytics? = null,
    val analyticsLoading: Boolean = false,
    val analyticsError: String? = null,
    val analyticsPeriod: String = "today",
    val ai: AiChatState = AiChatState(),
    val aiOpen: Boolean = false,
    val productFiles: ProductFilesState = ProductFilesState(),
    val result: ActionResultState? = null,
    val modal: StaffModalState? = null,
    val supportOpenTicket: JsonObject? = null,
) {
    // Uses DEFAULT_PRODUCT until an auth status carrying a product has been loaded.
    val product: String get() = authStatus?.product ?: DEFAULT_PRODUCT
    // Appends availableOrders to orders, normalises each entry through orderIdentity and keeps the
    // first entry for each orderId, so the copy in orders wins when an order is in both lists. The
    // list is rebuilt on every read, and the getters below read it again.
    val allOrders: List<JsonObject> get() = (orders + availableOrders).map(::orderIdentity).distinctBy { orderId(it) }
    val activeOrders: List<JsonObject> get() = allOrders.filter { partnerActiveOrder(text(it, "status", "")) }
    // Keeps active orders whose kitchen status is blank, waiting, queued or received, then sorts
    // them by the createdAt text; the comparison is on strings, not parsed times.
    val kitchenOrders: List<JsonObject> get() = allOrders.filter { val status = kitchenStatus(it); partnerActiveOrder(text(it, "status", "")) && (status.isBlank() || status == "waiting" || status == "queued" || status == "received") }.sortedBy { text(it, "createdAt", "") }
    // Searches orders only, so an order that appears only in availableOrders is never the watch
    // order.
    val watchOrder: JsonObject? get() = orders.firstOrNull { orderId(it) == watchId }
    // Registry entries are checked before the owned restaurants from access; an entry matches when
    // scopeKey built from its product and restaurantSlug equals selectedRestaurant.
    val selectedBranch: JsonObject? get() = (registry + access?.localObject("ownedRestaurants"))?.firstOrNull { scopeKey(text(it, "product", ""), text(it, "restaurantSlug", "")) == selectedRestaurant }
    val selectedScopeRegistry: JsonObject get() = selectedBranch.localRegistry()
    val selectedProduct: String get() = selectedScopeRegistry.localVerticalId(text(selectedBranch, "product", product), text(selectedBranch, "product", product), text(selectedBranch, "vertical", ""), text(selectedBranch, "restaurantType", ""))
    // Falls back to the profile's restaurantSlug when the selected branch has none or no branch is
    // selected.
    val selectedSlug: String get() = text(selectedBranch, "restaurantSlug", "").ifBlank { text(profile, "restaurantSlug", "") }
    val selectedScope: PartnerProductScope get() = PartnerProductScope(selectedProduct, selectedSlug, text(profile, "networkSlug", ""), selectedScopeRegistry)
    // The empty JSON fallbacks let callers read branch and access fields without null checks.
    val selectedState: JsonObject get() = branch ?: emptyJson()
    val selectedMenu: JsonObject get() = selectedState.localObject("menu")
    val selectedAccess: JsonObject get() = access ?: emptyJson()
    val selectedRegistry get() = selectedScopeRegistry
    val selectedVertical get() = selectedProduct
    val selectedDefinition get() = verticalDefinition(selectedScope)
    val selectedVerticalScope get() = verticalSlug(selectedScope)
    val useLegacyHubControls get() = verticalUsesLegacyHubControls(selectedScope)
    val fullDashboard get() = isFullPartnerDashboard(partnerProfileWithStatusFallback(profile, authStatus), access)
    val urgentAlerts: List<JsonObject> get() = alerts.filter(::urgentPartnerAlert)

    // An alert counts as unread only if it has an id, has no read mark at or after its occurredAt
    // time, and does not refer to a finished order. A missing read mark becomes Long.MIN_VALUE, so
    // it never hides the alert: with a mark at 1000, an alert at 900 is hidden and one at 1100 is
    // shown.
    val unreadAlerts: List<JsonObject>
        get() = alerts.filterNot { alert ->
            val id = alertId(alert)
            id.isBlank() || (alertReads[id] ?: Long.MIN_VALUE) >= localTime(text(alert, "occurredAt", "")) || alertRefersToFinishedOrder(alert, allOrders)
        }

    // Keyed by the selected restaurant, with an empty string when none is selected; an absent key
    // reads as 0.
    val monitorsQuietSeen get() = monitorsQuietSeenMap[selectedRestaurant.orEmpty()] ?: 0L
    // Only an explicit boolean false turns this off, so a missing or non-boolean value counts as
    // enabled.
    val selectedOneClickRestaurant get() = (selectedAccess["oneClickRestaurant"] as? JsonPrimitive)?.booleanOrNull != false

    // Reads menu.restaurantSettings.verticals and falls back to empty objects at each step.
    val verticalSettings get() = selectedMenu["restaurantSettings"]
        .localObject()
        .localObject("verticals")

    // Tries the key under the named vertical first, then takes the first other vertical (in the
    // object's entry order) whose value for that key reads as a number. For example, if "cafe"
    // lacks "prepMinutes" and "bar" has 12, asking for "cafe" returns 12.
    fun verticalSettingNumber(vertical: String, key: String): Number? {
        val settings = verticalSettings
        settings[vertical].localObject()[key].localNumberOf()?.let { return it }
        return settings.entries.firstNotNullOfOrNull { (_, value) ->
            value.localObject()[key].localNumberOf()
        }
    }

    // Uses the same lookup order as verticalSettingNumber, but for string values.
    fun verticalSettingString(vertical: String, key: String): String? {
        val settings = verticalSettings
        val direct = settings[vertical].localObject()[key].stringValueOrNull()
        return direct
            ?: settings.entries.firstNotNullOfOrNull { (_, value) ->
                value.localObject()[key].stringValueOrNull()
            }
    }

    // Only the part before the first colon picks the screen, so "orders:42" and "orders" share an
    // error.
    fun screenError(screen: String): String? = partnerScreenError(screen.substringBefore(":"), errors, health, product)
    fun actionError(scope: String): String? = actionErrors[scope]
}

/**
 * Groups one staff entry with its pending draft, mutation flag and last action error for display.
 */
data class StaffRowState(
    val entry: JsonObject,
    val draft: JsonObject?,
    val mutated: Boolean,
    val actionError: String?,
)

/**
 * Groups an order with the scope, branch state, access and polling status that were read when it
 * was monitored.
 */
data class OrderMonitorEntry(
    val order: JsonObject,
    val scope: PartnerProductScope,
    val state: JsonObject?,
    val access: JsonObject?,
    val status: PollingStatus?,
)

/**
 * Puts the entry first and removes earlier entries with the same id. With a non-blank id, at most
 * 198 others are kept (199 in total); with a blank id, every blank-id entry is removed and up to
 * 199 others are kept (200 in total).
 */
fun List<JsonObject>.upsertJsonById(entry: JsonObject, id: (JsonObject) -> String): List<JsonObject> {
    val key = id(entry)
    return (listOf(entry) + filterNot { id(it) == key }.take(maxOf(0, 199 - if (key.isBlank()) 0 else 1)))
}

/**
 * Owns the published state and the background jobs; every state change goes through mutable.update
 * so concurrent updates do not overwrite each other.
 */
class PartnerModel(
    private val api: PartnerApi,
    private val scope: CoroutineScope,
) {
    val native = createNativeServices()
    private val mutable = MutableStateFlow(
        PartnerState(
            engineBase = partnerEngineBase,
        )
    )
    val state = mutable.asStateFlow()
    /**
     * Order ids that have already raised a call-workflow alert; this class only adds ids to the
     * set.
     */
    internal val seen = mutableSetOf<String>()
    private var reminders: Job? = null
    private var polling: Job? = null
    private var pushJob: Job? = null
    /**
     * Keyed jobs that onScreenExpired cancels; they are cancelled but not removed from the map.
     */
    internal val jobs = mutableMapOf<String, Job>()
    private var generation = 0
    private var active = false
    private var registeredPush = ""
    internal var lastPushAttempt = 0L
    private var lastAccessCheck = 0L

    /**
     * Captures the generation before restoring the session, then clears the loading flags, syncs
     * an onboarding return if onboarding data is present, and restores the data.
     */
    suspend fun bootstrap() {
        val run = generation
        active = true
        mutable.update { it.copy(loading = true, engineBase = partnerEngineBase) }
        restoreSession()
        // If the generation changed while restoreSession was suspended, this run is stale and
        // stops before touching the loading flags or calling restore.
        if (run != generation) return
        mutable.update { it.copy(loading = false, fetching = false) }
        if (state.value.onboarding != null) syncOnboardingReturn()
        restore()
    }

    /**
     * Cancels the polling, reminder and push loops and all keyed jobs, disarms the native order
     * monitor and marks the model inactive; the job fields keep their cancelled references.
     */
    fun onScreenExpired() {
        polling?.cancel()
        reminders?.cancel()
        pushJob?.cancel()
        jobs.values.forEach(Job::cancel)
        native.disarmOrderMonitor()
        active = false
    }

    /**
     * Logs the error and stores a UI message under scope, replacing any earlier one. The recovery
     * notice changes only when corruptState accepts the error; otherwise the current notice stays.
     */
    fun reportError(scope: String, throwable: Throwable, corrupLabel: String = "account data") {
        api.logError(scope, throwable)
        mutable.update {
            it.copy(
                errors = it.errors + (scope to uiError(throwable, corrupLabel)),
                recoveryNotice = if (corruptState(throwable)) "Some $corrupLabel was unavailable. Signed-in data was kept where possible; refresh after the connection recovers." else it.recoveryNotice,
            )
        }
    }

    /**
     * Cancels any earlier loop first so only one reminder loop runs, then checks every 15 seconds.
     */
    private fun beginReminders() {
        reminders?.cancel()
        reminders = scope.launch {
            while (isActive) {
                delay(15_000)
                // With no access data, the whole tick is skipped, including order alerts and the
                // watch check.
                val data = state.value.access ?: continue
                val settings = data.objectValue("restaurantSettings") ?: emptyJson()
                // Converts seconds to milliseconds and clamps the result to 1–30 s. The default
                // 5.0 gives 5000; 0.2 gives 200, raised to 1000; 45 gives 45000, lowered to 30000.
                val batchMs = clampInt(Math.round((settings.number("printerReminderBatchWindowSeconds")?.toDouble() ?: 5.0) * 1000).toInt(), 1000, 30_000).toLong()
                // Runs only when requestReminderMinutes is set; if requestAlarms throws, the due
                // list is treated as empty.
                settings.int("requestReminderMinutes")?.let { minutes ->
                    val due = runCatching { requestAlarms(data["people"].localList().map(::JsonObject), minutes) }.getOrDefault(emptyList())
                    if (due.isNotEmpty()) {
                        // The staff-request alert is upserted by its id, and the alert list is
                        // capped at 50.
                        mutable.update { current -> current.copy(alerts = current.alerts.upsertJsonById(createAlert("Staff request due", "${due.size} staff request(s) need attention.", "info"), ::alertId).take(50)) }
                        native.notifyStaffRequest("Staff requests due", "${due.size} staff request(s) need attention.")
                    }
                }
                // Only the first order that needs attention is checked on each tick.
                val serverOrder = state.value.orders.firstOrNull(::callWorkflowNeedsAttention)
                if (serverOrder != null) {
                    val id = orderId(serverOrder)
                    // Each order id alerts once. After the batch delay, the code collects this
                    // order and any unseen orders that still need attention, so orders that arrive
                    // within the window share one alert. An order that no longer needs attention
                    // is dropped from the batch.
                    if (id !in seen) {
                        seen += id
                        delay(batchMs)
                        val current = state.value.orders.filter { callWorkflowNeedsAttention(it) && (orderId(it) == id || orderId(it) !in seen) }
                        current.forEach { seen += orderId(it) }
                        triggerAlert(current)
                    }
                }
                // When the watched order reaches a terminal state, the monitor and its alert are
                // stopped and watchId is cleared so this branch does not run again.
                if (state.value.watchOrder?.terminalOrder() == true) {
                    native.disarmOrderMonitor()
                    native.stopAlert(orderId(state.value.watchOrder!!))
                    mutable.update { it.copy(watchId = "") }
                }
            }
        }
    }

    fun passwordLogin(email: String, password: String) {
        val value = email.trim().lowercase()
        if (!Regex("^[^\\s@]+@[^\\s@]+\\.[^\\s@]+$").matches(value)) {
            mutable.update { it.copy(authError = "Enter a valid work email address.") }
            return
        }
        if (password.isBlank()) {
            mutable.update { it.copy(authEmail = value, authError = "Enter your password.") }
            return
        }
        // On success, clears the password, OTP, challenge, cooldown and messages before calling
        // restore, so no credentials stay in state.
        operation("password-login", validateDevice = true) {
            api.call("login_with_password", fields("email" to value, "password" to password, "partnerDevice" to credentialPartnerDevice()))
            mutable.update {
                it.copy(
                    authEmail = value,
                    password = "",
                    otp = "",
                    challenge = null,
                    cooldownUntil = 0,
                    authError = null,
                    authMessage = null,
                    loading = false
                )
            }
            restore()
        }
    }

}

/**
 * Records one POS menu import: its run id, menu mappings, operation scope, start time, the modal
 * to restore and the message shown while it runs in the background.
 */
data class PosImportRun(
    val id: Int,
    val mappings: Map<String, ExternalPosMenuMapping>,
    val operationScope: String,
    val startedAt: Long,
    val modal: StaffModalState?,
    val backgroundMessage: String,
)

data class PosImportResult(val workspace: JsonObject, val message: String)

/**
 * The default values describe a checkout that finished without cancellation, error, status or
 * message.
 */
data class BillingCheckoutResult(val cancelled: Boolean = false, val error: String? = null, val status: AccountStatus? = null, val message: String? = null)

/**
 * Pairs an order placement run id with the modal open when it started.
 */
data class OrderPlacementRun(val id: Int, val modal: StaffModalState?)
