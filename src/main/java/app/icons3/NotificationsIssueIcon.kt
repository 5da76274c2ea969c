/*
 * Builds a 32-by-32 vector image of a bell outline with a round badge holding an exclamation mark
 * in its top-left corner, and exposes it through an extension property on Util. The geometry is
 * created in a lazy delegate, so the builder runs on the first read of the property and later
 * reads get the same cached ImageVector. The badge path is added first with even-odd filling. Then
 * the bell paths are added inside a group whose clip keeps them outside a margin around the badge.
 * All fills are solid black with no stroke.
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
 * The delegate is private to this file and synchronized by default, so the vector is built at most
 * once, even when first read from several threads.
 */
private val icon: Lazy<ImageVector> = lazy {
	// Viewport and default size are both 32, so one path unit maps to one dp at the default size.
	ImageVector.Builder(
		name = "NotificationsIssue",
		defaultWidth = 32.dp,
		defaultHeight = 32.dp,
		viewportWidth = 32f,
		viewportHeight = 32f
	).apply {
		// Under EvenOdd, the dot and bar subpaths, which lie inside the circle, become holes in
		// the disc, so the exclamation mark shows through it.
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
			moveTo(7f, 14f)
			// The circle has radius 7 around (7, 7) and is traced bottom, right, top, left.
			// EvenOdd ignores winding direction, so this order does not change which areas are cut
			// out.
			curveTo(10.866f, 14f, 14f, 10.866f, 14f, 7f)
			curveTo(14f, 3.134f, 10.866f, 0f, 7f, 0f)
			curveTo(3.134f, 0f, 0f, 3.134f, 0f, 7f)
			curveTo(0f, 10.866f, 3.134f, 14f, 7f, 14f)
			close()
			// The dot is a closed loop of eight short curves spanning x 6.143 to 7.857 and y 9.499
			// to 11.286, a disc about 1.7 units across.
			moveTo(6.395f, 9.766f)
			curveTo(6.227f, 9.943f, 6.143f, 10.156f, 6.143f, 10.404f)
			curveTo(6.143f, 10.528f, 6.166f, 10.644f, 6.213f, 10.752f)
			curveTo(6.259f, 10.86f, 6.322f, 10.953f, 6.4f, 11.03f)
			curveTo(6.479f, 11.108f, 6.57f, 11.17f, 6.673f, 11.216f)
			curveTo(6.777f, 11.262f, 6.886f, 11.286f, 7f, 11.286f)
			curveTo(7.236f, 11.286f, 7.438f, 11.197f, 7.606f, 11.019f)
			curveTo(7.773f, 10.841f, 7.857f, 10.628f, 7.857f, 10.381f)
			curveTo(7.857f, 10.133f, 7.772f, 9.924f, 7.6f, 9.754f)
			curveTo(7.429f, 9.584f, 7.229f, 9.499f, 7f, 9.499f)
			curveTo(6.765f, 9.499f, 6.563f, 9.588f, 6.395f, 9.766f)
			close()
			// The bar is 1.286 wide (6.357 to 7.643) and runs from y 3 to 8.64, leaving a gap of
			// 9.499 − 8.64 ≈ 0.86 above the dot.
			moveTo(6.357f, 8.64f)
			horizontalLineTo(7.643f)
			verticalLineTo(3f)
			horizontalLineTo(6.357f)
			verticalLineTo(8.64f)
			close()
		}
		// The clip keeps the rest of the icon clear of the badge in the top-left corner
		group(
			clipPathData = PathData {
				// The clip starts at (7, 16), 9 units below the badge centre, and arcs to (15.488,
				// 4), also 9 units away (8.488² + 3² ≈ 81). It then follows the square from 4 to
				// 28, so the bell stays 2 units clear of the radius-7 badge.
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
			// NonZero keeps areas covered by several band pieces filled as long as those pieces
			// wind the same way. EvenOdd would empty every double-covered area.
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
				// Each lower corner of the bell is a flared side, a quadrilateral joint and a
				// rounded foot. On the right, this joint links (22.055, 17.787) on the flare to
				// (22.53, 18.737), where the foot curve begins. Every band is 1.5 units thick, for
				// example 22.75 − 21.25.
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
				// The clapper is a half ring around (16, 22), with inner radius 18.25 − 16 = 2.25
				// and outer radius 19.75 − 16 = 3.75. It is drawn as eight pieces running from the
				// right end, through the bottom at (16, 24.25), to the left end at (13.75, 22).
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
				// The base bar spans x 11.332 to 20.668 and y 21.75 to 23.25. It meets the rounded
				// feet at the same endpoints, so the outline closes without a gap.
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
 * Each read forces the lazy delegate, and only the first read builds the vector.
 */
val Util.NotificationsIssue: ImageVector
	get() {
		return icon.value
	}
