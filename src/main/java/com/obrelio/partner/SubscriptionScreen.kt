package com.obrelio.partner

import com.obrelio.partner.resources.ui_sign_out_48f0d3
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.obrelio.partner.resources.Res
import com.obrelio.partner.resources.auth_access_checking
import com.obrelio.partner.resources.auth_access_paused
import com.obrelio.partner.resources.auth_access_suspended
import com.obrelio.partner.resources.auth_ask_owner
import com.obrelio.partner.resources.auth_after_subscription
import com.obrelio.partner.resources.auth_check_access
import com.obrelio.partner.resources.auth_existing_account
import com.obrelio.partner.resources.auth_subscribe
import com.obrelio.partner.resources.auth_subscribe_body
import com.obrelio.partner.resources.auth_subscribe_required
import com.obrelio.partner.resources.ui_refresh_access_0df81b
import org.jetbrains.compose.resources.stringResource

/** Displays the required partner subscription or access status. */
@Composable
fun SubscriptionScreen(
    state: PartnerState,
    model: PartnerModel,
) {
    // When the state has no subscription the function returns before composing anything, so no
    // dialog or backdrop appears.
    val subscription = state.subscription ?: return
    val externalCheckoutAllowed = model.native.externalSubscriptionCheckoutAllowed
    val eligible = canOpenSubscription(subscription)
    // Either of two status values counts as checking. Both this flag and `suspended` read the same
    // single status value, so at most one of them is true.
    val checking = subscription.text("status") in setOf("checking", "")
    val suspended = subscription.text("status") == "suspended"
    // Any one of these four pending action keys disables every button below, so a second refresh,
    // checkout, logout or UI action cannot start while one is running.
    val busy = state.pendingActions.any { it in setOf("refresh", "subscription-browser", "logout", "ui") }
    // Window height in dp minus a margin, never below 160.dp
    val maxDialogHeight = ((LocalWindowInfo.current.containerSize.height / LocalDensity.current.density).dp - 48.dp)
        .coerceAtLeast(160.dp)

    Box(Modifier.fillMaxSize())
    // Back presses and taps outside are ignored and `onDismissRequest` does nothing, so the dialog
    // stays up for as long as this composable is shown. Turning off the platform default width
    // lets the Surface's own width rules apply.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false,
        ),
    ) {
        // The width is 92% of the available width, capped at 420.dp. For example, a 400.dp window
        // gives 368.dp, while a 600.dp window would give 552.dp and is capped to 420.dp.
        Surface(
            modifier = Modifier
                .widthIn(max = 420.dp)
                .fillMaxWidth(0.92f)
                .heightIn(max = maxDialogHeight)
                .testTag("subscription-required"),
            shape = RoundedCornerShape(24.dp),
            color = MaterialTheme.colorScheme.surface,
            tonalElevation = 6.dp,
            border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant),
        ) {
            // Scrolling keeps every control reachable when the content is taller than the height
            // cap on the Surface.
            Column(
                Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(14.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                AuthBrandIcon(Modifier.size(56.dp))
                Text(
                    stringResource(
                        when {
                            // Suspended is checked first, so a suspended account shows the paused
                            // heading even when external checkout is not allowed.
                            suspended -> Res.string.auth_access_paused
                            // When external checkout is not allowed, the heading asks the user to
                            // check access rather than to subscribe.
                            checking || !externalCheckoutAllowed -> Res.string.auth_check_access
                            else -> Res.string.auth_subscribe_required
                        },
                    ),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.headlineSmall,
                )
                if (subscription.text("restaurantName").isNotBlank()) {
                    Text(
                        subscription.text("restaurantName"),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.titleMedium,
                    )
                }
                // The body text uses a different priority from the heading: checking comes first,
                // and external checkout being disallowed is tested before eligibility. For
                // example, an ineligible user on a platform without external checkout sees the
                // existing-account text, not the ask-owner text.
                Text(
                    stringResource(
                        when {
                            checking -> Res.string.auth_access_checking
                            suspended -> Res.string.auth_access_suspended
                            !externalCheckoutAllowed -> Res.string.auth_existing_account
                            !eligible -> Res.string.auth_ask_owner
                            else -> Res.string.auth_subscribe_body
                        },
                    ),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    textAlign = TextAlign.Center,
                )
                // The subscribe button appears only when external checkout is allowed and the
                // subscription is eligible. Its spinner follows only the `subscription-browser`
                // action, but any busy action disables it.
                if (externalCheckoutAllowed && eligible) {
                    AppButton(
                        text = stringResource(Res.string.auth_subscribe),
                        busy = "subscription-browser" in state.pendingActions,
                        enabled = !busy,
                        modifier = Modifier.fillMaxWidth(),
                        onClick = model::openSubscriptionDashboard,
                    )
                }
                // The refresh button is shown in every status, including suspended and checking.
                OutlinedButton(
                    onClick = model::refreshNow,
                    modifier = Modifier.fillMaxWidth().heightIn(min = 48.dp),
                    enabled = !busy,
                ) {
                    // The spinner and its spacer appear only for a pending refresh. Other pending
                    // actions disable the button without showing a spinner.
                    if ("refresh" in state.pendingActions) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(18.dp),
                            strokeWidth = 2.dp,
                        )
                        Spacer(Modifier.width(8.dp))
                    }
                    Text(stringResource(Res.string.ui_refresh_access_0df81b))
                }
                // This note shares its condition with the subscribe button, so it appears only
                // when that button does.
                if (externalCheckoutAllowed && eligible) {
                    Text(
                        stringResource(Res.string.auth_after_subscription),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
                // The banner is drawn only when the state holds an error, and it sits between the
                // actions and the sign-out button.
                state.error?.let { Banner(it, error = true) }
                // Sign-out is disabled while any busy action is pending, including a logout that
                // is already in progress.
                TextButton(
                    onClick = model::logout,
                    enabled = !busy,
                    content = {
                        LogoutActionContent()
                    },
                )
            }
        }
    }
}

@Composable private fun LogoutActionContent() = Text(stringResource(Res.string.ui_sign_out_48f0d3))
