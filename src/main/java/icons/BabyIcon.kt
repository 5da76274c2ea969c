/*
 * Defines a 32 by 32 dp face icon as one NonZero path of five contours: a head outline with ears,
 * an inner face edge that cuts the interior out, two eyes and a smile. As in the other icon files,
 * a file-private Lazy builds the ImageVector on the first read of babyIcon, and every
 * BluetoothState receiver shares it.
 */
package icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import iconset.BluetoothState

/**
 * The default lazy mode is synchronized, so buildIcon completes only once even when the first
 * reads come from several threads.
 */
private val lazyIcon: Lazy<ImageVector> = lazy { buildIcon() }

public val BluetoothState.babyIcon: ImageVector by lazyIcon

/**
 * The viewport matches the 32 dp default size, so path coordinates are dp values at default size.
 */
private fun buildIcon(): ImageVector =
    Builder(
        name = "Generic.Baby",
        defaultWidth = 32.0.dp,
        defaultHeight = 32.0.dp,
        viewportWidth = 32f,
        viewportHeight = 32f,
    ).apply {
        // NonZero fill makes holes depend on contour direction. The outer head edge runs top,
        // left, bottom, right, and the inner face edge runs top, right, bottom, left, so their
        // windings cancel and the face interior stays empty. The eyes and smile run the same way
        // as the outer edge, so their winding count inside that hole is nonzero and they are
        // filled. Reversing any contour's point order would flip its effect.
        path(
            fill = SolidColor(Color(0xFF03A4A5)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.NonZero,
        ) {
            moveTo(x = 15.948f, y = 3.333f)
            curveTo(15.901f, 3.333f, 15.854f, 3.336f, 15.807f, 3.342f)
            curveTo(9.281f, 3.442f, 3.976f, 8.505f, 3.426f, 14.917f)
            // The outer edge bulges to x 2 and x 30 around y 17.667 to form the ears, beyond the
            // head arc that meets them near x 3.4 and 28.6.
            curveTo(2.606f, 15.586f, 2.0f, 16.525f, 2.0f, 17.667f)
            curveTo(2.0f, 19.255f, 3.045f, 20.57f, 4.471f, 21.074f)
            curveTo(6.436f, 25.525f, 10.831f, 28.667f, 16.0f, 28.667f)
            curveTo(21.169f, 28.667f, 25.564f, 25.525f, 27.529f, 21.074f)
            curveTo(28.955f, 20.57f, 30.0f, 19.255f, 30.0f, 17.667f)
            curveTo(30.0f, 16.525f, 29.394f, 15.586f, 28.574f, 14.917f)
            curveTo(28.018f, 8.442f, 22.615f, 3.333f, 16.0f, 3.333f)
            curveTo(15.991f, 3.333f, 15.983f, 3.335f, 15.974f, 3.335f)
            curveTo(15.965f, 3.335f, 15.957f, 3.333f, 15.948f, 3.333f)
            close()
            // The inner edge starts 2 units below the outer top (y 5.335 against 3.333). It first
            // loops down to y 10 between about x 13.3 and 19.3, leaving a hook of the band hanging
            // into the face before the edge continues round.
            moveTo(x = 15.965f, y = 5.335f)
            curveTo(16.706f, 5.344f, 17.281f, 5.923f, 17.281f, 6.667f)
            curveTo(17.281f, 7.416f, 16.697f, 8.0f, 15.948f, 8.0f)
            curveTo(15.588f, 8.0f, 15.273f, 7.862f, 15.033f, 7.635f)
            curveTo(14.84f, 7.453f, 14.582f, 7.356f, 14.317f, 7.363f)
            curveTo(14.052f, 7.371f, 13.8f, 7.484f, 13.618f, 7.677f)
            curveTo(13.436f, 7.87f, 13.339f, 8.128f, 13.347f, 8.393f)
            curveTo(13.354f, 8.658f, 13.467f, 8.909f, 13.66f, 9.091f)
            curveTo(14.255f, 9.652f, 15.067f, 10.0f, 15.948f, 10.0f)
            curveTo(17.777f, 10.0f, 19.281f, 8.496f, 19.281f, 6.667f)
            curveTo(19.281f, 6.369f, 19.229f, 6.085f, 19.155f, 5.81f)
            curveTo(23.324f, 7.098f, 26.386f, 10.871f, 26.635f, 15.408f)
            // These short straight runs join the face arc to the inner ear bumps, which reach x 4
            // and 28 against 2 and 30 outside, so the band stays about 2 units thick there too.
            lineTo(x = 26.665f, y = 15.954f)
            lineTo(x = 27.143f, y = 16.223f)
            curveTo(27.658f, 16.513f, 28.0f, 17.039f, 28.0f, 17.667f)
            curveTo(28.0f, 18.487f, 27.421f, 19.151f, 26.654f, 19.301f)
            lineTo(x = 26.116f, y = 19.405f)
            lineTo(x = 25.914f, y = 19.914f)
            curveTo(24.353f, 23.864f, 20.516f, 26.667f, 16.0f, 26.667f)
            curveTo(11.484f, 26.667f, 7.647f, 23.864f, 6.086f, 19.914f)
            lineTo(x = 5.884f, y = 19.405f)
            lineTo(x = 5.346f, y = 19.301f)
            curveTo(4.579f, 19.151f, 4.0f, 18.487f, 4.0f, 17.667f)
            curveTo(4.0f, 17.039f, 4.342f, 16.513f, 4.857f, 16.223f)
            lineTo(x = 5.335f, y = 15.954f)
            lineTo(x = 5.365f, y = 15.408f)
            curveTo(5.673f, 9.798f, 10.279f, 5.353f, 15.965f, 5.335f)
            close()
            // Each eye is a circle of radius 1.333 built from eight curves. This one is centred at
            // (11.333, 15.333), and the next contour is centred at (20.667, 15.333), mirrored
            // about x 16.
            moveTo(x = 11.333f, y = 14.0f)
            curveTo(10.98f, 14.0f, 10.641f, 14.141f, 10.391f, 14.391f)
            curveTo(10.141f, 14.641f, 10.0f, 14.98f, 10.0f, 15.333f)
            curveTo(10.0f, 15.687f, 10.141f, 16.026f, 10.391f, 16.276f)
            curveTo(10.641f, 16.526f, 10.98f, 16.667f, 11.333f, 16.667f)
            curveTo(11.687f, 16.667f, 12.026f, 16.526f, 12.276f, 16.276f)
            curveTo(12.526f, 16.026f, 12.667f, 15.687f, 12.667f, 15.333f)
            curveTo(12.667f, 14.98f, 12.526f, 14.641f, 12.276f, 14.391f)
            curveTo(12.026f, 14.141f, 11.687f, 14.0f, 11.333f, 14.0f)
            close()
            moveTo(x = 20.667f, y = 14.0f)
            curveTo(20.313f, 14.0f, 19.974f, 14.141f, 19.724f, 14.391f)
            curveTo(19.474f, 14.641f, 19.333f, 14.98f, 19.333f, 15.333f)
            curveTo(19.333f, 15.687f, 19.474f, 16.026f, 19.724f, 16.276f)
            curveTo(19.974f, 16.526f, 20.313f, 16.667f, 20.667f, 16.667f)
            curveTo(21.02f, 16.667f, 21.359f, 16.526f, 21.61f, 16.276f)
            curveTo(21.86f, 16.026f, 22.0f, 15.687f, 22.0f, 15.333f)
            curveTo(22.0f, 14.98f, 21.86f, 14.641f, 21.61f, 14.391f)
            curveTo(21.359f, 14.141f, 21.02f, 14.0f, 20.667f, 14.0f)
            close()
            // The smile is a closed band whose lower arc passes (16, 23.333) and upper arc passes
            // (16, 21.333), making it 2 units thick at the centre, with rounded ends near x 10.5
            // and 21.5.
            moveTo(x = 11.482f, y = 19.322f)
            curveTo(11.291f, 19.33f, 11.107f, 19.393f, 10.951f, 19.503f)
            curveTo(10.794f, 19.612f, 10.673f, 19.765f, 10.601f, 19.941f)
            curveTo(10.528f, 20.118f, 10.508f, 20.312f, 10.542f, 20.499f)
            curveTo(10.576f, 20.687f, 10.663f, 20.861f, 10.793f, 21.001f)
            curveTo(12.072f, 22.427f, 13.934f, 23.333f, 16.0f, 23.333f)
            curveTo(18.066f, 23.333f, 19.929f, 22.427f, 21.207f, 21.0f)
            curveTo(21.338f, 20.858f, 21.424f, 20.681f, 21.457f, 20.491f)
            curveTo(21.489f, 20.301f, 21.466f, 20.106f, 21.39f, 19.928f)
            curveTo(21.314f, 19.751f, 21.188f, 19.6f, 21.028f, 19.492f)
            curveTo(20.868f, 19.385f, 20.68f, 19.326f, 20.487f, 19.323f)
            curveTo(20.341f, 19.321f, 20.197f, 19.35f, 20.064f, 19.41f)
            curveTo(19.931f, 19.469f, 19.813f, 19.557f, 19.717f, 19.667f)
            curveTo(18.801f, 20.69f, 17.484f, 21.333f, 16.0f, 21.333f)
            curveTo(14.516f, 21.333f, 13.201f, 20.69f, 12.281f, 19.665f)
            curveTo(12.182f, 19.552f, 12.059f, 19.462f, 11.921f, 19.402f)
            curveTo(11.782f, 19.342f, 11.632f, 19.315f, 11.482f, 19.322f)
            close()
        }
    }.build()
