package com.obrelio.partner

/** Thrown when a requested UI action cannot currently be performed. */
class UiActionUnavailable : IllegalStateException()
