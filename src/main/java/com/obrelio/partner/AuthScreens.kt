/*
 * Draws the partner app's startup screen and its sign-in screen with Jetpack Compose. LaunchScreen
 * drives one 0-to-1 progress value through a timed animation and derives the glow, logo, light
 * sweep and tagline from slices of it, while a separate timer brings up retry and sign-in actions
 * after eight seconds. LoginScreen reads PartnerState for pending actions, the OTP challenge and
 * the resend time, and passes user input to PartnerModel methods. A task sheet shows either email
 * entry or code entry, chosen by whether a challenge is present, and the state's error and message
 * appear either in that sheet or in a Notice on the main screen.
 */
package com.obrelio.partner

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.contentType
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.obrelio.partner.resources.Res
import com.obrelio.partner.resources.obrelio_app_icon
import com.obrelio.partner.resources.google_g
import com.obrelio.partner.resources.ui_obrelio_e94541
import com.obrelio.partner.resources.ui_restaurant_partner_e6d969
import com.obrelio.partner.resources.ui_smarter_ordering_better_hospitality_baebba
import com.obrelio.partner.resources.ui_can_t_reach_obrelio_65cf4d
import com.obrelio.partner.resources.ui_check_your_connection_and_try_again_481859
import com.obrelio.partner.resources.ui_retry_942087
import com.obrelio.partner.resources.ui_we_ll_email_you_a_6_digit_code_no_password_751b93
import com.obrelio.partner.resources.auth_code_sent
import com.obrelio.partner.resources.auth_resend_seconds
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import kotlinx.coroutines.delay

/**
 * The caller's modifier sets the size, and ContentScale.Fit keeps the whole image inside it, so
 * the rounded clip trims only the corners.
 */
@Composable
fun AuthBrandIcon(modifier: Modifier) {
    Image(
        painter = painterResource(Res.drawable.obrelio_app_icon),
        contentDescription = "Tablewise",
        // Corner radius in percent of the icon size.
        modifier = modifier.clip(RoundedCornerShape(22)),
        contentScale = ContentScale.Fit,
    )
}

/**
 * Both parameters default to null so the screen can be shown with no state or model; then the
 * restore timer runs once and the Retry and Sign in instead buttons do nothing, because they call
 * through m?.
 */
@Composable
fun LaunchScreen(s: PartnerState? = null, m: PartnerModel? = null) {
    // The model's native animation setting takes precedence; LocalAppMotion is used only when the
    // model or that setting is null.
    val motionEnabled = m?.native?.animationsEnabled ?: LocalAppMotion.current
    // Starting at 1 when motion is off means the first frame already shows the finished layout.
    // Because remember has no key, this start value is fixed at first composition and later motion
    // changes are handled by the effect below.
    val reveal = remember { Animatable(if (motionEnabled) 0f else 1f) }
    var restoreTakingTooLong by remember { mutableStateOf(false) }
    // Keyed on motionEnabled: turning motion off snaps to the end, and turning it back on animates
    // from the current value, which after a snap is already 1, so nothing replays.
    LaunchedEffect(motionEnabled) {
        if (motionEnabled) {
            // The timing is linear; easing is applied to each element's slice of progress below,
            // so every part gets its own curve.
            reveal.animateTo(
                targetValue = 1f,
                animationSpec = tween(
                    durationMillis = 1380,
                    easing = LinearEasing,
                ),
            )
        } else {
            reveal.snapTo(1f)
        }
    }
    // Offer retry / sign-in when restoring the session takes too long.
    LaunchedEffect(s?.restoreAttempt) {
        restoreTakingTooLong = false
        delay(8000L)
        restoreTakingTooLong = true
    }

    val scheme = MaterialTheme.colorScheme
    val progress = reveal.value
    // Progress 0 to 0.68 maps to 0 to 1 before easing, so the logo fully arrives about 938 ms into
    // the 1380 ms run. For example, progress 0.34 gives 0.5 before easing.
    val logoArrival = FastOutSlowInEasing.transform((progress / 0.68f).coerceIn(0f, 1f))
    // The tagline starts at progress 0.56 and finishes at 0.90. For example, 0.73 gives (0.73 -
    // 0.56) / 0.34 = 0.5 before easing, and anything below 0.56 clamps to 0.
    val tagline = FastOutSlowInEasing.transform(((progress - 0.56f) / 0.34f).coerceIn(0f, 1f))
    Box(
        Modifier
            .fillMaxSize()
            .testTag("partner-startup")
            .background(scheme.background)
            .safeDrawingPadding(),
        contentAlignment = Alignment.TopStart,
    ) {
        Box(
            Modifier
                .align(Alignment.Center)
                .size(200.dp),
            contentAlignment = Alignment.Center,
        ) {
            Canvas(Modifier.fillMaxSize()) {
                // The glow radius grows from 38% to 50% of the box's smaller side as the logo
                // arrives.
                val radius = size.minDimension * (0.38f + logoArrival * 0.12f)
                // The alpha factor 0.09 * (1 - progress) * logoArrival is zero at the start, where
                // logoArrival is 0, and again at the end, where progress is 1, so the glow swells
                // and then fades away.
                drawCircle(
                    brush = Brush.radialGradient(
                        colors = listOf(
                            scheme.primary.copy(alpha = (0.09f * (1f - progress) * logoArrival).coerceIn(0f, 0.09f)),
                            Color.Transparent,
                        ),
                    ),
                    radius = radius,
                )
            }
            // The graphics layer comes before the clip, so the fade and scale apply to the clipped
            // icon together with its sweep overlay.
            Box(
                Modifier
                    .size(112.dp)
                    .testTag("startup-logo")
                    .graphicsLayer {
                        // Opacity reaches full after 16% of progress, about 221 ms, well before
                        // the scale-up finishes.
                        alpha = (progress / 0.16f).coerceIn(0f, 1f)
                        // The scale rises from 0.46 to 1.0 as logoArrival goes from 0 to 1.
                        val scale = 0.46f + logoArrival * 0.54f
                        scaleX = scale
                        scaleY = scale
                    }
                    .clip(RoundedCornerShape(22))
                    .drawWithContent {
                        // The content is drawn first so the sweep lands on top of the icon, and
                        // the earlier clip keeps the sweep inside the rounded shape.
                        drawContent()
                        // Diagonal light sweep across the logo during the middle of the reveal.
                        if (motionEnabled && progress in 0.22f..0.72f) {
                            // The band centre moves from -0.5 widths at progress 0.22 to 1.5
                            // widths at 0.72, so a band 0.3 widths on each side enters from the
                            // left and leaves on the right.
                            val sweep = ((progress - 0.22f) / 0.50f) * size.width * 2f - size.width * 0.5f
                            drawRect(
                                brush = Brush.linearGradient(
                                    colors = listOf(
                                        Color.Transparent,
                                        Color.White.copy(alpha = 0.10f),
                                        Color.Transparent,
                                    ),
                                    start = androidx.compose.ui.geometry.Offset(sweep - size.width * 0.3f, 0f),
                                    end = androidx.compose.ui.geometry.Offset(sweep + size.width * 0.3f, size.height),
                                ),
                            )
                        }
                    },
                contentAlignment = Alignment.TopStart,
            ) {
                AuthBrandIcon(Modifier.fillMaxSize())
            }
        }
        // Offsetting 108 dp below centre puts the tagline just under the 200 dp logo box, whose
        // lower half is 100 dp.
        Column(
            Modifier
                .align(Alignment.Center)
                .offset(y = 108.dp)
                .widthIn(max = 300.dp)
                .padding(horizontal = 24.dp)
                .graphicsLayer {
                    // As tagline goes from 0 to 1, the text fades in and slides up from 12 dp
                    // below its final position.
                    alpha = tagline
                    translationY = 12.dp.toPx() * (1f - tagline)
                },
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                stringResource(Res.string.ui_smarter_ordering_better_hospitality_baebba),
                Modifier.testTag("startup-tagline"),
                style = MaterialTheme.typography.titleMedium,
                color = scheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.Medium,
            )
        }
        // Shown only after the eight-second timer; it stays until the restore attempt changes or
        // the screen leaves composition.
        if (restoreTakingTooLong) {
            Column(
                Modifier
                    .align(Alignment.BottomCenter)
                    .widthIn(max = 460.dp)
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    stringResource(Res.string.ui_can_t_reach_obrelio_65cf4d),
                    style = MaterialTheme.typography.titleMedium,
                )
                Text(stringResource(Res.string.ui_check_your_connection_and_try_again_481859))
                AppButton(
                    text = stringResource(Res.string.ui_retry_942087),
                    onClick = { m?.retrySession() },
                )
                TextButton(onClick = { m?.signInInstead() }) { Text("Sign in instead") }
            }
        }
    }
}

@Composable
fun LoginScreen(s: PartnerState, m: PartnerModel) {
    // The email is seeded from state only at first composition, so later changes to s.email do not
    // overwrite what the user typed.
    var email by remember { mutableStateOf(s.email) }
    // Keyed on the challenge, so a new challenge starts with an empty code and a clean
    // duplicate-submit guard.
    var otp by remember(s.challenge) { mutableStateOf("") }
    var lastSubmittedOtp by remember(s.challenge) { mutableStateOf("") }
    var emailOtpExpanded by remember { mutableStateOf(false) }
    var employeeActivation by remember { mutableStateOf(false) }
    // Any of these pending actions, including the generic "ui" one, disables every sign-in control
    // and blocks dismissing the sheet.
    val authBusy = s.pendingActions.any {
        it == "google-login" || it == "email-otp" || it == "verify-otp" || it == "resend-otp" || it == "logout" || it == "ui"
    }
    val scheme = MaterialTheme.colorScheme
    // Ticks once a second so the resend countdown below refreshes; the loop ends when this
    // composable leaves composition and its coroutine is cancelled.
    val currentEpoch by produceState(initialValue = nowEpoch()) {
        while (true) {
            delay(1_000)
            value = nowEpoch()
        }
    }
    // Clearing the code on a new resend time as well as a new challenge also covers a resend that
    // keeps the same challenge.
    LaunchedEffect(s.challenge, s.otpResendAvailableAt) {
        otp = ""
        lastSubmittedOtp = ""
    }
    BoxWithConstraints(
        Modifier
            .fillMaxSize()
            .background(scheme.background)
            .safeDrawingPadding(),
    ) {
        // Scrolling is used when the font scale is over 1.2 or the height is under 500 dp. A
        // vertical scroll gives the column unbounded height, leaving SpaceBetween nothing to
        // spread, so that mode switches to fixed 28 dp gaps.
        val accessibilityInsetScroll = LocalDensity.current.fontScale > 1.20f || maxHeight < 500.dp
        Canvas(Modifier.fillMaxSize()) {
            // A faint circle centred near the top-right, with a radius of 80% of the width, sits
            // behind all content.
            drawCircle(scheme.primary.copy(alpha = 0.035f), size.width * 0.80f, Offset(size.width * 0.90f, size.height * 0.15f))
        }
        Column(
            Modifier.fillMaxSize()
                .then(if (accessibilityInsetScroll) Modifier.verticalScroll(rememberScrollState()) else Modifier)
                .padding(horizontal = 24.dp, vertical = 16.dp),
            verticalArrangement = if (accessibilityInsetScroll) Arrangement.spacedBy(28.dp) else Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // With SpaceBetween, the three children become this spacer at the top, the header in
            // the middle and the actions at the bottom.
            if (!accessibilityInsetScroll) Spacer(Modifier.height(8.dp))
            Column(
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                AuthBrandIcon(Modifier.size(80.dp))
                Text(
                    stringResource(Res.string.ui_obrelio_e94541),
                    style = MaterialTheme.typography.headlineLarge,
                    fontWeight = FontWeight.Bold,
                )
                Text(
                    stringResource(Res.string.ui_restaurant_partner_e6d969),
                    Modifier.fillMaxWidth(),
                    style = MaterialTheme.typography.titleLarge,
                    color = scheme.primary,
                    textAlign = TextAlign.Center,
                )
            }
            Column(
                Modifier
                    .widthIn(max = 460.dp)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // This only opens the sheet; nothing is sent until the sheet's footer button is
                // pressed.
                Button(
                    onClick = { emailOtpExpanded = true },
                    enabled = !authBusy,
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 56.dp),
                    shape = RoundedCornerShape(16.dp),
                    contentPadding = PaddingValues(16.dp),
                ) { Text("Sign in with email OTP") }
                OutlinedButton(
                    onClick = m::googleLogin,
                    enabled = !authBusy,
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 56.dp),
                    shape = RoundedCornerShape(16.dp),
                    border = BorderStroke(1.dp, scheme.outlineVariant),
                    contentPadding = PaddingValues(16.dp),
                ) {
                    // While Google sign-in is pending, a spinner of the same 20 dp size replaces
                    // the mark, so the button's layout does not shift.
                    if (s.pendingActions.contains("google-login")) CircularProgressIndicator(
                        Modifier.size(20.dp),
                        strokeWidth = 2.dp,
                    ) else GoogleMark()
                    Spacer(Modifier.width(12.dp))
                    Text(operationalLabel(if (s.pendingActions.contains("google-login")) "Signing in…" else "Continue with Google"))
                }
                // The account link appears only when the platform allows external checkout.
                if (m.native.externalSubscriptionCheckoutAllowed) {
                    TextButton(onClick = { m.native.openUrl("https://app.restaurant-partner.example/login.html") }, Modifier.fillMaxWidth().heightIn(min = 48.dp)) {
                        Text("Get a free restaurant account")
                    }
                }
                TextButton(
                    onClick = {
                        m.native.openUrl("https://app.restaurant-partner.example/native-app-privacy.html")
                    },
                    Modifier
                        .fillMaxWidth()
                        .heightIn(min = AppSpace.Touch),
                ) { Text("Google & privacy notices") }
                // Notice is shown only when nothing else displays the error or message: no Google
                // recovery, the sheet closed and no challenge. The sheet shows them itself at the
                // end of its content.
                if (s.googleIssue == null && !emailOtpExpanded && s.challenge.isBlank() && (s.error != null || s.message != null)) {
                    Notice(s, m)
                }
            }
        }
    }
    // Drawn after the main box so it sits on top; its callback opens the email sheet as a
    // fallback.
    s.googleIssue?.let { GoogleSignInRecovery(it, s, m, { emailOtpExpanded = true }) }
    // A challenge in state opens the sheet even if the user never tapped the email button.
    if (emailOtpExpanded || s.challenge.isNotBlank()) {
        val hasCode = s.challenge.isNotBlank()
        // For example, available at 1030 with now at 1012 leaves 18; once that time has passed the
        // value is 0 and resend becomes enabled.
        val resendRemaining = (s.otpResendAvailableAt - currentEpoch).coerceAtLeast(0L)
        TaskSheet(
            title = operationalLabel(
                if (!hasCode) {
                    if (employeeActivation) "Employee invitation" else "Sign in with email"
                } else {
                    "Check your inbox"
                },
            ),
            onDismiss = {
                if (!authBusy) {
                    emailOtpExpanded = false
                    m.changeEmail()
                }
            },
            footer = {
                AppButton(
                    operationalLabel(
                        if (hasCode) "Verify & continue"
                        else if (employeeActivation) "Send employee verification code" else "Send OTP",
                    ),
                    s.pendingActions.contains(if (hasCode) "verify-otp" else "email-otp"),
                    !authBusy && (!hasCode || otp.length == 6),
                    Modifier.fillMaxWidth(),
                ) {
                    // With a code, the footer verifies; otherwise it sends either an invitation or
                    // an email code for the typed email, depending on the toggle. It is enabled
                    // only when not busy and, once a code is expected, only with exactly six
                    // digits.
                    if (hasCode) {
                        m.verify(otp)
                    } else if (employeeActivation) {
                        m.invitation(email)
                    } else {
                        m.requestEmailCode(email)
                    }
                }
            },
        ) {
            if (!hasCode) {
                Text(stringResource(Res.string.ui_we_ll_email_you_a_6_digit_code_no_password_751b93))
                OutlinedTextField(
                    value = email,
                    onValueChange = { email = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Work email") },
                    leadingIcon = { Icon(Icons.Filled.Email, contentDescription = null) },
                    singleLine = true,
                    enabled = !authBusy,
                    isError = s.error != null,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                )
                // The toggle changes only the title and the footer action; the same email field is
                // used for both.
                TextButton(onClick = { employeeActivation = !employeeActivation }, enabled = !authBusy) {
                    Text(operationalLabel(if (employeeActivation) "Back to account sign-in" else "Employee invitation"))
                }
            } else {
                // This shows the address held in state, which may differ from what is currently
                // typed in the field.
                Text(stringResource(Res.string.auth_code_sent, s.email))
                // The Done key verifies any six-digit code without checking lastSubmittedOtp, so
                // it can resend a code that was already auto-submitted.
                OutlinedTextField(
                    value = otp,
                    // Keep only digits and submit automatically once a new 6-digit code is complete.
                    onValueChange = { value ->
                        val code = value.filter(Char::isDigit).take(6)
                        otp = code
                        if (code.length == 6 && code != lastSubmittedOtp && !authBusy) {
                            // The code is recorded before verifying, so further edits that leave
                            // the same six digits do not submit again. For example, typing 123456
                            // submits it, and pasting "12 34 56" filters to the same value and is
                            // skipped.
                            lastSubmittedOtp = code
                            m.verify(code)
                        }
                    },
                    modifier = Modifier.fillMaxWidth().semantics { contentType = ContentType.SmsOtpCode },
                    label = { Text("6-digit code") },
                    singleLine = true,
                    enabled = !authBusy,
                    isError = s.error != null,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Done,
                    ),
                    keyboardActions = KeyboardActions(onDone = { if (otp.length == 6 && !authBusy) m.verify(otp) }),
                )
                FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    TextButton(
                        onClick = m::resendEmailCode,
                        enabled = !authBusy && resendRemaining == 0L,
                    ) {
                        // While time remains, the countdown label replaces "Resend code".
                        Text(if (resendRemaining > 0) stringResource(Res.string.auth_resend_seconds, resendRemaining.toString()) else operationalLabel("Resend code"))
                    }
                    TextButton(
                        onClick = m::changeEmail,
                        enabled = !authBusy,
                    ) { Text("Change email") }
                }
            }
            // The error banner and message appear below whichever form is showing.
            s.error?.let { Banner(it, true) }
            s.message?.let { Text(operationalLabel(it), color = scheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall) }
        }
    }
}

@Composable
fun GoogleMark() {
    // The fixed 20 dp size matches the spinner that replaces this mark in the Google button.
    Image(
        painter = painterResource(Res.drawable.google_g),
        contentDescription = "Google",
        modifier = Modifier.size(20.dp),
        contentScale = ContentScale.Fit,
    )
}
