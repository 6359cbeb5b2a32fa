package com.obrelio.partner

/** Optional customer name and phone number for a manual order. */
data class ManualCustomer(val name: String = "", val phone: String = "") {
    /** Validates the fields and normalizes the phone number to an optional '+' followed by digits. */
    fun validated(): ManualCustomer {
        val cleanName = name.trim()
        require(cleanName.length <= 160) { "Customer name can contain up to 160 characters." }
        val cleanPhone = phone.trim()
        // Allows only an optional leading plus followed by digits, spaces, dots, dashes and
        // parentheses.
        require(cleanPhone.isEmpty() || cleanPhone.matches(Regex("^\\+?[0-9() .-]+$"))) {
            "Enter a valid mobile number or leave it blank."
        }
        val digits = cleanPhone.filter { it in '0'..'9' }
        // Counts digits only, e.g. "+91 (98) 765-43210" has 12 digits and passes.
        require(cleanPhone.isEmpty() || digits.length in 7..15) { "Enter a valid mobile number or leave it blank." }
        val normalized = when {
            digits.isEmpty() -> ""
            // Keeps the plus and drops formatting, so that number becomes "+919876543210".
            cleanPhone.startsWith("+") -> "+$digits"
            else -> digits
        }
        return copy(name = cleanName, phone = normalized)
    }
}
