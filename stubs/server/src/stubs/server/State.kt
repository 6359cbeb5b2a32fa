// Stand-in for the partner API server, for local runs and tests: the in-memory state, loaded from
// the seed file (stubs/server/seed.json), and the JSON shapes of orders, bills and items.
package stubs.server

import java.io.File
import java.io.PrintStream
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject

fun JsonElement?.s(key: String, default: String = ""): String = ((this as? JsonObject)?.get(key) as? JsonPrimitive)?.contentOrNull ?: default
fun JsonElement?.l(key: String, default: Long = 0): Long = s(key).toLongOrNull() ?: default
fun JsonElement?.b(key: String, default: Boolean = false): Boolean = s(key).let { if (it.isEmpty()) default else it == "true" || it == "1" }
fun JsonElement?.a(key: String): List<JsonElement> = ((this as? JsonObject)?.get(key) as? JsonArray).orEmpty()
fun iso(epoch: Long): String = Instant.ofEpochSecond(epoch).toString()

class User(
    val id: Long, val restaurantId: Long, var name: String, val email: String, var role: String,
    var permissions: MutableSet<String>, val password: String,
) {
    var active = true
    var revision = 1L
    var avatarUrl = ""
    var tourCompleted = false
    var theme = "SYSTEM"
    var voice = true
    var alerts = true
}

class Invite(val id: Long, val restaurantId: Long, val name: String, val email: String, val role: String, val permissions: List<String>, val created: Long) {
    var status = "pending"
}

class Challenge(val id: String, val email: String, val code: String, val created: Long, val invite: Boolean) { var attempts = 0 }

class Session(val token: String, val userId: Long, val deviceId: Long, val label: String, val created: Long) {
    var lastUsed = created
    var revoked = false
    var csrf = ""
    val deviceKey = hex(8)
    val pushTokens = mutableSetOf<String>()
}

class Option(val id: String, val name: String, val pricePaise: Long)
class Group(val id: String, val name: String, val type: String, val required: Boolean, val options: List<Option>)
class Item(val id: Long, val name: String, val category: String, val pricePaise: Long, var available: Boolean, val image: String, val groups: List<Group>)
class Table(val id: Long, val label: String, val active: Boolean)
class Line(val itemId: Long, val name: String, val quantity: Int, val unitPaise: Long, val instruction: String, val modifiers: List<String>)

class Schedule(val category: String) {
    var revision = 1L
    var enabled = false
    var overrideMode = "auto"
    var startTime = "00:00"
    var endTime = "23:59"
    var days = listOf("mon", "tue", "wed", "thu", "fri", "sat", "sun")
    var cutoffMinutes = 0L
}

class Order(
    val id: Long, val number: String, var status: String, val fulfillment: String, var tableId: Long?, var tableLabel: String,
    val note: String, val manual: Boolean, val lines: List<Line>, val customerName: String, val customerPhone: String,
    val vip: Boolean, val created: Long, val parentId: Long?, val batch: Int, var paymentStatus: String, var paymentMethod: String,
    val discountPaise: Long, val clientKey: String = "",
) {
    var acceptedAt: Long? = null
    var preparingAt: Long? = null
    var readyAt: Long? = null
    var servedAt: Long? = null
    var updated = created
    var rejectReason = ""
    var prepMinutes = 20L
    var receivedPaise = 0L
    var paidAt: Long? = null
    val events = mutableListOf<JsonObject>()
    val live: Boolean get() = status !in setOf("rejected", "cancelled")
    val subtotal: Long get() = lines.sumOf { it.unitPaise * it.quantity }
}

class Receipt(val id: Long, val rootOrderId: Long, val orderNumber: String, val paidAt: Long, val method: String, val amountPaise: Long, val roundOffPaise: Long, val requestKey: String)
class PrintJob(val id: String, val orderId: Long, val type: String, val reprint: Boolean, val created: Long) { var status = "pending" }
class Request(val id: Long, val tableLabel: String, val type: String, val note: String, val created: Long) { var resolvedAt: Long? = null }
class Delivery(val id: Long, val number: String, var status: String, val customer: String, val address: String, val lines: List<Line>, val totalPaise: Long, val created: Long) {
    var riderId: Long? = null
    var reason = ""
    var prepMinutes = 0L
    /** When the status last changed (epoch seconds). */
    var moved = 0L
}
class Message(val id: Long, val role: String, val body: String, val created: Long)
class AiThread(val id: Long, val userId: Long, var title: String, var updated: Long) { val messages = mutableListOf<Message>() }
class Reminder(val id: Long, var title: String, var localDate: String, var localTime: String, var recurrence: String)
class Proposal(val id: String, val userId: Long, val operation: String, val fields: JsonObject, val created: Long)
class VoiceSession(val id: String, val userId: Long, val created: Long) { var lastConnected: Long? = null; var ended = false }

/** Totals of one order in paise: GST on the discounted subtotal, payable rounded to whole rupees. */
class Totals(val subtotal: Long, val discount: Long, val gst: Long, val payable: Long, val roundOff: Long)

/** One restaurant with everything that belongs to it. */
class Shop(
    val id: Long, val name: String, val timezone: String, var online: Boolean, val locked: Boolean,
    val info: JsonObject, val subscription: JsonObject, val capabilities: JsonObject, val gstPercent: Long,
) {
    val zone: ZoneId = ZoneId.of(timezone)
    val tables = mutableListOf<Table>()
    val items = mutableListOf<Item>()
    val schedules = mutableListOf<Schedule>()
    val orders = mutableListOf<Order>()
    val receipts = mutableListOf<Receipt>()
    val printJobs = mutableListOf<PrintJob>()
    val requests = mutableListOf<Request>()
    val deliveries = mutableListOf<Delivery>()
    val activity = mutableListOf<JsonObject>()
    val threads = mutableListOf<AiThread>()
    val reminders = mutableListOf<Reminder>()
    val proposals = mutableListOf<Proposal>()
    val notices = LinkedHashMap<String, String>()
    val aiAnswers = HashMap<String, JsonObject>()
    val voiceSessions = mutableListOf<VoiceSession>()
    val aiPreferences = linkedMapOf<String, Any>(
        "brief_enabled" to true, "alerts_enabled" to true, "brief_time" to "09:00",
        "brief_frequency" to "daily", "quiet_start" to "23:00", "quiet_end" to "07:00",
    )
    var retentionDays = 30L
    var voiceDailySeconds = 1800L
    /** A plan with unlimited voice: no daily allowance, and live sessions that may resume. */
    var unlimitedVoice = false
    var voiceUsed = 0L
    var voiceDay: LocalDate = LocalDate.now(zone)

    fun cap(name: String) = capabilities.b(name)
    fun nextOrderId() = (orders.maxOfOrNull { it.id } ?: 0L) + 1
    fun nextReceiptId() = (receipts.maxOfOrNull { it.id } ?: 0L) + 1
    fun nextNumber() = ((orders.mapNotNull { it.number.toLongOrNull() }.maxOrNull() ?: 1000L) + 1).toString()
    fun date(epoch: Long): LocalDate = Instant.ofEpochSecond(epoch).atZone(zone).toLocalDate()
    fun today(): LocalDate = date(now())
    fun order(id: Long?): Order? = orders.firstOrNull { it.id == id }
    fun item(id: Long?): Item? = items.firstOrNull { it.id == id }
    fun table(id: Long?): Table? = tables.firstOrNull { it.id == id }

    fun totals(o: Order): Totals {
        val taxable = (o.subtotal - o.discountPaise).coerceAtLeast(0)
        val gst = (taxable * gstPercent + 50) / 100
        val payable = (taxable + gst + 50) / 100 * 100
        return Totals(o.subtotal, o.discountPaise, gst, payable, payable - taxable - gst)
    }

    /** The root order and its additional rounds that still count. */
    fun family(root: Order) = orders.filter { (it.id == root.id || it.parentId == root.id) && it.live }
    fun payable(root: Order) = family(root).sumOf { totals(it).payable }
    fun root(o: Order): Order = order(o.parentId) ?: o

    /** The root order running on a table: not rejected, and not both served and paid. */
    fun running(tableId: Long): Order? = orders.firstOrNull {
        it.parentId == null && it.tableId == tableId && it.live && !(it.status == "served" && it.paymentStatus == "paid")
    }

    /** Builds an order line, checking the item and its chosen options. */
    fun line(itemId: Long, quantity: Int, instruction: String, chosen: List<Pair<String, String>>): Line {
        val item = item(itemId) ?: fail(422, "PARTNER_ITEM_CHANGED", "An item in this order is no longer on the menu.")
        need(item.available, "This dish is unavailable: ${item.name}.", "PARTNER_ITEM_UNAVAILABLE")
        need(quantity in 1..99, "Choose a quantity from 1 to 99.")
        val picked = chosen.map { (g, o) ->
            val group = item.groups.firstOrNull { it.id == g } ?: fail(422, "PARTNER_ITEM_CHANGED", "Item options changed. Refresh the menu.")
            group to (group.options.firstOrNull { it.id == o } ?: fail(422, "PARTNER_ITEM_CHANGED", "Item options changed. Refresh the menu."))
        }
        item.groups.forEach { g ->
            val count = picked.count { it.first === g }
            need(!g.required || count > 0, "Choose ${g.name} for ${item.name}.")
            need(g.type == "multi" || count <= 1, "Choose one option for ${g.name}.")
        }
        return Line(item.id, item.name, quantity, item.pricePaise + picked.sumOf { it.second.pricePaise }, instruction.take(200), picked.map { it.second.name })
    }

    fun event(o: Order, kind: String, actor: String, note: String = "") {
        o.updated = now()
        o.events += j("id" to o.events.size + 1L, "event" to kind, "status" to o.status, "actor" to actor, "note" to note, "at" to iso(o.updated), "epoch" to o.updated)
    }

    fun orderJson(o: Order, financial: Boolean): JsonObject {
        val verify = needsPayment(o)
        return j(
            "id" to o.id, "order_number" to o.number, "status" to o.status, "fulfillment_type" to o.fulfillment,
            "order_note" to if (o.manual) "DQ_MANUAL_RECEPTION|${o.fulfillment} | ${o.note}" else o.note,
            "table_label" to o.tableLabel, "table_id" to o.tableId,
            "items" to o.lines.map { j("menu_item_id" to it.itemId, "item_name" to it.name, "quantity" to it.quantity, "instruction" to it.instruction, "modifiers" to it.modifiers.map { m -> j("label" to m) }) },
            "total_paise" to if (financial) totals(o).payable else null,
            "customer_name" to o.customerName, "customer_phone" to if (financial) o.customerPhone else "",
            "customer_vip" to o.vip, "created_at" to iso(o.created), "created_epoch" to o.created,
            "payment_status" to o.paymentStatus, "payment_method" to o.paymentMethod, "parent_order_id" to o.parentId,
            "payment_verification_required" to verify, "reject_reason" to o.rejectReason,
            "acceptance_deadline_epoch" to if (o.status == "new") o.created + 300 else null,
            "prep_deadline_epoch" to o.acceptedAt?.takeIf { o.status in setOf("accepted", "preparing") }?.plus(o.prepMinutes * 60),
            "ready_epoch" to o.readyAt, "serving_deadline_epoch" to o.readyAt?.takeIf { o.status == "ready" }?.plus(600),
            "updated_epoch" to o.updated,
        )
    }

    /** A guest's takeaway order that is not yet paid must be paid before it is accepted. */
    fun needsPayment(o: Order) = o.status == "new" && o.fulfillment == "takeaway" && !o.manual && o.parentId == null && o.paymentStatus != "paid"

    fun billJson(root: Order): JsonObject {
        val payable = payable(root)
        return j(
            "orderId" to root.id, "orderNumber" to root.number, "table" to root.tableLabel, "tableId" to root.tableId,
            "status" to root.status, "paymentStatus" to root.paymentStatus, "paymentMethod" to root.paymentMethod,
            "payablePaise" to payable, "receivedPaise" to root.receivedPaise, "remainingPaise" to (payable - root.receivedPaise).coerceAtLeast(0),
            "batchCount" to family(root).size, "createdAt" to iso(root.created),
        )
    }

    fun itemJson(i: Item) = j(
        "id" to i.id, "name" to i.name, "category" to i.category, "price_paise" to i.pricePaise, "available" to i.available, "image_url" to i.image,
        "modifiers" to i.groups.map { g ->
            j("id" to g.id, "name" to g.name, "type" to g.type, "required" to g.required,
                "options" to g.options.map { j("id" to it.id, "name" to it.name, "label" to it.name, "price_paise" to it.pricePaise) })
        },
    )

    fun addActivity(event: String, actor: User?, detail: String) {
        activity += j("id" to activity.size + 1L, "event" to event, "actor_name" to actor?.name, "actorId" to actor?.id, "detail" to detail, "created_at" to iso(now()))
    }
}

class State(val shops: List<Shop>, val users: MutableList<User>, val invites: MutableList<Invite>, private val out: PrintStream) {
    val sessions = HashMap<String, Session>()
    val challenges = HashMap<String, Challenge>()
    val uploads = HashMap<String, ByteArray>()
    /** https://host:port of the running server, for absolute upload URLs. */
    var origin = ""
    private var seq = 1000L
    fun id() = ++seq

    fun shop(id: Long) = shops.first { it.id == id }
    fun log(message: String) = out.println(message)

    /** Mirrors the app's Access.can: granted permissions, narrowed by role, "ai" also needing the assistant capability. */
    fun can(u: User, permission: String): Boolean {
        if (permission !in u.permissions || (permission == "ai" && !shop(u.restaurantId).cap("aiAssistant"))) return false
        return when (u.role) {
            "owner" -> true
            "manager" -> permission !in setOf("customers", "team", "ai")
            else -> permission in setOf("orders", "history", "items", "manual", "print", "online", "delivery")
        }
    }

    fun newSession(u: User, label: String): Session {
        val s = Session(hex(32), u.id, id(), label, now())
        sessions[s.token] = s
        return s
    }

    fun userByEmail(email: String) = users.firstOrNull { it.email.equals(email.trim(), true) }

    companion object {
        fun load(file: File, out: PrintStream): State {
            val seed = Json.parseToJsonElement(file.readText()).jsonObject
            val shops = seed.a("restaurants").map(::loadShop)
            val users = seed.a("users").mapTo(mutableListOf()) { u ->
                User(u.l("id"), u.l("restaurantId"), u.s("name"), u.s("email"), u.s("role"), u.a("permissions").map { (it as JsonPrimitive).content }.toMutableSet(), u.s("password"))
                    .apply { tourCompleted = u.b("tourCompleted") }
            }
            val invites = seed.a("invitations").mapTo(mutableListOf()) { i ->
                Invite(i.l("id"), i.l("restaurantId"), i.s("name"), i.s("email"), i.s("role"), i.a("permissions").map { (it as JsonPrimitive).content }, now() - 3600)
            }
            return State(shops, users, invites, out)
        }

        private fun loadShop(r: JsonElement): Shop {
            val shop = Shop(
                r.l("id"), r.s("name"), r.s("timezone", "Asia/Kolkata"), r.b("online", true), r.b("locked"),
                (r as JsonObject)["info"] as? JsonObject ?: j(), r["subscription"] as? JsonObject ?: j(), r["capabilities"] as? JsonObject ?: j(), r.l("gstPercent", 5),
            )
            r.a("tables").forEach { shop.tables += Table(it.l("id"), it.s("label"), it.b("active", true)) }
            r.a("items").forEach { i ->
                shop.items += Item(i.l("id"), i.s("name"), i.s("category"), i.l("pricePaise"), i.b("available", true), i.s("image"), i.a("modifiers").map { g ->
                    Group(g.s("id"), g.s("name"), g.s("type", "single"), g.b("required"), g.a("options").map { Option(it.s("id"), it.s("name"), it.l("pricePaise")) })
                })
            }
            shop.schedules += shop.items.map { it.category }.distinct().map { Schedule(it) }
            r.a("schedules").forEach { s ->
                shop.schedules.first { it.category == s.s("category") }.apply {
                    enabled = s.b("enabled"); overrideMode = s.s("overrideMode", "auto"); startTime = s.s("startTime", startTime); endTime = s.s("endTime", endTime)
                    days = s.a("days").map { (it as JsonPrimitive).content }.ifEmpty { days }; cutoffMinutes = s.l("cutoffMinutes")
                }
            }
            r.a("orders").forEach { loadOrder(shop, it) }
            r.a("requests").forEach { q -> shop.requests += Request(q.l("id"), q.s("table"), q.s("type"), q.s("note"), now() - q.l("ageMinutes") * 60) }
            r.a("deliveries").forEach { d ->
                val lines = d.a("items").map { shop.line(it.l("id"), it.l("quantity", 1).toInt(), "", emptyList()) }
                shop.deliveries += Delivery(d.l("id"), d.s("number"), d.s("status"), d.s("customer"), d.s("address"), lines, lines.sumOf { it.unitPaise * it.quantity } + d.l("deliveryFeePaise"), now() - d.l("ageMinutes") * 60)
            }
            return shop
        }

        /** Seed orders are placed ageMinutes ago; the steps they have passed are spread over that time, at most an hour. */
        private fun loadOrder(shop: Shop, o: JsonElement) {
            val created = now() - o.l("ageMinutes") * 60
            val age = minOf(o.l("ageMinutes") * 60, 3600)
            val table = shop.table(o.l("tableId", -1))
            val lines = o.a("items").map { line ->
                val chosen = line.a("options").map { (it as JsonPrimitive).content.let { c -> c.substringBefore(':') to c.substringAfter(':') } }
                shop.line(line.l("id"), line.l("quantity", 1).toInt(), line.s("instruction"), chosen)
            }
            val order = Order(
                o.l("id"), o.s("number"), o.s("status"), o.s("fulfillment", "dine_in"), table?.id, table?.label.orEmpty(), o.s("note"), o.b("manual"),
                lines, o.s("customer"), o.s("phone"), o.b("vip"), created, o.l("parentId").takeIf { it > 0 }, o.l("batch", 1).toInt(),
                "unpaid", o.s("paymentMethod"), o.l("discountPaise"),
            )
            shop.orders += order
            order.events += j("id" to 1, "event" to "created", "status" to "new", "actor" to if (order.manual) "Staff" else "Guest", "note" to "", "at" to iso(created), "epoch" to created)
            val steps = listOf("accepted", "preparing", "ready", "served")
            val reached = if (order.status == "rejected") 0 else steps.indexOf(order.status) + 1
            steps.take(reached).forEachIndexed { i, step ->
                val at = created + age * (i + 1) / 5
                when (step) { "accepted" -> order.acceptedAt = at; "preparing" -> order.preparingAt = at; "ready" -> order.readyAt = at; else -> order.servedAt = at }
                order.events += j("id" to i + 2, "event" to step, "status" to step, "actor" to "Staff", "note" to "", "at" to iso(at), "epoch" to at)
            }
            if (order.status == "rejected") order.rejectReason = o.s("rejectReason", "Kitchen closed")
            order.updated = order.events.last().l("epoch")
            if (o.s("paymentStatus") == "paid") {
                val root = shop.root(order)
                val at = created + age * 9 / 10
                root.paymentStatus = "paid"; root.paidAt = at
                root.receivedPaise = shop.payable(root)
                val t = shop.totals(order)
                shop.receipts += Receipt(shop.nextReceiptId(), root.id, root.number, at, order.paymentMethod.ifBlank { "cash" }, t.payable, t.roundOff, "seed-${order.id}")
            }
        }
    }
}
