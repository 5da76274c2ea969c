/*
 * Builds a 48-by-48 vector drawing once, on first access, and hands it out through an extension
 * property on Icons.MotionIcons. The private lazy holder calls the builder function, which adds
 * five filled paths to an ImageVector.Builder and builds it. The property getter only reads the
 * holder, so every later read returns the same ImageVector instance. The paths share one fill
 * colour, have no stroke and use NonZero filling. As a result, the two paths that carry a second,
 * oppositely wound contour render as outlined bands rather than solid shapes.
 */
package app.icons.motion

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
 * Being file-private, this holder does not clash with holders of the same name in other files of
 * this package. LazyThreadSafetyMode.NONE takes no lock: the first read runs the builder and
 * caches its result. Kotlin leaves the outcome undefined if that first read happens on several
 * threads at once.
 */
private val lazyIcon: Lazy<ImageVector> = lazy(LazyThreadSafetyMode.NONE) {
    buildBloomingFlowerIcon()
}

/**
 * Returns a newly built ImageVector on each call, and only the lazy holder calls it. Paths are
 * painted in the order they are added, so later paths cover earlier ones wherever they overlap.
 */
private fun buildBloomingFlowerIcon(): ImageVector {
    // This value sets both the dp default size and the viewport, so one viewport unit maps to one
    // dp at the default size. Every coordinate below lies within 0..48.
    val size = 48f
    return ImageVector.Builder(
        name = "BralaTecBloomingFlower",
        defaultWidth = size.dp,
        defaultHeight = size.dp,
        viewportWidth = size,
        viewportHeight = size
    ).apply {
        // Curved stem from about (25.7, 26.2) down to about (36, 45). Each rounded end is a pair
        // of curves, and the two long sides stay 3 units apart, so the filled outline reads as a
        // 3-unit stroke. Because stroke is null, the stroke width, cap, join and miter values in
        // this and every later path have no visible effect.
        addPath(
            pathData = PathBuilder()
                .moveTo(25.737f, 26.19f)
                .curveTo(26.185f, 25.493f, 27.113f, 25.29f, 27.810f, 25.737f)
                .curveTo(34.816f, 30.233f, 36.691f, 37.420f, 37.487f, 43.299f)
                .curveTo(37.598f, 44.120f, 37.021f, 44.876f, 36.201f, 44.987f)
                .curveTo(35.380f, 45.098f, 34.624f, 44.521f, 34.513f, 43.701f)
                .curveTo(33.747f, 38.044f, 32.041f, 32.017f, 26.190f, 28.263f)
                .curveTo(25.493f, 27.815f, 25.290f, 26.887f, 25.737f, 26.190f)
                .close()
                .nodes,
            name = "",
            fill = SolidColor(Color(0xFF353939)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.NonZero
        )
        // Short capsule to the right of the stem. Its corner points (37.358, 28.230) and (39.925,
        // 29.783) are 3 units apart, matching the stem's width, and two straight sides are joined
        // by rounded ends.
        addPath(
            pathData = PathBuilder()
                .moveTo(37.358f, 28.230f)
                .curveTo(37.787f, 27.522f, 38.709f, 27.295f, 39.418f, 27.723f)
                .curveTo(40.127f, 28.152f, 40.354f, 29.075f, 39.925f, 29.783f)
                .lineTo(38.277f, 32.508f)
                .curveTo(37.848f, 33.217f, 36.925f, 33.444f, 36.217f, 33.015f)
                .curveTo(35.508f, 32.586f, 35.281f, 31.664f, 35.710f, 30.955f)
                .lineTo(37.358f, 28.230f)
                .close()
                .nodes,
            name = "",
            fill = SolidColor(Color(0xFF353939)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.NonZero
        )
        // Second capsule, below the stem's start. Its straight side runs from (28.356, 36.641) to
        // (31.236, 38.001), about 3.2 units long, and its width is again 3 units.
        addPath(
            pathData = PathBuilder()
                .moveTo(27.075f, 39.353f)
                .curveTo(26.326f, 39.0f, 26.006f, 38.106f, 26.360f, 37.356f)
                .curveTo(26.713f, 36.607f, 27.607f, 36.287f, 28.356f, 36.641f)
                .lineTo(31.236f, 38.001f)
                .curveTo(31.985f, 38.354f, 32.306f, 39.248f, 31.952f, 39.998f)
                .curveTo(31.598f, 40.747f, 30.704f, 41.067f, 29.955f, 40.713f)
                .lineTo(27.075f, 39.353f)
                .close()
                .nodes,
            name = "",
            fill = SolidColor(Color(0xFF353939)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.NonZero
        )
        // Large four-lobed outline. The first contour traces the outer edge clockwise on screen:
        // left, top, right, then bottom. The second contour starts at (9.416, 10.966) and traces
        // the inner edge the opposite way. Under NonZero filling the windings cancel inside the
        // inner contour, so only the band between the two edges is filled. Reversing either
        // contour would fill the whole shape solid.
        addPath(
            pathData = PathBuilder()
                .moveTo(8.495f, 16.897f)
                .curveTo(5.932f, 15.224f, 5.228f, 11.820f, 6.925f, 9.293f)
                .curveTo(8.621f, 6.766f, 12.074f, 6.074f, 14.637f, 7.746f)
                .curveTo(14.857f, 7.890f, 15.063f, 8.047f, 15.255f, 8.215f)
                .curveTo(15.302f, 7.263f, 15.602f, 6.312f, 16.174f, 5.459f)
                .curveTo(17.870f, 2.933f, 21.322f, 2.240f, 23.885f, 3.912f)
                .curveTo(25.632f, 5.053f, 26.515f, 6.999f, 26.362f, 8.922f)
                .curveTo(28.098f, 8.032f, 30.258f, 8.071f, 32.006f, 9.211f)
                .lineTo(32.242f, 9.373f)
                .curveTo(34.611f, 11.096f, 35.219f, 14.367f, 33.576f, 16.815f)
                .curveTo(33.008f, 17.661f, 32.241f, 18.300f, 31.379f, 18.715f)
                .curveTo(33.526f, 20.482f, 34.028f, 23.596f, 32.448f, 25.950f)
                .curveTo(30.868f, 28.303f, 27.765f, 29.065f, 25.276f, 27.807f)
                .curveTo(25.226f, 28.751f, 24.928f, 29.695f, 24.361f, 30.540f)
                .curveTo(22.717f, 32.988f, 19.426f, 33.716f, 16.891f, 32.238f)
                .lineTo(16.648f, 32.087f)
                .curveTo(14.901f, 30.947f, 14.018f, 29.002f, 14.171f, 27.079f)
                .curveTo(12.435f, 27.969f, 10.274f, 27.929f, 8.527f, 26.789f)
                .curveTo(5.964f, 25.117f, 5.262f, 21.712f, 6.958f, 19.185f)
                .curveTo(7.530f, 18.333f, 8.302f, 17.689f, 9.172f, 17.275f)
                .curveTo(8.941f, 17.166f, 8.715f, 17.040f, 8.495f, 16.897f)
                .close()
                .moveTo(9.416f, 10.966f)
                .curveTo(8.661f, 12.091f, 8.958f, 13.617f, 10.134f, 14.385f)
                .curveTo(10.235f, 14.450f, 10.340f, 14.510f, 10.450f, 14.562f)
                .curveTo(11.499f, 15.056f, 12.169f, 16.110f, 12.172f, 17.269f)
                .curveTo(12.174f, 18.428f, 11.510f, 19.485f, 10.464f, 19.983f)
                .curveTo(10.061f, 20.175f, 9.711f, 20.468f, 9.450f, 20.856f)
                .curveTo(8.695f, 21.982f, 8.992f, 23.508f, 10.168f, 24.275f)
                .curveTo(10.976f, 24.802f, 11.985f, 24.830f, 12.803f, 24.410f)
                .curveTo(13.771f, 23.914f, 14.932f, 23.979f, 15.837f, 24.583f)
                .curveTo(16.741f, 25.186f, 17.249f, 26.232f, 17.162f, 27.316f)
                .curveTo(17.094f, 28.176f, 17.486f, 29.052f, 18.287f, 29.575f)
                .curveTo(19.489f, 30.359f, 21.098f, 30.020f, 21.870f, 28.869f)
                .curveTo(22.127f, 28.486f, 22.258f, 28.067f, 22.281f, 27.646f)
                .curveTo(22.335f, 26.634f, 22.896f, 25.718f, 23.773f, 25.210f)
                .curveTo(24.650f, 24.702f, 25.724f, 24.673f, 26.628f, 25.129f)
                .curveTo(27.796f, 25.719f, 29.240f, 25.345f, 29.958f, 24.277f)
                .curveTo(30.661f, 23.229f, 30.450f, 21.836f, 29.473f, 21.031f)
                .lineTo(29.328f, 20.905f)
                .curveTo(28.633f, 20.254f, 28.286f, 19.308f, 28.401f, 18.356f)
                .curveTo(28.524f, 17.340f, 29.157f, 16.456f, 30.079f, 16.012f)
                .curveTo(30.480f, 15.819f, 30.826f, 15.528f, 31.084f, 15.144f)
                .curveTo(31.840f, 14.018f, 31.542f, 12.492f, 30.367f, 11.724f)
                .curveTo(29.559f, 11.198f, 28.550f, 11.171f, 27.731f, 11.591f)
                .curveTo(26.763f, 12.088f, 25.601f, 12.022f, 24.696f, 11.418f)
                .curveTo(23.791f, 10.815f, 23.284f, 9.768f, 23.370f, 8.684f)
                .curveTo(23.439f, 7.823f, 23.047f, 6.948f, 22.245f, 6.425f)
                .curveTo(21.045f, 5.641f, 19.437f, 5.980f, 18.664f, 7.131f)
                .curveTo(18.403f, 7.520f, 18.272f, 7.943f, 18.251f, 8.363f)
                .curveTo(18.194f, 9.510f, 17.487f, 10.526f, 16.430f, 10.976f)
                .curveTo(15.373f, 11.426f, 14.151f, 11.232f, 13.285f, 10.478f)
                .curveTo(13.186f, 10.392f, 13.090f, 10.318f, 12.998f, 10.258f)
                .curveTo(11.797f, 9.475f, 10.189f, 9.815f, 9.416f, 10.966f)
                .close()
                .nodes,
            name = "",
            fill = SolidColor(Color(0xFF353939)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.NonZero
        )
        // Ring centred at (20.25, 18.0), built from two four-curve circles. The first has radius 3
        // (x from 17.25 to 23.25) and the second radius 6 (x from 14.25 to 26.25). They wind in
        // opposite directions, so NonZero filling leaves the inner disc empty and fills a band 6 −
        // 3 = 3 units thick.
        addPath(
            pathData = PathBuilder()
                .moveTo(23.25f, 18.0f)
                .curveTo(23.25f, 16.343f, 21.907f, 15.0f, 20.25f, 15.0f)
                .curveTo(18.593f, 15.0f, 17.25f, 16.343f, 17.25f, 18.0f)
                .curveTo(17.25f, 19.657f, 18.593f, 21.0f, 20.25f, 21.0f)
                .curveTo(21.907f, 21.0f, 23.25f, 19.657f, 23.25f, 18.0f)
                .close()
                .moveTo(26.25f, 18.0f)
                .curveTo(26.25f, 21.314f, 23.564f, 24.0f, 20.25f, 24.0f)
                .curveTo(16.936f, 24.0f, 14.25f, 21.314f, 14.25f, 18.0f)
                .curveTo(14.25f, 14.686f, 16.936f, 12.0f, 20.25f, 12.0f)
                .curveTo(23.564f, 12.0f, 26.25f, 14.686f, 26.25f, 18.0f)
                .close()
                .nodes,
            name = "",
            fill = SolidColor(Color(0xFF353939)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.NonZero
        )
    }.build()
}

/**
 * Public entry point: each read returns lazyIcon.value, so the first read triggers the build and
 * later reads reuse the cached vector.
 */
val Icons.MotionIcons.bloomingFlowerIcon: ImageVector
    get() = lazyIcon.value
