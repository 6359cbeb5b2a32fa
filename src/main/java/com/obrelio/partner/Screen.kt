/*
 * Lists the app's screens, each paired with the label text shown for it.
 */
package com.obrelio.partner

/**
 * Entries keep their declaration order, so ordinal and values() follow this listing.
 */
enum class Screen(val label: String) {
    REQUESTS("Table requests"), HOME("Home"), LIVE("Live"), ORDERS("Orders"), HISTORY("History"),
    KITCHEN("Kitchen"), TABLES("Tables"), ANALYTICS("Analytics"), MORE("More"),
    ITEMS("Items"), MANUAL("New order"), DETAILS("Order details"), BILLING("Billing"),
    CUSTOMERS("Customers"), AI("QUBE AI"), TEAM("Team access"), SETTINGS("Settings"),
    HEALTH("Service check"), DEVICES("Devices"), PRINTERS("Printers"), DELIVERY("Delivery"),
    HELP("Help"),
}
