/*
 * Builds a 48 by 48 dp icon of a hollow star with three curved trails below and to its left, and
 * exposes it as the RisingStar extension property on Icons.MotionIcons. A lazy holder runs the
 * builder on the first read and returns the same ImageVector afterwards. Both shapes are filled
 * paths in one color. The star's hollow center comes from a second, reversed contour, and each
 * trail is a closed band.
 */
package app.icons.motion

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.icons4.Icons

/**
 * No lock is taken, so the first read is expected to come from a single thread.
 */
private val risingStarIcon: Lazy<ImageVector> = lazy(LazyThreadSafetyMode.NONE) { buildRisingStar() }

val Icons.MotionIcons.RisingStar: ImageVector
    get() = risingStarIcon.value

private fun buildRisingStar(): ImageVector = ImageVector.Builder(
    name           = "BralaTecRisingStar",
    defaultWidth   = 48.dp,
    defaultHeight  = 48.dp,
    viewportWidth  = 48f,
    viewportHeight = 48f,
).apply {

    // Star outline with inner cut-out
    path(fill = SolidColor(Color(0xFF353939))) {
        // The outer contour spans roughly x 22 to 45 and y 3 to 25. It starts at the upper-left
        // notch and goes over the top point, the right point, the two lower points and the left
        // point. Tiny line steps such as 43.926, 13.992 to 43.922, 13.995 join the rounded tips to
        // the straight edges.
        moveTo(31.088f, 4.879f)
        curveTo(31.845f, 2.408f, 35.296f, 2.37f, 36.121f, 4.793f)
        lineTo(37.657f, 9.23f)
        lineTo(42.315f, 9.19f)
        curveTo(44.933f, 9.162f, 45.953f, 12.474f, 43.926f, 13.992f)
        lineTo(43.922f, 13.995f)
        lineTo(40.245f, 16.73f)
        lineTo(41.748f, 21.088f)
        lineTo(41.749f, 21.091f)
        curveTo(42.578f, 23.512f, 39.837f, 25.627f, 37.715f, 24.146f)
        lineTo(37.709f, 24.142f)
        lineTo(33.889f, 21.451f)
        lineTo(30.158f, 24.22f)
        lineTo(30.157f, 24.218f)
        curveTo(28.034f, 25.811f, 25.312f, 23.665f, 26.036f, 21.287f)
        lineTo(26.038f, 21.283f)
        lineTo(27.401f, 16.844f)
        lineTo(23.628f, 14.175f)
        lineTo(23.623f, 14.172f)
        curveTo(21.568f, 12.709f, 22.498f, 9.366f, 25.123f, 9.337f)
        horizontalLineTo(25.139f)
        curveTo(25.196f, 9.337f, 25.253f, 9.341f, 25.308f, 9.347f)
        lineTo(29.726f, 9.297f)
        lineTo(31.088f, 4.879f)
        close()
        // The inner star runs the opposite way round from the outer contour, so the default
        // non-zero fill rule makes it a hole and leaves a band roughly 3 to 4 units wide. Its top
        // point at y 6.787 sits under the outer tip near y 3.
        moveTo(32.335f, 11.019f)
        lineTo(32.336f, 11.02f)
        curveTo(32.098f, 11.82f, 31.375f, 12.281f, 30.646f, 12.287f)
        lineTo(26.225f, 12.337f)
        lineTo(29.861f, 14.908f)
        curveTo(29.874f, 14.917f, 29.888f, 14.927f, 29.9f, 14.937f)
        curveTo(30.54f, 15.421f, 30.729f, 16.212f, 30.53f, 16.881f)
        lineTo(30.527f, 16.894f)
        lineTo(29.203f, 21.19f)
        lineTo(32.812f, 18.516f)
        lineTo(32.869f, 18.476f)
        curveTo(33.44f, 18.093f, 34.243f, 18.028f, 34.897f, 18.495f)
        lineTo(38.572f, 21.081f)
        lineTo(37.119f, 16.868f)
        curveTo(36.855f, 16.131f, 37.114f, 15.314f, 37.739f, 14.856f)
        lineTo(41.31f, 12.199f)
        lineTo(36.806f, 12.239f)
        horizontalLineTo(36.792f)
        curveTo(35.897f, 12.239f, 35.359f, 11.617f, 35.152f, 11.148f)
        curveTo(35.135f, 11.11f, 35.12f, 11.072f, 35.106f, 11.033f)
        lineTo(33.639f, 6.787f)
        lineTo(32.335f, 11.019f)
        close()
    }

    // Three trail strokes
    path(fill = SolidColor(Color(0xFF353939))) {
        // The path holds three separate closed bands, each a long curve with half-round caps about
        // 3 units across at both ends. The bands do not overlap, so the fill rule does not affect
        // them. This lowest trail runs from about 22.5, 25 near the star's lower-left point out to
        // about 8, 44.
        moveTo(21.888f, 23.527f)
        curveTo(22.639f, 23.18f, 23.531f, 23.508f, 23.878f, 24.26f)
        curveTo(24.226f, 25.011f, 23.898f, 25.903f, 23.146f, 26.25f)
        curveTo(19.625f, 27.878f, 16.544f, 30.323f, 14.158f, 33.381f)
        curveTo(11.772f, 36.439f, 10.149f, 40.022f, 9.426f, 43.833f)
        curveTo(9.272f, 44.647f, 8.488f, 45.181f, 7.674f, 45.027f)
        curveTo(6.86f, 44.872f, 6.325f, 44.088f, 6.479f, 43.275f)
        curveTo(7.291f, 38.995f, 9.112f, 34.97f, 11.792f, 31.535f)
        curveTo(14.472f, 28.101f, 17.933f, 25.355f, 21.888f, 23.527f)
        close()
        // The middle trail runs from about 23.2, 18.2 down to about 4.5, 35.
        moveTo(22.677f, 16.761f)
        curveTo(23.462f, 16.496f, 24.314f, 16.917f, 24.58f, 17.701f)
        curveTo(24.845f, 18.486f, 24.424f, 19.337f, 23.639f, 19.603f)
        curveTo(19.745f, 20.921f, 16.158f, 23.015f, 13.097f, 25.76f)
        curveTo(10.036f, 28.504f, 7.565f, 31.842f, 5.831f, 35.57f)
        curveTo(5.482f, 36.321f, 4.589f, 36.647f, 3.838f, 36.298f)
        curveTo(3.087f, 35.948f, 2.761f, 35.056f, 3.11f, 34.306f)
        curveTo(5.014f, 30.209f, 7.731f, 26.542f, 11.095f, 23.526f)
        curveTo(14.458f, 20.51f, 18.398f, 18.209f, 22.677f, 16.761f)
        close()
        // The top, shortest trail runs from about 18.6, 13.5 to about 4.5, 23.8. Like the other
        // two trails, it ends lower and further left than where it starts.
        moveTo(18.044f, 12.107f)
        curveTo(18.807f, 11.785f, 19.687f, 12.142f, 20.01f, 12.904f)
        curveTo(20.332f, 13.667f, 19.976f, 14.547f, 19.213f, 14.87f)
        curveTo(13.98f, 17.082f, 9.338f, 20.489f, 5.659f, 24.818f)
        curveTo(5.122f, 25.448f, 4.176f, 25.525f, 3.545f, 24.989f)
        curveTo(2.914f, 24.453f, 2.837f, 23.505f, 3.373f, 22.874f)
        curveTo(7.356f, 18.189f, 12.38f, 14.501f, 18.044f, 12.107f)
        close()
    }
}.build()
