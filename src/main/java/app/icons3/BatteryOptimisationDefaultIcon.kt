/*
 * Defines a 24 by 25 vector icon exposed as an extension property on Util: a filled zigzag polygon
 * inside the stroked outline of a rounded body with a narrow cap on top. The lazy delegate builds
 * the ImageVector on first access, and the getter returns that same instance to every caller.
 */
package app.icons3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeCap.Companion.Round
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.Dp

public val Util.BatteryOptimisationDefault: ImageVector
    get() = _batteryOptimisationDefault

private val _batteryOptimisationDefault: ImageVector by lazy {
    // Viewport and default size are both 24 by 25, so at the default size one path unit maps to
    // one dp.
    Builder(name = "Prerequisites.BatteryOptimisationDefault", defaultWidth =
            Dp(24.0f), defaultHeight = Dp(25.0f), viewportWidth = 24.0f, viewportHeight =
            25.0f).apply {
        // The zigzag is a closed polygon with six distinct corners, from (11, 19.5) up to (13,
        // 7.5) and back. It is filled with non-zero winding and has no stroke.
        path(fill = SolidColor(Color.Black), fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                4.0f, pathFillType = NonZero) {
            moveTo(11.0f, 19.5f)
            lineTo(11.5f, 14.5f)
            horizontalLineTo(9.5f)
            lineTo(13.0f, 7.5f)
            lineTo(12.5f, 13.0f)
            horizontalLineTo(14.5f)
            lineTo(11.0f, 19.5f)
            close()
        }
        // The 1.5 stroke is centred on the path, so the outline reaches 0.75 beyond it: x from
        // 6.75 to 17.25 and y from 2.25 to 22.75, all inside the viewport.
        path(fill = null, fillAlpha = 1.0f, stroke = SolidColor(Color.Black), strokeAlpha = 1.0f,
                strokeLineWidth = 1.5f, strokeLineCap = Round, strokeLineJoin = Miter, strokeLineMiter =
                4.0f, pathFillType = NonZero) {
            moveTo(10.5f, 5.0f)
            verticalLineTo(3.0f)
            horizontalLineTo(13.5f)
            verticalLineTo(5.0f)
            horizontalLineTo(14.5f)
            // The control offset 1.105 is 2 × 0.5523, the usual cubic approximation of a quarter
            // circle, which gives the body corners a radius of 2.
            curveTo(15.605f, 5.0f, 16.5f, 5.895f, 16.5f, 7.0f)
            verticalLineTo(20.0f)
            curveTo(16.5f, 21.105f, 15.605f, 22.0f, 14.5f, 22.0f)
            horizontalLineTo(9.5f)
            curveTo(8.395f, 22.0f, 7.5f, 21.105f, 7.5f, 20.0f)
            verticalLineTo(7.0f)
            curveTo(7.5f, 5.895f, 8.395f, 5.0f, 9.5f, 5.0f)
            horizontalLineTo(10.5f)
            close()
        }
    }.build()
}
