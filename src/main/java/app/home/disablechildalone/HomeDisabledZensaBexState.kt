package app.home.disablechildalone

import java.time.Instant

/**
 * The disabled child-alone alarm screen: Loading until a snooze is known, then Loaded with the
 * moment the snooze ends ([endTime] = trigger time + snooze duration).
 */
sealed interface HomeDisabledZensaBexState {
    data object Loading : HomeDisabledZensaBexState
    data class Loaded(val endTime: Instant) : HomeDisabledZensaBexState
}
