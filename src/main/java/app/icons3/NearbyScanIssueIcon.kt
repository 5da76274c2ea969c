/*
 * Builds, once on first use, a 32 by 32 icon with the same two clipped, stroked diamonds around
 * (16, 16) as the check-mark variant. Here the filled disk at (7, 7) has an exclamation mark cut
 * out of it instead of a check. The clip group leaves a 2-unit empty ring between the disk and the
 * diamonds, so the badge stands clear of the strokes. Every later read of the extension property
 * returns the stored ImageVector.
 */
package app.icons3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * The lazy block runs on the first read of value only; later reads get the same built vector.
 */
private val lazyIcon = lazy {
    ImageVector.Builder(
        name = "NearbyScanIssue",
        defaultWidth = 32.dp,
        defaultHeight = 32.dp,
        viewportWidth = 32f,
        viewportHeight = 32f,
    ).apply {
        // Even-odd filling counts the circle as one layer, and the dot and the bar each add a
        // second layer inside it, so both become holes. The subpaths' winding direction does not
        // change the result under this rule.
        path(
            fill = SolidColor(Color.Black),
            fillAlpha = 1f,
            strokeLineMiter = 4f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            pathFillType = PathFillType.EvenOdd,
        ) {
            // A circle of radius 7 about (7, 7), traced from the bottom point through the right,
            // top and left points with the same 3.866 control offset.
            moveTo(7f, 14f)
            curveTo(10.866f, 14f, 14f, 10.866f, 14f, 7f)
            curveTo(14f, 3.134f, 10.866f, 0f, 7f, 0f)
            curveTo(3.134f, 0f, 0f, 3.134f, 0f, 7f)
            curveTo(0f, 10.866f, 3.134f, 14f, 7f, 14f)
            close()

            // The dot of the mark is a closed loop of cubics around roughly (7, 10.39), spanning x
            // 6.143 to 7.857, so about 1.71 units wide.
            moveTo(6.395f, 9.766f)
            curveTo(6.227f, 9.943f, 6.143f, 10.156f, 6.143f, 10.404f)
            curveTo(6.143f, 10.528f, 6.166f, 10.644f, 6.213f, 10.752f)
            curveTo(6.259f, 10.860f, 6.322f, 10.953f, 6.400f, 11.030f)
            curveTo(6.479f, 11.108f, 6.570f, 11.170f, 6.673f, 11.216f)
            curveTo(6.777f, 11.262f, 6.886f, 11.286f, 7.000f, 11.286f)
            curveTo(7.236f, 11.286f, 7.438f, 11.197f, 7.606f, 11.019f)
            curveTo(7.773f, 10.841f, 7.857f, 10.628f, 7.857f, 10.381f)
            curveTo(7.857f, 10.133f, 7.772f, 9.924f, 7.600f, 9.754f)
            curveTo(7.429f, 9.584f, 7.229f, 9.499f, 7.000f, 9.499f)
            curveTo(6.765f, 9.499f, 6.563f, 9.588f, 6.395f, 9.766f)
            close()

            // The bar of the mark is a rectangle 1.286 wide (6.357 to 7.643) from y 3.0 to 8.64.
            // That leaves a gap of about 0.86 above the dot's top edge at 9.499.
            moveTo(6.357f, 8.640f)
            horizontalLineTo(7.643f)
            verticalLineTo(3.000f)
            horizontalLineTo(6.357f)
            verticalLineTo(8.640f)
            close()
        }
        // The clip is the square 4 to 28 minus a radius-9 disk about (7, 7); e.g. (4, 15.488) is 3
        // left of and 8.488 below the centre, 9.0 away.
        group(
            clipPathData = PathData {
                moveTo(7f, 16f)
                curveTo(11.971f, 16f, 16f, 11.971f, 16f, 7f)
                curveTo(16f, 5.948f, 15.819f, 4.938f, 15.488f, 4f)
                horizontalLineTo(28f)
                verticalLineTo(28f)
                horizontalLineTo(4f)
                verticalLineTo(15.488f)
                curveTo(4.938f, 15.819f, 5.948f, 16f, 7f, 16f)
                close()
            }
        ) {
            path(
                stroke = SolidColor(Color.Black),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Miter,
            ) {
                // The inner diamond's nearest edge lies on x + y = 28.5, about 10.25 from (7, 7),
                // or 9.5 after half the stroke width. The clip therefore leaves it whole.
                moveTo(15.646f, 12.854f)
                lineTo(12.854f, 15.646f)
                curveTo(12.658f, 15.842f, 12.658f, 16.158f, 12.854f, 16.354f)
                lineTo(15.646f, 19.146f)
                curveTo(15.842f, 19.342f, 16.158f, 19.342f, 16.354f, 19.146f)
                lineTo(19.146f, 16.354f)
                curveTo(19.342f, 16.158f, 19.342f, 15.842f, 19.146f, 15.646f)
                lineTo(16.354f, 12.854f)
                curveTo(16.158f, 12.658f, 15.842f, 12.658f, 15.646f, 12.854f)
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
                // The outer diamond's upper-left edge lies on x + y = 23, only about 6.4 from (7,
                // 7), so the part of it near the disk is removed by the clip.
                moveTo(24.293f, 15.293f)
                lineTo(16.707f, 7.707f)
                curveTo(16.317f, 7.317f, 15.683f, 7.317f, 15.293f, 7.707f)
                lineTo(7.707f, 15.293f)
                curveTo(7.317f, 15.683f, 7.317f, 16.317f, 7.707f, 16.707f)
                lineTo(15.293f, 24.293f)
                curveTo(15.683f, 24.683f, 16.317f, 24.683f, 16.707f, 24.293f)
                lineTo(24.293f, 16.707f)
                curveTo(24.683f, 16.317f, 24.683f, 15.683f, 24.293f, 15.293f)
                close()
            }
        }
    }.build()
}

/**
 * The suppression covers the unread Util receiver. The getter just forces the lazy holder and
 * returns the same ImageVector each time.
 */
@Suppress("UnusedReceiverParameter")
val Util.nearbyScanIssueIcon: ImageVector
    get() = lazyIcon.value
