/*
 * Tracks the event through the tracker from LocalTrackerProvider when first composed, and again
 * only when key changes. The default Unit key never changes, so by default the event is sent once.
 */
package tracking3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import tracking2.EventPayload

@Composable
fun TrackingEffect(
    trackable: EventPayload,
    key: Any? = Unit
) {
    val trackerProvider = LocalTrackerProvider.current
    val tracker = trackerProvider.tracker
    LaunchedEffect(key) {
        tracker.track(trackable)
    }
}
