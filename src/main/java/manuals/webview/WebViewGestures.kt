/*
 * Arbitrates each touch gesture between a WebView and its parent by toggling the parent's
 * requestDisallowInterceptTouchEvent. install converts thresholds to pixels and holds a
 * GestureState that every event replaces. Down locks to the WebView; after touch slop a vertical
 * drag stays locked, while a horizontal drag past the distance threshold goes to the parent only
 * if fast and mostly horizontal. Up or cancel releases the parent and frees the velocity tracker.
 */
package manuals.webview

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.webkit.WebView
import kotlin.math.abs

/**
 * Touch-event arbitration between a [WebView] and its parent.
 */
@SuppressLint("ClickableViewAccessibility")
fun install(
    webView: WebView,
    horizontalThresholdDp: Float = 24f,
    velocityThresholdDp: Float = 100f,
    ratio: Float = 1.2f,
) {
    val density = webView.resources.displayMetrics.density
    // Distance and velocity thresholds are scaled by density into pixels, while touch slop is
    // already scaled; at density 2 the defaults become 48 px and 200 px/s.
    val config = TouchConfig(
        touchSlop = ViewConfiguration.get(webView.context).scaledTouchSlop,
        horizontalThreshold = horizontalThresholdDp * density,
        velocityThreshold = velocityThresholdDp * density,
        ratio = ratio,
    )
    var state = GestureState()
    webView.setOnTouchListener { view, event ->
        state = onTouch(state, config, view, event)
        // Returning false lets the WebView still handle every event itself; the listener only
        // steers the parent.
        false
    }
}

private fun onTouch(
    state: GestureState,
    config: TouchConfig,
    view: View,
    event: MotionEvent,
): GestureState = when (event.actionMasked) {
    MotionEvent.ACTION_DOWN -> onActionDown(state, event, view)
    MotionEvent.ACTION_MOVE -> onActionMove(state, event, view, config)
    MotionEvent.ACTION_POINTER_DOWN -> onActionPointerDown(state, view)
    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> onActionUp(state, view)
    else -> state
}

private fun onActionDown(
    state: GestureState,
    event: MotionEvent,
    view: View,
): GestureState {
    // Frees a tracker left over from a gesture that never ended with up or cancel.
    state.velocity?.recycle()
    val tracker = VelocityTracker.obtain().apply { addMovement(event) }
    view.parent?.requestDisallowInterceptTouchEvent(true)
    return state.copy(
        downX = event.x,
        downY = event.y,
        decided = false,
        lockedToWebView = true,
        velocity = tracker,
    )
}

private fun onActionMove(
    state: GestureState,
    event: MotionEvent,
    view: View,
    config: TouchConfig,
): GestureState {
    if (state.decided) {
        view.parent?.requestDisallowInterceptTouchEvent(state.lockedToWebView)
        return state
    }
    // No tracker means no down was seen, so moves are ignored.
    val tracker = state.velocity ?: return state
    tracker.addMovement(event)
    val dx = abs(event.x - state.downX)
    val dy = abs(event.y - state.downY)
    if (dx < config.touchSlop && dy < config.touchSlop) return state
    // With ratio 1.2, dx=30 and dy=10 gives Horizontal since 30 > 12; dx=12 and dy=10 gives
    // Undecided, and the next move decides again.
    return when (decideDirection(dx, dy, config.ratio)) {
        SwipeDirection.Vertical -> {
            view.parent?.requestDisallowInterceptTouchEvent(true)
            state.copy(decided = true, lockedToWebView = true)
        }
        SwipeDirection.Horizontal -> {
            if (dx >= config.horizontalThreshold) {
                // A fast, mostly horizontal swipe gives false, letting the parent intercept; a
                // slow one keeps the WebView locked.
                val lockedToPull = !isHorizontalSwipe(tracker, config.velocityThreshold)
                view.parent?.requestDisallowInterceptTouchEvent(lockedToPull)
                state.copy(decided = true, lockedToWebView = lockedToPull)
            } else {
                state
            }
        }
        SwipeDirection.Undecided -> state
    }
}

/**
 * A second finger ends arbitration for the gesture and keeps the WebView locked until up or
 * cancel.
 */
private fun onActionPointerDown(state: GestureState, view: View): GestureState {
    view.parent?.requestDisallowInterceptTouchEvent(true)
    return state.copy(decided = true, lockedToWebView = true)
}

private fun onActionUp(state: GestureState, view: View): GestureState {
    state.velocity?.recycle()
    view.parent?.requestDisallowInterceptTouchEvent(false)
    return state.copy(decided = false, lockedToWebView = true, velocity = null)
}

/**
 * Classify a single touch-motion sample. [ratio] is applied symmetrically: vertical wins when
 * `dy > dx * ratio`, horizontal wins when `dx > dy * ratio`.
 */
private fun decideDirection(dx: Float, dy: Float, ratio: Float): SwipeDirection = when {
    dy > dx * ratio -> SwipeDirection.Vertical
    dx > dy * ratio -> SwipeDirection.Horizontal
    else -> SwipeDirection.Undecided
}

/** True when the horizontal swipe should be handed to the parent instead of the WebView. */
private fun isHorizontalSwipe(tracker: VelocityTracker, velocityThreshold: Float): Boolean {
    // Velocity in pixels per second.
    tracker.computeCurrentVelocity(1000)
    val vx = abs(tracker.xVelocity)
    val vy = abs(tracker.yVelocity)
    return vx >= velocityThreshold && vx > vy
}
