package com.obrelio.partner

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class PartnerModel(val api: PartnerApi, val mutable: MutableStateFlow<PartnerState>) {
 private val reminderKeys = mutableMapOf<String, String>()

 fun saveReminder(proposal: JsonObject, date: String, time: String, title: String, repeat: String) = operation("ai-reminder-save") {
  val access = state.value.access
  require(access?.role == PartnerRole.OWNER && state.value.access?.can("ai") == true)
  // A retried save of the same reminder reuses its request key until the save succeeds.
  val identity = proposal.toString() + date + time + title + repeat
  val key = reminderKeys.getOrPut(identity) { newKey() }
  // From contract version 2 the save becomes a proposal to confirm, so the reminder list is
  // reloaded only on the older direct-save path.
  val v2 = number(state.value.aiConfig, "contractVersion") >= 2L
  // Entries from the map are added after the proposal's, so operation, requestKey, confirmed and
  // the other fields override any same-named keys already in the proposal.
  val result = api.call(if (v2) "partner_ai_propose" else "partner_ai_reminder_save", JsonObject(proposal + mapOf("operation" to JsonPrimitive("reminder_save"), "requestKey" to JsonPrimitive(key), "localDate" to JsonPrimitive(date), "localTime" to JsonPrimitive(time), "title" to JsonPrimitive(title), "recurrence" to JsonPrimitive(repeat), "confirmed" to JsonPrimitive(true))))
  // Reached only when the call returns. If it throws, the key stays, so a retry sends the same
  // requestKey.
  reminderKeys.remove(identity)
  if (v2) mutable.update { it.copy(proposal = obj(result, "proposal")) } else mutable.update { it.copy(message = text(result, "message", "Reminder saved.")) }
  if (!v2) {
   val reminders = api.call("partner_ai_reminders")
   mutable.update { it.copy(reminders = rows(reminders, "reminders")) }
  }
 }

 fun cancelReminder(id: Long) = operation("ai-reminder-$id") {
  require(number(state.value.aiConfig, "contractVersion") >= 2L) { "Update the QUBE AI backend to securely cancel reminders." }
  val result = api.call("partner_ai_propose", buildJsonObject {
   put("operation", "reminder_cancel"); put("id", id)
  })
  mutable.update { it.copy(proposal = obj(result, "proposal")) }
 }

 fun clearAiHistory() = operation("ai-history-clear") {
  require(number(state.value.aiConfig, "contractVersion") >= 2L) { "Update the QUBE AI server before clearing memory separately from conversations." }
  api.call("partner_ai_clear", buildJsonObject { put("confirmed", true) })
  mutable.update { it.copy(message = "Memory cleared. Conversations and reminders remain separate.") }
 }

 fun aiRetention(days: Int) = operation("ai-retention") {
  api.call("partner_ai_settings", buildJsonObject { put("retentionDays", days) })
  // The local retentionDays changes only after the server call returns.
  mutable.update { it.copy(message = "Conversation retention updated.", aiConfig = JsonObject(it.aiConfig + ("retentionDays" to JsonPrimitive(days)))) }
 }

}
