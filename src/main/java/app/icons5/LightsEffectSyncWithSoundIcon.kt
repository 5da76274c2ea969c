/*
 * Builds a 48×48 opaque vector icon of a ring holding two curved arrows and exposes it through
 * getSyncWithSoundIcon on Icons.IconHostItem. Everything is one path with four contours: the
 * ring's outer and inner circles, and two arrow shapes inside the ring's empty middle. The circles
 * are traced in opposite directions, so the band between them is filled and the middle is empty.
 * The second arrow is the first turned 180° about the centre (24,24), so each point (x,y) maps to
 * (48−x,48−y). A file-private lazy builds the vector on the first read and returns the same
 * instance after that.
 */
package app.icons5

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.icons4.Icons

/**
 * Being private at top level keeps this val inside the file. NONE mode means no lock, so
 * concurrent first reads may each run the builder.
 */
private val icon: Lazy<ImageVector> =
    lazy(LazyThreadSafetyMode.NONE) {
        // The viewport and the default size are both 48, so one path unit equals one dp at the
        // default size.
        ImageVector.Builder(
            name = "LightsEffectSyncWithSound",
            defaultWidth = 48.0.dp,
            defaultHeight = 48.0.dp,
            viewportWidth = 48.0f,
            viewportHeight = 48.0f,
        ).apply {
            // No fill type is passed, so the builder's default non-zero rule decides the empty
            // areas from contour direction.
            path(
                fill = SolidColor(Color(0xFF353939)),
            ) {
                // Outer circle of radius 20 about (24,24), built from four cubic arcs whose
                // control points sit 11.028 units from each end point.
                moveTo(24.0f, 4.0f)
                curveTo(12.972f, 4.0f, 4.0f, 12.972f, 4.0f, 24.0f)
                curveTo(4.0f, 35.028f, 12.972f, 44.0f, 24.0f, 44.0f)
                curveTo(35.028f, 44.0f, 44.0f, 35.028f, 44.0f, 24.0f)
                curveTo(44.0f, 12.972f, 35.028f, 4.0f, 24.0f, 4.0f)
                close()
                // Inner circle of radius 17, traced right side first, the reverse of the outer
                // one. The windings cancel inside it, which leaves a filled ring 3 units wide
                // (20−17).
                moveTo(24.0f, 7.0f)
                curveTo(33.407f, 7.0f, 41.0f, 14.593f, 41.0f, 24.0f)
                curveTo(41.0f, 33.407f, 33.407f, 41.0f, 24.0f, 41.0f)
                curveTo(14.593f, 41.0f, 7.0f, 33.407f, 7.0f, 24.0f)
                curveTo(7.0f, 14.593f, 14.593f, 7.0f, 24.0f, 7.0f)
                close()
                // Upper arrow: an arc band between radius 10 (starting at (24,14)) and radius 7
                // (through (24,17)), with its head on the left. Inside the ring's hole the winding
                // is zero, so this contour fills whichever way it runs.
                moveTo(24.0f, 14.0f)
                curveTo(20.122f, 14.0f, 16.747f, 16.226f, 15.09f, 19.471f)
                lineTo(14.506f, 18.023f)
                curveTo(14.396f, 17.742f, 14.205f, 17.5f, 13.955f, 17.329f)
                curveTo(13.706f, 17.158f, 13.411f, 17.067f, 13.109f, 17.066f)
                curveTo(12.862f, 17.066f, 12.618f, 17.127f, 12.4f, 17.244f)
                curveTo(12.181f, 17.361f, 11.995f, 17.53f, 11.858f, 17.736f)
                curveTo(11.721f, 17.942f, 11.637f, 18.179f, 11.614f, 18.425f)
                curveTo(11.59f, 18.672f, 11.629f, 18.92f, 11.725f, 19.148f)
                // Tip of the arrowhead at about (13.7,24.06); the segments on either side of it
                // form the two barbs.
                lineTo(13.709f, 24.063f)
                curveTo(13.858f, 24.431f, 14.148f, 24.726f, 14.514f, 24.881f)
                curveTo(14.88f, 25.036f, 15.293f, 25.04f, 15.662f, 24.891f)
                lineTo(20.576f, 22.906f)
                curveTo(20.763f, 22.836f, 20.935f, 22.729f, 21.08f, 22.591f)
                curveTo(21.225f, 22.454f, 21.341f, 22.288f, 21.422f, 22.105f)
                curveTo(21.502f, 21.922f, 21.545f, 21.725f, 21.548f, 21.524f)
                curveTo(21.551f, 21.324f, 21.514f, 21.126f, 21.439f, 20.94f)
                curveTo(21.364f, 20.755f, 21.253f, 20.586f, 21.112f, 20.444f)
                curveTo(20.971f, 20.303f, 20.803f, 20.19f, 20.618f, 20.114f)
                curveTo(20.433f, 20.038f, 20.235f, 20.0f, 20.034f, 20.002f)
                curveTo(19.834f, 20.004f, 19.637f, 20.046f, 19.453f, 20.125f)
                lineTo(17.77f, 20.805f)
                // Inner edge of the arc at radius 7 ((24,17) is 7 above the centre), curving right
                // towards the arc's rounded end near (31.6,17.5).
                curveTo(18.927f, 18.545f, 21.272f, 17.0f, 24.0f, 17.0f)
                curveTo(26.141f, 17.0f, 28.039f, 17.951f, 29.324f, 19.455f)
                curveTo(29.45f, 19.611f, 29.606f, 19.74f, 29.783f, 19.835f)
                curveTo(29.96f, 19.93f, 30.154f, 19.988f, 30.354f, 20.006f)
                curveTo(30.553f, 20.025f, 30.755f, 20.003f, 30.946f, 19.942f)
                curveTo(31.137f, 19.882f, 31.314f, 19.783f, 31.466f, 19.653f)
                curveTo(31.619f, 19.522f, 31.743f, 19.363f, 31.833f, 19.183f)
                curveTo(31.923f, 19.004f, 31.976f, 18.808f, 31.988f, 18.608f)
                curveTo(32.001f, 18.408f, 31.974f, 18.207f, 31.908f, 18.018f)
                curveTo(31.841f, 17.829f, 31.738f, 17.654f, 31.604f, 17.506f)
                // Outer edge at radius 10, running back to the start point, which close() joins.
                curveTo(29.771f, 15.362f, 27.035f, 14.0f, 24.0f, 14.0f)
                close()
                // Lower arrow, the upper one turned about the centre. (32.338,23.109) here pairs
                // with (15.662,24.891) above, and (30.23,27.195) pairs with (17.77,20.805); each
                // pair sums to (48,48).
                moveTo(32.881f, 23.0f)
                curveTo(32.695f, 23.002f, 32.511f, 23.039f, 32.338f, 23.109f)
                lineTo(27.424f, 25.094f)
                curveTo(27.237f, 25.164f, 27.065f, 25.271f, 26.92f, 25.409f)
                curveTo(26.775f, 25.546f, 26.659f, 25.712f, 26.578f, 25.895f)
                curveTo(26.498f, 26.078f, 26.455f, 26.275f, 26.452f, 26.476f)
                curveTo(26.449f, 26.676f, 26.486f, 26.874f, 26.561f, 27.06f)
                curveTo(26.636f, 27.245f, 26.747f, 27.414f, 26.888f, 27.556f)
                curveTo(27.029f, 27.697f, 27.197f, 27.81f, 27.382f, 27.886f)
                curveTo(27.567f, 27.962f, 27.765f, 28.0f, 27.966f, 27.998f)
                curveTo(28.166f, 27.996f, 28.363f, 27.954f, 28.547f, 27.875f)
                lineTo(30.23f, 27.195f)
                curveTo(29.073f, 29.455f, 26.728f, 31.0f, 24.0f, 31.0f)
                curveTo(21.859f, 31.0f, 19.961f, 30.049f, 18.676f, 28.545f)
                curveTo(18.55f, 28.389f, 18.394f, 28.26f, 18.217f, 28.165f)
                curveTo(18.04f, 28.07f, 17.846f, 28.012f, 17.646f, 27.994f)
                curveTo(17.447f, 27.975f, 17.245f, 27.997f, 17.054f, 28.058f)
                curveTo(16.863f, 28.118f, 16.686f, 28.217f, 16.534f, 28.347f)
                curveTo(16.381f, 28.478f, 16.257f, 28.637f, 16.167f, 28.817f)
                curveTo(16.077f, 28.996f, 16.024f, 29.192f, 16.012f, 29.392f)
                curveTo(15.999f, 29.592f, 16.026f, 29.793f, 16.092f, 29.982f)
                curveTo(16.159f, 30.171f, 16.262f, 30.345f, 16.396f, 30.494f)
                curveTo(18.229f, 32.638f, 20.965f, 34.0f, 24.0f, 34.0f)
                curveTo(27.878f, 34.0f, 31.253f, 31.774f, 32.91f, 28.529f)
                lineTo(33.494f, 29.977f)
                curveTo(33.567f, 30.161f, 33.675f, 30.329f, 33.813f, 30.472f)
                curveTo(33.951f, 30.614f, 34.116f, 30.727f, 34.298f, 30.806f)
                curveTo(34.48f, 30.884f, 34.676f, 30.925f, 34.874f, 30.927f)
                curveTo(35.072f, 30.93f, 35.269f, 30.892f, 35.453f, 30.818f)
                curveTo(35.636f, 30.744f, 35.804f, 30.634f, 35.945f, 30.494f)
                curveTo(36.086f, 30.355f, 36.198f, 30.189f, 36.274f, 30.006f)
                curveTo(36.351f, 29.823f, 36.39f, 29.627f, 36.39f, 29.429f)
                curveTo(36.39f, 29.231f, 36.352f, 29.035f, 36.275f, 28.852f)
                // Arrowhead tip near (34.29,23.94), the partner of (13.709,24.063) in the upper
                // arrow.
                lineTo(34.291f, 23.938f)
                curveTo(34.178f, 23.657f, 33.982f, 23.418f, 33.731f, 23.251f)
                curveTo(33.479f, 23.083f, 33.183f, 22.996f, 32.881f, 23.0f)
                close()
            }
        }.build()
    }

/**
 * Reads the cached vector; the builder runs only on the first read.
 */
public val Icons.IconHostItem.getSyncWithSoundIcon: ImageVector
    get() = icon.value
