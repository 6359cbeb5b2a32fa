/*
 * Holds a discount kind and its decimal text, and validate checks both against a subtotal in minor
 * units.
 */
package com.obrelio.partner

data class ManualDiscount(val type: String, val value: String) {
    /**
     * This assumes value already passes the format check: "12.5" gives 1200 + 50 = 1250, and "7"
     * gives 700.
     */
    fun minorValue(): Long {
        val parts = value.split('.')
        return (parts[0].toLong() * 100) + parts.getOrNull(1).orEmpty().padEnd(2, '0').take(2).toLong()
    }

    fun validate(subtotal: Long) {
        require(type in setOf("", "percent", "flat")) { "Choose a valid discount." }
        if (type.isBlank()) return
        require(Regex("[0-9]{1,8}(\\.[0-9]{1,2})?").matches(value)) { "Enter a discount with up to two decimal places." }
        val amount = minorValue()
        require(amount > 0L) { "Discount must be greater than zero." }
        // Percent is held in hundredths, so 100.00 becomes 10000, while flat is compared directly
        // with the subtotal.
        if (type == "percent") require(amount <= 10_000L) { "Percentage discount cannot exceed 100%." }
        else require(amount <= subtotal) { "Discount cannot exceed the items subtotal." }
    }
}
