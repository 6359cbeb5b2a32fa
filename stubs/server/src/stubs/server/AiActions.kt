// Stand-in for the partner API server, for local runs and tests: the QUBE AI actions. There is no
// language model here: partner_ai answers from the restaurant's own data (orders, revenue, late
// orders, top items, unavailable items, unpaid bills, open requests), and a plain rule on a question's
// words turns a request for a change into a proposal to confirm (see proposalFor). The voice config points at
// the socket address in the system property stub.voice.url (default ws://127.0.0.1:0, nothing
// listens there; stubs/voice/StandInVoice.kt is the voice service to start there).
package stubs.server

import java.time.LocalDate
import java.time.LocalTime
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

private val clockTime = Regex("([01]\\d|2[0-3]):[0-5]\\d")
private val remindRule = Regex("remind me (?:to )?(.+?)(?: (today|tomorrow))?(?: (every day|daily|every week|weekly))? at ([01]?\\d|2[0-3])[:.]([0-5]\\d)", RegexOption.IGNORE_CASE)
private val onlineRule = Regex("\\b(pause|stop|resume|start)\\b.*\\bonline ordering\\b", RegexOption.IGNORE_CASE)
private val itemRule = Regex("\\bmark (.+?) (?:as )?(unavailable|available)\\b", RegexOption.IGNORE_CASE)

private fun Call.thread(create: Boolean): AiThread? {
    val id = long("threadId")
    val mine = shop.threads.filter { it.userId == user.id }
    return if (id != null) mine.firstOrNull { it.id == id } ?: fail(422, "AI_THREAD_NOT_FOUND", "This conversation was deleted.")
    else mine.maxByOrNull { it.updated } ?: if (create) AiThread(state.id(), user.id, "New conversation", now()).also { shop.threads += it } else null
}

private fun Shop.purgeOld() = threads.forEach { t -> t.messages.removeAll { it.created < now() - retentionDays * 86_400 } }

/** Answers a question from the data; returns the answer and the tool that produced it. */
private fun Call.answer(question: String, day: LocalDate): Pair<String, String> {
    val q = question.lowercase()
    val label = if (day == shop.today()) "today" else "on $day"
    val orders = shop.orders.filter { shop.date(it.created) == day }
    val live = orders.filter { it.live }
    val roots = live.filter { it.parentId == null }
    val revenue = live.sumOf { shop.totals(it).payable }
    fun has(vararg words: String) = words.any { it in q }
    return when {
        has("revenue", "sales", "earn", "income") -> "Revenue $label is ${rupees(revenue)} from ${roots.size} orders." to "revenue_summary"
        has("reject") -> orders.filter { it.status == "rejected" }.let { r ->
            "${r.size} orders were rejected $label." + r.joinToString("") { "\n• #${it.number}: ${it.rejectReason}" }
        } to "order_summary"
        has("late", "overdue", "delay") -> shop.orders.filter {
            it.status == "new" && now() > it.created + 300 || it.status in setOf("accepted", "preparing") && now() > (it.acceptedAt ?: 0L) + it.prepMinutes * 60
        }.let { l -> if (l.isEmpty()) "No orders are running late right now." else "${l.size} orders are late: " + l.joinToString { "#${it.number} (${it.status})" } + "." } to "live_orders"
        has("pending", "waiting", "new order") -> shop.orders.filter { it.status == "new" }.let { n ->
            if (n.isEmpty()) "No orders are waiting for acceptance." else "${n.size} orders are waiting for acceptance: " + n.joinToString { "#${it.number}" } + "."
        } to "live_orders"
        has("top", "best", "popular", "selling") -> live.flatMap { it.lines }.groupBy { it.name }.mapValues { e -> e.value.sumOf { it.quantity } }
            .entries.sortedByDescending { it.value }.take(3)
            .let { t -> if (t.isEmpty()) "No items were sold $label." else "Top items $label: " + t.joinToString { "${it.key} (${it.value})" } + "." } to "item_sales"
        has("unavailable", "out of stock", "sold out") -> shop.items.filter { !it.available }
            .let { u -> if (u.isEmpty()) "Every menu item is available." else "Unavailable now: " + u.joinToString { it.name } + "." } to "menu_status"
        has("unpaid", "payment", "due", "bill") -> shop.orders.filter { it.parentId == null && it.live && it.paymentStatus != "paid" }.let { b ->
            "${b.size} bills are open, ${rupees(b.sumOf { shop.payable(it) - it.receivedPaise })} still due." } to "billing_summary"
        has("request", "waiter") -> shop.requests.filter { it.resolvedAt == null }
            .let { r -> if (r.isEmpty()) "No open table requests." else "${r.size} open requests: " + r.joinToString { "${it.tableLabel} ${it.type.replace('_', ' ')}" } + "." } to "requests"
        has("order") -> "${roots.size} orders $label: " + roots.groupBy { it.status }.entries.joinToString { "${it.value.size} ${it.key}" } + "." to "order_summary"
        else -> "So far $label: ${roots.size} orders, ${rupees(revenue)} revenue, ${shop.orders.count { it.status == "new" }} waiting for acceptance. " +
            "Ask about revenue, orders, late orders, top items, unavailable items, unpaid bills or requests." to "daily_summary"
    }
}

/**
 * The change a question asks for, by a plain rule on its words, built from the restaurant's data:
 * "remind me to <task> [today|tomorrow] [daily|weekly] at HH:MM", "pause / stop / resume / start
 * online ordering", "mark <menu item> [as] unavailable / available". Null when it asks for none.
 */
private fun Call.proposalFor(question: String): JsonObject? {
    remindRule.find(question)?.let { m ->
        val (task, day, repeat, hour, minute) = m.destructured
        val time = "%02d:%s".format(hour.toInt(), minute)
        val later = shop.today().atTime(LocalTime.parse(time)).atZone(shop.zone).toEpochSecond() > now()
        val date = if (day.equals("tomorrow", true) || day.isEmpty() && !later) shop.today().plusDays(1) else shop.today()
        val recurrence = if (repeat.isEmpty()) "once" else if ("week" in repeat.lowercase()) "weekly" else "daily"
        return propose("reminder_save", j("id" to null, "title" to task.trim().replaceFirstChar(Char::uppercase), "localDate" to date.toString(), "localTime" to time, "recurrence" to recurrence))
    }
    onlineRule.find(question)?.let { m ->
        val online = m.groupValues[1].lowercase() in setOf("resume", "start")
        return j("operation" to "pause", "restaurantName" to shop.name, "online" to online, "accepting_orders" to online,
            "summary" to "${if (online) "Resume" else "Pause"} online ordering at ${shop.name}")
    }
    itemRule.find(question)?.let { m ->
        val item = shop.items.firstOrNull { it.name.equals(m.groupValues[1].trim(), true) } ?: return null
        return propose("menu", j("itemId" to item.id, "name" to item.name, "available" to m.groupValues[2].equals("available", true)))
    }
    return null
}

/** Keeps a checked change as a proposal and returns it as the app reads it: its fields at the top level. */
private fun Call.propose(operation: String, fields: JsonObject): JsonObject {
    val p = Proposal(hex(16), user.id, operation, fields, now()).also { shop.proposals += it }
    val summary = when (operation) {
        "brief_preferences" -> "Update brief preferences"
        "reminder_save" -> "Set reminder \"${fields.s("title")}\" for ${fields.s("localDate")} ${fields.s("localTime")}"
        "menu" -> "Mark ${fields.s("name")} as ${if (fields.b("available")) "available" else "unavailable"}"
        else -> "Cancel reminder \"${fields.s("title")}\""
    }
    return JsonObject(fields + j("proposalId" to p.id, "operation" to operation, "summary" to summary, "expiresAt" to iso(p.created + 600)))
}

private fun Shop.budget(): JsonObject {
    if (voiceDay != today()) { voiceDay = today(); voiceUsed = 0 }
    return j(
        "remainingSeconds" to (voiceDailySeconds - voiceUsed).coerceAtLeast(0), "limitSeconds" to voiceDailySeconds, "serverNowEpoch" to now(),
        "unlimited" to unlimitedVoice, "resetAtEpoch" to today().plusDays(1).atStartOfDay(zone).toEpochSecond(),
    )
}

/** Checks a proposal or direct request and returns the fields to keep. */
private fun Call.validated(operation: String): JsonObject = when (operation) {
    "brief_preferences" -> {
        listOf("brief_time", "quiet_start", "quiet_end").forEach { need(clockTime.matches(str(it)), "Choose times as HH:MM.") }
        need(str("brief_frequency") in setOf("daily", "weekdays", "weekly"), "Choose how often to get the brief.")
        j("brief_enabled" to bool("brief_enabled"), "alerts_enabled" to bool("alerts_enabled"), "brief_time" to str("brief_time"),
            "brief_frequency" to str("brief_frequency"), "quiet_start" to str("quiet_start"), "quiet_end" to str("quiet_end"))
    }
    "reminder_save" -> {
        val title = str("title").trim()
        need(title.length in 1..120, "Enter a reminder title of up to 120 characters.")
        val date = runCatching { LocalDate.parse(str("localDate")) }.getOrNull()
        need(date != null && clockTime.matches(str("localTime")), "Choose a valid date and time.")
        need(date!!.atTime(LocalTime.parse(str("localTime"))).atZone(shop.zone).toEpochSecond() > now(), "Choose a time in the future.")
        val recurrence = str("recurrence").ifBlank { "once" }
        need(recurrence in setOf("once", "daily", "weekly"), "Choose how often to repeat.")
        long("id")?.let { id -> need(shop.reminders.any { it.id == id }, "This reminder was removed.", "AI_REMINDER_CHANGED", 409) }
        j("id" to long("id"), "title" to title, "localDate" to date.toString(), "localTime" to str("localTime"), "recurrence" to recurrence)
    }
    "reminder_cancel" -> {
        val r = shop.reminders.firstOrNull { it.id == long("id") } ?: fail(409, "AI_REMINDER_CHANGED", "This reminder was already removed.")
        j("id" to r.id, "title" to r.title, "localDate" to r.localDate, "localTime" to r.localTime, "recurrence" to r.recurrence)
    }
    else -> fail(422, "INVALID_REQUEST", "This change can't be proposed.")
}

/** Applies a checked operation and returns the confirmation message. */
private fun Call.applyChange(operation: String, f: JsonObject): String = when (operation) {
    "brief_preferences" -> {
        f.forEach { (k, v) -> shop.aiPreferences[k] = (v as JsonPrimitive).let { p -> p.content.toBooleanStrictOrNull() ?: p.content } }
        "Brief preferences saved."
    }
    "reminder_save" -> {
        val existing = shop.reminders.firstOrNull { it.id == f.l("id", -1) }
        val r = existing ?: Reminder(state.id(), "", "", "", "").also { shop.reminders += it }
        r.title = f.s("title"); r.localDate = f.s("localDate"); r.localTime = f.s("localTime"); r.recurrence = f.s("recurrence")
        "Reminder \"${r.title}\" set for ${r.localDate} ${r.localTime}."
    }
    "menu" -> {
        shop.item(f.l("itemId"))?.available = f.b("available")
        "${f.s("name")} is now ${if (f.b("available")) "available" else "unavailable"}."
    }
    else -> {
        shop.reminders.removeIf { it.id == f.l("id") }
        "Reminder \"${f.s("title")}\" cancelled."
    }
}

fun Routes.aiActions() {
    post("partner_ai", "ai") {
        val question = str("question").ifBlank { str("message") }.trim()
        need(question.length in 1..2000, "Keep your question under 2000 characters.")
        val key = str("requestKey")
        shop.aiAnswers[key]?.let { if (key.isNotEmpty()) return@post it }
        val t = thread(create = true)!!
        val day = if ("yesterday" in question.lowercase()) shop.today().minusDays(1) else shop.today()
        val proposal = proposalFor(question)
        val (answer, tool) = if (proposal != null) "${proposal.s("summary")}. Review it and confirm to apply it." to "propose_change" else answer(question, day)
        if (t.messages.isEmpty()) t.title = question.take(60)
        t.messages += Message(state.id(), "user", question, now())
        t.messages += Message(state.id(), "assistant", answer, now())
        t.updated = now()
        j(
            "answer" to answer, "threadId" to t.id, "proposal" to proposal, "tool_used" to tool, "as_of" to iso(now()), "source" to "restaurant_data",
            "confidence" to "high", "period" to j("from" to day.toString(), "to" to day.toString(), "timezone" to shop.timezone, "basis" to "order_created_at"),
            "warnings" to emptyList<String>(),
        ).also { if (key.isNotEmpty()) shop.aiAnswers[key] = it }
    }
    get("partner_ai_history", "ai") {
        shop.purgeOld()
        val t = thread(create = false)
        val before = long("before") ?: Long.MAX_VALUE
        val older = t?.messages.orEmpty().filter { it.id < before }
        val page = older.takeLast(30)
        j(
            "threadId" to t?.id, "hasMore" to (older.size > page.size), "nextCursor" to if (older.size > page.size) page.first().id else null,
            "messages" to page.map { j("id" to it.id, "role" to it.role, "body" to it.body, "created_at" to iso(it.created)) },
        )
    }
    get("partner_ai_threads", "ai") {
        shop.purgeOld()
        j("threads" to shop.threads.filter { it.userId == user.id }.sortedByDescending { it.updated }.map {
            val last = it.messages.lastOrNull()?.body.orEmpty()
            j("id" to it.id, "title" to it.title, "preview" to last.take(80), "lastMessage" to last, "updatedAt" to iso(it.updated), "updated_at" to iso(it.updated))
        })
    }
    post("partner_ai_thread_new", "ai") {
        val t = AiThread(state.id(), user.id, "New conversation", now()).also { shop.threads += it }
        j("thread" to j("id" to t.id, "title" to t.title))
    }
    post("partner_ai_thread_delete", "ai") {
        need(bool("confirmed"), "Confirm deleting this conversation.")
        val t = thread(create = false)!!
        shop.threads.remove(t)
        j("ok" to true)
    }
    get("partner_ai_notice", "ai") {
        val id = str("id")
        need(Regex("[0-9a-f]{64}").matches(id), "Invalid notice.")
        val body = shop.notices[id] ?: fail(422, "AI_NOTICE_NOT_FOUND", "This notice is no longer available.")
        j("notice" to j("id" to id, "body" to body))
    }
    get("partner_ai_config", "ai") {
        j(
            "contractVersion" to 2, "cloudVoice" to shop.cap("aiVoice"), "unlimitedVoice" to shop.unlimitedVoice,
            "greeting" to "Hi ${user.name.substringBefore(' ')}, ask me about ${shop.name}'s orders, revenue or menu.",
            "retentionDays" to shop.retentionDays, "providerDisclosure" to "Local stand-in: answers are computed from this restaurant's data; no AI provider is used.",
            "timezone" to shop.timezone, "inputSampleRate" to 16_000, "preferences" to shop.aiPreferences,
        )
    }
    get("partner_ai_reminders", "ai") {
        j("reminders" to shop.reminders.map { j("id" to it.id, "title" to it.title, "localDate" to it.localDate, "localTime" to it.localTime, "recurrence" to it.recurrence) })
    }
    post("partner_ai_propose", "ai") { j("proposal" to propose(str("operation"), validated(str("operation")))) }
    post("partner_ai_reminder_save", "ai") { j("ok" to true, "message" to applyChange("reminder_save", validated("reminder_save"))) }
    post("partner_ai_confirm", "ai") {
        need(bool("confirmed"), "Confirm this change first.")
        val p = shop.proposals.firstOrNull { it.id == str("proposalId") && it.userId == user.id } ?: fail(409, "AI_PROPOSAL_EXPIRED", "This proposal is no longer available.")
        shop.proposals.remove(p)
        need(now() - p.created <= 600, "This proposal expired. Ask again.", "AI_PROPOSAL_EXPIRED", 409)
        j("ok" to true, "message" to applyChange(p.operation, p.fields))
    }
    post("partner_ai_proposal_cancel", "ai") {
        shop.proposals.removeIf { it.id == str("proposalId") && it.userId == user.id }
        j("ok" to true)
    }
    post("partner_ai_clear", "ai") {
        need(bool("confirmed"), "Confirm clearing the history.")
        shop.threads.removeIf { it.userId == user.id }
        j("ok" to true)
    }
    post("partner_ai_settings", "ai") {
        val days = long("retentionDays") ?: 0L
        need(days in 1..365, "Choose a retention of 1 to 365 days.")
        shop.retentionDays = days
        shop.purgeOld()
        j("ok" to true, "retentionDays" to days)
    }
    post("partner_ai_live", "ai") {
        need(shop.cap("aiVoice"), "Voice is not enabled for this restaurant.", "PARTNER_EXTRA_UNAVAILABLE", 403)
        val budget = shop.budget()
        need(shop.unlimitedVoice || budget.l("remainingSeconds") > 0, "Your voice allowance is used.", "VOICE_LIMIT", 429)
        val v = VoiceSession(hex(16), user.id, now()).also { shop.voiceSessions += it }
        val instructions = "You are QUBE, the assistant of ${shop.name}. Answer from the restaurant_question tool only."
        j(
            "model" to "stub-live-1", "voice" to "stub", "systemInstruction" to instructions, "instructions" to instructions,
            "greeting" to "Hi, this is QUBE for ${shop.name}.", "voiceBudget" to budget, "maxUtteranceSeconds" to 30, "inputSampleRate" to 16_000,
            "unlimitedVoice" to shop.unlimitedVoice, "sessionLimitSeconds" to minOf(600L, budget.l("remainingSeconds")), "expiresIn" to 60,
            "voiceSessionId" to v.id, "heartbeatSeconds" to 20, "socketUrl" to System.getProperty("stub.voice.url", "ws://127.0.0.1:0"),
        )
    }
    post("partner_ai_live_result", "ai") {
        val v = shop.voiceSessions.firstOrNull { it.id == str("voiceSessionId") && it.userId == user.id && !it.ended }
            ?: fail(409, "VOICE_SESSION_UNKNOWN", "This voice session has ended.")
        val event = str("event")
        need(event in setOf("connected", "ended", "failed"), "Unknown voice event.")
        shop.budget()
        v.lastConnected?.let { shop.voiceUsed = minOf(shop.voiceDailySeconds, shop.voiceUsed + now() - it) }
        v.lastConnected = if (event == "connected" && bool("connected")) now() else null
        if (event != "connected") v.ended = true
        val budget = shop.budget()
        if (event == "connected") need(shop.unlimitedVoice || budget.l("remainingSeconds") > 0, "Your voice allowance is used.", "VOICE_LIMIT", 429)
        j("ok" to true, "voiceBudget" to budget)
    }
    get("partner_ai_voice_status", "ai") { j("voiceBudget" to shop.budget()) }
}
