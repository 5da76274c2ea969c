/*
 * Builds a single white vector image of a light bulb with six rays, once, on first access. Every
 * shape is a closed subpath of one filled path. Under the nonzero fill rule, areas wound in
 * opposite directions cancel out. The bulb interior and the base are traced the opposite way to
 * the bulb outline, so they come out as holes. The rays never touch the bulb, so they fill as
 * solid shapes.
 */
package app.icons4

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * The lazy delegate runs the builder on the first read of Icons.LightToggle and returns that same
 * ImageVector afterward; the default lazy mode is synchronized, so concurrent first reads still
 * build it once.
 */
val Icons.LightToggle: ImageVector by lazy {
    // The 32 by 32 viewport matches the 32dp default size, so at default size one path unit is one
    // dp; drawn at 64dp, each unit becomes 2dp.
    ImageVector.Builder(
        name = "LightToggle",
        defaultWidth = 32.dp,
        defaultHeight = 32.dp,
        viewportWidth = 32f,
        viewportHeight = 32f
    ).apply {
        // Stroke is null, so the stroke width, cap, join and miter settings have no visible
        // effect; only the fill and the nonzero winding of the subpaths below decide what is
        // painted.
        path(
            fill = SolidColor(Color(0xFFFFFFFF)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.NonZero
        ) {
            // Upper-left ray
            moveTo(4.52f, 1.188f)
            // Each diagonal ray is a capsule: short cubics round one end, a straight 45-degree
            // side runs toward the bulb, more cubics round the far end, and a second straight side
            // returns.
            curveTo(4.321f, 1.188f, 4.127f, 1.247f, 3.962f, 1.358f)
            curveTo(3.797f, 1.469f, 3.669f, 1.627f, 3.594f, 1.812f)
            curveTo(3.519f, 1.996f, 3.501f, 2.199f, 3.542f, 2.393f)
            curveTo(3.583f, 2.588f, 3.681f, 2.766f, 3.824f, 2.905f)
            // The straight side steps +0.943 in both x and y, for example 3.824 to 4.767 and 2.905
            // to 3.848, which is the 45-degree direction.
            lineTo(4.767f, 3.848f)
            curveTo(4.859f, 3.944f, 4.969f, 4.02f, 5.091f, 4.073f)
            curveTo(5.213f, 4.126f, 5.345f, 4.154f, 5.478f, 4.155f)
            curveTo(5.611f, 4.156f, 5.743f, 4.131f, 5.866f, 4.081f)
            curveTo(5.989f, 4.031f, 6.101f, 3.956f, 6.195f, 3.862f)
            curveTo(6.289f, 3.768f, 6.364f, 3.656f, 6.414f, 3.533f)
            curveTo(6.464f, 3.41f, 6.489f, 3.278f, 6.488f, 3.145f)
            curveTo(6.487f, 3.012f, 6.459f, 2.88f, 6.406f, 2.758f)
            curveTo(6.353f, 2.636f, 6.277f, 2.526f, 6.181f, 2.434f)
            lineTo(5.238f, 1.491f)
            curveTo(5.145f, 1.395f, 5.033f, 1.319f, 4.91f, 1.266f)
            curveTo(4.787f, 1.214f, 4.654f, 1.188f, 4.52f, 1.188f)
            close()

            // Upper-right ray
            moveTo(27.449f, 1.189f)
            // Roughly the mirror of the upper-left ray about x = 16: matching points sum to about
            // 32 in x, for example 3.824 and 28.175, or 4.767 and 27.233.
            curveTo(27.189f, 1.196f, 26.942f, 1.305f, 26.761f, 1.491f)
            lineTo(25.819f, 2.434f)
            curveTo(25.723f, 2.526f, 25.646f, 2.636f, 25.593f, 2.758f)
            curveTo(25.54f, 2.88f, 25.513f, 3.012f, 25.511f, 3.145f)
            curveTo(25.51f, 3.278f, 25.535f, 3.41f, 25.585f, 3.533f)
            curveTo(25.636f, 3.656f, 25.71f, 3.768f, 25.804f, 3.862f)
            curveTo(25.898f, 3.956f, 26.01f, 4.031f, 26.133f, 4.081f)
            curveTo(26.256f, 4.131f, 26.388f, 4.156f, 26.521f, 4.155f)
            curveTo(26.654f, 4.154f, 26.786f, 4.126f, 26.908f, 4.073f)
            curveTo(27.03f, 4.02f, 27.14f, 3.944f, 27.233f, 3.848f)
            lineTo(28.175f, 2.905f)
            curveTo(28.32f, 2.764f, 28.418f, 2.584f, 28.458f, 2.386f)
            curveTo(28.498f, 2.189f, 28.477f, 1.984f, 28.399f, 1.799f)
            curveTo(28.32f, 1.613f, 28.187f, 1.456f, 28.018f, 1.347f)
            curveTo(27.848f, 1.238f, 27.65f, 1.183f, 27.449f, 1.189f)
            close()

            // Bulb outline
            moveTo(16.0f, 2.677f)
            // The outline runs from the top at (16, 2.677) to the left edge at x 6.666 on y 12, so
            // the round head has a radius of about 9.33 around (16, 12).
            curveTo(10.859f, 2.679f, 6.666f, 6.858f, 6.666f, 12.0f)
            curveTo(6.666f, 14.666f, 7.794f, 17.08f, 9.592f, 18.779f)
            curveTo(9.804f, 18.978f, 9.959f, 19.26f, 10.031f, 19.582f)
            // The sides narrow as they go down, from about x 10 at y 19.58 to x 11.675 at y
            // 26.984, before rounding into the bottom edge.
            lineTo(11.675f, 26.984f)
            curveTo(11.979f, 28.351f, 13.203f, 29.333f, 14.604f, 29.333f)
            // The bottom edge at y 29.333 is split at the center x 16; both halves lie on the same
            // line, so the shape is unchanged.
            horizontalLineTo(16.0f)
            horizontalLineTo(17.395f)
            curveTo(18.796f, 29.333f, 20.02f, 28.351f, 20.324f, 26.984f)
            lineTo(21.97f, 19.582f)
            verticalLineTo(19.581f)
            curveTo(22.041f, 19.259f, 22.195f, 18.98f, 22.407f, 18.78f)
            verticalLineTo(18.779f)
            horizontalLineTo(22.408f)
            // The right side mirrors the left side: 6.666 + 25.333 is about 32, so the head is
            // centred on x 16.
            curveTo(24.206f, 17.08f, 25.333f, 14.666f, 25.333f, 12.0f)
            curveTo(25.333f, 6.858f, 21.14f, 2.679f, 16.0f, 2.677f)
            close()

            // Bulb interior
            moveTo(16.0f, 4.677f)
            // The interior runs top, right, bottom, left, the opposite way to the outline, so the
            // two windings cancel and the hole leaves a ring 2 units thick at the top (4.677 −
            // 2.677).
            curveTo(20.062f, 4.678f, 23.333f, 7.939f, 23.333f, 12.0f)
            curveTo(23.333f, 14.104f, 22.449f, 15.987f, 21.033f, 17.326f)
            curveTo(20.502f, 17.827f, 20.166f, 18.473f, 20.017f, 19.148f)
            lineTo(19.235f, 22.667f)
            // The flat floor of the hole sits at y 22.667. The base hole starts at y 24.667, so a
            // 2-unit band between them stays filled and forms the crossbar.
            horizontalLineTo(12.764f)
            lineTo(11.983f, 19.147f)
            curveTo(11.832f, 18.472f, 11.497f, 17.827f, 10.966f, 17.326f)
            curveTo(9.549f, 15.987f, 8.666f, 14.104f, 8.666f, 12.0f)
            curveTo(8.666f, 7.939f, 11.937f, 4.678f, 16.0f, 4.677f)
            close()

            // Left ray
            moveTo(1.0f, 10.0f)
            // Eight short cubics trace a half circle of radius about 1 around (1, 11), from (1,
            // 10) down to (1, 12), to make the rounded left end of a 2-unit-thick bar.
            curveTo(0.867f, 9.998f, 0.736f, 10.023f, 0.613f, 10.072f)
            curveTo(0.49f, 10.121f, 0.378f, 10.195f, 0.283f, 10.288f)
            curveTo(0.189f, 10.381f, 0.114f, 10.492f, 0.063f, 10.614f)
            curveTo(0.012f, 10.736f, -0.015f, 10.868f, -0.015f, 11.0f)
            curveTo(-0.015f, 11.132f, 0.012f, 11.264f, 0.063f, 11.386f)
            curveTo(0.114f, 11.508f, 0.189f, 11.619f, 0.283f, 11.712f)
            curveTo(0.378f, 11.805f, 0.49f, 11.879f, 0.613f, 11.928f)
            curveTo(0.736f, 11.977f, 0.867f, 12.002f, 1.0f, 12.0f)
            // A straight 2-unit side runs to x 3, then eight mirrored cubics round the right end
            // around (3, 11), and the closing line returns to x 1.
            horizontalLineTo(3.0f)
            curveTo(3.132f, 12.002f, 3.264f, 11.977f, 3.387f, 11.928f)
            curveTo(3.51f, 11.879f, 3.622f, 11.805f, 3.716f, 11.712f)
            curveTo(3.81f, 11.619f, 3.885f, 11.508f, 3.936f, 11.386f)
            curveTo(3.987f, 11.264f, 4.014f, 11.132f, 4.014f, 11.0f)
            curveTo(4.014f, 10.868f, 3.987f, 10.736f, 3.936f, 10.614f)
            curveTo(3.885f, 10.492f, 3.81f, 10.381f, 3.716f, 10.288f)
            curveTo(3.622f, 10.195f, 3.51f, 10.121f, 3.387f, 10.072f)
            curveTo(3.264f, 10.023f, 3.132f, 9.998f, 3.0f, 10.0f)
            horizontalLineTo(1.0f)
            close()

            // Right ray
            moveTo(29.0f, 10.0f)
            // The right ray is the left ray shifted 28 units in x (1 to 29, 3 to 31), with the
            // same eight-cubic rounded ends.
            curveTo(28.867f, 9.998f, 28.736f, 10.023f, 28.612f, 10.072f)
            curveTo(28.49f, 10.121f, 28.378f, 10.195f, 28.283f, 10.288f)
            curveTo(28.189f, 10.381f, 28.114f, 10.492f, 28.063f, 10.614f)
            curveTo(28.012f, 10.736f, 27.985f, 10.868f, 27.985f, 11.0f)
            curveTo(27.985f, 11.132f, 28.012f, 11.264f, 28.063f, 11.386f)
            curveTo(28.114f, 11.508f, 28.189f, 11.619f, 28.283f, 11.712f)
            curveTo(28.378f, 11.805f, 28.49f, 11.879f, 28.612f, 11.928f)
            curveTo(28.736f, 11.977f, 28.867f, 12.002f, 29.0f, 12.0f)
            horizontalLineTo(31.0f)
            curveTo(31.132f, 12.002f, 31.264f, 11.977f, 31.387f, 11.928f)
            curveTo(31.51f, 11.879f, 31.622f, 11.805f, 31.716f, 11.712f)
            curveTo(31.81f, 11.619f, 31.885f, 11.508f, 31.936f, 11.386f)
            curveTo(31.987f, 11.264f, 32.014f, 11.132f, 32.014f, 11.0f)
            curveTo(32.014f, 10.868f, 31.987f, 10.736f, 31.936f, 10.614f)
            curveTo(31.885f, 10.492f, 31.81f, 10.381f, 31.716f, 10.288f)
            curveTo(31.622f, 10.195f, 31.51f, 10.121f, 31.387f, 10.072f)
            curveTo(31.264f, 10.023f, 31.132f, 9.998f, 31.0f, 10.0f)
            horizontalLineTo(29.0f)
            close()

            // Lower-right ray
            moveTo(26.515f, 17.849f)
            // The lower-right ray uses the same capsule construction: the end near (26.5, 18.8) is
            // rounded first, then the 45-degree side goes from (25.819, 19.566) to (26.761,
            // 20.509).
            curveTo(26.316f, 17.849f, 26.122f, 17.908f, 25.957f, 18.02f)
            curveTo(25.792f, 18.131f, 25.663f, 18.289f, 25.589f, 18.473f)
            curveTo(25.514f, 18.658f, 25.496f, 18.86f, 25.537f, 19.055f)
            curveTo(25.578f, 19.25f, 25.676f, 19.428f, 25.819f, 19.566f)
            lineTo(26.761f, 20.509f)
            curveTo(26.854f, 20.605f, 26.964f, 20.682f, 27.086f, 20.735f)
            curveTo(27.208f, 20.787f, 27.34f, 20.815f, 27.473f, 20.816f)
            curveTo(27.606f, 20.818f, 27.738f, 20.793f, 27.861f, 20.742f)
            curveTo(27.984f, 20.692f, 28.096f, 20.618f, 28.19f, 20.524f)
            curveTo(28.284f, 20.43f, 28.358f, 20.318f, 28.409f, 20.194f)
            curveTo(28.459f, 20.071f, 28.484f, 19.939f, 28.483f, 19.806f)
            curveTo(28.481f, 19.673f, 28.454f, 19.542f, 28.401f, 19.42f)
            curveTo(28.348f, 19.298f, 28.271f, 19.187f, 28.175f, 19.095f)
            lineTo(27.233f, 18.152f)
            curveTo(27.139f, 18.056f, 27.028f, 17.98f, 26.905f, 17.928f)
            curveTo(26.781f, 17.876f, 26.649f, 17.849f, 26.515f, 17.849f)
            close()

            // Lower-left ray
            moveTo(5.454f, 17.85f)
            // The lower-left ray roughly mirrors the lower-right ray about x = 16, for example
            // 3.824 and 28.175, or 4.767 and 27.233.
            curveTo(5.194f, 17.858f, 4.948f, 17.966f, 4.767f, 18.152f)
            lineTo(3.824f, 19.095f)
            curveTo(3.728f, 19.187f, 3.651f, 19.298f, 3.598f, 19.42f)
            curveTo(3.546f, 19.542f, 3.518f, 19.673f, 3.516f, 19.806f)
            curveTo(3.515f, 19.939f, 3.54f, 20.071f, 3.591f, 20.194f)
            curveTo(3.641f, 20.318f, 3.715f, 20.43f, 3.809f, 20.524f)
            curveTo(3.903f, 20.618f, 4.015f, 20.692f, 4.138f, 20.742f)
            curveTo(4.262f, 20.793f, 4.394f, 20.818f, 4.527f, 20.816f)
            curveTo(4.66f, 20.815f, 4.791f, 20.787f, 4.913f, 20.735f)
            curveTo(5.035f, 20.682f, 5.146f, 20.605f, 5.238f, 20.509f)
            lineTo(6.181f, 19.566f)
            curveTo(6.325f, 19.426f, 6.423f, 19.245f, 6.463f, 19.048f)
            curveTo(6.503f, 18.85f, 6.482f, 18.646f, 6.404f, 18.46f)
            curveTo(6.325f, 18.275f, 6.193f, 18.117f, 6.023f, 18.008f)
            curveTo(5.854f, 17.9f, 5.655f, 17.844f, 5.454f, 17.85f)
            close()

            // Bulb base
            moveTo(13.209f, 24.667f)
            // The base runs top, right, bottom, left, opposite to the outline, so nonzero fill
            // cuts it out. It is 5.581 units wide at y 24.667. Its floor at y 27.333 leaves a
            // 2-unit rim above the outline bottom at 29.333.
            horizontalLineTo(18.79f)
            lineTo(18.372f, 26.551f)
            curveTo(18.269f, 27.013f, 17.869f, 27.333f, 17.395f, 27.333f)
            horizontalLineTo(16.0f)
            horizontalLineTo(14.604f)
            curveTo(14.128f, 27.333f, 13.73f, 27.014f, 13.627f, 26.551f)
            lineTo(13.209f, 24.667f)
            close()
        }
    }.build()
}
