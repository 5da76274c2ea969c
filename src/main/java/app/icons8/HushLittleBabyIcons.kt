/*
 * Builds and caches a 48-by-48 vector icon of a face drawn as one filled path. An outer head
 * outline with side bulges and an inner contour 3 units inside it hollow the head into a band,
 * with a curl at the top. Two round dots and a curved band below them fill in the face. The first
 * read runs the path commands and stores the result in a file-private field. Later reads return
 * that stored ImageVector, whatever the receiver.
 */
package app.icons8

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.icons4.LullabyIcons

public val LullabyIcons.HushLittleBaby: ImageVector
    get() {
        if (hushLittleBaby != null) {
            return hushLittleBaby!!
        }
        // The name is only a label on the built vector; the getter finds the icon through its
        // cache field, not through this name.
        hushLittleBaby = ImageVector.Builder(
            name = "SoundEffectSoothingHushLittleBaby",
            defaultWidth = 48f.dp,
            defaultHeight = 48f.dp,
            viewportWidth = 48f,
            viewportHeight = 48f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF353939)),
            ) {
                // The outer contour starts just left of top centre. Its last two tiny curves
                // return from (24, 5) to this start point.
                moveTo(23.922f, 5.0f)
                curveTo(23.851f, 5.0f, 23.781f, 5.004f, 23.711f, 5.014f)
                // From the top, the outline arcs down the left side to a bulge reaching x 3 near y
                // 26.5 and then on to the chin at (24, 43). The right side mirrors this, reaching
                // x 45.
                curveTo(13.922f, 5.162f, 5.964f, 12.758f, 5.139f, 22.375f)
                curveTo(3.909f, 23.379f, 3.0f, 24.788f, 3.0f, 26.5f)
                curveTo(3.0f, 28.882f, 4.568f, 30.855f, 6.707f, 31.611f)
                curveTo(9.654f, 38.287f, 16.247f, 43.0f, 24.0f, 43.0f)
                curveTo(31.753f, 43.0f, 38.346f, 38.287f, 41.293f, 31.611f)
                curveTo(43.432f, 30.855f, 45.0f, 28.882f, 45.0f, 26.5f)
                curveTo(45.0f, 24.788f, 44.091f, 23.379f, 42.861f, 22.375f)
                curveTo(42.028f, 12.662f, 33.922f, 5.0f, 24.0f, 5.0f)
                curveTo(23.987f, 5.0f, 23.974f, 5.002f, 23.961f, 5.002f)
                curveTo(23.948f, 5.002f, 23.935f, 5.0f, 23.922f, 5.0f)
                close()
                // The inner contour sits 3 units inside the outer one: chin at y 40 against 43,
                // sides at x 6 and 42 against 3 and 45. It opens with a curl, a half circle of
                // radius 2 about (23.922, 10), then a wider arc of radius 5 about the same point.
                // It winds opposite to the outer contour, so its inside stays empty.
                moveTo(23.947f, 8.002f)
                curveTo(25.059f, 8.015f, 25.922f, 8.884f, 25.922f, 10.0f)
                curveTo(25.922f, 11.124f, 25.046f, 12.0f, 23.922f, 12.0f)
                curveTo(23.382f, 12.0f, 22.91f, 11.794f, 22.549f, 11.453f)
                curveTo(22.259f, 11.18f, 21.873f, 11.033f, 21.475f, 11.045f)
                curveTo(21.078f, 11.057f, 20.701f, 11.226f, 20.428f, 11.516f)
                curveTo(20.155f, 11.805f, 20.008f, 12.191f, 20.02f, 12.589f)
                curveTo(20.031f, 12.987f, 20.201f, 13.364f, 20.49f, 13.637f)
                curveTo(21.383f, 14.478f, 22.6f, 15.0f, 23.922f, 15.0f)
                curveTo(26.666f, 15.0f, 28.922f, 12.744f, 28.922f, 10.0f)
                curveTo(28.922f, 9.554f, 28.844f, 9.128f, 28.732f, 8.715f)
                curveTo(34.986f, 10.647f, 39.578f, 16.306f, 39.953f, 23.111f)
                // Short straight segments join the face arc to the right bulge above and below it;
                // the left side mirrors them.
                lineTo(39.998f, 23.932f)
                lineTo(40.715f, 24.334f)
                curveTo(41.486f, 24.769f, 42.0f, 25.559f, 42.0f, 26.5f)
                curveTo(42.0f, 27.731f, 41.131f, 28.727f, 39.98f, 28.951f)
                lineTo(39.174f, 29.107f)
                lineTo(38.871f, 29.871f)
                curveTo(36.529f, 35.797f, 30.774f, 40.0f, 24.0f, 40.0f)
                curveTo(17.226f, 40.0f, 11.47f, 35.797f, 9.129f, 29.871f)
                lineTo(8.826f, 29.107f)
                lineTo(8.02f, 28.951f)
                curveTo(6.869f, 28.727f, 6.0f, 27.731f, 6.0f, 26.5f)
                curveTo(6.0f, 25.559f, 6.514f, 24.769f, 7.285f, 24.334f)
                lineTo(8.002f, 23.932f)
                lineTo(8.047f, 23.111f)
                curveTo(8.51f, 14.698f, 15.419f, 8.03f, 23.947f, 8.002f)
                close()
                // This circle of radius 2 about (17, 23) lies where the winding is zero. It adds
                // one to the winding, so it fills as a solid dot.
                moveTo(17.0f, 21.0f)
                curveTo(16.47f, 21.0f, 15.961f, 21.211f, 15.586f, 21.586f)
                curveTo(15.211f, 21.961f, 15.0f, 22.47f, 15.0f, 23.0f)
                curveTo(15.0f, 23.531f, 15.211f, 24.039f, 15.586f, 24.414f)
                curveTo(15.961f, 24.789f, 16.47f, 25.0f, 17.0f, 25.0f)
                curveTo(17.53f, 25.0f, 18.039f, 24.789f, 18.414f, 24.414f)
                curveTo(18.789f, 24.039f, 19.0f, 23.531f, 19.0f, 23.0f)
                curveTo(19.0f, 22.47f, 18.789f, 21.961f, 18.414f, 21.586f)
                curveTo(18.039f, 21.211f, 17.53f, 21.0f, 17.0f, 21.0f)
                close()
                // The right dot is the left one shifted 14 units across.
                moveTo(31.0f, 21.0f)
                curveTo(30.47f, 21.0f, 29.961f, 21.211f, 29.586f, 21.586f)
                curveTo(29.211f, 21.961f, 29.0f, 22.47f, 29.0f, 23.0f)
                curveTo(29.0f, 23.531f, 29.211f, 24.039f, 29.586f, 24.414f)
                curveTo(29.961f, 24.789f, 30.47f, 25.0f, 31.0f, 25.0f)
                curveTo(31.53f, 25.0f, 32.039f, 24.789f, 32.414f, 24.414f)
                curveTo(32.789f, 24.039f, 33.0f, 23.531f, 33.0f, 23.0f)
                curveTo(33.0f, 22.47f, 32.789f, 21.961f, 32.414f, 21.586f)
                curveTo(32.039f, 21.211f, 31.53f, 21.0f, 31.0f, 21.0f)
                close()
                // The curved band below the dots has an outer edge that dips to (24, 35) and an
                // inner edge that dips to (24, 32), so it is 3 units thick. Rounded caps near (16,
                // 30) and (32, 30) join the two edges.
                moveTo(17.223f, 28.982f)
                curveTo(16.937f, 28.995f, 16.66f, 29.089f, 16.426f, 29.254f)
                curveTo(16.192f, 29.419f, 16.009f, 29.647f, 15.901f, 29.912f)
                curveTo(15.792f, 30.177f, 15.762f, 30.467f, 15.813f, 30.749f)
                curveTo(15.864f, 31.031f, 15.995f, 31.292f, 16.19f, 31.502f)
                curveTo(18.108f, 33.641f, 20.902f, 35.0f, 24.0f, 35.0f)
                curveTo(27.098f, 35.0f, 29.894f, 33.641f, 31.81f, 31.5f)
                curveTo(32.006f, 31.287f, 32.137f, 31.022f, 32.185f, 30.737f)
                curveTo(32.234f, 30.452f, 32.199f, 30.158f, 32.085f, 29.892f)
                curveTo(31.971f, 29.627f, 31.782f, 29.399f, 31.542f, 29.238f)
                curveTo(31.302f, 29.077f, 31.02f, 28.989f, 30.73f, 28.984f)
                curveTo(30.512f, 28.981f, 30.296f, 29.026f, 30.096f, 29.115f)
                curveTo(29.897f, 29.204f, 29.719f, 29.335f, 29.576f, 29.5f)
                curveTo(28.201f, 31.035f, 26.226f, 32.0f, 24.0f, 32.0f)
                curveTo(21.774f, 32.0f, 19.801f, 31.035f, 18.422f, 29.498f)
                curveTo(18.274f, 29.327f, 18.089f, 29.192f, 17.881f, 29.103f)
                curveTo(17.674f, 29.014f, 17.448f, 28.972f, 17.223f, 28.982f)
                close()
            }
        }.build()
        return hushLittleBaby!!
    }

/**
 * Null until the getter's first call; nothing here resets it afterwards.
 */
@Suppress("ObjectPropertyName")
private var hushLittleBaby: ImageVector? = null
