/*
 * Builds a 40 by 40 vector image from three filled shapes and exposes it as an extension property
 * on AntennaGain. The lazy delegate assembles it once, on first read, and every later read shares
 * it. The first two paths mirror each other across x = 20, each half of a rounded bar with a
 * circular bite toward the centre. The third draws a diagonal cross in the gap between the bites.
 */
package app.ui.icons

import app.ui.iconsets.AntennaGain
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * The getter only returns the cached value below, so it never rebuilds the paths.
 */
public val AntennaGain.CalraZo: ImageVector
    get() = calraZo

private val calraZo: ImageVector by lazy {
    // Viewport and default size are both 40, so at default size one path unit is one dp, and other
    // sizes scale every coordinate by the same factor.
    ImageVector.Builder(
        name = "Devices.CalraZo",
        defaultWidth = 40.0.dp,
        defaultHeight = 40.0.dp,
        viewportWidth = 40.0f,
        viewportHeight = 40.0f,
    ).apply {
        path(
            fill = SolidColor(Color(0xFFFFFFFF)),
            pathFillType = PathFillType.EvenOdd,
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
        ) {
            // The curve to (14.167, 7.5) and its twin that closes the path approximate a half
            // circle of radius 12.5 around (14.167, 20), forming the bar's rounded outer end.
            moveTo(1.667f, 20.0f)
            curveTo(1.667f, 13.0964f, 7.2634f, 7.5f, 14.167f, 7.5f)
            horizontalLineTo(16.4269f)
            curveTo(17.0197f, 7.5f, 17.5003f, 7.9806f, 17.5003f, 8.5735f)
            verticalLineTo(12.9268f)
            // These two curves cut the bite: (17.5003, 12.9268), (12.5003, 20) and (17.5003,
            // 27.0732) all lie 7.5 from the centre (20, 20), e.g. 2.5² + 7.0732² ≈ 56.25 = 7.5².
            curveTo(14.5873f, 13.9564f, 12.5003f, 16.7345f, 12.5003f, 20.0f)
            curveTo(12.5003f, 23.2655f, 14.5873f, 26.0436f, 17.5003f, 27.0732f)
            verticalLineTo(31.4265f)
            curveTo(17.5003f, 32.0194f, 17.0197f, 32.5f, 16.4269f, 32.5f)
            horizontalLineTo(14.167f)
            curveTo(7.2634f, 32.5f, 1.667f, 26.9036f, 1.667f, 20.0f)
            close()
        }
        path(
            fill = SolidColor(Color(0xFFFFFFFF)),
            pathFillType = PathFillType.EvenOdd,
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
        ) {
            // Each x here is about 40 minus its counterpart in the first path, e.g. 22.5003
            // against 17.5003, so an edit to one half needs the mirrored edit in the other.
            moveTo(22.5003f, 27.0732f)
            verticalLineTo(31.4265f)
            curveTo(22.5003f, 32.0194f, 22.9809f, 32.5f, 23.5738f, 32.5f)
            horizontalLineTo(25.8337f)
            curveTo(32.7372f, 32.5f, 38.3337f, 26.9036f, 38.3337f, 20.0f)
            curveTo(38.3337f, 13.0964f, 32.7372f, 7.5f, 25.8337f, 7.5f)
            horizontalLineTo(23.5738f)
            curveTo(22.9809f, 7.5f, 22.5003f, 7.9806f, 22.5003f, 8.5735f)
            verticalLineTo(12.9268f)
            curveTo(25.4133f, 13.9564f, 27.5003f, 16.7345f, 27.5003f, 20.0f)
            curveTo(27.5003f, 23.2655f, 25.4133f, 26.0436f, 22.5003f, 27.0732f)
            close()
        }
        path(
            fill = SolidColor(Color(0xFFFFFFFF)),
            pathFillType = PathFillType.EvenOdd,
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
        ) {
            // The arms meet at points about 1.15 from (20, 20), such as (19.9941, 18.8401), and
            // reach no farther than about 4.5, so the cross stays clear of the bites 7.5 away.
            moveTo(23.2904f, 16.6974f)
            curveTo(23.1311f, 16.538f, 22.9223f, 16.4583f, 22.7136f, 16.4583f)
            curveTo(22.5049f, 16.4583f, 22.2961f, 16.538f, 22.1367f, 16.6974f)
            lineTo(19.9941f, 18.8401f)
            lineTo(17.8514f, 16.6984f)
            curveTo(17.5326f, 16.3797f, 17.0164f, 16.3797f, 16.6977f, 16.6984f)
            curveTo(16.379f, 17.0166f, 16.379f, 17.5339f, 16.6977f, 17.8521f)
            lineTo(18.8404f, 19.9948f)
            lineTo(16.6977f, 22.1364f)
            curveTo(16.379f, 22.4546f, 16.379f, 22.9719f, 16.6977f, 23.2901f)
            curveTo(16.8571f, 23.4495f, 17.0657f, 23.5291f, 17.2745f, 23.5291f)
            curveTo(17.4834f, 23.5291f, 17.692f, 23.45f, 17.8514f, 23.2901f)
            lineTo(19.9941f, 21.1474f)
            lineTo(22.1367f, 23.2901f)
            curveTo(22.2961f, 23.4495f, 22.5047f, 23.5291f, 22.7136f, 23.5291f)
            curveTo(22.9224f, 23.5291f, 23.1311f, 23.45f, 23.2904f, 23.2901f)
            curveTo(23.6091f, 22.9719f, 23.6091f, 22.4546f, 23.2904f, 22.1364f)
            lineTo(21.1477f, 19.9937f)
            lineTo(23.2904f, 17.851f)
            curveTo(23.6091f, 17.5329f, 23.6091f, 17.0155f, 23.2904f, 16.6974f)
            close()
        }
    }.build()
}
