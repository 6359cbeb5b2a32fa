/*
 * Draws a guided-tour overlay across the whole screen. It picks the current step from the partner
 * state and looks up that step's on-screen rectangle in the targets map. It then paints a dimmed
 * scrim with an outlined hole around that rectangle. A callout card shows the step count, title,
 * description and buttons that send navigation back to the model through tourNext and tourBack.
 * Each time the target changes, or its bounds first arrive, a launched effect asks the tour scroll
 * registry to bring that target into view.
 */
package com.obrelio.partner

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.obrelio.partner.resources.Res
import com.obrelio.partner.resources.fmt_tour_step
import com.obrelio.partner.resources.ui_done_11a676
import com.obrelio.partner.resources.ui_next_1ff57a

import org.jetbrains.compose.resources.stringResource

/** Guided tour overlay: a scrim with a spotlight cut-out over the element the current step
 *  points at, plus a callout card. Taps on the scrim are swallowed while the tour is on. */
@Composable
fun Spotlight(s: PartnerState, m: PartnerModel, targets: Map<String, Rect>) {
    // The !! throws if access is null, so this overlay may only be composed once access has been
    // set.
    val steps = tourSteps(s.access!!)
    // A null tour index counts as step 0. An index past the last step makes getOrNull return null,
    // and nothing is drawn.
    val i = s.tour ?: 0
    val step = steps.getOrNull(i) ?: return
    val density = LocalDensity.current
    val rect = targets[step.target]

    // Scroll the spotlighted control into view; targets can sit inside scrollable regions.
    val tourScroll = LocalTourScroll.current
    // Keyed on the target and on whether its rect is known. The effect reruns when the step
    // changes, and again when the target first reports bounds after layout. A target with no
    // registered scroll entry does nothing.
    LaunchedEffect(step.target, rect != null) {
        tourScroll[step.target]?.bringIntoView()
    }

    val tourLabel = operationalLabel("App tour")
    BoxWithConstraints(
        Modifier.fillMaxSize().semantics { paneTitle = tourLabel }
    ) {
        // Scrim; a reported target gets a hole and an outline.
        Canvas(Modifier.fillMaxSize().pointerInputBlock()) {
            // With EvenOdd fill, the area where the full-size rect and the rounded target rect
            // overlap is left unfilled, which makes the hole. Without a rect the whole canvas is
            // dimmed.
            val hole = Path().apply {
                fillType = PathFillType.EvenOdd
                addRect(Rect(Offset.Zero, size))
                if (rect != null) {
                    // The 12dp radius is converted with the draw scope's density and matches the
                    // outline's corner radius below, so the hole and the outline line up.
                    addRoundRect(RoundRect(rect, CornerRadius(12.dp.toPx())))
                }
            }
            drawPath(hole, Color.Black.copy(alpha = 0.65f))
            if (rect != null) {
                drawRoundRect(
                    color = Color.White.copy(alpha = 0.95f),
                    topLeft = rect.topLeft,
                    size = rect.size,
                    cornerRadius = CornerRadius(12.dp.toPx()),
                    style = Stroke(width = 3.dp.toPx()),
                )
            }
        }

        // Callout: at the top when the target sits in the lower part of the screen, otherwise at
        // the bottom. The card scrolls, so long content stays reachable.
        val belowThreshold = constraints.maxHeight * 0.55f
        // A missing rect counts as top 0, which keeps the card at the bottom. For example, a
        // maxHeight of 2000px gives a threshold of 1100, so a target whose top is at 1200 moves
        // the card to the top.
        val below = (rect?.top ?: 0f) > belowThreshold
        Surface(
            modifier = Modifier.align(if (below) Alignment.TopCenter else Alignment.BottomCenter)
                .safeDrawingPadding().padding(20.dp),
            shape = RoundedCornerShape(AppSpace.Sheet),
            shadowElevation = 12.dp,
        ) {
            // Caps the card at the box height minus 80dp and scrolls its contents beyond that.
            Column(
                modifier = Modifier.heightIn(max = maxHeight - 80.dp)
                    .verticalScroll(rememberScrollState()).padding(20.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // Step numbers are shown 1-based. Index 2 of 5 steps passes "3" and "5" as the
                // format arguments.
                Eyebrow(stringResource(Res.string.fmt_tour_step, (i + 1).toString(), steps.size.toString()))
                Text(operationalLabel(step.title), style = MaterialTheme.typography.titleLarge)
                Text(operationalLabel(step.description))
                FlowRow(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    // Skip goes through the same tourNext call as the main button, with skip =
                    // true.
                    TextButton({ m.tourNext(skip = true) }) { Text("Skip tour") }
                    // Back is offered only after the first step.
                    if (i > 0) TextButton({ m.tourBack() }) { Text("Back") }
                    Button({ m.tourNext() }) {
                        // When the stored tour index equals the last step index, the button reads
                        // as the done string instead of next. Both labels call the same tourNext.
                        Text(stringResource(if (s.tour == steps.lastIndex) Res.string.ui_done_11a676 else Res.string.ui_next_1ff57a))
                    }
                }
            }
        }
    }
}

// A no-op pointer input that swallows taps on the scrim (so they don't fall through to the UI).
private fun Modifier.pointerInputBlock(): Modifier = then(Modifier.clickable(
    indication = null, interactionSource = MutableInteractionSource()) {})
