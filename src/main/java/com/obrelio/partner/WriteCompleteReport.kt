/*
 * Saves an export to a location the user picked only after access is confirmed again, and deletes
 * the output if any step fails part-way. The caller supplies the access check, the stream opener
 * and the remover, so this function only sets their order. It authorizes first, then opens, writes
 * and flushes on the IO dispatcher, with cancellation checks between the steps.
 */
package com.obrelio.partner

import java.io.OutputStream
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

internal suspend fun writeCompleteReport(
    bytes: ByteArray,
    authorize: suspend () -> Boolean,
    open: () -> OutputStream,
    remove: () -> Boolean
) {
    try {
        // Access is checked again after the user picks a location, since it may change while the
        // picker is open.
        check(authorize()) { "Your access changed. No export was saved." }
        currentCoroutineContext().ensureActive()
        withContext(Dispatchers.IO) {
            open().use { output ->
                output.write(bytes)
                // A cancellation here arrives after the bytes are written but before the flush,
                // and the catch block still removes the file.
                currentCoroutineContext().ensureActive()
                output.flush()
            }
        }
    } catch (e: Throwable) {
        // The partial document is removed even when the save was cancelled.
        val removed = withContext(NonCancellable + Dispatchers.IO) {
            // A remover that throws is treated the same as one that returns false.
            runCatching(remove).getOrDefault(false)
        }
        // Cancellation is rethrown unchanged so the caller's scope sees it, even if removal
        // failed.
        if (e is CancellationException) throw e
        // A failed removal replaces the error, telling the user a partial file remains.
        if (!removed) {
            throw IllegalStateException("The report could not be saved completely. Remove the incomplete file from the selected location and try again.", e)
        }
        throw e
    }
}
