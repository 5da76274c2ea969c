/*
 * Lazily builds one shared 32 by 33 dp icon: the pin and ring strokes of LocationDefault plus a
 * solid badge at the top left with a check mark cut out of it. Two sibling clip groups are used in
 * turn. The first is a rounded square holding only the badge. The second is a square minus a
 * circle around the badge, and it holds the strokes so they stop short of the badge.
 */
package app.icons3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.Dp

val Util.LocationGranted: ImageVector
    get() = _locationGranted.value

private val _locationGranted: Lazy<ImageVector> = lazy {
    ImageVector.Builder(
        "LocationGranted", Dp(32.0f),
        Dp(33.0f), 32.0f, 33.0f
    ).apply {
        // Rounded square clip
        addGroup("", 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, PathBuilder().apply {
            // A 32 by 32 square from y 0.5 to 32.5 with corner radius 4; its control points sit
            // 2.209 = 4 × 0.552 from each corner end.
            moveTo(0.0f, 4.5f)
            curveTo(0.0f, 2.291f, 1.791f, 0.5f, 4.0f, 0.5f)
            horizontalLineTo(28.0f)
            curveTo(30.209f, 0.5f, 32.0f, 2.291f, 32.0f, 4.5f)
            verticalLineTo(28.5f)
            curveTo(32.0f, 30.709f, 30.209f, 32.5f, 28.0f, 32.5f)
            horizontalLineTo(4.0f)
            curveTo(1.791f, 32.5f, 0.0f, 30.709f, 0.0f, 28.5f)
            verticalLineTo(4.5f)
            close()
        }.nodes)
        // Badge: filled circle with a check mark
        addPath(PathBuilder().apply {
            // A radius-7 circle about (7, 7.5), meeting the clip's straight left and top edges at
            // (0, 7.5) and (7, 0.5).
            moveTo(14.0f, 7.5f)
            curveTo(14.0f, 11.366f, 10.866f, 14.5f, 7.0f, 14.5f)
            curveTo(3.134f, 14.5f, 0.0f, 11.366f, 0.0f, 7.5f)
            curveTo(0.0f, 3.634f, 3.134f, 0.5f, 7.0f, 0.5f)
            curveTo(10.866f, 0.5f, 14.0f, 3.634f, 14.0f, 7.5f)
            close()
            // Under the even-odd fill this check-mark polygon lies inside the circle, so it stays
            // unfilled regardless of its winding.
            moveTo(10.556f, 4.389f)
            lineTo(11.444f, 5.278f)
            lineTo(6.111f, 10.611f)
            lineTo(3.444f, 7.944f)
            lineTo(4.333f, 7.055f)
            lineTo(6.111f, 8.833f)
            lineTo(10.556f, 4.389f)
            close()
        }.nodes, PathFillType.EvenOdd, "", SolidColor(Color.Black), 1.0f, null, 1.0f, 0.0f, DefaultStrokeLineCap, DefaultStrokeLineJoin, 4.0f)
        // Closes the rounded square so the next group sits beside it instead of nesting inside it.
        clearGroup()

        // Clips the following strokes away from the badge
        addGroup("", 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, PathBuilder().apply {
            // Keeps x 4 to 28 and y 4.5 to 28.5 minus a radius-9 circle about (7, 7.5). The pin
            // arc's centre (16, 13.5) is about 10.8 away, so with radius 6 its nearest stretch,
            // about 4.8 away, is hidden.
            moveTo(7.0f, 16.5f)
            curveTo(11.971f, 16.5f, 16.0f, 12.471f, 16.0f, 7.5f)
            curveTo(16.0f, 6.448f, 15.819f, 5.438f, 15.488f, 4.5f)
            horizontalLineTo(28.0f)
            verticalLineTo(28.5f)
            horizontalLineTo(4.0f)
            verticalLineTo(15.988f)
            curveTo(4.938f, 16.319f, 5.948f, 16.5f, 7.0f, 16.5f)
            close()
        }.nodes)
        addPath(PathBuilder().apply {
            moveTo(22.0f, 13.5f)
            curveTo(22.0f, 17.5f, 16.0f, 25.0f, 16.0f, 25.0f)
            curveTo(16.0f, 25.0f, 10.0f, 17.5f, 10.0f, 13.5f)
            curveTo(10.0f, 10.186f, 12.686f, 7.5f, 16.0f, 7.5f)
            curveTo(19.314f, 7.5f, 22.0f, 10.186f, 22.0f, 13.5f)
            close()
        }.nodes, DefaultFillType, "", null, 1.0f, SolidColor(Color.Black), 1.0f, 1.5f, DefaultStrokeLineCap, DefaultStrokeLineJoin, 4.0f)
        addPath(PathBuilder().apply {
            moveTo(14.0f, 13.5f)
            curveTo(14.0f, 14.605f, 14.895f, 15.5f, 16.0f, 15.5f)
            curveTo(17.105f, 15.5f, 18.0f, 14.605f, 18.0f, 13.5f)
            curveTo(18.0f, 12.395f, 17.105f, 11.5f, 16.0f, 11.5f)
            curveTo(14.895f, 11.5f, 14.0f, 12.395f, 14.0f, 13.5f)
            close()
        }.nodes, DefaultFillType, "", null, 1.0f, SolidColor(Color.Black), 1.0f, 1.5f, DefaultStrokeLineCap, DefaultStrokeLineJoin, 4.0f)
        clearGroup()
    }
        .build()
}
