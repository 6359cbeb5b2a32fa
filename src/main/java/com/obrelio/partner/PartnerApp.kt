package com.obrelio.partner

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier

// Sets up the app's motion and theme, then shows the opening screen, the subscription,
// the login or the workspace.
@Composable
fun PartnerView(s: PartnerState, model: PartnerModel, startupVisible: Boolean = false) {
    // LocalAppMotion is provided here, outside the theme and Crossfade, so the animationSpec read
    // below and every screen under it see the native animation setting.
    CompositionLocalProvider(LocalAppMotion provides model.native.animationsEnabled) {
        PartnerTheme(s.theme) {
            Surface(Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
                // Only the switch between the opening screen and the rest is animated.
                Crossfade(
                    targetState = startupVisible || s.starting,
                    animationSpec = if (LocalAppMotion.current) tween(120) else snap(),
                    label = "App opening"
                ) { opening ->
                    when {
                        // The opening screen wins over every other state while startupVisible or
                        // s.starting holds.
                        opening -> LaunchScreen(s, model)
                        // A pending subscription is shown before the access check, so it appears
                        // even when no login exists.
                        s.subscription != null -> ReferenceWorkspaceTheme { SubscriptionScreen(s, model) }
                        // Only a null access leads to login; any access value opens the workspace.
                        s.access == null -> LoginScreen(s, model)
                        else -> ReferenceWorkspaceTheme { Workspace(s, model) }
                    }
                }
            }
        }
    }
}
