package com.obrelio.partner

/** Why a Google sign-in did not complete; the login screen offers the matching recovery. */
enum class GoogleSignInIssue { CANCELLED, CONFIGURATION, VERIFICATION, REAUTH }

/** Thrown by NativeServices.google / resetGoogleSignIn with the issue to show. */
class GoogleSignInFailure(val issue: GoogleSignInIssue, message: String = issue.name) : Exception(message)
