/*
 * Lazily builds a 32 by 32 vector icon made of one black stroked, unfilled open path, and returns
 * the same instance on every read of the Util extension property.
 */
package app.icons3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Round
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.Dp

public val Util.BluetoothDefault: ImageVector
    get() = _bluetoothDefault

private val _bluetoothDefault: ImageVector by lazy {
    Builder(name = "Prerequisites.BluetoothDefault", defaultWidth = Dp(32.0f),
            defaultHeight = Dp(32.0f), viewportWidth = 32.0f, viewportHeight = 32.0f).apply {
        path(fill = null, fillAlpha = 1.0f, stroke = SolidColor(Color.Black), strokeAlpha = 1.0f,
                strokeLineWidth = 1.5f, strokeLineCap = Round, strokeLineJoin = Miter, strokeLineMiter =
                4.0f, pathFillType = NonZero) {
            // The path is open, so the round caps show at both ends, (11, 10.5) and (11, 21.5). It
            // runs down-right, turns onto a vertical line at x = 16.5, and comes back out to the
            // lower-left end.
            moveTo(11.0f, 10.5f)
            lineTo(20.929f, 20.429f)
            // Short curves round the path's turns; the one here spans only 0.142 units in y at the
            // lower right-hand tip.
            curveTo(20.968f, 20.468f, 20.968f, 20.532f, 20.929f, 20.571f)
            lineTo(16.671f, 24.829f)
            curveTo(16.608f, 24.892f, 16.5f, 24.848f, 16.5f, 24.759f)
            verticalLineTo(7.241f)
            curveTo(16.5f, 7.152f, 16.608f, 7.108f, 16.671f, 7.171f)
            lineTo(20.929f, 11.429f)
            curveTo(20.968f, 11.468f, 20.968f, 11.532f, 20.929f, 11.571f)
            lineTo(11.0f, 21.5f)
        }
    }.build()
}
