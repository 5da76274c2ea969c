/*
 * Builds a 48 by 48 vector icon from one filled path and exposes it as the AmbientShushIcon
 * extension property on AmbientIcons. The path holds three separate Z-shaped outlines of
 * decreasing size, each made of a top bar, a slanted stroke and a bottom bar with rounded bar
 * ends. None of the outlines lies inside another, so every enclosed area is filled. A lazy
 * delegate builds the vector once on the first read and caches it.
 */
package app.icons6

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import app.icons4.AmbientIcons

/**
 * LazyThreadSafetyMode.NONE skips locking: the block runs on the first read and the cached
 * ImageVector is returned afterwards, so reads are expected from one thread.
 */
private val iconLazy by lazy(LazyThreadSafetyMode.NONE) {
    // The viewport equals the default size, so one unit is 1dp at default size.
    val builder = ImageVector.Builder(
        name = "SoundEffectAmbientShush",
        defaultWidth = 48.0.dp,
        defaultHeight = 48.0.dp,
        viewportWidth = 48.0f,
        viewportHeight = 48.0f,
    )
    // The alpha byte FF makes the fill fully opaque, and no stroke is drawn.
    val fillColor = SolidColor(Color(0xFF353939))
    val strokeLineCap = DefaultStrokeLineCap
    val strokeLineJoin = DefaultStrokeLineJoin
    val fillType = DefaultFillType
    val builderPath = PathBuilder().apply {
        // This starts at the left end of the top bar. The curves sweep round to (10.496, 10),
        // giving a rounded end of radius about 1.5, so the bar is 3 units tall (y 7 to 10).
        moveTo(10.496f, 7.0f)
        curveTo(10.297f, 6.997f, 10.1f, 7.034f, 9.915f, 7.108f)
        curveTo(9.731f, 7.182f, 9.563f, 7.292f, 9.422f, 7.432f)
        curveTo(9.28f, 7.571f, 9.168f, 7.738f, 9.091f, 7.921f)
        curveTo(9.014f, 8.104f, 8.975f, 8.301f, 8.975f, 8.5f)
        curveTo(8.975f, 8.699f, 9.014f, 8.896f, 9.091f, 9.079f)
        curveTo(9.168f, 9.262f, 9.28f, 9.429f, 9.422f, 9.568f)
        curveTo(9.563f, 9.708f, 9.731f, 9.818f, 9.915f, 9.892f)
        curveTo(10.1f, 9.966f, 10.297f, 10.003f, 10.496f, 10.0f)
        // horizontalLineTo keeps y at 10, so this draws the underside of the top bar out to x
        // 20.461.
        horizontalLineTo(20.461f)
        // This draws the lower edge of the slanted stroke, from (20.461, 10) down to (9.305,
        // 24.588), before the corner rounds into the bottom bar.
        lineTo(9.305f, 24.588f)
        curveTo(9.134f, 24.81f, 9.03f, 25.076f, 9.003f, 25.354f)
        curveTo(8.975f, 25.633f, 9.027f, 25.913f, 9.151f, 26.164f)
        curveTo(9.275f, 26.415f, 9.466f, 26.626f, 9.704f, 26.774f)
        curveTo(9.942f, 26.922f, 10.216f, 27.0f, 10.496f, 27.0f)
        // This is the bottom edge of the bottom bar at y 27. The following curves round its right
        // end back up to y 24.
        horizontalLineTo(22.496f)
        curveTo(22.695f, 27.003f, 22.892f, 26.966f, 23.076f, 26.892f)
        curveTo(23.261f, 26.818f, 23.429f, 26.708f, 23.57f, 26.568f)
        curveTo(23.712f, 26.429f, 23.824f, 26.262f, 23.901f, 26.079f)
        curveTo(23.978f, 25.896f, 24.017f, 25.699f, 24.017f, 25.5f)
        curveTo(24.017f, 25.301f, 23.978f, 25.104f, 23.901f, 24.921f)
        curveTo(23.824f, 24.738f, 23.712f, 24.571f, 23.57f, 24.432f)
        curveTo(23.429f, 24.292f, 23.261f, 24.182f, 23.076f, 24.108f)
        curveTo(22.892f, 24.034f, 22.695f, 23.997f, 22.496f, 24.0f)
        horizontalLineTo(13.533f)
        // The upper edge of the slant climbs back to (24.689, 9.412). A rounded corner then
        // reaches (23.496, 7), and the top edge returns to the start.
        lineTo(24.689f, 9.412f)
        curveTo(24.86f, 9.19f, 24.964f, 8.924f, 24.991f, 8.645f)
        curveTo(25.018f, 8.367f, 24.967f, 8.086f, 24.843f, 7.835f)
        curveTo(24.719f, 7.584f, 24.527f, 7.373f, 24.289f, 7.225f)
        curveTo(24.051f, 7.078f, 23.776f, 7.0f, 23.496f, 7.0f)
        horizontalLineTo(10.496f)
        close()
        // The second outline spans y 16 to 30 with 3-unit bars. Each rounded bar end uses two
        // curves, for example (30.496, 16) to (30.496, 19) around x 28.996.
        moveTo(30.496f, 16.0f)
        curveTo(29.668f, 16.0f, 28.996f, 16.671f, 28.996f, 17.5f)
        curveTo(28.996f, 18.329f, 29.668f, 19.0f, 30.496f, 19.0f)
        horizontalLineTo(34.765f)
        lineTo(29.23f, 27.695f)
        curveTo(28.936f, 28.157f, 28.92f, 28.743f, 29.184f, 29.223f)
        curveTo(29.445f, 29.703f, 29.948f, 30.0f, 30.496f, 30.0f)
        horizontalLineTo(37.496f)
        curveTo(38.324f, 30.0f, 38.996f, 29.329f, 38.996f, 28.5f)
        curveTo(38.996f, 27.671f, 38.324f, 27.0f, 37.496f, 27.0f)
        horizontalLineTo(33.228f)
        lineTo(38.764f, 18.305f)
        curveTo(39.058f, 17.843f, 39.074f, 17.257f, 38.81f, 16.777f)
        curveTo(38.548f, 16.297f, 38.044f, 16.0f, 37.496f, 16.0f)
        horizontalLineTo(30.496f)
        close()
        // The third outline spans y 31 to 43. Its bars are 2.5 units thick, running from y 31 to
        // 33.5 and from 40.5 to 43.
        moveTo(17.246f, 31.0f)
        curveTo(16.556f, 31.0f, 15.996f, 31.56f, 15.996f, 32.25f)
        curveTo(15.996f, 32.94f, 16.556f, 33.5f, 17.246f, 33.5f)
        horizontalLineTo(21.377f)
        lineTo(16.217f, 41.045f)
        curveTo(15.954f, 41.428f, 15.925f, 41.922f, 16.142f, 42.332f)
        curveTo(16.358f, 42.742f, 16.782f, 43.0f, 17.246f, 43.0f)
        horizontalLineTo(23.746f)
        curveTo(24.436f, 43.0f, 24.996f, 42.44f, 24.996f, 41.75f)
        curveTo(24.996f, 41.06f, 24.436f, 40.5f, 23.746f, 40.5f)
        horizontalLineTo(19.617f)
        lineTo(24.777f, 32.955f)
        curveTo(25.04f, 32.572f, 25.068f, 32.078f, 24.851f, 31.668f)
        curveTo(24.636f, 31.258f, 24.21f, 31.0f, 23.746f, 31.0f)
        horizontalLineTo(17.246f)
        close()
    }
    // Because stroke is null, the width, cap, join and miter arguments have no visible effect and
    // only the fill paints.
    builder.addPath(
        pathData = builderPath.nodes,
        pathFillType = fillType,
        name = "",
        fill = fillColor,
        fillAlpha = 1.0f,
        stroke = null,
        strokeAlpha = 1.0f,
        strokeLineWidth = 0.0f,
        strokeLineCap = strokeLineCap,
        strokeLineJoin = strokeLineJoin,
        strokeLineMiter = 4.0f,
    )
    // The result is stored by the lazy delegate and reused on every later read.
    builder.build()
}

/**
 * The getter ignores its AmbientIcons receiver and always hands back the one cached instance.
 */
val AmbientIcons.AmbientShushIcon: ImageVector get() = iconLazy
