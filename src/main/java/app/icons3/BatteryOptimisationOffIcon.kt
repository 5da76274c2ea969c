/*
 * Builds a 32 by 33 vector icon once, lazily, from two clip groups drawn in order. The first group
 * paints a filled circular badge at the top left with a cut-out mark, limited to a rounded square.
 * The second paints the default icon's battery body and zigzag, shifted 4 units right and down,
 * limited to a region that leaves a ring around the badge. The zigzag uses a fixed colour instead
 * of black; everything else is black.
 */
package app.icons3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeCap.Companion.Round
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.Dp

public val Util.BatteryOptimisationOff: ImageVector
    get() = _batteryOptimisationOff

private val _batteryOptimisationOff: ImageVector by lazy {
    Builder(name = "BatteryOptimisationOff", defaultWidth = Dp(32.0f),
            defaultHeight = Dp(33.0f), viewportWidth = 32.0f, viewportHeight = 33.0f).apply {
        // Clipped to the rounded square
        group(clipPathData = PathData {
            moveTo(0.0f, 4.5f)
            // The rounded square spans x 0 to 32 and y 0.5 to 32.5 with radius-4 corners; 2.209 is
            // 4 × 0.5523 for the quarter-circle curves.
            curveTo(0.0f, 2.291f, 1.791f, 0.5f, 4.0f, 0.5f)
            horizontalLineTo(28.0f)
            curveTo(30.209f, 0.5f, 32.0f, 2.291f, 32.0f, 4.5f)
            verticalLineTo(28.5f)
            curveTo(32.0f, 30.709f, 30.209f, 32.5f, 28.0f, 32.5f)
            horizontalLineTo(4.0f)
            curveTo(1.791f, 32.5f, 0.0f, 30.709f, 0.0f, 28.5f)
            verticalLineTo(4.5f)
            close()
        }) {
            // Even-odd filling makes the mark, which lies entirely inside the circle, a hole,
            // whichever direction either subpath is traced in.
            path(fill = SolidColor(Color.Black), fillAlpha = 1.0f, stroke = null, strokeAlpha =
                    1.0f, strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f, pathFillType = EvenOdd) {
                moveTo(14.0f, 7.5f)
                // The circle is centred at (7, 7.5) with radius 7; 3.866 is 7 × 0.5523.
                curveTo(14.0f, 11.366f, 10.866f, 14.5f, 7.0f, 14.5f)
                curveTo(3.134f, 14.5f, 0.0f, 11.366f, 0.0f, 7.5f)
                curveTo(0.0f, 3.634f, 3.134f, 0.5f, 7.0f, 0.5f)
                curveTo(10.866f, 0.5f, 14.0f, 3.634f, 14.0f, 7.5f)
                close()
                moveTo(10.556f, 4.389f)
                lineTo(11.444f, 5.278f)
                lineTo(6.111f, 10.611f)
                lineTo(3.444f, 7.944f)
                lineTo(4.333f, 7.055f)
                lineTo(6.111f, 8.833f)
                lineTo(10.556f, 4.389f)
                close()
            }
        }
        // Clipped to the area outside the badge circle
        group(clipPathData = PathData {
            // The clip is the rectangle x 4 to 28, y 4.5 to 28.5 minus a disc of radius 9 around
            // the badge centre (7, 7.5). That leaves a 2-unit gap around the radius-7 badge; 4.971
            // is 9 × 0.5523.
            moveTo(7.0f, 16.5f)
            curveTo(11.971f, 16.5f, 16.0f, 12.471f, 16.0f, 7.5f)
            // 15.488 is where the radius-9 circle meets y = 4.5: that line is 3 units above the
            // centre, so x = 7 + √(81 − 9) ≈ 15.49. The 15.988 further on is the same case at x =
            // 4.
            curveTo(16.0f, 6.448f, 15.819f, 5.438f, 15.488f, 4.5f)
            horizontalLineTo(28.0f)
            verticalLineTo(28.5f)
            horizontalLineTo(4.0f)
            verticalLineTo(15.988f)
            curveTo(4.938f, 16.319f, 5.948f, 16.5f, 7.0f, 16.5f)
            close()
        }) {
            // This is the default zigzag moved by (4, 4): its first point (11, 19.5) becomes (15,
            // 23.5).
            path(fill = SolidColor(Color(0xFF7AC142)), fillAlpha = 1.0f, stroke = null, strokeAlpha =
                    1.0f, strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f, pathFillType = NonZero) {
                moveTo(15.0f, 23.5f)
                lineTo(15.5f, 18.5f)
                horizontalLineTo(13.5f)
                lineTo(17.0f, 11.5f)
                lineTo(16.5f, 17.0f)
                horizontalLineTo(18.5f)
                lineTo(15.0f, 23.5f)
                close()
            }
            // The battery outline sits 4 units right and down from the default icon's. Its
            // upper-left corner falls within 9 units of the badge centre, for example (11.5, 9) is
            // about 4.74 away, so that part is clipped out.
            path(fill = null, fillAlpha = 1.0f, stroke = SolidColor(Color.Black), strokeAlpha =
                    1.0f, strokeLineWidth = 1.5f, strokeLineCap = Round, strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f, pathFillType = NonZero) {
                moveTo(14.5f, 9.0f)
                verticalLineTo(7.0f)
                horizontalLineTo(17.5f)
                verticalLineTo(9.0f)
                horizontalLineTo(18.5f)
                curveTo(19.605f, 9.0f, 20.5f, 9.895f, 20.5f, 11.0f)
                verticalLineTo(24.0f)
                curveTo(20.5f, 25.105f, 19.605f, 26.0f, 18.5f, 26.0f)
                horizontalLineTo(13.5f)
                curveTo(12.395f, 26.0f, 11.5f, 25.105f, 11.5f, 24.0f)
                verticalLineTo(11.0f)
                curveTo(11.5f, 9.895f, 12.395f, 9.0f, 13.5f, 9.0f)
                horizontalLineTo(14.5f)
                close()
            }
        }
    }.build()
}
