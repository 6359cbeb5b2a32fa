/*
 * Saves a CSV report to a location the user picks with the system document creator. save parks a
 * deferred in pending and launches the picker, and the registered callback completes that deferred
 * with the chosen Uri or null. close cancels the wait and unregisters the launcher.
 */
package com.obrelio.partner

import android.net.Uri
import android.provider.DocumentsContract
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AnalyticsDocumentSaver(private val activity: ComponentActivity) {
    private var pending: CompletableDeferred<Uri?>? = null
    /**
     * The callback does nothing when no save is pending, because pending?.complete skips null.
     */
    private val picker: ActivityResultLauncher<String> = activity.activityResultRegistry.register(
        "partner-report-save",
        ActivityResultContracts.CreateDocument("text/csv")
    ) { uri -> pending?.complete(uri) }

    suspend fun save(report: AnalyticsExport, authorize: suspend () -> Boolean): Boolean = withContext(Dispatchers.Main.immediate) {
        // A second save is rejected while one runs, since pending holds only one deferred.
        check(pending == null) { "Finish the current report save first." }
        // Only the app's own report filenames are accepted.
        require(Regex("ObreLio-(?:Summary|Orders|Receipts)-\\d{4}-\\d{2}-\\d{2}-\\d{4}-\\d{2}-\\d{2}\\.csv").matches(report.filename))
        val choice = CompletableDeferred<Uri?>()
        pending = choice
        try {
            // Encoding runs off the main thread, and the size limit counts UTF-8 bytes, not
            // characters.
            val csvBytes = withContext(Dispatchers.Default) { report.csv.encodeToByteArray() }
            require(csvBytes.size <= 8000000)
            picker.launch(report.filename)
            // A cancelled picker yields null, so save returns false without writing.
            val uri = choice.await() ?: return@withContext false
            writeCompleteReport(
                bytes = csvBytes,
                authorize = authorize,
                open = {
                    activity.contentResolver.openOutputStream(uri, "wt")
                        ?: error("The selected location could not save the report.")
                },
                remove = { DocumentsContract.deleteDocument(activity.contentResolver, uri) }
            )
            true
        } finally {
            // Only this call's own deferred is cleared, so a newer save's pending value is left
            // alone.
            if (pending === choice) pending = null
        }
    }

    fun close() {
        pending?.cancel()
        pending = null
        picker.unregister()
    }
}
