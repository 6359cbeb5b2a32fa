package com.obrelio.partner

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.outlined.KeyboardArrowRight
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.obrelio.partner.resources.Res
import com.obrelio.partner.resources.calendar_weekday_fri
import com.obrelio.partner.resources.calendar_weekday_mon
import com.obrelio.partner.resources.calendar_weekday_sat
import com.obrelio.partner.resources.calendar_weekday_sun
import com.obrelio.partner.resources.calendar_weekday_thu
import com.obrelio.partner.resources.calendar_weekday_tue
import com.obrelio.partner.resources.calendar_weekday_wed
import com.obrelio.partner.resources.fmt_calendar_date
import com.obrelio.partner.resources.fmt_calendar_short_date
import com.obrelio.partner.resources.ui_choose_a_period_of_up_to_366_days_248246
import com.obrelio.partner.resources.ui_date_range_8061bf

import kotlinx.datetime.DatePeriod
import kotlinx.datetime.LocalDate
import kotlinx.datetime.minus
import kotlinx.datetime.plus

import org.jetbrains.compose.resources.stringResource

/**
 * The difference is at most 365 days, and both ends count, so the longest accepted range covers
 * 366 calendar days. Either end missing, a reversed order, or an end after latest all give false.
 */
internal fun validCalendarRange(from: LocalDate?, to: LocalDate?, latest: LocalDate): Boolean =
    from != null && to != null && from <= to && to <= latest && to.toEpochDays() - from.toEpochDays() <= 365
private val CalendarMonths = listOf("January","February","March","April","May","June","July","August","September","October","November","December")

@Composable
private fun calendarLabel(date: LocalDate?) = date?.let {
    stringResource(Res.string.fmt_calendar_short_date, it.day.toString(), operationalLabel(CalendarMonths[it.month.ordinal]), it.year.toString())
} ?: operationalLabel("Choose date")

@Composable
fun CompactDateRangeDialog(
    initialFrom: String,
    initialTo: String,
    latestDay: String,
    onDismiss: () -> Unit,
    onApply: (String, String) -> Unit
) {
    val latest = LocalDate.parse(latestDay)
    // An unparsable value, or one after latest, starts the dialog with that end unset instead of
    // failing. latestDay itself is parsed without this guard and must be a valid ISO date.
    val originalFrom = runCatching { LocalDate.parse(initialFrom) }.getOrNull()?.takeIf { it <= latest }
    val originalTo = runCatching { LocalDate.parse(initialTo) }.getOrNull()?.takeIf { it <= latest }
    var from by remember { mutableStateOf(originalFrom) }
    var to by remember { mutableStateOf(originalTo) }
    var choosingEnd by remember { mutableStateOf(false) }
    // Opens on the month of the start date, or the latest month if there is no start. It is always
    // held as the first day of a month so it compares cleanly with calendarMonth(latest).
    var month by remember { mutableStateOf(calendarMonth(originalFrom ?: latest)) }
    var choosingMonth by remember { mutableStateOf(false) }
    // Year shown while the month picker is open; it is reset from month each time the picker
    // opens, so browsing years alone never moves the visible month.
    var yearSeed by remember { mutableIntStateOf(month.year) }
    // Apply stays disabled until a day has been tapped, so confirming the unchanged initial range
    // is not offered.
    var dirty by remember { mutableStateOf(false) }
    val density = LocalDensity.current
    val windowMargin = 48.dp
    // Window height in dp minus a margin, but never below 160dp.
    val available = ((LocalWindowInfo.current.containerSize.height / density.density).dp - windowMargin).coerceAtLeast(160.dp)
    val colors = MaterialTheme.colorScheme

    Dialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Surface(
            modifier = Modifier
                .widthIn(max = 348.dp)
                .fillMaxWidth(0.94f)
                .heightIn(max = available)
                .testTag("compact-date-range"),
            shape = RoundedCornerShape(22.dp), color = colors.surface, shadowElevation = 8.dp
        ) {
            // The content scrolls because heightIn caps the dialog at the window height, and a
            // six-week month plus the header may not fit in landscape.
            Column(
                Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 14.dp, vertical = 10.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(stringResource(Res.string.ui_date_range_8061bf), Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
                    IconButton(onClick = onDismiss, modifier = Modifier.size(36.dp)) {
                        Icon(Icons.Outlined.Close, operationalLabel("Cancel"), modifier = Modifier.size(20.dp))
                    }
                }

                Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
                    listOf(false to from, true to to).forEach { (end, value) ->
                        Surface(
                            onClick = { choosingEnd = end },
                            modifier = Modifier
                                .weight(1f)
                                .testTag(if (end) "calendar-to" else "calendar-from"),
                            shape = RoundedCornerShape(10.dp),
                            color = if (choosingEnd == end) colors.primaryContainer else colors.surface,
                            border = BorderStroke(1.dp, if (choosingEnd == end) colors.primary else colors.outlineVariant)
                        ) {
                            Column(
                                Modifier.padding(horizontal = 10.dp, vertical = 7.dp),
                                verticalArrangement = Arrangement.Top
                            ) {
                                Text(
                                    operationalLabel(if (end) "To" else "From"),
                                    color = colors.onSurfaceVariant,
                                    style = MaterialTheme.typography.labelSmall
                                )
                                Text(calendarLabel(value), style = MaterialTheme.typography.labelLarge)
                            }
                        }
                    }
                }

                Row(verticalAlignment = Alignment.CenterVertically) {
                    IconButton(
                        onClick = { if (choosingMonth) yearSeed-- else month = calendarShiftMonth(month, -1) },
                        modifier = Modifier.size(40.dp),
                        enabled = if (choosingMonth) yearSeed > 1900 else month.year > 1900
                    ) {
                        Icon(
                            Icons.AutoMirrored.Outlined.KeyboardArrowLeft,
                            operationalLabel(if (choosingMonth) "Previous year" else "Previous month")
                        )
                    }
                    TextButton(
                        onClick = {
                            choosingMonth = !choosingMonth
                            yearSeed = month.year
                        },
                        Modifier.weight(1f)
                    ) {
                        Text(
                            if (choosingMonth) yearSeed.toString() else operationalLabel(
                                CalendarMonths[month.month.ordinal]
                            ) + " " + month.year, style = MaterialTheme.typography.labelLarge
                        )
                    }
                    IconButton(
                        onClick = { if (choosingMonth) yearSeed++ else month = calendarShiftMonth(month, 1) },
                        modifier = Modifier.size(40.dp),
                        enabled = if (choosingMonth) yearSeed < latest.year else month < calendarMonth(latest)
                    ) {
                        Icon(
                            Icons.AutoMirrored.Outlined.KeyboardArrowRight,
                            operationalLabel(if (choosingMonth) "Next year" else "Next month")
                        )
                    }
                }

                if (choosingMonth) {
                    CalendarMonths.chunked(3).forEachIndexed { row, names ->
                        Row(
                            Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(4.dp),
                            verticalAlignment = Alignment.Top
                        ) {
                            names.forEachIndexed { index, name ->
                                val value = LocalDate(yearSeed, row * 3 + index + 1, 1)
                                TextButton(
                                    onClick = { month = value; choosingMonth = false },
                                    Modifier.weight(1f),
                                    enabled = value <= calendarMonth(latest)
                                ) {
                                    Text(
                                        operationalLabel(name).let { if (it == name) name.take(3) else it },
                                        style = MaterialTheme.typography.labelLarge
                                    )
                                }
                            }
                        }
                    }
                } else {
                    Row(
                        Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        listOf(
                            Res.string.calendar_weekday_mon,
                            Res.string.calendar_weekday_tue,
                            Res.string.calendar_weekday_wed,
                            Res.string.calendar_weekday_thu,
                            Res.string.calendar_weekday_fri,
                            Res.string.calendar_weekday_sat,
                            Res.string.calendar_weekday_sun
                        ).forEach { day ->
                            Text(
                                stringResource(day),
                                Modifier.weight(1f),
                                color = colors.onSurfaceVariant,
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.labelSmall
                            )
                        }
                    }
                    calendarCells(month).chunked(7).forEach { week ->
                        Row(
                            Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            week.forEach { date ->
                                val description = date?.let {
                                    stringResource(
                                        Res.string.fmt_calendar_date,
                                        operationalLabel(CalendarMonths[it.month.ordinal]),
                                        it.day.toString(),
                                        it.year.toString()
                                    )
                                }.orEmpty()
                                // Days after latest can be seen but not tapped; null cells are
                                // padding around the month and get no click or semantics.
                                val enabled = date != null && date <= latest
                                val selected =
                                    date != null && (date == from || date == to)
                                // Strict comparisons leave the two end days out of the band, so
                                // they are drawn only by the selected circle.
                                val start = from; val end = to
                                val between = date != null && start != null && end != null && date > start && date < end
                                Box(
                                    Modifier.weight(1f)
                                        .heightIn(min = 36.dp)
                                        .then(
                                            if (between) Modifier.background(
                                                colors.primaryContainer.copy(
                                                    alpha = 0.55f
                                                )
                                            ) else Modifier
                                        )
                                        .clip(CircleShape)
                                        .then(
                                            if (selected) Modifier.background(colors.primary) else Modifier
                                        )
                                        .then(
                                            if (date != null) Modifier.clickable(
                                                enabled = enabled,
                                                role = Role.Button
                                            ) {
                                                // Tapping while the end is pending and a start
                                                // exists sets the end when it is on or after the
                                                // start. A tap before the start restarts the
                                                // selection from that day and keeps waiting for an
                                                // end.
                                                val start = from
                                                if (choosingEnd && start != null) {
                                                    if (date >= start) {
                                                        to = date
                                                        choosingEnd = false
                                                    } else {
                                                        from = date; to = null; choosingEnd =
                                                            true
                                                    }
                                                } else {
                                                    // Any other tap, including one while the start is
                                                    // being chosen, starts a new range with no end and
                                                    // moves to picking the end.
                                                    from = date; to = null; choosingEnd = true
                                                }
                                                dirty = true
                                            }.semantics {
                                                contentDescription = description
                                                this.selected = selected
                                                if (!enabled) disabled()
                                            } else Modifier
                                        ), contentAlignment = Alignment.Center
                                ) {
                                    if (date != null) {
                                        val contentColor = when {
                                            selected -> colors.onPrimary
                                            enabled -> colors.onSurface
                                            else -> colors.onSurfaceVariant.copy(alpha = 0.35f)
                                        }
                                        Text(
                                            date.day.toString(),
                                            Modifier.padding(vertical = 8.dp),
                                            color = contentColor,
                                            style = MaterialTheme.typography.labelMedium
                                        )
                                    }
                                }
                            }
                        }
                    }
                }

                // from and to may be on-screen but still invalid, such as a span over 366 days;
                // the message appears only when both ends are set, so it does not show while the
                // end is still pending.
                val valid = validCalendarRange(from, to, latest)
                if (from != null && to != null && !valid) {
                    Text(
                        stringResource(Res.string.ui_choose_a_period_of_up_to_366_days_248246),
                        color = colors.error,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    TextButton(onDismiss) { Text(operationalLabel("Cancel")) }
                    Button(
                        onClick = {
                            if (valid) {
                                onApply(
                                    from.toString(),
                                    to.toString()
                                )
                            }
                        },
                        enabled = valid && dirty,
                        shape = RoundedCornerShape(10.dp)
                    ) { Text(operationalLabel("Apply")) }
                }
            }
        }
    }
}

/**
 * Truncates to the first of the month, so dates in the same month compare equal and month
 * arithmetic never lands on a non-existent day such as 31 February.
 */
fun calendarMonth(date: LocalDate) = LocalDate(date.year, date.month, 1)
/**
 * Shifting from the first of the month avoids the day clamping that adding months to, say, 31
 * January would cause.
 */
fun calendarShiftMonth(date: LocalDate, amount: Int) = calendarMonth(date).plus(DatePeriod(months = amount))

// Monday-first grid of whole weeks; cells outside the month are null.
fun calendarCells(month: LocalDate): List<LocalDate?> {
    val first = calendarMonth(month)
    // Day before the first of the next month is the last day of this one, so 28, 29, 30 or 31
    // comes out without a per-month table, leap years included.
    val days = calendarShiftMonth(first, 1).minus(DatePeriod(days = 1)).day
    // kotlinx-datetime DayOfWeek starts at MONDAY, so the ordinal is the count of blank cells
    // before day 1 in a Monday-first grid; a month starting on Sunday gets 6.
    val leading = first.dayOfWeek.ordinal
    // Rounds the cell count up to whole weeks: with 6 leading blanks and 31 days, (6 + 31 + 6) / 7
    // = 6 weeks, giving 42 cells.
    val total = ((leading + days + 6) / 7) * 7
    return List(total) { index ->
        val day = index - leading + 1
        day.takeIf { it in 1..days }?.let { LocalDate(first.year, first.month, it) }
    }
}
