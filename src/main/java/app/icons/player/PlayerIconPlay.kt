/*
 * Builds, once on first read, a 48-by-48 filled triangle pointing right with rounded corners, and
 * exposes it through an extension property on Icons.Player.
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
 * The default lazy synchronizes the first build, so every read returns the same instance.
 */
private val playIcon: Lazy<ImageVector> = lazy {
    val builder = ImageVector.Builder(
        name = "PlayerIconPlay",
        defaultWidth = 48.0.dp,
        defaultHeight = 48.0.dp,
        viewportWidth = 48f,
        viewportHeight = 48f,
    )
    val fill = SolidColor(Color(0xFF03A4A5))
    val strokeLineCap = StrokeCap.Butt
    val strokeLineJoin = StrokeJoin.Miter
    val pathFillType = PathFillType.NonZero
    val pb = PathBuilder()

    // The path starts near the top-left corner, runs down the left edge at x = 12, and goes along
    // the lower edge to the tip, which is rounded around (40.58, 24). It then returns along the
    // upper edge.
    pb.moveTo(15.3490f, 8.0028f)
    pb.curveTo(13.6029f, 8.0758f, 12.0f, 9.5800f, 12.0f, 11.6067f)
    pb.verticalLineTo(36.3939f)
    pb.curveTo(12.0f, 39.0961f, 14.8510f, 40.8690f, 17.0897f, 39.5594f)
    // The shape is nearly mirrored about y = 24: for example 27.1658 + 20.8347 and 39.5594 +
    // 8.4411 each come to about 48.
    pb.lineTo(38.2727f, 27.1658f)
    pb.curveTo(40.5758f, 25.8183f, 40.5758f, 22.1822f, 38.2727f, 20.8347f)
    pb.lineTo(17.0897f, 8.4411f)
    pb.curveTo(16.5300f, 8.1137f, 15.9310f, 7.9785f, 15.3490f, 8.0028f)
    pb.close()

    // A single path is filled with the shared colour and has no stroke, so the stroke values have
    // no visible effect.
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

val Icons.Player.getPlayIcon: ImageVector
    get() = playIcon.value
