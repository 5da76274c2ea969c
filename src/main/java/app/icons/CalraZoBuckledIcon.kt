/*
 * Builds a 48 by 48 vector drawing of a stroked ring around two mirrored buckle halves that clasp
 * a disc with a check mark cut out, and exposes it as a read-only IconGroup extension property.
 * One shared lazy holder builds the ImageVector on first access and returns the same instance
 * afterwards. All paths use one color, and the ring's Color(0) fill has zero alpha, so only its
 * stroke shows.
 */
package app.icons

import iconset.IconGroup
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

private val lazyCalraZoBuckled = lazy(::buildCalraZoBuckled)

val IconGroup.calraZoBuckled: ImageVector by lazyCalraZoBuckled

private fun buildCalraZoBuckled(): ImageVector = ImageVector.Builder(
    name = "Dashboard.CalraZoBuckled",
    defaultWidth = 48.dp,
    defaultHeight = 48.dp,
    viewportWidth = 48f,
    viewportHeight = 48f,
).apply {
    // outlined outer ring
    path(
        fill = SolidColor(Color(0)),
        fillAlpha = 1f,
        stroke = SolidColor(Color(0xFF03A4A5)),
        strokeAlpha = 1f,
        strokeLineWidth = 2f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Miter,
        strokeLineMiter = 4f,
        pathFillType = PathFillType.NonZero,
    ) {
        // The four radius-23 arcs about (24, 24) run clockwise from the top, and each lineTo
        // targets the point already reached, adding no length. A 2-unit stroke centered on radius
        // 23 covers radii 22 to 24, so the ring's outer edge reaches the viewport edges at 0 and
        // 48.
        moveTo(24f, 1f)
        lineTo(24f, 1f)
        arcTo(23f, 23f, 0f, false, true, 47f, 24f)
        lineTo(47f, 24f)
        arcTo(23f, 23f, 0f, false, true, 24f, 47f)
        lineTo(24f, 47f)
        arcTo(23f, 23f, 0f, false, true, 1f, 24f)
        lineTo(1f, 24f)
        arcTo(23f, 23f, 0f, false, true, 24f, 1f)
        close()
    }

    // left half of the buckle
    path(
        fill = SolidColor(Color(0xFF03A4A5)),
        fillAlpha = 1f,
        stroke = null,
        strokeAlpha = 1f,
        strokeLineWidth = 0f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Miter,
        strokeLineMiter = 4f,
        pathFillType = PathFillType.NonZero,
    ) {
        // The outer edge is a radius-10 rounded end about (19.333, 24), with control points offset
        // 5.522, about 0.5523 times the radius, as a cubic quarter-circle needs. The inner notch
        // follows a radius-7.333 circle about (24, 24), leaving a 1.333 gap around the radius-6
        // disc.
        moveTo(19.333f, 14f)
        curveTo(13.811f, 14f, 9.333f, 18.477f, 9.333f, 24f)
        curveTo(9.333f, 29.523f, 13.811f, 34f, 19.333f, 34f)
        horizontalLineTo(22.384f)
        curveTo(22.909f, 34f, 23.333f, 33.575f, 23.333f, 33.051f)
        verticalLineTo(31.303f)
        curveTo(19.596f, 30.967f, 16.667f, 27.825f, 16.667f, 24f)
        curveTo(16.667f, 20.175f, 19.596f, 17.033f, 23.333f, 16.697f)
        verticalLineTo(14.949f)
        curveTo(23.333f, 14.425f, 22.909f, 14f, 22.384f, 14f)
        horizontalLineTo(19.333f)
        close()
    }

    // right half of the buckle
    path(
        fill = SolidColor(Color(0xFF03A4A5)),
        fillAlpha = 1f,
        stroke = null,
        strokeAlpha = 1f,
        strokeLineWidth = 0f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Miter,
        strokeLineMiter = 4f,
        pathFillType = PathFillType.NonZero,
    ) {
        // Mirrors the left half about x = 24: 9.333 becomes 38.667 and 23.333 becomes 24.667, so
        // the halves stay 1.333 apart.
        moveTo(24.667f, 33.051f)
        verticalLineTo(31.303f)
        curveTo(28.404f, 30.967f, 31.333f, 27.825f, 31.333f, 24f)
        curveTo(31.333f, 20.175f, 28.404f, 17.033f, 24.667f, 16.697f)
        verticalLineTo(14.949f)
        curveTo(24.667f, 14.425f, 25.092f, 14f, 25.616f, 14f)
        horizontalLineTo(28.667f)
        curveTo(34.190f, 14f, 38.667f, 18.477f, 38.667f, 24f)
        curveTo(38.667f, 29.523f, 34.190f, 34f, 28.667f, 34f)
        horizontalLineTo(25.616f)
        curveTo(25.092f, 34f, 24.667f, 33.575f, 24.667f, 33.051f)
        close()
    }

    // center disc with a check mark cut out (even-odd fill)
    path(
        fill = SolidColor(Color(0xFF03A4A5)),
        fillAlpha = 1f,
        stroke = null,
        strokeAlpha = 1f,
        strokeLineWidth = 0f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Miter,
        strokeLineMiter = 4f,
        pathFillType = PathFillType.EvenOdd,
    ) {
        // Under even-odd filling, points inside both this disc and the check mark are covered
        // twice and left unpainted, so the check shows as a hole whichever direction each subpath
        // runs.
        moveTo(30f, 24f)
        curveTo(30f, 27.314f, 27.314f, 30f, 24f, 30f)
        curveTo(20.687f, 30f, 18f, 27.314f, 18f, 24f)
        curveTo(18f, 20.686f, 20.687f, 18f, 24f, 18f)
        curveTo(27.314f, 18f, 30f, 20.686f, 30f, 24f)
        close()

        // The arm ends are rounded with radius 0.667, for example about (27.333, 22), so the
        // check's strokes are 1.333 units wide.
        moveTo(26.862f, 21.529f)
        curveTo(26.993f, 21.398f, 27.163f, 21.333f, 27.333f, 21.333f)
        curveTo(27.504f, 21.333f, 27.674f, 21.398f, 27.805f, 21.529f)
        curveTo(28.066f, 21.789f, 28.066f, 22.211f, 27.805f, 22.471f)
        lineTo(23.472f, 26.805f)
        curveTo(23.341f, 26.935f, 23.171f, 27f, 23f, 27f)
        curveTo(22.83f, 27f, 22.659f, 26.935f, 22.529f, 26.805f)
        lineTo(20.195f, 24.471f)
        curveTo(19.935f, 24.211f, 19.935f, 23.789f, 20.195f, 23.529f)
        curveTo(20.456f, 23.268f, 20.878f, 23.268f, 21.138f, 23.529f)
        lineTo(23f, 25.391f)
        lineTo(26.862f, 21.529f)
        close()
    }
}.build()
