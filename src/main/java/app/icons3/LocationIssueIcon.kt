/*
 * Lazily builds one shared 32 by 33 dp icon that matches LocationGranted except for the badge,
 * which carries an exclamation mark instead of a check. It keeps the same two sibling clip groups.
 * The first is a rounded square that holds only the badge. The second is a square minus a radius-9
 * circle around the badge, and it holds the pin and ring strokes.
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

val Util.LocationIssue: ImageVector
    get() = _locationIssue.value

private val _locationIssue: Lazy<ImageVector> = lazy {
    ImageVector.Builder("LocationIssue", Dp(32.0f),
        Dp(33.0f), 32.0f, 33.0f).apply {
        // Rounded square clip
        addGroup("", 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, PathBuilder().apply {
            // A rounded square with corner radius 4, spanning x 0 to 32 and y 0.5 to 32.5.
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
        // Badge: filled circle with an exclamation mark
        addPath(PathBuilder().apply {
            // These are the same shapes as the BluetoothIssue badge shifted down by 0.5: the
            // circle is centred on (7, 7.5), the bar runs from y 3.5 to 9.14, and the dot sits
            // near y 10.9.
            moveTo(7.0f, 14.5f)
            curveTo(10.866f, 14.5f, 14.0f, 11.366f, 14.0f, 7.5f)
            curveTo(14.0f, 3.634f, 10.866f, 0.5f, 7.0f, 0.5f)
            curveTo(3.134f, 0.5f, 0.0f, 3.634f, 0.0f, 7.5f)
            curveTo(0.0f, 11.366f, 3.134f, 14.5f, 7.0f, 14.5f)
            close()
            // The even-odd fill leaves the dot and the bar unfilled because they lie inside the
            // circle.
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
            moveTo(6.357f, 9.14f)
            horizontalLineTo(7.643f)
            verticalLineTo(3.5f)
            horizontalLineTo(6.357f)
            verticalLineTo(9.14f)
            close()
        }.nodes, PathFillType.EvenOdd, "", SolidColor(Color.Black), 1.0f, null, 1.0f, 0.0f, DefaultStrokeLineCap, DefaultStrokeLineJoin, 4.0f)
        // Closes the rounded-square group so the next clip sits beside it rather than nested
        // inside it.
        clearGroup()

        // Clips the following strokes away from the badge
        addGroup("", 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, PathBuilder().apply {
            // The points (15.488, 4.5) and (4, 15.988) are where the radius-9 circle around (7,
            // 7.5) meets the square's top and left edges.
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
        // The pin outline is identical to LocationDefault's. Its arc centre (16, 13.5) is about
        // 10.8 from the badge centre, so its upper-left stretch falls inside the cut-out.
        addPath(PathBuilder().apply {
            moveTo(22.0f, 13.5f)
            curveTo(22.0f, 17.5f, 16.0f, 25.0f, 16.0f, 25.0f)
            curveTo(16.0f, 25.0f, 10.0f, 17.5f, 10.0f, 13.5f)
            curveTo(10.0f, 10.186f, 12.686f, 7.5f, 16.0f, 7.5f)
            curveTo(19.314f, 7.5f, 22.0f, 10.186f, 22.0f, 13.5f)
            close()
        }.nodes, DefaultFillType, "", null, 1.0f, SolidColor(Color.Black), 1.0f, 1.5f, DefaultStrokeLineCap, DefaultStrokeLineJoin, 4.0f)
        // The inner ring's nearest point is 10.8 − 2 ≈ 8.8 from the badge centre, just inside the
        // radius 9, so a small part of its stroke is clipped too.
        addPath(PathBuilder().apply {
            moveTo(14.0f, 13.5f)
            curveTo(14.0f, 14.605f, 14.895f, 15.5f, 16.0f, 15.5f)
            curveTo(17.105f, 15.5f, 18.0f, 14.605f, 18.0f, 13.5f)
            curveTo(18.0f, 12.395f, 17.105f, 11.5f, 16.0f, 11.5f)
            curveTo(14.895f, 11.5f, 14.0f, 12.395f, 14.0f, 13.5f)
            close()
        }.nodes, DefaultFillType, "", null, 1.0f, SolidColor(Color.Black), 1.0f, 1.5f, DefaultStrokeLineCap, DefaultStrokeLineJoin, 4.0f)
        // Ends the badge cut-out group before build.
        clearGroup()
    }
        .build()
}
