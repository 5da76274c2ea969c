/*
 * Builds short text for a Duration. formatHours gives only the whole hours, and formatHoursMinutes
 * gives what is left below them.
 */
package app.format3

import java.util.Locale
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Whole hours truncate toward zero, so 59 minutes gives null and 90 minutes gives "1h";
 * Locale.ROOT keeps the digits ASCII on any device locale.
 */
fun formatHours(duration: Duration): String? {
    val hours = duration.inWholeHours
    if ((hours != 0L)) {
        return String.format(Locale.ROOT, "%dh", hours)
    }
    return null
}

// Formats the minutes and seconds left over after the whole hours.
fun formatHoursMinutes(duration: Duration): String {
    val wholeHours = duration.inWholeHours.toDuration(DurationUnit.HOURS)
    val minutes = (duration - wholeHours).inWholeMinutes
    // Worked example: 3725 seconds loses 1 hour, leaving 2 minutes and a 5 second remainder, which
    // formats as "2m 5s".
    val remainder = duration - duration.inWholeHours.toDuration(DurationUnit.HOURS) - minutes.toDuration(DurationUnit.MINUTES)
    val seconds = remainder.inWholeSeconds
    return String.format(Locale.ROOT, "%dm %ds", minutes, seconds)
}
