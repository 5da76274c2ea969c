/*
 * Builds a 32 by 33 vector icon once, lazily, with the same layout as the Off variant: a circular
 * badge at the top left clipped to a rounded square, then the battery body and zigzag in a second
 * group whose clip leaves a gap around the badge. It differs in the badge's cut-out, a small round
 * dot below a vertical bar, and in filling the zigzag with black. Both groups share one coordinate
 * space, so the clip ring and the badge stay concentric only while both use the centre (7, 7.5).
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

public val Util.BatteryOptimisationOn: ImageVector
    get() = _batteryOptimisationOn

private val _batteryOptimisationOn: ImageVector by lazy {
    Builder(name = "BatteryOptimisationOn", defaultWidth = Dp(32.0f),
            defaultHeight = Dp(33.0f), viewportWidth = 32.0f, viewportHeight = 33.0f).apply {
        // Clipped to the rounded square
        group(clipPathData = PathData {
            moveTo(0.0f, 4.5f)
            // The corner curves use 2.209 = 4 × 0.5523 to approximate radius-4 quarter circles on
            // the square spanning y 0.5 to 32.5.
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
            // With even-odd filling the dot and the bar, both inside the circle, become holes.
            // This circle is traced in the opposite turning direction from the Off icon's, and
            // even-odd makes that irrelevant.
            path(fill = SolidColor(Color.Black), fillAlpha = 1.0f, stroke = null, strokeAlpha =
                    1.0f, strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f, pathFillType = EvenOdd) {
                moveTo(7.0f, 14.5f)
                curveTo(10.866f, 14.5f, 14.0f, 11.366f, 14.0f, 7.5f)
                curveTo(14.0f, 3.634f, 10.866f, 0.5f, 7.0f, 0.5f)
                curveTo(3.134f, 0.5f, 0.0f, 3.634f, 0.0f, 7.5f)
                curveTo(0.0f, 11.366f, 3.134f, 14.5f, 7.0f, 14.5f)
                close()
                // The dot is roughly a circle around (7, 10.89) with radius about 0.86, built from
                // ten short curves and spanning x 6.143 to 7.857.
                moveTo(6.395f, 10.266f)
                curveTo(6.227f, 10.443f, 6.143f, 10.656f, 6.143f, 10.904f)
                curveTo(6.143f, 11.028f, 6.166f, 11.144f, 6.213f, 11.252f)
                curveTo(6.259f, 11.36f, 6.322f, 11.453f, 6.4f, 11.53f)
                curveTo(6.479f, 11.608f, 6.57f, 11.67f, 6.673f, 11.716f)
                curveTo(6.777f, 11.762f, 6.886f, 11.786f, 7.0f, 11.786f)
                curveTo(7.236f, 11.786f, 7.438f, 11.697f, 7.606f, 11.519f)
                curveTo(7.773f, 11.341f, 7.857f, 11.128f, 7.857f, 10.881f)
                curveTo(7.857f, 10.633f, 7.772f, 10.424f, 7.6f, 10.254f)
                curveTo(7.429f, 10.084f, 7.229f, 9.999f, 7.0f, 9.999f)
                curveTo(6.765f, 9.999f, 6.563f, 10.088f, 6.395f, 10.266f)
                close()
                // The bar is 1.286 wide (6.357 to 7.643) and runs from y 3.5 to 9.14, stopping
                // about 0.86 above the dot's top at 9.999.
                moveTo(6.357f, 9.14f)
                horizontalLineTo(7.643f)
                verticalLineTo(3.5f)
                horizontalLineTo(6.357f)
                verticalLineTo(9.14f)
                close()
            }
        }
        // Clipped to the area outside the badge circle
        group(clipPathData = PathData {
            // This is the same clip as in the Off icon: the rectangle x 4 to 28, y 4.5 to 28.5
            // minus a radius-9 disc at (7, 7.5). The end points 15.488 and 15.988 are where that
            // circle meets y = 4.5 and x = 4, since √(81 − 9) ≈ 8.485.
            moveTo(7.0f, 16.5f)
            curveTo(11.971f, 16.5f, 16.0f, 12.471f, 16.0f, 7.5f)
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
            path(fill = SolidColor(Color.Black), fillAlpha = 1.0f, stroke = null, strokeAlpha =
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
            // The 1.5 stroke reaches 0.75 beyond the path. The clip removes whatever part of it
            // lies within 9 units of the badge centre, such as the corner around (11.5, 9).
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
