/*
 * Builds a 48 by 48 vector drawing of a stroked ring around two mirrored brackets with a cross
 * between them, and exposes it as a read-only IconGroup extension property. One shared lazy holder
 * builds the ImageVector on first access and reuses it afterwards. The ring path matches the one
 * in CalraZoBuckledIcon.kt except for its color, and the brackets and cross are filled in that
 * same single color.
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

private val lazyCalraZoUnbuckled = lazy(::buildCalraZoUnbuckled)

val IconGroup.calraZoUnbuckled: ImageVector by lazyCalraZoUnbuckled

private fun buildCalraZoUnbuckled(): ImageVector = ImageVector.Builder(
    name = "Dashboard.CalraZoUnbuckled",
    defaultWidth = 48.dp,
    defaultHeight = 48.dp,
    viewportWidth = 48f,
    viewportHeight = 48f,
).apply {
    // outlined outer ring
    path(
        fill = SolidColor(Color(0)),
        fillAlpha = 1f,
        stroke = SolidColor(Color(0xFFEE3B3A)),
        strokeAlpha = 1f,
        strokeLineWidth = 2f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Miter,
        strokeLineMiter = 4f,
        pathFillType = PathFillType.NonZero,
    ) {
        // Color(0) has zero alpha, so only the 2-unit stroke, covering radii 22 to 24 about (24,
        // 24), is visible. Each lineTo repeats the current point and adds no length.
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

    // left bracket — open on right
    path(
        fill = SolidColor(Color(0xFFEE3B3A)),
        fillAlpha = 1f,
        stroke = null,
        strokeAlpha = 1f,
        strokeLineWidth = 0f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Miter,
        strokeLineMiter = 4f,
        pathFillType = PathFillType.NonZero,
    ) {
        // The inner edge from (22, 18.341) through (18, 24) to (22, 29.659) lies on a radius-6
        // circle about (24, 24). For example, (22, 18.341) is 2 left of and 5.659 above the
        // center, and 2² + 5.659² ≈ 36.
        moveTo(9.333f, 24f)
        curveTo(9.333f, 18.477f, 13.811f, 14f, 19.333f, 14f)
        horizontalLineTo(21.141f)
        curveTo(21.616f, 14f, 22f, 14.384f, 22f, 14.859f)
        verticalLineTo(18.341f)
        curveTo(19.67f, 19.165f, 18f, 21.388f, 18f, 24f)
        curveTo(18f, 26.612f, 19.67f, 28.835f, 22f, 29.659f)
        verticalLineTo(33.141f)
        curveTo(22f, 33.616f, 21.616f, 34f, 21.141f, 34f)
        horizontalLineTo(19.333f)
        curveTo(13.811f, 34f, 9.333f, 29.523f, 9.333f, 24f)
        close()
    }

    // right bracket — open on left
    path(
        fill = SolidColor(Color(0xFFEE3B3A)),
        fillAlpha = 1f,
        stroke = null,
        strokeAlpha = 1f,
        strokeLineWidth = 0f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Miter,
        strokeLineMiter = 4f,
        pathFillType = PathFillType.NonZero,
    ) {
        // Mirrors the left bracket about x = 24, so 22 becomes 26 and 9.333 becomes 38.667. The
        // opening between the brackets is therefore 4 units wide, against 1.333 between the buckle
        // halves.
        moveTo(26f, 29.659f)
        verticalLineTo(33.141f)
        curveTo(26f, 33.616f, 26.385f, 34f, 26.859f, 34f)
        horizontalLineTo(28.667f)
        curveTo(34.190f, 34f, 38.667f, 29.523f, 38.667f, 24f)
        curveTo(38.667f, 18.477f, 34.190f, 14f, 28.667f, 14f)
        horizontalLineTo(26.859f)
        curveTo(26.385f, 14f, 26f, 14.384f, 26f, 14.859f)
        verticalLineTo(18.341f)
        curveTo(28.330f, 19.165f, 30f, 21.388f, 30f, 24f)
        curveTo(30f, 26.612f, 28.330f, 28.835f, 26f, 29.659f)
        close()
    }

    // center cross
    path(
        fill = SolidColor(Color(0xFFEE3B3A)),
        fillAlpha = 1f,
        stroke = null,
        strokeAlpha = 1f,
        strokeLineWidth = 0f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Miter,
        strokeLineMiter = 4f,
        pathFillType = PathFillType.NonZero,
    ) {
        // The cross is one closed outline centered on (23.995, 23.995). Its inner corners, such as
        // (23.995, 23.072), sit 0.923 from that center, so each diagonal arm has a half-width of
        // 0.923 / √2 ≈ 0.653, about 1.3 wide. That matches the 0.652 radius of the rounded arm
        // ends, such as the one about (21.82, 21.82).
        moveTo(26.632f, 21.358f)
        curveTo(26.505f, 21.230f, 26.338f, 21.167f, 26.171f, 21.167f)
        curveTo(26.004f, 21.167f, 25.837f, 21.230f, 25.709f, 21.358f)
        lineTo(23.995f, 23.072f)
        lineTo(22.281f, 21.359f)
        curveTo(22.026f, 21.104f, 21.613f, 21.104f, 21.358f, 21.359f)
        curveTo(21.103f, 21.613f, 21.103f, 22.027f, 21.358f, 22.282f)
        lineTo(23.072f, 23.996f)
        lineTo(21.358f, 25.709f)
        curveTo(21.103f, 25.964f, 21.103f, 26.378f, 21.358f, 26.632f)
        curveTo(21.486f, 26.760f, 21.652f, 26.823f, 21.819f, 26.823f)
        curveTo(21.987f, 26.823f, 22.153f, 26.760f, 22.281f, 26.632f)
        lineTo(23.995f, 24.918f)
        lineTo(25.709f, 26.632f)
        curveTo(25.837f, 26.760f, 26.004f, 26.823f, 26.171f, 26.823f)
        curveTo(26.338f, 26.823f, 26.505f, 26.760f, 26.632f, 26.632f)
        curveTo(26.887f, 26.378f, 26.887f, 25.964f, 26.632f, 25.709f)
        lineTo(24.918f, 23.995f)
        lineTo(26.632f, 22.281f)
        curveTo(26.887f, 22.026f, 26.887f, 21.612f, 26.632f, 21.358f)
        close()
    }
}.build()
