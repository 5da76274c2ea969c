/*
 * Builds a 24 by 24 outline icon once, on first access, and exposes the cached ImageVector through
 * an extension property. The icon is two nested rounded diamonds centred on (12, 12), stroked 1.5
 * wide in black. They are the diamonds of the 32-unit icons in this package shifted by 4 units on
 * each axis, with no disk and no clip.
 */
package app.icons3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

private val lazyIcon = lazy {
    ImageVector.Builder(
        "Prerequisites.NearbyScanDefault",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
    ).apply {
        path(
            stroke = SolidColor(Color.Black),
            fillAlpha = 1f,
            strokeAlpha = 1f,
            strokeLineWidth = 1.5f,
            strokeLineCap = StrokeCap.Round,
            strokeLineJoin = StrokeJoin.Miter,
        ) {
            // The inner diamond spans about 8.71 to 15.29 on each axis; each corner is a cubic
            // curve whose control points sit just inside the point where the straight edges would
            // meet.
            moveTo(11.646f, 8.854f)
            lineTo(8.854f, 11.646f)
            curveTo(8.658f, 11.842f, 8.658f, 12.158f, 8.854f, 12.354f)
            lineTo(11.646f, 15.146f)
            curveTo(11.842f, 15.342f, 12.158f, 15.342f, 12.354f, 15.146f)
            lineTo(15.146f, 12.354f)
            curveTo(15.342f, 12.158f, 15.342f, 11.842f, 15.146f, 11.646f)
            lineTo(12.354f, 8.854f)
            curveTo(12.158f, 8.658f, 11.842f, 8.658f, 11.646f, 8.854f)
            close()
        }
        path(
            stroke = SolidColor(Color.Black),
            fillAlpha = 1f,
            strokeAlpha = 1f,
            strokeLineWidth = 1.5f,
            strokeLineCap = StrokeCap.Round,
            strokeLineJoin = StrokeJoin.Miter,
        ) {
            // The outer diamond reaches about 3.41 to 20.59, so even with half the 1.5-wide stroke
            // added on each side its edge stays inside the 24-unit viewport.
            moveTo(20.293f, 11.293f)
            lineTo(12.707f, 3.707f)
            curveTo(12.317f, 3.317f, 11.684f, 3.317f, 11.293f, 3.707f)
            lineTo(3.707f, 11.293f)
            curveTo(3.317f, 11.683f, 3.317f, 12.317f, 3.707f, 12.707f)
            lineTo(11.293f, 20.293f)
            curveTo(11.684f, 20.683f, 12.317f, 20.683f, 12.707f, 20.293f)
            lineTo(20.293f, 12.707f)
            curveTo(20.684f, 12.317f, 20.684f, 11.683f, 20.293f, 11.293f)
            close()
        }
    }.build()
}

/**
 * The getter ignores its receiver and forces the lazy holder, so each read yields the same
 * instance.
 */
val Util.nearbyScanDefaultIcon get() = lazyIcon.value
