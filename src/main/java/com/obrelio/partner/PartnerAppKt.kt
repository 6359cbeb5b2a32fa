package com.obrelio.partner

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ReceiptLong
import androidx.compose.material.icons.outlined.Insights
import androidx.compose.material.icons.outlined.MoreHoriz
import androidx.compose.material.icons.outlined.RestaurantMenu
import androidx.compose.material.icons.outlined.SoupKitchen
import androidx.compose.material.icons.outlined.SpaceDashboard
import androidx.compose.material.icons.outlined.TableRestaurant
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import kotlinx.coroutines.delay

/**
 * Startup display length in milliseconds, 1.5 seconds.
 */
const val PARTNER_STARTUP_MILLIS = 1_500L

/** Guide-target rectangles keyed by id, populated by on-screen fields. */
internal val LocalTargets = staticCompositionLocalOf { mutableMapOf<String, Rect>() }

/** Registry mapping guide-target ids to a [BringIntoViewRequester]. */
internal val LocalTourScroll = staticCompositionLocalOf { mutableMapOf<String, BringIntoViewRequester>() }

/** Registers this field as a guide target: records its bounds in the root and a
 * requester that can bring it into view, both removed again on dispose. */
@Composable
internal fun Modifier.target(id: String, targets: MutableMap<String, Rect>): Modifier {
    val requester = remember { BringIntoViewRequester() }
    val scroll = LocalTourScroll.current
    // Keyed on id so a changed id re-registers the requester under the new key and disposes the
    // old entries.
    DisposableEffect(id) {
        scroll[id] = requester
        onDispose {
            targets.remove(id)
            scroll.remove(id)
        }
    }
    return this
        .bringIntoViewRequester(requester)
        .onGloballyPositioned { targets[id] = it.boundsInRoot() }
}

/**
 * HOME and LIVE share an icon, as do ORDERS and HISTORY; any other screen falls back to the
 * overflow icon.
 */
fun icon(s: Screen): ImageVector = when (s) {
    Screen.HOME, Screen.LIVE -> Icons.Outlined.SpaceDashboard
    Screen.ORDERS, Screen.HISTORY -> Icons.AutoMirrored.Outlined.ReceiptLong
    Screen.KITCHEN -> Icons.Outlined.SoupKitchen
    Screen.TABLES -> Icons.Outlined.TableRestaurant
    Screen.ANALYTICS -> Icons.Outlined.Insights
    Screen.ITEMS -> Icons.Outlined.RestaurantMenu
    else -> Icons.Outlined.MoreHoriz
}

@Composable
internal fun rememberPartnerStartup(animationsEnabled: Boolean = true): Boolean {
    // Saved across recreation so a rotation after the delay does not replay the startup; starts
    // presented when animations are off.
    var presented by rememberSaveable { mutableStateOf(!animationsEnabled) }
    LaunchedEffect(animationsEnabled) {
        // Skips the delay when a restored state already marks startup as presented.
        if (!presented) {
            if (animationsEnabled) delay(PARTNER_STARTUP_MILLIS)
            presented = true
        }
    }
    // True only while animations are on and the delay has not yet finished, so callers with
    // animations off never see the startup view.
    return animationsEnabled && !presented
}

@Composable
internal fun PartnerApp(
    model: PartnerModel,
    startupVisible: Boolean = rememberPartnerStartup(model.native.animationsEnabled),
) {
    val s by model.state.collectAsState()
    PartnerView(s, model, startupVisible)
}
