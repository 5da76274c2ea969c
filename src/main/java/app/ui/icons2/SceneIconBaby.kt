/*
 * Builds a 48-unit baby-face drawing once, on first demand, and returns that cached ImageVector
 * through an extension getter. One filled path holds every shape as its own closed subpath: the
 * head outline, an inner outline that hollows the head, two eyes and a smile. Under the builder's
 * default nonzero fill, each subpath's winding direction decides whether it adds ink or cuts a
 * hole, so reversing a subpath's direction inverts it.
 */
package app.ui.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder as ImageVectorBuilder
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.Dp
import app.icons4.Icons

/**
 * File-private, so each icon file in this package can declare its own icon without a clash.
 * LazyThreadSafetyMode.NONE takes no lock, so the builder block runs on the first read of value
 * and that result serves every later read.
 */
private val icon: Lazy<ImageVector> = lazy(LazyThreadSafetyMode.NONE) {
    // One value sets both the dp size and the viewport, so at default size one path unit draws as
    // one dp and every coordinate below lies between 0 and 48.
    val size = 48f
    ImageVectorBuilder(
        name = "SceneIconBaby",
        defaultWidth = Dp(size),
        defaultHeight = Dp(size),
        viewportWidth = size,
        viewportHeight = size,
    ).apply {
        addPath(
            pathData = PathBuilder().apply {
                // Baby head
                moveTo(23.922f, 5f)
                // Runs counterclockwise on screen: left from the top, down past the side bump at x
                // 3, along the bottom at y 43 and up past the bump at x 45. The inner outline runs
                // the other way, so the area inside both cancels to zero winding and stays empty.
                // That leaves a ring about 3 units wide, for example x 3 to 6 at the sides and y
                // 40 to 43 at the bottom.
                curveTo(23.851f, 5f, 23.781f, 5.004f, 23.711f, 5.014f)
                curveTo(13.922f, 5.162f, 5.964f, 12.758f, 5.139f, 22.375f)
                curveTo(3.909f, 23.379f, 3f, 24.788f, 3f, 26.5f)
                curveTo(3f, 28.882f, 4.568f, 30.855f, 6.707f, 31.611f)
                curveTo(9.654f, 38.287f, 16.247f, 43f, 24f, 43f)
                curveTo(31.753f, 43f, 38.346f, 38.287f, 41.293f, 31.611f)
                curveTo(43.432f, 30.855f, 45f, 28.882f, 45f, 26.5f)
                curveTo(45f, 24.788f, 44.091f, 23.379f, 42.861f, 22.375f)
                curveTo(42.028f, 12.662f, 33.922f, 5f, 24f, 5f)
                curveTo(23.987f, 5f, 23.974f, 5.002f, 23.961f, 5.002f)
                curveTo(23.948f, 5.002f, 23.935f, 5f, 23.922f, 5f)
                close()

                // Inner outline with hair curl on top
                moveTo(23.947f, 8.002f)
                // The curl starts as an arc of radius 2 around (23.922, 10), from (23.947, 8.002)
                // to (23.922, 12). It hooks back near x 20, then follows an arc of radius 5 from
                // (23.922, 15) to (28.922, 10). The 3-unit band between the two arcs lies outside
                // the hole, so it stays filled.
                curveTo(25.059f, 8.015f, 25.922f, 8.884f, 25.922f, 10f)
                curveTo(25.922f, 11.124f, 25.046f, 12f, 23.922f, 12f)
                curveTo(23.382f, 12f, 22.91f, 11.794f, 22.549f, 11.453f)
                curveTo(22.259f, 11.18f, 21.873f, 11.033f, 21.475f, 11.045f)
                curveTo(21.078f, 11.057f, 20.701f, 11.226f, 20.428f, 11.516f)
                curveTo(20.155f, 11.805f, 20.008f, 12.191f, 20.02f, 12.589f)
                curveTo(20.031f, 12.987f, 20.201f, 13.364f, 20.49f, 13.637f)
                curveTo(21.383f, 14.478f, 22.6f, 15f, 23.922f, 15f)
                curveTo(26.666f, 15f, 28.922f, 12.744f, 28.922f, 10f)
                curveTo(28.922f, 9.554f, 28.844f, 9.128f, 28.732f, 8.715f)
                curveTo(34.986f, 10.647f, 39.578f, 16.306f, 39.953f, 23.111f)
                lineTo(39.998f, 23.932f)
                lineTo(40.715f, 24.334f)
                curveTo(41.486f, 24.769f, 42f, 25.559f, 42f, 26.5f)
                curveTo(42f, 27.731f, 41.131f, 28.727f, 39.98f, 28.951f)
                lineTo(39.174f, 29.107f)
                lineTo(38.871f, 29.871f)
                curveTo(36.529f, 35.797f, 30.774f, 40f, 24f, 40f)
                curveTo(17.226f, 40f, 11.47f, 35.797f, 9.129f, 29.871f)
                lineTo(8.826f, 29.107f)
                lineTo(8.02f, 28.951f)
                curveTo(6.869f, 28.727f, 6f, 27.731f, 6f, 26.5f)
                curveTo(6f, 25.559f, 6.514f, 24.769f, 7.285f, 24.334f)
                lineTo(8.002f, 23.932f)
                lineTo(8.047f, 23.111f)
                curveTo(8.51f, 14.698f, 15.419f, 8.03f, 23.947f, 8.002f)
                close()

                // Eyes
                moveTo(17f, 21f)
                // A radius-2 circle centred on (17, 23), made of eight cubic pieces, one per 45
                // degrees, so its second point is 17 - 2 x 0.707 = 15.586 on both axes. It runs in
                // the same direction as the head outline, so inside the hollow it gets nonzero
                // winding and draws solid.
                curveTo(16.47f, 21f, 15.961f, 21.211f, 15.586f, 21.586f)
                curveTo(15.211f, 21.961f, 15f, 22.47f, 15f, 23f)
                curveTo(15f, 23.531f, 15.211f, 24.039f, 15.586f, 24.414f)
                curveTo(15.961f, 24.789f, 16.47f, 25f, 17f, 25f)
                curveTo(17.53f, 25f, 18.039f, 24.789f, 18.414f, 24.414f)
                curveTo(18.789f, 24.039f, 19f, 23.531f, 19f, 23f)
                curveTo(19f, 22.47f, 18.789f, 21.961f, 18.414f, 21.586f)
                curveTo(18.039f, 21.211f, 17.53f, 21f, 17f, 21f)
                close()
                // The same circle shifted 14 units right, centred on (31, 23).
                moveTo(31f, 21f)
                curveTo(30.47f, 21f, 29.961f, 21.211f, 29.586f, 21.586f)
                curveTo(29.211f, 21.961f, 29f, 22.47f, 29f, 23f)
                curveTo(29f, 23.531f, 29.211f, 24.039f, 29.586f, 24.414f)
                curveTo(29.961f, 24.789f, 30.47f, 25f, 31f, 25f)
                curveTo(31.53f, 25f, 32.039f, 24.789f, 32.414f, 24.414f)
                curveTo(32.789f, 24.039f, 33f, 23.531f, 33f, 23f)
                curveTo(33f, 22.47f, 32.789f, 21.961f, 32.414f, 21.586f)
                curveTo(32.039f, 21.211f, 31.53f, 21f, 31f, 21f)
                close()

                // Smile
                moveTo(17.223f, 28.982f)
                // A crescent whose lower arc bottoms out at y 35 and whose upper arc bottoms out
                // at y 32, so it is 35 - 32 = 3 units thick at x 24. It is wound like the eyes, so
                // it also draws solid inside the hollow.
                curveTo(16.937f, 28.995f, 16.66f, 29.089f, 16.426f, 29.254f)
                curveTo(16.192f, 29.419f, 16.009f, 29.647f, 15.901f, 29.912f)
                curveTo(15.792f, 30.177f, 15.762f, 30.467f, 15.813f, 30.749f)
                curveTo(15.864f, 31.031f, 15.995f, 31.292f, 16.19f, 31.502f)
                curveTo(18.108f, 33.641f, 20.902f, 35f, 24f, 35f)
                curveTo(27.098f, 35f, 29.894f, 33.641f, 31.81f, 31.5f)
                curveTo(32.006f, 31.287f, 32.137f, 31.022f, 32.185f, 30.737f)
                curveTo(32.234f, 30.452f, 32.199f, 30.158f, 32.085f, 29.892f)
                curveTo(31.971f, 29.627f, 31.782f, 29.399f, 31.542f, 29.238f)
                curveTo(31.302f, 29.077f, 31.02f, 28.989f, 30.73f, 28.984f)
                curveTo(30.512f, 28.981f, 30.296f, 29.026f, 30.096f, 29.115f)
                curveTo(29.897f, 29.204f, 29.719f, 29.335f, 29.576f, 29.5f)
                curveTo(28.201f, 31.035f, 26.226f, 32f, 24f, 32f)
                curveTo(21.774f, 32f, 19.801f, 31.035f, 18.422f, 29.498f)
                curveTo(18.274f, 29.327f, 18.089f, 29.192f, 17.881f, 29.103f)
                curveTo(17.674f, 29.014f, 17.448f, 28.972f, 17.223f, 28.982f)
                close()
            }.nodes,
            fill = SolidColor(Color(0xFF353939)),
            stroke = null,
        )
    }.build()
}

/**
 * Every call returns the same ImageVector object held by the lazy.
 */
fun Icons.SceneIcons.getSceneIconBaby(): ImageVector = icon.value
