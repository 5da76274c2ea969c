/*
 * Formats millisecond and second counts as clock-style or human-readable duration text.
 */
package app.extension

import java.util.Locale
import java.util.concurrent.TimeUnit

private const val CLOCK_FORMAT = "%02d:%02d"

fun Long.formatMinutesSeconds(): String {
    val minutes = TimeUnit.MILLISECONDS.toMinutes(this)
    // Counts the seconds left after whole minutes: 125,000 ms gives 2 and 5, shown as "2:05".
    // Minutes are not capped, so 3,900,000 ms gives "65:00".
    val seconds = TimeUnit.MILLISECONDS.toSeconds(this) - TimeUnit.MINUTES.toSeconds(minutes)
    val formattedSeconds = String.format(Locale.ROOT, "%02d", seconds)
    return "$minutes:$formattedSeconds"
}

fun Long.formatDurationHumanReadable(): String {
    // Input under one second also yields "0s", since seconds are truncated.
    if (this < 0) {
        return "0s"
    }

    val totalSeconds = TimeUnit.MILLISECONDS.toSeconds(this)
    val hours = totalSeconds / 3600
    val minutes = (totalSeconds % 3600) / 60
    val seconds = totalSeconds % 60

    // Zero hours and zero minutes are omitted but seconds always stay: 3,725,000 ms gives "1h 2m
    // 5s" and 3,605,000 ms gives "1h 5s".
    return buildList {
        if (hours > 0) {
            add("${hours}h")
        }
        if (minutes > 0) {
            add("${minutes}m")
        }
        add("${seconds}s")
    }.joinToString(" ")
}

fun formatClock(seconds: Long): String {
    val hours = seconds / 3600
    val minutes = (seconds / 60) % 60
    val secs = seconds % 60

    // Hours appear only when non-zero and are unpadded: 3,725 s gives "1:02:05" and 125 s gives
    // "02:05".
    val prefix = if (hours == 0L) "" else "$hours:"
    return String.format(prefix + CLOCK_FORMAT, minutes, secs)
}
