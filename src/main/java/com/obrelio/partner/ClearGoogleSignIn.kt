package com.obrelio.partner

import java.util.concurrent.CancellationException

// True once the Google sign-in was reset; cancellation propagates, any other failure gives false.
internal suspend fun clearGoogleSignIn(model: PartnerModel): Boolean = try {
    model.native.resetGoogleSignIn()
    true
} catch (e: CancellationException) {
    // Rethrown so that cancelling the caller is not reported as a failed reset.
    throw e
} catch (e: Throwable) {
    false
}
