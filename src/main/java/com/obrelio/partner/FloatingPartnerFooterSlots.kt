/*
 * Supplies a composable that does nothing, for callers that must pass a floating footer but want
 * none.
 */
package com.obrelio.partner

import androidx.compose.runtime.Composable

/**
 * The empty lambda composes nothing but still fills a required composable slot.
 */
@Suppress("unused")
object FloatingPartnerFooterSlots {
    val floatingFooterPlaceholder: @Composable () -> Unit = {}
}
