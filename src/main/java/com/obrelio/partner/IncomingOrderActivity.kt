/*
 * Shows an incoming order over the lock screen and keeps checking it with the partner API until it
 * can be opened in the main activity or must be closed. onCreate and onNewIntent set orderId and
 * call readIncomingOrder, which cancels any earlier poll and starts a loop on the activity scope.
 * That loop writes the Compose state fields that setContent passes to IncomingOrderContent. When
 * the loop finds the device unlocked, or review gets the keyguard dismissed, openOrder passes the
 * id to MainActivity and finishes. onDestroy cancels the scope and closes the HTTP client.
 */
package com.obrelio.partner

import android.app.KeyguardManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal class IncomingOrderActivity : ComponentActivity() {
    /**
     * SupervisorJob stops one failed child from cancelling the whole scope, and Main.immediate
     * lets the loop write Compose state directly.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private val client = HttpClient(OkHttp) {
        followRedirects = false
    }
    /**
     * Zero means no order. onCreate finishes on any value below 1, and the poll compares this
     * field with its captured id to detect a newer intent.
     */
    internal var orderId = 0L
    private var reader: Job? = null
    private var order by mutableStateOf<Order?>(null)
    private var error by mutableStateOf<String?>(null)
    private var remaining by mutableLongStateOf(0L)
    /**
     * Starts true and is set back to true on each new read, until a poll finds the keyguard
     * unlocked.
     */
    private var locked by mutableStateOf(true)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        orderId = intent.getLongExtra("orderId", 0L)
        // A missing extra reads as 0, so an intent without a positive id closes the screen at
        // once.
        if (orderId < 1L) {
            finish()
            return
        }
        // API 27 added these activity methods, and older releases fall back to the equivalent
        // window flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        } else {
            @Suppress("DEPRECATION")
            window.addFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                    WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
            )
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        readIncomingOrder()
        setContent {
            IncomingOrderContent(
                order,
                locked,
                remaining,
                error,
                ::review,
            ) { finish() }
        }
    }

    private fun readIncomingOrder() {
        // Cancelling first leaves only one loop writing the state fields at a time.
        reader?.cancel()
        // For example, if onNewIntent switches orderId from 5 to 7 while the request for 5 is
        // running, the later comparison drops the response for 5.
        val requested = orderId
        order = null
        error = null
        remaining = 0L
        locked = true
        // Polls the order until it is opened, expires or is no longer new.
        reader = scope.launch {
            val api = PartnerApi(client, AndroidStore(this@IncomingOrderActivity), System.getProperty("partner.api") ?: BuildConfig.PARTNER_API)
            while (isActive) {
                try {
                    val session = api.call("partner_session")
                    if (!Access.parse(session).can("orders")) {
                        finish()
                        return@launch
                    }
                    val response = api.call(
                        "partner_order",
                        params = mapOf("orderId" to requested.toString()),
                    )
                    val raw = obj(response, "order")
                    // Throws if the loop was cancelled during the calls, so no state is written
                    // after that.
                    ensureActive()
                    if (orderId != requested) return@launch
                    // A mismatch throws IllegalStateException, which the generic catch turns into
                    // the reconnect message and a retry.
                    check(number(raw, "id") == requested) { "Order scope changed" }
                    val latest = Order.parse(raw, false)
                    // Any status other than "new" removes the id from IncomingOrderService and
                    // closes the screen.
                    if (latest.status != "new") {
                        IncomingOrderService.remove(requested)
                        finish()
                        return@launch
                    }
                    // Uses server_epoch when it is positive and the device clock otherwise. A null
                    // from secondsLeft keeps polling, and 0 or less ends the order.
                    val serverNow = number(raw, "server_epoch").takeIf { it > 0 } ?: nowEpoch()
                    val left = latest.secondsLeft(serverNow)
                    if (left != null && left <= 0) {
                        IncomingOrderService.remove(requested)
                        finish()
                        return@launch
                    }
                    val keyguard = getSystemService(KeyguardManager::class.java)!!
                    order = latest
                    val nextServerNow = number(raw, "server_epoch").takeIf { it > 0 } ?: nowEpoch()
                    remaining = latest.secondsLeft(nextServerNow) ?: 0L
                    // The device counts as locked if either check reports locked.
                    locked = keyguard.isDeviceLocked || keyguard.isKeyguardLocked
                    error = null
                    // An unlocked device opens the order at once and ends polling.
                    if (!locked) {
                        openOrder()
                        return@launch
                    }
                } catch (error: CancellationException) {
                    // Rethrown so the generic Exception catch cannot swallow cancellation and keep
                    // the loop going.
                    throw error
                } catch (_: SessionExpired) {
                    finish()
                    return@launch
                } catch (_: Exception) {
                    // The last loaded order stays in state, and the loop retries after the delay.
                    error = "Reconnect to verify this order."
                }
                delay(1500)
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        val newId = intent.getLongExtra("orderId", 0L)
        // Repeating the current id neither restarts the poll nor reports the screen.
        if (newId > 0 && newId != orderId) {
            orderId = newId
            readIncomingOrder()
            // Uses the same focus and interactive check as onWindowFocusChanged.
            if (hasWindowFocus() && getSystemService(PowerManager::class.java)!!.isInteractive) {
                IncomingOrderScreen.shown(this)
            }
        }
    }

    private fun review() {
        val keyguard = getSystemService(KeyguardManager::class.java)!!
        // If the dismiss fails or is cancelled, nothing happens and the activity stays open.
        if (keyguard.isKeyguardLocked) {
            keyguard.requestDismissKeyguard(
                this,
                object : KeyguardManager.KeyguardDismissCallback() {
                    override fun onDismissSucceeded() = openOrder()
                },
            )
        } else {
            openOrder()
        }
    }

    private fun openOrder() {
        startActivity(
            Intent(this, MainActivity::class.java)
                .putExtra("orderId", orderId)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP),
        )
        finish()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus && orderId > 0 && getSystemService(PowerManager::class.java)!!.isInteractive) {
            IncomingOrderScreen.shown(this)
        }
    }

    override fun onStop() {
        IncomingOrderScreen.hidden(this)
        super.onStop()
    }

    override fun onDestroy() {
        // Reported in both onStop and onDestroy.
        IncomingOrderScreen.hidden(this)
        scope.cancel()
        client.close()
        super.onDestroy()
    }
}
