/*
 * Kinds of analytics metric recognised from report rows, with a catch-all.
 */
package com.obrelio.partner

internal enum class AnalyticsMetric { REVENUE, ORDERS, PREPARATION, AOV, OTHER }
