package manuals.webview

/**
 * Pixel thresholds that [install] uses to decide who owns a gesture.
 */
internal data class TouchConfig(
    val touchSlop: Int,
    val horizontalThreshold: Float,
    val velocityThreshold: Float,
    val ratio: Float,
)

/** The direction a gesture was classified in, or none yet. */
internal enum class SwipeDirection {
    Vertical,
    Horizontal,
    Undecided,
}
