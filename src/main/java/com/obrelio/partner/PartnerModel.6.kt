package com.obrelio.partner

import kotlinx.coroutines.flow.update

// This file is an excerpt of PartnerModel. It covers the one-time-code resend, the invitation
// flow, the change-email action and the Google sign-in actions.
// Members used here but declared elsewhere in the class:
//   val api: PartnerApi
//   val mutable: MutableStateFlow<PartnerState>
//   val state: StateFlow<PartnerState>
//   fun operation(name: String, flag: Boolean (has a default), block: suspend () -> Unit)
//   private fun googleSignIn(reset: Boolean)
internal class PartnerModel {
    fun resend() {
        // Resend silently does nothing until the cooldown set by the last successful send has
        // passed; no error is shown.
        if (nowEpoch() < state.value.otpResendAvailableAt) return
        operation("resend-otp") {
            api.call("resend_auth_otp", fields("challengeId" to state.value.challenge)).also {
                // If the response lacks challengeId, the current challenge is kept. The next
                // resend opens 30 nowEpoch units from now.
                mutable.update { s ->
                    s.copy(
                        challenge = text(it, "challengeId", s.challenge),
                        otpResendAvailableAt = nowEpoch() + 30,
                        notice = "A new code has been sent.",
                    )
                }
            }
        }
    }

    fun invitation(email: String) {
        if (!email.contains('@')) {
            mutable.update { it.copy(error = "Enter your invited employee email.") }
            return
        }
        operation("email-otp") {
            api.call("partner_invite_start", fields("email" to email.trim())).also {
                mutable.update { s ->
                    s.copy(
                        challenge = text(it, "challengeId"),
                        targetEmail = email.trim(),
                        otpEnabled = true,
                        notice = "Enter the code sent to your employee email.",
                        otpResendAvailableAt = nowEpoch() + 30,
                    )
                }
            }
        }
    }

    fun changeEmail() {
        // Only challenge and error are cleared; otpEnabled and targetEmail keep their values.
        mutable.update {
            it.copy(
                challenge = "",
                error = null,
            )
        }
    }

    // ── Google sign-in support ────────────────────────────────────────────────

    fun google() {
        googleSignIn(reset = false)
    }

    fun retryGoogle() {
        googleSignIn(reset = true)
    }

    fun dismissGoogleIssue() {
        mutable.update { it.copy(googleIssue = null, error = null) }
    }
}
