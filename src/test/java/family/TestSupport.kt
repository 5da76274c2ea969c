package family

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf
import tracking2.AnalyticsTracker
import tracking2.EventPayload
import tracking2.TrackingUserInfo
import tracking2.UserTrackableProperties

/** Runs the main looper until [condition] holds (the view models resume there after their IO work). */
fun awaitOnMainLooper(timeoutMillis: Long = 60_000, condition: () -> Boolean) {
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

/**
 * Clicks the Compose button under [view] that shows [text], as a tap on it does (the app's buttons
 * draw their label beside their clickable box); false when none shows it or it is disabled.
 */
fun clickText(view: View, text: String): Boolean = when (view) {
    is ViewRootForTest -> clickText(view.semanticsOwner.rootSemanticsNode, text)
    is ViewGroup -> (0 until view.childCount).any { clickText(view.getChildAt(it), text) }
    else -> false
}

private fun clickText(node: SemanticsNode, text: String): Boolean {
    val near = listOf(node) + node.children
    if (near.any { it.config.getOrNull(SemanticsProperties.Text)?.any { label -> label.text == text } == true }) {
        near.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null }
            ?.takeIf { it.config.getOrNull(SemanticsProperties.Disabled) == null }
            ?.let { return it.config[SemanticsActions.OnClick].action!!() }
    }
    return node.children.any { clickText(it, text) }
}
