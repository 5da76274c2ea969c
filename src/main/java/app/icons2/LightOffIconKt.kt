/*
 * Builds a 32×32 bulb-outline ImageVector in one opaque color and caches it behind a lazy
 * delegate, exposed as an extension property on Icons.Player. The first read runs
 * buildLightOffIcon, and every later read returns that same instance.
 */
package app.icons2

import app.icons4.Icons
import androidx.compose.ui.unit.dp
import kotlin.Lazy
import kotlin.lazy
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder

/**
 * No thread-safety mode is given, so lazy synchronizes and the builder runs at most once, even
 * when several threads make the first read together.
 */
private val lazyLightOffIcon: Lazy<ImageVector> = lazy(::buildLightOffIcon)

public val Icons.Player.lightOffIcon: ImageVector
    get() = lazyLightOffIcon.value

private fun buildLightOffIcon(): ImageVector {
    // Viewport and default size are both 32, so one path unit is one dp when drawn at the default
    // size.
    val builder = ImageVector.Builder(
            name = "SoothingDevice.LightOff",
            defaultWidth = 32.dp,
            defaultHeight = 32.dp,
            viewportWidth = 32f,
            viewportHeight = 32f
    )
    return builder.apply {
        addPath(
            pathData = PathBuilder().apply {
                // The outer contour spans x 6.667 to 25.333 and y 2.677 to 29.333. It is traced
                // top, left side, bottom, right side.
                moveTo(16f, 2.677f)
                curveTo(10.86f, 2.679f, 6.667f, 6.858f, 6.667f, 12f)
                curveTo(6.667f, 14.666f, 7.794f, 17.08f, 9.592f, 18.779f)
                curveTo(9.804f, 18.978f, 9.959f, 19.26f, 10.031f, 19.582f)
                lineTo(11.676f, 26.984f)
                curveTo(11.979f, 28.351f, 13.204f, 29.333f, 14.604f, 29.333f)
                horizontalLineTo(16f)
                horizontalLineTo(17.396f)
                curveTo(18.796f, 29.333f, 20.02f, 28.351f, 20.324f, 26.984f)
                lineTo(21.97f, 19.582f)
                curveTo(22.041f, 19.261f, 22.196f, 18.98f, 22.407f, 18.78f)
                lineTo(22.409f, 18.779f)
                curveTo(24.206f, 17.08f, 25.333f, 14.666f, 25.333f, 12f)
                curveTo(25.333f, 6.858f, 21.14f, 2.679f, 16f, 2.677f)
                close()
                // The inner contour starts 2 units below the outer one and winds the other way, so
                // NonZero fill leaves a hole inside a 2-unit rim (x 6.667 to 8.667 on the left).
                // Its flat bottom at y = 22.667 keeps the band down to 29.333 solid.
                moveTo(16f, 4.677f)
                curveTo(20.062f, 4.678f, 23.333f, 7.939f, 23.333f, 12f)
                curveTo(23.333f, 14.104f, 22.45f, 15.987f, 21.034f, 17.326f)
                curveTo(20.502f, 17.827f, 20.167f, 18.473f, 20.017f, 19.148f)
                lineTo(19.236f, 22.667f)
                horizontalLineTo(12.764f)
                lineTo(11.983f, 19.147f)
                curveTo(11.832f, 18.472f, 11.497f, 17.827f, 10.966f, 17.326f)
                curveTo(9.549f, 15.987f, 8.667f, 14.104f, 8.667f, 12f)
                curveTo(8.667f, 7.939f, 11.937f, 4.678f, 16f, 4.677f)
                close()
            }.nodes,
            fill = SolidColor(Color(0xFF03A4A5)),
            stroke = null,
            fillAlpha = 1.0f,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4f,
            pathFillType = PathFillType.NonZero
        )
    }.build()
}
