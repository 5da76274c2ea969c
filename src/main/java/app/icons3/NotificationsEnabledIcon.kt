/*
 * Builds a 32-by-32 vector image of a bell outline with a round badge holding a tick in its
 * top-left corner, and exposes it through an extension property on Util. The image is built inside
 * a lazy delegate, so the path commands run on the first read of the property and every later read
 * returns the same ImageVector. The badge is one even-odd path drawn first. The bell follows
 * inside a clipped group, so its bands stop short of the badge. Both paths are filled solid black
 * with no stroke.
 */
package app.icons3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Kotlin's lazy uses synchronized initialization by default, so concurrent first reads still build
 * the vector once. The value is private to this file, so only the property below reads it.
 */
private val icon: Lazy<ImageVector> = lazy {
	ImageVector.Builder(
		name = "Prerequisites.NotificationsEnabled",
		defaultWidth = 32.dp,
		defaultHeight = 32.dp,
		viewportWidth = 32f,
		viewportHeight = 32f
	).apply {
		// EvenOdd makes the tick subpath, which lies wholly inside the circle, punch a hole
		// through the disc instead of being filled on top of it, so the tick shows through in the
		// background colour.
		path(
			fill = SolidColor(Color.Black),
			fillAlpha = 1f,
			stroke = null,
			strokeAlpha = 1f,
			strokeLineWidth = 0f,
			strokeLineCap = StrokeCap.Butt,
			strokeLineJoin = StrokeJoin.Miter,
			strokeLineMiter = 4f,
			pathFillType = PathFillType.EvenOdd
		) {
			moveTo(14f, 7f)
			// The four curves trace a circle of radius 7 centred at (7, 7). Each control point
			// sits 3.866 from its endpoint (7 − 3.866 = 3.134), about 0.5523 times the radius,
			// which is the usual cubic approximation of a quarter circle.
			curveTo(14f, 10.866f, 10.866f, 14f, 7f, 14f)
			curveTo(3.134f, 14f, 0f, 10.866f, 0f, 7f)
			curveTo(0f, 3.134f, 3.134f, 0f, 7f, 0f)
			curveTo(10.866f, 0f, 14f, 3.134f, 14f, 7f)
			close()
			// The tick is one closed polygon: a short arm from (3.444, 7.444) down to the corner
			// at (6.111, 10.111), and a long arm up to (11.444, 4.778). Each arm is offset 0.889
			// along both axes, about 1.26 units thick.
			moveTo(10.556f, 3.889f)
			lineTo(11.444f, 4.778f)
			lineTo(6.111f, 10.111f)
			lineTo(3.444f, 7.444f)
			lineTo(4.333f, 6.555f)
			lineTo(6.111f, 8.333f)
			lineTo(10.556f, 3.889f)
			close()
		}
		// The clip keeps the rest of the icon clear of the badge in the top-left corner
		group(
			clipPathData = PathData {
				// (7, 16) and (15.488, 4) both lie 9 units from the badge centre (7, 7), since
				// 8.488² + 3² ≈ 81. The rest of the outline is the square from 4 to 28, so the
				// bell is held 2 units outside the radius-7 badge.
				moveTo(7f, 16f)
				curveTo(11.971f, 16f, 16f, 11.971f, 16f, 7f)
				curveTo(16f, 5.948f, 15.819f, 4.938f, 15.488f, 4f)
				horizontalLineTo(28f)
				verticalLineTo(28f)
				horizontalLineTo(4f)
				verticalLineTo(15.488f)
				curveTo(4.938f, 15.819f, 5.948f, 16f, 7f, 16f)
				close()
			}
		) {
			// NonZero keeps any area covered by more than one band piece filled, provided the
			// pieces wind the same way. EvenOdd would leave such double-covered areas empty.
			path(
				fill = SolidColor(Color.Black),
				fillAlpha = 1f,
				stroke = null,
				strokeAlpha = 1f,
				strokeLineWidth = 0f,
				strokeLineCap = StrokeCap.Butt,
				strokeLineJoin = StrokeJoin.Miter,
				strokeLineMiter = 4f,
				pathFillType = PathFillType.NonZero
			) {
				moveTo(8.799f, 18.402f)
				lineTo(8.128f, 18.067f)
				horizontalLineTo(8.128f)
				lineTo(8.799f, 18.402f)
				close()
				moveTo(9.274f, 17.452f)
				lineTo(9.945f, 17.787f)
				horizontalLineTo(9.945f)
				lineTo(9.274f, 17.452f)
				close()
				moveTo(22.726f, 17.452f)
				lineTo(23.397f, 17.117f)
				lineTo(22.726f, 17.452f)
				close()
				moveTo(23.201f, 18.402f)
				lineTo(22.53f, 18.737f)
				lineTo(23.201f, 18.402f)
				close()
				moveTo(9.47f, 18.737f)
				lineTo(9.945f, 17.787f)
				lineTo(8.603f, 17.117f)
				lineTo(8.128f, 18.067f)
				lineTo(9.47f, 18.737f)
				close()
				moveTo(10.75f, 14.377f)
				verticalLineTo(13.5f)
				horizontalLineTo(9.25f)
				verticalLineTo(14.377f)
				horizontalLineTo(10.75f)
				close()
				moveTo(21.25f, 13.5f)
				verticalLineTo(14.377f)
				horizontalLineTo(22.75f)
				verticalLineTo(13.5f)
				horizontalLineTo(21.25f)
				close()
				moveTo(22.055f, 17.787f)
				lineTo(22.53f, 18.737f)
				lineTo(23.872f, 18.067f)
				lineTo(23.397f, 17.117f)
				lineTo(22.055f, 17.787f)
				close()
				moveTo(22.75f, 19.668f)
				curveTo(22.75f, 20.818f, 21.818f, 21.75f, 20.668f, 21.75f)
				verticalLineTo(23.25f)
				curveTo(22.646f, 23.25f, 24.25f, 21.646f, 24.25f, 19.668f)
				horizontalLineTo(22.75f)
				close()
				moveTo(22.53f, 18.737f)
				curveTo(22.675f, 19.027f, 22.75f, 19.345f, 22.75f, 19.668f)
				horizontalLineTo(24.25f)
				curveTo(24.25f, 19.112f, 24.121f, 18.564f, 23.872f, 18.067f)
				lineTo(22.53f, 18.737f)
				close()
				moveTo(21.25f, 14.377f)
				curveTo(21.25f, 15.561f, 21.526f, 16.728f, 22.055f, 17.787f)
				lineTo(23.397f, 17.117f)
				curveTo(22.971f, 16.266f, 22.75f, 15.328f, 22.75f, 14.377f)
				horizontalLineTo(21.25f)
				close()
				// The dome is a half ring 1.5 units thick around (16, 13.5), with inner radius
				// 21.25 − 16 = 5.25 and outer radius 22.75 − 16 = 6.75, split into a right quarter
				// and a left quarter.
				moveTo(16f, 8.25f)
				curveTo(18.899f, 8.25f, 21.25f, 10.601f, 21.25f, 13.5f)
				horizontalLineTo(22.75f)
				curveTo(22.75f, 9.772f, 19.728f, 6.75f, 16f, 6.75f)
				verticalLineTo(8.25f)
				close()
				moveTo(10.75f, 13.5f)
				curveTo(10.75f, 10.601f, 13.101f, 8.25f, 16f, 8.25f)
				verticalLineTo(6.75f)
				curveTo(12.272f, 6.75f, 9.25f, 9.772f, 9.25f, 13.5f)
				horizontalLineTo(10.75f)
				close()
				moveTo(9.945f, 17.787f)
				curveTo(10.474f, 16.728f, 10.75f, 15.561f, 10.75f, 14.377f)
				horizontalLineTo(9.25f)
				curveTo(9.25f, 15.328f, 9.029f, 16.266f, 8.603f, 17.117f)
				lineTo(9.945f, 17.787f)
				close()
				moveTo(9.25f, 19.668f)
				curveTo(9.25f, 19.345f, 9.325f, 19.027f, 9.47f, 18.737f)
				lineTo(8.128f, 18.067f)
				curveTo(7.879f, 18.564f, 7.75f, 19.112f, 7.75f, 19.668f)
				horizontalLineTo(9.25f)
				close()
				moveTo(11.332f, 21.75f)
				curveTo(10.182f, 21.75f, 9.25f, 20.818f, 9.25f, 19.668f)
				horizontalLineTo(7.75f)
				curveTo(7.75f, 21.646f, 9.354f, 23.25f, 11.332f, 23.25f)
				verticalLineTo(21.75f)
				close()
				moveTo(18.25f, 22f)
				curveTo(18.25f, 22.295f, 18.192f, 22.588f, 18.079f, 22.861f)
				lineTo(19.465f, 23.435f)
				curveTo(19.653f, 22.98f, 19.75f, 22.493f, 19.75f, 22f)
				horizontalLineTo(18.25f)
				close()
				moveTo(18.079f, 22.861f)
				curveTo(17.966f, 23.134f, 17.8f, 23.382f, 17.591f, 23.591f)
				lineTo(18.652f, 24.652f)
				curveTo(19.0f, 24.303f, 19.276f, 23.89f, 19.465f, 23.435f)
				lineTo(18.079f, 22.861f)
				close()
				moveTo(17.591f, 23.591f)
				curveTo(17.382f, 23.8f, 17.134f, 23.966f, 16.861f, 24.079f)
				lineTo(17.435f, 25.465f)
				curveTo(17.89f, 25.276f, 18.303f, 25.0f, 18.652f, 24.652f)
				lineTo(17.591f, 23.591f)
				close()
				moveTo(16.861f, 24.079f)
				curveTo(16.588f, 24.192f, 16.295f, 24.25f, 16f, 24.25f)
				verticalLineTo(25.75f)
				curveTo(16.493f, 25.75f, 16.98f, 25.653f, 17.435f, 25.465f)
				lineTo(16.861f, 24.079f)
				close()
				moveTo(16f, 24.25f)
				curveTo(15.705f, 24.25f, 15.412f, 24.192f, 15.139f, 24.079f)
				lineTo(14.565f, 25.465f)
				curveTo(15.02f, 25.653f, 15.507f, 25.75f, 16f, 25.75f)
				verticalLineTo(24.25f)
				close()
				moveTo(15.139f, 24.079f)
				curveTo(14.866f, 23.966f, 14.618f, 23.8f, 14.409f, 23.591f)
				lineTo(13.348f, 24.652f)
				curveTo(13.697f, 25.0f, 14.11f, 25.276f, 14.565f, 25.465f)
				lineTo(15.139f, 24.079f)
				close()
				moveTo(14.409f, 23.591f)
				curveTo(14.2f, 23.382f, 14.034f, 23.134f, 13.921f, 22.861f)
				lineTo(12.535f, 23.435f)
				curveTo(12.724f, 23.89f, 13.0f, 24.303f, 13.348f, 24.652f)
				lineTo(14.409f, 23.591f)
				close()
				moveTo(13.921f, 22.861f)
				curveTo(13.808f, 22.588f, 13.75f, 22.295f, 13.75f, 22f)
				horizontalLineTo(12.25f)
				curveTo(12.25f, 22.493f, 12.347f, 22.98f, 12.535f, 23.435f)
				lineTo(13.921f, 22.861f)
				close()
				moveTo(20.668f, 21.75f)
				horizontalLineTo(11.332f)
				verticalLineTo(23.25f)
				horizontalLineTo(20.668f)
				verticalLineTo(21.75f)
				close()
			}
		}
	}.build()
}

/**
 * Every read goes through the lazy delegate, so only the first read pays the build cost.
 */
val Util.NotificationsEnabled: ImageVector
	get() {
		return icon.value
	}
