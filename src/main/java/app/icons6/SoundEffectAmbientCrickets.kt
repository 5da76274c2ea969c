/*
 * Builds one 48 by 48 vector icon, exposed as an extension property on AmbientIcons and cached
 * after the first read. Two paths in one colour make up the shape. The first is a small NonZero
 * circle; the second is an EvenOdd path whose outer contour has five inner contours cut out of it.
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
 * This uses unsynchronized lazy initialization, so concurrent first reads may each run the
 * builder.
 */
private val icon: ImageVector by lazy(mode = LazyThreadSafetyMode.NONE) {
	ImageVector.Builder(
		name = "SoundEffectAmbientCrickets",
		defaultWidth = 48.0.dp,
		defaultHeight = 48.0.dp,
		viewportWidth = 48.0f,
		viewportHeight = 48.0f,
	).apply {
		// Because the dot is its own path, it fills independently of how the second path's
		// even-odd rule treats the area around it.
		path(
			fill = SolidColor(Color(0xFF353939)),
			strokeLineWidth = 0.0f,
			pathFillType = PathFillType.Companion.NonZero,
		) {
			// Four cubic quarter-arcs run around (8, 24) with radius 1.5. The control offset 0.828
			// is 1.5 × 0.552, the usual constant for approximating a quarter circle with one
			// cubic.
			moveTo(8.0f, 25.5f)
			curveTo(8.828f, 25.5f, 9.5f, 24.828f, 9.5f, 24.0f)
			curveTo(9.5f, 23.172f, 8.828f, 22.5f, 8.0f, 22.5f)
			curveTo(7.172f, 22.5f, 6.5f, 23.172f, 6.5f, 24.0f)
			curveTo(6.5f, 24.828f, 7.172f, 25.5f, 8.0f, 25.5f)
			close()
		}
		// With EvenOdd fill, any contour lying inside the outer one becomes a hole whatever its
		// point order, so the inner contours below need no particular winding.
		path(
			fill = SolidColor(Color(0xFF353939)),
			strokeLineWidth = 0.0f,
			pathFillType = PathFillType.Companion.EvenOdd,
		) {
			// The outer silhouette starts here. Straight runs keep the previous coordinate: after
			// the curve ending at (42.732, 34), horizontalLineTo(38.137) moves to (38.137, 34).
			moveTo(16.427f, 17.5f)
			curveTo(19.767f, 17.524f, 22.751f, 17.633f, 25.42f, 17.841f)
			lineTo(28.718f, 8.668f)
			curveTo(29.396f, 6.782f, 31.941f, 6.35f, 33.095f, 8.127f)
			curveTo(35.616f, 12.012f, 37.345f, 16.031f, 38.172f, 20.507f)
			curveTo(42.388f, 22.378f, 44.833f, 25.242f, 46.308f, 29.427f)
			curveTo(47.129f, 31.756f, 45.197f, 34.0f, 42.732f, 34.0f)
			horizontalLineTo(38.137f)
			curveTo(37.933f, 35.296f, 37.676f, 36.629f, 37.366f, 38.0f)
			horizontalLineTo(43.0f)
			curveTo(43.828f, 38.0f, 44.5f, 38.656f, 44.5f, 39.5f)
			curveTo(44.5f, 40.344f, 43.828f, 41.0f, 43.0f, 41.0f)
			lineTo(33.516f, 41.0f)
			lineTo(34.002f, 39.089f)
			curveTo(34.455f, 37.31f, 34.816f, 35.617f, 35.088f, 34.0f)
			horizontalLineTo(17.921f)
			lineTo(14.373f, 41.0f)
			horizontalLineTo(7.0f)
			curveTo(6.171f, 41.0f, 5.5f, 40.328f, 5.5f, 39.5f)
			curveTo(5.5f, 38.671f, 6.171f, 38.0f, 7.0f, 38.0f)
			horizontalLineTo(12.53f)
			lineTo(14.722f, 33.676f)
			curveTo(14.085f, 33.434f, 13.51f, 33.065f, 13.028f, 32.6f)
			curveTo(12.339f, 33.163f, 11.459f, 33.5f, 10.5f, 33.5f)
			horizontalLineTo(7.75f)
			curveTo(4.298f, 33.5f, 1.5f, 30.702f, 1.5f, 27.25f)
			verticalLineTo(23.75f)
			curveTo(1.5f, 20.298f, 4.298f, 17.5f, 7.75f, 17.5f)
			horizontalLineTo(10.5f)
			curveTo(10.777f, 17.5f, 11.048f, 17.528f, 11.309f, 17.582f)
			curveTo(11.094f, 16.18f, 10.703f, 15.228f, 10.175f, 14.525f)
			curveTo(9.347f, 13.421f, 7.988f, 12.662f, 5.569f, 11.937f)
			curveTo(4.775f, 11.699f, 4.325f, 10.862f, 4.563f, 10.069f)
			curveTo(4.801f, 9.275f, 5.637f, 8.825f, 6.431f, 9.063f)
			curveTo(9.012f, 9.837f, 11.153f, 10.828f, 12.575f, 12.725f)
			curveTo(13.607f, 14.101f, 14.156f, 15.812f, 14.379f, 17.937f)
			curveTo(15.002f, 17.652f, 15.696f, 17.495f, 16.427f, 17.5f)
			close()
			// This and the next four contours are the cut-outs. Each opens with moveTo, so it
			// becomes a separate subpath instead of extending the previous outline.
			moveTo(35.502f, 30.999f)
			horizontalLineTo(23.884f)
			lineTo(27.457f, 21.06f)
			curveTo(30.722f, 21.432f, 33.311f, 21.995f, 35.486f, 22.767f)
			curveTo(35.803f, 25.299f, 35.818f, 28.016f, 35.502f, 30.999f)
			close()
			moveTo(20.69f, 30.999f)
			lineTo(24.364f, 20.778f)
			curveTo(22.033f, 20.614f, 19.403f, 20.523f, 16.406f, 20.501f)
			curveTo(15.424f, 20.494f, 14.573f, 21.269f, 14.5f, 22.308f)
			verticalLineTo(29.142f)
			curveTo(14.573f, 30.18f, 15.437f, 30.999f, 16.492f, 30.999f)
			horizontalLineTo(20.69f)
			close()
			moveTo(34.847f, 19.335f)
			curveTo(33.002f, 18.823f, 30.901f, 18.431f, 28.506f, 18.143f)
			lineTo(31.171f, 10.731f)
			curveTo(32.861f, 13.501f, 34.093f, 16.318f, 34.847f, 19.335f)
			close()
			moveTo(38.522f, 30.999f)
			curveTo(38.753f, 28.625f, 38.792f, 26.375f, 38.642f, 24.23f)
			curveTo(41.057f, 25.706f, 42.521f, 27.693f, 43.484f, 30.427f)
			curveTo(43.512f, 30.504f, 43.505f, 30.538f, 43.502f, 30.552f)
			curveTo(43.498f, 30.576f, 43.481f, 30.628f, 43.425f, 30.698f)
			curveTo(43.302f, 30.85f, 43.056f, 30.999f, 42.732f, 30.999f)
			horizontalLineTo(38.522f)
			close()
			// The last cut-out is a rounded rectangle spanning x 4.5 to 11.5 and y 20.5 to 30.5.
			// Its right corners have radius 1 and its left corners radius 3.25, and the first
			// path's dot sits inside it at (8, 24).
			moveTo(7.75f, 20.5f)
			horizontalLineTo(10.5f)
			curveTo(11.052f, 20.5f, 11.5f, 20.948f, 11.5f, 21.5f)
			verticalLineTo(29.5f)
			curveTo(11.5f, 30.052f, 11.052f, 30.5f, 10.5f, 30.5f)
			horizontalLineTo(7.75f)
			curveTo(5.955f, 30.5f, 4.5f, 29.045f, 4.5f, 27.25f)
			verticalLineTo(23.75f)
			curveTo(4.5f, 21.955f, 5.955f, 20.5f, 7.75f, 20.5f)
			close()
		}
	}.build()
}

/**
 * The builder runs only on the first read; later reads return the cached icon.
 */
val AmbientIcons.soundEffectAmbientCrickets: ImageVector
	get() = icon
