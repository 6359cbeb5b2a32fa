/*
 * Three urgency levels that orderUrgency derives from remaining seconds.
 */
package com.obrelio.partner

enum class OrderUrgency {
  NORMAL,
  DUE_SOON,
  OVERDUE,
}
