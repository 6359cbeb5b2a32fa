// Stand-in for the partner API server, for local runs and tests: analytics and the ledger export
// (both computed from the orders), customers, team access, direct delivery and the service check.
package stubs.server

import java.time.LocalDate
import java.time.temporal.ChronoUnit

private val teamPermissions = mapOf(
    "manager" to setOf("orders", "history", "items", "manual", "print", "online", "tables", "billing", "delivery", "finance", "analytics"),
    "staff" to setOf("orders", "history", "items", "manual", "print", "online", "delivery"),
)
private val deliveryActive = setOf("placed", "on_hold", "accepted", "preparing", "ready", "assigned", "out_for_delivery")
/** Delivery operation → (statuses it may start from, status it leads to). */
private val deliveryMoves = mapOf(
    "accept" to (setOf("placed", "on_hold") to "accepted"),
    "hold" to (setOf("placed") to "on_hold"),
    "preparing" to (setOf("accepted") to "preparing"),
    "ready" to (setOf("preparing") to "ready"),
    "decline" to (setOf("placed", "on_hold") to "declined"),
    "cancel" to (setOf("accepted", "preparing", "ready", "assigned") to "cancelled"),
)
/** Statuses in which a rider may be assigned or changed ("assign" among the order's operations). */
private val deliveryAssignable = setOf("accepted", "preparing", "ready", "assigned")

/**
 * The rider's side, which no app here plays: a ready run with a rider is "assigned" until the
 * rider picks it up a minute later ("out_for_delivery"), and it is "delivered" five minutes after.
 */
private fun Shop.moveRuns() = deliveries.forEach { d ->
    if (d.status == "assigned" && now() >= d.moved + 60) { d.status = "out_for_delivery"; d.moved = now() }
    if (d.status == "out_for_delivery" && now() >= d.moved + 300) { d.status = "delivered"; d.moved = now() }
}

/** Resolves today|yesterday|7d|30d|custom into inclusive dates in the restaurant's time zone. */
fun Call.period(range: String, from: String = "", to: String = ""): Pair<LocalDate, LocalDate> {
    val today = shop.today()
    return when (range.ifBlank { "today" }) {
        "today" -> today to today
        "yesterday" -> today.minusDays(1) to today.minusDays(1)
        "7d" -> today.minusDays(6) to today
        "30d" -> today.minusDays(29) to today
        "custom" -> {
            val start = runCatching { LocalDate.parse(from) }.getOrNull(); val end = runCatching { LocalDate.parse(to) }.getOrNull()
            need(start != null && end != null && !start.isAfter(end), "Start date must be on or before the end date.")
            need(ChronoUnit.DAYS.between(start, end) <= 365, "Choose a reporting period of up to 366 days.")
            start!! to end!!
        }
        else -> fail(422, "INVALID_REQUEST", "Choose a valid reporting period.")
    }
}

private fun metric(key: String, label: String, value: Long?, unit: String, display: String, reason: String = "No orders in this period") = j(
    "key" to key, "label" to label, "value" to value, "unit" to unit, "displayValue" to if (value == null) "—" else display,
    "available" to (value != null), "unavailableReason" to if (value == null) reason else "",
)

private fun Call.validTeamAccess(role: String, permissions: List<String>) {
    need(role in teamPermissions, "Choose staff or manager.")
    need(permissions.all { it in teamPermissions.getValue(role) }, "Choose permissions allowed for this role.")
}

private fun Call.member(): User {
    val u = state.users.firstOrNull { it.id == long("userId") && it.restaurantId == shop.id } ?: fail(422, "TEAM_MEMBER_NOT_FOUND", "Team member not found.")
    need(u.role != "owner", "The owner's access cannot be changed here.", "TEAM_OWNER_LOCKED", 403)
    if (long("revision") != u.revision) fail(409, "TEAM_MEMBER_CHANGED", "Someone else changed this member's access. Refresh and try again.")
    return u
}

private fun Call.deliveryCsrf() {
    val sent = header("X-Delivery-CSRF").orEmpty()
    need(session!!.csrf.isNotEmpty() && sent == session!!.csrf, "Refresh delivery orders and try again.", "DELIVERY_CSRF_INVALID", 403)
}

private fun Call.riders() = state.users.filter { it.restaurantId == shop.id && it.active && state.can(it, "delivery") }

fun Routes.businessActions() {
    // The app sends the period as query parameters, or in one place as a POST body; both are read.
    get("partner_analytics", "analytics", "finance") {
        val (from, to) = period(str("range"), str("from"), str("to"))
        val orders = shop.orders.filter { it.live && shop.date(it.created) in from..to }
        val roots = orders.filter { it.parentId == null }
        val revenue = orders.sumOf { shop.totals(it).payable }
        val prep = orders.mapNotNull { o -> o.readyAt?.let { r -> (o.preparingAt ?: o.acceptedAt)?.let { (r - it) / 60 } } }
        val rejected = shop.orders.count { it.status == "rejected" && shop.date(it.created) in from..to }
        j(
            "range" to str("range").ifBlank { "today" }, "from" to from.toString(), "to" to to.toString(), "timezone" to shop.timezone, "asOf" to iso(now()),
            "metrics" to listOf(
                metric("revenue", "Revenue", revenue, "paise", rupees(revenue)),
                metric("orders", "Orders", roots.size.toLong(), "count", roots.size.toString()),
                metric("avg_order_value", "Average order value", roots.size.takeIf { it > 0 }?.let { revenue / it }, "paise", rupees(if (roots.isEmpty()) 0 else revenue / roots.size)),
                metric("avg_prep_minutes", "Average preparation (min)", prep.takeIf { it.isNotEmpty() }?.average()?.toLong(), "minutes",
                    "${prep.takeIf { it.isNotEmpty() }?.average()?.toLong()} min", "No completed preparations in this period"),
                metric("rejected_orders", "Rejected orders", rejected.toLong(), "count", rejected.toString()),
            ),
            "series" to generateSequence(from) { it.plusDays(1) }.takeWhile { !it.isAfter(to) }.map { day ->
                val dayOrders = orders.filter { shop.date(it.created) == day }
                j("date" to day.toString(), "value" to dayOrders.sumOf { shop.totals(it).payable }, "orders" to dayOrders.count { it.parentId == null })
            }.toList(),
        )
    }

    get("partner_ledger_export", "analytics", "finance") {
        need(shop.cap("rawLedgerExport"), "Ledger export is not enabled.", "PARTNER_EXTRA_UNAVAILABLE", 403)
        val kind = str("kind")
        need(kind in setOf("orders", "receipts"), "Choose orders or receipts.")
        val (from, to) = period("custom", str("from"), str("to"))
        val after = long("after") ?: 0L
        val rows = if (kind == "orders") {
            shop.orders.filter { shop.date(it.created) in from..to }.sortedBy { it.id }.map { o ->
                val t = shop.totals(o)
                o.id to j(
                    "id" to o.id, "parent_order_id" to o.parentId, "order_number" to o.number, "created_at" to iso(o.created), "updated_at" to iso(o.updated),
                    "fulfillment_type" to o.fulfillment, "status" to o.status, "payment_status" to shop.root(o).paymentStatus,
                    "subtotal_paise" to t.subtotal, "discount_paise" to t.discount, "gst_paise" to t.gst, "total_paise" to t.payable, "table_label" to o.tableLabel,
                )
            }
        } else {
            shop.receipts.filter { shop.date(it.paidAt) in from..to }.sortedBy { it.id }.map { r ->
                r.id to j(
                    "id" to r.id, "root_order_id" to r.rootOrderId, "order_number" to r.orderNumber, "paid_at" to iso(r.paidAt), "status" to "paid",
                    "payment_method" to r.method, "amount_paise" to r.amountPaise, "tip_paise" to 0, "rounded_amount_paise" to r.amountPaise, "round_off_paise" to r.roundOffPaise,
                )
            }
        }
        // The first page (upper 0) fixes the highest id, so rows added while paging stay out of the export.
        val upper = long("upper")?.takeIf { it > 0 } ?: rows.maxOfOrNull { it.first } ?: 0L
        val left = rows.filter { it.first in (after + 1)..upper }
        val page = left.take(250)
        j(
            "contractVersion" to 1, "restaurantId" to shop.id, "kind" to kind, "from" to from.toString(), "to" to to.toString(),
            "dateBasis" to if (kind == "orders") "order_created_at" else "receipt_paid_at", "upper" to upper,
            "rows" to page.map { it.second }, "nextAfter" to (page.lastOrNull()?.first ?: after), "hasMore" to (left.size > page.size),
        )
    }

    get("partner_customers", "customers") {
        if (!shop.info.b("customerIdentityVerified", true)) fail(503, "CUSTOMER_IDENTITY_UNVERIFIED", "Customer identity is not verified yet.")
        val groups = shop.orders.filter { it.parentId == null && it.customerPhone.isNotBlank() }.groupBy { it.customerPhone }
        j("customers" to groups.values.map { list ->
            val paid = list.filter { it.status == "served" && it.paymentStatus == "paid" }
            j(
                "id" to list.minOf { it.id }, "name" to list.maxBy { it.created }.customerName.ifBlank { "Guest" },
                "eligibleCompletedOrders" to paid.size, "lifetimeSpendingPaise" to paid.sumOf { it.receivedPaise },
                "lastOrderAt" to iso(list.maxOf { it.created }),
            )
        }.sortedByDescending { it.l("lifetimeSpendingPaise") })
    }

    get("partner_team", "team") {
        j("team" to state.users.filter { it.restaurantId == shop.id }.map {
            j("user_id" to it.id, "name" to it.name, "email" to it.email, "role" to it.role, "permissions" to it.permissions.sorted(), "active" to it.active, "revision" to it.revision)
        })
    }
    get("partner_team_invites", "team") {
        j("invitations" to state.invites.filter { it.restaurantId == shop.id && it.status == "pending" }.map {
            j("id" to it.id, "name" to it.name, "email" to it.email, "role" to it.role, "permissions" to it.permissions, "status" to it.status, "created_at" to iso(it.created))
        })
    }
    post("partner_team_invite", "team") {
        val name = str("name").trim(); val email = str("email").trim().lowercase(); val role = str("role")
        val permissions = strings("permissions")
        need(name.length in 2..80, "Enter the employee's name.")
        need(Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email), "Enter a valid email address.")
        validTeamAccess(role, permissions)
        need(state.userByEmail(email) == null, "This email already has partner access.", "TEAM_MEMBER_EXISTS", 409)
        need(state.invites.none { it.status == "pending" && it.email == email }, "This email already has a pending invitation.", "INVITATION_EXISTS", 409)
        state.invites += Invite(state.id(), shop.id, name, email, role, permissions, now())
        shop.addActivity("invitation_created", user, "Invited $name ($email) as $role")
        state.log("[invite] $email invited to ${shop.name} as $role; they sign in with Employee invitation")
        j("ok" to true, "message" to "Invitation sent to $email. They can sign in with Employee invitation.")
    }
    post("partner_team_invite_cancel", "team") {
        val invite = state.invites.firstOrNull { it.id == long("inviteId") && it.restaurantId == shop.id && it.status == "pending" }
            ?: fail(409, "INVITATION_CHANGED", "This invitation is no longer pending.")
        invite.status = "cancelled"
        shop.addActivity("invitation_cancelled", user, "Cancelled the invitation of ${invite.email}")
        j("ok" to true)
    }
    post("partner_team_save", "team") {
        val u = member()
        val permissions = strings("permissions")
        validTeamAccess(str("role"), permissions)
        u.role = str("role"); u.permissions = permissions.toMutableSet(); u.revision++
        shop.addActivity("access_edited", user, "${u.name}: ${u.role}, ${permissions.sorted().joinToString()}")
        j("ok" to true, "revision" to u.revision)
    }
    post("partner_team_status", "team") {
        val u = member()
        u.active = bool("active"); u.revision++
        if (!u.active) state.sessions.values.filter { it.userId == u.id }.forEach { it.revoked = true }
        shop.addActivity(if (u.active) "access_restored" else "access_suspended", user, "${u.name} is now ${if (u.active) "active" else "paused"}")
        j("ok" to true, "revision" to u.revision)
    }
    post("partner_team_remove", "team") {
        val u = member()
        state.users.remove(u)
        state.sessions.values.removeIf { it.userId == u.id }
        shop.addActivity("access_removed", user, "Removed ${u.name} (${u.email})")
        j("ok" to true)
    }
    get("partner_team_activity", "team") { j("activity" to shop.activity.reversed()) }

    get("partner_delivery", "delivery") {
        val scope = str("scope").ifBlank { "active" }
        need(scope in setOf("active", "history"), "Choose active or history.")
        val (from, to) = period(str("range").ifBlank { "today" })
        val page = (long("page") ?: 1L).toInt()
        need(page in 1..100, "Choose a page from 1 to 100.")
        if (session!!.csrf.isEmpty()) session!!.csrf = hex(16)
        shop.moveRuns()
        val list = shop.deliveries.filter { if (scope == "active") it.status in deliveryActive else it.status !in deliveryActive && shop.date(it.created) in from..to }
            .sortedByDescending { it.created }
        val riders = riders()
        j(
            "csrf" to session!!.csrf, "scope" to scope, "page" to page, "hasMore" to (list.size > page * 20),
            "riders" to riders.map { j("id" to it.id, "name" to it.name) },
            "orders" to list.drop((page - 1) * 20).take(20).map { d ->
                j(
                    "order_id" to d.id, "order_number" to d.number, "status" to d.status, "customer_name" to d.customer, "address" to d.address,
                    "items" to d.lines.map { j("item_name" to it.name, "quantity" to it.quantity) },
                    "total_paise" to if (can("finance")) d.totalPaise else null, "created_at" to iso(d.created), "created_epoch" to d.created,
                    "rider_id" to d.riderId, "rider_name" to riders.firstOrNull { it.id == d.riderId }?.name, "reason" to d.reason, "prep_minutes" to d.prepMinutes,
                    "operations" to deliveryMoves.filter { d.status in it.value.first }.keys.toList() + listOfNotNull("assign".takeIf { d.status in deliveryAssignable && riders.isNotEmpty() }),
                )
            },
        )
    }
    post("partner_delivery_update", "delivery") {
        deliveryCsrf()
        shop.moveRuns()
        val d = shop.deliveries.firstOrNull { it.id == long("order_id") } ?: fail(422, "ORDER_NOT_FOUND", "This delivery order was not found.")
        val (starts, target) = deliveryMoves[str("operation")] ?: fail(422, "INVALID_REQUEST", "Choose a valid delivery action.")
        if (d.status !in starts) fail(409, "STALE_ORDER", "This delivery order is already ${d.status}. Refresh and try again.")
        if (target in setOf("declined", "cancelled")) need(str("reason").trim().length >= 3, "Add a reason.")
        if (target == "accepted") d.prepMinutes = (long("prep_minutes") ?: 20L).coerceIn(5, 120)
        d.status = if (target == "ready" && d.riderId != null) "assigned" else target
        d.moved = now()
        d.reason = str("reason").trim().take(300)
        j("ok" to true, "status" to d.status)
    }
    post("partner_delivery_assign", "delivery") {
        deliveryCsrf()
        shop.moveRuns()
        val d = shop.deliveries.firstOrNull { it.id == long("order_id") } ?: fail(422, "ORDER_NOT_FOUND", "This delivery order was not found.")
        need(d.status in deliveryAssignable, "This delivery order can't be assigned now.", "STALE_ORDER", 409)
        val rider = riders().firstOrNull { it.id == long("staff_id") } ?: fail(422, "RIDER_NOT_FOUND", "Choose an active team member with delivery access.")
        d.riderId = rider.id
        if (d.status in setOf("ready", "assigned")) { d.status = "assigned"; d.moved = now() }
        j("ok" to true, "status" to d.status, "rider_id" to rider.id)
    }

    get("partner_health") {
        val tokens = state.sessions.values.filter { s -> state.users.any { it.id == s.userId && it.restaurantId == shop.id } }.sumOf { it.pushTokens.size }
        val unsure = shop.printJobs.count { it.status in setOf("pending", "uncertain") }
        val late = shop.orders.count { it.status == "new" && now() > it.created + 300 }
        j(
            "ok" to true, "status" to "ok", "serverEpoch" to now(), "timezone" to shop.timezone, "restaurantOnline" to shop.online,
            "checks" to listOf(
                j("key" to "api", "label" to "Partner API", "ok" to true, "detail" to "Local stand-in server"),
                j("key" to "orders", "label" to "Order intake", "ok" to (late == 0), "detail" to "$late new orders waiting past their acceptance time"),
                j("key" to "printing", "label" to "Print jobs", "ok" to (unsure == 0), "detail" to "$unsure print jobs without a confirmed result"),
                j("key" to "push", "label" to "Push alerts", "ok" to (tokens > 0), "detail" to "$tokens device tokens registered"),
            ),
        )
    }
}
