// Stand-in for the partner API server, for local runs and tests: ways to add data during a run.
// Admin actions (only from a loopback address, no session):
//   POST ?action=stub_inject_order   {restaurantId?, tableId? | fulfillment:"takeaway", items?[{id,quantity,modifiers[{groupId,optionId}]}],
//                                     customerName?, customerPhone?, paymentMethod?, paymentStatus?("paid"|"unpaid")}
//   POST ?action=stub_inject_request {restaurantId?, table, type, note?}
//   POST ?action=stub_ai_notice      {restaurantId?, body} → {id}
// and the same through console commands on stdin (see HELP).
package stubs.server

private const val HELP = """commands:
  order [table label|takeaway]    add a new guest order (random items)
  request <table label> <type> [note]  add a table request, e.g. request T2 call_waiter
  notice <text>                   add a QUBE AI notice and print its id
  codes                           list open sign-in codes
  sessions                        list signed-in devices
  quit                            stop the server"""

/** Adds a guest order in status "new", as placed from a table QR code or for takeaway. */
fun State.injectOrder(
    shop: Shop, table: Table?, takeaway: Boolean, picked: List<Line>?, customer: String, phone: String, method: String, paid: Boolean,
): Order {
    val lines = picked ?: shop.items.filter { it.available }.shuffled(random).take(1 + random.nextInt(3)).map { item ->
        shop.line(item.id, 1 + random.nextInt(2), "", item.groups.filter { it.required }.map { it.id to it.options.first().id })
    }
    need(lines.isNotEmpty(), "No available items to order.")
    // At a table that already has a running order, the guest's order is another round of it.
    val parent = table?.let { shop.running(it.id) }
    val batch = parent?.let { p -> shop.orders.count { it.parentId == p.id } + 2 } ?: 1
    val o = Order(
        shop.nextOrderId(), parent?.let { "${it.number}-$batch" } ?: shop.nextNumber(), "new", if (takeaway) "takeaway" else "dine_in",
        table?.id, table?.label.orEmpty(), "", false, lines, customer, phone, false, now(), parent?.id, batch, "unpaid", method, 0,
    )
    shop.orders += o
    if (parent != null) {
        if (parent.paymentStatus == "paid") parent.paymentStatus = "partial"
        o.paymentStatus = parent.paymentStatus
    }
    shop.event(o, "created", "Guest")
    if (paid && parent == null) {
        o.paymentStatus = "paid"; o.receivedPaise = shop.payable(o); o.paidAt = now()
        shop.receipts += Receipt(shop.nextReceiptId(), o.id, o.number, now(), method.ifBlank { "upi" }, o.receivedPaise, shop.totals(o).roundOff, "guest-${o.id}")
    }
    log("[order] new order #${o.number} (id ${o.id}) at ${shop.name}: ${o.tableLabel.ifBlank { o.fulfillment }}, ${rupees(shop.totals(o).payable)}")
    return o
}

fun State.addNotice(shop: Shop, body: String): String = hex(32).also { shop.notices[it] = body; log("[ai] notice $it added") }

private fun Call.adminShop(): Shop {
    need(remote.isLoopbackAddress, "Admin actions are only served to this machine.", "FORBIDDEN", 403)
    return long("restaurantId")?.let { id -> state.shops.firstOrNull { it.id == id } } ?: state.shops.first { !it.locked }
}

fun Routes.adminActions() {
    post("stub_inject_order", open = true) {
        val shop = adminShop()
        val table = long("tableId")?.let { shop.table(it) ?: fail(422, "TABLE_NOT_FOUND", "Unknown table.") }
        val picked = array("items").takeIf { it.isNotEmpty() }?.map { row ->
            shop.line(row.l("id"), row.l("quantity", 1).toInt(), row.s("instruction"), row.a("modifiers").map { it.s("groupId") to it.s("optionId") })
        }
        val o = state.injectOrder(shop, table, str("fulfillment") == "takeaway", picked, str("customerName"), str("customerPhone"), str("paymentMethod"), str("paymentStatus") == "paid")
        j("ok" to true, "order" to shop.orderJson(o, true))
    }
    post("stub_inject_request", open = true) {
        val shop = adminShop()
        val r = Request(state.id(), str("table"), str("type").ifBlank { "call_waiter" }, str("note"), now()).also { shop.requests += it }
        j("ok" to true, "id" to r.id)
    }
    post("stub_ai_notice", open = true) {
        val shop = adminShop()
        need(str("body").isNotBlank(), "Write the notice text.")
        j("ok" to true, "id" to state.addNotice(shop, str("body")))
    }
}

/** Runs one console command and returns what to print. */
fun State.command(line: String): String {
    val words = line.split(Regex("\\s+")).filter { it.isNotEmpty() }
    val shop = shops.first { !it.locked }
    return try {
        when (words.firstOrNull()) {
            null -> ""
            "order" -> {
                val arg = words.drop(1).joinToString(" ")
                val table = shop.tables.firstOrNull { it.label.equals(arg, true) } ?: if (arg.isEmpty()) shop.tables.filter { it.active }.randomOrNull() else null
                if (arg.isNotEmpty() && arg != "takeaway" && table == null) "unknown table: $arg"
                else injectOrder(shop, if (arg == "takeaway") null else table, arg == "takeaway", null, "Walk-in guest", "", if (arg == "takeaway") "upi" else "", false).let { "ok: order id ${it.id}" }
            }
            "request" -> if (words.size < 3) "usage: request <table label> <type> [note]"
                else Request(id(), words[1], words[2], words.drop(3).joinToString(" "), now()).also { shop.requests += it }.let { "ok: request ${it.id}" }
            "notice" -> if (words.size < 2) "usage: notice <text>" else addNotice(shop, words.drop(1).joinToString(" "))
            "codes" -> challenges.values.filter { it.code.isNotEmpty() }.joinToString("\n") { "${it.email}: ${it.code} (${if (it.invite) "invitation" else "sign-in"})" }.ifEmpty { "no open codes" }
            "sessions" -> sessions.values.joinToString("\n") { s -> "${users.firstOrNull { it.id == s.userId }?.email} · ${s.label} · device ${s.deviceId}${if (s.revoked) " (revoked)" else ""}" }.ifEmpty { "no sessions" }
            else -> HELP
        }
    } catch (e: ApiError) {
        "error: ${e.message}"
    }
}
