package com.obrelio.partner

import android.Manifest
import android.app.LocaleManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.LocaleList
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import com.obrelio.partner.stubs.GoogleAccountStandIn
import java.net.InetSocketAddress
import java.net.Socket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * NativeServices on Android. It lives as long as the PartnerRuntime; the screen-bound pieces (the
 * report saver, the microphone and notification permission prompts) come and go with MainActivity
 * through attach / detach.
 */
class AndroidNativeServices(context: Context) : NativeServices {
    private val app = context.applicationContext
    private val preferences = app.getSharedPreferences("partner-ui", Context.MODE_PRIVATE)
    private val notifications = NotificationManagerCompat.from(app)
    private var saver: AnalyticsDocumentSaver? = null
    private var microphone: QubeMicrophonePermission? = null
    private var notificationPrompt: ActivityResultLauncher<String>? = null

    override val store: SecureStore = AndroidStore(app)

    fun attach(activity: ComponentActivity) {
        detach()
        saver = AnalyticsDocumentSaver(activity)
        microphone = QubeMicrophonePermission(activity)
        notificationPrompt = activity.activityResultRegistry.register("partner-notifications", ActivityResultContracts.RequestPermission()) {
            preferences.edit { putBoolean("notifications-asked", true) }
        }
    }

    fun detach() {
        saver?.close()
        microphone?.close()
        notificationPrompt?.unregister()
        saver = null
        microphone = null
        notificationPrompt = null
    }

    override suspend fun google(clientId: String): String = GoogleAccountStandIn.idToken(clientId)

    override fun openUrl(url: String) {
        app.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    override suspend fun print(bytes: ByteArray, host: String, port: Int): Unit = withContext(Dispatchers.IO) {
        Socket().use { socket ->
            socket.connect(InetSocketAddress(host, port), 5_000)
            socket.soTimeout = 10_000
            socket.getOutputStream().apply { write(bytes); flush() }
        }
    }

    override fun notificationPermission(): String = when {
        notifications.areNotificationsEnabled() && (Build.VERSION.SDK_INT < 33 ||
            ContextCompat.checkSelfPermission(app, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) -> "Allowed"
        preferences.getBoolean("notifications-asked", false) -> "Denied"
        else -> "Not asked"
    }

    override fun requestNotificationPermission() {
        val prompt = notificationPrompt
        if (Build.VERSION.SDK_INT >= 33 && prompt != null && !preferences.getBoolean("notifications-asked", false)) {
            prompt.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else openAppSettings()
    }

    private fun ordersChannel(): String {
        app.getSystemService(NotificationManager::class.java)!!.createNotificationChannel(
            NotificationChannel(ORDERS_CHANNEL, "New orders", NotificationManager.IMPORTANCE_HIGH),
        )
        return ORDERS_CHANNEL
    }

    override fun notifyOrder(order: Order) {
        if (notificationPermission() != "Allowed") return
        val open = PendingIntent.getActivity(
            app, order.id.toInt(),
            requireNotNull(app.packageManager.getLaunchIntentForPackage(app.packageName)).putExtra("orderId", order.id)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )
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
        notifications.activeNotifications.filter { it.tag == ORDER_TAG }.forEach { notifications.cancel(ORDER_TAG, it.id) }
    }

    override fun stopAlert(orderId: Long) = notifications.cancel(ORDER_TAG, orderId.toInt())

    override fun loadUiPreference(key: String): String? = preferences.getString("ui:$key", null)

    override fun saveUiPreference(key: String, value: String) = preferences.edit { putString("ui:$key", value) }

    override val animationsEnabled: Boolean
        get() = Settings.Global.getFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f) != 0f

    override val appVersion: String get() = "${BuildConfig.VERSION_NAME} (${BuildConfig.VERSION_CODE})"

    override val supportsLanguageSelection: Boolean get() = true

    override val applicationLanguage: String
        get() = app.getSystemService(LocaleManager::class.java)!!.applicationLocales.toLanguageTags().ifBlank { "system" }

    override fun applicationLanguage(value: String) {
        app.getSystemService(LocaleManager::class.java)!!.applicationLocales =
            if (value == "system") LocaleList.getEmptyLocaleList() else LocaleList.forLanguageTags(value)
    }

    override fun loadPrinter(outletId: Long): String = preferences.getString("printer:$outletId", "").orEmpty()

    override fun savePrinter(outletId: Long, value: String) = preferences.edit { putString("printer:$outletId", value) }

    override val supportsAnalyticsExport: Boolean get() = true

    override suspend fun saveAnalyticsReport(report: AnalyticsExport, authorize: suspend () -> Boolean): Boolean =
        (saver ?: error("Open the app to save reports.")).save(report, authorize)

    override val aiMicrophonePermission: String
        get() = if (ContextCompat.checkSelfPermission(app, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) "Allowed" else "Ask"

    override suspend fun prepareAiMicrophone() = (microphone ?: error("Open the app to use the microphone.")).prepare()

    override fun openAppSettings() {
        app.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", app.packageName, null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
        )
    }

    private companion object {
        const val ORDERS_CHANNEL = "partner-orders"
        const val ORDER_TAG = "partner-order"
    }
}
