/*
 * Runs revoke and swallows every failure except cancellation, which is rethrown so cancelling
 * still works.
 */
package com.obrelio.partner

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.revokeQuietly(revoke: suspend () -> Unit) = runCatching { revoke() }.fold({ }, { if (it is CancellationException) throw it })
