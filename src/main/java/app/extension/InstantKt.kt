/*
 * Adds kotlin.time.Duration values to java.time.Instant and parses instants from text in ISO-8601
 * form.
 */
package app.extension

import java.time.Instant
import kotlin.time.Duration

/**
 * toComponents splits the duration into whole seconds and leftover nanoseconds, so 1.5 seconds
 * becomes ofSeconds(1, 500000000).
 */
operator infix fun Instant.plus(duration: Duration): Instant =
    plus(
        duration.toComponents { seconds, nanoseconds ->
            java.time.Duration.ofSeconds(
                seconds,
                nanoseconds.toLong()
            )
        }
    )

fun String.parseInstant(): Instant =
    Instant.parse(this)
