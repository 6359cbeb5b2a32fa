/*
 * Defines the bridge through which shared code reaches platform features: storage, sign-in,
 * printing, notifications, order alerts, voice and settings. Only eight members lack a body, so an
 * implementation must supply just those. Every other member has a default that does nothing,
 * returns false, null, an empty value or a fixed value, or throws IllegalStateException through
 * error(). Capability flags such as supportsProfilePhoto default to false and sit beside
 * operations whose defaults throw, so callers read the flag before calling.
 */
package com.obrelio.partner

import java.io.IOException
import kotlinx.serialization.json.JsonObject

interface NativeServices {
    val store: SecureStore
    suspend fun google(clientId: String): String
    fun openUrl(url: String)
    suspend fun print(bytes: ByteArray, host: String, port: Int)
    fun notificationPermission(): String
    fun requestNotificationPermission()
    fun notifyOrder(order: Order)
    fun clearOrderNotifications() = Unit

    fun syncIncomingAlerts(orders: List<Order>, enabled: Boolean) = Unit
    val coordinatesIncomingAlerts: Boolean get() = false

    fun alertPreferencesChanged(alerts: Boolean, voice: Boolean) = Unit
    fun playAlert(orderId: Long, audioUrl: String) = Unit
    fun stopAlert(orderId: Long)
    fun stopAudio() = Unit
    val supportsIncomingOrderScreen: Boolean get() = false
    val incomingOrderScreenEnabled: Boolean get() = false
    fun incomingOrderScreen(value: Boolean) = Unit
    val supportsAnalyticsExport: Boolean get() = false
    val supportsProfilePhoto: Boolean get() = false
    /**
     * Callers should check supportsProfilePhoto first; the default throws IllegalStateException.
     * Null means nothing was chosen.
     */
    suspend fun pickProfilePhoto(): String? = error("Choosing a profile photo is unavailable on this device.")
    val supportsLanguageSelection: Boolean get() = false
    val applicationLanguage: String get() = "system"
    fun applicationLanguage(value: String) = Unit
    /**
     * Unlike most flags here, this one defaults to true.
     */
    val externalSubscriptionCheckoutAllowed: Boolean get() = true

    fun feedback(event: AppFeedback) = Unit

    fun loadUiPreference(key: String): String? = null
    fun saveUiPreference(key: String, value: String) = Unit
    val animationsEnabled: Boolean get() = true

    val supportsOfflineDictation: Boolean get() = false
    val aiMicrophonePermission: String get() = "Allowed"
    suspend fun prepareAiMicrophone() = Unit
    fun openAppSettings() = Unit
    /**
     * Falls back to openAppSettings, so overriding only openAppSettings also changes what this
     * opens.
     */
    fun openPermissionSetup() = openAppSettings()
    fun activateAiVoice() = Unit
    fun beginAiVoiceSession() = Unit
    fun endAiVoiceSession() = Unit
    fun beginNaturalVoiceSession(onStop: () -> Unit) = Unit
    fun endNaturalVoiceSession() = Unit
    /**
     * The default throws IllegalStateException carrying a user-readable message, and
     * supportsOfflineDictation also defaults to false.
     */
    suspend fun dictateOffline(event: (String, String) -> Unit): String =
        error("On-device voice is unavailable. Type your question instead.")
    val appVersion: String get() = "Development build"
    val supportsBackgroundVoice: Boolean get() = false

    val supportsAiDictation: Boolean get() = false
    val supportsAiPlayback: Boolean get() = false
    suspend fun dictate(): String = error("Voice input is unavailable.")
    suspend fun speakText(text: String): Unit = error("Voice playback is unavailable.")
    suspend fun liveVoice(
        config: JsonObject,
        event: (String, String) -> Unit,
        tool: suspend (String) -> String,
    ): Unit = error("Live voice is unavailable on this device.")
    val supportsVoiceInterruption: Boolean get() = false
    /**
     * Returns false by default, in line with supportsVoiceInterruption defaulting to false.
     */
    fun interruptLiveVoice(): Boolean = false
    fun stopLiveVoice() = Unit
    fun stopSpeaking() = Unit
    fun stopDictation() = Unit

    val supportsBluetoothPrinting: Boolean get() = false
    val bluetoothPermissionGranted: Boolean get() = false
    val bluetoothPermissionAsked: Boolean get() = false
    /**
     * The default throws IllegalStateException rather than doing nothing.
     */
    fun requestBluetoothPermission(): Unit = error("Bluetooth printing is unavailable on this device.")
    suspend fun pairedPrinters(): List<JsonObject> = emptyList()
    suspend fun preparePrinter(host: String): Unit = Unit
    @Throws(IOException::class)
    suspend fun renderReceipt(job: JsonObject, width: Int): ByteArray = receiptBytes(job, width)
    @Throws(IOException::class)
    fun receiptBytes(job: JsonObject, width: Int): ByteArray = EscPos.receipt(job, width)
    /**
     * With the defaults nothing persists: loading gives an empty string and savePrinter throws
     * IllegalStateException.
     */
    fun loadPrinter(outletId: Long): String = ""
    fun savePrinter(outletId: Long, value: String): Unit =
        error("Printer settings storage is unavailable.")
    val supportsGoogleAccountSettings: Boolean get() = false
    fun openGoogleAccountSettings() = Unit
    /**
     * Declares GoogleSignInFailure for Java callers, though the default body does nothing.
     */
    @Throws(GoogleSignInFailure::class)
    suspend fun resetGoogleSignIn() = Unit
    suspend fun pushToken(): String? = null
    /**
     * The authorize callback is passed in for the implementation to call; the default ignores it
     * and throws IllegalStateException.
     */
    suspend fun saveAnalyticsReport(report: AnalyticsExport, authorize: suspend () -> Boolean): Boolean =
        error("Saving reports is unavailable on this device.")
}
