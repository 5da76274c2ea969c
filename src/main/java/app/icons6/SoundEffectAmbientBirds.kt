/*
 * Builds one 48 by 48 vector icon and exposes it as an extension property on AmbientIcons. A
 * private lazy value creates the ImageVector on first read from a single filled path made of three
 * closed contours. The getter hands back that same cached instance on every later read.
 */
package app.icons6

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.icons4.AmbientIcons

/**
 * LazyThreadSafetyMode.NONE skips locking, so if two threads read this before it is built, each
 * may run the builder.
 */
private val icon: ImageVector by lazy(mode = LazyThreadSafetyMode.NONE) {
	// The viewport matches the default size, so one path unit is one dp: the point (24, 24) lands
	// at the centre when drawn at 48 dp.
	ImageVector.Builder(
		name = "SoundEffectAmbientBirds",
		defaultWidth = 48.0.dp,
		defaultHeight = 48.0.dp,
		viewportWidth = 48.0f,
		viewportHeight = 48.0f,
	).apply {
		// The fill colour has alpha byte FF, so it is opaque, and the zero stroke width means only
		// the fill draws. Under NonZero fill the outer and smallest contours wind one way and the
		// middle contour winds the other way. As a result the middle contour cuts a hole and the
		// small circle is filled again inside it; reversing any contour's point order would change
		// that.
		path(
			fill = SolidColor(Color(0xFF353939)),
			strokeLineWidth = 0.0f,
			pathFillType = PathFillType.Companion.NonZero,
		) {
			// The outer contour starts here, and the close() at its end joins the last curve back
			// to (13.578, 3.002).
			moveTo(13.578f, 3.002f)
			curveTo(10.09f, 2.97f, 7.07f, 5.068f, 5.734f, 8.066f)
			lineTo(3.268f, 8.684f)
			curveTo(2.523f, 8.87f, 2.0f, 9.539f, 2.0f, 10.307f)
			curveTo(2.0f, 10.751f, 2.176f, 11.177f, 2.49f, 11.49f)
			lineTo(5.297f, 14.297f)
			curveTo(5.444f, 14.928f, 5.64f, 15.519f, 5.918f, 16.055f)
			curveTo(6.425f, 17.031f, 7.214f, 17.75f, 8.094f, 18.334f)
			curveTo(8.354f, 28.204f, 12.729f, 34.149f, 17.74f, 36.92f)
			curveTo(17.871f, 36.992f, 18.003f, 37.055f, 18.135f, 37.123f)
			curveTo(18.142f, 37.139f, 18.15f, 37.154f, 18.158f, 37.17f)
			lineTo(20.574f, 42.0f)
			horizontalLineTo(16.5f)
			// These eight curves round off the bottom bar, sweeping from (16.5, 42) out to x =
			// 14.979 at y = 43.5 and back to (16.5, 45). That is a half-turn of radius about 1.5
			// around (16.5, 43.5).
			curveTo(16.301f, 41.997f, 16.104f, 42.034f, 15.919f, 42.108f)
			curveTo(15.735f, 42.182f, 15.567f, 42.292f, 15.425f, 42.432f)
			curveTo(15.284f, 42.571f, 15.172f, 42.738f, 15.095f, 42.921f)
			curveTo(15.018f, 43.104f, 14.979f, 43.301f, 14.979f, 43.5f)
			curveTo(14.979f, 43.699f, 15.018f, 43.896f, 15.095f, 44.079f)
			curveTo(15.172f, 44.262f, 15.284f, 44.429f, 15.425f, 44.568f)
			curveTo(15.567f, 44.708f, 15.735f, 44.818f, 15.919f, 44.892f)
			curveTo(16.104f, 44.966f, 16.301f, 45.003f, 16.5f, 45.0f)
			horizontalLineTo(23.0f)
			curveTo(23.256f, 45.0f, 23.507f, 44.935f, 23.73f, 44.81f)
			curveTo(23.953f, 44.686f, 24.141f, 44.506f, 24.275f, 44.289f)
			curveTo(24.41f, 44.071f, 24.486f, 43.823f, 24.498f, 43.568f)
			curveTo(24.51f, 43.313f, 24.456f, 43.059f, 24.342f, 42.83f)
			lineTo(22.246f, 38.641f)
			curveTo(23.326f, 38.888f, 24.381f, 39.025f, 25.375f, 39.053f)
			curveTo(27.261f, 39.105f, 28.843f, 38.725f, 30.168f, 38.012f)
			lineTo(41.666f, 43.76f)
			curveTo(43.601f, 44.727f, 46.0f, 43.243f, 46.0f, 41.08f)
			curveTo(46.0f, 40.332f, 45.718f, 39.61f, 45.213f, 39.059f)
			lineTo(36.904f, 29.816f)
			curveTo(36.636f, 22.707f, 32.627f, 18.197f, 28.715f, 15.641f)
			curveTo(26.691f, 14.318f, 24.703f, 13.452f, 23.258f, 12.865f)
			curveTo(22.627f, 12.609f, 22.163f, 12.428f, 21.813f, 12.281f)
			curveTo(21.963f, 7.494f, 18.564f, 3.047f, 13.578f, 3.002f)
			close()
			// The second contour sits nested inside the first, and its opposite winding turns it
			// into a hole. At the top this leaves a band about 3 units wide, from y 3.002 down to
			// y 6.0.
			moveTo(13.551f, 6.0f)
			curveTo(17.02f, 6.031f, 19.453f, 9.378f, 18.906f, 12.926f)
			curveTo(18.859f, 13.236f, 18.915f, 13.512f, 19.004f, 13.738f)
			curveTo(16.036f, 15.054f, 14.0f, 18.003f, 14.0f, 21.5f)
			curveTo(14.0f, 25.763f, 17.227f, 28.699f, 20.559f, 30.453f)
			curveTo(23.89f, 32.207f, 27.39f, 33.0f, 29.5f, 33.0f)
			// This is the same half-turn pattern as the bottom bar, this time around (29.5, 31.5),
			// from y 33 to y 30.
			curveTo(29.699f, 33.003f, 29.896f, 32.966f, 30.081f, 32.892f)
			curveTo(30.265f, 32.818f, 30.433f, 32.708f, 30.574f, 32.568f)
			curveTo(30.716f, 32.429f, 30.828f, 32.262f, 30.905f, 32.079f)
			curveTo(30.982f, 31.896f, 31.021f, 31.699f, 31.021f, 31.5f)
			curveTo(31.021f, 31.301f, 30.982f, 31.104f, 30.905f, 30.921f)
			curveTo(30.828f, 30.738f, 30.716f, 30.571f, 30.574f, 30.432f)
			curveTo(30.433f, 30.292f, 30.265f, 30.182f, 30.081f, 30.108f)
			curveTo(29.896f, 30.034f, 29.699f, 29.997f, 29.5f, 30.0f)
			curveTo(28.296f, 30.0f, 24.797f, 29.293f, 21.957f, 27.797f)
			curveTo(19.117f, 26.301f, 17.0f, 24.237f, 17.0f, 21.5f)
			curveTo(17.0f, 18.25f, 19.25f, 16.0f, 22.5f, 16.0f)
			curveTo(22.626f, 16.001f, 22.751f, 15.987f, 22.873f, 15.957f)
			curveTo(24.125f, 16.49f, 25.601f, 17.19f, 27.074f, 18.152f)
			curveTo(30.616f, 20.467f, 34.0f, 24.044f, 34.0f, 30.5f)
			curveTo(34.0f, 30.871f, 34.137f, 31.228f, 34.385f, 31.504f)
			lineTo(42.982f, 41.064f)
			lineTo(30.9f, 35.023f)
			curveTo(30.639f, 34.893f, 30.345f, 34.841f, 30.054f, 34.876f)
			curveTo(29.764f, 34.91f, 29.49f, 35.029f, 29.266f, 35.217f)
			curveTo(28.823f, 35.589f, 27.336f, 36.105f, 25.459f, 36.053f)
			curveTo(23.582f, 36.0f, 21.326f, 35.475f, 19.191f, 34.295f)
			curveTo(14.923f, 31.934f, 11.0f, 27.075f, 11.0f, 17.5f)
			curveTo(11.0f, 17.221f, 10.922f, 16.948f, 10.776f, 16.711f)
			curveTo(10.629f, 16.474f, 10.419f, 16.283f, 10.17f, 16.158f)
			curveTo(9.384f, 15.765f, 8.931f, 15.344f, 8.582f, 14.672f)
			curveTo(8.233f, 14.0f, 8.0f, 12.999f, 8.0f, 11.5f)
			curveTo(8.0f, 8.427f, 10.47f, 5.972f, 13.551f, 6.0f)
			close()
			// Eight short cubic segments approximate a circle of radius 1.5 centred at (12.5,
			// 10.5), starting from its top point.
			moveTo(12.5f, 9.0f)
			curveTo(12.102f, 9.0f, 11.721f, 9.158f, 11.439f, 9.439f)
			curveTo(11.158f, 9.721f, 11.0f, 10.102f, 11.0f, 10.5f)
			curveTo(11.0f, 10.898f, 11.158f, 11.279f, 11.439f, 11.561f)
			curveTo(11.721f, 11.842f, 12.102f, 12.0f, 12.5f, 12.0f)
			curveTo(12.898f, 12.0f, 13.279f, 11.842f, 13.561f, 11.561f)
			curveTo(13.842f, 11.279f, 14.0f, 10.898f, 14.0f, 10.5f)
			curveTo(14.0f, 10.102f, 13.842f, 9.721f, 13.561f, 9.439f)
			curveTo(13.279f, 9.158f, 12.898f, 9.0f, 12.5f, 9.0f)
			close()
		}
	}.build()
}

/**
 * Reads never rebuild the icon, because they all share the one lazily built instance.
 */
val AmbientIcons.soundEffectAmbientBirds: ImageVector
	get() = icon
