/*
 * Defines the two export types. Each one gives the kind string and date basis that every server
 * page must repeat, the file-name title, and the ordered columns read from each row.
 */
package com.obrelio.partner

internal enum class LedgerKind(val wire: String, val title: String, val basis: String, val columns: List<String>) {
    ORDERS("orders", "Orders", "order_created_at", listOf(
        "id", "parent_order_id", "order_number", "created_at", "updated_at", "fulfillment_type", "status",
        "payment_status", "subtotal_paise", "discount_paise", "gst_paise", "total_paise", "table_label",
    )),
    RECEIPTS("receipts", "Receipts", "receipt_paid_at", listOf(
        "id", "root_order_id", "order_number", "paid_at", "status", "payment_method", "amount_paise",
        "tip_paise", "rounded_amount_paise", "round_off_paise",
    )),
}
