package app.format

import androidx.compose.runtime.staticCompositionLocalOf
import kotlin.time.Clock
import kotlin.time.ExperimentalTime

/** The clock composables read the current time from; the system clock unless one is provided. */
@OptIn(ExperimentalTime::class)
val LocalClock = staticCompositionLocalOf<Clock> { Clock.System }
