package com.obrelio.partner

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class PartnerModel(
    private val api: PartnerApi,
    val native: NativeServices,
) {
    private val mutable = MutableStateFlow(PartnerState())

    fun printOrder(o: Order, type: String, confirmReprint: Boolean, afterPayment: Boolean) = operation("printer") {
        require(state.value.access?.can("print") == true)
        if (type == "bill") require(state.value.access?.can("billing") == true)
        // Stays empty if the failure comes before the server returns a job.
        var jobId = ""
        val s = state.value
        val rid = s.access!!.restaurantId
        // Read before the SENDING mark below overwrites this order and type's entry; the reprint
        // branch needs the earlier phase.
        val priorAttempt = printPhase(s, o.id, type)
        // Mark the attempt as in progress before contacting the printer.
        putPrint(o, type, PrintAttempt(PrintPhase.SENDING), rid)
        try {
            val config = printerRouting(s).forType(type) ?: throw PrintNotSent("Printer not configured")
            native.preparePrinter(config.host)
            val job = try {
                api.call("partner_print_job", buildJsonObject {
                    put("orderId", o.id)
                    put("type", type)
                    put("confirmReprint", confirmReprint)
                })
            } catch (error: PartnerServerError) {
                if (error.code != "REPRINT_CONFIRMATION_REQUIRED") throw error
                // A copy already recorded as SENT stays SENT and asks for confirmation; any other
                // earlier phase becomes UNCERTAIN and is offered as a pending reprint.
                putPrint(o, type, PrintAttempt(if (priorAttempt == PrintPhase.SENT) priorAttempt else PrintPhase.UNCERTAIN), rid)
                mutable.update {
                    if (priorAttempt == PrintPhase.SENT) it.copy(reprintConfirmation = o to type)
                    else it.copy(pendingReprint = o to type)
                }
                return@operation
            }
            jobId = job.text("jobId")
            require(jobId.isNotBlank())
            val bytes = try {
                native.renderReceipt(job, config.width)
            } catch (renderError: Throwable) {
                // print was never reached, so the job is reported as not sent.
                runCatching { api.call("partner_print_result", fields("jobId" to jobId, "status" to "not_sent")) }
                putPrint(o, type, PrintAttempt(PrintPhase.NOT_SENT, jobId), rid)
                throw PrintNotSent("Live print template unavailable", renderError)
            }
            try {
                native.print(bytes, config.host, s.printPort)
            } catch (printError: Throwable) {
                // PrintNotSent means no bytes reached the printer; any other failure may have
                // printed partly, so it is left UNCERTAIN.
                val phase = if (printError is PrintNotSent) PrintPhase.NOT_SENT else PrintPhase.UNCERTAIN
                runCatching { api.call("partner_print_result", fields("jobId" to jobId, "status" to if (phase == PrintPhase.NOT_SENT) "not_sent" else "uncertain")) }
                putPrint(o, type, PrintAttempt(phase, jobId), rid)
                if (phase == PrintPhase.UNCERTAIN) mutable.update { it.copy(pendingReprint = o to type) }
                throw printError
            }
            native.feedback(AppFeedback.PRINT_SENT)
            // The paper is already out, so a failed server record gives NOT_RECORDED rather than
            // SENT.
            val recorded = runCatching { api.call("partner_print_result", fields("jobId" to jobId, "status" to "sent")) }.isSuccess
            putPrint(o, type, PrintAttempt(if (recorded) PrintPhase.SENT else PrintPhase.NOT_RECORDED, jobId), rid)
            mutable.update { it.copy(message = if (recorded) "Sent to printer. Check the paper." else "Sent to printer. Server status was not saved; check the paper before another copy.", printed = it.printed + "${o.id}:$type") }
        } catch (error: Throwable) {
            // Only an entry still at SENDING is replaced; NOT_SENT or UNCERTAIN set by the inner
            // handlers is kept.
            if (state.value.printAttempts["${o.id}:$type"]?.phase == PrintPhase.SENDING) {
                // No final phase was recorded for this attempt.
                putPrint(o, type, PrintAttempt(PrintPhase.NOT_SENT, jobId), rid)
            }
            if (afterPayment) mutable.update { it.copy(message = "Payment saved. Bill not printed. Check the print status before retrying.") }
            throw error
        }
    }

}
