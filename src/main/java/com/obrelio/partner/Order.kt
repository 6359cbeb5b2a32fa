/*
 * Models a restaurant order and builds it from one JSON row. parse reads the fields into the data
 * class, keeping the total and customer phone only when financial is true, and turns deadlines,
 * timestamps and ids into the form used here. The derived properties use status, payment and
 * fulfillment to give the next step in the new, accepted, preparing, ready, served flow, whether a
 * payment check comes first, and the button text for it.
 */
package com.obrelio.partner

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.longOrNull

data class Order(
    val id: Long, val number: String, val status: String, val source: String,
    val table: String, val items: List<FoodLine>, val totalPaise: Long?,
    val deadline: Long?,              // epoch seconds; preparation or acceptance deadline
    val customer: String = "",        // from customer_name
    val note: String = "",            // kitchen note taken from order_note
    val created: String = "",
    val payment: String = "",
    val vip: Boolean = false,
    val manual: Boolean = false,
    val fulfillment: String = "",
    val createdEpoch: Long? = null,
    val rejectionReason: String = "",
    val tableId: Long? = null,
    val customerPhone: String = "",             // only filled when financial details are visible
    val paymentMethod: String = "",
    val parentOrderId: Long? = null,
    val paymentVerificationRequired: Boolean = false,
    val readyEpoch: Long? = null,
    val servingDeadlineEpoch: Long? = null,
) {
    /** The next status in the order flow, or null when there is none. */
    val nextAction: String? get() = when (status) {
        "new" -> "accepted"; "accepted" -> "preparing"; "preparing" -> "ready"; "ready" -> "served"; else -> null
    }
    /** A new unpaid order needs verification when flagged, or when paid by UPI without a parent order. */
    val needsPaymentVerification: Boolean
        get() = status == "new" && payment != "paid" &&
            (paymentVerificationRequired || paymentMethod == "upi" && parentOrderId == null)
    /**
     * Payment verification takes the place of the flow label. For the served step, fulfillment
     * "takeaway", or any value containing "delivery" in any case (such as "Home_Delivery"), gives
     * "Mark handed over"; other values give "Mark served". With no next action the label is an
     * empty string.
     */
    val nextLabel: String get() = if (needsPaymentVerification) "Verify payment" else when (nextAction) {
        "accepted" -> "Accept order"; "preparing" -> "Start preparing"; "ready" -> "Mark ready"
        "served" -> if (fulfillment == "takeaway" || fulfillment.contains("delivery", true)) "Mark handed over" else "Mark served"; else -> ""
    }

    /** Epoch seconds remaining; negative = overdue. Null where no deadline applies. */
    fun secondsLeft(serverEpoch: Long): Long? = when (status) {
        "accepted", "preparing" -> deadline?.minus(serverEpoch)
        "ready" -> servingDeadline(this)?.minus(serverEpoch)
        "new" -> deadline?.minus(serverEpoch)
        else -> null
    }

    companion object {
        /** created_at / ready_at as an ISO instant, or "yyyy-MM-dd HH:mm:ss" restaurant (IST) time. */
        private fun createdEpoch(value: String): Long? = runCatching { java.time.Instant.parse(value).epochSecond }.recoverCatching {
            // Used when the value is not an ISO instant: the space becomes T so LocalDateTime can
            // parse it, and the time is read in Asia/Kolkata. Any parse failure yields null.
            java.time.LocalDateTime.parse(value.replace(' ', 'T')).atZone(java.time.ZoneId.of("Asia/Kolkata")).toEpochSecond()
        }.getOrNull()

        /**
         * financial decides whether total_paise and customer_phone are kept or blanked.
         */
        fun parse(o: JsonObject, financial: Boolean): Order {
            val id = o.number("id"); val number = o.text("order_number"); val status = o.text("status")
            // The computed label goes to text as its second argument. The delivery check comes
            // first, so a delivery order whose note starts with DQ_MANUAL is labelled Delivery.
            val source = o.text("source", when {
                o.text("fulfillment_type") == "delivery" -> "Delivery"
                o.text("order_note").startsWith("DQ_MANUAL") -> "Manual"
                else -> "Table QR"
            })
            val table = o.text("table_label")
            // Each item row becomes a FoodLine, with quantity narrowed from Long to Int.
            val items = o.rows("items").map {
                FoodLine(it.number("menu_item_id"), it.text("item_name"),
                    it.number("quantity").toInt(), it.text("instruction"),
                    it.modifierLabels())
            }
            val total = if (financial) (o["total_paise"] as? JsonPrimitive)?.longOrNull else null
            // The preparation deadline wins; the acceptance deadline is used only when
            // prep_deadline_epoch is missing or not a whole number.
            val dl = (o["prep_deadline_epoch"] as? JsonPrimitive)?.longOrNull
                ?: (o["acceptance_deadline_epoch"] as? JsonPrimitive)?.longOrNull
            // A parent_order_id of zero or below becomes null, which lets a UPI order count toward
            // needsPaymentVerification. payment_method is lowercased so "UPI" still matches.
            // readyEpoch parses ready_at when ready_epoch is missing or not positive. manual needs
            // the stricter DQ_MANUAL_RECEPTION| prefix, unlike source.
            return Order(
                id, number, status, source, table, items, total, dl,
                customer = o.text("customer_name"),
                note = orderKitchenNote(o.text("order_note")),
                created = o.text("created_at"),
                payment = o.text("payment_status"),
                vip = o.flag("customer_vip"),
                manual = o.text("order_note").startsWith("DQ_MANUAL_RECEPTION|"),
                fulfillment = o.text("fulfillment_type"),
                createdEpoch = (o["created_epoch"] as? JsonPrimitive)?.longOrNull
                    ?: createdEpoch(o.text("created_at")),
                rejectionReason = o.text("reject_reason", o.text("rejection_reason")),
                tableId = (o["table_id"] as? JsonPrimitive)?.longOrNull,
                customerPhone = if (financial) o.text("customer_phone") else "",
                paymentMethod = o.text("payment_method").lowercase(),
                parentOrderId = (o["parent_order_id"] as? JsonPrimitive)?.longOrNull?.takeIf { it > 0 },
                paymentVerificationRequired =
                    o.flag("payment_verification_required") || o.flag("requiresPaymentVerification"),
                readyEpoch =
                    (o["ready_epoch"] as? JsonPrimitive)?.longOrNull?.takeIf { it > 0 }
                        ?: createdEpoch(o.text("ready_at")),
                servingDeadlineEpoch =
                    (o["serving_deadline_epoch"] as? JsonPrimitive)?.longOrNull?.takeIf { it > 0 },
            )
        }
    }
}
