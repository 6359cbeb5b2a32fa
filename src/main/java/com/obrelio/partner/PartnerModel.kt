/*
 * Keeps the partner app's whole UI state in one MutableStateFlow, exposed read-only as state, and
 * turns UI actions into server calls whose results are merged back through mutable.update. Most
 * actions go through operation(), which records a key in pending, marks the UI busy and launches a
 * job in scope stored under that key in jobs. A session starts with restore, then loadAccess,
 * refresh and beginPolling; from then on a 7-second polling loop re-reads access and the snapshot,
 * and an 8-second reminder loop plays order alerts. Because calls suspend, each piece of work
 * captures generation and one of several revision counters before calling the server and drops its
 * result if either has moved. Writes to orders, payments and items finish with
 * reconcileAfterWrite, which queues the affected screens and re-reads them in a single shared
 * workspace-sync job.
 */
package com.obrelio.partner

import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.yield
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Coordinates session, navigation, orders, billing, printing, team, delivery and AI state for one
 * signed-in partner. api runs named server actions, services supplies device features and scope
 * runs every launched job. With startAutomatically false, the first state is not marked as
 * starting and no restore is launched, so the caller decides when to begin.
 */
class PartnerModel(
    internal val api: PartnerApi,
    services: NativeServices,
    private val scope: CoroutineScope,
    startAutomatically: Boolean = true,
) {
    /**
     * Public name for the constructor's services, so UI code can reach device features through the
     * model.
     */
    val native: NativeServices = services
    /**
     * The single writable state. Writers either use update with a transform or replace value
     * outright, as sign-out paths do. starting mirrors startAutomatically, so the UI can show a
     * startup screen until restore clears it.
     */
    internal val mutable = MutableStateFlow(PartnerState(starting = startAutomatically))
    /**
     * Screens queued by reconcileAfterWrite. The workspace-sync loop empties this set at the start
     * of each pass, so screens added during a pass are picked up by the next pass.
     */
    private val reconcileScreens = mutableSetOf<Screen>()
    /**
     * True when a queued write also needs a full snapshot refresh. The sync loop reads it and
     * resets it to false on each pass.
     */
    private var reconcileWorkspace = false
    /**
     * Bumped for each queued write. The sync loop repeats until a pass ends with the same value it
     * started with, which shows that no new write arrived while it was reading.
     */
    private var reconcileRevision = 0L
    /**
     * Raised by each loadScreen call and by popRoute. A screen read applies its response only
     * while this still equals the value it took, so an older read that returns late cannot
     * overwrite a newer screen.
     */
    internal var readRevision = 0L
    /**
     * Revision of the active-payment summary read. Payments raise it so a read that was already
     * running discards its totals.
     */
    private var activePaymentRevision = 0L
    /**
     * Epoch of the last active-payment read. Setting it to zero removes the 15-second cooldown, so
     * the next refresh reads again.
     */
    private var lastActivePaymentRead = 0L
    /**
     * Raised by openAi and closeAi. An ai-open job applies its config only while the value is
     * unchanged, so a panel closed during the load stays closed.
     */
    private var aiOpeningRevision = 0L
    /**
     * Raised on each bill preview read and on dismissBillPreview. A preview that finishes after
     * either event is dropped.
     */
    private var billPreviewReadRevision = 0L
    /**
     * Raised on each order detail read and on any order change that makes open details stale.
     * isCurrentOrderRead compares against it.
     */
    private var detailReadRevision = 0L
    /**
     * Generation and revision of the home-today read in flight, or null. A new read returns early
     * while this holds the current generation, and only the read that set the value clears it.
     */
    private var homeTodayFlight: Pair<Int, Long>? = null
    /**
     * Epoch at which the last home-today page was applied. refresh reloads the list once this is
     * 15 or more seconds old.
     */
    private var homeTodayLoadedAt = 0L
    /**
     * Revision of home-today reads. Filter changes raise it so a read already in flight drops its
     * result.
     */
    private var homeTodayRevision = 0L
    /**
     * Epoch of the last access parse. Polling reloads access when 60 seconds have passed since
     * then.
     */
    private var lastAccessCheck = 0L
    /**
     * Raised by every local order write (adoptOrder, transition, confirmPayment). Snapshot,
     * history, billing and home reads that started before the rise discard their results, so an
     * older server view cannot undo a change that was just made.
     */
    private var orderStateRevision = 0L
    /**
     * The polling loop launched by beginPolling. Internal so that other code in the module can
     * compare it with or cancel it.
     */
    internal var polling: Job? = null
    /**
     * Restaurant whose stored prep warnings are loaded into prepReminded. The set is reloaded only
     * when the restaurant id differs from this value.
     */
    private var prepLoadedFor: Long? = null
    /**
     * The push registration job from syncPush. While it is active, no second registration starts.
     */
    internal var pushJob: Job? = null
    /**
     * Counter that gives each screen, history, analytics, delivery and home-today read its own
     * operation key, such as history-3. A new read is therefore not refused while an older read
     * for the same purpose is still pending.
     */
    private var readOperation = 0L
    /**
     * The reminder loop from beginReminders. beginReminders cancels it before starting a new one.
     */
    internal var reminders: Job? = null
    private var staffDeliveryRevision = 0L
    /**
     * Orders the server rejected with TAKEAWAY_PAYMENT_REQUIRED. parseOrder flags these orders as
     * needing verification until they are paid or leave new.
     */
    private val paymentVerificationIds = mutableSetOf<Long>()
    /**
     * Picks which new order the reminder loop announces next. It is reset whenever the session or
     * the access scope changes.
     */
    private val alertQueue = PendingAlerts()
    /**
     * Order id from a tapped notification that is still waiting to be opened. It is kept until
     * resolveNotification succeeds, and every refresh tries it again.
     */
    private var pendingNotification: Long? = null
    /**
     * The restaurant:user:token binding that was last registered. syncPush skips the server call
     * when the new binding is the same.
     */
    internal var registeredPush = ""
    /**
     * Keys in the form id:deadline:phase for preparation reminders already played. They are
     * persisted per restaurant so a reminder is not repeated after a restart.
     */
    private val prepReminded = mutableSetOf<String>()
    /**
     * Epoch of the last push registration attempt, used for the 60-second throttle. Zero allows an
     * immediate attempt.
     */
    internal var lastPushAttempt = 0L
    /**
     * Session epoch. Work that suspends captures it first and drops its result if it changed. It
     * is raised by sign-out, logout, an access-scope change, a subscription lock, session expiry
     * and revoking the current device.
     */
    internal var generation = 0
    /**
     * Foreground flag set by setActive. While it is false, polling skips its ticks, the reminder
     * loop stays silent and live voice will not start.
     */
    private var active = true
    /**
     * Ids of new orders whose alert is already raised. refresh stops alerts for ids that dropped
     * out and notifies only ids that are not yet in this set.
     */
    internal val seen = mutableSetOf<Long>()
    /**
     * Operation jobs by key, used to cancel or await a specific action such as "ai" or
     * "live-voice".
     */
    internal val jobs = mutableMapOf<String, Job>()
    /**
     * Keys of operations in progress. operation refuses a key that is already here, and the set is
     * copied into state.pendingActions.
     */
    internal val pending = mutableSetOf<String>()
    /**
     * Sent as clientRequestKey with a manual order, so resending the same cart reuses the key. It
     * is replaced after a successful submit, when a new manual order starts and on session
     * changes.
     */
    private var cartKey = newKey()
    /**
     * Request keys for reminder saves, keyed by the reminder's full content. A retry reuses the
     * key, and the entry is removed after success.
     */
    private val reminderKeys = mutableMapOf<String, String>()
    /**
     * Request keys for partial payments, keyed by order, method, amount and bill totals. A retried
     * receipt reuses its key until the call succeeds.
     */
    private val receiptKeys = mutableMapOf<String, String>()
    /**
     * Request key of the last AI question. retryAi resends the question with this key, and
     * newAiChat clears it.
     */
    private var aiRequestKey = ""

    /**
     * Read-only view of mutable for the UI.
     */
    val state: StateFlow<PartnerState> = mutable.asStateFlow()

    init {
        // Restore runs as an operation under the key "restore", so retrySession and signInInstead
        // can find it in jobs and cancel it.
        if (startAutomatically) {
            operation("restore") { restore() }
        }
    }

    /**
     * Builds partner-<epoch>- followed by 32 hex characters from 16 random bytes. toUByte stops
     * negative bytes from printing with a sign, and padStart keeps each byte at two characters, so
     * byte 10 becomes 0a and byte -1 becomes ff.
     */
    internal fun newKey(): String =
        "partner-${nowEpoch()}-" +
            Random.nextBytes(16).joinToString("") { it.toUByte().toString(16).padStart(2, '0') }

    /**
     * Runs work as a tracked job under key; the key defaults to "ui". clearFeedback decides
     * whether the current error and message are wiped when the action begins. Background reads
     * pass false so a visible notice survives them.
     */
    private fun operation(
        key: String = "ui",
        clearFeedback: Boolean = true,
        work: suspend () -> Unit,
    ) {
        // Captured before anything is launched, and passed to runOperationTask together with the
        // key.
        val operationGeneration = generation
        // Nothing starts during logout, and a key that is already running is not started twice.
        if ("logout" in pending) return
        // add returns false when the key is already present, so tapping the same action again is
        // ignored while the first one runs.
        if (!pending.add(key)) return
        // busy ignores live-voice, so an open voice call does not lock the rest of the UI. The
        // key's previous action error is removed because the action is being tried again.
        mutable.update {
            it.copy(
                pendingActions = pending.toSet(),
                busy = pending.any { active -> active != "live-voice" },
                error = if (clearFeedback) null else it.error,
                message = if (clearFeedback) null else it.message,
                actionErrors = it.actionErrors - key,
            )
        }
        // A lazy start lets jobs[key] hold this job before its body runs. Code inside the body,
        // such as logout comparing coroutineContext.job, and callers looking up jobs can therefore
        // find it from the first instruction.
        val task = scope.launch(start = CoroutineStart.LAZY) { runOperationTask(key, operationGeneration, work) }
        jobs[key] = task
        task.start()
    }

    /**
     * Loads the stored session and, if one exists, loads access, takes the first snapshot and
     * starts polling. starting is set to false on every return path that comes after the session
     * call.
     */
    suspend fun restore() {
        val startedGeneration = generation
        // A failure here propagates to the caller. Under operation("restore"), starting stays true
        // until something else resets it.
        val session = api.call("session")
        // A sign-out or access change happened while the session was loading.
        if (startedGeneration != generation) return
        // A blank role or the literal text "null" means there is no session, so starting ends
        // without loading access.
        if (text(session, "role").isBlank() || text(session, "role") == "null") {
            mutable.update { it.copy(starting = false) }
            return
        }
        // May lock the app for a subscription instead, which leaves access null.
        loadAccess()
        mutable.update { it.copy(starting = false) }
        // No access means either a subscription lock or nothing to load, so no refresh and no
        // polling happen.
        if (state.value.access == null) return
        refresh()
        beginPolling()
    }

    /**
     * cancelAndJoin waits until the earlier restore job has finished before operation is called
     * again with the same key. restoreAttempt counts the retries for the UI.
     */
    fun retrySession() {
        scope.launch {
            jobs["restore"]?.cancelAndJoin()
            mutable.update { it.copy(restoreAttempt = it.restoreAttempt + 1, starting = true) }
            operation("restore") { restore() }
        }
    }

    /**
     * Gives up on a restore in progress and returns to the signed-out screen. Raising the
     * generation makes a restore still suspended stop at its generation check. Of the old state,
     * only the theme is kept.
     */
    fun signInInstead() {
        jobs["restore"]?.cancel()
        generation++
        api.clear()
        native.clearOrderNotifications()
        native.stopAudio()
        mutable.value = PartnerState(starting = false, theme = state.value.theme)
    }

    /**
     * Reads partner_session and either locks the app for a subscription or parses Access and
     * merges it into state. Per-restaurant prep warnings, printer routing, the theme, voice and
     * alert preferences, and the revenue toggle are applied in the same update. Called by restore,
     * polling, refreshNow, the subscription recovery and before some sensitive writes.
     */
    suspend fun loadAccess() {
        val user = api.call("partner_session")
        // The current job is passed as keep, so the lock cancels every other job but not the one
        // that is running this call.
        if (flag(user, "subscriptionRequired")) return lockForSubscription(obj(user, "subscription"), coroutineContext.job)
        val access = Access.parse(user)
        lastAccessCheck = nowEpoch()
        // Prep warnings are stored per restaurant, so a switch to another restaurant reloads them
        // instead of mixing two sets.
        if (prepLoadedFor != access.restaurantId) {
            prepLoadedFor = access.restaurantId
            prepReminded.clear()
            prepReminded += retainedPrepWarnings(native.loadUiPreference("${access.restaurantId}:prep-warnings").orEmpty(), nowEpoch())
        }
        // Printer routing is stored on the device per restaurant. The kot entry feeds the kitchen
        // printer fields.
        val printerRouting = PrinterRouting.decode(native.loadPrinter(access.restaurantId))
        val kotPrinter = printerRouting.forType("kot")
        val preferences = obj(user, "preferences")
        // A missing or unknown theme name falls back to SYSTEM instead of failing the load.
        val themeChoice = runCatching {
            ThemeChoice.valueOf(text(preferences, "theme", "SYSTEM"))
        }.getOrDefault(ThemeChoice.SYSTEM)
        mutable.update { old ->
            val scopeChanged = old.access?.let { it.role != access.role || it.restaurantId != access.restaurantId || it.userId != access.userId || it.permissions != access.permissions || it.aiEnabled != access.aiEnabled || it.aiVoiceEnabled != access.aiVoiceEnabled } ?: false
            // scopeChanged is true only when there was a previous access and it differs in role,
            // restaurant, user, permissions or either AI flag. The first sign-in therefore keeps
            // the existing state.
            var base = old
            // On a scope change, voice, AI, alerts and per-account caches are torn down and the
            // generation is raised, so work from the old scope is discarded. State is rebuilt
            // keeping only busy, pending actions and the theme, together with a notice for the
            // user.
            if (scopeChanged) {
                paymentVerificationIds.clear()
                detailReadRevision += 1
                endLiveVoice()
                jobs["ai"]?.cancel()
                native.stopSpeaking()
                receiptKeys.clear()
                seen.forEach(native::stopAlert)
                seen.clear()
                native.stopAudio()
                alertQueue.reset()
                generation += 1
                cartKey = newKey()
                base = PartnerState(starting = false, busy = old.busy, pendingActions = old.pendingActions, message = "Your restaurant access changed. Current permissions have been refreshed.", theme = themeChoice)
            }
            // A screen that the new access does not allow falls back to the first tab. For
            // example, a user on BILLING who loses billing lands on tabs.first().
            val screen = if (base.screen in allowedScreens(access)) base.screen else access.tabs.first()
            // subscription is cleared because reaching this point means there is no lock. Printer
            // hosts default to empty and widths to 80 when nothing is saved. Voice needs both the
            // access flag and the preference. The tour starts at step 0 on a first sign-in that
            // has not completed it, ends on a scope change, and otherwise keeps its step.
            base.copy(access = access, screen = screen, subscription = null, subscriptionInfo = buildJsonObject { put("tier", text(obj(user, "subscription"), "tier")); put("status", text(obj(user, "subscription"), "status")) }, error = null, revenueVisible = native.loadUiPreference("${access.restaurantId}:revenue-visible") != "false", printHost = kotPrinter?.host.orEmpty(), printWidth = kotPrinter?.width ?: 80, billPrintHost = printerRouting.billing?.host.orEmpty(), billPrintWidth = printerRouting.billing?.width ?: 80, theme = themeChoice, voice = access.aiVoiceEnabled && flag(preferences, "voice"), alerts = flag(preferences, "alerts"),
                tour = if (old.access == null && !access.tourCompleted) 0 else if (scopeChanged) null else old.tour)
        }
        // Runs after state holds the new access, because syncPush reads access from state.
        syncPush()
    }

    /**
     * Puts the app into a subscription-required state. Every job except keep is stopped, alerts,
     * audio and notifications are cleared, per-session caches are dropped, the generation is
     * raised, and state is replaced with one that holds only the plan.
     */
    private fun lockForSubscription(plan: JsonObject, keep: Job) {
        val before = state.value
        // busy and pendingActions are carried over because operations that are still unwinding,
        // including keep, are still listed in pending.
        val preservedBusy = before.busy
        val preservedPendingActions = before.pendingActions
        native.stopLiveVoice()
        native.stopDictation()
        // Each long-lived job is spared when it is the caller. A polling loop that detected the
        // lock can then keep running the recovery in handleSubscriptionRequired.
        if (jobs["live-voice"] != keep) jobs["live-voice"]?.cancel()
        if (polling != keep) polling?.cancel()
        if (reminders != keep) reminders?.cancel()
        pushJob?.cancel()
        // toList copies the values first, so the loop does not iterate the live map while jobs are
        // cancelled.
        jobs.values.toList().filter { it != keep }.forEach { it.cancel() }
        native.stopAudio()
        native.stopSpeaking()
        native.clearOrderNotifications()
        seen.clear()
        receiptKeys.clear()
        paymentVerificationIds.clear()
        // Clearing the binding and the attempt time makes the next access registration send the
        // push token again without waiting out the throttle.
        registeredPush = ""
        lastPushAttempt = 0L
        alertQueue.reset()
        pendingNotification = null
        cartKey = newKey()
        generation++
        mutable.value = PartnerState(
            subscription = plan,
            subscriptionCheckedAt = nowEpoch(),
            starting = false,
            theme = before.theme,
            busy = preservedBusy,
            pendingActions = preservedPendingActions,
        )
    }

    /**
     * Used when polling sees a subscription-required error. It locks with a "checking" placeholder
     * plan and then reloads access at once, so a subscription that is already active can unlock
     * the app straight away.
     */
    internal suspend fun handleSubscriptionRequired() {
        val entryJob = coroutineContext.job
        lockForSubscription(
            fields(
                "status" to "checking",
                "restaurantName" to (state.value.access?.restaurant ?: ""),
                "canSubscribe" to "false",
            ),
            keep = entryJob,
        )
        try {
            // If the server still requires a subscription, loadAccess locks again with the real
            // plan. Otherwise access is set and normal refresh and polling resume.
            loadAccess()
            if (state.value.access != null) {
                refresh()
                beginPolling()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (expired: SessionExpired) {
            api.clear()
            generation++
            mutable.value = PartnerState(
                starting = false,
                error = uiError(expired),
            )
        } catch (e: Throwable) {
            // Other failures keep the lock screen and show the error. The user can retry through
            // refreshNow when the app becomes active again.
            mutable.update { current ->
                current.copy(
                    error = uiError(e),
                )
            }
        }
        // When access is still null and this code is running inside the polling job, that job is
        // cancelled, so a locked app does not keep polling.
        if (state.value.access == null && polling == entryJob) polling?.cancel()
    }

    /**
     * Registers this device's push token for the current restaurant and user in the background and
     * reports the result in pushStatus.
     */
    private fun syncPush() {
        val currentAccess = state.value.access ?: return
        // At most one registration runs at a time, and attempts are at least 60 seconds apart. For
        // example, an attempt at epoch 1000 blocks new attempts until epoch 1060.
        if (pushJob?.isActive == true || nowEpoch() - lastPushAttempt < 60) return
        lastPushAttempt = nowEpoch()
        val pushGeneration = generation
        pushJob = scope.launch {
            try {
                // With no token available, nothing is registered, and the binding stays unchanged
                // so a later attempt can try again.
                val pushToken = native.pushToken() ?: return@launch
                val binding = "${currentAccess.restaurantId}:${currentAccess.userId}:$pushToken"
                if (binding == registeredPush) return@launch
                api.call(
                    "partner_push_register",
                    fields("token" to pushToken, "platform" to "android"),
                )
                // The binding is recorded only when the same session and user are still current. A
                // registration that finishes after a sign-out therefore does not mark the next
                // user as registered.
                if (pushGeneration == generation && state.value.access?.userId == currentAccess.userId) {
                    registeredPush = binding
                    mutable.update { it.copy(pushStatus = "Registered") }
                }
            } catch (error: CancellationException) {
                throw error
            } catch (error: Throwable) {
                // A failure is reported only while the session that started it is current. The
                // 60-second throttle spaces out the next attempt.
                if (pushGeneration == generation) {
                    mutable.update {
                        it.copy(
                            pushStatus = "Registration failed · retry when connected",
                        )
                    }
                }
            }
        }
    }

    /**
     * Returns every screen that access may open: the tabs (Analytics only with both analytics and
     * finance), four screens any role may open, and non-tab screens each gated by a permission.
     * go, loadAccess and the tour rely on this set.
     */
    private fun allowedScreens(a: Access): Set<Screen> {
        val allow = mutableSetOf<Screen>()
        // Analytics stays in the tab bar only with both analytics and finance access.
        allow.addAll(a.tabs.filter { it != Screen.ANALYTICS || (a.can("analytics") && a.can("finance")) })
        allow.addAll(setOf(Screen.SETTINGS, Screen.HEALTH, Screen.HELP, Screen.DEVICES))
        // Non-tab destinations are gated by individual permissions.
        if (a.can("orders") || a.can("history")) allow += Screen.DETAILS
        // The orders permission opens both the kitchen view and customer requests.
        if (a.can("orders")) { allow += Screen.KITCHEN; allow += Screen.REQUESTS }
        // Tables need manual as well, because a table view starts manual orders.
        if (a.can("tables") && a.can("manual")) allow += Screen.TABLES
        if (a.can("print")) allow += Screen.PRINTERS
        if (a.can("analytics") && a.can("finance")) allow += Screen.ANALYTICS
        if (a.can("manual")) allow += Screen.MANUAL
        if (a.can("items")) allow += Screen.ITEMS
        if (a.can("billing")) allow += Screen.BILLING
        if (a.can("customers")) allow += Screen.CUSTOMERS
        if (a.can("team")) allow += Screen.TEAM
        if (a.can("ai")) allow += Screen.AI
        if (a.can("delivery")) allow += Screen.DELIVERY
        return allow
    }

    /**
     * Called when the app moves between foreground and background. Going to the background stops
     * audio, dictation and, in most cases, live voice. Coming back refreshes at once instead of
     * waiting for the next poll.
     */
    fun setActive(value: Boolean) {
        active = value
        if (!value) {
            // The live voice call may continue in the background only for
            // owners with AI access when background voice is supported.
            val keepVoiceServiceAlive =
                native.supportsBackgroundVoice &&
                    state.value.liveVoiceActive &&
                    state.value.aiNaturalVoice &&
                    state.value.aiOpen &&
                    state.value.access?.role == PartnerRole.OWNER &&
                    state.value.access?.can("ai") == true
            // When live voice is not kept alive, ending it also stops any speech still playing.
            if (!keepVoiceServiceAlive) {
                endLiveVoice()
                native.stopSpeaking()
            }
            native.stopAudio()
            jobs["dictation"]?.cancel()
            native.stopDictation()
        }
        // A refresh also runs when locked on a subscription, so the lock can lift as soon as the
        // app returns.
        if (value && (state.value.access != null || state.value.subscription != null)) refreshNow()
    }

    /**
     * Every 8 seconds, announces at most one order: a new order chosen by alertQueue, or else an
     * accepted or preparing order close to its deadline. Any previous loop is cancelled first, so
     * only one loop runs.
     */
    private fun beginReminders() {
        reminders?.cancel()
        reminders = scope.launch {
            while (isActive) {
                delay(8_000)
                val snapshot = state.value
                val now = nowEpoch()
                // Alerts need the app in the foreground, alerts switched on, a session, and no
                // live voice call that a sound would interrupt.
                val enabled = active && snapshot.alerts && snapshot.access != null && !snapshot.liveVoiceActive
                // When the platform coordinates incoming alerts itself, this loop does not pick
                // new orders. An order whose deadline has already passed by server time is not
                // announced.
                val incoming = if (native.coordinatesIncomingAlerts) null else alertQueue.next(
                    snapshot.orders,
                    now,
                    snapshot.lastSync,
                    enabled,
                )?.takeIf { it.deadline == null || it.deadline > now + snapshot.serverOffset }
                // Preparation reminders run only when nothing new is waiting and the last snapshot
                // is at most 20 seconds old, so a stale list cannot raise a false late warning.
                val preparation = if (incoming == null && snapshot.orders.all { it.status != "new" } && enabled && snapshot.lastSync != null) {
                    if (now - snapshot.lastSync in 0..20L) snapshot.orders
                        .filter { it.status in setOf("accepted", "preparing") }
                        .firstOrNull {
                            // Orders without a deadline are skipped. An order qualifies within 300
                            // seconds of its deadline by server time. For example, deadline 1300,
                            // now 1000 and offset 50 leave 250 seconds, which gives phase "five".
                            // A negative value gives "late". Each phase plays once per order and
                            // deadline.
                            val value = it.deadline ?: return@firstOrNull false
                            if (value - now - snapshot.serverOffset > 300L) return@firstOrNull false
                            val phase = if (value - now - snapshot.serverOffset < 0L) "late" else "five"
                            "${it.id}:$value:$phase" !in prepReminded
                        }
                    else null
                } else null
                val order = incoming ?: preparation
                if (order != null) {
                    // The reminder is recorded before it plays, so a failing alert cannot repeat
                    // every 8 seconds. Only the last 512 keys are persisted.
                    if (preparation != null) {
                        val value = order.deadline!!
                        val phase = if (value - now - snapshot.serverOffset < 0L) "late" else "five"
                        prepReminded += "${order.id}:$value:$phase"
                        snapshot.access?.let { access ->
                            native.saveUiPreference("${access.restaurantId}:prep-warnings", prepReminded.toList().takeLast(512).joinToString("\n"))
                        }
                    }
                    // The local alert plays first. The spoken version below is added only when
                    // voice is on.
                    native.playAlert(order.id, "")
                    if (snapshot.voice) {
                        val startedGeneration = generation
                        // A failed voice request yields null, so the plain alert that already
                        // played stands.
                        val response = runCatching {
                            api.call("partner_voice", buildJsonObject {
                                put("orderId", order.id)
                                if (preparation != null) put("event", "order_late")
                            })
                        }.getOrNull()
                        val current = state.value
                        // After the voice call suspended, the order may have moved on. Audio plays
                        // only if it is still new (or still accepted/preparing for a late
                        // reminder) and nothing else changed.
                        val stillPending = current.orders.any {
                            it.id == order.id && if (preparation != null) it.status in setOf("accepted", "preparing") else it.status == "new"
                        }
                        if (startedGeneration == generation && active && current.alerts && current.voice && stillPending) {
                            response?.text("audioUrl")?.takeIf(String::isNotBlank)?.let { native.playAlert(order.id, it) }
                        }
                    }
                }
            }
        }
    }

    /**
     * Restores the session directly rather than through operation, and then starts polling.
     * restore already starts polling when access loads, and beginPolling cancels the previous loop
     * before launching a new one, so the second call replaces the loop rather than adding a loop.
     */
    fun resumeFresh() {
        active = true
        scope.launch {
            restore()
            if (state.value.access != null) beginPolling()
        }
    }

    /**
     * Lets callers apply any state transform atomically through the same flow.
     */
    fun update(transform: (PartnerState) -> PartnerState) {
        mutable.update(transform)
    }

    /**
     * Restarts the reminder loop and replaces the polling loop. Every 7 seconds it reloads access
     * when due and takes a fresh snapshot. Session expiry signs out, a subscription error locks
     * the app, and other errors are shown while the loop keeps going.
     */
    private fun beginPolling() {
        beginReminders()
        polling?.cancel()
        polling = scope.launch {
            while (isActive) {
                delay(7_000)
                // Ticks are skipped while the app is in the background or signed out, but the loop
                // keeps running, so polling resumes without a restart.
                if (!active || state.value.access == null) continue
                try {
                    // Access is re-checked at most once a minute unless the assistant is open.
                    if (nowEpoch() - lastAccessCheck >= 60 || state.value.aiOpen) loadAccess()
                    refresh()
                } catch (error: CancellationException) {
                    throw error
                } catch (error: SessionExpired) {
                    // Expiry tears down voice, push, notifications, alerts and reminders, raises
                    // the generation and replaces state with a signed-out one. Returning ends this
                    // loop.
                    endLiveVoice()
                    jobs["speech"]?.cancel()
                    pushJob?.cancel()
                    registeredPush = ""
                    lastPushAttempt = 0
                    native.clearOrderNotifications()
                    native.stopSpeaking()
                    seen.forEach(native::stopAlert)
                    seen.clear()
                    native.stopAudio()
                    reminders?.cancel()
                    generation += 1
                    api.clear()
                    mutable.value = PartnerState(
                        starting = false,
                        error = uiError(error)
                    )
                    return@launch
                } catch (error: Throwable) {
                    // A subscription error hands control to the recovery, which runs inside this
                    // same job, and then this loop ends.
                    if (error.subscriptionRequired()) {
                        handleSubscriptionRequired()
                        return@launch
                    }
                    val message = uiError(error)
                    // Offline is set only when the error message starts with "No internet"; the
                    // next successful refresh clears it.
                    mutable.update { it.copy(actionErrors = it.actionErrors + ("refresh" to message), offline = it.offline || message.startsWith("No internet"), error = message) }
                }
            }
        }
    }

    /**
     * Starts email sign-in. The address is trimmed and lowercased before it is validated and sent.
     */
    fun requestEmailCode(email: String) {
        val value = email.trim().lowercase()
        if (!Regex("^[^\\s@]+@[^\\s@]+\\.[^\\s@]+$").matches(value)) {
            mutable.update { it.copy(error = "Enter a valid work email address.") }
            return
        }
        operation("email-otp") {
            val response = api.call("request_login_otp", fields("email" to value))
            val challenge = text(response, "challengeId")
            // The 30-second resend window starts now. The server's message is shown when present,
            // otherwise a default text is used.
            mutable.update { it.copy(challenge = challenge, email = value, invitationLogin = false, otpResendAvailableAt = nowEpoch() + 30, message = text(response, "message", "Check your inbox for the login code.")) }
        }
    }

    /**
     * Checks the code and then runs restore to load the new session. The method depends on whether
     * the challenge came from an invitation.
     */
    fun verify(otp: String) {
        // matches needs the whole input, so exactly six digits are accepted. For example, 12345
        // and 1234567 both fail.
        if (!Regex("\\d{6}").matches(otp)) {
            mutable.update { it.copy(error = "Enter the 6-digit email code.") }
            return
        }
        operation("verify-otp") {
            val method = if (state.value.invitationLogin) "partner_invite_verify" else "verify_auth_otp"
            api.call(method, fields("challengeId" to state.value.challenge, "otp" to otp))
            // The challenge is cleared before restore, so the code form closes even if loading the
            // session fails.
            mutable.update { it.copy(challenge = "") }
            restore()
        }
    }

    /**
     * Ignored until otpResendAvailableAt. The response may carry a new challenge id, and the old
     * id is kept when it does not.
     */
    fun resendEmailCode() {
        if (nowEpoch() < state.value.otpResendAvailableAt) return
        operation("resend-otp") {
            api.call("resend_auth_otp", fields("challengeId" to state.value.challenge)).also {
                mutable.update { s ->
                    s.copy(
                        challenge = text(it, "challengeId", s.challenge),
                        otpResendAvailableAt = nowEpoch() + 30,
                        message = "A new code has been sent.",
                    )
                }
            }
        }
    }

    /**
     * Starts sign-in through an invitation. The address is only checked for an @ and is sent
     * trimmed. Its challenge is verified later with partner_invite_verify.
     */
    fun invitation(email: String) {
        if (!email.contains('@')) {
            mutable.update { it.copy(error = "Enter your invited employee email.") }
            return
        }
        operation("email-otp") {
            api.call("partner_invite_start", fields("email" to email.trim())).also {
                mutable.update { s ->
                    s.copy(
                        challenge = text(it, "challengeId"),
                        email = email.trim(),
                        invitationLogin = true,
                        message = "Enter the code sent to your employee email.",
                        otpResendAvailableAt = nowEpoch() + 30,
                    )
                }
            }
        }
    }

    fun changeEmail() {
        // Only challenge and error are cleared; invitationLogin and email keep their values.
        mutable.update {
            it.copy(
                challenge = "",
                error = null,
            )
        }
    }

    // ── Google sign-in support ────────────────────────────────────────────────

    fun googleLogin() {
        // First attempt: uses the device's current Google sign-in state.
        googleSignIn(reset = false)
    }

    fun retryGoogle() {
        // A retry resets the device's Google sign-in state first, so a different account can be
        // chosen.
        googleSignIn(reset = true)
    }

    fun dismissGoogleIssue() {
        mutable.update { it.copy(googleIssue = null, error = null) }
    }

    /**
     * Fetches the public client id, runs the device sign-in, sends the credential and then
     * restores the session. The generation is checked after each suspending step, so a sign-out
     * during the flow abandons it.
     */
    private fun googleSignIn(reset: Boolean) {
        operation("google-login") {
            val generation = generation
            mutable.update { it.copy(googleIssue = null) }
            val configuration = api.call("partner_public_config")
            val clientId = configuration.text("googleClientId")
            if (generation != this@PartnerModel.generation) return@operation
            // A client id outside the Google apps domain is treated as a configuration problem,
            // and the device sign-in is not started.
            if (!clientId.endsWith(".apps.googleusercontent.com")) {
                mutable.update { it.copy(googleIssue = GoogleSignInIssue.CONFIGURATION) }
                return@operation
            }
            val credential: String
            try {
                if (reset) native.resetGoogleSignIn()
                credential = native.google(clientId)
            } catch (failure: GoogleSignInFailure) {
                if (generation != this@PartnerModel.generation) return@operation
                // A cancelled picker shows nothing. Other device failures surface through
                // googleIssue.
                if (failure.issue != GoogleSignInIssue.CANCELLED) mutable.update { it.copy(googleIssue = failure.issue) }
                return@operation
            }
            if (generation != this@PartnerModel.generation) return@operation
            // A blank credential, or one over 32000 characters, is not sent to the server.
            if (credential.isBlank() || credential.length > 32000) {
                mutable.update { it.copy(googleIssue = GoogleSignInIssue.VERIFICATION) }
                return@operation
            }
            try {
                api.call("partner_google_login", fields("credential" to credential))
            } catch (failure: PartnerServerError) {
                // Only a rejected identity becomes a VERIFICATION issue. Any other server error
                // propagates to operation.
                if (failure.code != "GOOGLE_IDENTITY_REJECTED") throw failure
                if (generation == this@PartnerModel.generation) mutable.update { it.copy(googleIssue = GoogleSignInIssue.VERIFICATION) }
                return@operation
            }
            if (generation == this@PartnerModel.generation) restore()
        }
    }

    /**
     * Signs out immediately on the device and revokes the server session in the background.
     * Everything account-derived is reset before any cleanup that can fail or wait.
     */
    fun logout() = operation("logout") {
        // Taken before the reset so the revoke call still has what it needs after api state is
        // cleared.
        val revoke = api.detachSessionForLogout()
        val previousTheme = state.value.theme
        generation++
        val currentGeneration = generation
        // Cancel every tracked job except the one running this logout.
        val currentJob = coroutineContext.job
        // Entries are copied before removal so the map can change during the loop. Their pending
        // keys are dropped too, so state shows only logout in progress.
        jobs.filterValues { it !== currentJob }.toList().forEach { (key, job) ->
            jobs.remove(key)
            pending.remove(key)
            job.cancel()
        }
        polling?.cancel()
        reminders?.cancel()
        pushJob?.cancel()
        registeredPush = ""
        lastPushAttempt = 0
        // Ids are copied before seen is cleared, so their alerts can still be stopped after the
        // state reset.
        val alertIds = seen.toList()
        seen.clear()
        alertQueue.reset()
        pendingNotification = null
        receiptKeys.clear()
        reminderKeys.clear()
        paymentVerificationIds.clear()
        cartKey = newKey()
        detailReadRevision++
        readRevision++
        homeTodayFlight = null
        reconcileScreens.clear()
        reconcileWorkspace = false
        reconcileRevision++
        // Replace every account-derived value with a fresh state.
        mutable.value = PartnerState(
            pendingActions = setOf("logout"),
            theme = previousTheme,
        )
        // Each cleanup step runs in its own runCatching, so one failing device call does not skip
        // the others.
        val cleanup = listOf(
            { endLiveVoice() },
            { native.stopSpeaking() },
            { native.stopAudio() },
            { native.clearOrderNotifications() },
        )
        cleanup.forEach { step -> runCatching(step) }
        alertIds.forEach { id -> runCatching { native.stopAlert(id) } }
        // Revocation runs in its own job, so logout does not wait on the network.
        scope.launch { revokeQuietly(revoke) }
        // Clearing the Google sign-in may wait at most 5 seconds. A timeout yields null.
        val cleared = withTimeoutOrNull(5_000) { clearGoogleSignIn(this@PartnerModel) }
        // If the device sign-in could not be cleared and no newer session started, the user is
        // told to re-authenticate before the next Google sign-in.
        if (generation == currentGeneration && cleared != true) {
            mutable.update {
                it.copy(
                    googleIssue = GoogleSignInIssue.REAUTH,
                )
            }
        }
    }

    /**
     * Reloads access and the snapshot, then whatever is on screen, and restarts polling so the
     * next automatic tick is a full interval away.
     */
    fun refreshNow() = operation("refresh") {
        loadAccess()
        refresh()
        if (state.value.access == null) return@operation
        // Open order details reload their order; otherwise the current screen reloads.
        if (state.value.screen == Screen.DETAILS || state.value.orderPopup) state.value.selected?.let { readOrderDetails(it.id) } else loadScreen(state.value.screen)
        beginPolling()
    }

    /**
     * Opens the external subscription checkout. Permission is checked before the server call and
     * again after it, because the session or the plan may change while it runs.
     */
    fun openSubscriptionDashboard() {
        if (!native.externalSubscriptionCheckoutAllowed) return
        if (!canOpenSubscription(state.value.subscription)) return
        operation("subscription-browser") {
            val expectedGeneration = generation
            val portal = api.call("partner_subscription_checkout", fields())
            if (
                expectedGeneration == generation &&
                native.externalSubscriptionCheckoutAllowed &&
                canOpenSubscription(state.value.subscription)
            ) {
                native.openUrl(subscriptionBrowserUrl(portal))
            }
        }
    }

    /**
     * The id is stored even when no one is signed in; refresh resolves it after a sign-in. Ids of
     * zero or below are ignored.
     */
    fun openNotification(orderId: Long) {
        if (orderId <= 0) return
        pendingNotification = orderId
        if (state.value.access != null) operation("notification-open") { resolveNotification() }
    }

    /**
     * Fetches the pending order and opens it as details with a fresh back stack. The id is cleared
     * only after the response is known to be for the same session and user.
     */
    private suspend fun resolveNotification() {
        val orderId = pendingNotification ?: return
        val access = state.value.access ?: return
        val expectedGeneration = generation
        val payload = api.call("partner_order", params = mapOf("orderId" to orderId.toString()))
        if (expectedGeneration != generation || state.value.access?.userId != access.userId) return
        pendingNotification = null
        details(parseOrder(obj(payload, "order"), access.can("finance")), fromNotification = true)
    }

    /**
     * Reads partner_snapshot and merges orders, stats, tables, print state and server time into
     * state. It also drives new-order alerts, the active payment summary, the home today list, a
     * pending notification and the staff delivery list. holdPositions keeps the current order
     * positions, and forceToday reloads home today.
     */
    private suspend fun refresh(holdPositions: Boolean = false, forceToday: Boolean = false) {
        val current = mutable.value
        val access = current.access ?: return
        val requestGeneration = generation
        val requestOrderRevision = orderStateRevision
        // Without the orders permission, an empty object stands in for the snapshot, so every list
        // it feeds comes out empty.
        val snapshot = if (access.can("orders")) api.call("partner_snapshot") else JsonObject(emptyMap())
        // A newer session or a local order write during the call makes this snapshot stale, and it
        // is dropped.
        if (requestGeneration != generation || requestOrderRevision != orderStateRevision) return
        val orders = stableOrderList(rows(snapshot, "orders").map { parseOrder(it, access.can("finance")) })
        val serverTimeEpoch = number(snapshot, "serverEpoch")
        // Server time is preferred. Otherwise device time plus the last known offset is used.
        val now = if (serverTimeEpoch > 0) serverTimeEpoch else nowEpoch() + mutable.value.serverOffset
        // A new order counts as open while time is left, or when secondsLeft is null (no deadline)
        // through the default 1. An order at 0 seconds left stops alerting.
        val openIncoming = orders.filter { it.status == "new" && (it.secondsLeft(now) ?: 1L) > 0 }
        val openIds = openIncoming.map { it.id }.toSet()
        (seen - openIds).forEach { native.stopAlert(it) }
        // Alerts stop for ids that were open before and are no longer open. Only ids not seen
        // before raise a notification, and only with alerts on.
        openIncoming.filter { it.id !in seen }.forEach {
                if (mutable.value.alerts) native.notifyOrder(it)
            }
        // The device alert service receives both open new orders and orders with a serving
        // deadline.
        native.syncIncomingAlerts(openIncoming + orders.filter { servingDeadline(it) != null }, mutable.value.alerts)
        seen.clear(); seen += openIds
        // Both old and new ids count as confirmed, so errors for orders that left the list are
        // cleared as well.
        val refreshedOrderIds = (mutable.value.orders + orders).mapTo(mutableSetOf()) { it.id }; clearRefreshedOrderErrors(refreshedOrderIds)
        mutable.update {
            // With holdPositions, orders keep their current index. Orders not yet listed get
            // Int.MAX_VALUE and go to the end in server order, because sortedBy keeps ties stable.
            val orderPositions = it.orders.mapIndexed { index, order -> order.id to index }.toMap()
            val sortedOrders = if (holdPositions) orders.sortedBy { order -> orderPositions[order.id] ?: Int.MAX_VALUE } else orders
            // Print jobs the server reports that have no attempt yet, or only an idle one, count as sent
            val printAttempts = it.printAttempts + restoredPrintAttempts(orders) + rows(snapshot, "printState").mapNotNull { p -> val orderId = number(p, "orderId"); val type = text(p, "type"); val key = "$orderId:$type"; if (it.printAttempts[key]?.phase in setOf(null, PrintPhase.IDLE)) key to PrintAttempt(PrintPhase.SENT) else null }
            // The offset is recomputed only when serverEpoch is positive. Any open incoming order
            // clears the tour. A snapshot that arrived means the app is online again.
            it.copy(orders = sortedOrders, stats = obj(obj(snapshot, "stats"), "today"), tables = rows(snapshot, "tables"), printed = (it.printed + rows(snapshot, "printState").map { p -> "${number(p, "orderId")}:${text(p, "type")}" }).toSet(), serviceStats = obj(snapshot, "serviceStats"), lastSync = nowEpoch(), businessTimezone = text(snapshot, "timezone", it.businessTimezone), serverOffset = number(snapshot, "serverEpoch").let { epoch -> if (epoch > 0L) epoch - nowEpoch() else it.serverOffset }, printAttempts = printAttempts, tour = if (openIncoming.isNotEmpty()) null else it.tour, offline = false)
        }
        refreshActivePaymentSummary()
        // Home today reloads when forced, when it is 15 or more seconds old, or when the business
        // day has rolled over since it loaded.
        mutable.value.apply { if (homeToday && screen == Screen.HOME && (forceToday || nowEpoch() - homeTodayLoadedAt >= 15 || homeTodayDate != businessRange(this, 1).first)) loadHomeToday() }
        pendingNotification?.let { resolveNotification() }
        // Staff members with delivery access see their own delivery list, which is reloaded with
        // each snapshot.
        if (access.role == PartnerRole.STAFF && access.can("delivery")) loadStaffDelivery()
    }

    /**
     * Keeps the unpaid-bill totals for active orders up to date. The list is cleared when billing
     * is missing or no bills are active. Otherwise a background read starts when the set of ids
     * changed or 15 seconds passed.
     */
    private fun refreshActivePaymentSummary() {
        val current = state.value
        val access = current.access ?: return
        val activeOrderIds = activeBillIds(current.orders)
        if (!access.can("billing") || activeOrderIds.isEmpty()) {
            mutable.update {
                it.copy(
                    activePaymentBills = emptyList(),
                    activePaymentIds = emptySet(),
                    activePaymentCheckedAt = null,
                )
            }
            return
        }
        // A read that is still running is left to finish, and a second read is not queued.
        if ("active-payments" in pending) return
        val unchanged = activeOrderIds == current.activePaymentIds
        // For example, the same ids read 10 seconds ago are skipped, while a new order id or a
        // read 15 seconds old triggers a read.
        val cooling = nowEpoch() - lastActivePaymentRead < 15
        if (unchanged && cooling) return
        // clearFeedback is false, so this background read does not wipe a visible message.
        operation("active-payments", false) {
            val operationGeneration = generation
            val operationRevision = ++activePaymentRevision
            lastActivePaymentRead = nowEpoch()
            try {
                // More than 200 ids fail here and fall into the general catch below, which marks
                // the summary as not loaded.
                require(activeOrderIds.size <= 200) { "An aggregate pending-balance capability is required for this many active orders." }
                val totals =
                    coroutineScope {
                        billsForOrders(activeOrderIds)
                    }
                if (operationGeneration == generation && operationRevision == activePaymentRevision) {
                    val latest = state.value
                    // Totals apply only if billing is still allowed and the active set has not
                    // changed, because the totals belong to exactly those ids.
                    if (latest.access?.can("billing") == true && activeBillIds(latest.orders) == activeOrderIds) {
                        mutable.update {
                            it.copy(
                                activePaymentBills = totals,
                                activePaymentIds = activeOrderIds,
                                activePaymentCheckedAt = nowEpoch(),
                            )
                        }
                    }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: SessionExpired) {
                throw e
            } catch (e: Throwable) {
                // Only a still-current read marks the summary as not loaded.
                if (operationGeneration == generation && operationRevision == activePaymentRevision) {
                    mutable.update {
                        it.copy(activePaymentCheckedAt = null)
                    }
                }
            }
        }
    }

    /**
     * Navigates to screen if access allows it, updating the back stack, and starts a fresh read of
     * that screen.
     */
    fun go(screen: Screen) {
        // AI opens through openAi instead of the regular navigation.
        if (screen == Screen.AI) {
            openAi()
            return
        }
        val current = state.value.access ?: return
        if (screen !in allowedScreens(current)) {
            mutable.update { it.copy(error = "Your role does not have access to this screen.") }
            return
        }
        // A bill preview belongs to the screen being left.
        dismissBillPreview()
        mutable.update {
            // Tabs are root destinations, except MANUAL, which is entered as a pushed screen so
            // back can return from it.
            val root = screen in current.tabs && screen != Screen.MANUAL
            it.copy(
                screen = screen,
                selected = null,
                // Root navigation resets the stack. Drilling into another screen pushes the
                // current location onto it.
                routeStack =
                    when {
                        root -> emptyList()
                        // Re-selecting the current screen keeps the stack as it is instead of
                        // pushing a duplicate entry.
                        it.screen == screen -> it.routeStack
                        else -> it.routeStack + PartnerRoute(it.screen, it.content, it.selected)
                    },
                error = null,
                content = JsonObject(emptyMap()),
                manualParentId = if (screen == Screen.MANUAL) null else it.manualParentId,
            )
        }
        // Each navigation gets its own key, so a new screen load is not refused while the previous
        // screen's read is still pending.
        val key = "screen-${++readOperation}"
        operation(key) { loadScreen(screen) }
    }

    /**
     * Reads the server data for screen and merges it into state. It applies only while the same
     * session, read revision and screen are current, and order-based screens also need the order
     * revision unchanged. Screens with no server read, such as HOME and SETTINGS, load nothing.
     */
    private suspend fun loadScreen(screen: Screen) {
        val revision = ++readRevision
        val orderRevision = orderStateRevision
        val action = when (screen) {
            Screen.REQUESTS -> "partner_requests"
            // Tables and history are only read with their permission. Otherwise the screen keeps
            // empty content.
            Screen.TABLES -> if (state.value.access?.can("manual") == true) "partner_order_tables" else return
            Screen.ITEMS, Screen.MANUAL -> "partner_items"
            Screen.ORDERS, Screen.HISTORY ->
                if (state.value.access?.can("history") == true) "partner_history" else return
            Screen.ANALYTICS -> "partner_analytics"
            Screen.CUSTOMERS -> "partner_customers"
            Screen.TEAM -> "partner_team"
            Screen.BILLING -> "partner_billing"
            Screen.DELIVERY -> "partner_delivery"
            Screen.HEALTH -> "partner_health"
            Screen.AI -> "partner_ai_history"
            Screen.DEVICES -> "partner_devices"
            else -> return
        }
        // The generation is captured after choosing the action, but before building params and
        // calling the server.
        val g = generation
        val params = when (screen) {
            Screen.ORDERS, Screen.HISTORY -> mapOf(
                "dateFrom" to state.value.historyFrom,
                "dateTo" to state.value.historyTo,
            )
            Screen.ANALYTICS -> reportParameters(
                state.value.analyticsRange,
                state.value.analyticsFrom,
                state.value.analyticsTo,
            )
            Screen.DELIVERY -> mapOf(
                "scope" to if (!state.value.deliveryHistory) "active" else "history",
                "range" to state.value.deliveryRange,
                "page" to state.value.deliveryPage.toString(),
            )
            Screen.DEVICES -> mapOf(
                "userId" to (state.value.deviceUserId ?: state.value.access!!.userId).toString(),
            )
            else -> emptyMap()
        }
        val r = try {
            api.call(action, params = params)
        } catch (e: Throwable) {
            // A 503 with CUSTOMER_IDENTITY_UNVERIFIED on the customers screen becomes a marker in
            // content instead of an error, and only while this read is current.
            if (e is PartnerServerError && screen == Screen.CUSTOMERS && e.status == 503 &&
                e.code == "CUSTOMER_IDENTITY_UNVERIFIED"
            ) {
                if (g == generation && revision == readRevision && state.value.screen == screen) {
                    mutable.update {
                        it.copy(content = buildJsonObject { put("customerIdentityUnverified", true) })
                    }
                }
                return
            }
            // Failures of a read that is no longer current are dropped silently.
            if (e is CancellationException || e is SessionExpired ||
                g == generation && revision == readRevision && state.value.screen == screen
            ) {
                throw e
            }
            return
        }
        val invites: List<JsonObject> =
            if (screen == Screen.TEAM) rows(api.call("partner_team_invites"), "invitations") else emptyList()
        // Every guard must still hold after both calls. Any change of screen, session or newer
        // read drops the response.
        if (state.value.screen == screen && g == generation && revision == readRevision) {
            // An order change since the read started makes its order data stale.
            if (screen in setOf(Screen.ORDERS, Screen.HISTORY, Screen.BILLING) && orderRevision != orderStateRevision) {
                return
            }
            val historyScreen = screen in setOf(Screen.ORDERS, Screen.HISTORY)
            val incomingHistory = if (historyScreen) {
                rows(r, "orders").map { parseOrder(it, state.value.access?.can("finance") == true) }
            } else {
                emptyList()
            }
            mutable.update {
                it.copy(
                    tables = if (screen == Screen.TABLES) rows(r, "tables") else it.tables,
                    historyHasMore = if (historyScreen) flag(r, "hasMore") else it.historyHasMore,
                    historyCursor = if (historyScreen) historyNextCursor(r) else it.historyCursor,
                    historyCapped = if (historyScreen) {
                        // A history response without hasMore that returns 150 or more rows is
                        // treated as cut off, so the UI can say so.
                        !r.containsKey("hasMore") && incomingHistory.size >= 150
                    } else {
                        it.historyCapped
                    },
                    pendingHistory = if (historyScreen && it.historyReading) incomingHistory else it.pendingHistory,
                    chat = if (screen == Screen.AI && !pending.contains("ai")) {
                        rows(r, "messages").map { line -> (text(line, "role") == "user") to text(line, "body") }
                    } else {
                        it.chat
                    },
                    invitations = if (screen == Screen.TEAM) invites else it.invitations,
                    menu = if (screen in setOf(Screen.ITEMS, Screen.MANUAL)) {
                        rows(r, "items").map(MenuItem::parse)
                    } else {
                        it.menu
                    },
                    history = if (historyScreen) {
                        if (it.historyReading) mergeHistoryWhileReading(it.history, incomingHistory) else incomingHistory
                    } else {
                        it.history
                    },
                    content = r,
                )
            }
        }
    }

    /**
     * Switches the home list back to live orders with the chosen filter. Raising the revision and
     * clearing the flight cancels out any home-today read still running.
     */
    fun homeStatus(value: String) {
        homeTodayRevision++
        homeTodayFlight = null
        mutable.update {
            it.copy(
                homeToday = false,
                homeTodayError = null,
                // Picking the active live filter again clears it.
                homeStatus = if (!it.homeToday && it.homeStatus == value) "All" else value,
            )
        }
    }

    /**
     * Switches home to today's history with a status filter and starts a fresh read. Values
     * outside the five listed statuses, or a user without history access, change nothing.
     */
    fun homeDayStatus(value: String) {
        val a = state.value.access ?: return
        if (a.can("history") && value in setOf("All", "New", "Preparing", "Ready", "Served")) {
            mutable.update {
                it.copy(
                    homeToday = true,
                    homeTodayError = null,
                    homeStatus = value,
                    homeTodayReading = false,
                )
            }
            // readingOperation gives the read a unique key, so a new filter is not refused while
            // an older read is still pending.
            readOperation++
            operation("home-today-$readOperation") { loadHomeToday() }
        }
    }

    // Loads the next page of today's home items unless a load is already running or nothing is left.
    fun moreHomeToday() {
        // homeTodayReading and the pending key both block a second page request while one is
        // loading.
        val current = state.value
        if (current.homeTodayReading || !current.homeTodayHasMore || "home-today-more" in pending) return
        operation("home-today-more") { loadHomeToday(append = true) }
    }

    // Loads today's order history for the home screen. A newer generation, a newer
    // request or a change of the order state makes the result stale, and it is dropped.
    private suspend fun loadHomeToday(append: Boolean = false) {
        // The snapshot is taken before any suspension, so the date and cursor below come from a
        // single consistent state.
        val s = state.value
        val a = s.access ?: return
        if (!s.homeToday || !a.can("history")) return
        // While a read from this generation is in flight, further calls return. A flight left over
        // from an older generation does not block.
        if (homeTodayFlight?.first == generation) return
        val day = businessRange(s, 1).first
        // A cursor is used only when appending to the same business day. Otherwise the read starts
        // from the first page.
        val cursor = if (append && s.homeTodayDate == day) s.homeTodayCursor else ""
        val revision = ++homeTodayRevision
        val g = generation
        val orderRevision = orderStateRevision
        val flight = g to revision
        homeTodayFlight = flight
        mutable.update { it.copy(homeTodayReading = true) }
        // A new business day starts the list from scratch, so yesterday's rows and paging are not
        // mixed in.
        if (s.homeTodayDate != day) {
            mutable.update {
                it.copy(
                    homeTodayDate = day,
                    homeTodayOrders = emptyList(),
                    homeTodayCapped = false,
                    homeTodayPages = 1,
                    homeTodayHasMore = false,
                    homeTodayCursor = ""
                )
            }
        }
        try {
            val r = api.call(
                "partner_history",
                params = buildMap {
                    put("dateFrom", day)
                    put("dateTo", day)
                    if (cursor.isNotBlank()) {
                        put("cursor", cursor)
                    }
                }
            )
            // The result is dropped if the session changed, a newer home read started, an order
            // write happened, home today was turned off, access was lost, or the day rolled over.
            if (g != generation || revision != homeTodayRevision || orderRevision != orderStateRevision ||
                !state.value.homeToday
            ) return
            if (state.value.access?.can("history") != true) return
            if (businessRange(state.value, 1).first != day) return
            val next = historyNextCursor(r)
            val incoming = rows(r, "orders").map { parseOrder(it, a.can("finance")) }
            homeTodayLoadedAt = nowEpoch()
            mutable.update {
                // A refresh of a day that is already paged further keeps the loaded pages.
                val preserve = !append && it.homeTodayDate == day && it.homeTodayPages > 1 && flag(r, "hasMore")
                // An append adds the new page after the loaded rows. A preserved refresh puts the
                // fresh first page ahead of them. distinctBy keeps the first copy of each id, so
                // fresh rows win in a refresh.
                val combined = if (append && cursor.isNotBlank()) {
                    (it.homeTodayOrders + incoming).distinctBy { order -> order.id }
                } else if (preserve) {
                    (incoming + it.homeTodayOrders).distinctBy { order -> order.id }
                } else {
                    incoming
                }
                it.copy(
                    homeTodayDate = day,
                    homeTodayOrders = combined,
                    homeTodayCapped = !r.containsKey("hasMore") && incoming.size >= 150,
                    homeTodayPages = if (append) it.homeTodayPages + 1 else if (preserve) it.homeTodayPages else 1,
                    homeTodayHasMore = if (preserve) it.homeTodayHasMore else flag(r, "hasMore"),
                    homeTodayCursor = if (preserve) it.homeTodayCursor else next,
                    homeTodayError = null
                )
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: SessionExpired) {
            throw e
        } catch (e: Throwable) {
            // Errors show only for the read that is still current.
            if (g == generation && revision == homeTodayRevision && state.value.homeToday) {
                mutable.update { it.copy(homeTodayError = uiError(e)) }
            }
        } finally {
            // Only the read that set the flight clears it. A newer read that replaced the flight
            // keeps its own reading flag.
            if (homeTodayFlight == flight) {
                homeTodayFlight = null
                if (g == generation) {
                    mutable.update { it.copy(homeTodayReading = false) }
                }
            }
        }
    }

    /**
     * Loads the next history page using the stored cursor and appends it. Nothing happens without
     * more pages, a cursor or history access.
     */
    fun moreHistory() {
        val before = state.value
        if (!before.historyHasMore || before.historyCursor.isBlank() || before.access?.can("history") != true) return
        operation("history-more") {
            val startedGeneration = generation
            val requestRevision = readRevision
            val page = api.call("partner_history", params = mapOf(
                "dateFrom" to before.historyFrom,
                "dateTo" to before.historyTo,
                "cursor" to before.historyCursor,
            ))
            // Drop the page if the session, the read revision or the range changed meanwhile.
            if (startedGeneration != generation || requestRevision != readRevision || state.value.historyFrom != before.historyFrom || state.value.historyTo != before.historyTo) return@operation
            mutable.update { current ->
                current.copy(
                    history = (current.history + page.rows("orders").map {
                        parseOrder(it, current.access?.can("finance") == true)
                    }).distinctBy { it.id },
                    historyHasMore = page.flag("hasMore"),
                    historyCursor = historyNextCursor(page),
                )
            }
        }
    }

    fun homeSource(value: String) = mutable.update { it.copy(homeSource = value) }
    fun homeLate(value: Boolean) = mutable.update { it.copy(homeLate = value) }
    fun homeDelivery(value: Boolean) = mutable.update { it.copy(homeDelivery = value) }
    /**
     * Resets the status, source and late filters for the home list.
     */
    fun clearHomeFilters() {
        // Invalidates any home-today load still in flight.
        ++homeTodayRevision
        homeTodayFlight = null
        mutable.update {
            it.copy(
                homeStatus = "All",
                homeSource = "All",
                homeLate = false,
            )
        }
    }
    /**
     * Flips the revenue toggle and saves it per restaurant. loadAccess reads it back and treats
     * anything other than "false" as visible.
     */
    fun toggleRevenue() {
        val current = state.value
        val visible = !current.revenueVisible
        current.access?.let {
            native.saveUiPreference("${it.restaurantId}:revenue-visible", visible.toString())
        }
        mutable.update { it.copy(revenueVisible = visible) }
    }

    fun orderActions(id: Long?) = mutable.update { it.copy(orderMenuId = id) }
    /**
     * Clears the message only if it is still the one the UI showed, so a newer message is not
     * lost.
     */
    fun consumeMessage(expected: String) = mutable.update {
        if (it.message == expected) it.copy(message = null) else it
    }

    fun readingHistory(value: Boolean) = mutable.update { it.copy(historyReading = value) }

    fun applyHistoryUpdates() = mutable.update {
        // With nothing pending, state stays as is, including historyReading.
        if (it.pendingHistory.isEmpty()) it else it.copy(
            history = it.pendingHistory,
            pendingHistory = emptyList(),
            historyReading = false,
        )
    }

    /**
     * "7 days" gives a 7-day range and "Yesterday" a shifted one-day range. Any other label gives
     * today's one-day range, which is then loaded as history.
     */
    fun historyPreset(label: String) {
        val days = if (label == "7 days") 7 else 1
        val range = businessRange(state.value, days, label == "Yesterday")
        history(range.first, range.second, label)
    }

    /**
     * Unknown status values are ignored, so the filter stays at one of the five it knows.
     */
    fun historyStatus(value: String) {
        if (value in setOf("All", "Completed", "Rejected", "Paid", "Unpaid")) {
            mutable.update { it.copy(historyStatus = value) }
        }
    }

    fun pendingCollections() = go(Screen.BILLING)

    /**
     * Appends the next billing page to the current content. It does nothing when the content says
     * there is no more.
     */
    fun loadMoreBills() {
        val current = state.value
        if (!current.content.flag("hasMore")) return

        operation("billing-more") {
            val expected = generation
            // The next page number is one past the page recorded in the current content.
            val nextPage = state.value.content.number("page").toInt() + 1
            val next = api.call("partner_billing", params = mapOf("page" to "$nextPage"))
            // Ignore the page if the session changed or the user left the billing screen.
            if (expected == generation && state.value.screen == Screen.BILLING) {
                mutable.update {
                    // The new response's fields replace the old content, while bills accumulates
                    // the old rows followed by the new ones.
                    it.copy(
                        content = JsonObject(
                            next + (
                                "bills" to
                                    JsonArray(
                                        it.content.rows("bills") + next.rows("bills")
                                    )
                                ),
                        )
                    )
                }
            }
        }
    }

    /**
     * Opens today's rejected orders by presetting the history filters before navigating.
     */
    fun rejectedOrders() {
        val today = businessRange(state.value, days = 1)
        mutable.update {
            it.copy(
                historyStatus = "Rejected",
                historyPreset = "Today",
                historyFrom = today.first,
                historyTo = today.second
            )
        }
        go(Screen.ORDERS)
    }

    /**
     * Opens all of today's orders by presetting the history filters before navigating.
     */
    fun todaysOrders() {
        val today = businessRange(state.value, days = 1)
        mutable.update {
            it.copy(
                historyStatus = "All",
                historyPreset = "Today",
                historyFrom = today.first,
                historyTo = today.second
            )
        }
        go(Screen.ORDERS)
    }

    /**
     * Opens analytics for today. Users without analytics and finance access are ignored.
     */
    fun todaysRevenue() {
        val current = state.value
        val access = current.access ?: return
        if (!access.can("analytics") || !access.can("finance")) return
        mutable.update {
            it.copy(
                analyticsRange = "today",
                analyticsFrom = "",
                analyticsTo = ""
            )
        }
        go(Screen.ANALYTICS)
    }

    /**
     * Opens history for the date range of the analytics report on screen. It does nothing without
     * history access or without both dates.
     */
    fun analyticsOrders() {
        val current = state.value
        if (current.access?.can("history") != true) return
        val first = current.content.text("from")
        val last = current.content.text("to")
        if (first.isBlank() || last.isBlank()) return
        mutable.update {
            it.copy(
                historyStatus = "All",
                historyPreset = "Date range",
                historyFrom = first,
                historyTo = last
            )
        }
        go(Screen.ORDERS)
    }

    /**
     * Exports the analytics report for the dates on screen. It re-reads the report as a custom
     * range, checks the dates and the session again, and then hands the export to the device save
     * flow.
     */
    fun saveAnalytics() {
        if (!native.supportsAnalyticsExport || !canSaveAnalytics(state.value)) return
        operation("report-export") {
            val current = state.value
            val access = current.access ?: return@operation
            val expected = generation
            val from = current.content.text("from")
            val to = current.content.text("to")
            val report = api.call(
                "partner_analytics",
                params = mapOf("range" to "custom", "from" to from, "to" to to)
            )
            // The server must return exactly the requested dates; otherwise the export is refused.
            if (report.text("from") != from || report.text("to") != to) {
                throw IllegalArgumentException("The report dates changed. Refresh Analytics before saving.")
            }
            if (expected != generation ||
                !canSaveAnalytics(state.value) ||
                state.value.content.text("from") != from ||
                state.value.content.text("to") != to
            ) {
                return@operation
            }
            val export = analyticsExport(report, access.restaurant, current.businessTimezone)
            // The save receives a check built from the captured generation and access, and the
            // result message depends on whether the user completed the save.
            val saved = native.saveAnalyticsReport(export) { SavedAnalyticsCheck(this@PartnerModel, expected, access)() }
            if (expected == generation) {
                mutable.update {
                    it.copy(message = if (saved) "Report saved." else "Report save cancelled.")
                }
            }
        }
    }

    /**
     * Exports a raw ledger page by page for the report's dates. It needs an owner with finance,
     * analytics and raw ledger access, and that access is checked again before every page and
     * before saving.
     */
    internal fun saveLedger(kind: LedgerKind) {
        if (!native.supportsAnalyticsExport || !canSaveAnalytics(state.value)) return
        state.value.access.takeIf { it?.rawLedgerExport == true } ?: return
        operation("report-ledger") {
            val initial = state.value
            val access = initial.access ?: return@operation
            val captured = generation
            val from = initial.content.text("from")
            val to = initial.content.text("to")
            // The builder tracks the paging cursor and boundary and collects the rows.
            val builder = LedgerExportBuilder(kind, access.restaurantId, from, to)

            // The access this report was authorised against; a revoked, replaced
            // or lower-permission session discards the export before it is saved.
            fun current(): Boolean =
                captured == generation && state.value.access?.let {
                    it.userId == access.userId && it.restaurantId == access.restaurantId &&
                        it.role == PartnerRole.OWNER && it.can("finance") && it.can("analytics") &&
                        it.rawLedgerExport
                } == true

            // Each pass checks cancellation and access, then fetches the page after builder.after.
            // append returns false when no further page is needed.
            while (true) {
                coroutineContext.ensureActive()
                check(current()) {
                    "Your access changed. No export was saved."
                }
                val page = api.call(
                    "partner_ledger_export",
                    params = mapOf(
                        "kind" to kind.wire,
                        "from" to from,
                        "to" to to,
                        "after" to builder.after.toString(),
                        "upper" to builder.boundary().toString(),
                    ),
                )
                if (!builder.append(page)) break
            }
            // Access is checked once more after the last page, so a change during paging discards
            // the export silently.
            if (!current()) return@operation
            // The save call reloads access and runs the same check again.
            val saved = native.saveAnalyticsReport(builder.finish()) { LedgerSaveCheck(this@PartnerModel, captured, access)() }
            if (captured == generation) {
                mutable.update {
                    it.copy(message = if (saved) "${kind.title} export saved." else "Export save cancelled.")
                }
            }
        }
    }

    /**
     * Uploads a newly picked profile photo, or removes the current one. Staff users, users without
     * the profile photo feature, and devices without support are ignored.
     */
    fun changeProfilePhoto(remove: Boolean = false) {
        val access = state.value.access ?: return
        if (!access.profilePhoto || access.role == PartnerRole.STAFF ||
            !native.supportsProfilePhoto
        ) return
        operation("profile-photo") {
            val captured = generation
            // With remove the image stays null. When the picker returns null, the user cancelled
            // and nothing is sent.
            val imageBase64 = if (remove) null else native.pickProfilePhoto() ?: return@operation

            // Pick suspends; a replaced or changed session must not receive an upload.
            loadAccess()
            // A null access after the reload ends the action without an upload.
            val current = state.value.access ?: return@operation
            if (captured != generation || current.userId != access.userId ||
                current.restaurantId != access.restaurantId ||
                !current.profilePhoto || current.role == PartnerRole.STAFF
            ) return@operation
            val payload = api.call(
                "partner_profile_photo",
                body = if (remove) buildJsonObject { put("remove", true) }
                else fields("imageBase64" to imageBase64!!),
            )
            // The new avatar URL applies only if the session is still the one that uploaded.
            if (captured == generation) {
                mutable.update {
                    it.copy(
                        access = it.access?.copy(
                            avatarUrl = payload.text("avatarUrl"),
                        ),
                        message = if (remove) "Profile photo removed." else "Profile photo updated.",
                    )
                }
            }
        }
    }

    /**
     * Opens the menu schedule dialog from ITEMS with fresh data. It needs items access and the
     * menuSchedules feature.
     */
    fun openMenuSchedules() {
        val access = state.value.access
        if (state.value.screen != Screen.ITEMS ||
            access == null ||
            !access.can("items") ||
            !access.menuSchedules
        ) {
            return
        }
        operation("menu-schedule-read") {
            // The dialog opens only if the user is still on ITEMS in the same session when the
            // data arrives.
            val captured = generation
            val payload = api.call("partner_menu_schedules")
            if (captured == generation && state.value.screen == Screen.ITEMS) {
                mutable.update {
                    it.copy(
                        menuSchedulesOpen = true,
                        menuScheduleData = payload,
                    )
                }
            }
        }
    }

    /**
     * While a save is pending, the dialog stays open so its result has somewhere to show.
     */
    fun dismissMenuSchedules() {
        if (pending.contains("menu-schedule-save")) return
        mutable.update {
            it.copy(
                menuSchedulesOpen = false,
            )
        }
    }

    /**
     * Saves a category schedule while the dialog is open and items plus menuSchedules are allowed.
     * On success, menuScheduleData becomes the saved response. Other server errors propagate to
     * the operation.
     */
    fun saveMenuSchedule(schedule:JsonObject){if(state.value.access?.let{it.can("items")&&it.menuSchedules}==true&&state.value.menuSchedulesOpen){operation("menu-schedule-save"){val startGeneration=generation;val saved=try{api.call("partner_menu_schedule_save",schedule)}catch(error:PartnerServerError){
        // A conflicting change on the server: reload the current schedules, then rethrow.
        if(error.code=="PARTNER_SCHEDULE_CHANGED"){val latest=api.call("partner_menu_schedules");if(startGeneration==generation)mutable.update{state->state.copy(menuScheduleData=latest)}};throw error};if(startGeneration==generation)mutable.update{state->state.copy(menuScheduleData=saved,message="Category schedule saved.")}}}}
    /**
     * Each call gets its own key, e.g. "history-3", so a newer range never waits for an older one.
     */
    fun history(from:String,to:String,label:String="Date range"){readOperation+=1;operation("history-$readOperation"){loadHistory(from,to,label)}}
    /**
     * Opens an order. From ORDERS, HISTORY or the home today list it opens as a popup over the
     * list; otherwise it opens as the DETAILS screen and pushes the current screen. From a
     * notification the back stack becomes just HOME. Detail data, bill and events are cleared
     * before loadTimeline fetches them.
     */
    fun details(order:Order,fromNotification:Boolean=false){val current=state.value;val overlay=!fromNotification&&(current.screen in setOf(Screen.ORDERS,Screen.HISTORY)||(current.screen==Screen.HOME&&current.homeToday));mutable.update{val routes=when{overlay->it.routeStack;fromNotification->listOf(PartnerRoute(Screen.HOME,JsonObject(emptyMap())));it.screen!=Screen.DETAILS->it.routeStack+PartnerRoute(it.screen,it.content,it.selected);else->it.routeStack};it.copy(orderPopup=overlay,screen=if(overlay)it.screen else Screen.DETAILS,selected=order,routeStack=if(overlay)routes else if(fromNotification)listOf(PartnerRoute(Screen.HOME,JsonObject(emptyMap()))) else routes,orderDetailData=JsonObject(emptyMap()),detailBill=null,orderEvents=emptyList(),error=null)};loadTimeline(order.id)}
    /**
     * Raising the revision discards a detail read still in flight for the popup being closed.
     */
    fun dismissOrderPopup(){detailReadRevision+=1;mutable.update{it.copy(orderPopup=false,selected=null,orderDetailData=JsonObject(emptyMap()),detailBill=null,orderEvents=emptyList())}}
    // Orders awaiting payment verification stay flagged for verification until they are paid or leave the "new" status.
    internal fun parseOrder(raw:JsonObject,financial:Boolean):Order{val order=Order.parse(raw,financial);if(order.payment=="paid"||order.status!="new")paymentVerificationIds.remove(order.id);return if(order.id in paymentVerificationIds)order.copy(paymentVerificationRequired=true) else order}
    /**
     * Applies a confirmed order everywhere it appears. Raising orderStateRevision invalidates
     * reads already in flight. Leaving new stops its alert. Active statuses replace the order in
     * orders and other statuses remove it. history, home today and the selected order are updated
     * in place, and detail replaces orderDetailData only when this order is selected.
     */
    private fun adoptOrder(order:Order,detail:JsonObject?=null){orderStateRevision++;if(order.status!="new"){native.stopAlert(order.id);seen-=order.id};mutable.update{state->val mappedOrders=if(order.status in setOf("new","accepted","preparing","ready"))state.orders.map{if(it.id==order.id)order else it}else state.orders.filterNot{it.id==order.id};val fullHistoryMapped=state.history.map{if(it.id==order.id)order else it};val homeTodayMapped=state.homeTodayOrders.map{if(it.id==order.id)order else it};state.copy(orders=mappedOrders,history=fullHistoryMapped,homeTodayOrders=homeTodayMapped,selected=if(state.selected?.id==order.id)order else state.selected,orderDetailData=if(detail!=null&&state.selected?.id==order.id)detail else state.orderDetailData,actionErrors=state.actionErrors-"order-${order.id}",error=null)}}
    /**
     * For each confirmed order, drops its order-<id> action error unless that action is still
     * pending. The banner error is hidden when its text is one of the dropped messages.
     */
    private fun clearRefreshedOrderErrors(confirmedIds:Set<Long>){mutable.update{state->val staleKeys=confirmedIds.map{"order-$it"}.filterNot(pending::contains).toSet();val staleMessages=state.actionErrors.filterKeys(staleKeys::contains).values;val retained=state.actionErrors-staleKeys;val visibleError=state.error?.takeUnless(staleMessages::contains);state.copy(actionErrors=retained,error=visibleError)}}

    /**
     * Reloads the selected order, its timeline and, for unpaid orders with billing access, its
     * bill. The checks after each call stop a late response from touching a different or closed
     * order.
     */
    private suspend fun readOrderDetails(orderId: Long) {
        val g = generation
        val a = state.value.access ?: return
        if (a.can("orders")) {
            detailReadRevision += 1
            val revision = detailReadRevision
            val raw = obj(api.call("partner_order", params = mapOf("orderId" to orderId.toString())), "order")
            if (!isCurrentOrderRead(g, revision, orderId)) return
            val returnedId = number(raw, "id")
            // The server must return the order that was asked for; otherwise the read fails.
            if (returnedId != orderId) throw IllegalArgumentException("The current order could not be verified. Refresh to retry.")
            adoptOrder(parseOrder(raw, a.can("finance")), raw)
            val r = api.call("partner_order_timeline", params = mapOf("orderId" to orderId.toString()))
            // A failed billing lookup leaves the bill empty instead of failing the whole read.
            val bill = if (a.can("billing") && text(raw, "payment_status") != "paid") try {
                rows(api.call("partner_billing", params = mapOf("orderId" to orderId.toString())), "bills").firstOrNull { row -> number(row, "orderId") == orderId }
            } catch (e: CancellationException) {
                throw e
            } catch (e: SessionExpired) {
                throw e
            } catch (_: Exception) {
                null
            } else null
            if (!isCurrentOrderRead(g, revision, orderId)) return
            mutable.update { old -> old.copy(orderEvents = rows(r, "events"), detailBill = bill) }
        }
    }

    // True while the read is the latest one and its order is still shown.
    private fun isCurrentOrderRead(g: Int, revision: Long, orderId: Long): Boolean =
        g == generation && revision == detailReadRevision && state.value.selected?.id == orderId && (state.value.screen == Screen.DETAILS || state.value.orderPopup)

    /**
     * Each order has its own key, so reads for two orders can run side by side. clearFeedback is
     * false to keep any message on screen.
     */
    private fun loadTimeline(orderId: Long) {
        operation("timeline-$orderId", false) { readOrderDetails(orderId) }
    }

    /**
     * Closes the topmost layer first, in a fixed priority order: schedules, bill preview, order
     * menu, reject dialog, reprint, paper check, collection, popup, new order, review, AI panels.
     * Leaving MANUAL with items asks before discarding the cart, and otherwise back pops the route
     * stack.
     */
    fun back() {
        val s = state.value
        if (s.menuSchedulesOpen) dismissMenuSchedules()
        else if (s.billPreview != null) dismissBillPreview()
        else if (s.orderMenuId != null) orderActions(null)
        else if (s.rejectOrder != null) dismissReject()
        else if (s.reprint != null) dismissReprint()
        else if (s.paperCheck != null) dismissPaperCheck()
        else if (s.collectionBill != null) dismissCollection()
        else if (s.orderPopup) dismissOrderPopup()
        else if (s.newOrderOpen) dismissNewOrder()
        else if (s.manualReview) reviewOrder(false)
        else if (s.aiHistoryOpen) closeAiHistory()
        else if (s.aiManageOpen) closeAiManagement()
        else if (s.aiOpen) closeAi()
        else if (s.discardCart) mutable.update { it.copy(discardCart = false) }
        else if (s.screen == Screen.MANUAL && !s.cart.isEmpty()) mutable.update { it.copy(discardCart = true) }
        else popRoute()
    }

    /**
     * Returns to the previous route, or HOME when the stack is empty. Raising readRevision makes
     * any screen read still loading drop its result.
     */
    private fun popRoute() {
        readRevision += 1
        dismissBillPreview()
        mutable.update { old ->
            val previous = old.routeStack.lastOrNull()
            val screen = previous?.screen ?: Screen.HOME
            val content = previous?.content ?: JsonObject(emptyMap())
            val order = previous?.selected
            old.copy(routeStack = old.routeStack.dropLast(1), discardCart = false, screen = screen, error = null, content = content, selected = order)
        }
    }

    fun keepCart() = mutable.update { it.copy(discardCart = false) }

    /**
     * Empties the cart and the customer before leaving, so the discarded order does not come back
     * on the next visit.
     */
    fun discardAndBack() {
        mutable.update { it.copy(manualCustomer = ManualCustomer(), cart = emptyList()) }
        popRoute()
    }

    fun requestReject(order: Order) = mutable.update { it.copy(rejectOrder = order, rejectReason = "", error = null) }

    fun rejectReason(value: String) {
        // Reasons are cut to 500 characters.
        mutable.update { it.copy(rejectReason = value.take(500)) }
    }

    /**
     * The reject dialog stays open while its rejection is being sent.
     */
    fun dismissReject() {
        if ("order-${state.value.rejectOrder?.id}" !in pending) {
            mutable.update { it.copy(rejectOrder = null, rejectReason = "") }
        }
    }

    fun confirmReject() {
        val current = state.value
        val order = current.rejectOrder ?: return
        transition(order, "rejected", current.rejectReason)
    }

    /**
     * Moves an order to status after checking permission, that the cached status still matches,
     * and that the move is allowed. A 409 reloads the order instead of failing. On success the
     * order is adopted, its alert stopped and the affected screens reconciled.
     */
    fun transition(order: Order, status: String, reason: String = "", prepMinutes: Int = 20) {
        // An accept that needs payment verification opens payment collection instead, and the
        // accept is not sent.
        if (status == "accepted" && order.needsPaymentVerification) {
            collectPayment(order, verification = true)
            return
        }
        operation("order-${order.id}") {
            val access = state.value.access
            require(access != null && access.can("orders")) { "Order access is required." }
            // The freshest local copy is compared. If another device already moved the order, the
            // action stops and the user is asked to look again.
            val latestStatus = (state.value.orders.firstOrNull { it.id == order.id } ?: state.value.selected?.takeIf { it.id == order.id })?.status
            if (latestStatus != null && latestStatus != order.status) {
                mutable.update { it.copy(message = "Order already updated. Review its current action.") }
                return@operation
            }
            // Allowed moves are the order's next action, or a reject from new. For example, a new
            // order whose next action is accepted allows accepted or rejected, while a preparing
            // order cannot be rejected.
            val allowed = status == order.nextAction || status == "rejected" && order.status == "new"
            require(allowed) { "Refresh this order before trying again." }
            // Rejections need a reason of at least 3 characters after trimming.
            require(status != "rejected" || reason.trim().length >= 3) { "Add a reason for rejecting this order." }
            val startGeneration = generation
            // Both revisions rise before the call, so reads started earlier cannot overwrite the
            // change.
            detailReadRevision += 1
            orderStateRevision += 1
            val response = try {
                api.call("partner_order_update", buildJsonObject {
                    put("orderId", order.id)
                    put("status", status)
                    put("rejectReason", reason)
                    put("prepMinutes", prepMinutes)
                })
            } catch (error: PartnerServerError) {
                // On a conflict, reload the order and show its current state instead.
                if (error.status != 409) throw error
                val refreshed = obj(api.call("partner_order", params = mapOf("orderId" to order.id.toString())), "order")
                if (startGeneration != generation) return@operation
                if (number(refreshed, "id") != order.id) throw error
                detailReadRevision += 1
                // This error code records that the server wants payment verified, which parseOrder
                // then reflects in the refreshed order.
                if (error.code == "TAKEAWAY_PAYMENT_REQUIRED") paymentVerificationIds += order.id
                val refreshedOrder = parseOrder(refreshed, access.can("finance"))
                adoptOrder(refreshedOrder, refreshed)
                if (refreshedOrder.needsPaymentVerification) {
                    // Users with billing access go straight to verification. Others get told who
                    // must verify the payment.
                    if (access.can("billing")) collectPayment(refreshedOrder, verification = true) else mutable.update { it.copy(message = "Payment must be verified by an authorized billing team member before Accept.") }
                } else {
                    mutable.update { it.copy(message = "Order refreshed · ${refreshedOrder.status.replaceFirstChar { character -> character.uppercase() }}. Review the current action.") }
                }
                return@operation
            }
            if (startGeneration != generation) return@operation
            detailReadRevision += 1
            val detail = obj(response, "order")
            // When the response has no matching order, the local copy is used with the server's
            // status if it is a known one, otherwise with the requested status.
            val confirmedOrder = if (number(detail, "id") == order.id) {
                parseOrder(detail, access.can("finance"))
            } else {
                order.copy(status = text(response, "status").takeIf { it in setOf("accepted", "preparing", "ready", "served", "rejected") } ?: status)
            }
            adoptOrder(confirmedOrder, detail.takeIf { number(it, "id") == order.id })
            if (status == "accepted") native.feedback(AppFeedback.ACCEPTED)
            native.stopAlert(order.id)
            seen.remove(order.id)
            mutable.update {
                it.copy(
                    rejectOrder = if (status == "rejected" && it.rejectOrder?.id == order.id) null else it.rejectOrder,
                    rejectReason = if (status == "rejected") "" else it.rejectReason,
                    message = if (status == "rejected") "Order ${order.number} rejected" else "Order updated.",
                )
            }
            // Order screens reread in the background. The workspace snapshot is refreshed too.
            reconcileAfterWrite(Screen.ORDERS, Screen.HISTORY)
        }
    }

    /**
     * Switches the restaurant online or offline. The local access flag changes only after the
     * server accepts the change, and the snapshot is then refreshed under its own key.
     */
    fun online(value: Boolean) = operation("online") {
        require(state.value.access?.can("online") == true)
        val operationGeneration = generation
        api.call("partner_online", buildJsonObject { put("online", value) })
        // A newer session may have started while the call was running
        if (operationGeneration != generation) return@operation
        mutable.update { it.copy(access = it.access?.copy(online = value)) }
        // A separate key is used because this runs inside the "online" operation, which is still
        // pending.
        operation("online-sync", false) { refresh() }
    }

    /**
     * Moves an order's bill to another table. The key is per order, so two transfers for the same
     * order cannot overlap.
     */
    fun transferTable(bill: JsonObject, target: Long, reason: String) = operation("transfer-${number(bill, "orderId")}") {
        require(state.value.access?.can("tables") == true)
        // A target table is required, along with a reason of at least 3 characters after trimming.
        require(target > 0 && reason.trim().length >= 3)
        api.call("partner_table_transfer", buildJsonObject {
            put("orderId", number(bill, "orderId"))
            // The table the bill was seen on is sent, so the server can refuse the transfer if it
            // has already moved.
            put("expectedTableId", number(bill, "tableId"))
            put("targetTableId", target)
            put("reason", reason.trim())
        })
        refresh()
        loadScreen(Screen.BILLING)
        mutable.update { it.copy(message = "Table transferred. Original orders, KOT links and bill amounts were preserved.") }
    }

    /**
     * Prints the bill without payment for the order waiting on payment. It is not allowed while a
     * payment-verification collection is open.
     */
    fun printUnpaid() {
        val bill = state.value.collectionBill
        if (bill == null || !flag(bill, "acceptanceVerification")) {
            val order = state.value.printAfterPayment ?: return
            dismissCollection()
            printOrder(order, "bill")
        }
    }

    /**
     * With no bill open, the key becomes payment-null, which is not pending, so the state is
     * cleared.
     */
    fun dismissCollection() {
        val id = state.value.collectionBill?.let { number(it, "orderId") }
        // Keep the collection open while its payment is still in flight
        if ("payment-$id" !in pending) mutable.update {
            it.copy(quickCollection = false, collectionBill = null, printAfterPayment = null)
        }
    }

    /**
     * Leaves quick mode for the full collection form, except during acceptance verification, which
     * stays in quick mode.
     */
    fun advancedCollection() {
        val bill = state.value.collectionBill
        if (bill == null || !flag(bill, "acceptanceVerification")) mutable.update {
            it.copy(quickCollection = false)
        }
    }

    /**
     * Prep minutes outside 1 to 999 are ignored.
     */
    fun prepMinutes(value: Int) {
        if (value in 1..999) mutable.update { it.copy(manualPrepMinutes = value) }
    }

    /**
     * Marks a customer request resolved, then reloads the requests screen and the snapshot.
     */
    fun resolveRequest(id: Long) = operation("request-$id") {
        api.call("partner_request_update", buildJsonObject { put("requestId", id) })
        loadScreen(Screen.REQUESTS)
        refresh()
    }

    /**
     * Opens the new order sheet at once and loads fresh tables in the background. It needs the
     * manual permission.
     */
    fun newOrder() {
        if (state.value.access?.can("manual") != true) return
        mutable.update { it.copy(newOrderOpen = true) }
        operation("order-tables") {
            val r = api.call("partner_order_tables")
            mutable.update { it.copy(tables = rows(r, "tables")) }
        }
    }

    fun dismissNewOrder() {
        mutable.update { it.copy(newOrderOpen = false) }
    }

    /**
     * Opens the running order of a table. A known order opens straight from the list; otherwise it
     * is fetched first. Tables without a running order are ignored.
     */
    fun tableOrder(table: JsonObject) {
        val id = number(table, "runningOrderId")
        if (id < 1L) return
        val known = state.value.orders.firstOrNull { it.id == id }
        if (known != null) {
            dismissNewOrder()
            details(known)
            return
        }
        operation("table-open-" + number(table, "id")) {
            // Drop the response if the session changed while the request was running.
            val g = generation
            val r = api.call("partner_order", params = mapOf("orderId" to id.toString()))
            if (g == generation) {
                dismissNewOrder()
                details(parseOrder(obj(r, "order"), state.value.access?.can("finance") == true))
            }
        }
    }

    /**
     * The review sheet cannot be toggled while the order is being submitted.
     */
    fun reviewOrder(show: Boolean) {
        if (!pending.contains("manual-submit")) {
            mutable.update { it.copy(manualReview = show) }
        }
    }

    /**
     * For an additional KOT the customer comes from the parent order, so edits are ignored.
     */
    fun manualCustomer(value: ManualCustomer) {
        if (state.value.manualParentId == null) {
            mutable.update { it.copy(manualCustomer = value.validated()) }
        }
    }

    /**
     * Edits keep raw input, capped at 160 and 32 characters. They are blocked during submit so the
     * submitted customer does not change under it.
     */
    fun editManualCustomer(value: ManualCustomer) {
        if (state.value.manualParentId == null && !pending.contains("manual-submit")) {
            mutable.update {
                it.copy(manualCustomer = ManualCustomer(value.name.take(160), value.phone.take(32)))
            }
        }
    }

    fun manualNote(value: String) {
        mutable.update { it.copy(manualNote = value.take(500)) }
    }

    /**
     * Discounts need billing access and are not allowed on an additional KOT.
     */
    fun manualDiscount(value: ManualDiscount) {
        if (state.value.access?.can("billing") == true && state.value.manualParentId == null) {
            mutable.update { it.copy(manualDiscount = value) }
        }
    }

    /**
     * Starts a fresh manual order. A positive table id defaults to a table order, anything else to
     * takeaway. Unknown types are ignored.
     */
    fun beginManual(tableId: Long, type: String = if (tableId > 0L) "table" else "takeaway") {
        if (type !in setOf("table", "takeaway", "dine_in")) return
        val table = state.value.tables.firstOrNull { number(it, "id") == tableId }
        // A table order can only start on a known table without a running order.
        if (tableId > 0L && (table == null || number(table, "runningOrderId") > 0L)) {
            mutable.update {
                it.copy(error = "This table has a running order. Open it to add items, or choose another table.")
            }
            return
        }
        dismissNewOrder()
        mutable.update {
            it.copy(
                manualCustomer = ManualCustomer(),
                manualReview = false,
                manualNote = "",
                manualDiscount = ManualDiscount("", ""),
                manualType = type,
                manualTableId = tableId,
                cart = emptyList(),
            )
        }
        // A new cart gets a new idempotency key, so it is not mistaken for a resend of an earlier
        // cart.
        cartKey = newKey()
        go(Screen.MANUAL)
    }

    /**
     * True while a collection is open, or is being loaded or paid. New collections are refused
     * until then.
     */
    private fun collectionOpenOrLoading(): Boolean =
        state.value.collectionBill != null ||
            pending.any { it.startsWith("collection-") || it.startsWith("payment-") }

    /**
     * A paid order prints its bill straight away. Otherwise payment is collected first, and the
     * order is remembered so its bill prints after payment.
     */
    fun requestBill(order: Order) {
        if (collectionOpenOrLoading()) return
        if (order.payment == "paid") printOrder(order, "bill") else { mutable.update { it.copy(printAfterPayment = order) }; collectPayment(order, quick = true, verification = order.needsPaymentVerification) }
    }
    /**
     * Loads the order's bill and opens collection. verification adds acceptanceVerification, which
     * forces quick mode and UPI only. printAfterPayment is kept only in quick mode for this same
     * order.
     */
    fun collectPayment(order: Order, quick: Boolean = true, verification: Boolean = order.needsPaymentVerification) {
        if (collectionOpenOrLoading()) return
        operation("collection-${order.id}") {
            require(state.value.access?.can("billing") == true) { if (verification) "Payment must be verified by an authorized billing team member before Accept." else "Billing permission is required." }
            // The bill must be the one for this order. Otherwise the user is told to collect from
            // Billing.
            val requestGeneration = generation; val response = api.call("partner_billing", params = mapOf("orderId" to order.id.toString())); val bill = response.rows("bills").firstOrNull { it.number("orderId") == order.id } ?: error("Open the root bill in Billing to collect this order, or refresh its payment status.")
            if (requestGeneration == generation) mutable.update { it.copy(quickCollection = quick || verification, collectionBill = if (verification) JsonObject(bill + ("acceptanceVerification" to JsonPrimitive(true))) else bill, printAfterPayment = it.printAfterPayment?.takeIf { request -> quick && request.id == order.id }) }
        }
    }
    /**
     * Shows a preview of the order behind a bill on the Billing screen. Requests for the same
     * order are not duplicated while one is running, and a stale result is dropped.
     */
    fun openBillDetails(bill: JsonObject) {
        val orderId = bill.number("orderId"); val currentState = state.value
        if (currentState.access?.can("billing") != true || currentState.screen != Screen.BILLING || orderId < 1 || "bill-details-$orderId" in pending) return
        val revision = ++billPreviewReadRevision; val requestGeneration = generation
        operation("bill-details-$orderId") {
            try {
                val response = api.call("partner_order", params = mapOf("orderId" to orderId.toString())); if (!billDetailsCurrent(requestGeneration, revision)) return@operation
                val order = response.obj("order"); require(order.number("id") == orderId) { "The current order could not be verified. Refresh to retry." }
                mutable.update { it.copy(billPreview = parseOrder(order, it.access?.can("finance") == true)) }
            } catch (error: CancellationException) { throw error } catch (error: SessionExpired) { throw error } catch (error: Throwable) { if (billDetailsCurrent(requestGeneration, revision)) throw error }
        }
    }
    /**
     * True only while the session, preview revision, screen and billing access all still match.
     */
    private fun billDetailsCurrent(requestGeneration: Int, revision: Long) = requestGeneration == generation && revision == billPreviewReadRevision && mutable.value.screen == Screen.BILLING && mutable.value.access?.can("billing") == true
    // Bumping the revision makes any bill preview still loading discard its result
    fun dismissBillPreview() { billPreviewReadRevision += 1; mutable.update { it.copy(billPreview = null) } }
    /**
     * Opens collection for a bill already on screen, without a server read. It is refused while
     * another collection is open or loading.
     */
    fun collectBill(bill: JsonObject, quick: Boolean = true) {
        if (collectionOpenOrLoading() || state.value.access?.can("billing") != true || bill.number("orderId") <= 0) return
        mutable.update { it.copy(quickCollection = quick, collectionBill = bill, printAfterPayment = null) }
    }

    /**
     * Records full payment for the open bill with the totals the user saw. The server receives
     * both amounts and can refuse the payment if the bill changed. Order lists are marked paid
     * locally, then the bill prints if requested and the screens reconcile.
     */
    fun confirmPayment(orderId: Long, method: String, expectedTotalPaise: Long, expectedReceivedPaise: Long) = operation("payment-$orderId") {
        require(state.value.access?.can("billing") == true)
        // Card is allowed only when the restaurant accepts cards.
        require(method in setOf("reception", "upi") || method == "card" && state.value.access?.cardPayments == true) { "Choose an available payment method." }
        // The bill open on screen must match the order, so a payment cannot land on a bill the
        // user is no longer viewing.
        require(state.value.collectionBill?.number("orderId") == orderId) { "Reopen this bill before confirming payment." }
        val printAfter = state.value.printAfterPayment?.takeIf { it.id == orderId }
        val verification = state.value.collectionBill?.flag("acceptanceVerification") == true
        // Acceptance verification only accepts UPI.
        require(!verification || method == "upi") { "Verify the received UPI payment for this order." }
        val startGeneration = generation
        // Raised before the call, so reads in flight cannot undo the payment.
        orderStateRevision += 1
        api.call("partner_payment", buildJsonObject {
            put("orderId", orderId); put("paymentStatus", "paid"); put("paymentMethod", method); put("confirmedTotalPaise", expectedTotalPaise); put("confirmedReceivedPaise", expectedReceivedPaise); put("confirmed", true)
            if (verification) put("verificationOnly", true)
        })
        // The model was reset while the request was running; drop the result.
        if (startGeneration != generation) return@operation
        // The active payment summary is invalidated and its cooldown cleared, so the next refresh
        // reads it again.
        activePaymentRevision += 1
        lastActivePaymentRead = 0L
        mutable.update { it.copy(collectionBill = null) }
        detailReadRevision += 1
        orderStateRevision += 1
        native.feedback(AppFeedback.PAYMENT_SAVED)
        paymentVerificationIds.remove(orderId)
        // The order is marked paid in every list and the selection, so the UI is correct before
        // the reconcile read returns.
        mutable.update { it.copy(starting = false, homeTodayOrders = it.homeTodayOrders.map { order -> if (order.id == orderId) order.copy(payment = "paid") else order }, printAfterPayment = null, message = if (verification) "UPI payment verified. You can now Accept the order." else "Payment collected and recorded.", orders = it.orders.map { order -> if (order.id == orderId) order.copy(payment = "paid") else order }, history = it.history.map { order -> if (order.id == orderId) order.copy(payment = "paid") else order }, selected = it.selected?.let { order -> if (order.id == orderId) order.copy(payment = "paid") else order }) }
        if (printAfter != null) printOrder(printAfter.copy(payment = "paid"), "bill", afterPayment = true)
        reconcileAfterWrite(Screen.BILLING, Screen.ORDERS, Screen.HISTORY)
    }

    /**
     * Records part of a bill's balance. The amount must be below the outstanding balance, and the
     * final amount goes through full payment. The open bill is then reloaded in place.
     */
    fun partialPayment(bill: JsonObject, method: String, amount: String) = operation("payment-${bill.number("orderId")}") {
        require(state.value.collectionBill?.flag("acceptanceVerification") != true) { "Verify the full received UPI payment before Accept." }
        require(state.value.access?.can("billing") == true)
        require(method in setOf("reception", "upi"))
        val payment = ManualDiscount(type = "flat", value = amount)
        // The balance comes from the server's bill. Without it, the partial payment is refused.
        val outstandingPaise = outstandingPaise(bill)
            ?: error("The server did not provide a payment balance.")
        payment.validate(outstandingPaise)
        val paymentPaise = payment.minorValue()
        // For example, an outstanding 50000 with a payment of 50000 is refused here, while 49999
        // passes.
        require(paymentPaise < outstandingPaise) { "Use full payment for the final amount." }
        // For example, order 42, upi, 10000 paise paid against received 0 and payable 50000 gives
        // "42:upi:10000:0:50000". A retry of the same receipt reuses its request key.
        val submissionKey = "${bill.number("orderId")}:$method:$paymentPaise:${bill.number("receivedPaise")}:${bill.number("payablePaise")}"
        val requestKey = receiptKeys.getOrPut(submissionKey) { newKey() }
        api.call(
            "partner_partial_payment",
            buildJsonObject {
                put("orderId", bill.number("orderId"))
                put("paymentMethod", method)
                put("amountPaise", paymentPaise)
                put("confirmedTotalPaise", bill.number("payablePaise"))
                put("confirmedReceivedPaise", bill.number("receivedPaise"))
                put("confirmed", true)
                put("requestKey", requestKey)
            },
        )
        activePaymentRevision += 1
        lastActivePaymentRead = 0
        mutable.update { it.copy(activePaymentCheckedAt = null) }
        native.feedback(AppFeedback.PAYMENT_SAVED)
        // The key is removed only after success, so a failed call keeps it for the retry.
        receiptKeys.remove(submissionKey)
        val activeOrderId = state.value.collectionBill?.number("orderId")
        val billed: JsonObject = api.call("partner_billing", params = mapOf("orderId" to bill.number("orderId").toString()))
        mutable.update {
            it.copy(
                // Only replace the open bill when it is the one that was just paid.
                collectionBill = if (activeOrderId == bill.number("orderId")) {
                    rows(billed, "bills").find { row -> row.number("orderId") == activeOrderId } ?: it.collectionBill
                } else {
                    it.collectionBill
                },
                message = "Partial receipt recorded. The remaining balance is still unpaid.",
            )
        }
        refresh()
        if (state.value.screen == Screen.BILLING) loadScreen(Screen.BILLING)
    }

    /**
     * Changes an item's availability. The previous value is sent so the server can refuse a change
     * based on stale data.
     */
    fun availability(item: MenuItem, value: Boolean) = operation("item-${item.id}") {
        require(state.value.access?.can("items") == true)
        val issuedGeneration = generation
        // The server decides whether the change is allowed. If the item changed
        // there, the list reloads and the error is passed on.
        try {
            api.call(
                "partner_item_availability",
                buildJsonObject {
                    put("itemId", item.id)
                    put("available", value)
                    put("expectedAvailable", item.available)
                },
            )
        } catch (error: PartnerServerError) {
            if (error.code != "PARTNER_ITEM_CHANGED") throw error
            loadScreen(Screen.ITEMS)
            throw error
        }
        // Skip the local update if an explicit refresh happened meanwhile;
        // otherwise apply it and reconcile with the server.
        if (generation != issuedGeneration) return@operation
        mutable.update { state ->
            state.copy(
                menu = state.menu.map { if (it.id == item.id) it.copy(available = value) else it },
                message = "${item.name} is now ${if (value) "ON" else "OFF"}.",
            )
        }
        // Only item screens reread; the workspace snapshot is not refreshed for menu changes.
        reconcileAfterWrite(Screen.ITEMS, Screen.MANUAL, workspace = false)
    }

    /**
     * Adds or removes delta units of a plain item.
     */
    fun add(item: MenuItem, delta: Int) {
        // Items with modifiers must go through customize() instead.
        if (item.modifiers.isNotEmpty()) {
            mutable.update { it.copy(error = "Choose this item's options before adding it.") }
            return
        }
        val line = CartLine(item, 1)
        changeCart(line, delta)
    }

    /**
     * Applies delta to the cart line with the same key, creating or removing the line as needed.
     */
    private fun changeCart(line: CartLine, delta: Int) {
        mutable.update { s ->
            val existingCartLine = s.cart.firstOrNull { it.key == line.key }
            // For example, 98 plus 5 is capped to 99, and 1 minus 2 drops the line. A changed line
            // moves to the end of the cart.
            val updated = (existingCartLine?.quantity ?: 0) + delta
            when {
                // A new line may not be added once the cart already holds 60 lines.
                existingCartLine == null && updated > 0 && s.cart.size >= 60 ->
                    s.copy(
                        error = "An order can contain up to 60 item lines."
                    )
                else -> {
                    // Lines dropping to zero are removed; quantities are capped at 99.
                    val next = s.cart.filterNot { it.key == line.key } + if (updated > 0) listOf(line.copy(quantity = updated.coerceAtMost(99))) else emptyList()
                    s.copy(cart = next)
                }
            }
        }
    }

    /**
     * Adds one customised line. customization throws IllegalArgumentException for invalid options,
     * and that message is shown.
     */
    fun customize(item: MenuItem, selected: Set<Pair<String, String>>, note: String) {
        try {
            require(item.available) { "This dish is unavailable. Refresh the menu." }
            val line = CartLine(item, 1, customization(item, selected), note.trim().take(500))
            changeCart(line, 1)
        } catch (exception: IllegalArgumentException) {
            mutable.update { it.copy(error = exception.message ?: "Review the item options.") }
        }
    }

    fun cartQuantity(line: CartLine, delta: Int) {
        changeCart(line, delta)
        // An emptied cart closes the review sheet.
        if (state.value.cart.isEmpty()) mutable.update { it.copy(manualReview = false) }
    }

    /**
     * Starts an add-on KOT for a preparing manual order. The customer is copied and discounts are
     * disabled.
     */
    fun additionalOrder(order: Order) {
        require(order.manual && order.status == "preparing") { "Additional items require a preparing manual order." }
        require(state.value.access?.can("manual") == true)
        // go runs first because entering MANUAL clears manualParentId, which is set just below.
        go(Screen.MANUAL)
        cartKey = newKey()
        mutable.update {
            it.copy(
                manualCustomer = ManualCustomer(order.customer, order.customerPhone),
                manualReview = false,
                manualNote = "",
                manualDiscount = ManualDiscount("", ""),
                manualParentNumber = order.number,
                cart = emptyList(),
                manualParentId = order.id
            )
        }
    }

    /**
     * Submits the cart as a new manual order or an add-on KOT, validating it locally first. On
     * success it clears the cart, returns home, refreshes and highlights the new order.
     */
    fun createOrder(tableId: Long, note: String, discount: ManualDiscount) = operation("manual-submit") {
        require(state.value.access?.can("manual") == true)
        val cart = state.value.cart
        require(cart.isNotEmpty()) { "Add an item first." }
        // The discount is checked against the cart subtotal in paise.
        discount.validate(cart.sumOf { it.unitPrice * it.quantity })
        if (discount.type.isNotBlank()) {
            require(state.value.access?.can("billing") == true) { "Billing permission is required for discounts." }
            require(state.value.manualParentId == null) { "Discounts cannot be changed on an additional KOT." }
        }
        // Each line's options are validated again so menu changes since adding are caught before
        // sending.
        cart.forEach { line ->
            customization(line.item, line.modifiers.mapNotNull { it as? JsonObject }.map { it.text("groupId") to it.text("optionId") }.toSet())
        }
        val customer = state.value.manualCustomer.validated()
        val response = api.call(if (state.value.manualParentId == null) "partner_manual_order" else "partner_manual_add_items", buildJsonObject {
            put("clientRequestKey", cartKey)
            state.value.manualParentId?.let { put("orderId", it) } ?: put("tableId", tableId)
            // A positive table id forces the table type.
            put("manualOrderType", if (tableId > 0) "table" else state.value.manualType)
            put("note", note)
            if (state.value.manualParentId == null) { put("customerName", customer.name); put("customerPhone", customer.phone) }
            put("prepMinutes", state.value.manualPrepMinutes)
            if (discount.type.isNotBlank()) { put("discountType", discount.type); put("discountValue", discount.value) }
            put("items", buildJsonArray {
                cart.forEach { line -> add(buildJsonObject { put("id", line.item.id); put("quantity", line.quantity); put("instruction", line.note); put("modifiers", line.modifiers) }) }
            })
        })
        // Captured for clearHighlight after the order is created.
        val generation = generation
        cartKey = newKey()
        mutable.update { it.copy(cart = emptyList(), manualCustomer = ManualCustomer(), manualDiscount = ManualDiscount("", ""), manualNote = "", manualParentId = null, manualReview = false, screen = Screen.HOME, message = "Order ${response.text("orderNumber")} created.") }
        refresh()
        // The created order's id may come back directly, nested, or only via its number.
        val orderId = response.number("orderId").takeIf { it > 0 }
            ?: response.obj("order").number("id").takeIf { it > 0 }
            ?: state.value.orders.firstOrNull { it.number == response.text("orderNumber") }?.id
        mutable.update { it.copy(highlightOrderId = orderId) }
        scope.launch { clearHighlight(generation, orderId) }
    }

    /**
     * Saves theme, voice and alert preferences to the server, then applies them locally and syncs
     * device alerts to match.
     */
    fun preferences(theme: ThemeChoice = state.value.theme, voice: Boolean = state.value.voice, alerts: Boolean = state.value.alerts) = operation("preferences") {
        api.call("partner_preferences", buildJsonObject { put("theme", theme.name); put("voice", voice); put("alerts", alerts) })
        mutable.update { it.copy(theme = theme, voice = voice, alerts = alerts) }
        native.alertPreferencesChanged(alerts, voice)
        // Turning either off stops any audio that is playing.
        if (!alerts || !voice) native.stopAudio()
        if (!alerts && !native.coordinatesIncomingAlerts) seen.forEach(native::stopAlert)
        // Re-enabling alerts with device coordination sends the current new orders to the device
        // service.
        if (alerts && native.coordinatesIncomingAlerts) native.syncIncomingAlerts(state.value.orders.filter { it.status == "new" }, true)
    }

    // Screen that shows a tour target; unknown targets fall back to the first allowed tab.
    private fun tourScreen(target: String): Screen = when (target) {
        "analytics" -> Screen.ANALYTICS
        "kitchen" -> Screen.KITCHEN
        "ai" -> Screen.HOME
        "team" -> Screen.MORE
        "delivery" -> Screen.MORE
        "settings" -> Screen.SETTINGS
        "customers" -> Screen.MORE
        else -> state.value.access!!.tabs.first()
    }

    /**
     * Restarts the tour at step 0 on its first target's screen.
     */
    fun replayTour() {
        val access = mutable.value.access ?: return
        mutable.update {
            it.copy(
                screen = tourScreen(tourSteps(access).first().target),
                tour = 0
            )
        }
    }

    /**
     * Goes back one step; step 0 stays at 0.
     */
    fun tourBack() {
        val access = mutable.value.access ?: return
        val previous = ((mutable.value.tour ?: 0) - 1).coerceAtLeast(0)
        mutable.update {
            it.copy(screen = tourScreen(tourSteps(access)[previous].target), tour = previous)
        }
    }

    /**
     * Advances the tour. After the last step, or on skip, the server records completion and the
     * tour closes.
     */
    fun tourNext(skip: Boolean = false) {
        val access = mutable.value.access ?: return
        val next = (mutable.value.tour ?: 0) + 1
        if (!skip && next < tourSteps(access).size) {
            mutable.update { it.copy(screen = tourScreen(tourSteps(access)[next].target), tour = next) }
        } else {
            // Default "ui" key, so repeated finishes do not overlap.
            operation {
                api.call("partner_tour", fields("completed" to "true"))
                // Clearing the step index ends the tour.
                mutable.update { it.copy(tour = null) }
            }
        }
    }

    /**
     * Invites an employee. The role must be staff or manager, and the permissions must be ones
     * that role may hold.
     */
    fun inviteEmployee(name: String, email: String, role: String, permissions: Set<String>) {
        operation("team-invite") {
            val access = mutable.value.access
            require(access != null && access.can("team"))
            require(name.trim().length >= 2 && email.contains('@')) { "Enter the employee name and email." }
            require(role in setOf("staff", "manager") && permissions.all { it in teamPermissions(role) })
            val response = api.call("partner_team_invite", buildJsonObject {
                put("name", name.trim())
                put("email", email.trim())
                put("role", role)
                put("permissions", JsonArray(permissions.sorted().map { JsonPrimitive(it) }))
            })
            loadScreen(Screen.TEAM)
            // teamMutationRevision tells the team UI that membership changed.
            mutable.update {
                it.copy(
                    teamMutationRevision = it.teamMutationRevision + 1,
                    message = text(response, "message", "Invitation saved. Employee email verification is required.")
                )
            }
        }
    }

    /**
     * Cancels an invitation and reloads the team screen.
     */
    fun cancelInvitation(id: String) {
        operation("invite-$id") {
            val access = mutable.value.access
            require(access != null && access.can("team"))
            api.call("partner_team_invite_cancel", fields("inviteId" to id))
            loadScreen(Screen.TEAM)
        }
    }

    /**
     * Changes a member's role and permissions. The member's revision is sent so the server can
     * refuse stale edits.
     */
    fun saveTeamAccess(member: JsonObject, role: String, permissions: Set<String>) = operation("team-${member.number("user_id")}") {
        val access = state.value.access; require(access?.can("team") == true)
        require(role in setOf("manager", "staff")); require(permissions.all { it in teamPermissions(role) })
        api.call("partner_team_save", buildJsonObject { put("userId", member.number("user_id")); put("revision", member.text("revision"));
            put("role", role); put("permissions", JsonArray(permissions.sorted().map { JsonPrimitive(it) })) })
        loadScreen(Screen.TEAM); mutable.update { it.copy(teamMutationRevision = it.teamMutationRevision + 1, message = "Employee access updated.") }
    }

    /**
     * Suspends or restores a member, sending the same revision guard.
     */
    fun teamStatus(member: JsonObject, active: Boolean) = operation("team-${member.number("user_id")}") {
        val access = state.value.access; require(access?.can("team") == true)
        api.call("partner_team_status", buildJsonObject { put("userId", member.number("user_id")); put("revision", member.text("revision")); put("active", active) })
        loadScreen(Screen.TEAM); mutable.update { it.copy(teamMutationRevision = it.teamMutationRevision + 1,
            message = if (active) "Employee access restored." else "Employee access suspended.") }
    }

    /**
     * Removes a member and their device sessions.
     */
    fun removeTeamAccess(member: JsonObject) = operation("team-${member.number("user_id")}") {
        val access = state.value.access; require(access?.can("team") == true)
        api.call("partner_team_remove", buildJsonObject { put("userId", member.number("user_id")); put("revision", member.text("revision")) })
        loadScreen(Screen.TEAM); mutable.update { it.copy(teamMutationRevision = it.teamMutationRevision + 1,
            message = "Employee access and device sessions removed. Audit history is retained.") }
    }

    /**
     * Loads team activity, keeping it only for the same session with team access.
     */
    fun teamActivity() = operation("team-activity") {
        require(state.value.access?.can("team") == true)
        val g = generation; val r = api.call("partner_team_activity")
        // Drop the response if the session changed or team access was lost meanwhile.
        if (g == generation && state.value.access?.can("team") == true) mutable.update {
            it.copy(teamActivity = r.rows("activity"))
        }
    }

    /**
     * Builds routing from the host and width fields in state. Blank hosts mean no printer of that
     * kind.
     */
    private fun printerRouting(s: PartnerState) = PrinterRouting(
        kitchen = s.printHost.takeIf { it.isNotBlank() }?.let { PrinterConfig(it, s.printWidth) },
        billing = s.billPrintHost.takeIf { it.isNotBlank() }?.let { PrinterConfig(it, s.billPrintWidth) }
    )

    /**
     * Saves a printer for kot or bill after permission and device checks, and mirrors the routing
     * into state.
     */
    fun configurePrinter(host: String, width: Int, type: String = "kot") {
        val access = checkNotNull(state.value.access) { "Sign in before configuring a printer." }
        require(access.can("print")) { "Printing permission is required." }
        require(type in setOf("kot", "bill"))
        require(type != "bill" || access.can("billing")) { "Billing permission is required." }
        val config = PrinterConfig(host.trim(), width)
        // Bluetooth printers are accepted only on devices that support them.
        require(!config.bluetooth || native.supportsBluetoothPrinting) {
            "This device requires a compatible network printer or supported print bridge."
        }
        val routing = PrinterRouting(config)
        native.savePrinter(access.restaurantId, routing.encode())
        mutable.update {
            it.copy(
                printHost = routing.kitchen?.host.orEmpty(),
                printWidth = routing.kitchen?.width ?: 80,
                billPrintHost = routing.billing?.host.orEmpty(),
                billPrintWidth = routing.billing?.width ?: 80,
                message = "Printer saved. KOTs and bills print directly to your saved printer.",
            )
        }
    }

    /**
     * Lists paired Bluetooth printers, if the device supports Bluetooth printing.
     */
    fun pairedPrinters() {
        operation("paired-printers") {
            require(native.supportsBluetoothPrinting) { "Use a compatible network printer on this device." }
            val printers = native.pairedPrinters()
            mutable.update { it.copy(pairedPrinters = printers) }
        }
    }

    /**
     * Drops the bill printer so bills follow the kitchen printer, keeping the kitchen setting.
     */
    fun useKitchenPrinterForBills() {
        val access = checkNotNull(state.value.access) { "Sign in first." }
        require(access.can("print") && access.can("billing"))
        val routing = printerRouting(state.value).copy(billing = null)
        native.savePrinter(access.restaurantId, routing.encode())
        mutable.update {
            it.copy(
                billPrintHost = "",
                billPrintWidth = 80,
                message = "Bills will use the kitchen printer.",
            )
        }
    }

    /**
     * Prints a test receipt at the configured width to the printer for type.
     */
    fun testPrint(type: String = "kot") {
        operation("printer") {
            val s = state.value
            require(s.access?.can("print") == true)
            if (type == "bill") require(s.access?.can("billing") == true)
            val config = checkNotNull(printerRouting(s).forType(type)) { "Set up your printer first." }
            native.preparePrinter(config.host)
            native.print(EscPos.test(config.width), config.host, s.printPort)
            mutable.update { it.copy(message = "Sent. Check the paper.") }
        }
    }

    // Restores persisted print phases for orders whose attempts are not yet tracked in state.
    private fun restoredPrintAttempts(orders: List<Order>): Map<String, PrintAttempt> {
        // Phases are read from device storage under restaurant:print:order:type. Attempts already
        // in state are skipped, and idle ones are left out.
        val rid = state.value.access?.restaurantId ?: return emptyMap()
        return buildMap {
            orders.forEach { o ->
                listOf("kot", "bill").forEach { type ->
                    val key = "${o.id}:$type"
                    if (!state.value.printAttempts.containsKey(key)) {
                        val phase = restoredPrintPhase(native.loadUiPreference("$rid:print:$key"))
                        if (phase != PrintPhase.IDLE) put(key, PrintAttempt(phase))
                    }
                }
            }
        }
    }

    /**
     * Persists the phase before updating state. It is ignored if the restaurant changed, so
     * another restaurant's storage is not touched.
     */
    internal fun putPrint(o: Order, type: String, attempt: PrintAttempt, rid: Long) {
        if (state.value.access?.restaurantId != rid) return
        val key = "${o.id}:$type"
        native.saveUiPreference("$rid:print:$key", attempt.phase.name)
        mutable.update { it.copy(printAttempts = it.printAttempts + (key to attempt)) }
    }

    /**
     * Asks the user whether the copy printed.
     */
    fun reviewPaper(o: Order, type: String) {
        mutable.update { it.copy(paperCheck = o to type) }
    }

    fun dismissPaperCheck() {
        mutable.update { it.copy(paperCheck = null) }
    }

    /**
     * Turns the paper check into a reprint request.
     */
    fun printAgain() {
        val request = state.value.paperCheck ?: return
        dismissPaperCheck()
        mutable.update { it.copy(reprint = request) }
    }

    /**
     * Reports that paper came out, for the attempt recorded when the check was shown.
     */
    fun paperPrinted() {
        val request = state.value.paperCheck ?: return
        val (o, type) = request
        val rid = state.value.access?.restaurantId ?: return
        // Read before the operation runs; an attempt with a job id is reported to the server.
        val attempt = state.value.printAttempts["${o.id}:$type"]
        operation("printer-result") {
            recordPaperPrint(attempt, o, type, rid)
        }
    }

    /**
     * Prints a KOT or bill. The server issues a job first, the receipt is rendered, and the bytes
     * are sent to the printer. Each outcome is stored as a phase: SENT, NOT_RECORDED, NOT_SENT or
     * UNCERTAIN. Reprints need confirmation from the server.
     */
    fun printOrder(o: Order, type: String, confirmReprint: Boolean = false, afterPayment: Boolean = false) = operation("printer") {
        require(state.value.access?.can("print") == true)
        if (type == "bill") require(state.value.access?.can("billing") == true)
        var jobId = ""
        val s = state.value
        val rid = s.access!!.restaurantId
        // Read before SENDING overwrites the phase.
        val priorAttempt = printPhase(s, o.id, type)
        // Mark the attempt as in progress before contacting the printer.
        putPrint(o, type, PrintAttempt(PrintPhase.SENDING), rid)
        try {
            val config = printerRouting(s).forType(type) ?: throw PrintNotSent("Printer not configured")
            native.preparePrinter(config.host)
            val job = try {
                api.call("partner_print_job", buildJsonObject {
                    put("orderId", o.id)
                    put("type", type)
                    put("confirmReprint", confirmReprint)
                })
            } catch (error: PartnerServerError) {
                if (error.code != "REPRINT_CONFIRMATION_REQUIRED") throw error
                // The server wants confirmation. A prior SENT stays SENT, and anything else
                // becomes UNCERTAIN. Either way the reprint dialog opens.
                putPrint(o, type, PrintAttempt(if (priorAttempt == PrintPhase.SENT) priorAttempt else PrintPhase.UNCERTAIN), rid)
                mutable.update {
                    if (priorAttempt == PrintPhase.SENT) it.copy(reprint = o to type)
                    else it.copy(reprint = o to type)
                }
                return@operation
            }
            jobId = job.text("jobId")
            // A blank job id fails here and is then marked NOT_SENT by the outer catch.
            require(jobId.isNotBlank())
            val bytes = try {
                native.renderReceipt(job, config.width)
            } catch (renderError: Throwable) {
                // print was never reached, so the job is reported as not sent.
                runCatching { api.call("partner_print_result", fields("jobId" to jobId, "status" to "not_sent")) }
                putPrint(o, type, PrintAttempt(PrintPhase.NOT_SENT, jobId), rid)
                throw PrintNotSent("Live print template unavailable", renderError)
            }
            try {
                native.print(bytes, config.host, s.printPort)
            } catch (printError: Throwable) {
                // PrintNotSent means nothing reached the printer. Any other failure is uncertain
                // and offers a reprint.
                val phase = if (printError is PrintNotSent) PrintPhase.NOT_SENT else PrintPhase.UNCERTAIN
                runCatching { api.call("partner_print_result", fields("jobId" to jobId, "status" to if (phase == PrintPhase.NOT_SENT) "not_sent" else "uncertain")) }
                putPrint(o, type, PrintAttempt(phase, jobId), rid)
                if (phase == PrintPhase.UNCERTAIN) mutable.update { it.copy(reprint = o to type) }
                throw printError
            }
            native.feedback(AppFeedback.PRINT_SENT)
            // If reporting fails, the paper may have printed but the server does not know, hence
            // NOT_RECORDED.
            val recorded = runCatching { api.call("partner_print_result", fields("jobId" to jobId, "status" to "sent")) }.isSuccess
            putPrint(o, type, PrintAttempt(if (recorded) PrintPhase.SENT else PrintPhase.NOT_RECORDED, jobId), rid)
            mutable.update { it.copy(message = if (recorded) "Sent to printer. Check the paper." else "Sent to printer. Server status was not saved; check the paper before another copy.", printed = it.printed + "${o.id}:$type") }
        } catch (error: Throwable) {
            // Still SENDING means no final phase was recorded, for example a missing printer
            // configuration.
            if (state.value.printAttempts["${o.id}:$type"]?.phase == PrintPhase.SENDING) {
                // No final phase was recorded for this attempt.
                putPrint(o, type, PrintAttempt(PrintPhase.NOT_SENT, jobId), rid)
            }
            // After a payment, the message says that the payment itself succeeded.
            if (afterPayment) mutable.update { it.copy(message = "Payment saved. Bill not printed. Check the print status before retrying.") }
            throw error
        }
    }

    /**
     * Loads today's active deliveries for a staff user. Results apply only for the same session,
     * read and page, and errors show only for the latest read.
     */
    private suspend fun loadStaffDelivery() {
        val access = state.value.access ?: return
        if (access.role != PartnerRole.STAFF || !access.can("delivery")) return
        val generation = this.generation
        val revision = ++staffDeliveryRevision
        val page = state.value.staffDeliveryPage
        runCatching {
            api.call(
                action = "partner_delivery",
                params = mapOf("scope" to "active", "range" to "today", "page" to page.toString()),
            )
        }.onSuccess { data ->
            if (generation != this.generation || revision != staffDeliveryRevision || state.value.staffDeliveryPage != page) return
            mutable.update {
                it.copy(
                    staffDelivery = data,
                    staffDeliveryError = null,
                )
            }
        }.onFailure { fail ->
            if (fail is CancellationException || fail is SessionExpired) throw fail
            if (generation == this.generation && revision == staffDeliveryRevision) mutable.update {
                it.copy(
                    staffDeliveryError = uiError(fail),
                )
            }
        }
    }
    /**
     * Switches the staff delivery page from 1 to 100, clearing the list before loading.
     */
    fun staffDeliveryPage(page: Int) { val operationId = ++readOperation; operation("staff-delivery-$operationId") { val access = state.value.access; require(access != null && access.role == PartnerRole.STAFF && access.can("delivery")); require(page in 1..100); mutable.update { it.copy(staffDelivery = JsonObject(emptyMap()), staffDeliveryPage = page, staffDeliveryError = null) }; loadStaffDelivery() } }
    /**
     * Applies delivery filters and reloads the delivery screen. The range is one of four values
     * and the page 1 to 100.
     */
    fun deliveryFilter(history: Boolean, range: String = state.value.deliveryRange, page: Int = 1) { val operationId = ++readOperation; operation("delivery-filter-$operationId") { val access = state.value.access; require(access != null && access.can("delivery")); require(range in setOf("today", "yesterday", "7d", "30d") && page in 1..100); mutable.update { it.copy(deliveryHistory = history, deliveryRange = range, deliveryPage = page) }; loadScreen(Screen.DELIVERY) } }

    fun dismissReprint() { mutable.update { it.copy(reprint = null) } }
    /**
     * Resends the print with confirmReprint so the server allows the copy.
     */
    fun confirmReprint() { val order = state.value.reprint ?: return; dismissReprint(); printOrder(order.first, order.second, confirmReprint = true) }

    /**
     * Sends a delivery action. Prep time must be 1 to 240 minutes, and decline or cancel needs a
     * reason.
     */
    fun deliveryAction(order: JsonObject, action: String, reason: String, prepMinutes: Int) {
        operation("delivery-${order.number("order_id")}") {
            require(state.value.access?.can("delivery") == true)
            require(action in setOf("accept", "hold", "preparing", "ready", "decline", "cancel"))
            require(prepMinutes in 1..240)
            require(action !in setOf("decline", "cancel") || reason.trim().length >= 3) { "Add a reason for this action." }
            api.call("partner_delivery_update", buildJsonObject {
                put("order_id", order.number("order_id"))
                put("operation", action)
                put("reason", reason.trim())
                put("prep_minutes", prepMinutes)
            })
            // Reloads the screen the user is on, or the staff delivery list.
            if (state.value.screen == Screen.DELIVERY) loadScreen(Screen.DELIVERY) else loadStaffDelivery()
            mutable.update {
                it.copy(
                    deliveryMutationRevision = it.deliveryMutationRevision + 1,
                    message = "Delivery order updated.",
                )
            }
        }
    }

    /**
     * Assigns a rider, then reloads as deliveryAction does.
     */
    fun assignRider(orderId: Long, riderId: Long) {
        operation("delivery-$orderId") {
            require(state.value.access?.can("delivery") == true)
            require(orderId > 0L && riderId > 0L)
            api.call("partner_delivery_assign", buildJsonObject {
                put("order_id", orderId)
                put("staff_id", riderId)
            })
            if (state.value.screen == Screen.DELIVERY) loadScreen(Screen.DELIVERY) else loadStaffDelivery()
            mutable.update {
                it.copy(
                    deliveryMutationRevision = it.deliveryMutationRevision + 1,
                    message = "Rider assignment sent. Awaiting rider acceptance.",
                )
            }
        }
    }

    /**
     * Opens the device list for the user, or for another user when the team permission allows it.
     */
    fun devices(userId: Long? = null) {
        val access = state.value.access ?: return
        // Viewing another user's devices needs the team permission.
        if (userId != null && userId != access.userId && !access.can("team")) {
            mutable.update { it.copy(error = "Team permission is required.") }
            return
        }
        mutable.update { it.copy(deviceUserId = userId ?: access.userId) }
        go(Screen.DEVICES)
    }

    /**
     * Revokes a device session. If it was this device, the app signs out completely.
     */
    fun revokeDevice(device: JsonObject) {
        operation("device-${device.text("id")}") {
            val result = api.call("partner_device_revoke", fields("deviceId" to device.text("id")))
            // Revoking the current device signs this session out completely.
            if (result.flag("current")) {
                endLiveVoice()
                native.stopSpeaking()
                generation++
                jobs["ai"]?.cancel()
                polling?.cancel()
                reminders?.cancel()
                native.stopAudio()
                seen.forEach { native.stopAlert(it) }
                seen.clear()
                api.clear()
                mutable.value = PartnerState(starting = false, message = "Device signed out.")
                return@operation
            }
            loadScreen(Screen.DEVICES)
            mutable.update { it.copy(message = "Device session revoked.") }
        }
    }

    /**
     * Loads analytics for a range under its own key, so a newer range is not blocked by an older
     * one.
     */
    fun analytics(range: String, from: String = "", to: String = "") {
        readOperation += 1L
        operation("analytics-$readOperation") {
            loadAnalytics(range, from, to)
        }
    }

    /**
     * Natural voice can change only outside a call. Turning it on needs server cloudVoice.
     */
    fun naturalVoice(value: Boolean) { if (!state.value.liveVoiceActive && (!value || flag(state.value.aiConfig, "cloudVoice"))) mutable.update { it.copy(aiNaturalVoice = value) } }
    /**
     * Starts a live voice conversation for an owner with AI access. It uses natural cloud voice
     * when selected, otherwise device dictation and speech in a loop. A call already starting is
     * awaited and then retried.
     */
    fun startLiveVoice(activation: Boolean = true, permissionConfirmed: Boolean = false) {
        if (state.value.liveVoiceActive || !active) return
        // When the microphone is denied in Settings, app settings open instead, unless the caller
        // has confirmed permission.
        if (!permissionConfirmed && native.aiMicrophonePermission == "Settings") return native.openAppSettings()
        if ("live-voice" in pending) {
            // Waits for the previous live-voice job to end, then starts again if the app is still
            // in front with AI open.
            operation("voice-restart") { jobs["live-voice"]?.join(); if (active && state.value.aiOpen) startLiveVoice(activation) }
            return
        }
        operation("live-voice") {
            // Reading an answer aloud stops first, so the two cannot overlap.
            jobs["speech"]?.cancelAndJoin()
            val access = state.value.access
            require(access != null && access.role == PartnerRole.OWNER && access.can("ai"))
            // A microphone that cannot be prepared falls back to typing.
            if (state.value.aiNaturalVoice) {
                try { native.prepareAiMicrophone() } catch (exception: CancellationException) { throw exception } catch (exception: Throwable) {
                    mutable.update { it.copy(message = "Microphone is off. You can type your questions.") }
                    return@operation
                }
            }
            if (!active) return@operation
            // With a known budget and no voice left by server time, the call is not started.
            if (state.value.aiNaturalVoice && state.value.aiVoiceBudget.isNotEmpty() && !qubeVoiceAvailable(state.value.aiVoiceBudget, nowEpoch() + state.value.serverOffset)) {
                mutable.update { it.copy(message = "Your voice allowance is used. Continue with text chat while the countdown runs.") }
                return@operation
            }
            val sessionGeneration = generation
            mutable.update { it.copy(liveVoiceActive = true, aiVoicePaused = false, liveVoiceState = "Connecting…", aiPartialUser = "", aiPartialAnswer = "") }
            try {
                native.beginAiVoiceSession()
                if (activation) native.activateAiVoice()
                if (state.value.aiNaturalVoice) {
                    if (!flag(state.value.aiConfig, "cloudVoice")) throw IllegalArgumentException("Natural voice is awaiting server activation. Text works now; device voice is optional in QUBE AI settings.")
                // Ending the native session ends this call too.
                native.beginNaturalVoiceSession { endLiveVoice() }
                val issued = api.call("partner_ai_live", fields())
                // An existing chat suppresses the spoken greeting.
                val config = if (state.value.chat.isNotEmpty()) JsonObject(issued + ("greeting" to JsonPrimitive(""))) else issued
                updateVoiceBudget(config)
                // Maps voice events to state, ignoring events from an older session or after the
                // panel closes.
                fun event(type: String, value: String) {
                    if (sessionGeneration != generation || !state.value.aiOpen) return
                    mutable.update { current ->
                        when (type) {
                            "user", "assistant" -> current.copy(
                                aiPartialUser = if (type == "user") "" else current.aiPartialUser,
                                aiPartialAnswer = if (type == "assistant") "" else current.aiPartialAnswer,
                                chat = current.chat + ((type == "user") to value),
                            )
                            "partial-user" -> current.copy(aiPartialUser = value)
                            "partial-assistant" -> current.copy(aiPartialAnswer = value)
                            "level" -> current.copy(aiAudioLevel = value.toFloatOrNull()?.coerceIn(0f, 1f) ?: 0f)
                            "remaining" -> current.copy(aiVoiceRemaining = value.toLongOrNull() ?: 0L)
                            "notice" -> current.copy(message = value)
                            "ended-message" -> current.copy(message = value)
                            // any other event carries the status line to show
                            else -> current.copy(liveVoiceState = value)
                        }
                    }
                }
                // Tool requests from the voice session are answered through LiveVoiceAnswer for
                // this session.
                runNaturalVoice(config, ::event) { request -> LiveVoiceAnswer(this@PartnerModel, sessionGeneration)(request) }
                    return@operation
                }
                if (!native.supportsOfflineDictation) throw IllegalArgumentException("On-device speech is unavailable. Type your question, or choose Natural voice when enabled.")
                val greeting = text(state.value.aiConfig, "greeting").ifBlank { "Hi ${state.value.access?.restaurant.orEmpty()}. How can I help you?" }
                mutable.update { it.copy(aiPartialAnswer = greeting, liveVoiceState = "QUBE AI is speaking") }
                native.speakText(greeting)
                // Each turn listens, sends the question, shows and speaks the answer, until the
                // session changes, the app leaves the foreground or AI closes.
                while (sessionGeneration == generation && active && state.value.aiOpen) {
                    mutable.update { it.copy(aiPartialUser = "", aiPartialAnswer = "", liveVoiceState = "QUBE AI is listening") }
                    val question = native.dictateOffline { type, value ->
                        if (sessionGeneration == generation) mutable.update {
                            when (type) {
                                "partial-user" -> it.copy(aiPartialUser = value)
                                "level" -> it.copy(aiAudioLevel = value.toFloatOrNull()?.coerceIn(0f, 1f) ?: 0f)
                                else -> it
                            }
                        }
                    }
                    // Silence ends the conversation.
                    if (question.isBlank()) break
                    mutable.update { it.copy(aiPartialUser = "", liveVoiceState = "QUBE AI is thinking", chat = it.chat + (true to question)) }
                    val response = api.call("partner_ai", aiQuestionBody(question, newKey()))
                    // A stale answer is skipped, and the loop condition then ends the
                    // conversation.
                    if (sessionGeneration != generation) continue
                    val answer = text(response, "answer")
                    mutable.update { it.copy(aiThreadId = text(response, "threadId", it.aiThreadId), aiEnvelope = response, aiProposal = response["proposal"] as? JsonObject, aiPartialAnswer = answer, liveVoiceState = "QUBE AI is speaking", chat = it.chat + (false to answer)) }
                    if (answer.isNotBlank()) native.speakText(answer)
                    // A proposal needs on-screen confirmation, so voice stops.
                    if (response["proposal"] is JsonObject) break
                }
            } catch (exception: PartnerServerError) {
                if (exception.code == "VOICE_LIMIT") {
                    // The budget is refreshed so the countdown shows, before the error propagates.
                    runCatching { updateVoiceBudget(api.call("partner_ai_voice_status")) }
                }
                throw exception
            } finally {
                // Every path closes all native voice parts and clears the call state.
                native.endNaturalVoiceSession()
                native.endAiVoiceSession()
                native.stopLiveVoice()
                native.stopDictation()
                native.stopSpeaking()
                mutable.update { it.copy(liveVoiceActive = false, aiAudioLevel = 0f, aiPartialUser = "", aiPartialAnswer = "", liveVoiceState = "") }
            }
        }
    }

    /**
     * Loads messages for the open thread. Older pages are prepended, and otherwise the chat is
     * replaced.
     */
    private suspend fun loadAiHistory(older: Boolean = false) {
        val g = generation
        val thread = state.value.aiThreadId
        val params = buildMap {
            if (thread.isNotBlank()) put("threadId", thread)
            if (older) put("before", state.value.aiHistoryCursor.toString())
        }
        val r = api.call("partner_ai_history", params = params)
        // Drop the response if the session, the chat panel or the thread changed meanwhile.
        if (g != generation || !state.value.aiOpen || state.value.aiThreadId != thread) return
        val rows = r.rows("messages").map { (it.text("role") == "user") to it.text("body") }
        mutable.update {
            it.copy(
                aiThreadId = r.text("threadId", it.aiThreadId),
                aiHistoryCursor = r.number("nextCursor"),
                aiHistoryHasMore = r.flag("hasMore"),
                chat = if (older) rows + it.chat else rows,
            )
        }
    }

    /**
     * Loads the previous page of the current thread.
     */
    fun olderAiMessages() {
        operation("ai-history") { loadAiHistory(true) }
    }

    /**
     * Opens the thread list, or the single chat on older servers.
     */
    fun aiHistory() {
        endLiveVoice()
        operation("ai-threads") {
            // Servers before contract version 2 have no thread list; show the single chat instead.
            if (state.value.aiConfig.number("contractVersion") >= 2L) {
                val r = api.call("partner_ai_threads")
                mutable.update { it.copy(aiThreads = r.rows("threads"), aiHistoryOpen = true) }
            } else {
                mutable.update { it.copy(aiOpen = true) }
                loadAiHistory()
            }
        }
    }

    /**
     * Opens an AI notice from a notification, waiting for startup to finish first.
     */
    fun openAiNotice(id: String) {
        operation("ai-notice") {
            // A notification can start the app: its stored session is restored first.
            state.first { !it.starting }
            require(state.value.access?.role == PartnerRole.OWNER && state.value.access?.can("ai") == true)
            // The id must be 64 lowercase hex characters.
            require(Regex("[a-f0-9]{64}").matches(id))
            endLiveVoice()
            val cfg = api.call("partner_ai_config")
            val notice = api.call("partner_ai_notice", params = mapOf("id" to id)).obj("notice")
            mutable.update {
                it.copy(
                    aiOpen = true,
                    aiHistoryOpen = false,
                    aiConfig = cfg,
                    chat = listOf(false to notice.text("body")),
                )
            }
        }
    }

    fun closeAiHistory() {
        mutable.update { it.copy(aiHistoryOpen = false) }
    }

    /**
     * Starts a new conversation, on older servers without a thread.
     */
    fun newAiChat() {
        endLiveVoice()
        operation("ai-history") {
            val r = if (state.value.aiConfig.number("contractVersion") >= 2L) {
                api.call("partner_ai_thread_new", fields()).obj("thread")
            } else {
                fields()
            }
            mutable.update {
                it.copy(
                    aiOpen = true,
                    aiThreadId = r.text("id"),
                    aiHistoryOpen = false,
                    aiHistoryHasMore = false,
                    chat = emptyList(),
                )
            }
            // A new chat gets a new request key on its first question.
            aiRequestKey = ""
        }
    }

    /**
     * Switches threads, clearing the chat before loading so old messages do not show.
     */
    fun selectAiThread(id: String) {
        endLiveVoice()
        operation(
            "ai-history",
        ) {
            // Switch to the chosen thread with a cleared conversation, then load its history.
            mutable.update {
                it.copy(
                    aiThreadId = id,
                    aiHistoryOpen = false,
                    chat = emptyList(),
                )
            }
            loadAiHistory()
        }
    }

    /**
     * Deletes a thread, resets the chat if it was open and reloads the list.
     */
    fun deleteAiThread(id: String) {
        operation(
            "ai-history-delete",
        ) { ->
            api.call(
                action = "partner_ai_thread_delete",
                body =
                    buildJsonObject {
                        put(
                            "threadId",
                            id,
                        )
                        put(
                            "confirmed",
                            true,
                        )
                    },
            )
            // The open thread was deleted, so reset the current conversation.
            if (state.value.aiThreadId == id) {
                mutable.update {
                    it.copy(
                        aiThreadId = "",
                        chat = emptyList(),
                    )
                }
            }
            val r = api.call("partner_ai_threads")
            mutable.update {
                it.copy(
                    aiThreads = rows(r, "threads"),
                    message = "Conversation deleted. Memory and reminders are separate.",
                )
            }
        }
    }

    /**
     * Confirms an AI proposal and then reloads the AI config and reminders.
     */
    fun confirmAiOperation(proposal: JsonObject) {
        operation(
            "ai-confirm",
        ) { ->
            val r =
                api
                    .call(
                        action = "partner_ai_confirm",
                        body =
                            buildJsonObject {
                                put(
                                    "proposalId",
                                    proposal.text("proposalId"),
                                )
                                put(
                                    "confirmed",
                                    true,
                                )
                            },
                    )
            // require throws before aiProposal is cleared, so when "ok" is not true the proposal
            // stays pending and the status is left unchanged.
            require(r.flag("ok")) { "The change could not be verified." }
            mutable.update {
                it.copy(
                    message = r.text("message", "Confirmed change saved."),
                    aiProposal = null,
                )
            }
            // Config and reminders are reloaded because the confirmed change may affect either.
            val cfg = api.call("partner_ai_config")
            val reminders = api.call("partner_ai_reminders")
            mutable.update {
                it.copy(
                    aiConfig = cfg,
                    aiReminders = rows(reminders, "reminders"),
                )
            }
        }
    }

    /**
     * Only asks the server for a proposal; nothing is applied here. The proposal waits in
     * aiProposal until confirmAiOperation sends its proposalId with confirmed set to true.
     */
    fun proposeAiBriefs(
        brief: Boolean,
        alerts: Boolean,
        time: String,
        frequency: String,
        quietStart: String,
        quietEnd: String,
    ) {
        operation(
            "ai-propose",
        ) { ->
            val r =
                api
                    .call(
                        action = "partner_ai_propose",
                        body =
                            buildJsonObject {
                                put(
                                    "operation",
                                    "brief_preferences",
                                )
                                put(
                                    "brief_enabled",
                                    brief,
                                )
                                put(
                                    "alerts_enabled",
                                    alerts,
                                )
                                put(
                                    "brief_time",
                                    time,
                                )
                                put(
                                    "brief_frequency",
                                    frequency,
                                )
                                put(
                                    "quiet_start",
                                    quietStart,
                                )
                                put(
                                    "quiet_end",
                                    quietEnd,
                                )
                            },
                    )
            mutable.update {
                it.copy(
                    aiProposal = obj(r, "proposal"),
                )
            }
        }
    }

    /**
     * Ends the call and shows it as paused.
     */
    fun pauseAiVoice() {
        endLiveVoice()
        mutable.update { it.copy(aiVoicePaused = true, liveVoiceState = "Paused") }
    }

    /**
     * Opens a screen named by AI. Unknown targets are ignored, and go applies the usual permission
     * checks.
     */
    fun aiNavigate(target: String) {
        if (state.value.access == null) return
        val route = when (target) {
            "analytics" -> Screen.ANALYTICS
            "printers" -> Screen.PRINTERS
            "orders" -> Screen.ORDERS
            "billing" -> Screen.BILLING
            "items" -> Screen.ITEMS
            "delivery" -> Screen.DELIVERY
            "settings" -> Screen.SETTINGS
            else -> return
        }
        closeAi()
        go(route)
    }

    /**
     * Cancels dictation in both the job and the device.
     */
    fun cancelDictation() {
        jobs["dictation"]?.cancel()
        native.stopDictation()
    }

    /**
     * Changes availability from an AI proposal and confirms it by reloading access.
     */
    fun confirmAiAvailability(online: Boolean) {
        operation("ai-availability") {
            require(state.value.access?.role == PartnerRole.OWNER && state.value.access?.can("online") == true)
            api.call("partner_online", buildJsonObject {
                put("online", online)
                put("qubeConfirmed", true)
            })
            // Reload access so the new availability is confirmed by the server before reporting it.
            loadAccess()
            require(state.value.access?.online == online) {
                "Availability could not be verified. Refresh the dashboard."
            }
            mutable.update {
                it.copy(
                    message = if (online) "Restaurant is online." else "Restaurant is offline.",
                    aiProposal = null,
                )
            }
        }
    }

    /**
     * Opens AI management and loads reminders.
     */
    fun manageAi() {
        endLiveVoice()
        mutable.update { it.copy(aiManageOpen = true) }
        operation("ai-reminders") {
            val r = api.call("partner_ai_reminders")
            mutable.update { it.copy(aiReminders = r.rows("reminders")) }
        }
    }

    fun closeAiManagement() {
        mutable.update { it.copy(aiManageOpen = false) }
    }

    /**
     * Hides the proposal at once and cancels it on the server if it had an id.
     */
    fun dismissAiProposal() {
        val id = state.value.aiProposal?.text("proposalId") ?: ""
        mutable.update { it.copy(aiProposal = null) }
        if (id.isNotBlank()) {
            operation("ai-cancel") {
                api.call("partner_ai_proposal_cancel", fields("proposalId" to id))
            }
        }
    }

    /**
     * Opens a reminder in the proposal editor, tagged as kind reminder.
     */
    fun editReminder(r: JsonObject) {
        mutable.update { it.copy(aiProposal = JsonObject(r + ("kind" to JsonPrimitive("reminder")))) }
    }

    /**
     * Saves a reminder. Newer servers return a proposal to confirm, while older ones save directly
     * and reload reminders.
     */
    fun saveReminder(proposal: JsonObject, date: String, time: String, title: String, repeat: String) = operation("ai-reminder-save") {
        val access = state.value.access
        require(access?.role == PartnerRole.OWNER && state.value.access?.can("ai") == true)
        // A retried save of the same reminder reuses its request key until the save succeeds.
        val identity = proposal.toString() + date + time + title + repeat
        val key = reminderKeys.getOrPut(identity) { newKey() }
        // The contract version selects which server flow is used.
        val v2 = number(state.value.aiConfig, "contractVersion") >= 2L
        val result = api.call(if (v2) "partner_ai_propose" else "partner_ai_reminder_save", JsonObject(proposal + mapOf("operation" to JsonPrimitive("reminder_save"), "requestKey" to JsonPrimitive(key), "localDate" to JsonPrimitive(date), "localTime" to JsonPrimitive(time), "title" to JsonPrimitive(title), "recurrence" to JsonPrimitive(repeat), "confirmed" to JsonPrimitive(true))))
        reminderKeys.remove(identity)
        if (v2) mutable.update { it.copy(aiProposal = obj(result, "proposal")) } else mutable.update { it.copy(message = text(result, "message", "Reminder saved.")) }
        if (!v2) {
            val reminders = api.call("partner_ai_reminders")
            mutable.update { it.copy(aiReminders = rows(reminders, "reminders")) }
        }
    }

    /**
     * Asks for a cancel proposal; this needs contract version 2.
     */
    fun cancelReminder(id: Long) = operation("ai-reminder-$id") {
        require(number(state.value.aiConfig, "contractVersion") >= 2L) { "Update the QUBE AI backend to securely cancel reminders." }
        val result = api.call("partner_ai_propose", buildJsonObject {
            put("operation", "reminder_cancel"); put("id", id)
        })
        mutable.update { it.copy(aiProposal = obj(result, "proposal")) }
    }

    /**
     * Clears AI memory; this needs contract version 2.
     */
    fun clearAiHistory() = operation("ai-history-clear") {
        require(number(state.value.aiConfig, "contractVersion") >= 2L) { "Update the QUBE AI server before clearing memory separately from conversations." }
        api.call("partner_ai_clear", buildJsonObject { put("confirmed", true) })
        mutable.update { it.copy(message = "Memory cleared. Conversations and reminders remain separate.") }
    }

    /**
     * Sets conversation retention and mirrors it into the config.
     */
    fun aiRetention(days: Int) = operation("ai-retention") {
        api.call("partner_ai_settings", buildJsonObject { put("retentionDays", days) })
        mutable.update { it.copy(message = "Conversation retention updated.", aiConfig = JsonObject(it.aiConfig + ("retentionDays" to JsonPrimitive(days)))) }
    }

    /**
     * Closes AI and stops every AI job, open request, voice, dictation and speech. The revision
     * raise stops late opens from reopening the panel.
     */
    fun closeAi() {
        aiOpeningRevision += 1
        jobs.filterKeys { it.startsWith("ai-open-") }.values.toList().forEach { it.cancel() }
        jobs["speech"]?.cancel()
        endLiveVoice()
        jobs["ai"]?.cancel()
        jobs["dictation"]?.cancel()
        jobs["ai-history"]?.cancel()
        native.stopDictation()
        native.stopSpeaking()
        mutable.update { it.copy(aiOpen = false) }
    }

    /**
     * Turning voice replies off stops any speech now.
     */
    fun aiVoice(value: Boolean) {
        if (!value) native.stopSpeaking()
        mutable.update {
            it.copy(
                aiVoiceReplies = value
            )
        }
    }

    /**
     * Switching modes ends live voice.
     */
    fun aiTextMode(value: Boolean) {
        endLiveVoice()
        mutable.update { it.copy(aiTextMode = value) }
    }

    /**
     * Drafts are cut to 2000 characters.
     */
    fun editAiDraft(value: String) {
        mutable.update { it.copy(aiDraft = value.take(2000)) }
    }

    /**
     * Dictates a question into the draft, for review before sending.
     */
    fun dictateAi() {
        operation("dictation") {
            require(state.value.access?.role == PartnerRole.OWNER && state.value.access?.can("ai") == true)
            val sessionGeneration = generation
            val text = native.dictate()
            if (sessionGeneration == generation && text.isNotBlank()) mutable.update {
                it.copy(
                    aiDraft = text.take(2000),
                    message = "Review your question, then tap Send."
                )
            }
        }
    }

    /**
     * An empty budget is ignored, so the last known budget stays.
     */
    internal fun updateVoiceBudget(value: JsonObject) {
        val budget = obj(value, "voiceBudget")
        if (budget.isNotEmpty()) mutable.update {
            it.copy(
                aiVoiceBudget = budget,
                aiVoiceRemaining = number(budget, "remainingSeconds")
            )
        }
    }

    /**
     * Reads text aloud with device speech or natural voice. The voice session always ends, even on
     * failure.
     */
    private suspend fun cloudRead(text: String) {
        native.beginAiVoiceSession()
        try {
            if (!state.value.aiNaturalVoice) native.speakText(text) else {
                require(flag(state.value.aiConfig, "cloudVoice")) { "Natural voice is awaiting server activation. Text chat remains available." }
                val config = api.call("partner_ai_live", fields())
                updateVoiceBudget(config)
                // Read text is capped at 10000 characters.
                val reading = JsonObject(config + ("utterance" to JsonPrimitive(text.take(10_000))))
                runNaturalVoice(reading, { kind, value -> if (kind == "remaining") mutable.update { it.copy(aiVoiceRemaining = value.toLongOrNull() ?: 0) } }, CloudReadNotice)
            }
        } finally {
            native.endAiVoiceSession()
        }
    }

    /**
     * Reads a received answer aloud after stopping live voice. Only text that appears as an AI
     * answer in the chat is read.
     */
    fun readAi(text: String) {
        operation("speech") {
            jobs["live-voice"]?.cancelAndJoin()
            native.stopLiveVoice()
            val access = state.value.access
            require(access?.role == PartnerRole.OWNER && access.can("ai")) { "Failed requirement." }
            require(state.value.chat.any { !it.first && it.second == text }) { "Only a received QUBE AI answer can be read." }
            cloudRead(text)
        }
    }

    /**
     * Stops reading in the job and on the device.
     */
    fun stopReadingAi() {
        jobs["speech"]?.cancel()
        native.stopSpeaking()
        native.stopLiveVoice()
    }

    /**
     * Sends a question to AI for the owner. It stops live voice and speech, adds the question and
     * answer to the chat, and may read the answer aloud.
     */
    fun ask(question: String, appendUser: Boolean = true) {
        // Blank questions, and questions while history loads or AI opens, are ignored.
        if (question.isBlank() || pending.any { it == "ai-history" || it.startsWith("ai-open-") }) return
        operation("ai") {
            val access = state.value.access
            require(access?.role == PartnerRole.OWNER && access.can("ai")) { "QUBE AI is available to the owner only." }
            require(question.length <= 2000) { "Keep your question within 2,000 characters." }
            jobs["live-voice"]?.cancelAndJoin()
            native.stopLiveVoice()
            native.stopSpeaking()
            val gen = generation
            // A retry reuses the previous request key.
            if (appendUser || aiRequestKey.isBlank()) aiRequestKey = newKey()
            mutable.update {
                it.copy(
                    chat = if (appendUser) it.chat + (true to question) else it.chat,
                    lastAiQuestion = question
                )
            }
            val r = api.call("partner_ai", aiQuestionBody(question, aiRequestKey))
            // A stale answer is dropped.
            if (gen != generation) return@operation
            val answer = r.text("answer")
            mutable.update {
                it.copy(
                    aiThreadId = r.text("threadId", it.aiThreadId),
                    aiDraft = "",
                    aiEnvelope = r,
                    aiProposal = r["proposal"] as? JsonObject,
                    chat = it.chat + (false to answer)
                )
            }
            // The answer is read aloud only if the app is in front, AI is open, voice replies are
            // on and the device supports playback.
            if (active && state.value.aiOpen && state.value.aiVoiceReplies && native.supportsAiPlayback && answer.isNotBlank()) {
                // A playback failure keeps the answer and only reports a notice.
                runCatching { cloudRead(answer) }.onFailure { error ->
                    if (error is CancellationException) throw error
                    mutable.update {
                        it.copy(
                            message = if (state.value.aiNaturalVoice && !state.value.aiConfig.flag("cloudVoice"))
                                "Answer ready. Natural voice is awaiting server activation."
                            else
                                "Answer ready. Voice playback is temporarily unavailable."
                        )
                    }
                }
            }
        }
    }

    /**
     * Cancels the waiting AI request.
     */
    fun stopAi() {
        jobs["ai"]?.cancel()
        mutable.update { it.copy(message = "Stopped waiting for this response.") }
    }

    /**
     * Resends the last question without adding it again, reusing its key.
     */
    fun retryAi() {
        state.value.lastAiQuestion.takeIf(String::isNotBlank)?.let { ask(it, appendUser = false) }
    }

    /**
     * Clears both error and message together.
     */
    fun clearNotice() = mutable.update { it.copy(error = null, message = null) }

    /**
     * Ends a live voice session: cancelling its job runs the job's cleanup, which closes every
     * native voice path and clears the session state.
     */
    fun endLiveVoice() {
        // A pending restart is cancelled first so the call does not start again.
        jobs["voice-restart"]?.cancel()
        jobs["live-voice"]?.cancel()
        native.stopLiveVoice()
    }

    /** Opens QUBE AI for an owner with AI access and loads its settings and latest chat. */
    fun openAi() {
        // Only an owner with AI access can open it.
        val access = state.value.access ?: return
        if (access.role != PartnerRole.OWNER || !access.can("ai")) return
        // Marks this open so a close or a newer open makes it stale.
        val revision = ++aiOpeningRevision
        mutable.update { it.copy(aiOpen = true, aiHistoryOpen = false) }
        operation("ai-open-$revision") {
            val config = api.call("partner_ai_config")
            // closeAi bumps the revision, so a late config never reopens a closed panel.
            if (revision != aiOpeningRevision) return@operation
            mutable.update { it.copy(aiConfig = config) }
            loadAiHistory()
        }
    }

    /** The partner_ai request: the question, the open thread and a request key for retries. */
    internal fun aiQuestionBody(question: String, key: String): JsonObject =
        fields("question" to question, "threadId" to state.value.aiThreadId, "requestKey" to key)

    /** The brief preference form's proposal, sent through proposeAiBriefs. */
    fun proposeAi(state: PartnerState, operation: String, title: String, payload: JsonObject) =
        proposeAiBriefs(payload.flag("brief_enabled"), payload.flag("alerts_enabled"), payload.text("brief_time"), payload.text("brief_frequency"), payload.text("quiet_start"), payload.text("quiet_end"))

    /**
     * Runs a natural voice session with config, reporting events and answering tool requests.
     */
    internal suspend fun runNaturalVoice(config: JsonObject, event: (String, String) -> Unit, tool: suspend (String) -> String) =
        NaturalVoiceRun(config, this, tool, event).run()

    /**
     * Queues screens to reread after a write, and a snapshot refresh unless workspace is false.
     * One workspace-sync job serves all writes: while it runs, operation refuses a second one, and
     * the running loop sees the raised revision and does another pass.
     */
    private fun reconcileAfterWrite(vararg screens: Screen, workspace: Boolean = true) {
        val operationGeneration = generation
        reconcileRevision += 1L
        reconcileScreens += screens
        reconcileWorkspace = reconcileWorkspace || workspace
        operation("workspace-sync", clearFeedback = false) {
            // Yields once so other ready work can run and queue its screens first.
            yield()
            try {
                // Repeats while new writes arrived during the previous pass.
                while (true) {
                    val revision = reconcileRevision
                    val requestedScreens = reconcileScreens.toSet()
                    reconcileScreens.clear()
                    val readWorkspace = reconcileWorkspace
                    reconcileWorkspace = false
                    // The snapshot keeps order positions so the list does not jump after a write.
                    if (readWorkspace) refresh(holdPositions = true, forceToday = true)
                    if (operationGeneration != generation || state.value.access == null) return@operation
                    val current = state.value
                    if (current.screen in requestedScreens) loadScreen(current.screen)
                    if (current.screen == Screen.DETAILS || current.orderPopup) current.selected?.let {
                        loadTimeline(it.id)
                    }
                    // Stops when no write arrived during the pass or the session changed.
                    if (operationGeneration != generation || revision == reconcileRevision) break
                }
            } catch (cancelled: CancellationException) {
                throw cancelled
            } catch (expired: SessionExpired) {
                throw expired
            } catch (failure: Throwable) {
                // Subscription errors propagate so they lock the app.
                if (failure.subscriptionRequired()) throw failure
                // Other failures keep the save and tell the user to refresh, joining any existing
                // message with a middle dot.
                if (operationGeneration == generation) {
                    mutable.update {
                        it.copy(
                            offline = it.offline || uiError(failure).startsWith("No internet"),
                            message = listOfNotNull(it.message, "Saved. Pull to refresh the latest dashboard.")
                                .joinToString(" \u00b7 "),
                        )
                    }
                }
            }
        }
    }

}
