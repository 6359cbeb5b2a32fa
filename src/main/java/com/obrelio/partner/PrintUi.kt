package com.obrelio.partner

fun restoredPrintPhase(value: String?): PrintPhase =
    runCatching { PrintPhase.valueOf(value.orEmpty()) }
        .getOrDefault(PrintPhase.IDLE)
        // A send interrupted by process death may or may not have reached the
        // paper, so it is restored as uncertain for the operator to verify.
        .let { if (it == PrintPhase.SENDING) PrintPhase.UNCERTAIN else it }

fun printPhase(s: PartnerState, orderId: Long, type: String): PrintPhase { // "kot" KOT | "bill"
    val attempt = s.printAttempts["$orderId:$type"]?.phase
    if (attempt != null) return attempt
    return if (s.printed.contains("$orderId:$type")) PrintPhase.SENT else PrintPhase.IDLE
}

fun printLabel(type: String, phase: PrintPhase): String {
    val doc = if (type == "kot") "KOT" else "bill"
    return when (phase) {
        PrintPhase.IDLE -> "Print $doc"
        PrintPhase.SENDING -> "Sending…"
        PrintPhase.SENT -> "Reprint $doc"
        PrintPhase.NOT_SENT -> "Retry $doc"
        PrintPhase.UNCERTAIN -> "Check paper"
        PrintPhase.NOT_RECORDED -> "Confirm print status"
    }
}
