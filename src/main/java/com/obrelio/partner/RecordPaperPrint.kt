/*
 * Records that a paper copy was checked: it reports the print job as sent when a job id exists,
 * stores the resulting print phase, and closes the check with a message.
 */
package com.obrelio.partner

import kotlinx.coroutines.flow.update

internal suspend fun PartnerModel.recordPaperPrint(attempt: PrintAttempt?, order: Order, kind: String, rid: Long) {
    var synced = true
    val jobId = attempt?.jobId
    // With no job id nothing is sent and synced stays true; any exception from the call makes it
    // false.
    if(!jobId.isNullOrBlank()) synced = runCatching{api.call("partner_print_result", fields("jobId" to attempt!!.jobId, "status" to "sent"))}.isSuccess
    putPrint(order, kind, PrintAttempt(if(synced) PrintPhase.SENT else PrintPhase.NOT_RECORDED, attempt?.jobId.orEmpty()), rid)
    dismissPaperCheck(); mutable.update{it.copy(message = if(synced) "Paper checked. Print status recorded." else "Paper checked. Status could not be saved; refresh before another copy.")}
}
