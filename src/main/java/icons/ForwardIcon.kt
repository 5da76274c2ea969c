/*
 * Defines a 24 by 24 dp right-pointing chevron as one filled NonZero contour, built on the first
 * read of forwardIcon and shared by every BluetoothState receiver.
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

/**
 * Unlike the checkmark file, this uses the default synchronized lazy mode, so concurrent first
 * reads still build only one vector.
 */
private val lazyIcon: Lazy<ImageVector> = lazy { buildIcon() }

public val BluetoothState.forwardIcon: ImageVector by lazyIcon

private fun buildIcon(): ImageVector =
    Builder(
        name = "Forward",
        defaultWidth = 24.0.dp,
        defaultHeight = 24.0.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
    ).apply {
        // The chevron is symmetric about y 12: its ends sit at y 2.992 and 21.007, each about
        // 9.008 from the centre. The outer tip reaches x 17 while the inner corner is at x 15.173,
        // so the apex is about 1.83 units thick.
        path(
            fill = SolidColor(Color(0xFF03A4A5)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.NonZero,
        ) {
            // Starting at the top end, small curves round off that end before the straight inner
            // edge runs down to the inner corner at (15.173, 12).
            moveTo(x = 7.731f, y = 2.992f)
            curveTo(7.582f, 2.995f, 7.436f, 3.041f, 7.314f, 3.127f)
            curveTo(7.191f, 3.212f, 7.097f, 3.332f, 7.043f, 3.471f)
            curveTo(6.989f, 3.61f, 6.978f, 3.762f, 7.011f, 3.908f)
            curveTo(7.044f, 4.053f, 7.119f, 4.186f, 7.228f, 4.288f)
            lineTo(x = 15.173f, y = 12.0f)
            lineTo(x = 7.228f, y = 19.712f)
            curveTo(7.156f, 19.78f, 7.098f, 19.862f, 7.057f, 19.953f)
            curveTo(7.017f, 20.044f, 6.995f, 20.142f, 6.993f, 20.241f)
            curveTo(6.991f, 20.34f, 7.008f, 20.439f, 7.045f, 20.532f)
            curveTo(7.081f, 20.624f, 7.135f, 20.709f, 7.205f, 20.78f)
            curveTo(7.274f, 20.851f, 7.357f, 20.908f, 7.448f, 20.947f)
            curveTo(7.539f, 20.986f, 7.638f, 21.007f, 7.737f, 21.007f)
            curveTo(7.836f, 21.008f, 7.935f, 20.989f, 8.027f, 20.952f)
            curveTo(8.119f, 20.914f, 8.202f, 20.858f, 8.273f, 20.788f)
            // The outer edge climbs back to (16.773, 12.538). The next curves round the point over
            // (17, 12) and mirror down to (16.773, 11.462) before the straight edge returns to the
            // top end.
            lineTo(x = 16.773f, y = 12.538f)
            curveTo(16.845f, 12.468f, 16.902f, 12.385f, 16.941f, 12.292f)
            curveTo(16.98f, 12.2f, 17.0f, 12.1f, 17.0f, 12.0f)
            curveTo(17.0f, 11.9f, 16.98f, 11.8f, 16.941f, 11.708f)
            curveTo(16.902f, 11.616f, 16.845f, 11.532f, 16.773f, 11.462f)
            lineTo(x = 8.273f, y = 3.212f)
            curveTo(8.202f, 3.141f, 8.117f, 3.085f, 8.024f, 3.047f)
            curveTo(7.931f, 3.009f, 7.831f, 2.991f, 7.731f, 2.992f)
            close()
        }
    }.build()
