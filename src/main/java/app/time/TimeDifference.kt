package app.time

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState
import app.format.LocalClock
import kotlin.math.abs
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.delay

/**
 * Milliseconds between now and [epochMillis] (elapsed since a past instant, left until a future
 * one), updated every second.
 */
@OptIn(ExperimentalTime::class)
@Composable
fun rememberTimeDifference(epochMillis: Long): State<Long> {
    val clock = LocalClock.current
    return produceState(abs(clock.now().toEpochMilliseconds() - epochMillis), epochMillis, clock) {
        while (true) {
            value = abs(clock.now().toEpochMilliseconds() - epochMillis)
            delay(1_000)
        }
    }
}
