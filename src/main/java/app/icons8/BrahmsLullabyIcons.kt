/*
 * Builds and caches a 48-by-48 vector icon drawn as one filled path with four contours: a
 * plus-shaped cross at the top right, a circle with a concave bite taken out of it and hollowed
 * into an outline, and a second cross lower down. The getter is the only writer of the
 * file-private cache field. The path commands therefore run on the first read, and later reads
 * return that same ImageVector. The receiver is never used, so one cache serves every LullabyIcons
 * receiver.
 */
package app.icons8

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.icons4.LullabyIcons

public val LullabyIcons.BrahmsLullaby: ImageVector
    get() {
        if (brahmsLullaby != null) {
            // The !! is needed because Kotlin never smart-casts a mutable top-level property; the
            // check just above makes it succeed.
            return brahmsLullaby!!
        }
        // The viewport equals the default size, so one path unit is one dp at that size; the point
        // (24, 24) lands at the centre.
        brahmsLullaby = ImageVector.Builder(
            name = "SoundEffectSoothingBrahmsLullaby",
            defaultWidth = 48f.dp,
            defaultHeight = 48f.dp,
            viewportWidth = 48f,
            viewportHeight = 48f,
        ).apply {
            // All contours share this one fill and must stay in one path, so that the inner
            // contour can cut a hole under the builder's default non-zero fill rule.
            path(
                fill = SolidColor(Color(0xFF353939)),
            ) {
                // First cross, centred on (35.5, 7.5): its arms are 3 units wide (x 34 to 37, y 6
                // to 9) and reach from x 31 to 40 and from about y 3 to 12.
                moveTo(35.477f, 2.978f)
                curveTo(35.079f, 2.985f, 34.7f, 3.148f, 34.424f, 3.434f)
                curveTo(34.147f, 3.719f, 33.994f, 4.102f, 34.0f, 4.5f)
                verticalLineTo(6.0f)
                horizontalLineTo(32.5f)
                // Four short curves round this arm end as a half circle of radius about 1.5, from
                // (32.5, 6) out to x 30.979 and back to (32.5, 9); each arm end repeats this.
                curveTo(32.301f, 5.997f, 32.104f, 6.034f, 31.919f, 6.108f)
                curveTo(31.735f, 6.182f, 31.567f, 6.292f, 31.426f, 6.432f)
                curveTo(31.284f, 6.571f, 31.172f, 6.738f, 31.095f, 6.921f)
                curveTo(31.018f, 7.104f, 30.979f, 7.301f, 30.979f, 7.5f)
                curveTo(30.979f, 7.699f, 31.018f, 7.896f, 31.095f, 8.079f)
                curveTo(31.172f, 8.262f, 31.284f, 8.429f, 31.426f, 8.568f)
                curveTo(31.567f, 8.708f, 31.735f, 8.818f, 31.919f, 8.892f)
                curveTo(32.104f, 8.966f, 32.301f, 9.003f, 32.5f, 9.0f)
                horizontalLineTo(34.0f)
                verticalLineTo(10.5f)
                curveTo(33.997f, 10.699f, 34.034f, 10.896f, 34.108f, 11.08f)
                curveTo(34.182f, 11.265f, 34.292f, 11.433f, 34.432f, 11.574f)
                curveTo(34.571f, 11.716f, 34.738f, 11.828f, 34.921f, 11.905f)
                curveTo(35.104f, 11.982f, 35.301f, 12.021f, 35.5f, 12.021f)
                curveTo(35.699f, 12.021f, 35.896f, 11.982f, 36.079f, 11.905f)
                curveTo(36.262f, 11.828f, 36.429f, 11.716f, 36.568f, 11.574f)
                curveTo(36.708f, 11.433f, 36.818f, 11.265f, 36.892f, 11.08f)
                curveTo(36.966f, 10.896f, 37.003f, 10.699f, 37.0f, 10.5f)
                verticalLineTo(9.0f)
                horizontalLineTo(38.5f)
                curveTo(38.699f, 9.003f, 38.896f, 8.966f, 39.081f, 8.892f)
                curveTo(39.265f, 8.818f, 39.433f, 8.708f, 39.575f, 8.568f)
                curveTo(39.716f, 8.429f, 39.828f, 8.262f, 39.905f, 8.079f)
                curveTo(39.982f, 7.896f, 40.021f, 7.699f, 40.021f, 7.5f)
                curveTo(40.021f, 7.301f, 39.982f, 7.104f, 39.905f, 6.921f)
                curveTo(39.828f, 6.738f, 39.716f, 6.571f, 39.575f, 6.432f)
                curveTo(39.433f, 6.292f, 39.265f, 6.182f, 39.081f, 6.108f)
                curveTo(38.896f, 6.034f, 38.699f, 5.997f, 38.5f, 6.0f)
                horizontalLineTo(37.0f)
                verticalLineTo(4.5f)
                curveTo(37.003f, 4.299f, 36.965f, 4.1f, 36.89f, 3.914f)
                curveTo(36.814f, 3.728f, 36.702f, 3.559f, 36.56f, 3.417f)
                curveTo(36.418f, 3.275f, 36.249f, 3.163f, 36.063f, 3.088f)
                curveTo(35.877f, 3.013f, 35.677f, 2.975f, 35.477f, 2.978f)
                close()
                moveTo(22.5f, 6.0f)
                // These two curves form the left half of a circle of radius 19.5 about (22.5,
                // 25.5): top at y 6, left edge at x 3, bottom at y 45.
                curveTo(11.748f, 6.0f, 3.0f, 14.748f, 3.0f, 25.5f)
                curveTo(3.0f, 36.252f, 11.748f, 45.0f, 22.5f, 45.0f)
                // The outline rises to a lower tip near (39.5, 35) and rounds it. The long concave
                // curve back to (23, 15.5) then carves the bite out of the circle.
                curveTo(29.773f, 45.0f, 36.114f, 40.993f, 39.459f, 35.078f)
                curveTo(39.58f, 34.863f, 39.647f, 34.622f, 39.653f, 34.376f)
                curveTo(39.658f, 34.129f, 39.603f, 33.885f, 39.492f, 33.665f)
                curveTo(39.381f, 33.445f, 39.217f, 33.255f, 39.016f, 33.113f)
                curveTo(38.814f, 32.972f, 38.581f, 32.882f, 38.336f, 32.852f)
                curveTo(29.691f, 31.785f, 23.0f, 24.447f, 23.0f, 15.5f)
                curveTo(23.0f, 12.879f, 23.591f, 10.407f, 24.627f, 8.168f)
                curveTo(24.73f, 7.944f, 24.777f, 7.699f, 24.762f, 7.453f)
                curveTo(24.748f, 7.207f, 24.674f, 6.969f, 24.545f, 6.759f)
                curveTo(24.417f, 6.549f, 24.24f, 6.373f, 24.028f, 6.248f)
                curveTo(23.816f, 6.123f, 23.576f, 6.052f, 23.33f, 6.041f)
                curveTo(23.142f, 6.033f, 22.867f, 6.0f, 22.5f, 6.0f)
                close()
                // The inner contour is inset 3 units, with radius 16.5 about the same centre,
                // reaching x 6 and y 42. It runs opposite to the outer one, so the area inside it
                // has winding zero and stays empty, which leaves a band 3 units thick.
                moveTo(21.146f, 9.137f)
                curveTo(20.477f, 11.152f, 20.0f, 13.257f, 20.0f, 15.5f)
                curveTo(20.0f, 25.095f, 26.648f, 33.086f, 35.57f, 35.305f)
                curveTo(32.566f, 39.315f, 27.906f, 42.0f, 22.5f, 42.0f)
                curveTo(13.37f, 42.0f, 6.0f, 34.63f, 6.0f, 25.5f)
                curveTo(6.0f, 16.833f, 12.664f, 9.834f, 21.146f, 9.137f)
                close()
                // Second cross: the first shifted 5 right and 13 down, centred on (40.5, 20.5).
                moveTo(40.477f, 15.979f)
                curveTo(40.079f, 15.985f, 39.7f, 16.148f, 39.424f, 16.434f)
                curveTo(39.147f, 16.719f, 38.994f, 17.102f, 39.0f, 17.5f)
                verticalLineTo(19.0f)
                horizontalLineTo(37.5f)
                curveTo(37.301f, 18.997f, 37.104f, 19.034f, 36.919f, 19.108f)
                curveTo(36.735f, 19.182f, 36.567f, 19.292f, 36.425f, 19.432f)
                curveTo(36.284f, 19.571f, 36.172f, 19.738f, 36.095f, 19.921f)
                curveTo(36.018f, 20.104f, 35.979f, 20.301f, 35.979f, 20.5f)
                curveTo(35.979f, 20.699f, 36.018f, 20.896f, 36.095f, 21.079f)
                curveTo(36.172f, 21.262f, 36.284f, 21.429f, 36.425f, 21.568f)
                curveTo(36.567f, 21.708f, 36.735f, 21.818f, 36.919f, 21.892f)
                curveTo(37.104f, 21.966f, 37.301f, 22.003f, 37.5f, 22.0f)
                horizontalLineTo(39.0f)
                verticalLineTo(23.5f)
                curveTo(38.997f, 23.699f, 39.034f, 23.896f, 39.108f, 24.08f)
                curveTo(39.182f, 24.265f, 39.292f, 24.433f, 39.432f, 24.574f)
                curveTo(39.571f, 24.716f, 39.738f, 24.828f, 39.921f, 24.905f)
                curveTo(40.104f, 24.982f, 40.301f, 25.021f, 40.5f, 25.021f)
                curveTo(40.699f, 25.021f, 40.896f, 24.982f, 41.079f, 24.905f)
                curveTo(41.262f, 24.828f, 41.429f, 24.716f, 41.568f, 24.574f)
                curveTo(41.708f, 24.433f, 41.818f, 24.265f, 41.892f, 24.08f)
                curveTo(41.966f, 23.896f, 42.003f, 23.699f, 42.0f, 23.5f)
                verticalLineTo(22.0f)
                horizontalLineTo(43.5f)
                curveTo(43.699f, 22.003f, 43.896f, 21.966f, 44.081f, 21.892f)
                curveTo(44.265f, 21.818f, 44.433f, 21.708f, 44.575f, 21.568f)
                curveTo(44.716f, 21.429f, 44.828f, 21.262f, 44.905f, 21.079f)
                curveTo(44.982f, 20.896f, 45.021f, 20.699f, 45.021f, 20.5f)
                curveTo(45.021f, 20.301f, 44.982f, 20.104f, 44.905f, 19.921f)
                curveTo(44.828f, 19.738f, 44.716f, 19.571f, 44.575f, 19.432f)
                curveTo(44.433f, 19.292f, 44.265f, 19.182f, 44.081f, 19.108f)
                curveTo(43.896f, 19.034f, 43.699f, 18.997f, 43.5f, 19.0f)
                horizontalLineTo(42.0f)
                verticalLineTo(17.5f)
                curveTo(42.003f, 17.299f, 41.965f, 17.1f, 41.89f, 16.914f)
                curveTo(41.814f, 16.728f, 41.702f, 16.559f, 41.56f, 16.417f)
                curveTo(41.418f, 16.275f, 41.249f, 16.163f, 41.063f, 16.088f)
                curveTo(40.877f, 16.013f, 40.677f, 15.975f, 40.477f, 15.979f)
                close()
            }
        }.build()
        // The field was just assigned, so it cannot be null here.
        return brahmsLullaby!!
    }

/**
 * Null until the getter's first call; nothing here resets it afterwards.
 */
@Suppress("ObjectPropertyName")
private var brahmsLullaby: ImageVector? = null
