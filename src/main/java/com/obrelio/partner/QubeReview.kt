/*
 * Turns a voice mutation's operation name and JSON data into a confirmation title and a list of
 * review lines, then renders each line as display text. qubeReviewLines builds plain
 * QubeReviewLine models without Compose. localizedQubeReviewLine then resolves captions and
 * templates, so it must run inside composition. Reminder due times given only in UTC are converted
 * into the reminder's zone by qubeDataTime.
 */
package com.obrelio.partner

import androidx.compose.runtime.Composable
import com.obrelio.partner.resources.Res
import com.obrelio.partner.resources.fmt_quiet_hours
import kotlinx.serialization.json.JsonObject
import org.jetbrains.compose.resources.stringResource

/**
 * Any operation other than the five listed gets the generic title. These are the same five keys
 * that qubeReviewLines branches on.
 */
internal fun qubeOperationTitle(operation: String): String = when (operation) {
    "reminder_save" -> "Save this reminder?"
    "reminder_cancel" -> "Cancel this reminder?"
    "menu" -> "Change item availability?"
    "pause" -> "Change ordering availability?"
    "brief_preferences" -> "Update owner notifications?"
    else -> "Confirm change"
}

/**
 * Builds the review lines for a voice mutation from its data. `before` is true for the
 * confirmation prompt and false for the executed result; it picks which pause flag is read
 * and whether a cancelled reminder gets its cancellation note.
 */
internal fun qubeReviewLines(
    operation: String,
    data: JsonObject,
    before: Boolean,
): List<QubeReviewLine> = when (operation) {
    "reminder_save", "reminder_cancel" -> buildList {
        // An empty data object yields only a "New reminder" caption, so the prompt still shows a
        // line before any fields exist.
        if (data.isEmpty()) add(QubeReviewLine.Caption("New reminder"))
        else {
            // Blank titles are skipped rather than shown as empty Value lines.
            text(data, "title").takeIf(String::isNotBlank)?.let { add(QubeReviewLine.Value(it)) }
            // The local date and time are preferred as given. Only when localDate is blank does it
            // fall back to converting due_utc.
            val local = text(data, "localDate").takeIf(String::isNotBlank)?.let {
                "$it · ${text(data, "localTime")}"
            } ?: text(data, "due_utc").takeIf(String::isNotBlank)?.let {
                // A space between date and time becomes "T" and a "Z" is appended, so
                // OffsetDateTime can parse the value as UTC.
                qubeDataTime("${it.replace(' ', 'T')}Z", text(data, "timezone", "Asia/Kolkata"))
            }
            // When neither localDate nor due_utc is non-blank, no time line is added.
            local?.let { add(QubeReviewLine.Value(it)) }
            text(data, "timezone").takeIf(String::isNotBlank)?.let { add(QubeReviewLine.Value(it)) }
            text(data, "recurrence").takeIf(String::isNotBlank)?.let { add(QubeReviewLine.Schedule(it, "")) }
            // The cancellation note appears only on the executed result (before is false).
            if (operation == "reminder_cancel" && !before) add(QubeReviewLine.Caption("Reminder will be cancelled"))
        }
    }
    "menu" -> listOfNotNull(
        text(data, "name").takeIf(String::isNotBlank)?.let { QubeReviewLine.Value(it) },
        QubeReviewLine.Caption(if (flag(data, "available")) "Available" else "Unavailable"),
    )
    "pause" -> listOf(
        QubeReviewLine.Caption(
            if (flag(data, if (before) "accepting_orders" else "online")) "Restaurant online" else "Restaurant offline",
        ),
        QubeReviewLine.Caption("This controls incoming ordering. Existing orders and opening hours are unchanged."),
    )
    "brief_preferences" -> listOf(
        QubeReviewLine.Caption(if (flag(data, "brief_enabled")) "Summary on" else "Summary off"),
        QubeReviewLine.Caption(if (flag(data, "alerts_enabled")) "Operational signals on" else "Operational signals off"),
        QubeReviewLine.Schedule(text(data, "brief_frequency", "daily"), text(data, "brief_time")),
        QubeReviewLine.QuietHours(text(data, "quiet_start"), text(data, "quiet_end")),
    )
    else -> listOf(QubeReviewLine.Caption("Review the proposed change before confirming."))
}

/**
 * Schedule appends " · time" only when time is non-blank, so reminder recurrences, built with an
 * empty time, show just the localized recurrence. stringResource requires a composable context.
 */
@Composable
internal fun localizedQubeReviewLine(line: QubeReviewLine): String = when (line) {
    is QubeReviewLine.Value -> line.text
    is QubeReviewLine.Caption -> operationalLabel(line.key)
    is QubeReviewLine.Schedule -> localizedRecurrence(line.recurrence) +
        line.time.takeIf(String::isNotBlank)?.let { " · $it" }.orEmpty()
    is QubeReviewLine.QuietHours -> stringResource(
        Res.string.fmt_quiet_hours,
        line.start,
        line.end,
    )
}

/** An ISO instant shown as "yyyy-MM-dd · HH:mm" in the given zone; the raw text if it doesn't parse. */
private fun qubeDataTime(instant: String, timezone: String): String = runCatching {
    // atZoneSameInstant keeps the moment and shifts the wall clock. A bad zone id or instant
    // throws, and runCatching then returns the raw text.
    java.time.OffsetDateTime.parse(instant).atZoneSameInstant(java.time.ZoneId.of(timezone))
        .format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd · HH:mm"))
}.getOrDefault(instant)
