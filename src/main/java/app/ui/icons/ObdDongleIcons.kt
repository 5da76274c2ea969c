/*
 * Builds a 40 by 40 vector image from one path of three closed subpaths and exposes it as an
 * AntennaGain extension property, created once by the lazy delegate. The first subpath is an
 * outline: a body with rounded upper corners from y 5 to 25, over a narrower tab from x 9.17 to
 * 30.83 that reaches y 35. The other two subpaths cut windows out of it.
 */
package app.ui.icons

import app.ui.iconsets.AntennaGain
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

public val AntennaGain.ObdDongle: ImageVector
    get() = obdDongle

private val obdDongle: ImageVector by lazy {
    ImageVector.Builder(
        name = "Dashboard.ObdDongle",
        defaultWidth = 40.0.dp,
        defaultHeight = 40.0.dp,
        viewportWidth = 40.0f,
        viewportHeight = 40.0f,
    ).apply {
        // Under the nonzero rule a point is filled unless the edge directions around it cancel.
        // With y pointing down, the outline runs clockwise as drawn and both windows run
        // counterclockwise. Inside a window +1 and −1 therefore sum to 0 and it stays empty;
        // reversing a window's direction would fill it.
        path(
            fill = SolidColor(Color(0xFFFFFFFF)),
            pathFillType = PathFillType.NonZero,
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
        ) {
            moveTo(9.1667f, 25.0f)
            horizontalLineTo(6.6667f)
            curveTo(5.7462f, 25.0f, 5.0f, 24.2538f, 5.0f, 23.3333f)
            verticalLineTo(18.3333f)
            curveTo(5.0f, 10.9695f, 10.9695f, 5.0f, 18.3333f, 5.0f)
            horizontalLineTo(21.6667f)
            curveTo(29.0305f, 5.0f, 35.0f, 10.9695f, 35.0f, 18.3333f)
            verticalLineTo(23.3333f)
            curveTo(35.0f, 24.2538f, 34.2538f, 25.0f, 33.3333f, 25.0f)
            horizontalLineTo(30.8333f)
            verticalLineTo(33.3333f)
            curveTo(30.8333f, 34.2538f, 30.0871f, 35.0f, 29.1667f, 35.0f)
            horizontalLineTo(10.8333f)
            curveTo(9.9129f, 35.0f, 9.1667f, 34.2538f, 9.1667f, 33.3333f)
            verticalLineTo(25.0f)
            close()
            // Upper window: the body inset by 2.5, so the corner radius falls from 13.33 to 10.83,
            // and a bar from y 22.5 to 25 remains below it.
            moveTo(18.3333f, 7.5f)
            curveTo(12.3502f, 7.5f, 7.5f, 12.3502f, 7.5f, 18.3333f)
            verticalLineTo(22.5f)
            horizontalLineTo(32.5f)
            verticalLineTo(18.3333f)
            curveTo(32.5f, 12.3502f, 27.6497f, 7.5f, 21.6667f, 7.5f)
            horizontalLineTo(18.3333f)
            close()
            // Lower window: the tab inset by 2.5 at the sides and bottom, with its top edge on the
            // bar's lower edge at y 25.
            moveTo(11.6667f, 25.0f)
            verticalLineTo(32.5f)
            horizontalLineTo(28.3333f)
            verticalLineTo(25.0f)
            horizontalLineTo(11.6667f)
            close()
        }
    }.build()
}
