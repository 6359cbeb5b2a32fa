/*
 * Defines the app's brand colours, matching light and dark Material 3 colour schemes, and a type
 * scale, all as constants in one object. The named colours feed the light scheme directly. The
 * dark scheme uses its own lighter tints and reuses only Deep, as the colour on primary. Roles
 * left unset in either scheme keep the Material 3 defaults for that scheme.
 */
package com.obrelio.partner

import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object Brand {
    val Emerald = Color(0xFF087F65)
    val Deep = Color(0xFF153E33)
    val Ivory = Color(0xFFF8F7F1)
    val Ink = Color(0xFF193B31)
    val Muted = Color(0xFF61786D)
    val Blue = Color(0xFF2563EB)
    /**
     * In the light scheme, both containers share one pale green. The surfaceContainer tones run
     * from pure white at Lowest to progressively darker green-tinted greys at Highest.
     */
    val light = lightColorScheme(
        primary = Emerald,
        onPrimary = Color.White,
        primaryContainer = Color(0xFFE4F3E9),
        onPrimaryContainer = Deep,
        secondary = Deep,
        secondaryContainer = Color(0xFFE4F3E9),
        onSecondaryContainer = Deep,
        background = Ivory,
        onBackground = Ink,
        surface = Color.White,
        onSurface = Ink,
        surfaceVariant = Color(0xFFECEEE7),
        onSurfaceVariant = Muted,
        error = Color(0xFFB32626),
        errorContainer = Color(0xFFFFDAD6),
        outline = Color(0xFF738176),
        outlineVariant = Color(0xFFDFE4DC),
        surfaceContainer = Color(0xFFEFEFE8),
        surfaceContainerHigh = Color(0xFFE8ECE5),
        surfaceContainerHighest = Color(0xFFE0E6DC),
        surfaceContainerLow = Color(0xFFF3F3ED),
        surfaceContainerLowest = Color(0xFFFFFFFF),
    )
    /**
     * The dark scheme covers the same roles with light foreground tints. Its surfaceContainer
     * tones grow lighter from Lowest to Highest, and onPrimary is Deep so text on the mint primary
     * stays dark.
     */
    val dark = darkColorScheme(
        primary = Color(0xFF7DD8B1),
        onPrimary = Deep,
        primaryContainer = Color(0xFF1C493A),
        onPrimaryContainer = Color(0xFFB8F3D8),
        secondary = Color(0xFFAFD1BF),
        secondaryContainer = Color(0xFF274B3C),
        onSecondaryContainer = Color(0xFFB8F3D8),
        background = Color(0xFF101A15),
        onBackground = Color(0xFFE8EEE8),
        surface = Color(0xFF19251E),
        onSurface = Color(0xFFE8EEE8),
        surfaceVariant = Color(0xFF26382E),
        onSurfaceVariant = Color(0xFFB3C3B8),
        error = Color(0xFFFFB4AB),
        errorContainer = Color(0xFF642824),
        outline = Color(0xFF83988B),
        outlineVariant = Color(0xFF3C5143),
        surfaceContainer = Color(0xFF19281F),
        surfaceContainerHigh = Color(0xFF23362A),
        surfaceContainerHighest = Color(0xFF2E4235),
        surfaceContainerLow = Color(0xFF142018),
        surfaceContainerLowest = Color(0xFF0B140F),
    )
    /**
     * Only the listed styles are overridden, and every other Typography slot keeps its Material 3
     * default. Headlines and titles are SemiBold except headlineSmall, which is Bold. Line heights
     * run from about 1.2 times the font size (32 to 38) up to 1.5 times (16 to 24).
     */
    val typography = Typography(
        headlineLarge = TextStyle(fontSize = 32.sp, lineHeight = 38.sp, fontWeight = FontWeight.SemiBold),
        headlineMedium = TextStyle(fontSize = 26.sp, lineHeight = 32.sp, fontWeight = FontWeight.SemiBold),
        headlineSmall = TextStyle(fontSize = 24.sp, lineHeight = 30.sp, fontWeight = FontWeight.Bold),
        titleLarge = TextStyle(fontSize = 21.sp, lineHeight = 27.sp, fontWeight = FontWeight.SemiBold),
        titleMedium = TextStyle(fontSize = 16.sp, lineHeight = 23.sp, fontWeight = FontWeight.SemiBold),
        titleSmall = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.SemiBold),
        bodyLarge = TextStyle(fontSize = 16.sp, lineHeight = 24.sp),
        bodyMedium = TextStyle(fontSize = 14.sp, lineHeight = 21.sp),
        labelLarge = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.SemiBold),
    )
}
