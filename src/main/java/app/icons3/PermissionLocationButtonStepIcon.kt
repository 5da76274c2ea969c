/*
 * Draws a black-filled rounded square in a 32 by 33 viewport and exposes it as a Util extension
 * property; a private lazy holder calls buildIcon once on the first read and returns the same
 * ImageVector afterwards.
 */
package app.icons3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Kotlin's default lazy is synchronized, so concurrent first reads still build only one instance.
 */
private val iconLazy = lazy { buildIcon() }

private fun buildIcon(): ImageVector {
    return ImageVector.Builder(
        name = "Prerequisites.PermissionLocationButtonStep",
        defaultWidth = 32.0.dp,
        defaultHeight = 33.0.dp,
        viewportWidth = 32f,
        viewportHeight = 33f
    ).apply {
        path(
            fill = SolidColor(Color.Black),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = DefaultStrokeLineCap,
            strokeLineJoin = DefaultStrokeLineJoin,
            strokeLineMiter = 4.0f,
            pathFillType = DefaultFillType
        ) {
            // The square spans (8, 8.5) to (24, 24.5), 16 units a side, around the viewport center
            // (16, 16.5); each radius-4 arc moves 4 units on both axes, which makes it a
            // quarter-circle corner.
            moveTo(12f, 8.5f)
            lineTo(20f, 8.5f)
            arcTo(4f, 4f, 0f, isMoreThanHalf = false, isPositiveArc = true, 24f, 12.5f)
            lineTo(24f, 20.5f)
            arcTo(4f, 4f, 0f, isMoreThanHalf = false, isPositiveArc = true, 20f, 24.5f)
            lineTo(12f, 24.5f)
            arcTo(4f, 4f, 0f, isMoreThanHalf = false, isPositiveArc = true, 8f, 20.5f)
            lineTo(8f, 12.5f)
            arcTo(4f, 4f, 0f, isMoreThanHalf = false, isPositiveArc = true, 12f, 8.5f)
            close()
        }
    }.build()
}

public val Util.PermissionLocationButtonStep: ImageVector
    get() = iconLazy.value
