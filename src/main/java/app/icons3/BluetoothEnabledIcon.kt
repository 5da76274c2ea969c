/*
 * Lazily builds a 32 by 32 vector icon: a filled circular badge with a cut-out mark at the top
 * left, drawn without any clip, and the same stroked open path as BluetoothDefault inside a group
 * whose clip leaves a ring around the badge. The badge is centred at (7, 7), so this icon's layout
 * sits 0.5 higher than the 32 by 33 battery icons.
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

public val Util.BluetoothEnabled: ImageVector
    get() = _bluetoothEnabled

private val _bluetoothEnabled: ImageVector by lazy {
    Builder(name = "BluetoothEnabled", defaultWidth = Dp(32.0f), defaultHeight =
            Dp(32.0f), viewportWidth = 32.0f, viewportHeight = 32.0f).apply {
        // Even-odd filling turns the mark inside the radius-7 circle into a hole. This path sits
        // outside any group, so nothing clips it.
        path(fill = SolidColor(Color.Black), fillAlpha = 1.0f, stroke = null, strokeAlpha =
                1.0f, strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter,
                strokeLineMiter = 4.0f, pathFillType = EvenOdd) {
            moveTo(14.0f, 7.0f)
            curveTo(14.0f, 10.866f, 10.866f, 14.0f, 7.0f, 14.0f)
            curveTo(3.134f, 14.0f, 0.0f, 10.866f, 0.0f, 7.0f)
            curveTo(0.0f, 3.134f, 3.134f, 0.0f, 7.0f, 0.0f)
            curveTo(10.866f, 0.0f, 14.0f, 3.134f, 14.0f, 7.0f)
            close()
            moveTo(10.556f, 3.889f)
            lineTo(11.444f, 4.778f)
            lineTo(6.111f, 10.111f)
            lineTo(3.444f, 7.444f)
            lineTo(4.333f, 6.555f)
            lineTo(6.111f, 8.333f)
            lineTo(10.556f, 3.889f)
            close()
        }
        // Clipped to the area outside the badge circle
        group(clipPathData = PathData {
            // The clip is the rectangle x 4 to 28, y 4 to 28 minus a radius-9 disc at (7, 7).
            // 15.488 ≈ 7 + √(81 − 9), the point where that circle meets both y = 4 and x = 4.
            moveTo(7.0f, 16.0f)
            curveTo(11.971f, 16.0f, 16.0f, 11.971f, 16.0f, 7.0f)
            curveTo(16.0f, 5.948f, 15.819f, 4.938f, 15.488f, 4.0f)
            horizontalLineTo(28.0f)
            verticalLineTo(28.0f)
            horizontalLineTo(4.0f)
            verticalLineTo(15.488f)
            curveTo(4.938f, 15.819f, 5.948f, 16.0f, 7.0f, 16.0f)
            close()
        }) {
            // The stroke has the same width, caps and joins as in BluetoothDefault, so the glyph
            // looks the same apart from what the clip removes.
            path(fill = null, fillAlpha = 1.0f, stroke = SolidColor(Color.Black), strokeAlpha = 1.0f,
                    strokeLineWidth = 1.5f, strokeLineCap = Round, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = NonZero) {
                // The coordinates match BluetoothDefault without any shift. The start point (11,
                // 10.5) is about 5.3 units from the badge centre, so it falls inside the excluded
                // disc and is not drawn.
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
            }
        }
    }.build()
}
