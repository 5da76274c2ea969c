package tracking3

import androidx.compose.runtime.staticCompositionLocalOf

/** The screen's tracker for its composables; without a provider, one that records nothing. */
val LocalTrackerProvider = staticCompositionLocalOf<TrackerHolder> { NoOpTrackerProvider() }
