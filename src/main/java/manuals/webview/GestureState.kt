package manuals.webview

import android.view.VelocityTracker

/**
 * Pure-state data container passed through each touch event.
 */
internal data class GestureState(
    val downX: Float = 0F,
    val downY: Float = 0F,
    val decided: Boolean = false,
    val lockedToWebView: Boolean = true,
    val velocity: VelocityTracker? = null,
)
