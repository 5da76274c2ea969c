/*
 * Builds a 48-unit barn drawing once, on first demand, and returns that cached ImageVector through
 * an extension getter. A single filled path stacks several closed subpaths: the outer outline, an
 * inner outline that hollows the walls but leaves the door area solid, a framed window, and four
 * triangles cut out of the door. Under the default nonzero fill, each subpath's winding direction
 * decides whether it adds ink or cuts a hole.
 */
package app.ui.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder as ImageVectorBuilder
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.Dp
import app.icons4.Icons

/**
 * File-private. With NONE the lazy takes no lock, so the builder runs on the first read of value
 * and every later read reuses that instance.
 */
private val icon: Lazy<ImageVector> = lazy(LazyThreadSafetyMode.NONE) {
    // Shared by the dp size and the viewport, so one path unit is one dp at default size.
    val size = 48f
    ImageVectorBuilder(
        name = "SceneIconBarn",
        defaultWidth = Dp(size),
        defaultHeight = Dp(size),
        viewportWidth = size,
        viewportHeight = size,
    ).apply {
        addPath(
            pathData = PathBuilder().apply {
                // Barn outer outline
                moveTo(23.945f, 2.002f)
                // Counterclockwise on screen: the peak is at (24, 2), the eaves reach out to about
                // x 2 and x 46 near y 23, and the walls run from x 5.5 to 42.5 down to y 46. The
                // bottom corners are rounded with radius 1.5, for example (5.5, 44.5) to (7, 46).
                curveTo(23.732f, 2.01f, 23.522f, 2.063f, 23.33f, 2.158f)
                lineTo(9.33f, 9.158f)
                curveTo(9.039f, 9.303f, 8.804f, 9.539f, 8.658f, 9.83f)
                lineTo(2.158f, 22.83f)
                curveTo(2.044f, 23.059f, 1.99f, 23.313f, 2.002f, 23.568f)
                curveTo(2.014f, 23.823f, 2.09f, 24.072f, 2.225f, 24.289f)
                curveTo(2.359f, 24.506f, 2.547f, 24.686f, 2.77f, 24.81f)
                curveTo(2.993f, 24.934f, 3.245f, 25f, 3.5f, 25f)
                horizontalLineTo(5.5f)
                verticalLineTo(44.5f)
                curveTo(5.5f, 44.898f, 5.658f, 45.279f, 5.939f, 45.561f)
                curveTo(6.221f, 45.842f, 6.602f, 46f, 7f, 46f)
                // The bottom edge is split at x 14 and x 34, the sides of the door. Splitting a
                // straight run this way leaves the filled shape unchanged.
                horizontalLineTo(14f)
                horizontalLineTo(34f)
                horizontalLineTo(41f)
                curveTo(41.398f, 46f, 41.779f, 45.842f, 42.061f, 45.561f)
                curveTo(42.342f, 45.279f, 42.5f, 44.898f, 42.5f, 44.5f)
                verticalLineTo(25f)
                horizontalLineTo(44.5f)
                curveTo(44.756f, 25f, 45.007f, 24.934f, 45.23f, 24.81f)
                curveTo(45.453f, 24.686f, 45.641f, 24.506f, 45.776f, 24.289f)
                curveTo(45.91f, 24.072f, 45.986f, 23.823f, 45.998f, 23.568f)
                curveTo(46.01f, 23.313f, 45.956f, 23.059f, 45.842f, 22.83f)
                lineTo(39.342f, 9.83f)
                curveTo(39.197f, 9.539f, 38.961f, 9.303f, 38.67f, 9.158f)
                lineTo(24.67f, 2.158f)
                curveTo(24.445f, 2.046f, 24.196f, 1.993f, 23.945f, 2.002f)
                close()

                // Inner outline with door opening
                moveTo(24f, 5.178f)
                // Runs clockwise, opposite the outer outline, so its interior becomes a hole
                // sitting 3 units in from the walls (x 5.5 to 8.5). Between y 25 and y 43 it
                // detours around x 12.5 to 35.5, so the door block from y 25 down to the bottom
                // edge lies outside this subpath and stays filled.
                lineTo(36.883f, 11.617f)
                lineTo(42.074f, 22f)
                horizontalLineTo(41f)
                curveTo(40.602f, 22f, 40.221f, 22.158f, 39.939f, 22.439f)
                curveTo(39.658f, 22.721f, 39.5f, 23.102f, 39.5f, 23.5f)
                verticalLineTo(43f)
                horizontalLineTo(35.5f)
                verticalLineTo(26.5f)
                curveTo(35.5f, 26.102f, 35.342f, 25.721f, 35.061f, 25.439f)
                curveTo(34.779f, 25.158f, 34.398f, 25f, 34f, 25f)
                horizontalLineTo(14f)
                curveTo(13.602f, 25f, 13.221f, 25.158f, 12.939f, 25.439f)
                curveTo(12.658f, 25.721f, 12.5f, 26.102f, 12.5f, 26.5f)
                verticalLineTo(43f)
                horizontalLineTo(8.5f)
                verticalLineTo(23.5f)
                curveTo(8.5f, 23.102f, 8.342f, 22.721f, 8.061f, 22.439f)
                curveTo(7.779f, 22.158f, 7.398f, 22f, 7f, 22f)
                horizontalLineTo(5.926f)
                lineTo(11.117f, 11.617f)
                lineTo(24f, 5.178f)
                close()

                // Loft window
                moveTo(20.5f, 11f)
                // The window is a 10-unit square from (19, 11) with corners of radius 1.5. It is
                // wound like the outer outline, so it draws solid inside the hole. The next
                // square, from 22 to 26, runs the other way and cuts out the pane, leaving a frame
                // 3 units thick.
                curveTo(20.102f, 11f, 19.721f, 11.158f, 19.44f, 11.439f)
                curveTo(19.158f, 11.721f, 19f, 12.102f, 19f, 12.5f)
                verticalLineTo(19.5f)
                curveTo(19f, 19.898f, 19.158f, 20.279f, 19.44f, 20.561f)
                curveTo(19.721f, 20.842f, 20.102f, 21f, 20.5f, 21f)
                horizontalLineTo(27.5f)
                curveTo(27.898f, 21f, 28.279f, 20.842f, 28.561f, 20.561f)
                curveTo(28.842f, 20.279f, 29f, 19.898f, 29f, 19.5f)
                verticalLineTo(12.5f)
                curveTo(29f, 12.102f, 28.842f, 11.721f, 28.561f, 11.439f)
                curveTo(28.279f, 11.158f, 27.898f, 11f, 27.5f, 11f)
                horizontalLineTo(20.5f)
                close()

                moveTo(22f, 14f)
                horizontalLineTo(26f)
                verticalLineTo(18f)
                horizontalLineTo(22f)
                verticalLineTo(14f)
                close()

                // Door panels between the cross braces
                moveTo(17.91f, 28f)
                horizontalLineTo(30.09f)
                lineTo(24f, 33.48f)
                lineTo(17.91f, 28f)
                close()

                moveTo(15.5f, 29.869f)
                lineTo(21.758f, 35.5f)
                lineTo(15.5f, 41.131f)
                verticalLineTo(29.869f)
                close()

                moveTo(32.5f, 29.869f)
                verticalLineTo(41.131f)
                lineTo(26.242f, 35.5f)
                lineTo(32.5f, 29.869f)
                close()

                moveTo(24f, 37.52f)
                lineTo(30.09f, 43f)
                horizontalLineTo(17.91f)
                lineTo(24f, 37.52f)
                close()
            }.nodes,
            fill = SolidColor(Color(0xFF353939)),
            stroke = null,
        )
    }.build()
}

/**
 * Every call returns the same cached ImageVector object.
 */
fun Icons.SceneIcons.getSceneIconBarn(): ImageVector = icon.value
