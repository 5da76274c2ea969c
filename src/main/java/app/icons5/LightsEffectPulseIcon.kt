/*
 * Builds a 48×48 opaque vector icon of a pulse trace and exposes it through getPulseIcon on
 * Icons.IconHostItem. The trace is a band about 3 units thick that runs from a round end on the
 * left, through one tall upward spike and one deep downward spike, to a round end on the right.
 * The whole trace is a single closed contour, so it has no holes and the fill rule does not change
 * the result. The drawing sits in a file-private lazy that is built on the first read and reused
 * afterwards.
 */
package app.icons5

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.icons4.Icons

/**
 * File-private, so its name does not clash with the same-named vals in the other icon files; NONE
 * mode adds no locking around the first build.
 */
private val icon: Lazy<ImageVector> =
    lazy(LazyThreadSafetyMode.NONE) {
        ImageVector.Builder(
            name = "LightsEffectPulse",
            defaultWidth = 48.0.dp,
            defaultHeight = 48.0.dp,
            viewportWidth = 48.0f,
            viewportHeight = 48.0f,
        ).apply {
            // One path and one contour. The outline starts at the top of the upward spike, runs
            // down its left flank and along the upper edge to the left end, comes back along the
            // lower edge through both spikes to the right end, and returns to the start.
            path(
                fill = SolidColor(Color(0xFF353939)),
            ) {
                // Top of the upward spike at about y=6; the short curves round off its tip before
                // the straight flank down to y≈26.4.
                moveTo(26.537f, 6.002f)
                curveTo(26.184f, 5.993f, 25.84f, 6.109f, 25.564f, 6.329f)
                curveTo(25.288f, 6.549f, 25.099f, 6.859f, 25.029f, 7.205f)
                lineTo(21.191f, 26.396f)
                lineTo(18.934f, 19.059f)
                curveTo(18.843f, 18.765f, 18.665f, 18.506f, 18.423f, 18.317f)
                curveTo(18.181f, 18.128f, 17.887f, 18.018f, 17.58f, 18.002f)
                curveTo(17.273f, 17.985f, 16.969f, 18.063f, 16.708f, 18.226f)
                curveTo(16.447f, 18.388f, 16.242f, 18.626f, 16.121f, 18.908f)
                lineTo(13.512f, 25.0f)
                // Upper edge of the left tail at y=25; the lower edge at y=28 further down gives
                // the band its 3-unit thickness.
                horizontalLineTo(7.5f)
                horizontalLineTo(7.498f)
                // Round left end: the curves pass through (5.5,24), (3,26.5) and (5.5,29), which
                // lie on a circle of radius 2.5 centred at (5.5,26.5).
                curveTo(7.265f, 24.69f, 6.964f, 24.438f, 6.617f, 24.264f)
                curveTo(6.27f, 24.091f, 5.888f, 24.0f, 5.5f, 24.0f)
                curveTo(4.837f, 24.0f, 4.201f, 24.263f, 3.732f, 24.732f)
                curveTo(3.263f, 25.201f, 3.0f, 25.837f, 3.0f, 26.5f)
                curveTo(3.0f, 27.163f, 3.263f, 27.799f, 3.732f, 28.268f)
                curveTo(4.201f, 28.737f, 4.837f, 29.0f, 5.5f, 29.0f)
                curveTo(5.888f, 29.0f, 6.27f, 28.909f, 6.617f, 28.736f)
                curveTo(6.964f, 28.562f, 7.265f, 28.31f, 7.498f, 28.0f)
                horizontalLineTo(7.5f)
                horizontalLineTo(14.5f)
                curveTo(14.793f, 28.0f, 15.08f, 27.914f, 15.326f, 27.753f)
                curveTo(15.571f, 27.591f, 15.763f, 27.361f, 15.879f, 27.092f)
                lineTo(17.27f, 23.85f)
                lineTo(20.066f, 32.941f)
                curveTo(20.165f, 33.26f, 20.367f, 33.537f, 20.64f, 33.728f)
                curveTo(20.913f, 33.92f, 21.242f, 34.014f, 21.576f, 33.998f)
                curveTo(21.909f, 33.981f, 22.227f, 33.853f, 22.479f, 33.636f)
                curveTo(22.732f, 33.418f, 22.905f, 33.122f, 22.971f, 32.795f)
                lineTo(26.273f, 16.277f)
                // Long flank down to the tip of the downward spike near (31.4,43), the lowest
                // point of the trace.
                lineTo(30.016f, 41.719f)
                curveTo(30.066f, 42.062f, 30.235f, 42.377f, 30.492f, 42.611f)
                curveTo(30.749f, 42.844f, 31.079f, 42.981f, 31.426f, 42.998f)
                curveTo(31.773f, 43.015f, 32.115f, 42.911f, 32.394f, 42.704f)
                curveTo(32.673f, 42.497f, 32.871f, 42.2f, 32.955f, 41.863f)
                lineTo(36.672f, 27.0f)
                // Right tail on its lower edge at y=27. The right end rounds through (45,25.5) on
                // a radius-2.5 circle centred at (42.5,25.5), and the return edge runs at y=24,
                // again 3 units apart.
                horizontalLineTo(40.502f)
                curveTo(40.735f, 27.31f, 41.036f, 27.562f, 41.383f, 27.736f)
                curveTo(41.73f, 27.909f, 42.112f, 28.0f, 42.5f, 28.0f)
                curveTo(43.163f, 28.0f, 43.799f, 27.737f, 44.268f, 27.268f)
                curveTo(44.737f, 26.799f, 45.0f, 26.163f, 45.0f, 25.5f)
                curveTo(45.0f, 24.837f, 44.737f, 24.201f, 44.268f, 23.732f)
                curveTo(43.799f, 23.263f, 43.163f, 23.0f, 42.5f, 23.0f)
                curveTo(42.112f, 23.0f, 41.73f, 23.091f, 41.383f, 23.264f)
                curveTo(41.036f, 23.438f, 40.735f, 23.69f, 40.502f, 24.0f)
                horizontalLineTo(35.5f)
                curveTo(35.165f, 24.0f, 34.84f, 24.112f, 34.577f, 24.318f)
                curveTo(34.313f, 24.524f, 34.126f, 24.812f, 34.045f, 25.137f)
                lineTo(31.883f, 33.787f)
                // Back up the spike's right flank to the start point, which close() joins.
                lineTo(27.984f, 7.281f)
                curveTo(27.933f, 6.932f, 27.759f, 6.612f, 27.494f, 6.378f)
                curveTo(27.229f, 6.144f, 26.89f, 6.011f, 26.537f, 6.002f)
                close()
            }
        }.build()
    }

/**
 * Returns the cached vector built on first access.
 */
public val Icons.IconHostItem.getPulseIcon: ImageVector
    get() = icon.value
