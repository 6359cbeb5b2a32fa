package com.obrelio.partner.stubs

import com.obrelio.partner.GoogleSignInFailure
import com.obrelio.partner.GoogleSignInIssue

/**
 * Stand-in for Google sign-in (Android Credential Manager with Google Identity), which can't be
 * had here. A run names the account with -Dpartner.google.account=EMAIL; the credential handed
 * back is the local partner server's stand-in ID token "stub-google:EMAIL". With no account named
 * it answers as a picker that the user closed.
 */
object GoogleAccountStandIn {
    fun idToken(clientId: String): String {
        if (!clientId.endsWith(".apps.googleusercontent.com")) throw GoogleSignInFailure(GoogleSignInIssue.CONFIGURATION)
        val account = System.getProperty("partner.google.account").orEmpty().trim()
        if (account.isEmpty()) throw GoogleSignInFailure(GoogleSignInIssue.CANCELLED)
        return "stub-google:$account"
    }
}
