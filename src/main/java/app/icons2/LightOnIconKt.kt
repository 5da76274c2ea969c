/*
 * Builds a 32×32 white ImageVector of a bulb with rays and caches it behind a lazy delegate,
 * exposed as an extension property on Icons.Player. The first read runs buildLightOnIcon, and
 * every later read returns that same instance. All eight closed contours come from one path inside
 * one identity group, so they share a single opaque white fill and no stroke. The bulb body spans
 * the same x range (6.667 to 25.333) as the outline in buildLightOffIcon, but it is filled solid
 * and its base is drawn as a separate piece.
 */
package app.icons2

import app.icons4.Icons
import androidx.compose.ui.unit.dp
import kotlin.Lazy
import kotlin.lazy
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.group

/**
 * No thread-safety mode is given, so lazy synchronizes and buildLightOnIcon runs at most once
 * under concurrent first reads. If the builder throws, the value stays unset and the next read
 * tries again.
 */
private val lazyLightOnIcon: Lazy<ImageVector> = lazy(::buildLightOnIcon)

public val Icons.Player.lightOnIcon: ImageVector
    get() = lazyLightOnIcon.value

private fun buildLightOnIcon(): ImageVector {
    // Viewport and default size are both 32, so one path unit maps to one dp at 32.dp. The
    // coordinates below live in that 0..32 space, with y growing downward.
    val builder = ImageVector.Builder(
            name = "SoothingDevice.LightOn",
            defaultWidth = 32.dp,
            defaultHeight = 32.dp,
            viewportWidth = 32f,
            viewportHeight = 32f
    )
    return builder.apply {
        // Rotate 0 and scale 1 make this an identity transform, so the path draws exactly as it
        // would outside the group.
        group(
            rotate = 0f,
            scaleX = 1f,
            scaleY = 1f
        ) {
            // Stroke is null, so the stroke width, cap, join and miter settings change nothing and
            // only the fill paints. None of the contours overlap, so under NonZero fill each one
            // fills as its own solid shape.
            addPath(
                pathData = PathBuilder().apply {
                    // This is the top-left ray, a rounded capsule on a 45° diagonal. Its straight
                    // side runs from (3.824, 2.905) to (4.767, 3.848), a step of 0.943 in both x
                    // and y. The opposite side steps back by the same amount, from (6.181, 2.434)
                    // to (5.238, 1.491).
                    moveTo(4.521f, 1.188f)
                    curveTo(4.322f, 1.188f, 4.127f, 1.247f, 3.962f, 1.358f)
                    curveTo(3.797f, 1.469f, 3.669f, 1.627f, 3.594f, 1.812f)
                    curveTo(3.52f, 1.996f, 3.502f, 2.199f, 3.542f, 2.393f)
                    curveTo(3.583f, 2.588f, 3.682f, 2.766f, 3.824f, 2.905f)
                    lineTo(4.767f, 3.848f)
                    curveTo(4.859f, 3.944f, 4.97f, 4.02f, 5.092f, 4.073f)
                    curveTo(5.214f, 4.126f, 5.345f, 4.154f, 5.478f, 4.155f)
                    curveTo(5.611f, 4.156f, 5.743f, 4.131f, 5.866f, 4.081f)
                    curveTo(5.99f, 4.031f, 6.102f, 3.956f, 6.196f, 3.862f)
                    curveTo(6.29f, 3.768f, 6.364f, 3.656f, 6.414f, 3.533f)
                    curveTo(6.465f, 3.41f, 6.49f, 3.278f, 6.488f, 3.145f)
                    curveTo(6.487f, 3.012f, 6.459f, 2.88f, 6.406f, 2.758f)
                    curveTo(6.354f, 2.636f, 6.277f, 2.526f, 6.181f, 2.434f)
                    lineTo(5.238f, 1.491f)
                    curveTo(5.145f, 1.395f, 5.034f, 1.319f, 4.91f, 1.266f)
                    curveTo(4.787f, 1.214f, 4.655f, 1.188f, 4.521f, 1.188f)
                    close()
                    // The top-right ray mirrors the top-left one about x = 16. Its side point
                    // (27.233, 3.848) pairs with (4.767, 3.848), since 4.767 + 27.233 = 32.
                    moveTo(27.449f, 1.189f)
                    curveTo(27.19f, 1.196f, 26.943f, 1.305f, 26.762f, 1.491f)
                    lineTo(25.819f, 2.434f)
                    curveTo(25.723f, 2.526f, 25.646f, 2.636f, 25.594f, 2.758f)
                    curveTo(25.541f, 2.88f, 25.513f, 3.012f, 25.512f, 3.145f)
                    curveTo(25.51f, 3.278f, 25.535f, 3.41f, 25.586f, 3.533f)
                    curveTo(25.636f, 3.656f, 25.711f, 3.768f, 25.805f, 3.862f)
                    curveTo(25.899f, 3.956f, 26.01f, 4.031f, 26.134f, 4.081f)
                    curveTo(26.257f, 4.131f, 26.389f, 4.156f, 26.522f, 4.155f)
                    curveTo(26.655f, 4.154f, 26.786f, 4.126f, 26.909f, 4.073f)
                    curveTo(27.031f, 4.02f, 27.141f, 3.944f, 27.233f, 3.848f)
                    lineTo(28.176f, 2.905f)
                    curveTo(28.32f, 2.764f, 28.419f, 2.584f, 28.458f, 2.386f)
                    curveTo(28.498f, 2.189f, 28.478f, 1.984f, 28.399f, 1.799f)
                    curveTo(28.32f, 1.613f, 28.188f, 1.456f, 28.018f, 1.347f)
                    curveTo(27.849f, 1.238f, 27.651f, 1.183f, 27.449f, 1.189f)
                    close()
                    // The bulb body is widest at x 6.667 to 25.333 around y = 12. It narrows to a
                    // flat bottom edge from x 11.254 to 20.746 at y = 22.667. It has no inner
                    // contour, so it fills solid.
                    moveTo(16f, 2.681f)
                    curveTo(10.855f, 2.683f, 6.667f, 6.855f, 6.667f, 12f)
                    curveTo(6.667f, 14.576f, 7.737f, 17.02f, 9.582f, 18.77f)
                    curveTo(10.285f, 19.435f, 10.733f, 20.326f, 10.943f, 21.271f)
                    lineTo(11.254f, 22.667f)
                    horizontalLineTo(20.746f)
                    lineTo(21.057f, 21.271f)
                    curveTo(21.267f, 20.326f, 21.716f, 19.435f, 22.418f, 18.77f)
                    curveTo(24.264f, 17.02f, 25.333f, 14.576f, 25.333f, 12f)
                    curveTo(25.333f, 6.855f, 21.145f, 2.683f, 16f, 2.681f)
                    close()
                    // The left bar is a 2-unit-tall pill centred on y = 11, with straight edges
                    // from x 1 to 3 at y 10 and y 12. Its round ends of radius about 1 take it
                    // from x = -0.014 to 4.014.
                    moveTo(1f, 10f)
                    curveTo(0.868f, 9.998f, 0.736f, 10.023f, 0.613f, 10.072f)
                    curveTo(0.49f, 10.121f, 0.378f, 10.195f, 0.284f, 10.288f)
                    curveTo(0.189f, 10.381f, 0.114f, 10.492f, 0.063f, 10.614f)
                    curveTo(0.012f, 10.736f, -0.014f, 10.868f, -0.014f, 11f)
                    curveTo(-0.014f, 11.132f, 0.012f, 11.264f, 0.063f, 11.386f)
                    curveTo(0.114f, 11.508f, 0.189f, 11.619f, 0.284f, 11.712f)
                    curveTo(0.378f, 11.805f, 0.49f, 11.879f, 0.613f, 11.928f)
                    curveTo(0.736f, 11.977f, 0.868f, 12.002f, 1f, 12f)
                    horizontalLineTo(3f)
                    curveTo(3.133f, 12.002f, 3.264f, 11.977f, 3.387f, 11.928f)
                    curveTo(3.51f, 11.879f, 3.622f, 11.805f, 3.716f, 11.712f)
                    curveTo(3.811f, 11.619f, 3.886f, 11.508f, 3.937f, 11.386f)
                    curveTo(3.988f, 11.264f, 4.014f, 11.132f, 4.014f, 11f)
                    curveTo(4.014f, 10.868f, 3.988f, 10.736f, 3.937f, 10.614f)
                    curveTo(3.886f, 10.492f, 3.811f, 10.381f, 3.716f, 10.288f)
                    curveTo(3.622f, 10.195f, 3.51f, 10.121f, 3.387f, 10.072f)
                    curveTo(3.264f, 10.023f, 3.133f, 9.998f, 3f, 10f)
                    horizontalLineTo(1f)
                    close()
                    // The right bar is the same pill shifted 28 units right, with straight edges
                    // from x 29 to 31. Its outer end reaches x = 32.014.
                    moveTo(29f, 10f)
                    curveTo(28.868f, 9.998f, 28.736f, 10.023f, 28.613f, 10.072f)
                    curveTo(28.49f, 10.121f, 28.378f, 10.195f, 28.284f, 10.288f)
                    curveTo(28.189f, 10.381f, 28.115f, 10.492f, 28.063f, 10.614f)
                    curveTo(28.012f, 10.736f, 27.986f, 10.868f, 27.986f, 11f)
                    curveTo(27.986f, 11.132f, 28.012f, 11.264f, 28.063f, 11.386f)
                    curveTo(28.115f, 11.508f, 28.189f, 11.619f, 28.284f, 11.712f)
                    curveTo(28.378f, 11.805f, 28.49f, 11.879f, 28.613f, 11.928f)
                    curveTo(28.736f, 11.977f, 28.868f, 12.002f, 29f, 12f)
                    horizontalLineTo(31f)
                    curveTo(31.133f, 12.002f, 31.264f, 11.977f, 31.387f, 11.928f)
                    curveTo(31.51f, 11.879f, 31.622f, 11.805f, 31.716f, 11.712f)
                    curveTo(31.811f, 11.619f, 31.886f, 11.508f, 31.937f, 11.386f)
                    curveTo(31.988f, 11.264f, 32.014f, 11.132f, 32.014f, 11f)
                    curveTo(32.014f, 10.868f, 31.988f, 10.736f, 31.937f, 10.614f)
                    curveTo(31.886f, 10.492f, 31.811f, 10.381f, 31.716f, 10.288f)
                    curveTo(31.622f, 10.195f, 31.51f, 10.121f, 31.387f, 10.072f)
                    curveTo(31.264f, 10.023f, 31.133f, 9.998f, 31f, 10f)
                    horizontalLineTo(29f)
                    close()
                    // The lower-right ray is a 45° capsule like the top ones. Its side runs from
                    // (25.819, 19.566) to (26.762, 20.509), again a step of 0.943 on each axis.
                    moveTo(26.516f, 17.849f)
                    curveTo(26.317f, 17.849f, 26.122f, 17.908f, 25.957f, 18.02f)
                    curveTo(25.792f, 18.131f, 25.664f, 18.289f, 25.589f, 18.473f)
                    curveTo(25.514f, 18.658f, 25.496f, 18.86f, 25.537f, 19.055f)
                    curveTo(25.578f, 19.25f, 25.676f, 19.428f, 25.819f, 19.566f)
                    lineTo(26.762f, 20.509f)
                    curveTo(26.854f, 20.605f, 26.964f, 20.682f, 27.086f, 20.735f)
                    curveTo(27.209f, 20.787f, 27.34f, 20.815f, 27.473f, 20.816f)
                    curveTo(27.606f, 20.818f, 27.738f, 20.793f, 27.861f, 20.742f)
                    curveTo(27.984f, 20.692f, 28.096f, 20.618f, 28.19f, 20.524f)
                    curveTo(28.285f, 20.43f, 28.359f, 20.318f, 28.409f, 20.194f)
                    curveTo(28.459f, 20.071f, 28.485f, 19.939f, 28.483f, 19.806f)
                    curveTo(28.482f, 19.673f, 28.454f, 19.542f, 28.401f, 19.42f)
                    curveTo(28.348f, 19.298f, 28.272f, 19.187f, 28.176f, 19.095f)
                    lineTo(27.233f, 18.152f)
                    curveTo(27.14f, 18.056f, 27.028f, 17.98f, 26.905f, 17.928f)
                    curveTo(26.782f, 17.876f, 26.649f, 17.849f, 26.516f, 17.849f)
                    close()
                    // The lower-left ray mirrors the lower-right one about x = 16, because 3.824 +
                    // 28.176 = 32 and 6.181 + 25.819 = 32 for the paired side points.
                    moveTo(5.455f, 17.85f)
                    curveTo(5.195f, 17.858f, 4.948f, 17.966f, 4.767f, 18.152f)
                    lineTo(3.824f, 19.095f)
                    curveTo(3.728f, 19.187f, 3.652f, 19.298f, 3.599f, 19.42f)
                    curveTo(3.546f, 19.542f, 3.518f, 19.673f, 3.517f, 19.806f)
                    curveTo(3.516f, 19.939f, 3.541f, 20.071f, 3.591f, 20.194f)
                    curveTo(3.641f, 20.318f, 3.716f, 20.43f, 3.81f, 20.524f)
                    curveTo(3.904f, 20.618f, 4.016f, 20.692f, 4.139f, 20.742f)
                    curveTo(4.262f, 20.793f, 4.394f, 20.818f, 4.527f, 20.816f)
                    curveTo(4.66f, 20.815f, 4.792f, 20.787f, 4.914f, 20.735f)
                    curveTo(5.036f, 20.682f, 5.146f, 20.605f, 5.238f, 20.509f)
                    lineTo(6.181f, 19.566f)
                    curveTo(6.325f, 19.426f, 6.424f, 19.245f, 6.464f, 19.048f)
                    curveTo(6.503f, 18.85f, 6.483f, 18.646f, 6.404f, 18.46f)
                    curveTo(6.326f, 18.275f, 6.193f, 18.117f, 6.024f, 18.008f)
                    curveTo(5.854f, 17.9f, 5.656f, 17.844f, 5.455f, 17.85f)
                    close()
                    // The base starts 2 units below the bulb's bottom edge (24.667 − 22.667 = 2).
                    // It is 8.604 units wide at the top (11.698 to 20.302) and tapers through
                    // rounded corners to a flat bottom from x 14.607 to 17.393 at y = 29.333.
                    moveTo(11.698f, 24.667f)
                    lineTo(12.328f, 27.507f)
                    curveTo(12.566f, 28.574f, 13.514f, 29.333f, 14.607f, 29.333f)
                    horizontalLineTo(17.393f)
                    curveTo(18.487f, 29.333f, 19.435f, 28.574f, 19.672f, 27.507f)
                    lineTo(20.302f, 24.667f)
                    horizontalLineTo(11.698f)
                    close()
                }.nodes,
                fill = SolidColor(Color(0xFFFFFFFF)),
                stroke = null,
                fillAlpha = 1.0f,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            )
        }
    }.build()
}
