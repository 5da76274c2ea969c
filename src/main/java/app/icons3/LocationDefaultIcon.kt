/*
 * Lazily builds one shared 32 by 33 dp outline icon from two stroked paths, each 1.5 wide with no
 * fill: a pin shape and a small ring inside it. Unlike the granted and issue icons in this
 * package, it has no badge and no clip groups.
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

val Util.LocationDefault: ImageVector
    get() = _locationDefault.value

private val _locationDefault: Lazy<ImageVector> = lazy {
    ImageVector.Builder(
        "Prerequisites.LocationDefault", Dp(32.0f),
        Dp(33.0f), 32.0f, 33.0f
    ).apply {
        addPath(PathBuilder().apply {
            // The pin is a radius-6 arc about (16, 13.5) across the top, and its sides meet at a
            // sharp tip at (16, 25) because each curve's second control point equals that tip.
            moveTo(22.0f, 13.5f)
            curveTo(22.0f, 17.5f, 16.0f, 25.0f, 16.0f, 25.0f)
            curveTo(16.0f, 25.0f, 10.0f, 17.5f, 10.0f, 13.5f)
            curveTo(10.0f, 10.186f, 12.686f, 7.5f, 16.0f, 7.5f)
            curveTo(19.314f, 7.5f, 22.0f, 10.186f, 22.0f, 13.5f)
            close()
        }.nodes, DefaultFillType, "", null, 1.0f, SolidColor(Color.Black), 1.0f, 1.5f, DefaultStrokeLineCap, DefaultStrokeLineJoin, 4.0f)
        addPath(PathBuilder().apply {
            // A ring of radius 2, concentric with the pin's arc.
            moveTo(14.0f, 13.5f)
            curveTo(14.0f, 14.605f, 14.895f, 15.5f, 16.0f, 15.5f)
            curveTo(17.105f, 15.5f, 18.0f, 14.605f, 18.0f, 13.5f)
            curveTo(18.0f, 12.395f, 17.105f, 11.5f, 16.0f, 11.5f)
            curveTo(14.895f, 11.5f, 14.0f, 12.395f, 14.0f, 13.5f)
            close()
        }.nodes, DefaultFillType, "", null, 1.0f, SolidColor(Color.Black), 1.0f, 1.5f, DefaultStrokeLineCap, DefaultStrokeLineJoin, 4.0f)
    }
        .build()
}
