package com.obrelio.partner

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import kotlin.math.floor

/**
 * Full-screen edge glow: a rainbow sweep-gradient ring drawn as several layered
 * strokes for a soft falloff.
 *
 * `progress` 0..1: 0 = invisible, rises to full at ~0.12 and fades back out over
 * the last ~0.18. The colour ring also rotates as `progress` advances.
 */
@Composable
fun QubeEdgeGlow(progress: Float) {
    // Example: progress 0.06 gives alpha 0.5, and progress 0.91 gives 0.5.
    Canvas(Modifier.fillMaxSize().testTag("qube-edge-glow")) {
        // Fade in over the first 12% of progress, fade out over the last 18%.
        val alpha = minOf(
            (progress / 0.12f).coerceIn(0f, 1f),
            ((1f - progress) / 0.18f).coerceIn(0f, 1f)
        )
        // Colour ring starting and ending on brand blue so the sweep loops seamlessly.
        val brandBlue = QubePalette.Blue
        val rainbow = listOf(
            brandBlue, Color(0xFF46BCD7), Color(0xFF9A7CF0), Color(0xFFE58DC0),
            Color(0xFFF3B395), Color(0xFF8B90EC), brandBlue // seamless loop
        )
        // 33 samples so the sweep has enough stops to look smooth. Step 0 and step 32 sit at sweep
        // angles 0 and 1 and get the same pos, so the gradient closes without a seam. The offset
        // progress*1.25 turns the ring 1.25 times over a full run.
        val colors = (0..32).map { step ->
            val pos = ((step / 32f) + progress * 1.25f) % 1f * (rainbow.size - 1)
            // Clamping to lastIndex-1 keeps seg+1 in range. With 7 colours pos spans 0..6, and seg
            // stays at most 5.
            val seg = floor(pos).toInt().coerceIn(0, rainbow.lastIndex - 1)
            // pos - seg is the fraction within the segment, so pos 2.4 blends 40% of the way from
            // rainbow[2] to rainbow[3].
            lerp(rainbow[seg], rainbow[seg + 1], pos - seg)
        }
        val sweep = Brush.sweepGradient(colors, center)
        val inset = 2.dp.toPx()
        // Clamping at 1px keeps the rect positive on very small canvases.
        val rect = Size((size.width - inset * 2).coerceAtLeast(1f), (size.height - inset * 2).coerceAtLeast(1f))
        val radius = CornerRadius(30.dp.toPx())
        // Widest, faintest stroke first down to a narrow bright core. The fade is
        // applied through `alpha` only; the brush colours are not premultiplied.
        listOf(40f to 0.025f, 28f to 0.05f, 18f to 0.09f, 10f to 0.20f, 4f to 0.90f)
            .forEach { (strokeDp, strokeAlpha) ->
                drawRoundRect(
                    brush = sweep,
                    topLeft = Offset(inset, inset),
                    size = rect,
                    cornerRadius = radius,
                    alpha = alpha * strokeAlpha,
                    style = Stroke(strokeDp.dp.toPx())
                )
            }
    }
}
