package com.obrelio.partner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlinx.serialization.json.JsonObject

/**
 * Row content for one chat thread, with its title, an optional subtitle and a remove button that
 * writes into the shared remove state.
 */
private class ThreadRowContent(
    private val thread: JsonObject,
    private val remove: MutableState<String?>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Row(
            modifier = Modifier.padding(start = 14.dp, top = 8.dp, end = 4.dp, bottom = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1f lets the text column take the leftover width, so long titles never push
            // the remove button off the row.
            Column(
                Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(5.dp),
            ) {
                Text(
                    thread.text("title"),
                    style = MaterialTheme.typography.titleSmall,
                )
                // Subtitle falls back from preview to last message to the update time.
                thread.text("preview", thread.text("lastMessage", thread.text("updatedAt", thread.text("updated_at")))).let { preview ->
                    if (preview.isNotBlank()) {
                        // The subtitle is capped at two lines with an ellipsis, keeping every row
                        // a bounded height.
                        Text(
                            preview,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall,
                            maxLines = 2,
                            overflow = TextOverflow.Ellipsis,
                        )
                    }
                }
            }
            // Keyed on thread, so the remove callback is rebuilt only when this row shows a
            // different thread, not on every recomposition.
            val onRemove = remember(thread) { threadRemoveAction(thread, remove) }
            IconButton(onRemove) { removeIcon() }
        }
    }
}
