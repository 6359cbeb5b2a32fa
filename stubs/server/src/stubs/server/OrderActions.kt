// Stand-in for the partner API server, for local runs and tests: live orders and their state
// machine, history, manual orders, menu items and schedules, tables, requests, billing, payments
// and print jobs.
package stubs.server

import java.math.BigDecimal
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

private val activeStatuses = setOf("new", "accepted", "preparing", "ready")
private val nextStatus = mapOf("new" to "accepted", "accepted" to "preparing", "preparing" to "ready", "ready" to "served")
private val clock = Regex("([01]\\d|2[0-3]):[0-5]\\d")
private val weekDays = listOf("mon", "tue", "wed", "thu", "fri", "sat", "sun")

fun Call.order(key: String = "orderId"): Order = shop.order(long(key)) ?: fail(422, "ORDER_NOT_FOUND", "This order was not found. Refresh and try again.")
fun Call.date(key: String, default: LocalDate? = null): LocalDate =
    runCatching { LocalDate.parse(str(key)) }.getOrNull() ?: default ?: fail(422, "INVALID_DATE", "Choose a valid date.")
private fun Call.actor() = user.name.ifBlank { user.email }
private fun localTime(shop: Shop, epoch: Long) = LocalDateTime.ofEpochSecond(epoch, 0, shop.zone.rules.getOffset(java.time.Instant.ofEpochSecond(epoch)))
    .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))

/** Reads the app's cart lines: [{id, quantity, instruction, modifiers[{groupId, optionId}]}]. */
private fun Call.lines(): List<Line> {
    val rows = array("items")
    need(rows.isNotEmpty(), "Add an item to the order.")
    need(rows.size <= 100, "An order can hold up to 100 lines.")
    return rows.map { row ->
        val chosen = row.a("modifiers").map { it.s("groupId") to it.s("optionId") }
        shop.line(row.l("id"), row.l("quantity").toInt(), row.s("instruction"), chosen)
    }
}

private fun Shop.scheduleJson(s: Schedule): JsonObject {
    val t = LocalDateTime.now(zone)
    val open = s.days.contains(weekDays[t.dayOfWeek.ordinal]) &&
        t.toLocalTime() >= LocalTime.parse(s.startTime) && t.toLocalTime() < LocalTime.parse(s.endTime).minusMinutes(s.cutoffMinutes)
    val label = when {
        s.overrideMode == "force_hide" -> "Hidden by override"
        s.overrideMode == "force_show" -> "Shown by override"
        !s.enabled -> "Always available"
        open -> "Available until ${s.endTime}"
        else -> "Hidden now · shown ${s.startTime}–${s.endTime}"
    }
    val visible = s.overrideMode == "force_show" || s.overrideMode == "auto" && (!s.enabled || open)
    return j(
        "category" to s.category, "revision" to s.revision, "enabled" to s.enabled, "overrideMode" to s.overrideMode,
        "startTime" to s.startTime, "endTime" to s.endTime, "days" to s.days, "cutoffMinutes" to s.cutoffMinutes,
        "state" to j("label" to label, "visible" to visible),
    )
}

private fun Shop.tableJson(t: Table) = running(t.id).let {
    j("id" to t.id, "label" to t.label, "mode" to "table", "active" to t.active, "runningOrderId" to it?.id, "runningOrderNumber" to it?.number)
}

/** Checks the amounts the cashier confirmed against the bill as it stands now. */
private fun Call.confirmedBill(root: Order) {
    need(bool("confirmed"), "Confirm the payment first.")
    if (long("confirmedTotalPaise") != shop.payable(root) || long("confirmedReceivedPaise") != root.receivedPaise) {
        fail(409, "PARTNER_ORDER_CHANGED", "The bill changed on another device. Review the latest amount.")
    }
    need(root.paymentStatus != "paid", "This bill is already paid.", "PARTNER_ORDER_CHANGED", 409)
}

private fun Call.paymentMethod(): String {
    val method = str("paymentMethod")
    need(method in setOf("reception", "upi", "card"), "Choose a payment method.")
    need(method != "card" || shop.cap("cardPayments"), "Card payments are not enabled.", "PARTNER_EXTRA_UNAVAILABLE", 403)
    return method
}

private fun Call.collect(root: Order, method: String, amount: Long, key: String) {
    val t = shop.family(root).map(shop::totals)
    root.receivedPaise += amount
    root.paymentMethod = method
    root.paymentStatus = if (root.receivedPaise >= shop.payable(root)) "paid" else "partial"
    if (root.paymentStatus == "paid") root.paidAt = now()
    shop.receipts += Receipt(shop.nextReceiptId(), root.id, root.number, now(), method, amount, if (root.paymentStatus == "paid") t.sumOf { it.roundOff } else 0, key)
    shop.event(root, "payment", actor(), "${rupees(amount)} by $method")
}

fun Routes.orderActions() {
    get("partner_snapshot", "orders") {
        val fin = can("finance")
        val today = shop.today()
        val todays = shop.orders.filter { shop.date(it.created) == today }
        val shown = shop.orders.filter { it.status in activeStatuses || shop.date(it.created) == today }.sortedByDescending { it.created }
        val ids = shown.map { it.id }.toSet()
        j(
            "serverEpoch" to now(), "timezone" to shop.timezone, "online" to shop.online,
            "orders" to shown.map { shop.orderJson(it, fin) },
            "stats" to j("today" to j(
                "orders_today" to todays.count { it.parentId == null && it.live },
                "rejected_today" to todays.count { it.status == "rejected" },
                "revenue_today" to if (fin) todays.filter { it.live }.sumOf { shop.totals(it).payable } else null,
            )),
            "tables" to shop.tables.map { shop.tableJson(it) },
            "printState" to shop.printJobs.filter { it.status == "sent" && it.orderId in ids }.map { j("orderId" to it.orderId, "type" to it.type) }.distinct(),
            "serviceStats" to j("pending" to shop.requests.count { it.resolvedAt == null }),
        )
    }
    get("partner_order", "orders|history") {
        j("order" to JsonObject(shop.orderJson(order(), can("finance")) + ("server_epoch" to JsonPrimitive(now()))))
    }
    get("partner_order_timeline", "orders|history") { order().let { j("orderId" to it.id, "events" to it.events) } }
    post("partner_order_update", "orders") {
        val o = order()
        val target = str("status")
        need(target in setOf("accepted", "preparing", "ready", "served", "rejected"), "Choose a valid order status.")
        if (!(target == nextStatus[o.status] || target == "rejected" && o.status == "new")) {
            fail(409, "STALE_ORDER", "This order is already ${o.status}. Refresh this order.")
        }
        if (target == "rejected") need(str("rejectReason").trim().length >= 3, "Add a reason for rejecting this order.")
        if (target == "accepted" && shop.needsPayment(o)) fail(409, "TAKEAWAY_PAYMENT_REQUIRED", "Verify the takeaway payment before accepting this order.")
        o.status = target
        when (target) {
            "accepted" -> { o.acceptedAt = now(); o.prepMinutes = (long("prepMinutes") ?: 20L).coerceIn(1, 180) }
            "preparing" -> o.preparingAt = now()
            "ready" -> o.readyAt = now()
            "served" -> o.servedAt = now()
            "rejected" -> o.rejectReason = str("rejectReason").trim().take(500)
        }
        shop.event(o, target, actor(), o.rejectReason)
        j("ok" to true, "status" to o.status, "order" to shop.orderJson(o, can("finance")))
    }
    get("partner_history", "history") {
        val from = date("dateFrom", shop.today()); val to = date("dateTo", shop.today())
        need(!from.isAfter(to), "Start date must be on or before the end date.")
        val after = str("cursor").split(':').takeIf { it.size == 2 }?.let { it[0].toLongOrNull() to it[1].toLongOrNull() }
        val all = shop.orders.filter { shop.date(it.created) in from..to }
            .sortedWith(compareByDescending<Order> { it.created }.thenByDescending { it.id })
            .filter { after == null || it.created < after.first!! || it.created == after.first && it.id < after.second!! }
        val page = all.take(50)
        val more = all.size > page.size
        j("orders" to page.map { shop.orderJson(it, can("finance")) }, "hasMore" to more, "nextCursor" to if (more) "${page.last().created}:${page.last().id}" else "")
    }
    post("partner_order_history_report", "history") {
        val from = date("from_date"); val to = date("to_date")
        val orders = shop.orders.filter { shop.date(it.created) in from..to }
        val origins = orders.groupBy { if (it.manual) "manual" else if (it.fulfillment == "takeaway") "takeaway_qr" else "table_qr" }
        j(
            "from_date" to from.toString(), "to_date" to to.toString(), "orders" to orders.size,
            "origin_filters" to origins.map { (id, list) -> j("id" to id, "label" to mapOf("manual" to "Manual", "takeaway_qr" to "Takeaway QR").getOrDefault(id, "Table QR"), "count" to list.size) },
            "payment_methods" to orders.filter { it.paymentStatus != "unpaid" }.map { if (it.paymentMethod == "reception") "cash" else it.paymentMethod }.filter { it.isNotBlank() }.distinct().sorted(),
        )
    }
    get("partner_requests", "orders") {
        j("requests" to shop.requests.filter { it.resolvedAt == null }.sortedBy { it.created }.map {
            j("id" to it.id, "table_label" to it.tableLabel, "request_type" to it.type, "note" to it.note, "status" to "open",
                "created_at" to iso(it.created), "created_epoch" to it.created, "age_minutes" to (now() - it.created) / 60)
        })
    }
    post("partner_request_update", "orders") {
        val r = shop.requests.firstOrNull { it.id == long("requestId") } ?: fail(422, "REQUEST_NOT_FOUND", "This request was not found.")
        need(r.resolvedAt == null, "This request was already resolved.", "REQUEST_RESOLVED", 409)
        r.resolvedAt = now()
        j("ok" to true)
    }
    get("partner_order_tables", "manual|tables") { j("tables" to shop.tables.map { shop.tableJson(it) }) }
    get("partner_items", "items|manual") { j("items" to shop.items.map { shop.itemJson(it) }) }
    post("partner_item_availability", "items") {
        val item = shop.item(long("itemId")) ?: fail(422, "PARTNER_ITEM_CHANGED", "This item is no longer on the menu.")
        if (has("expectedAvailable") && bool("expectedAvailable") != item.available) fail(409, "PARTNER_ITEM_CHANGED", "Another team member changed this item.")
        item.available = bool("available")
        j("ok" to true, "item" to shop.itemJson(item))
    }
    get("partner_menu_schedules", "items") {
        need(shop.cap("menuSchedules"), "Menu schedules are not enabled.", "PARTNER_EXTRA_UNAVAILABLE", 403)
        j("timezone" to shop.timezone, "schedules" to shop.schedules.map { shop.scheduleJson(it) })
    }
    post("partner_menu_schedule_save", "items") {
        need(shop.cap("menuSchedules"), "Menu schedules are not enabled.", "PARTNER_EXTRA_UNAVAILABLE", 403)
        val s = shop.schedules.firstOrNull { it.category == str("category") } ?: fail(422, "INVALID_REQUEST", "This menu category was not found.")
        if (long("revision") != s.revision) fail(409, "PARTNER_SCHEDULE_CHANGED", "Another device changed this schedule.")
        val days = strings("days")
        need(str("overrideMode") in setOf("auto", "force_hide", "force_show"), "Choose a valid override.")
        need(clock.matches(str("startTime")) && clock.matches(str("endTime")) && str("startTime") < str("endTime"), "Choose a start time before the end time.")
        need(days.all { it in weekDays } && (days.isNotEmpty() || !bool("enabled")), "Choose at least one day.")
        val cutoff = long("cutoffMinutes") ?: 0L
        need(cutoff in 0..240, "Choose a cut-off of up to 240 minutes.")
        s.enabled = bool("enabled"); s.overrideMode = str("overrideMode"); s.startTime = str("startTime"); s.endTime = str("endTime")
        s.days = weekDays.filter { it in days }; s.cutoffMinutes = cutoff; s.revision++
        j("ok" to true, "timezone" to shop.timezone, "schedules" to shop.schedules.map { shop.scheduleJson(it) })
    }
    post("partner_manual_order", "manual") {
        val key = str("clientRequestKey")
        need(key.length in 8..128, "Missing request key.")
        shop.orders.firstOrNull { it.clientKey == key }?.let { return@post j("ok" to true, "orderId" to it.id, "orderNumber" to it.number, "order" to shop.orderJson(it, can("finance"))) }
        val type = str("manualOrderType")
        need(type in setOf("table", "takeaway", "dine_in"), "Choose table, takeaway or dine-in.")
        val table = if (type == "table") shop.table(long("tableId"))?.takeIf { it.active } ?: fail(422, "TABLE_NOT_FOUND", "Choose an active table.") else null
        if (table != null && shop.running(table.id) != null) fail(409, "TABLE_OCCUPIED", "This table already has a running order. Add items to it instead.")
        val lines = lines()
        val subtotal = lines.sumOf { it.unitPaise * it.quantity }
        val discount = when (str("discountType")) {
            "" -> 0L
            "percent", "flat" -> {
                requireCan("billing")
                val value = str("discountValue").toBigDecimalOrNull() ?: fail(422, "INVALID_REQUEST", "Enter a valid discount.")
                val paise = if (str("discountType") == "percent") BigDecimal(subtotal).multiply(value).divide(BigDecimal(100)) else value.multiply(BigDecimal(100))
                paise.toLong().also { need(value.signum() >= 0 && it <= subtotal, "Discount cannot be more than the subtotal.") }
            }
            else -> fail(422, "INVALID_REQUEST", "Choose a valid discount.")
        }
        val o = Order(
            shop.nextOrderId(), shop.nextNumber(), "accepted", if (type == "takeaway") "takeaway" else "dine_in", table?.id, table?.label.orEmpty(),
            str("note").take(500), true, lines, str("customerName").take(80), str("customerPhone").take(20), false, now(), null, 1,
            "unpaid", "", discount, key,
        )
        o.acceptedAt = now(); o.prepMinutes = (long("prepMinutes") ?: 20L).coerceIn(1, 180)
        shop.orders += o
        shop.event(o, "created", actor()); shop.event(o, "accepted", actor())
        j("ok" to true, "orderId" to o.id, "orderNumber" to o.number, "order" to shop.orderJson(o, can("finance")))
    }
    post("partner_manual_add_items", "manual") {
        val key = str("clientRequestKey")
        shop.orders.firstOrNull { key.isNotEmpty() && it.clientKey == key }?.let { return@post j("ok" to true, "orderId" to it.id, "orderNumber" to it.number, "order" to shop.orderJson(it, can("finance"))) }
        val root = shop.root(order())
        need(root.live && !(root.status == "served" && root.paymentStatus == "paid"), "This order is closed. Start a new order.", "STALE_ORDER", 409)
        val batch = shop.orders.count { it.parentId == root.id } + 2
        val o = Order(
            shop.nextOrderId(), "${root.number}-$batch", "accepted", root.fulfillment, root.tableId, root.tableLabel, str("note").take(500), true,
            lines(), root.customerName, root.customerPhone, root.vip, now(), root.id, batch, root.paymentStatus, "", 0, key,
        )
        o.acceptedAt = now(); o.prepMinutes = (long("prepMinutes") ?: 20L).coerceIn(1, 180)
        shop.orders += o
        if (root.paymentStatus == "paid") root.paymentStatus = "partial"
        o.paymentStatus = root.paymentStatus
        shop.event(o, "created", actor(), "Round $batch of #${root.number}"); shop.event(o, "accepted", actor())
        j("ok" to true, "orderId" to o.id, "orderNumber" to o.number, "order" to shop.orderJson(o, can("finance")))
    }
    get("partner_billing", "billing") {
        if (has("orderId")) {
            val o = order()
            return@get j("bills" to listOf(shop.billJson(shop.root(o))), "page" to 1, "hasMore" to false)
        }
        val page = (long("page") ?: 1L).coerceAtLeast(1).toInt()
        val open = shop.orders.filter { it.parentId == null && it.live && it.paymentStatus != "paid" }.sortedByDescending { it.created }
        j("bills" to open.drop((page - 1) * 20).take(20).map { shop.billJson(it) }, "page" to page, "hasMore" to (open.size > page * 20))
    }
    post("partner_payment", "billing") {
        val o = order(); val root = shop.root(o)
        need(root === o, "Collect payment on the main order's bill.", "PARTNER_ORDER_CHANGED", 409)
        need(str("paymentStatus") == "paid", "Only full payments are recorded here.")
        val method = paymentMethod()
        confirmedBill(root)
        collect(root, method, shop.payable(root) - root.receivedPaise, str("requestKey"))
        j("ok" to true, "bill" to shop.billJson(root))
    }
    post("partner_partial_payment", "billing") {
        val key = str("requestKey")
        need(key.isNotBlank(), "Missing request key.")
        val root = shop.root(order())
        if (shop.receipts.any { it.requestKey == key && it.rootOrderId == root.id }) return@post j("ok" to true, "bill" to shop.billJson(root))
        val method = paymentMethod()
        confirmedBill(root)
        val amount = long("amountPaise") ?: 0L
        need(amount in 1..(shop.payable(root) - root.receivedPaise), "Enter an amount up to the remaining balance.")
        collect(root, method, amount, key)
        j("ok" to true, "bill" to shop.billJson(root))
    }
    post("partner_table_transfer", "billing") {
        val root = shop.root(order())
        if (long("expectedTableId") != root.tableId) fail(409, "STALE_ORDER", "This order moved on another device. Refresh and try again.")
        val target = shop.table(long("targetTableId"))?.takeIf { it.active } ?: fail(422, "TABLE_NOT_FOUND", "Choose an active table.")
        need(target.id != root.tableId, "Choose a different table.")
        if (shop.running(target.id) != null) fail(409, "TABLE_OCCUPIED", "That table already has a running order.")
        need(str("reason").trim().length >= 3, "Add a reason for the transfer.")
        val from = root.tableLabel
        shop.orders.filter { it.id == root.id || it.parentId == root.id }.forEach { it.tableId = target.id; it.tableLabel = target.label }
        shop.event(root, "table_transfer", actor(), "$from → ${target.label}: ${str("reason").trim()}")
        j("ok" to true, "bill" to shop.billJson(root))
    }
    post("partner_print_job", "print") {
        val type = str("type")
        need(type in setOf("kot", "bill"), "Choose KOT or bill.")
        if (type == "bill") requireCan("billing")
        val o = order()
        val printed = shop.printJobs.any { it.orderId == o.id && it.type == type && it.status != "not_sent" }
        if (printed && !bool("confirmReprint")) fail(409, "REPRINT_CONFIRMATION_REQUIRED", "This was printed already. Confirm to print another copy.")
        val job = PrintJob("pj-${hex(8)}", o.id, type, printed, now()).also { shop.printJobs += it }
        val document = if (type == "kot") "kitchenReceipt" to kitchenReceipt(shop, o, printed) else "receipt" to billReceipt(shop, shop.root(o))
        j("jobId" to job.id, "type" to type, "reprint" to printed, document)
    }
    post("partner_print_result", "print") {
        val job = shop.printJobs.firstOrNull { it.id == str("jobId") } ?: fail(422, "PRINT_JOB_NOT_FOUND", "This print job was not found.")
        need(str("status") in setOf("sent", "not_sent", "uncertain"), "Choose a valid print status.")
        job.status = str("status")
        shop.order(job.orderId)?.let { shop.event(it, "print_${job.type}", actor(), job.status) }
        j("ok" to true)
    }
    post("partner_voice", "orders") {
        val o = order()
        val text = when (str("event")) {
            "order_late" -> "Order ${o.number} is running late."
            "serving_late" -> "Order ${o.number} is ready and waiting to be served."
            else -> "New order ${o.number}${if (o.tableLabel.isNotBlank()) " for ${o.tableLabel}" else ""}."
        }
        // The stand-in has no speech engine: it gives the announcement text and no audio URL.
        j("audioUrl" to "", "text" to text)
    }
}

private fun kitchenReceipt(shop: Shop, o: Order, reprint: Boolean) = j(
    "order" to j(
        "createdAt" to localTime(shop, o.created), "number" to o.number, "mode" to o.fulfillment, "hotel" to false,
        "manualReception" to (o.manual && o.fulfillment == "takeaway"), "destinationLabel" to o.tableLabel, "table" to o.tableLabel,
        "isAddOn" to (o.parentId != null), "batchNumber" to o.batch, "parentNumber" to shop.order(o.parentId)?.number.orEmpty(), "note" to o.note,
    ),
    "printEvent" to j("kind" to if (reprint) "reprint" else if (o.parentId != null) "added" else "new"),
    "items" to o.lines.map { j("item_name" to it.name, "quantity" to it.quantity, "instruction" to it.instruction, "modifiers" to it.modifiers.map { m -> j("label" to m) }) },
)

private fun billReceipt(shop: Shop, root: Order): JsonObject {
    val family = shop.family(root)
    val t = family.map(shop::totals)
    val info = shop.info
    return j(
        "restaurant" to j("name" to shop.name, *listOf("address", "city", "state", "pincode", "phone", "gstin", "fssai").map { it to info.s(it) }.toTypedArray()),
        "order" to j(
            "mode" to root.fulfillment, "table" to root.tableLabel, "destinationLabel" to "", "manualReception" to (root.manual && root.fulfillment == "takeaway"),
            "invoiceNumber" to "INV-${root.number}", "number" to root.number, "createdAt" to localTime(shop, root.created),
            "customerName" to root.customerName, "customerPhone" to root.customerPhone, "paymentMethod" to root.paymentMethod,
            "paymentStatus" to root.paymentStatus, "batchCount" to family.size,
        ),
        "totals" to j(
            "subtotalPaise" to t.sumOf { it.subtotal }, "discountPaise" to t.sumOf { it.discount }, "packagingPaise" to 0, "deliveryPaise" to 0,
            "gstPaise" to t.sumOf { it.gst }, "gstPercent" to shop.gstPercent, "roundOffPaise" to t.sumOf { it.roundOff },
            "payablePaise" to t.sumOf { it.payable }, "totalPaise" to t.sumOf { it.payable },
        ),
        "items" to family.flatMap { it.lines }.map {
            j("item_name" to it.name, "quantity" to it.quantity, "unit_price_paise" to it.unitPaise, "modifiers" to it.modifiers.map { m -> j("label" to m) }, "instruction" to it.instruction)
        },
    )
}

/** Formats paise as rupees with Indian digit grouping, e.g. 12345600 → ₹1,23,456.00. */
fun rupees(paise: Long): String {
    val whole = (kotlin.math.abs(paise) / 100).toString()
    val grouped = if (whole.length <= 3) whole else whole.dropLast(3).reversed().chunked(2).joinToString(",").reversed() + "," + whole.takeLast(3)
    return (if (paise < 0) "-" else "") + "₹" + grouped + "." + (kotlin.math.abs(paise) % 100).toString().padStart(2, '0')
}
