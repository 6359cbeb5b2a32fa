package com.obrelio.partner

import kotlinx.serialization.json.JsonObject

/** The extension form of outstandingPaise(bill), as the billing screens and the model call it. */
fun JsonObject.outstandingPaise(): Long? = outstandingPaise(this)
