/*
 * Builds, once, a 32×33 vector icon of an alarm clock with a filled round badge at its top-left,
 * whose check mark is cut out as a hole. The first group draws the badge inside a rounded-square
 * clip. addGroup then opens a clip that removes a 9-unit disc around the badge centre, so the
 * clock drawn after it stops 2 units short of the 7-unit badge, and clearGroup closes that clip.
 * The nested group frames the clock in the 24×24 square starting at (4, 4.5), where the top bars,
 * hands and ring are drawn as separate black paths.
 */
package app.icons3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Extension property on Util. by lazy runs the builder on the first read and returns the same
 * ImageVector on every later read. The default size equals the viewport, so one path unit is one
 * dp.
 */
val Util.ExactAlarmGranted: ImageVector by lazy {
    ImageVector.Builder(
        name = "Prerequisites.ScheduleExactAlarmGranted",
        defaultWidth = 32.dp,
        defaultHeight = 33.dp,
        viewportWidth = 32f,
        viewportHeight = 33f,
    ).apply {
        // Clips to a 32×32 square with corner radius 4, shifted 0.5 down inside the 33-high
        // viewport, which is why most y values in the file carry a .5 offset.
        group(
            clipPathData = PathData {
                moveTo(4f, 0.5f)
                lineTo(28f, 0.5f)
                arcTo(4f, 4f, 0f, false, true, 32f, 4.5f)
                lineTo(32f, 28.5f)
                arcTo(4f, 4f, 0f, false, true, 28f, 32.5f)
                lineTo(4f, 32.5f)
                arcTo(4f, 4f, 0f, false, true, 0f, 28.5f)
                lineTo(0f, 4.5f)
                arcTo(4f, 4f, 0f, false, true, 4f, 0.5f)
                close()
            }
        ) {
            // Even-odd fill: the circle is one contour and the check mark is a second contour
            // inside it, so the check is left unfilled and whatever lies behind the icon shows
            // through.
            path(
                fill = SolidColor(Color.Black),
                pathFillType = PathFillType.EvenOdd
            ) {
                // Circle with centre (7, 7.5) and radius 7, drawn as four cubic quarter arcs.
                // 3.866 is 0.5523 × 7, the usual control offset for a cubic that approximates a
                // quarter circle.
                moveTo(14f, 7.5f)
                curveTo(14f, 11.366f, 10.866f, 14.5f, 7f, 14.5f)
                curveTo(3.134f, 14.5f, 0f, 11.366f, 0f, 7.5f)
                curveTo(0f, 3.634f, 3.134f, 0.5f, 7f, 0.5f)
                curveTo(10.866f, 0.5f, 14f, 3.634f, 14f, 7.5f)
                close()
                // Check-mark polygon: a short stroke from (3.444, 7.944) to (6.111, 10.611) and a
                // long stroke up to (11.444, 5.278), each about 1.26 units thick (0.889 × √2).
                moveTo(10.556f, 4.389f)
                lineTo(11.444f, 5.278f)
                lineTo(6.111f, 10.611f)
                lineTo(3.444f, 7.944f)
                lineTo(4.333f, 7.055f)
                lineTo(6.111f, 8.833f)
                lineTo(10.556f, 4.389f)
                close()
            }
        }
        // Keeps every clock part below 2 units clear of the badge, up to clearGroup() at the end.
        addGroup(
            clipPathData = PathData {
                // The cubic from (7, 16.5) to (16, 7.5) is a quarter arc of radius 9 around (7,
                // 7.5), since 4.971 = 0.5523 × 9. The arc continues to (15.488, 4.5), where it
                // meets the top edge because 7 + √(9² − 3²) ≈ 15.49. The straight edges then run
                // round the square to (4, 15.988), the matching point on the left edge, and the
                // last curve closes the arc back to (7, 16.5).
                moveTo(7f, 16.5f)
                curveTo(11.971f, 16.5f, 16f, 12.471f, 16f, 7.5f)
                curveTo(16f, 6.448f, 15.819f, 5.438f, 15.488f, 4.5f)
                horizontalLineTo(28f)
                verticalLineTo(28.5f)
                horizontalLineTo(4f)
                verticalLineTo(15.988f)
                curveTo(4.938f, 16.319f, 5.948f, 16.5f, 7f, 16.5f)
                close()
            }
        )
        // Frames the clock in the square from (4, 4.5) to (28, 28.5), the same bounds as the clip
        // opened above, so the clock paths are held inside it as well.
        group(
            clipPathData = PathData {
                moveTo(4f, 4.5f)
                horizontalLineToRelative(24f)
                verticalLineToRelative(24f)
                horizontalLineToRelative(-24f)
                close()
            }
        ) {
            path(
                fill = SolidColor(Color.Black)
            ) {
                // Left slanted bar, the mirror of the right-hand one about x = 16 (5.417 + 26.583
                // = 32). The clip opened by addGroup removes any part of it that lies within 9
                // units of (7, 7.5).
                moveTo(5.417f, 11.036f)
                curveTo(5.164f, 10.735f, 5.203f, 10.286f, 5.505f, 10.033f)
                lineTo(11.327f, 5.147f)
                curveTo(11.629f, 4.894f, 12.078f, 4.933f, 12.331f, 5.235f)
                curveTo(12.584f, 5.536f, 12.545f, 5.986f, 12.243f, 6.238f)
                lineTo(6.421f, 11.124f)
                curveTo(6.119f, 11.377f, 5.67f, 11.338f, 5.417f, 11.036f)
                close()
            }
            path(
                fill = SolidColor(Color.Black)
            ) {
                // Both hands as a single outline: a vertical hand 1.425 wide (15.464 to 16.889)
                // from about y 11 down to about 18, then a diagonal hand to a rounded tip near
                // (19.5, 20.7).
                moveTo(16.889f, 11.631f)
                curveTo(16.889f, 11.237f, 16.57f, 10.918f, 16.177f, 10.918f)
                curveTo(15.783f, 10.918f, 15.464f, 11.237f, 15.464f, 11.631f)
                verticalLineTo(18.102f)
                lineTo(18.523f, 21.161f)
                curveTo(18.801f, 21.439f, 19.253f, 21.439f, 19.531f, 21.161f)
                curveTo(19.809f, 20.883f, 19.809f, 20.432f, 19.531f, 20.153f)
                lineTo(16.889f, 17.512f)
                verticalLineTo(11.631f)
                close()
            }
            path(
                fill = SolidColor(Color.Black),
                pathFillType = PathFillType.EvenOdd
            ) {
                // The outer loop and the inner loop that starts at (15.029, 9.093) are two nested
                // contours. Under even-odd fill only the band between them is painted, which gives
                // a ring rather than a solid disc.
                moveTo(18.82f, 7.941f)
                curveTo(17.524f, 7.594f, 16.173f, 7.505f, 14.843f, 7.68f)
                curveTo(13.514f, 7.855f, 12.231f, 8.291f, 11.07f, 8.961f)
                curveTo(9.908f, 9.632f, 8.89f, 10.525f, 8.073f, 11.589f)
                curveTo(7.257f, 12.653f, 6.658f, 13.868f, 6.311f, 15.163f)
                curveTo(5.963f, 16.459f, 5.875f, 17.81f, 6.05f, 19.14f)
                curveTo(6.225f, 20.47f, 6.66f, 21.752f, 7.331f, 22.914f)
                curveTo(8.002f, 24.075f, 8.895f, 25.094f, 9.959f, 25.91f)
                curveTo(11.023f, 26.727f, 12.237f, 27.326f, 13.533f, 27.673f)
                curveTo(14.829f, 28.02f, 16.18f, 28.108f, 17.51f, 27.933f)
                curveTo(18.84f, 27.758f, 20.122f, 27.323f, 21.284f, 26.652f)
                curveTo(22.445f, 25.982f, 23.463f, 25.089f, 24.28f, 24.025f)
                curveTo(25.096f, 22.961f, 25.695f, 21.746f, 26.042f, 20.45f)
                curveTo(26.39f, 19.155f, 26.478f, 17.803f, 26.303f, 16.474f)
                curveTo(26.128f, 15.144f, 25.693f, 13.861f, 25.022f, 12.7f)
                curveTo(24.351f, 11.538f, 23.458f, 10.52f, 22.394f, 9.704f)
                curveTo(21.33f, 8.887f, 20.116f, 8.288f, 18.82f, 7.941f)
                close()
                moveTo(15.029f, 9.093f)
                curveTo(16.174f, 8.943f, 17.336f, 9.019f, 18.451f, 9.318f)
                curveTo(19.566f, 9.616f, 20.611f, 10.132f, 21.527f, 10.834f)
                curveTo(22.442f, 11.537f, 23.211f, 12.413f, 23.788f, 13.412f)
                curveTo(24.365f, 14.412f, 24.74f, 15.515f, 24.89f, 16.66f)
                curveTo(25.041f, 17.804f, 24.965f, 18.967f, 24.666f, 20.081f)
                curveTo(24.367f, 21.196f, 23.852f, 22.241f, 23.149f, 23.157f)
                curveTo(22.447f, 24.073f, 21.57f, 24.841f, 20.571f, 25.418f)
                curveTo(19.571f, 25.995f, 18.468f, 26.37f, 17.324f, 26.52f)
                curveTo(16.179f, 26.671f, 15.017f, 26.595f, 13.902f, 26.296f)
                curveTo(12.787f, 25.997f, 11.742f, 25.482f, 10.826f, 24.779f)
                curveTo(9.911f, 24.077f, 9.142f, 23.201f, 8.565f, 22.201f)
                curveTo(7.988f, 21.202f, 7.614f, 20.098f, 7.463f, 18.954f)
                curveTo(7.312f, 17.81f, 7.389f, 16.647f, 7.687f, 15.532f)
                curveTo(7.986f, 14.417f, 8.501f, 13.372f, 9.204f, 12.457f)
                curveTo(9.907f, 11.541f, 10.783f, 10.773f, 11.782f, 10.196f)
                curveTo(12.782f, 9.618f, 13.885f, 9.244f, 15.029f, 9.093f)
                close()
            }
            path(
                fill = SolidColor(Color.Black)
            ) {
                // Right slanted bar from near (26.5, 10.5) up to near (20.2, 5.2), with each end
                // rounded by two short curves.
                moveTo(26.495f, 10.033f)
                curveTo(26.797f, 10.286f, 26.836f, 10.735f, 26.583f, 11.036f)
                curveTo(26.33f, 11.338f, 25.881f, 11.377f, 25.579f, 11.124f)
                lineTo(19.757f, 6.238f)
                curveTo(19.455f, 5.986f, 19.416f, 5.536f, 19.669f, 5.235f)
                curveTo(19.922f, 4.933f, 20.371f, 4.894f, 20.673f, 5.147f)
                lineTo(26.495f, 10.033f)
                close()
            }
        }
        // Pops the group opened by addGroup. group(...) pops its own group, but the bare addGroup
        // needs this explicit call, and nodes added after it would no longer be clipped around the
        // badge.
        clearGroup()
    }.build()
}
