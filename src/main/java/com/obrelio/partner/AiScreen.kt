/*
 * Draws the QUBE AI screen from one PartnerState snapshot and sends each user action to
 * PartnerModel. The layout is a top bar of chat actions, a scrolling list that shows either the
 * saved chats or the conversation, the live voice status and controls, and the draft field with
 * dictation and send or stop. Which buttons appear is driven by the action names in pendingActions
 * (ai, speech, dictation, ai-confirm). Dialogs over the content follow state: management, a
 * pending proposal reviewed by kind or operation, and the local delete confirmation. The only
 * state the screen keeps itself is that pending delete id and the list's scroll position.
 */
package com.obrelio.partner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.VolumeUp
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Mic
import androidx.compose.material.icons.outlined.MicOff
import androidx.compose.material.icons.outlined.Stop
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.obrelio.partner.resources.Res
import com.obrelio.partner.resources.ctx_close_qube_ai
import com.obrelio.partner.resources.ctx_message_qube_ai
import com.obrelio.partner.resources.ctx_send_to_qube_ai
import com.obrelio.partner.resources.fmt_voice_conversation_remaining
import com.obrelio.partner.resources.fmt_voice_remaining
import com.obrelio.partner.resources.op_microphone_186352
import com.obrelio.partner.resources.ui_load_earlier_messages_33fd46
import com.obrelio.partner.resources.ui_read_response_aloud_ac4ff0
import com.obrelio.partner.resources.ui_voice_paused_c2d9fc
import com.obrelio.partner.resources.ui_how_can_i_help_4d35ea
import com.obrelio.partner.resources.ui_new_chat_db1838
import com.obrelio.partner.resources.ui_your_saved_chats_appear_here_09f665
import kotlinx.serialization.json.JsonObject
import org.jetbrains.compose.resources.stringResource

/**
 * The QUBE AI chat: the conversation, the question field, saved chats and the assistant settings;
 * a proposed change is reviewed here before it is confirmed.
 */
@Composable
internal fun AiScreen(s: PartnerState, m: PartnerModel) {
    // The id of the chat waiting for delete confirmation; null means no dialog. ThreadRowContent
    // sets it and the dialog at the end clears it.
    val remove = remember { mutableStateOf<String?>(null) }
    val list = rememberLazyListState()
    // True while a question is in flight. It shows the thinking line, swaps Send for Stop and is a
    // key of the scroll effect.
    val thinking = "ai" in s.pendingActions
    // A new message (older ones are added at the top) or QUBE starting to think brings the end of
    // the chat into view, once the frame that lays it out has passed.
    LaunchedEffect(s.chat.lastOrNull(), thinking) {
        // Nothing scrolls while saved chats are listed or the conversation is empty.
        if (s.aiHistoryOpen || s.chat.isEmpty()) return@LaunchedEffect
        withFrameNanos {}
        // The last index comes from the laid-out item count rather than the chat size, because the
        // list can also hold the load-earlier button, the route row, the thinking line and an
        // error banner. maxOf keeps the index at 0 for an empty list.
        list.animateScrollToItem(maxOf(0, list.layoutInfo.totalItemsCount - 1))
    }
    Column(Modifier.fillMaxSize().padding(horizontal = AppSpace.Page)) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            TextButton(m::newAiChat) { Text(stringResource(Res.string.ui_new_chat_db1838)) }
            // One button toggles the saved chats: it closes them when open and loads them
            // otherwise.
            TextButton(if (s.aiHistoryOpen) m::closeAiHistory else m::aiHistory) { Text(operationalLabel("Chats")) }
            TextButton(m::manageAi) { Text(operationalLabel("Settings")) }
            // An empty weighted Row pushes the close button to the right end.
            Row(Modifier.weight(1f)) {}
            TextButton(m::closeAi) { Text(stringResource(Res.string.ctx_close_qube_ai)) }
        }
        LazyColumn(Modifier.weight(1f).fillMaxWidth(), list, verticalArrangement = Arrangement.spacedBy(8.dp)) {
            if (s.aiHistoryOpen) {
                if (s.aiThreads.isEmpty()) item { Text(stringResource(Res.string.ui_your_saved_chats_appear_here_09f665)) }
                // Threads are keyed by their id field so rows keep their identity when the list
                // changes; each id must be unique within the list.
                items(s.aiThreads, key = { it.text("id") }) { thread ->
                    Surface({ m.selectAiThread(thread.text("id")) }, Modifier.fillMaxWidth(), shape = MaterialTheme.shapes.medium, color = MaterialTheme.colorScheme.surfaceVariant) {
                        // The row content is built once per thread object and invoked at once; a
                        // new JsonObject for the thread builds a new one.
                        remember(thread) { ThreadRowContent(thread, remove) }()
                    }
                }
            } else {
                // Earlier messages are loaded from a button placed above the first message.
                if (s.aiHistoryHasMore) item { TextButton(m::olderAiMessages) { Text(stringResource(Res.string.ui_load_earlier_messages_33fd46)) } }
                if (s.chat.isEmpty()) item { Text(stringResource(Res.string.ui_how_can_i_help_4d35ea), style = MaterialTheme.typography.titleMedium) }
                // Each entry splits into whether the user wrote it and its text; the user's
                // messages sit at the end, answers at the start.
                items(s.chat) { (mine, body) ->
                    Row(Modifier.fillMaxWidth(), horizontalArrangement = if (mine) Arrangement.End else Arrangement.Start) {
                        // weight with fill = false lets a short bubble stay narrow, while a long
                        // one takes only the room left beside the speaker button.
                        Surface(Modifier.weight(1f, fill = false), shape = MaterialTheme.shapes.medium, color = if (mine) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surfaceVariant) {
                            Text(body, Modifier.padding(12.dp))
                        }
                        // An answer can be read aloud; while one is read, the same button stops it.
                        if (!mine) IconButton({ if ("speech" in s.pendingActions) m.stopReadingAi() else m.readAi(body) }) {
                            // The button on every answer shows Stop while any speech runs, not
                            // only on the answer being read.
                            Icon(if ("speech" in s.pendingActions) Icons.Outlined.Stop else Icons.AutoMirrored.Outlined.VolumeUp, stringResource(Res.string.ui_read_response_aloud_ac4ff0))
                        }
                    }
                }
                // A screen the last answer names opens from here.
                s.chat.lastOrNull()?.takeUnless { it.first }?.second?.lowercase()?.let { answer ->
                    val routes = listOf("orders", "analytics", "billing", "items", "printers", "delivery", "settings").filter { it in answer }
                    if (routes.isNotEmpty()) item { Row { routes.forEach { route -> TextButton({ m.aiNavigate(route) }) { Text(qubeDestinationLabel(route)) } } } }
                }
                if (thinking) item { Text(operationalLabel("QUBE AI is thinking…"), color = MutedText) }
                // An error appears as a banner with Retry, and only in the conversation view.
                s.error?.let { item { Banner(operationalLabel(it), true, "Retry", m::retryAi) } }
            }
        }
        // The live voice conversation: its status, what is being heard and said, the time left
        // (the day's, as the server last gave it, or the running natural voice conversation's own
        // countdown). Its controls take a row of their own, so the status keeps the whole width.
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                // The live status text takes precedence over the paused notice; with neither, no
                // status line is drawn.
                if (s.liveVoiceState.isNotBlank()) Text(operationalLabel(s.liveVoiceState), color = MutedText)
                else if (s.aiVoicePaused) Text(stringResource(Res.string.ui_voice_paused_c2d9fc), color = MutedText)
                // The partial transcripts of what the user says and of the answer so far appear
                // only while non-blank.
                listOf(s.aiPartialUser, s.aiPartialAnswer).filter(String::isNotBlank).forEach { Text(it, style = MaterialTheme.typography.bodySmall) }
                // No time is shown without a budget or when the budget is unlimited. The
                // conversation countdown wording is used only while a natural live voice runs and
                // the remaining seconds differ from the server's figure. Otherwise the day's
                // wording is used; both format aiVoiceRemaining.
                if (s.aiVoiceBudget.isNotEmpty() && !flag(s.aiVoiceBudget, "unlimited")) Text(stringResource(if (s.liveVoiceActive && s.aiNaturalVoice && s.aiVoiceRemaining != number(s.aiVoiceBudget, "remainingSeconds")) Res.string.fmt_voice_conversation_remaining else Res.string.fmt_voice_remaining, qubeDuration(s.aiVoiceRemaining)), style = MaterialTheme.typography.bodySmall, color = MutedText)
            }
            // Hidden during a live conversation; after a pause the label reads Resume.
            if (!s.liveVoiceActive) TextButton({ m.startLiveVoice() }) { Text(operationalLabel(if (s.aiVoicePaused) "Resume voice conversation" else "Start voice conversation")) }
        }
        if (s.liveVoiceActive) Row(Modifier.fillMaxWidth(), Arrangement.End) {
            TextButton(m::pauseAiVoice) { Text(operationalLabel("Pause voice conversation")) }
            // Interrupt calls the native layer directly instead of a model method.
            TextButton({ m.native.interruptLiveVoice() }) { Text(operationalLabel("Interrupt")) }
            TextButton(m::endLiveVoice) { Text(operationalLabel("End voice")) }
        }
        Row(Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Row(Modifier.weight(1f)) { FormField(s.aiDraft, m::editAiDraft, stringResource(Res.string.ctx_message_qube_ai)) }
            // The microphone button cancels a running dictation and starts one otherwise.
            if ("dictation" in s.pendingActions) IconButton(m::cancelDictation) { Icon(Icons.Outlined.MicOff, stringResource(Res.string.op_microphone_186352)) }
            else IconButton(m::dictateAi) { Icon(Icons.Outlined.Mic, stringResource(Res.string.op_microphone_186352)) }
            // While a question is pending, Stop replaces Send; Send is disabled for a blank draft.
            if ("ai" in s.pendingActions) TextButton(m::stopAi) { Text(operationalLabel("Stop")) }
            else TextButton({ m.ask(s.aiDraft) }, enabled = s.aiDraft.isNotBlank()) { Text(stringResource(Res.string.ctx_send_to_qube_ai)) }
        }
    }
    // The glow follows the audio level: 0.12 at level 0 and 0.82 at level 1.
    if (s.liveVoiceActive) QubeEdgeGlow(0.12f + 0.7f * s.aiAudioLevel)
    if (s.aiManageOpen) QubeManagement(s, m)
    // A proposal is routed by its fields. A reminder kind gets the reminder review, a pause
    // operation gets the availability review, and any other operation gets a dialog listing its
    // review lines, whose Confirm shows busy while ai-confirm is pending.
    s.aiProposal?.let { proposal ->
        val operation = proposal.text("operation")
        when {
            proposal.text("kind") == "reminder" -> QubeReminderReview(proposal.text("kind", operation), proposal, s, m, m::dismissAiProposal)
            operation == "pause" -> QubeAvailabilityReview(proposal, s, m)
            else -> DialogScaffold(operationalLabel(qubeOperationTitle(operation)), m::dismissAiProposal, confirm = {
                AppButton(operationalLabel("Confirm"), "ai-confirm" in s.pendingActions) { m.confirmAiOperation(proposal) }
            }) { qubeReviewLines(operation, proposal, true).forEach { Text(localizedQubeReviewLine(it)) } }
        }
    }
    // Cancel or dismiss only clears the id; Delete clears it before asking the model to delete
    // that chat.
    remove.value?.let { id ->
        ConfirmationDialog(operationalLabel("Delete this chat?"), { remove.value = null }, {
            TextButton({ remove.value = null; m.deleteAiThread(id) }) { Text(operationalLabel("Delete"), color = MaterialTheme.colorScheme.error) }
        }, operationalLabel("Cancel")) {}
    }
}

/**
 * Built once per thread in ThreadRowContent, so the delete button keeps the same callback across
 * recompositions.
 */
private fun threadRemoveAction(thread: JsonObject, remove: MutableState<String?>): () -> Unit = { remove.value = thread.text("id") }

/**
 * A single top-level lambda for the delete icon, reused by every row.
 */
private val removeIcon: @Composable () -> Unit = { Icon(Icons.Outlined.Delete, operationalLabel("Delete chat")) }

/**
 * Row content for one saved chat, written as a class implementing a composable function type so
 * AiScreen can remember one instance per thread. It shows the title, a subtitle of up to two
 * lines, and a delete button that only sets the pending id.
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
            // Remembered per thread so the button receives a stable callback.
            val onRemove = remember(thread) { threadRemoveAction(thread, remove) }
            IconButton(onRemove) { removeIcon() }
        }
    }
}
