/*
 * Provides the Android side of NativeServices: printing over TCP or Bluetooth, receipt rendering,
 * order notifications and alert audio, permissions, preferences, language, report saving, photo
 * picking and voice. Application-wide services are bound to the application context, while
 * launchers and helpers tied to a screen exist only between attach and detach. Calls that need a
 * screen piece fail with an "Open the app…" message while none is attached. A single
 * SharedPreferences file holds the permission-asked flags, UI preferences and per-outlet printers
 * under separate key prefixes. Voice calls are all delegated to one lazily built AndroidVoice.
 */
package com.obrelio.partner

import android.Manifest
import android.app.LocaleManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Activity
import android.app.PendingIntent
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.LocaleList
import android.provider.Settings
import android.util.Base64
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import com.google.firebase.messaging.FirebaseMessaging
import com.obrelio.partner.stubs.GoogleAccountStandIn
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import java.util.UUID
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * NativeServices on Android. It lives as long as the PartnerRuntime; the screen-bound pieces (the
 * report saver, the microphone and notification permission prompts) come and go with MainActivity
 * through attach / detach.
 */
class AndroidNativeServices(context: Context) : NativeServices {
    /**
     * The application context outlives any activity, so long-lived services never keep a detached
     * activity alive.
     */
    private val app = context.applicationContext
    /**
     * Keys are namespaced: "notifications-asked" and "bluetooth-asked" flags, "ui:<key>" for UI
     * preferences and "printer:<outletId>" for printers.
     */
    private val preferences = app.getSharedPreferences("partner-ui", Context.MODE_PRIVATE)
    private val notifications = NotificationManagerCompat.from(app)
    /**
     * Every nullable field below is non-null only between attach and detach.
     */
    private var saver: AnalyticsDocumentSaver? = null
    private var microphone: QubeMicrophonePermission? = null
    private var notificationPrompt: ActivityResultLauncher<String>? = null
    private var bluetoothPrompt: ActivityResultLauncher<String>? = null
    private var photoPicker: ActivityResultLauncher<PickVisualMediaRequest>? = null
    /**
     * The pick currently awaited by pickProfilePhoto, completed by the picker callback.
     */
    private var photoPick: CompletableDeferred<Uri?>? = null
    /**
     * Needed for live HTML receipts and for the microphone rationale check, both of which need a
     * real activity.
     */
    private var activity: Activity? = null

    override val store: SecureStore = AndroidStore(app)

    fun attach(activity: ComponentActivity) {
        // Detaching first releases the previous activity's launchers and helpers, so attaching
        // again never leaves two sets registered.
        detach()
        saver = AnalyticsDocumentSaver(activity)
        microphone = QubeMicrophonePermission(activity)
        // The grant result is ignored; the callback only records that the prompt was answered,
        // which later turns "Not asked" into "Denied" and sends repeat requests to Settings.
        notificationPrompt = activity.activityResultRegistry.register("partner-notifications", ActivityResultContracts.RequestPermission()) {
            preferences.edit { putBoolean("notifications-asked", true) }
        }
        bluetoothPrompt = activity.activityResultRegistry.register("partner-bluetooth", ActivityResultContracts.RequestPermission()) {
            preferences.edit { putBoolean("bluetooth-asked", true) }
        }
        // A null result means the picker closed without a choice, and pickProfilePhoto then
        // returns null.
        photoPicker = activity.activityResultRegistry.register("partner-profile-photo", ActivityResultContracts.PickVisualMedia()) { photoPick?.complete(it) }
        this.activity = activity
    }

    fun detach() {
        saver?.close()
        microphone?.close()
        notificationPrompt?.unregister()
        bluetoothPrompt?.unregister()
        photoPicker?.unregister()
        // Cancelling makes a suspended pickProfilePhoto throw instead of waiting forever for a
        // picker that no longer exists.
        photoPick?.cancel()
        saver = null
        microphone = null
        notificationPrompt = null
        bluetoothPrompt = null
        photoPicker = null
        photoPick = null
        activity = null
    }

    override suspend fun google(clientId: String): String = GoogleAccountStandIn.idToken(clientId)

    /**
     * NEW_TASK is needed because the intent starts from the application context, not from an
     * activity.
     */
    override fun openUrl(url: String) {
        app.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    override suspend fun print(bytes: ByteArray, host: String, port: Int): Unit = withContext(Dispatchers.IO) {
        if (host.startsWith("bt://")) return@withContext printBluetooth(bytes, host.removePrefix("bt://"))
        Socket().use { socket ->
            // A connection that never opened sent nothing.
            try { socket.connect(InetSocketAddress(host, port), 5_000) } catch (error: IOException) { throw PrintNotSent("The printer did not accept the connection.", error) }
            // Applies only after the connection is made. Write failures surface as plain
            // IOException, not PrintNotSent, because part of the data may already have gone out.
            socket.soTimeout = 10_000
            socket.getOutputStream().apply { write(bytes); flush() }
        }
    }

    // Paired Bluetooth printers speak the serial port profile.
    @Suppress("MissingPermission")
    private fun printBluetooth(bytes: ByteArray, address: String) {
        // check throws IllegalStateException with this message, and requireNotNull fails the same
        // way when the device has no Bluetooth adapter.
        check(bluetoothPermissionGranted) { "Allow Nearby devices to print over Bluetooth." }
        val device = requireNotNull(bluetooth()).getRemoteDevice(address)
        device.createRfcommSocketToServiceRecord(SERIAL_PORT).use { socket ->
            try { socket.connect() } catch (error: IOException) { throw PrintNotSent("The printer did not accept the connection.", error) }
            socket.outputStream.apply { write(bytes); flush() }
        }
    }

    /**
     * Null on devices without Bluetooth, which also makes supportsBluetoothPrinting false.
     */
    private fun bluetooth() = app.getSystemService(BluetoothManager::class.java)?.adapter

    override val supportsBluetoothPrinting: Boolean get() = bluetooth() != null

    /**
     * Runtime Bluetooth permission exists only from API 31, so earlier versions always report it
     * as granted.
     */
    override val bluetoothPermissionGranted: Boolean
        get() = Build.VERSION.SDK_INT < 31 ||
            ContextCompat.checkSelfPermission(app, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED

    override val bluetoothPermissionAsked: Boolean get() = preferences.getBoolean("bluetooth-asked", false)

    /**
     * After one answered prompt, the system settings page is the only route left. Before API 31
     * nothing is launched because no permission is needed.
     */
    override fun requestBluetoothPermission() {
        if (bluetoothPermissionAsked) return openAppSettings()
        val prompt = checkNotNull(bluetoothPrompt) { "Open the app to allow Bluetooth printing." }
        if (Build.VERSION.SDK_INT >= 31) prompt.launch(Manifest.permission.BLUETOOTH_CONNECT)
    }

    @Suppress("MissingPermission")
    override suspend fun pairedPrinters(): List<JsonObject> {
        // Without permission the list is empty rather than an error.
        if (!bluetoothPermissionGranted) return emptyList()
        // Devices without a name sort as "" and are listed by their address.
        return bluetooth()?.bondedDevices.orEmpty().sortedBy { it.name.orEmpty() }.map { device ->
            buildJsonObject { put("name", device.name ?: device.address); put("address", device.address) }
        }
    }

    override suspend fun preparePrinter(host: String) {
        // Network printers need no preparation; Bluetooth hosts fail early with a readable reason
        // before any bytes are built.
        if (!host.startsWith("bt://")) return
        if (!bluetoothPermissionGranted) throw PrintNotSent("Allow Nearby devices to print over Bluetooth.")
        if (bluetooth()?.isEnabled != true) throw PrintNotSent("Turn on Bluetooth to print.")
    }

    /**
     * The print job carries one document: a live HTML template (drawn in a WebView), a kitchen
     * ticket or a bill (laid out and rasterised), or plain ESC/POS text lines.
     */
    override suspend fun renderReceipt(job: JsonObject, width: Int): ByteArray = when {
        "html" in job -> renderLiveReceipt(activity ?: throw PrintNotSent("Open the app to print this receipt."), job, width)
        "kitchenReceipt" in job -> raster(kotLayout(job), width)
        "receipt" in job -> raster(billLayout(job, width), width)
        else -> receiptBytes(job, width)
    }

    /**
     * Runs on the Default dispatcher because layout and pixel conversion are CPU work. The bitmap
     * is recycled in finally, even when conversion throws.
     */
    private suspend fun raster(rows: List<ReceiptRow>, width: Int): ByteArray = withContext(Dispatchers.Default) {
        val bitmap = renderBill(rows, width)
        try {
            // One Int per pixel, so a 384×1000 bitmap needs 384,000 entries.
            val pixels = IntArray(bitmap.width * bitmap.height)
            bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
            // The two fixed bytes are always written ahead of the raster image data.
            byteArrayOf(0x1B, 0x40) + thermalRaster(bitmap.width, bitmap.height, pixels)
        } finally {
            bitmap.recycle()
        }
    }

    /**
     * "Allowed" needs app notifications switched on and, from API 33, the POST_NOTIFICATIONS
     * grant. Otherwise the answered flag separates "Denied" from "Not asked".
     */
    override fun notificationPermission(): String = when {
        notifications.areNotificationsEnabled() && (Build.VERSION.SDK_INT < 33 ||
            ContextCompat.checkSelfPermission(app, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) -> "Allowed"
        preferences.getBoolean("notifications-asked", false) -> "Denied"
        else -> "Not asked"
    }

    override fun requestNotificationPermission() {
        val prompt = notificationPrompt
        // The prompt is launched only on API 33+, while attached, and before it has been answered
        // once; every other case opens Settings.
        if (Build.VERSION.SDK_INT >= 33 && prompt != null && !preferences.getBoolean("notifications-asked", false)) {
            prompt.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else openAppSettings()
    }

    private fun ordersChannel(): String {
        // Called before each notification so the channel always exists. Creating a channel with an
        // existing id keeps the user's settings for it.
        app.getSystemService(NotificationManager::class.java)!!.createNotificationChannel(
            NotificationChannel(ORDERS_CHANNEL, "New orders", NotificationManager.IMPORTANCE_HIGH),
        )
        return ORDERS_CHANNEL
    }

    override fun notifyOrder(order: Order) {
        // Returns silently without permission, so callers need not check first.
        if (notificationPermission() != "Allowed") return
        // The order id serves as both request code and notification id, so each order gets its own
        // PendingIntent and notification, and a repeat for the same order replaces the earlier
        // one.
        val open = PendingIntent.getActivity(
            app, order.id.toInt(),
            Intent(app, MainActivity::class.java).putExtra("orderId", order.id)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )
        // Falls back to the order's source when no table is set. With table "T4" and quantities 2
        // and 1, the text reads "T4 · 3 items"; a blank place leaves just "3 items".
        val place = order.table.ifBlank { order.source }
        @Suppress("MissingPermission")
        notifications.notify(ORDER_TAG, order.id.toInt(), NotificationCompat.Builder(app, ordersChannel())
            .setSmallIcon(R.drawable.ic_qube_notification)
            .setContentTitle("New order #${order.number}")
            .setContentText(listOf(place, "${order.items.sumOf { it.quantity }} items").filter { it.isNotBlank() }.joinToString(" · "))
            .setCategory(NotificationCompat.CATEGORY_CALL)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(open)
            .setAutoCancel(true)
            .build())
    }

    override fun clearOrderNotifications() {
        // Only notifications with ORDER_TAG are removed, so other notifications from the app stay.
        notifications.activeNotifications.filter { it.tag == ORDER_TAG }.forEach { notifications.cancel(ORDER_TAG, it.id) }
    }

    /**
     * Built on first use, so no audio resources exist until an alert plays.
     */
    private val audio by lazy { OrderAudio(app) }

    /**
     * A blank URL is passed on as null.
     */
    override fun playAlert(orderId: Long, audioUrl: String) { audio.play(orderId, audioUrl.ifBlank { null }) }

    override fun stopAudio() = audio.stop()

    override fun stopAlert(orderId: Long) {
        // Uses the same tag and id as notifyOrder, then stops any alert running from the push
        // runtime if a handler is registered.
        notifications.cancel(ORDER_TAG, orderId.toInt())
        PartnerPushRuntime.stopBackgroundAlert?.invoke(orderId)
    }

    override val supportsIncomingOrderScreen: Boolean get() = true

    override val incomingOrderScreenEnabled: Boolean get() = IncomingOrderScreen.allowed(app)

    override fun incomingOrderScreen(value: Boolean) = IncomingOrderScreen.enabled(app, value)

    override suspend fun pushToken(): String? = FirebaseMessaging.getInstance().token

    /**
     * The "ui:" prefix keeps these keys apart from the permission flags and printer keys in the
     * same file.
     */
    override fun loadUiPreference(key: String): String? = preferences.getString("ui:$key", null)

    override fun saveUiPreference(key: String, value: String) = preferences.edit { putString("ui:$key", value) }

    override val animationsEnabled: Boolean
        get() = Settings.Global.getFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f) != 0f

    override val appVersion: String get() = "${BuildConfig.VERSION_NAME} (${BuildConfig.VERSION_CODE})"

    override val supportsLanguageSelection: Boolean get() = Build.VERSION.SDK_INT >= 33

    /**
     * An empty per-app locale list and API levels below 33 both report "system".
     */
    override val applicationLanguage: String
        get() = if (Build.VERSION.SDK_INT < 33) "system"
            else app.getSystemService(LocaleManager::class.java)!!.applicationLocales.toLanguageTags().ifBlank { "system" }

    override fun applicationLanguage(value: String) {
        if (Build.VERSION.SDK_INT < 33) return
        // "system" clears the per-app locales so the device language applies again.
        app.getSystemService(LocaleManager::class.java)!!.applicationLocales =
            if (value == "system") LocaleList.getEmptyLocaleList() else LocaleList.forLanguageTags(value)
    }

    /**
     * "" when no printer has been saved for that outlet.
     */
    override fun loadPrinter(outletId: Long): String = preferences.getString("printer:$outletId", "").orEmpty()

    override fun savePrinter(outletId: Long, value: String) = preferences.edit { putString("printer:$outletId", value) }

    override val supportsAnalyticsExport: Boolean get() = true

    override suspend fun saveAnalyticsReport(report: AnalyticsExport, authorize: suspend () -> Boolean): Boolean =
        (saver ?: error("Open the app to save reports.")).save(report, authorize)

    override val supportsProfilePhoto: Boolean get() = true

    /** The chosen image as Base64, or null when the picker was closed without one. */
    override suspend fun pickProfilePhoto(): String? {
        val picker = checkNotNull(photoPicker) { "Open the app to choose a photo." }
        // The deferred is stored before launching so the picker callback can always find it.
        val pick = CompletableDeferred<Uri?>().also { photoPick = it }
        picker.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        val uri = pick.await() ?: return null
        return withContext(Dispatchers.IO) {
            // The whole image is read into memory and encoded as a single Base64 line with no line
            // breaks.
            Base64.encodeToString(checkNotNull(app.contentResolver.openInputStream(uri)).use { it.readBytes() }, Base64.NO_WRAP)
        }
    }

    // Once answered and refused, Android asks again only while it offers a rationale; after that
    // only Settings can allow the microphone.
    override val aiMicrophonePermission: String
        get() = when {
            ContextCompat.checkSelfPermission(app, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED -> "Allowed"
            // The "answered" flag is kept in a separate preferences file, not in "partner-ui".
            !app.getSharedPreferences("partner-permission-setup", Context.MODE_PRIVATE).getBoolean("microphone-answered", false) -> "Not asked"
            // Without an attached activity, no rationale can be checked and the result falls
            // through to "Settings".
            activity?.shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO) == true -> "Denied"
            else -> "Settings"
        }

    override suspend fun prepareAiMicrophone() = (microphone ?: error("Open the app to use the microphone.")).prepare()

    override fun openAppSettings() {
        app.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", app.packageName, null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
        )
    }

    private companion object {
        /**
         * The channel id and tag are shared by notifyOrder, clearOrderNotifications and stopAlert,
         * so they must stay identical.
         */
        const val ORDERS_CHANNEL = "partner-orders"
        const val ORDER_TAG = "partner-order"
        val SERIAL_PORT: UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")
    }

    // Voice
    private val voice by lazy { AndroidVoice(app) { microphone } }
    /**
     * The lambda passed to AndroidVoice reads the microphone field on each call, so voice always
     * uses the helper of the currently attached activity, or null when detached.
     */
    override val supportsAiDictation: Boolean get() = voice.supportsDictation
    override val supportsOfflineDictation: Boolean get() = voice.supportsOfflineDictation
    override val supportsAiPlayback: Boolean get() = true
    override val supportsVoiceInterruption: Boolean get() = true
    override suspend fun dictate(): String = voice.dictate()
    override suspend fun dictateOffline(event: (String, String) -> Unit): String = voice.dictateOffline(event)
    override suspend fun speakText(text: String) = voice.speakText(text)
    override suspend fun liveVoice(config: JsonObject, event: (String, String) -> Unit, tool: suspend (String) -> String) =
        voice.liveVoice(config, event, tool)
    override fun interruptLiveVoice(): Boolean = voice.interruptLiveVoice()
    override fun stopLiveVoice() = voice.stopLiveVoice()
    override fun stopSpeaking() = voice.stopSpeaking()
    override fun stopDictation() = voice.stopDictation()
    override fun activateAiVoice() = voice.activate()
    override fun beginAiVoiceSession() = voice.beginSession()
    override fun endAiVoiceSession() = voice.endSession()
    override fun beginNaturalVoiceSession(onStop: () -> Unit) = voice.beginNaturalSession(onStop)
    override fun endNaturalVoiceSession() = voice.endNaturalSession()
    /**
     * Background voice support is whatever AndroidVoice reports, unlike the fixed true values for
     * playback and interruption.
     */
    override val supportsBackgroundVoice: Boolean get() = voice.background
}
