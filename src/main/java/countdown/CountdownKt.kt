/*
 * Two composables count down to an end time with android.os.CountDownTimer and expose the result
 * as Compose state: one gives the fraction of the start-to-end span still left, the other the
 * milliseconds left. Each seeds its state from the current time, then runs a timer in a
 * DisposableEffect that writes each tick into that state. The timer is cancelled when the keys
 * change or the composable leaves. When nothing is left, zero is returned and no timer starts.
 */
package countdown

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import app.format.LocalClock
import kotlin.time.ExperimentalTime

@Composable
fun rememberCountdownProgress(startMillis: Long, endMillis: Long, intervalMillis: Long = 1000L): State<Float> {
    val currentMillis = System.currentTimeMillis()
    val totalMillis = (endMillis - startMillis).coerceAtLeast(0L)
    // Example: start 0, end 10000 and now 4000 give a total of 10000 and progress 6000 / 10000 =
    // 0.6; an end at or before now, or an empty span, gives 0.
    val initialProgress = when {
        currentMillis >= endMillis || totalMillis <= 0L -> 0f
        else -> (endMillis - currentMillis).coerceIn(0L, totalMillis) / totalMillis.toFloat()
    }

    if (initialProgress == 0f) {
        return remember { mutableFloatStateOf(0f) }
    }

    val remainingMillis = (endMillis - currentMillis).coerceIn(0L, totalMillis)

    // Keyed only on the inputs, so later recompositions keep the ticking value instead of
    // replacing it with a fresh clock reading.
    val progressState =
        remember(startMillis, endMillis, intervalMillis) {
            mutableFloatStateOf(remainingMillis / totalMillis.toFloat())
        }

    DisposableEffect(startMillis, endMillis, intervalMillis) {
        val timer =
            object : android.os.CountDownTimer(remainingMillis, intervalMillis) {
                override fun onTick(millisUntilFinished: Long) {
                    // Ticks count down from remainingMillis, but dividing by the whole span keeps
                    // each value continuous with the seeded fraction.
                    progressState.floatValue =
                        (millisUntilFinished.coerceIn(0L, remainingMillis) / totalMillis.toFloat())
                }

                override fun onFinish() {
                    progressState.floatValue = 0f
                }
            }.start()

        onDispose {
            timer.cancel()
        }
    }

    return progressState
}

@OptIn(ExperimentalTime::class)
@Composable
fun rememberCountdownTimer(endMillis: Long, intervalMillis: Long = 1000L): State<Long> {
    val clock = LocalClock.current
    val remainingState =
            remember(endMillis, intervalMillis) {
                mutableLongStateOf((endMillis - clock.now().toEpochMilliseconds()).coerceAtLeast(0L))
            }

    // Zero means the end time had already passed when the state was seeded, so no timer is
    // started.
    if (remainingState.longValue == 0L) {
        return remainingState
    }

    DisposableEffect(endMillis, intervalMillis) {
        val timer =
        object : android.os.CountDownTimer(remainingState.longValue, intervalMillis) {
            override fun onTick(millisUntilFinished: Long) {
                remainingState.longValue = millisUntilFinished
            }

            override fun onFinish() {
                remainingState.longValue = 0L
            }
        }.start()

        onDispose {
            timer.cancel()
        }
    }

    return remainingState
}
