package com.obrelio.partner

// Signals that the voice session must reconnect; toolInFlight tells whether a tool call was pending.
private class QubeReconnect(val toolInFlight: Boolean) : Exception()
