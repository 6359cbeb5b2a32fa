/*
 * Turns taps on a bar chart into the index of the tapped bar and writes it to a shared
 * MutableIntState.
 */
package com.obrelio.partner

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.serialization.json.JsonObject

private class RevenueBarChartTapHandler(
    private val series: List<JsonObject>,
    private val selected: MutableIntState,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = { position ->
            // Map the tap's horizontal position to the bar under it.
            if (series.isEmpty()) return@detectTapGestures
            val index = ((position.x / size.width * series.size).toInt())
                .coerceIn(series.indices)
            selected.intValue = index
        })
    }
}
