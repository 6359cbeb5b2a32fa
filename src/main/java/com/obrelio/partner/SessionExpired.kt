package com.obrelio.partner

/** Signals that the current session has expired. */
class SessionExpired(message: String) : Exception(message)
