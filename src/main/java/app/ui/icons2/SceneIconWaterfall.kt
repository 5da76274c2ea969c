/*
 * Builds one filled vector image for a Compose icon and exposes it through an extension property.
 * A private lazy holder runs an ImageVector.Builder once, adding a single path whose nodes come
 * from a PathBuilder, and the public getter returns that holder's value, so every caller shares
 * the same ImageVector instance. Every shape is a subpath of that one path, drawn with one solid
 * fill and no stroke. Holes and overlaps therefore come only from the non-zero fill rule and the
 * direction in which each closed contour winds.
 */
package app.ui.icons2

import app.icons4.Icons
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.Dp

// Waterfall scene icon on a 48x48 viewport, built once on first access
private val waterfallIcon: Lazy<ImageVector> = lazy(LazyThreadSafetyMode.NONE) {
    // The default size and the viewport are both 48, so one path unit maps to one dp at the
    // default size. When the icon is drawn at 24 dp, each coordinate is scaled by 24 / 48 = 0.5;
    // for example, the point (6.5, 6.0) lands at (3.25, 3.0) dp.
    ImageVector.Builder(
        name = "SceneIconWaterfall",
        defaultWidth = Dp(48f),
        defaultHeight = Dp(48f),
        viewportWidth = 48f,
        viewportHeight = 48f
    ).apply {
        // Only one addPath call is made, so every contour below shares the same fill, alpha and
        // fill type; giving one shape its own colour would need a separate addPath with its own
        // PathBuilder.
        addPath(
            pathData = PathBuilder().apply {
                // The first contour is a single closed outline, mirror-symmetric about x = 24, so
                // each x maps to 48 - x on the other side: 6.5 pairs with 41.5, 11.217 with
                // 36.783, 14 with 34, and 17 with 31. It starts at the top-left of a bar and
                // rounds its left end with curves that sweep from y = 6 down to y = 9.
                moveTo(x = 6.5f, y = 6.0f)
                curveTo(x1 = 6.301f, y1 = 5.997f, x2 = 6.104f, y2 = 6.034f, x3 = 5.919f, y3 = 6.108f)
                curveTo(x1 = 5.735f, y1 = 6.182f, x2 = 5.567f, y2 = 6.292f, x3 = 5.425f, y3 = 6.432f)
                curveTo(x1 = 5.284f, y1 = 6.571f, x2 = 5.171f, y2 = 6.738f, x3 = 5.095f, y3 = 6.921f)
                curveTo(x1 = 5.018f, y1 = 7.104f, x2 = 4.979f, y2 = 7.301f, x3 = 4.979f, y3 = 7.5f)
                curveTo(x1 = 4.979f, y1 = 7.699f, x2 = 5.018f, y2 = 7.896f, x3 = 5.095f, y3 = 8.079f)
                curveTo(x1 = 5.171f, y1 = 8.262f, x2 = 5.284f, y2 = 8.429f, x3 = 5.425f, y3 = 8.568f)
                curveTo(x1 = 5.567f, y1 = 8.708f, x2 = 5.735f, y2 = 8.818f, x3 = 5.919f, y3 = 8.892f)
                curveTo(x1 = 6.104f, y1 = 8.966f, x2 = 6.301f, y2 = 9.003f, x3 = 6.5f, y3 = 9.0f)
                // This runs along the bottom edge of the bar at y = 9. The curve and the short
                // line that follow bend it into the left post, whose outer edge reaches x = 14 at
                // y = 11.777.
                horizontalLineTo(x = 11.217f)
                curveTo(x1 = 12.257f, y1 = 9.0f, x2 = 13.178f, y2 = 9.634f, x3 = 13.551f, y3 = 10.606f)
                lineTo(x = 14.0f, y = 11.777f)
                // This is the outer edge of the left post, running down to y = 32.314. The two
                // curves after it turn inward along the post's lower end and reach the inner edge
                // at x = 17, y = 31.164.
                verticalLineTo(y = 32.314f)
                curveTo(x1 = 14.618f, y1 = 32.114f, x2 = 15.262f, y2 = 32.008f, x3 = 15.912f, y3 = 32.0f)
                curveTo(x1 = 16.249f, y1 = 31.689f, x2 = 16.613f, y2 = 31.409f, x3 = 17.0f, y3 = 31.164f)
                // Going up x = 17, across y = 13 to x = 31, and back down traces the inner opening
                // as part of the same contour. The area between the posts therefore lies outside
                // the outline and is left unfilled, with no separate hole contour needed.
                verticalLineTo(y = 13.0f)
                horizontalLineTo(x = 31.0f)
                verticalLineTo(y = 31.164f)
                curveTo(x1 = 31.387f, y1 = 31.409f, x2 = 31.751f, y2 = 31.689f, x3 = 32.088f, y3 = 32.0f)
                curveTo(x1 = 32.737f, y1 = 32.008f, x2 = 33.382f, y2 = 32.114f, x3 = 34.0f, y3 = 32.314f)
                // This line is the mirror of the left post's outer edge, running from y = 32.314
                // back up to 11.777 at x = 34.
                verticalLineTo(y = 11.777f)
                lineTo(x = 34.449f, y = 10.606f)
                curveTo(x1 = 34.821f, y1 = 9.634f, x2 = 35.743f, y2 = 9.0f, x3 = 36.783f, y3 = 9.0f)
                // These curves form the bar's right end, matching the left end: they sweep from
                // (41.5, 9) around x = 43.021 to (41.5, 6), a span of 3 units.
                horizontalLineTo(x = 41.5f)
                curveTo(x1 = 41.699f, y1 = 9.003f, x2 = 41.896f, y2 = 8.966f, x3 = 42.08f, y3 = 8.892f)
                curveTo(x1 = 42.265f, y1 = 8.818f, x2 = 42.433f, y2 = 8.708f, x3 = 42.574f, y3 = 8.568f)
                curveTo(x1 = 42.716f, y1 = 8.429f, x2 = 42.828f, y2 = 8.262f, x3 = 42.905f, y3 = 8.079f)
                curveTo(x1 = 42.982f, y1 = 7.896f, x2 = 43.021f, y2 = 7.699f, x3 = 43.021f, y3 = 7.5f)
                curveTo(x1 = 43.021f, y1 = 7.301f, x2 = 42.982f, y2 = 7.104f, x3 = 42.905f, y3 = 6.921f)
                curveTo(x1 = 42.828f, y1 = 6.738f, x2 = 42.716f, y2 = 6.571f, x3 = 42.574f, y3 = 6.432f)
                curveTo(x1 = 42.433f, y1 = 6.292f, x2 = 42.265f, y2 = 6.182f, x3 = 42.08f, y3 = 6.108f)
                curveTo(x1 = 41.896f, y1 = 6.034f, x2 = 41.699f, y2 = 5.997f, x3 = 41.5f, y3 = 6.0f)
                // The return along the top edge at y = 6 dips through the curve and the lines
                // ending at y = 10 between x = 31.469 and 16.531. This makes the bar's upper edge
                // between the posts sit lower than its two ends.
                horizontalLineTo(x = 36.783f)
                curveTo(x1 = 34.51f, y1 = 6.0f, x2 = 32.462f, y2 = 7.409f, x3 = 31.648f, y3 = 9.531f)
                lineTo(x = 31.469f, y = 10.0f)
                horizontalLineTo(x = 16.531f)
                lineTo(x = 16.351f, y = 9.531f)
                curveTo(x1 = 15.538f, y1 = 7.409f, x2 = 13.49f, y2 = 6.0f, x3 = 11.217f, y3 = 6.0f)
                horizontalLineTo(x = 6.5f)
                // close() joins the last point back to (6.5, 6.0). The next moveTo then starts a
                // new contour instead of drawing a line from here.
                close()
                // Each of the next three contours is a vertical capsule 3 units wide. It has
                // straight sides and a half-round end at the top and bottom, each built from four
                // curves. This one spans x 26 to 29, with straight sides from y 16.5 to 18.5, so
                // with its 1.5-unit end radius it covers y 15 to 20.
                moveTo(x = 27.476f, y = 14.979f)
                curveTo(x1 = 27.079f, y1 = 14.985f, x2 = 26.7f, y2 = 15.149f, x3 = 26.423f, y3 = 15.434f)
                curveTo(x1 = 26.146f, y1 = 15.719f, x2 = 25.994f, y2 = 16.103f, x3 = 26.0f, y3 = 16.5f)
                verticalLineTo(y = 18.5f)
                curveTo(x1 = 25.997f, y1 = 18.699f, x2 = 26.034f, y2 = 18.896f, x3 = 26.108f, y3 = 19.081f)
                curveTo(x1 = 26.182f, y1 = 19.265f, x2 = 26.292f, y2 = 19.433f, x3 = 26.432f, y3 = 19.574f)
                curveTo(x1 = 26.571f, y1 = 19.716f, x2 = 26.737f, y2 = 19.828f, x3 = 26.921f, y3 = 19.905f)
                curveTo(x1 = 27.104f, y1 = 19.982f, x2 = 27.301f, y2 = 20.021f, x3 = 27.5f, y3 = 20.021f)
                curveTo(x1 = 27.699f, y1 = 20.021f, x2 = 27.896f, y2 = 19.982f, x3 = 28.079f, y3 = 19.905f)
                curveTo(x1 = 28.262f, y1 = 19.828f, x2 = 28.429f, y2 = 19.716f, x3 = 28.568f, y3 = 19.574f)
                curveTo(x1 = 28.708f, y1 = 19.433f, x2 = 28.818f, y2 = 19.265f, x3 = 28.892f, y3 = 19.081f)
                curveTo(x1 = 28.966f, y1 = 18.896f, x2 = 29.003f, y2 = 18.699f, x3 = 29.0f, y3 = 18.5f)
                verticalLineTo(y = 16.5f)
                curveTo(x1 = 29.003f, y1 = 16.299f, x2 = 28.965f, y2 = 16.1f, x3 = 28.89f, y3 = 15.914f)
                curveTo(x1 = 28.814f, y1 = 15.728f, x2 = 28.702f, y2 = 15.559f, x3 = 28.56f, y3 = 15.417f)
                curveTo(x1 = 28.418f, y1 = 15.275f, x2 = 28.249f, y2 = 15.163f, x3 = 28.063f, y3 = 15.088f)
                curveTo(x1 = 27.877f, y1 = 15.013f, x2 = 27.677f, y2 = 14.975f, x3 = 27.476f, y3 = 14.979f)
                close()
                // This capsule spans x 19 to 22, with straight sides from y 17.5 to 23.5, so it
                // covers y 16 to 25, making it the longest of the three. It lies inside the
                // opening between the posts, so it does not overlap the outline above.
                moveTo(x = 20.476f, y = 15.979f)
                curveTo(x1 = 20.079f, y1 = 15.985f, x2 = 19.7f, y2 = 16.149f, x3 = 19.423f, y3 = 16.434f)
                curveTo(x1 = 19.146f, y1 = 16.719f, x2 = 18.994f, y2 = 17.103f, x3 = 19.0f, y3 = 17.5f)
                verticalLineTo(y = 23.5f)
                curveTo(x1 = 18.997f, y1 = 23.699f, x2 = 19.034f, y2 = 23.896f, x3 = 19.108f, y3 = 24.081f)
                curveTo(x1 = 19.182f, y1 = 24.265f, x2 = 19.292f, y2 = 24.433f, x3 = 19.432f, y3 = 24.574f)
                curveTo(x1 = 19.571f, y1 = 24.716f, x2 = 19.737f, y2 = 24.828f, x3 = 19.921f, y3 = 24.905f)
                curveTo(x1 = 20.104f, y1 = 24.982f, x2 = 20.301f, y2 = 25.021f, x3 = 20.5f, y3 = 25.021f)
                curveTo(x1 = 20.699f, y1 = 25.021f, x2 = 20.896f, y2 = 24.982f, x3 = 21.079f, y3 = 24.905f)
                curveTo(x1 = 21.262f, y1 = 24.828f, x2 = 21.429f, y2 = 24.716f, x3 = 21.568f, y3 = 24.574f)
                curveTo(x1 = 21.708f, y1 = 24.433f, x2 = 21.818f, y2 = 24.265f, x3 = 21.892f, y3 = 24.081f)
                curveTo(x1 = 21.966f, y1 = 23.896f, x2 = 22.003f, y2 = 23.699f, x3 = 22.0f, y3 = 23.5f)
                verticalLineTo(y = 17.5f)
                curveTo(x1 = 22.003f, y1 = 17.299f, x2 = 21.965f, y2 = 17.1f, x3 = 21.89f, y3 = 16.914f)
                curveTo(x1 = 21.814f, y1 = 16.728f, x2 = 21.702f, y2 = 16.559f, x3 = 21.56f, y3 = 16.417f)
                curveTo(x1 = 21.418f, y1 = 16.275f, x2 = 21.249f, y2 = 16.163f, x3 = 21.063f, y3 = 16.088f)
                curveTo(x1 = 20.877f, y1 = 16.013f, x2 = 20.677f, y2 = 15.975f, x3 = 20.476f, y3 = 15.979f)
                close()
                // This capsule spans x 24 to 27, with straight sides from y 24.5 to 28.5, so it
                // covers y 23 to 30.
                moveTo(x = 25.476f, y = 22.979f)
                curveTo(x1 = 25.079f, y1 = 22.985f, x2 = 24.7f, y2 = 23.149f, x3 = 24.423f, y3 = 23.434f)
                curveTo(x1 = 24.146f, y1 = 23.719f, x2 = 23.994f, y2 = 24.103f, x3 = 24.0f, y3 = 24.5f)
                verticalLineTo(y = 28.5f)
                curveTo(x1 = 23.997f, y1 = 28.699f, x2 = 24.034f, y2 = 28.896f, x3 = 24.108f, y3 = 29.081f)
                curveTo(x1 = 24.182f, y1 = 29.265f, x2 = 24.292f, y2 = 29.433f, x3 = 24.432f, y3 = 29.574f)
                curveTo(x1 = 24.571f, y1 = 29.716f, x2 = 24.737f, y2 = 29.828f, x3 = 24.921f, y3 = 29.905f)
                curveTo(x1 = 25.104f, y1 = 29.982f, x2 = 25.301f, y2 = 30.021f, x3 = 25.5f, y3 = 30.021f)
                curveTo(x1 = 25.699f, y1 = 30.021f, x2 = 25.896f, y2 = 29.982f, x3 = 26.079f, y3 = 29.905f)
                curveTo(x1 = 26.262f, y1 = 29.828f, x2 = 26.429f, y2 = 29.716f, x3 = 26.568f, y3 = 29.574f)
                curveTo(x1 = 26.708f, y1 = 29.433f, x2 = 26.818f, y2 = 29.265f, x3 = 26.892f, y3 = 29.081f)
                curveTo(x1 = 26.966f, y1 = 28.896f, x2 = 27.003f, y2 = 28.699f, x3 = 27.0f, y3 = 28.5f)
                verticalLineTo(y = 24.5f)
                curveTo(x1 = 27.003f, y1 = 24.299f, x2 = 26.965f, y2 = 24.1f, x3 = 26.89f, y3 = 23.914f)
                curveTo(x1 = 26.814f, y1 = 23.728f, x2 = 26.702f, y2 = 23.559f, x3 = 26.56f, y3 = 23.417f)
                curveTo(x1 = 26.418f, y1 = 23.275f, x2 = 26.249f, y2 = 23.163f, x3 = 26.063f, y3 = 23.088f)
                curveTo(x1 = 25.877f, y1 = 23.013f, x2 = 25.677f, y2 = 22.975f, x3 = 25.476f, y3 = 22.979f)
                close()
                // The next six contours are circles, each made of eight curves that each turn an
                // eighth of the way round. This one has its centre at (10.5, 30.5) and radius 1.5,
                // so its top is at y 29 and its bottom at y 32.
                moveTo(x = 10.5f, y = 29.0f)
                curveTo(x1 = 10.102f, y1 = 29.0f, x2 = 9.721f, y2 = 29.158f, x3 = 9.439f, y3 = 29.439f)
                curveTo(x1 = 9.158f, y1 = 29.721f, x2 = 9.0f, y2 = 30.102f, x3 = 9.0f, y3 = 30.5f)
                curveTo(x1 = 9.0f, y1 = 30.898f, x2 = 9.158f, y2 = 31.279f, x3 = 9.439f, y3 = 31.561f)
                curveTo(x1 = 9.721f, y1 = 31.842f, x2 = 10.102f, y2 = 32.0f, x3 = 10.5f, y3 = 32.0f)
                curveTo(x1 = 10.898f, y1 = 32.0f, x2 = 11.279f, y2 = 31.842f, x3 = 11.561f, y3 = 31.561f)
                curveTo(x1 = 11.842f, y1 = 31.279f, x2 = 12.0f, y2 = 30.898f, x3 = 12.0f, y3 = 30.5f)
                curveTo(x1 = 12.0f, y1 = 30.102f, x2 = 11.842f, y2 = 29.721f, x3 = 11.561f, y3 = 29.439f)
                curveTo(x1 = 11.279f, y1 = 29.158f, x2 = 10.898f, y2 = 29.0f, x3 = 10.5f, y3 = 29.0f)
                close()
                // This circle mirrors the previous one, with its centre at (37.5, 30.5) and radius
                // 1.5.
                moveTo(x = 37.5f, y = 29.0f)
                curveTo(x1 = 37.102f, y1 = 29.0f, x2 = 36.721f, y2 = 29.158f, x3 = 36.439f, y3 = 29.439f)
                curveTo(x1 = 36.158f, y1 = 29.721f, x2 = 36.0f, y2 = 30.102f, x3 = 36.0f, y3 = 30.5f)
                curveTo(x1 = 36.0f, y1 = 30.898f, x2 = 36.158f, y2 = 31.279f, x3 = 36.439f, y3 = 31.561f)
                curveTo(x1 = 36.721f, y1 = 31.842f, x2 = 37.102f, y2 = 32.0f, x3 = 37.5f, y3 = 32.0f)
                curveTo(x1 = 37.898f, y1 = 32.0f, x2 = 38.279f, y2 = 31.842f, x3 = 38.561f, y3 = 31.561f)
                curveTo(x1 = 38.842f, y1 = 31.279f, x2 = 39.0f, y2 = 30.898f, x3 = 39.0f, y3 = 30.5f)
                curveTo(x1 = 39.0f, y1 = 30.102f, x2 = 38.842f, y2 = 29.721f, x3 = 38.561f, y3 = 29.439f)
                curveTo(x1 = 38.279f, y1 = 29.158f, x2 = 37.898f, y2 = 29.0f, x3 = 37.5f, y3 = 29.0f)
                close()
                // This is a smaller circle, with its centre at (6, 31) and radius 1, so it spans x
                // 5 to 7.
                moveTo(x = 6.0f, y = 30.0f)
                curveTo(x1 = 5.735f, y1 = 30.0f, x2 = 5.48f, y2 = 30.105f, x3 = 5.293f, y3 = 30.293f)
                curveTo(x1 = 5.105f, y1 = 30.48f, x2 = 5.0f, y2 = 30.735f, x3 = 5.0f, y3 = 31.0f)
                curveTo(x1 = 5.0f, y1 = 31.265f, x2 = 5.105f, y2 = 31.52f, x3 = 5.293f, y3 = 31.707f)
                curveTo(x1 = 5.48f, y1 = 31.895f, x2 = 5.735f, y2 = 32.0f, x3 = 6.0f, y3 = 32.0f)
                curveTo(x1 = 6.265f, y1 = 32.0f, x2 = 6.519f, y2 = 31.895f, x3 = 6.707f, y3 = 31.707f)
                curveTo(x1 = 6.895f, y1 = 31.52f, x2 = 7.0f, y2 = 31.265f, x3 = 7.0f, y3 = 31.0f)
                curveTo(x1 = 7.0f, y1 = 30.735f, x2 = 6.895f, y2 = 30.48f, x3 = 6.707f, y3 = 30.293f)
                curveTo(x1 = 6.519f, y1 = 30.105f, x2 = 6.265f, y2 = 30.0f, x3 = 6.0f, y3 = 30.0f)
                close()
                // This mirrors the previous circle, with its centre at (42, 31) and radius 1.
                moveTo(x = 42.0f, y = 30.0f)
                curveTo(x1 = 41.735f, y1 = 30.0f, x2 = 41.48f, y2 = 30.105f, x3 = 41.293f, y3 = 30.293f)
                curveTo(x1 = 41.105f, y1 = 30.48f, x2 = 41.0f, y2 = 30.735f, x3 = 41.0f, y3 = 31.0f)
                curveTo(x1 = 41.0f, y1 = 31.265f, x2 = 41.105f, y2 = 31.52f, x3 = 41.293f, y3 = 31.707f)
                curveTo(x1 = 41.48f, y1 = 31.895f, x2 = 41.735f, y2 = 32.0f, x3 = 42.0f, y3 = 32.0f)
                curveTo(x1 = 42.265f, y1 = 32.0f, x2 = 42.519f, y2 = 31.895f, x3 = 42.707f, y3 = 31.707f)
                curveTo(x1 = 42.895f, y1 = 31.52f, x2 = 43.0f, y2 = 31.265f, x3 = 43.0f, y3 = 31.0f)
                curveTo(x1 = 43.0f, y1 = 30.735f, x2 = 42.895f, y2 = 30.48f, x3 = 42.707f, y3 = 30.293f)
                curveTo(x1 = 42.519f, y1 = 30.105f, x2 = 42.265f, y2 = 30.0f, x3 = 42.0f, y3 = 30.0f)
                close()
                // This contour is a band whose bottom is a straight strip from y 39 to 42 with
                // rounded ends, and whose top is an uneven edge of curves rising to about y 32. It
                // is traced leftward along its top, down the left end, rightward along the bottom,
                // and up the right end.
                moveTo(x = 20.705f, y = 32.051f)
                curveTo(x1 = 20.54f, y1 = 32.056f, x2 = 20.374f, y2 = 32.07f, x3 = 20.209f, y3 = 32.094f)
                curveTo(x1 = 18.885f, y1 = 32.286f, x2 = 17.752f, y2 = 33.084f, x3 = 16.867f, y3 = 34.164f)
                curveTo(x1 = 15.026f, y1 = 33.798f, x2 = 13.213f, y2 = 34.6f, x3 = 12.279f, y3 = 35.969f)
                curveTo(x1 = 11.7f, y1 = 36.818f, x2 = 11.427f, y2 = 37.913f, x3 = 11.541f, y3 = 39.0f)
                // The band's left strip starts at x 11.541, and the curves below round its end
                // from y 39 to y 42 around x = 4.979, just as the top bar's left end is rounded.
                horizontalLineTo(x = 6.5f)
                curveTo(x1 = 6.301f, y1 = 38.997f, x2 = 6.104f, y2 = 39.034f, x3 = 5.919f, y3 = 39.108f)
                curveTo(x1 = 5.735f, y1 = 39.182f, x2 = 5.567f, y2 = 39.292f, x3 = 5.425f, y3 = 39.432f)
                curveTo(x1 = 5.284f, y1 = 39.571f, x2 = 5.171f, y2 = 39.738f, x3 = 5.095f, y3 = 39.921f)
                curveTo(x1 = 5.018f, y1 = 40.104f, x2 = 4.979f, y2 = 40.301f, x3 = 4.979f, y3 = 40.5f)
                curveTo(x1 = 4.979f, y1 = 40.699f, x2 = 5.018f, y2 = 40.896f, x3 = 5.095f, y3 = 41.079f)
                curveTo(x1 = 5.171f, y1 = 41.262f, x2 = 5.284f, y2 = 41.429f, x3 = 5.425f, y3 = 41.568f)
                curveTo(x1 = 5.567f, y1 = 41.708f, x2 = 5.735f, y2 = 41.818f, x3 = 5.919f, y3 = 41.892f)
                curveTo(x1 = 6.104f, y1 = 41.966f, x2 = 6.301f, y2 = 42.003f, x3 = 6.5f, y3 = 42.0f)
                // This is the straight bottom edge of the band at y = 42, running from x 6.5 to
                // 41.5. The curves that follow round the right end back up to y = 39.
                horizontalLineTo(x = 41.5f)
                curveTo(x1 = 41.699f, y1 = 42.003f, x2 = 41.896f, y2 = 41.966f, x3 = 42.08f, y3 = 41.892f)
                curveTo(x1 = 42.265f, y1 = 41.818f, x2 = 42.433f, y2 = 41.708f, x3 = 42.574f, y3 = 41.568f)
                curveTo(x1 = 42.716f, y1 = 41.429f, x2 = 42.828f, y2 = 41.262f, x3 = 42.905f, y3 = 41.079f)
                curveTo(x1 = 42.982f, y1 = 40.896f, x2 = 43.021f, y2 = 40.699f, x3 = 43.021f, y3 = 40.5f)
                curveTo(x1 = 43.021f, y1 = 40.301f, x2 = 42.982f, y2 = 40.104f, x3 = 42.905f, y3 = 39.921f)
                curveTo(x1 = 42.828f, y1 = 39.738f, x2 = 42.716f, y2 = 39.571f, x3 = 42.574f, y3 = 39.432f)
                curveTo(x1 = 42.433f, y1 = 39.292f, x2 = 42.265f, y2 = 39.182f, x3 = 42.08f, y3 = 39.108f)
                curveTo(x1 = 41.896f, y1 = 39.034f, x2 = 41.699f, y2 = 38.997f, x3 = 41.5f, y3 = 39.0f)
                // From x 36.476 the top edge climbs back through curves to the start point
                // (20.705, 32.051). It passes through (24, 33.125), which sits near the middle of
                // the symmetric layout.
                horizontalLineTo(x = 36.476f)
                curveTo(x1 = 36.592f, y1 = 37.92f, x2 = 36.323f, y2 = 36.83f, x3 = 35.752f, y3 = 35.982f)
                curveTo(x1 = 34.819f, y1 = 34.597f, x2 = 32.987f, y2 = 33.783f, x3 = 31.131f, y3 = 34.162f)
                curveTo(x1 = 29.36f, y1 = 32.005f, x2 = 26.311f, y2 = 31.561f, x3 = 24.0f, y3 = 33.125f)
                curveTo(x1 = 22.989f, y1 = 32.441f, x2 = 21.858f, y2 = 32.017f, x3 = 20.705f, y3 = 32.051f)
                close()
                // This circle has its centre at (7.5, 35.5) and radius 1.5, so it spans y 34 to
                // 37, below the smaller circle at (6, 31).
                moveTo(x = 7.5f, y = 34.0f)
                curveTo(x1 = 7.102f, y1 = 34.0f, x2 = 6.721f, y2 = 34.158f, x3 = 6.439f, y3 = 34.439f)
                curveTo(x1 = 6.158f, y1 = 34.721f, x2 = 6.0f, y2 = 35.102f, x3 = 6.0f, y3 = 35.5f)
                curveTo(x1 = 6.0f, y1 = 35.898f, x2 = 6.158f, y2 = 36.279f, x3 = 6.439f, y3 = 36.561f)
                curveTo(x1 = 6.721f, y1 = 36.842f, x2 = 7.102f, y2 = 37.0f, x3 = 7.5f, y3 = 37.0f)
                curveTo(x1 = 7.898f, y1 = 37.0f, x2 = 8.279f, y2 = 36.842f, x3 = 8.561f, y3 = 36.561f)
                curveTo(x1 = 8.842f, y1 = 36.279f, x2 = 9.0f, y2 = 35.898f, x3 = 9.0f, y3 = 35.5f)
                curveTo(x1 = 9.0f, y1 = 35.102f, x2 = 8.842f, y2 = 34.721f, x3 = 8.561f, y3 = 34.439f)
                curveTo(x1 = 8.279f, y1 = 34.158f, x2 = 7.898f, y2 = 34.0f, x3 = 7.5f, y3 = 34.0f)
                close()
                // This circle mirrors the previous one, with its centre at (40.5, 35.5).
                moveTo(x = 40.5f, y = 34.0f)
                curveTo(x1 = 40.102f, y1 = 34.0f, x2 = 39.721f, y2 = 34.158f, x3 = 39.439f, y3 = 34.439f)
                curveTo(x1 = 39.158f, y1 = 34.721f, x2 = 39.0f, y2 = 35.102f, x3 = 39.0f, y3 = 35.5f)
                curveTo(x1 = 39.0f, y1 = 35.898f, x2 = 39.158f, y2 = 36.279f, x3 = 39.439f, y3 = 36.561f)
                curveTo(x1 = 39.721f, y1 = 36.842f, x2 = 40.102f, y2 = 37.0f, x3 = 40.5f, y3 = 37.0f)
                curveTo(x1 = 40.898f, y1 = 37.0f, x2 = 41.279f, y2 = 36.842f, x3 = 41.561f, y3 = 36.561f)
                curveTo(x1 = 41.842f, y1 = 36.279f, x2 = 42.0f, y2 = 35.898f, x3 = 42.0f, y3 = 35.5f)
                curveTo(x1 = 42.0f, y1 = 35.102f, x2 = 41.842f, y2 = 34.721f, x3 = 41.561f, y3 = 34.439f)
                curveTo(x1 = 41.279f, y1 = 34.158f, x2 = 40.898f, y2 = 34.0f, x3 = 40.5f, y3 = 34.0f)
                close()
                // This contour lies wholly inside the band above, and it winds the opposite way.
                // It runs rightward along its uneven top, then leftward along y = 39. Under the
                // non-zero fill rule, the band adds +1 and this contour adds -1, so its inside
                // sums to 0 and is left empty as a hole. Reversing this contour's direction would
                // fill the hole in.
                moveTo(x = 21.225f, y = 34.977f)
                curveTo(x1 = 21.82f, y1 = 35.039f, x2 = 22.406f, y2 = 35.328f, x3 = 22.863f, y3 = 35.859f)
                curveTo(x1 = 23.004f, y1 = 36.023f, x2 = 23.178f, y2 = 36.154f, x3 = 23.375f, y3 = 36.244f)
                curveTo(x1 = 23.571f, y1 = 36.334f, x2 = 23.784f, y2 = 36.381f, x3 = 24.0f, y3 = 36.381f)
                curveTo(x1 = 24.216f, y1 = 36.381f, x2 = 24.429f, y2 = 36.334f, x3 = 24.625f, y3 = 36.244f)
                curveTo(x1 = 24.821f, y1 = 36.154f, x2 = 24.996f, y2 = 36.023f, x3 = 25.137f, y3 = 35.859f)
                curveTo(x1 = 26.355f, y1 = 34.444f, x2 = 28.498f, y2 = 34.755f, x3 = 29.264f, y3 = 36.459f)
                curveTo(x1 = 29.347f, y1 = 36.646f, x2 = 29.469f, y2 = 36.814f, x3 = 29.62f, y3 = 36.952f)
                curveTo(x1 = 29.771f, y1 = 37.09f, x2 = 29.95f, y2 = 37.196f, x3 = 30.143f, y3 = 37.263f)
                curveTo(x1 = 30.337f, y1 = 37.33f, x2 = 30.543f, y2 = 37.356f, x3 = 30.747f, y3 = 37.341f)
                curveTo(x1 = 30.951f, y1 = 37.325f, x2 = 31.151f, y2 = 37.268f, x3 = 31.332f, y3 = 37.172f)
                curveTo(x1 = 32.279f, y1 = 36.673f, x2 = 32.844f, y2 = 37.036f, x3 = 33.264f, y3 = 37.658f)
                curveTo(x1 = 33.553f, y1 = 38.088f, x2 = 33.693f, y2 = 38.537f, x3 = 33.486f, y3 = 39.0f)
                // This is the hole's flat lower edge at y = 39, running from x 33.486 back to
                // 14.529. It shares the same y as the top of the band's bottom strip, so the strip
                // under it stays filled.
                horizontalLineTo(x = 14.529f)
                curveTo(x1 = 14.327f, y1 = 38.534f, x2 = 14.467f, y2 = 38.087f, x3 = 14.758f, y3 = 37.66f)
                curveTo(x1 = 15.176f, y1 = 37.046f, x2 = 15.742f, y2 = 36.691f, x3 = 16.678f, y3 = 37.176f)
                curveTo(x1 = 16.859f, y1 = 37.27f, x2 = 17.057f, y2 = 37.326f, x3 = 17.261f, y3 = 37.34f)
                curveTo(x1 = 17.464f, y1 = 37.355f, x2 = 17.669f, y2 = 37.328f, x3 = 17.861f, y3 = 37.261f)
                curveTo(x1 = 18.054f, y1 = 37.194f, x2 = 18.231f, y2 = 37.088f, x3 = 18.381f, y3 = 36.95f)
                curveTo(x1 = 18.532f, y1 = 36.812f, x2 = 18.653f, y2 = 36.645f, x3 = 18.736f, y3 = 36.459f)
                curveTo(x1 = 19.215f, y1 = 35.394f, x2 = 20.232f, y2 = 34.872f, x3 = 21.225f, y3 = 34.977f)
                // This closes the hole contour, which is the last subpath. The nodes are taken
                // from the PathBuilder just after this, so any contour added after this line would
                // still be part of the same path and fill.
                close()
            }.nodes,
            pathFillType = DefaultFillType,
            name = "",
            fill = SolidColor(Color(0xFF353939)),
            fillAlpha = 1f,
            stroke = null,
            strokeAlpha = 1f,
            strokeLineWidth = 0f,
            strokeLineCap = DefaultStrokeLineCap,
            strokeLineJoin = DefaultStrokeLineJoin,
            strokeLineMiter = 4f
        )
    }.build()
}

/**
 * This returns the lazily built instance, so the builder runs only on the first read, and every
 * later read returns the same object without rebuilding. The receiver is not used by the getter.
 * Because the holder uses LazyThreadSafetyMode.NONE, it has no locking, and its behaviour is
 * undefined if two threads make the first read at the same time.
 */
val Icons.SceneIcons.getWaterfallIcon: ImageVector
    get() = waterfallIcon.value
