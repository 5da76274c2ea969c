/*
 * Lazily builds one shared 32 by 32 dp vector icon: a solid badge in the top-left corner with an
 * exclamation mark cut out of it, and a stroked glyph to its lower right. The badge is added at
 * the root. The glyph goes inside a clip group that keeps it a fixed distance from the badge.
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

val Util.BluetoothIssue: ImageVector
    get() = _bluetoothIssue.value

private val _bluetoothIssue: Lazy<ImageVector> = lazy {
    // The default size matches the viewport, so one path unit is one dp.
    ImageVector.Builder(
        "BluetoothIssue", Dp(32.0f),
        Dp(32.0f), 32.0f, 32.0f
    ).apply {
        // Badge: filled circle with an exclamation mark
        addPath(PathBuilder().apply {
            moveTo(7.0f, 14.0f)
            curveTo(10.866f, 14.0f, 14.0f, 10.866f, 14.0f, 7.0f)
            curveTo(14.0f, 3.134f, 10.866f, 0.0f, 7.0f, 0.0f)
            curveTo(3.134f, 0.0f, 0.0f, 3.134f, 0.0f, 7.0f)
            curveTo(0.0f, 10.866f, 3.134f, 14.0f, 7.0f, 14.0f)
            close()
            // With the even-odd fill set below, the dot and the bar lie inside the radius-7
            // circle, are crossed twice and stay unfilled, whatever their winding.
            moveTo(6.395f, 9.766f)
            curveTo(6.227f, 9.943f, 6.143f, 10.156f, 6.143f, 10.404f)
            curveTo(6.143f, 10.528f, 6.166f, 10.644f, 6.213f, 10.752f)
            curveTo(6.259f, 10.86f, 6.322f, 10.953f, 6.4f, 11.03f)
            curveTo(6.479f, 11.108f, 6.57f, 11.17f, 6.673f, 11.216f)
            curveTo(6.777f, 11.262f, 6.886f, 11.286f, 7.0f, 11.286f)
            curveTo(7.236f, 11.286f, 7.438f, 11.197f, 7.606f, 11.019f)
            curveTo(7.773f, 10.841f, 7.857f, 10.628f, 7.857f, 10.381f)
            curveTo(7.857f, 10.133f, 7.772f, 9.924f, 7.6f, 9.754f)
            curveTo(7.429f, 9.584f, 7.229f, 9.499f, 7.0f, 9.499f)
            curveTo(6.765f, 9.499f, 6.563f, 9.588f, 6.395f, 9.766f)
            close()
            moveTo(6.357f, 8.64f)
            horizontalLineTo(7.643f)
            verticalLineTo(3.0f)
            horizontalLineTo(6.357f)
            verticalLineTo(8.64f)
            close()
        }.nodes, PathFillType.EvenOdd, "", SolidColor(Color.Black), 1.0f, null, 1.0f, 0.0f, DefaultStrokeLineCap, DefaultStrokeLineJoin, 4.0f)

        // Clips the following stroke away from the badge
        addGroup("", 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, PathBuilder().apply {
            // Keeps the square from 4 to 28 minus a circle of radius 9 around the badge centre (7,
            // 7), which leaves a 2-unit gap past the badge's radius 7; (15.488, 4) lies on that
            // circle.
            moveTo(7.0f, 16.0f)
            curveTo(11.971f, 16.0f, 16.0f, 11.971f, 16.0f, 7.0f)
            curveTo(16.0f, 5.948f, 15.819f, 4.938f, 15.488f, 4.0f)
            horizontalLineTo(28.0f)
            verticalLineTo(28.0f)
            horizontalLineTo(4.0f)
            verticalLineTo(15.488f)
            curveTo(4.938f, 15.819f, 5.948f, 16.0f, 7.0f, 16.0f)
            close()
        }.nodes)

        addPath(PathBuilder().apply {
            // Stroke-only open path; its start (11, 10.5) is about 5.3 from (7, 7), inside the
            // cut-out, so the clip hides that end of the line.
            moveTo(11.0f, 10.5f)
            lineTo(20.929f, 20.429f)
            curveTo(20.968f, 20.468f, 20.968f, 20.532f, 20.929f, 20.571f)
            lineTo(16.671f, 24.829f)
            curveTo(16.608f, 24.892f, 16.5f, 24.848f, 16.5f, 24.759f)
            verticalLineTo(7.241f)
            curveTo(16.5f, 7.152f, 16.608f, 7.108f, 16.671f, 7.171f)
            lineTo(20.929f, 11.429f)
            curveTo(20.968f, 11.468f, 20.968f, 11.532f, 20.929f, 11.571f)
            lineTo(11.0f, 21.5f)
        }.nodes, DefaultFillType, "", null, 1.0f, SolidColor(Color.Black), 1.0f, 1.5f, StrokeCap.Round, DefaultStrokeLineJoin, 4.0f)
        clearGroup()
    }
        .build()
}
