/*
 * Pairs a report's target filename with its CSV text.
 */
package com.obrelio.partner

data class AnalyticsExport(val filename: String, val csv: String)
