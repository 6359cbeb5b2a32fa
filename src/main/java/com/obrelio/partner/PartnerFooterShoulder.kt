/*
 * Builds the footer outline as a plain rectangle when hasCreate is false. Otherwise the top edge
 * sits 26dp down, with a smooth bump that rises to the top of the bounds at the horizontal center.
 */
package com.obrelio.partner

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import kotlin.math.min

/** Footer outline with a soft raised shoulder in the middle when Create Order is present; a plain rectangle otherwise. */
internal class PartnerFooterShoulder(private val hasCreate: Boolean) : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        if (!hasCreate) return Outline.Rectangle(Rect(0f, 0f, size.width, size.height))

        val shoulder = with(density) { 26.dp.toPx() }
        val desired = with(density) { 78.dp.toPx() }
        // The bump's half-width is capped at a third of the width, so the bump spans at most two
        // thirds of it. For example, at density 3, 78dp is 234px, and a 360px footer caps it to
        // 120px, so the bump spans 60px to 300px.
        val width = min(desired, size.width / 3f)
        val center = size.width / 2f

        val path = Path().apply {
            moveTo(0f, shoulder)
            lineTo(center - width, shoulder)
            // Each curve's control points share the y of its endpoints, so it leaves the shoulder
            // line and meets the peak flat, with no corners.
            cubicTo(center - width * 0.55f, shoulder, center - width * 0.46f, 0f, center, 0f)
            cubicTo(center + width * 0.46f, 0f, center + width * 0.55f, shoulder, center + width, shoulder)
            lineTo(size.width, shoulder)
            lineTo(size.width, size.height)
            lineTo(0f, size.height)
            close()
        }
        return Outline.Generic(path)
    }
}
