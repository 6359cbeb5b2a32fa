package com.obrelio.partner

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.JsonObject

// The Google sign-in flow: reads the public config, gets a Google token, logs in with it
// and restores the session.
// Members used here but declared elsewhere in the class:
//   val native: NativeServices
//   fun operation(s: String, z: Boolean = ..., function: suspend () -> Unit)
//   suspend fun restore()
class PartnerModel {
    internal var generation = 0
    internal val api: PartnerApi
    internal val mutable: MutableStateFlow<PartnerState>

    private fun googleSignIn(reset: Boolean) {
        operation("google-login") {
            // Snapshot the generation; after every suspending call a mismatch means a newer
            // attempt or state change happened, so this run must not write state.
            val generation = generation
            mutable.update { it.copy(googleSignInIssue = null) }
            val configuration = api.call("partner_public_config") as JsonObject
            val clientId = configuration.text("googleClientId")
            if (generation != this@PartnerModel.generation) return@operation
            // A malformed client id is a CONFIGURATION issue, caught before native sign-in.
            if (!clientId.endsWith(".apps.googleusercontent.com")) {
                mutable.update { it.copy(googleSignInIssue = GoogleSignInIssue.CONFIGURATION) }
                return@operation
            }
            val credential: String
            try {
                if (reset) native.resetGoogleSignIn()
                credential = native.google(clientId)
            } catch (failure: GoogleSignInFailure) {
                if (generation != this@PartnerModel.generation) return@operation
                // A user cancellation ends quietly, with no issue shown.
                if (failure.issue != GoogleSignInIssue.CANCELLED) mutable.update { it.copy(googleSignInIssue = failure.issue) }
                return@operation
            }
            if (generation != this@PartnerModel.generation) return@operation
            // Blank or oversized tokens fail as VERIFICATION without reaching the server.
            if (credential.isBlank() || credential.length > 32000) {
                mutable.update { it.copy(googleSignInIssue = GoogleSignInIssue.VERIFICATION) }
                return@operation
            }
            try {
                api.call("partner_google_login", fields("credential" to credential))
            } catch (failure: PartnerServerError) {
                // Only a rejected Google identity becomes a VERIFICATION issue; any other server
                // error propagates to operation.
                if (failure.code != "GOOGLE_IDENTITY_REJECTED") throw failure
                if (generation == this@PartnerModel.generation) mutable.update { it.copy(googleSignInIssue = GoogleSignInIssue.VERIFICATION) }
                return@operation
            }
            if (generation == this@PartnerModel.generation) restore()
        }
    }

}
