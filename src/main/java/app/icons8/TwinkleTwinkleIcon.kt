/*
 * Builds a 48 by 48 vector image of a star with a streaming trail and exposes it through an
 * extension property. As in the sibling icon files, a file-private lazy holder builds the image on
 * the first read and caches it. One filled path holds the star's outer contour, an inner star
 * contour that hollows it, and a separate region that forms the trail.
 */
package app.icons8

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.icons4.LullabyIcons

/**
 * LazyThreadSafetyMode.NONE uses no lock. After the first read, the cached instance is returned
 * without rebuilding.
 */
private val lazyIcon: Lazy<ImageVector> = lazy(LazyThreadSafetyMode.NONE) { buildIcon() }

/**
 * Private to the file and called only from the lazy initializer. Each call allocates a new builder
 * and path.
 */
private fun buildIcon(): ImageVector {
    // The same packed ARGB colour as the other icon files, read by Color(Long).
    val path1Fill = SolidColor(Color(4281678137L))
    // A 48-unit viewport at 48.dp puts the star's top point (34.5, 2) 2 dp below the top edge at
    // default size.
    return ImageVector.Builder(
        name = "SoundEffectSoothingTwinkleTwinkle",
        defaultWidth = 48.dp,
        defaultHeight = 48.dp,
        viewportWidth = 48f,
        viewportHeight = 48f,
    ).apply {
        // The star is mirror-symmetric about x 34.5: the shoulder points at x 30.046 and 38.954
        // sum to 69, twice 34.5, so an edit on one side needs the matching edit on the other. The
        // outer star contour runs up the left side and down the right. The inner contour, starting
        // at (26.551, 11.328), winds the opposite way, so the default non-zero fill leaves the
        // star hollow. The trail starts beside the star's lower-left arms at (25.247, 24.056),
        // ends in three tips near (2.7, 35.8), (8.5, 46) and (19, 42.9), and is not joined to the
        // star.
        path(
            fill = path1Fill,
            pathBuilder = {
                // @formatter:off
                moveTo(28.964f, 24.0f)
                curveTo(28.437f, 24.0f, 27.914f, 23.835f, 27.467f, 23.510f)
                curveTo(26.681f, 22.938f, 26.295f, 21.988f, 26.46f, 21.031f)
                lineTo(27.289f, 16.225f)
                lineTo(23.773f, 12.819f)
                curveTo(23.074f, 12.142f, 22.826f, 11.146f, 23.126f, 10.221f)
                curveTo(23.426f, 9.294f, 24.214f, 8.630f, 25.181f, 8.491f)
                lineTo(30.046f, 7.789f)
                lineTo(32.22f, 3.412f)
                curveTo(32.652f, 2.541f, 33.526f, 2.0f, 34.5f, 2.0f)
                curveTo(35.474f, 2.0f, 36.348f, 2.541f, 36.780f, 3.411f)
                lineTo(38.954f, 7.788f)
                lineTo(43.818f, 8.490f)
                curveTo(44.786f, 8.630f, 45.574f, 9.293f, 45.874f, 10.220f)
                curveTo(46.174f, 11.145f, 45.926f, 12.141f, 45.227f, 12.818f)
                lineTo(41.711f, 16.224f)
                lineTo(42.540f, 21.030f)
                curveTo(42.705f, 21.987f, 42.319f, 22.936f, 41.533f, 23.509f)
                curveTo(40.742f, 24.083f, 39.715f, 24.158f, 38.851f, 23.706f)
                lineTo(34.5f, 21.433f)
                lineTo(30.147f, 23.707f)
                curveTo(29.772f, 23.903f, 29.367f, 24.0f, 28.964f, 24.0f)
                close()
                moveTo(26.551f, 11.328f)
                lineTo(29.755f, 14.431f)
                curveTo(30.234f, 14.894f, 30.453f, 15.564f, 30.340f, 16.222f)
                lineTo(29.582f, 20.614f)
                lineTo(33.561f, 18.535f)
                curveTo(34.149f, 18.228f, 34.850f, 18.229f, 35.439f, 18.535f)
                lineTo(39.418f, 20.614f)
                lineTo(38.660f, 16.223f)
                curveTo(38.546f, 15.565f, 38.765f, 14.895f, 39.245f, 14.431f)
                lineTo(42.448f, 11.329f)
                lineTo(38.013f, 10.689f)
                curveTo(37.353f, 10.594f, 36.783f, 10.181f, 36.488f, 9.585f)
                lineTo(34.5f, 5.577f)
                lineTo(32.509f, 9.585f)
                curveTo(32.215f, 10.179f, 31.646f, 10.592f, 30.986f, 10.687f)
                lineTo(26.551f, 11.328f)
                close()
                moveTo(29.816f, 8.25f)
                lineTo(29.814f, 8.253f)
                lineTo(29.816f, 8.25f)
                close()
                moveTo(39.182f, 8.248f)
                lineTo(39.184f, 8.251f)
                curveTo(39.184f, 8.249f, 39.182f, 8.248f, 39.182f, 8.248f)
                close()
                moveTo(25.247f, 24.056f)
                curveTo(24.570f, 23.094f, 24.280f, 21.898f, 24.488f, 20.691f)
                lineTo(24.569f, 20.222f)
                curveTo(19.722f, 25.331f, 17.933f, 31.505f, 17.300f, 35.908f)
                curveTo(16.757f, 34.759f, 16.379f, 33.910f, 16.370f, 33.890f)
                curveTo(16.175f, 33.451f, 15.782f, 33.132f, 15.312f, 33.032f)
                curveTo(14.842f, 32.932f, 14.354f, 33.063f, 13.996f, 33.385f)
                curveTo(12.565f, 34.673f, 11.404f, 36.034f, 10.470f, 37.339f)
                curveTo(11.027f, 33.293f, 11.880f, 31.087f, 11.892f, 31.057f)
                curveTo(12.113f, 30.505f, 11.987f, 29.875f, 11.572f, 29.451f)
                curveTo(11.157f, 29.027f, 10.532f, 28.886f, 9.973f, 29.096f)
                curveTo(8.648f, 29.593f, 7.431f, 30.19f, 6.382f, 30.777f)
                curveTo(8.538f, 25.887f, 13.568f, 18.051f, 24.079f, 15.901f)
                lineTo(22.381f, 14.256f)
                curveTo(22.108f, 13.991f, 21.881f, 13.696f, 21.686f, 13.384f)
                curveTo(5.794f, 17.718f, 2.073f, 34.004f, 2.034f, 34.183f)
                curveTo(1.899f, 34.808f, 2.176f, 35.452f, 2.723f, 35.783f)
                curveTo(3.27f, 36.114f, 3.969f, 36.061f, 4.460f, 35.652f)
                curveTo(4.480f, 35.635f, 5.949f, 34.421f, 8.160f, 33.222f)
                curveTo(7.600f, 35.688f, 7.0f, 39.497f, 7.0f, 44.500f)
                curveTo(7.0f, 45.250f, 7.555f, 45.883f, 8.298f, 45.984f)
                curveTo(8.366f, 45.993f, 8.434f, 45.998f, 8.501f, 45.998f)
                curveTo(9.166f, 45.998f, 9.764f, 45.554f, 9.946f, 44.897f)
                curveTo(9.959f, 44.852f, 11.099f, 40.855f, 14.534f, 37.077f)
                curveTo(15.265f, 38.630f, 16.315f, 40.774f, 17.214f, 42.271f)
                curveTo(17.571f, 42.866f, 18.290f, 43.139f, 18.951f, 42.928f)
                curveTo(19.613f, 42.719f, 20.045f, 42.082f, 19.996f, 41.390f)
                curveTo(19.988f, 41.281f, 19.399f, 31.735f, 25.247f, 24.056f)
                close()
                // @formatter:on
            }
        )
    }.build()
}

/**
 * Every read goes through lazyIcon.value, so callers share one ImageVector built on the first
 * access.
 */
val LullabyIcons.twinkleTwinkleIcon: ImageVector get() = lazyIcon.value
