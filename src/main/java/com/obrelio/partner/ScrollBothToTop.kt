/*
 * Suspends to scroll the pane to offset zero, then the body.
 */
package com.obrelio.partner

import androidx.compose.foundation.ScrollState

internal suspend fun scrollBothToTop(paneScroll: ScrollState, bodyScroll: ScrollState) {
    paneScroll.scrollTo(0)
    bodyScroll.scrollTo(0)
}
