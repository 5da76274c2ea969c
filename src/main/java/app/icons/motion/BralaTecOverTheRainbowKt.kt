/*
 * Builds a 48 by 48 dp icon of three nested arcs above two clouds and exposes it as the
 * OverTheRainbow extension property on Icons.MotionIcons. Reads of the property go through a lazy
 * holder, so the builder runs on the first read and later reads return that same ImageVector. The
 * viewport is also 48 units, so one path unit is one dp at the default size. Every shape is a
 * filled path in one color, and each outline comes either from a cloud's two opposing contours or
 * from a single closed band per arc.
 */
package app.icons.motion

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.icons4.Icons

/**
 * LazyThreadSafetyMode.NONE takes no lock, so the first read is expected to come from a single
 * thread.
 */
private val overTheRainbowIcon: Lazy<ImageVector> = lazy(LazyThreadSafetyMode.NONE) { buildOverTheRainbow() }

val Icons.MotionIcons.OverTheRainbow: ImageVector
    get() = overTheRainbowIcon.value

/**
 * Coordinates are viewport units, with x growing rightward and y growing downward from the
 * top-left corner.
 */
private fun buildOverTheRainbow(): ImageVector = ImageVector.Builder(
    name           = "BralaTecOverTheRainbow",
    defaultWidth   = 48.dp,
    defaultHeight  = 48.dp,
    viewportWidth  = 48f,
    viewportHeight = 48f,
).apply {

    // Left cloud
    path(fill = SolidColor(Color(0xFF353939))) {
        // The outer contour bounds the cloud from x 3 to 22.5 and y 27 to 40.5. It climbs over a
        // small left bump and a larger top bump, drops down the right side, and returns along the
        // flat base at y 40.5.
        moveTo(3f, 35.325f)
        curveTo(3f, 32.492f, 5.262f, 30.149f, 8.109f, 30.149f)
        curveTo(8.125f, 30.149f, 8.14f, 30.151f, 8.155f, 30.151f)
        curveTo(9.329f, 28.267f, 11.4f, 27f, 13.781f, 27f)
        curveTo(16.805f, 27f, 19.329f, 29.036f, 20.152f, 31.797f)
        curveTo(21.559f, 32.597f, 22.5f, 34.117f, 22.5f, 35.851f)
        curveTo(22.5f, 38.393f, 20.469f, 40.5f, 17.906f, 40.5f)
        horizontalLineTo(8.109f)
        curveTo(5.262f, 40.5f, 3f, 38.157f, 3f, 35.325f)
        close()
        // This inner contour sits 3 units inside the outer one (x 6 against 3, and y 37.5 against
        // 40.5) and runs the opposite way round. Under the default non-zero fill rule it becomes a
        // hole, so the cloud draws as a 3-unit outline; reversing its point order would fill the
        // cloud solid.
        moveTo(6f, 35.325f)
        curveTo(6f, 36.551f, 6.97f, 37.5f, 8.109f, 37.5f)
        horizontalLineTo(17.906f)
        curveTo(18.761f, 37.5f, 19.5f, 36.787f, 19.5f, 35.851f)
        curveTo(19.5f, 35.103f, 19.022f, 34.487f, 18.391f, 34.279f)
        lineTo(17.533f, 33.995f)
        lineTo(17.382f, 33.104f)
        curveTo(17.081f, 31.321f, 15.564f, 30f, 13.781f, 30f)
        curveTo(12.27f, 30f, 10.953f, 30.945f, 10.399f, 32.323f)
        lineTo(9.907f, 33.549f)
        lineTo(8.628f, 33.217f)
        curveTo(8.462f, 33.174f, 8.289f, 33.149f, 8.109f, 33.149f)
        curveTo(6.97f, 33.149f, 6f, 34.098f, 6f, 35.325f)
        close()
    }

    // Right cloud
    path(fill = SolidColor(Color(0xFF353939))) {
        // This is the left cloud's shape moved 22.5 units right (x 3 becomes 25.5 and x 22.5
        // becomes 45), including the reversed inner contour that makes the hole.
        moveTo(25.5f, 35.325f)
        curveTo(25.5f, 32.492f, 27.762f, 30.149f, 30.609f, 30.149f)
        curveTo(30.625f, 30.149f, 30.64f, 30.151f, 30.655f, 30.151f)
        curveTo(31.829f, 28.267f, 33.9f, 27f, 36.281f, 27f)
        curveTo(39.305f, 27f, 41.829f, 29.036f, 42.652f, 31.797f)
        curveTo(44.059f, 32.597f, 45f, 34.117f, 45f, 35.851f)
        curveTo(45f, 38.393f, 42.968f, 40.5f, 40.406f, 40.5f)
        horizontalLineTo(30.609f)
        curveTo(27.762f, 40.5f, 25.5f, 38.157f, 25.5f, 35.325f)
        close()
        moveTo(28.5f, 35.325f)
        curveTo(28.5f, 36.551f, 29.47f, 37.5f, 30.609f, 37.5f)
        horizontalLineTo(40.406f)
        curveTo(41.261f, 37.5f, 42f, 36.787f, 42f, 35.851f)
        curveTo(42f, 35.103f, 41.522f, 34.487f, 40.891f, 34.279f)
        lineTo(40.033f, 33.995f)
        lineTo(39.882f, 33.104f)
        curveTo(39.581f, 31.321f, 38.064f, 30f, 36.281f, 30f)
        curveTo(34.77f, 30f, 33.452f, 30.945f, 32.899f, 32.323f)
        lineTo(32.407f, 33.549f)
        lineTo(31.128f, 33.217f)
        curveTo(30.962f, 33.174f, 30.789f, 33.149f, 30.609f, 33.149f)
        curveTo(29.47f, 33.149f, 28.5f, 34.098f, 28.5f, 35.325f)
        close()
    }

    // Outer arc
    path(fill = SolidColor(Color(0xFF353939))) {
        // The arc is one closed band. Its outer edge runs from the top near y 7.5 down to the
        // right end, where a half-round cap 3 units wide joins it to the inner edge. The inner
        // edge runs back over the top near y 10.5 to the left end, and a second cap closes the
        // band there. The result is 3 units thick with rounded ends and needs no hole.
        moveTo(23.086f, 7.523f)
        curveTo(27.626f, 7.293f, 32.085f, 8.788f, 35.568f, 11.71f)
        curveTo(39.051f, 14.632f, 41.3f, 18.762f, 41.862f, 23.274f)
        curveTo(41.965f, 24.096f, 41.381f, 24.845f, 40.559f, 24.948f)
        curveTo(39.737f, 25.05f, 38.987f, 24.466f, 38.884f, 23.644f)
        curveTo(38.416f, 19.885f, 36.542f, 16.443f, 33.64f, 14.008f)
        curveTo(30.738f, 11.574f, 27.022f, 10.327f, 23.238f, 10.519f)
        curveTo(19.455f, 10.712f, 15.884f, 12.329f, 13.244f, 15.045f)
        curveTo(10.603f, 17.762f, 9.089f, 21.377f, 9.004f, 25.165f)
        curveTo(8.986f, 25.993f, 8.299f, 26.649f, 7.471f, 26.631f)
        curveTo(6.643f, 26.612f, 5.986f, 25.927f, 6.004f, 25.099f)
        curveTo(6.106f, 20.554f, 7.924f, 16.215f, 11.092f, 12.955f)
        curveTo(14.26f, 9.695f, 18.546f, 7.754f, 23.086f, 7.523f)
        close()
    }

    // Middle arc
    path(fill = SolidColor(Color(0xFF353939))) {
        // This band is built like the outer arc. Its outer edge at y 13.5 and inner edge at y 16.5
        // across the top give the same 3-unit thickness, and its rounded ends sit near y 23.
        moveTo(24.021f, 13.5f)
        curveTo(26.604f, 13.504f, 29.119f, 14.343f, 31.188f, 15.891f)
        curveTo(33.257f, 17.438f, 34.771f, 19.613f, 35.505f, 22.09f)
        curveTo(35.74f, 22.884f, 35.288f, 23.719f, 34.494f, 23.955f)
        curveTo(33.7f, 24.19f, 32.865f, 23.737f, 32.629f, 22.942f)
        curveTo(32.079f, 21.084f, 30.942f, 19.454f, 29.391f, 18.293f)
        curveTo(27.839f, 17.132f, 25.953f, 16.503f, 24.015f, 16.5f)
        curveTo(22.077f, 16.497f, 20.189f, 17.12f, 18.633f, 18.275f)
        curveTo(17.077f, 19.431f, 15.936f, 21.058f, 15.379f, 22.915f)
        curveTo(15.141f, 23.708f, 14.305f, 24.157f, 13.512f, 23.919f)
        curveTo(12.718f, 23.681f, 12.267f, 22.845f, 12.505f, 22.052f)
        curveTo(13.248f, 19.577f, 14.77f, 17.408f, 16.844f, 15.867f)
        curveTo(18.919f, 14.326f, 21.436f, 13.496f, 24.021f, 13.5f)
        close()
    }

    // Inner arc
    path(fill = SolidColor(Color(0xFF353939))) {
        // This is a half ring around the center 24, 25.5. The inner edge has radius 3 (x 21 to 27,
        // top at y 22.5) and the outer edge has radius 6 (x 18 to 30, top at y 19.5). Each end is
        // a half-round cap of radius 1.5, centered on 19.5, 25.5 or on 28.5, 25.5, bridging the
        // two edges.
        moveTo(27f, 25.5f)
        curveTo(27f, 25.106f, 26.922f, 24.716f, 26.771f, 24.352f)
        curveTo(26.621f, 23.988f, 26.4f, 23.657f, 26.121f, 23.379f)
        curveTo(25.843f, 23.1f, 25.512f, 22.879f, 25.148f, 22.729f)
        curveTo(24.785f, 22.578f, 24.394f, 22.5f, 24f, 22.5f)
        curveTo(23.606f, 22.5f, 23.215f, 22.578f, 22.852f, 22.729f)
        curveTo(22.488f, 22.879f, 22.157f, 23.1f, 21.879f, 23.379f)
        curveTo(21.6f, 23.657f, 21.379f, 23.988f, 21.229f, 24.352f)
        curveTo(21.078f, 24.716f, 21f, 25.106f, 21f, 25.5f)
        curveTo(21f, 26.328f, 20.328f, 27f, 19.5f, 27f)
        curveTo(18.672f, 27f, 18f, 26.328f, 18f, 25.5f)
        curveTo(18f, 24.712f, 18.156f, 23.932f, 18.457f, 23.205f)
        curveTo(18.759f, 22.477f, 19.201f, 21.815f, 19.758f, 21.258f)
        curveTo(20.315f, 20.701f, 20.977f, 20.259f, 21.705f, 19.957f)
        curveTo(22.432f, 19.656f, 23.212f, 19.5f, 24f, 19.5f)
        curveTo(24.788f, 19.5f, 25.568f, 19.656f, 26.295f, 19.957f)
        curveTo(27.023f, 20.259f, 27.685f, 20.701f, 28.242f, 21.258f)
        curveTo(28.799f, 21.815f, 29.241f, 22.477f, 29.543f, 23.205f)
        curveTo(29.844f, 23.932f, 30f, 24.712f, 30f, 25.5f)
        curveTo(30f, 26.328f, 29.328f, 27f, 28.5f, 27f)
        curveTo(27.672f, 27f, 27f, 26.328f, 27f, 25.5f)
        close()
    }
}.build()
