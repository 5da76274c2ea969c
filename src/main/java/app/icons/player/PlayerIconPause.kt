/*
 * Builds, once on first read, a 48-by-48 vector of two filled rounded bars mirrored about x = 24,
 * and exposes it through an extension property on Icons.Player.
 */
package app.icons.player

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import app.icons4.Icons

/**
 * The default lazy synchronizes the first build, so reads from several threads share a single
 * instance.
 */
private val pauseIcon: Lazy<ImageVector> = lazy {
    val builder = ImageVector.Builder(
        name = "PlayerIconPause",
        defaultWidth = 48.0.dp,
        defaultHeight = 48.0.dp,
        viewportWidth = 48f,
        viewportHeight = 48f,
    )
    val fill = SolidColor(Color(0xFF03A4A5))
    val strokeLineCap = StrokeCap.Butt
    val strokeLineJoin = StrokeJoin.Miter
    // These stroke settings only matter if a stroke is set, and the path below has none.
    val pathFillType = PathFillType.NonZero
    val pb = PathBuilder()

    // Left bar: x runs from 10 to 20.8889 and y from 8.0001 to 40.0001. Each corner curve spans
    // 3.5 across and about 3.79 down.
    pb.moveTo(13.5f, 8.0001f)
    pb.curveTo(11.5808f, 8.0001f, 10.0f, 9.7116f, 10.0f, 11.7895f)
    pb.verticalLineTo(36.2106f)
    pb.curveTo(10.0f, 38.2885f, 11.5808f, 40.0001f, 13.5f, 40.0001f)
    pb.horizontalLineTo(17.3889f)
    pb.curveTo(19.3081f, 40.0001f, 20.8889f, 38.2885f, 20.8889f, 36.2106f)
    pb.verticalLineTo(11.7895f)
    pb.curveTo(20.8889f, 9.7116f, 19.3081f, 8.0001f, 17.3889f, 8.0001f)
    pb.horizontalLineTo(13.5f)
    pb.close()
    // Right bar: the left bar mirrored about x = 24 (48 − 20.8889 = 27.1111), leaving a gap 6.2222
    // wide between the bars.
    pb.moveTo(30.6111f, 8.0001f)
    pb.curveTo(28.6919f, 8.0001f, 27.1111f, 9.7116f, 27.1111f, 11.7895f)
    pb.verticalLineTo(36.2106f)
    pb.curveTo(27.1111f, 38.2885f, 28.6919f, 40.0001f, 30.6111f, 40.0001f)
    pb.horizontalLineTo(34.5f)
    pb.curveTo(36.4192f, 40.0001f, 38.0f, 38.2885f, 38.0f, 36.2106f)
    pb.verticalLineTo(11.7895f)
    pb.curveTo(38.0f, 9.7116f, 36.4192f, 8.0001f, 34.5f, 8.0001f)
    pb.horizontalLineTo(30.6111f)
    pb.close()

    // Both bars share one path with no stroke. NonZero fill covers each bar fully because the bars
    // don't overlap.
    builder.addPath(
        pathData = pb.nodes,
        pathFillType = pathFillType,
        name = "",
        fill = fill,
        fillAlpha = 1.0f,
        stroke = null,
        strokeAlpha = 1.0f,
        strokeLineWidth = 0.0f,
        strokeLineCap = strokeLineCap,
        strokeLineJoin = strokeLineJoin,
        strokeLineMiter = 4.0f,
    )
    builder.build()
}

val Icons.Player.getPauseIcon: ImageVector
    get() = pauseIcon.value
