/*
 * Turns orders and a caller-supplied epoch second into display values: urgency, countdown labels
 * and tones, announcements, age text, order type, table labels and the filtered home list. Most
 * timing functions start from order.secondsLeft(epoch), and a null result gives NORMAL or null.
 * Zoneless timestamps are read in Asia/Kolkata.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package com.obrelio.partner

import kotlin.math.abs
import kotlin.time.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

fun orderUrgency(order: Order, epoch: Long): OrderUrgency {
  // No remaining-seconds value means no urgency.
  val left = order.secondsLeft(epoch) ?: return OrderUrgency.NORMAL
  // Ready orders are never DUE_SOON.
  if (order.status == "ready") return if (left <= 0) OrderUrgency.OVERDUE else OrderUrgency.NORMAL
  return when {
    left <= 0 -> OrderUrgency.OVERDUE
    // 299 seconds gives DUE_SOON, 300 gives NORMAL.
    left < 300 -> OrderUrgency.DUE_SOON
    else -> OrderUrgency.NORMAL
  }
}

fun countdownAnnouncement(order: Order, epoch: Long): String? {
  val left = order.secondsLeft(epoch) ?: return null
  return when {
    // Minutes round up: left -61 gives (61+59)/60 = 2. A ready order at exactly 0 gives 59/60 = 0,
    // which is raised to 1. Other orders at 0 fall to the next branch.
    left < 0 || order.status == "ready" && left == 0L -> "Overdue by ${((-left + 59) / 60).coerceAtLeast(1)} min"
    left < 60 -> "Less than a minute remaining"
    else -> "${(left + 59) / 60} min remaining"
  }
}

fun orderCountdown(order: Order, epoch: Long): OrderCountdown? {
  val left = order.secondsLeft(epoch) ?: return null
  return when {
    // Checked first, so ready orders never reach the overdue or new branches and show the absolute
    // time either side of zero.
    order.status == "ready" -> OrderCountdown(
      if (left <= 0) "Not served yet" else "Serve within",
      timer(abs(left)),
      if (left <= 0) "late" else "ready"
    )
    left < 0 -> OrderCountdown(
      if (order.status == "new") "Response overdue" else "Overdue",
      timer(-left),
      "late"
    )
    // New orders take the "late" tone from 60 seconds left, before the deadline passes.
    order.status == "new" -> OrderCountdown(
      "Accept within",
      timer(left),
      if (left <= 60) "late" else "new"
    )
    // Exactly 300 seconds still counts as "Due soon" here.
    left <= 300 -> OrderCountdown("Due soon", timer(left), "new")
    else -> OrderCountdown("Preparation left", timer(left), "preparing")
  }
}

/**
 * Ranks by status, then ready orders by creation time and others by deadline, with missing times
 * last via Long.MAX_VALUE and id breaking ties.
 */
fun stableOrderList(orders: List<Order>): List<Order> = orders.sortedWith(
  compareBy(
    { when (it.status) { "new" -> 0; "preparing", "accepted" -> 1; "ready" -> 2; else -> 3 } },
    { if (it.status == "ready") it.createdEpoch ?: Long.MAX_VALUE else it.deadline ?: Long.MAX_VALUE },
    { it.id }
  )
)

// In "today" mode, cached history entries are replaced by their live versions and
// live orders created on the home date are appended before the filters apply.
fun visibleHomeOrders(s: PartnerState, epoch: Long): List<Order> {
  val base = if (s.homeToday) {
    // If the stored date differs from businessRange(s, 1).first, today mode shows nothing.
    if (s.homeTodayDate != businessRange(s, 1).first) emptyList() else {
      val current = s.orders.associateBy { it.id }
      val cached = s.homeTodayOrders.map { current[it.id] ?: it }
      val known = cached.map { it.id }.toSet()
      // Takes live orders not already cached whose creation date in the business zone equals
      // homeTodayDate. A null createdEpoch yields null, which fails the == true check.
      val today = s.orders.filter { order ->
        order.id !in known && order.createdEpoch?.let { created ->
          val zone = runCatching { TimeZone.of(s.businessTimezone) }
            .getOrElse { TimeZone.of("Asia/Kolkata") }
          Instant.fromEpochSeconds(created).toLocalDateTime(zone).date.toString() == s.homeTodayDate
        } == true
      }
      cached + today
    }
  } else s.orders
  return base.filter { order ->
    val sourceOk = s.homeSource == "All" ||
      if (s.homeSource == "Manual") order.manual || order.source == "Manual"
      else !order.manual && order.source == "Table QR"
    val statusOk = s.homeStatus == "All" ||
      if (s.homeStatus == "Preparing") order.status in setOf("accepted", "preparing")
      else order.status.equals(s.homeStatus, true)
    val attentionOk = !s.homeLate || order.hasLateAttention(epoch)
    sourceOk && statusOk && attentionOk
  }
}

fun orderType(order: Order) = when {
  // Delivery wins even when a table is set. A table label wins over takeaway.
  order.fulfillment.contains("delivery", true) ||
    order.source.contains("delivery", true) -> "Delivery"
  order.table.isNotBlank() -> "Dine-in"
  order.fulfillment == "takeaway" -> "Takeaway"
  order.fulfillment in setOf("dine_in", "table_service") -> "Dine-in · no table"
  else -> order.source.ifBlank { "Order" }
}

fun tableTitle(label: String): String {
  // Accepts an optional "table" or "t" prefix and leading zeros: "Table 007" becomes "T7", and "0"
  // becomes "T0". Other labels come back unchanged.
  if (!label.matches(Regex("(?i)(?:table\\s*|t)?0*\\d+"))) return label
  val digits = label.filter(Char::isDigit).trimStart('0').ifBlank { "0" }
  return "T$digits"
}

fun orderAge(order: Order, epoch: Long): String? = order.createdEpoch?.let { created ->
  val seconds = (epoch - created).coerceAtLeast(0)
  when {
    seconds < 60 -> "Just received"
    seconds < 3600 -> "${seconds / 60} min ago"
    else -> "${seconds / 3600} hr ago"
  }
}

fun createdEpoch(value: String): Long? =
  runCatching { Instant.parse(value).epochSeconds }.getOrNull()
    ?: runCatching {
      LocalDateTime.parse(value.replace(' ', 'T'))
        .toInstant(TimeZone.of("Asia/Kolkata")).epochSeconds
    }.getOrNull()

fun PartnerState.actionsAvailable(epoch: Long = nowEpoch()) =
  !offline && (lastSync == null || epoch - lastSync <= 30)

fun tableCaption(label: String) = tableTitle(label).let {
  // "T7" gives "Table 7". Unnormalized labels are prefixed raw.
  if (it.matches(Regex("T[0-9]+"))) "Table ${it.drop(1)}" else "Table $label"
}
