/*
 * Only the exact role "manager" adds tables, billing, finance and analytics to the seven shared
 * permission keys.
 */
package com.obrelio.partner

fun teamPermissions(role: String): List<String> = if (role == "manager") listOf("orders", "history", "items", "manual", "print", "online", "tables", "billing", "delivery", "finance", "analytics") else listOf("orders", "history", "items", "manual", "print", "online", "delivery")
