/*
 * Sets up the app's Compose theming and a few small shared UI pieces. PartnerTheme picks
 * Brand.light or Brand.dark from a ThemeChoice and adds fixed corner shapes and the brand
 * typography. ReferenceWorkspaceTheme is nested inside it: it reads the enclosing colorScheme,
 * re-provides it with the denser WorkspaceTypography, and marks the subtree through
 * LocalReferenceWorkspace. The helper composables read MaterialTheme when they run, so they follow
 * whichever theme encloses them.
 */
package com.obrelio.partner

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Each style is copied from Brand.typography with only size and line height changed, plus SemiBold
 * for labelMedium, so other attributes such as font family carry over unchanged.
 */
val WorkspaceTypography = Brand.typography.copy(
    headlineSmall = Brand.typography.headlineSmall.copy(fontSize = 22.sp, lineHeight = 28.sp),
    titleLarge = Brand.typography.titleLarge.copy(fontSize = 20.sp, lineHeight = 25.sp),
    titleMedium = Brand.typography.titleMedium.copy(fontSize = 15.sp, lineHeight = 21.sp),
    bodyMedium = Brand.typography.bodyMedium.copy(fontSize = 13.sp, lineHeight = 19.sp),
    bodySmall = Brand.typography.bodySmall.copy(fontSize = 11.sp, lineHeight = 16.sp),
    labelLarge = Brand.typography.labelLarge.copy(fontSize = 12.sp, lineHeight = 17.sp),
    labelMedium = Brand.typography.labelMedium.copy(fontSize = 11.sp, fontWeight = FontWeight.SemiBold, lineHeight = 15.sp),
    labelSmall = Brand.typography.labelSmall.copy(fontSize = 9.sp, lineHeight = 13.sp),
)

/**
 * These defaults apply outside any provider, so code reading LocalReferenceWorkspace outside
 * ReferenceWorkspaceTheme gets false.
 */
val LocalReferenceWorkspace = staticCompositionLocalOf { false }
val LocalAppMotion = staticCompositionLocalOf { true }

@Composable
fun ReferenceWorkspaceTheme(content: @Composable () -> Unit) {
    // Dark detection compares only the background colour against Brand.dark.background, so the
    // outcome depends on which scheme the enclosing theme supplied.
    val base = MaterialTheme.colorScheme
    // The dark scheme is kept as is; any other scheme gets the light workspace surfaces.
    val scheme = if (base.background == Brand.dark.background) base else base.copy(
        background = Color.White,
        surface = Color(0xFFF8FAF7),
        onSurfaceVariant = Color(0xFF52685C),
    )
    // Only colours and typography are replaced, so shapes are inherited from the enclosing theme,
    // normally PartnerTheme's.
    CompositionLocalProvider(LocalReferenceWorkspace provides true) {
        MaterialTheme(colorScheme = scheme, typography = WorkspaceTypography, content = content)
    }
}

@Composable
fun PartnerTheme(choice: ThemeChoice, content: @Composable () -> Unit) {
    // SYSTEM reads the device setting at composition time, and every choice other than DARK or
    // SYSTEM falls through to light.
    val dark = when (choice) {
        ThemeChoice.DARK -> true
        ThemeChoice.SYSTEM -> isSystemInDarkTheme()
        else -> false
    }
    // Corner radii grow from small to large: 8, 12 and 22 dp.
    MaterialTheme(
        colorScheme = if (dark) Brand.dark else Brand.light,
        shapes = Shapes(
            small = RoundedCornerShape(8.dp),
            medium = RoundedCornerShape(12.dp),
            large = RoundedCornerShape(22.dp),
        ),
        typography = Brand.typography,
        content = content,
    )
}

/**
 * Always fills the available width, unlike a direct AppButton call, which takes any modifier.
 */
@Composable
fun Primary(text: String, busy: Boolean = false, enabled: Boolean = true, onClick: () -> Unit) =
    AppButton(text = text, busy = busy, enabled = enabled, modifier = Modifier.fillMaxWidth(), onClick = onClick)

/**
 * uppercase() is locale-invariant, so "Recent" shows as "RECENT", with extra letter spacing.
 */
@Composable
fun Eyebrow(text: String) = Text(
    text.uppercase(),
    color = MaterialTheme.colorScheme.onSurfaceVariant,
    style = MaterialTheme.typography.labelMedium,
    letterSpacing = 1.6.sp,
)

@Composable
fun SectionTitle(title: String, action: String? = null, onAction: () -> Unit = {}) = Row(
    Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically
) {
    // weight(1f) gives the title all width left after the optional button, pushing the action to
    // the end of the row.
    Text(title, style = MaterialTheme.typography.titleLarge, modifier = Modifier.weight(1f))
    if (action != null) TextButton(onAction) { Text(action) }
}

@Composable
fun EmptyState(title: String, detail: String) = Column(
    Modifier.fillMaxWidth().padding(vertical = 36.dp),
    Arrangement.spacedBy(8.dp),
    Alignment.CenterHorizontally,
) {
    Text(title, style = MaterialTheme.typography.titleMedium)
    Text(detail, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
}

/**
 * critical swaps container and content colours together, so the text keeps the theme's matching
 * contrast pair.
 */
@Composable
fun Tag(text: String, critical: Boolean = false) = Surface(
    shape = RoundedCornerShape(6.dp),
    color = if (critical) MaterialTheme.colorScheme.errorContainer else MaterialTheme.colorScheme.surfaceVariant,
) {
    Text(
        text,
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 5.dp),
        style = MaterialTheme.typography.labelMedium,
        color = if (critical) MaterialTheme.colorScheme.onErrorContainer else MaterialTheme.colorScheme.onSurfaceVariant,
    )
}
