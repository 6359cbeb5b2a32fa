/*
 * Holds the app's fixed spacing and touch-size constants, all in density-independent pixels.
 */
package com.obrelio.partner

import androidx.compose.ui.unit.dp

object AppSpace {
    val Unit = 4.dp
    val Page = 16.dp
    val Card = 18.dp
    val Sheet = 28.dp
    val Touch = 48.dp
    val Button = 48.dp
}
