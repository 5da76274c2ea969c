package family

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import tracking2.AnalyticsTracker
import tracking2.EventPayload
import tracking2.TrackingUserInfo
import tracking2.UserTrackableProperties

/** Runs the main looper until [condition] holds (the view models resume there after their IO work). */
fun awaitOnMainLooper(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "Condition not met within $timeoutMillis ms" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/** Keeps the events the app tracks. */
class RecordingTracker : AnalyticsTracker {
    val events = mutableListOf<EventPayload>()
    override fun reset() = Unit
    override suspend fun identify(info: TrackingUserInfo) = Unit
    override suspend fun setSession(loggedIn: Boolean) = Unit
    override fun track(trackable: EventPayload) {
        events += trackable
    }
    override fun updateProperties(properties: UserTrackableProperties) = Unit
}
