package com.obrelio.partner

import kotlinx.coroutines.withTimeoutOrNull

// Gives the revoke call at most three seconds before logout moves on.
private suspend fun revokeWithTimeout(revoke: suspend () -> Unit) {
    // Errors from revoke are swallowed and a timeout returns null, so logout always continues.
    withTimeoutOrNull(3_000) {
        runCatching { revoke() }
    }
}
