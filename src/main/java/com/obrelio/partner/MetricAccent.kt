/*
 * Four fixed accent choices for metrics, carrying no attached values.
 */
package com.obrelio.partner

enum class MetricAccent { MINT, TEAL, SAND, ROSE }
