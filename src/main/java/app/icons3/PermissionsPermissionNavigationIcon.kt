/*
 * Lazily builds a 32 by 33 outline icon of a shield with a keyhole inside and returns it through a
 * Util extension property; both paths use the same 1.5-wide black stroke and no fill.
 */
package app.icons3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

private val iconLazy = lazy { buildIcon() }

private fun buildIcon(): ImageVector {
    return ImageVector.Builder(
        name = "PermissionsPermissionNavigationStep",
        defaultWidth = 32.0.dp,
        defaultHeight = 33.0.dp,
        viewportWidth = 32f,
        viewportHeight = 33f
    ).apply {
        // Fill is null, so the even-odd rule changes nothing visible.
        path(
            fill = null,
            stroke = SolidColor(Color.Black),
            strokeLineWidth = 1.5f,
            strokeLineCap = DefaultStrokeLineCap,
            strokeLineJoin = DefaultStrokeLineJoin,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.EvenOdd
        ) {
            // The shield is mirror-symmetric about x 16: its top point is (16, 6.5), its straight
            // sides sit at x 8 and 24 from y 10.667 to 15.667, and its curves meet at the bottom
            // point (16, 26.5).
            moveTo(16f, 6.5f)
            lineTo(8f, 10.667f)
            verticalLineTo(15.667f)
            curveTo(8f, 21.5f, 11.6f, 25.25f, 16f, 26.5f)
            curveTo(20.4f, 25.25f, 24f, 21.5f, 24f, 15.667f)
            verticalLineTo(10.667f)
            lineTo(16f, 6.5f)
            close()
        }

        path(
            fill = null,
            stroke = SolidColor(Color.Black),
            strokeLineWidth = 1.5f,
            strokeLineCap = DefaultStrokeLineCap,
            strokeLineJoin = DefaultStrokeLineJoin,
            strokeLineMiter = 4.0f,
            pathFillType = DefaultFillType
        ) {
            // The keyhole head is a radius-2.5 circle around (16, 15) and the stem spans x 15 to
            // 17; the start y of 17.292 is where x 17 meets that circle, since 15 + sqrt(6.25 − 1)
            // ≈ 17.291.
            moveTo(17f, 17.292f)
            curveTo(17.883f, 16.906f, 18.5f, 16.025f, 18.5f, 15f)
            curveTo(18.5f, 13.619f, 17.381f, 12.5f, 16f, 12.5f)
            curveTo(14.619f, 12.5f, 13.5f, 13.619f, 13.5f, 15f)
            curveTo(13.5f, 16.025f, 14.117f, 16.906f, 15f, 17.292f)
            verticalLineTo(19.5f)
            curveTo(15f, 20.052f, 15.448f, 20.5f, 16f, 20.5f)
            curveTo(16.552f, 20.5f, 17f, 20.052f, 17f, 19.5f)
            verticalLineTo(17.292f)
            close()
        }
    }.build()
}

public val Util.PermissionsPermissionNavigationStep: ImageVector
    get() = iconLazy.value
