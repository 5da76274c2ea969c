/*
 * Defines an 18 by 13 dp checkmark as one filled Color.DarkGray contour, built on the first read
 * of checkmarkIcon and shared by every BluetoothState receiver.
 */
package icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import iconset.BluetoothState
import kotlin.LazyThreadSafetyMode

/**
 * LazyThreadSafetyMode.NONE takes no lock, so the first read must not race with another read;
 * concurrent first reads could each run buildIcon.
 */
private val lazyIcon: Lazy<ImageVector> = lazy(LazyThreadSafetyMode.NONE) { buildIcon() }

public val BluetoothState.checkmarkIcon: ImageVector by lazyIcon

private fun buildIcon(): ImageVector =
    Builder(
        name = "Checkmark",
        defaultWidth = 18.0.dp,
        defaultHeight = 13.0.dp,
        viewportWidth = 18f,
        viewportHeight = 13f,
    ).apply {
        // The short arm runs from the left end near (0.44, 6.5) down to the joint at (6.5, 13).
        // The long arm runs from there up to the top-right end, with its inner corner at (6.499,
        // 9.378). The rounded end caps reach -0.147, just past the viewport's zero edge.
        path(
            fill = SolidColor(Color.DarkGray),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.NonZero,
        ) {
            moveTo(x = 7.562f, y = 12.561f)
            lineTo(x = 17.562f, y = 2.56f)
            curveTo(18.146f, 1.974f, 18.146f, 1.026f, 17.559f, 0.44f)
            curveTo(16.973f, -0.147f, 16.024f, -0.147f, 15.439f, 0.44f)
            lineTo(x = 6.499f, y = 9.378f)
            lineTo(x = 2.56f, y = 5.439f)
            curveTo(1.974f, 4.853f, 1.026f, 4.853f, 0.44f, 5.439f)
            curveTo(-0.147f, 6.025f, -0.147f, 6.975f, 0.44f, 7.561f)
            lineTo(x = 5.439f, y = 12.561f)
            curveTo(5.733f, 12.854f, 6.116f, 13.0f, 6.501f, 13.0f)
            curveTo(6.885f, 13.0f, 7.268f, 12.854f, 7.562f, 12.561f)
            close()
        }
    }.build()
