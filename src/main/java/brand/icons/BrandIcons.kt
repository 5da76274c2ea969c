/*
 * Builds a 390 by 24 dp toolbar graphic: a teal band whose lower edge runs as a wave, with a teal
 * emblem on a white backing near x 182 to 208. The image is built once, lazily, from five filled
 * paths in one group, and is handed out through an extension property on Brand. Paths paint in the
 * order they are declared, so each later path covers earlier ones where they overlap. The two
 * halves of the band meet at x 199.99 and leave a notch shaped like the outline of the white
 * backing.
 */
package brand.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import brand.Brand

/**
 * The coordinate literals are long and unnamed, so the line-length and magic-number checks are
 * silenced for this property only.
 */
@Suppress(
        "MaxLineLength",
        "MagicNumber",
)
/**
 * Kotlin's lazy delegate runs the builder on the first read and caches the result, so every later
 * read returns the same ImageVector without rebuilding its paths.
 */
private val IconWaveToolbar: ImageVector by lazy {
    // Viewport and default size are both 390 by 24, so at the default size one path unit equals
    // one dp.
    ImageVector.Builder(
            name = "Brand.ToolbarLogoWave",
            defaultWidth = 390.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 390f,
            viewportHeight = 24f,
    ).apply {
        group {
            path(
                    fill = SolidColor(Color(0xFF03A4A5)),
            ) {
                // The left half of the band starts at x -390, past the left edge of the 0 to 390
                // viewport, and runs along the top edge to the notch at 199.99.
                moveTo(-390f, 0f)
                horizontalLineTo(199.99f)
                // These four curves trace the left side of the white backing drawn later, using
                // its points 188.99,8.03 and 184.01,9.67, which cuts the notch around the emblem.
                curveTo(197.98f, 0f, 195.97f, 0.7f, 194.28f, 1.82f)
                curveTo(192.16f, 3.22f, 190.31f, 5.36f, 188.99f, 8.03f)
                curveTo(187.1f, 8f, 185.35f, 8.52f, 184.01f, 9.67f)
                curveTo(183.2f, 10.37f, 182.63f, 11.24f, 182.31f, 12.18f)
                // The wave then runs left in segments: 182.31 to 0, then 0 to -195, then -195 to
                // -390, each ending at y 14.5 while its control points pull the edge down or up.
                curveTo(81.38f, -4.86f, 0f, 14.5f, 0f, 14.5f)
                curveTo(0f, 14.5f, -88.29f, 35.5f, -195f, 14.5f)
                curveTo(-301.71f, -6.5f, -390f, 14.5f, -390f, 14.5f)
                // Rises along x -390 back to y 0, and close joins the path to its start.
                verticalLineTo(0f)
                close()
            }
            path(
                    fill = SolidColor(Color(0xFF03A4A5)),
            ) {
                // The right half starts at the notch top 199.99,0 and reaches x 780, past the
                // right edge of the viewport.
                moveTo(199.99f, 0f)
                horizontalLineTo(780f)
                verticalLineTo(14.5f)
                // Two 195-wide wave segments, 780 to 585 and 585 to 390, reuse the same control
                // offsets as the left half before the curve turns in toward the emblem at
                // 205.95,16.52.
                curveTo(780f, 14.5f, 691.71f, 35.5f, 585f, 14.5f)
                curveTo(478.29f, -6.5f, 390f, 14.5f, 390f, 14.5f)
                curveTo(390f, 14.5f, 307.68f, 34.08f, 205.95f, 16.52f)
                // These curves trace the right side of the white backing in reverse, through
                // 208,9.09 and 203.18,0.65, which closes the notch where the two halves meet.
                curveTo(207.29f, 14.1f, 207.99f, 11.5f, 208f, 9.09f)
                curveTo(208.02f, 5.77f, 206.69f, 2.18f, 203.18f, 0.65f)
                curveTo(202.15f, 0.2f, 201.07f, 0f, 199.99f, 0f)
                close()
            }
            // With EvenOdd fill, each area that the inner subpaths opened by moveTo below overlap
            // with the outer shape is left unpainted.
            path(
                    fill = SolidColor(Color(0xFF03A4A5)),
                    pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(202.12f, 2.86f)
                lineTo(202.12f, 2.86f)
                curveTo(204.5f, 3.89f, 205.62f, 6.4f, 205.6f, 9.19f)
                curveTo(205.58f, 11.99f, 204.43f, 15.2f, 202.13f, 17.89f)
                curveTo(199.71f, 20.73f, 196.52f, 22.01f, 192.87f, 21.48f)
                curveTo(189.37f, 20.97f, 185.88f, 18.68f, 184.69f, 15.52f)
                lineTo(184.69f, 15.52f)
                curveTo(184.07f, 13.88f, 184.46f, 12.27f, 185.68f, 11.23f)
                curveTo(186.77f, 10.3f, 188.46f, 9.92f, 190.45f, 10.29f)
                curveTo(191.62f, 7.38f, 193.45f, 5.15f, 195.48f, 3.82f)
                curveTo(197.62f, 2.41f, 200.04f, 1.97f, 202.12f, 2.86f)
                close()
                moveTo(187.21f, 13.94f)
                curveTo(187.19f, 14.22f, 187.27f, 14.61f, 187.54f, 15.11f)
                curveTo(188.09f, 16.12f, 189.05f, 16.97f, 190.05f, 17.58f)
                curveTo(189.56f, 16.16f, 189.49f, 14.54f, 189.73f, 12.99f)
                curveTo(188.63f, 12.83f, 187.89f, 13.02f, 187.53f, 13.32f)
                curveTo(187.33f, 13.47f, 187.23f, 13.67f, 187.21f, 13.94f)
                close()
                moveTo(195.14f, 18.37f)
                lineTo(195.14f, 18.37f)
                curveTo(195.4f, 18.22f, 195.57f, 17.83f, 195.48f, 17.35f)
                curveTo(195.27f, 16.29f, 194.2f, 14.92f, 192.41f, 13.92f)
                curveTo(192.23f, 15.89f, 192.73f, 17.38f, 193.62f, 18.16f)
                curveTo(194.14f, 18.62f, 194.76f, 18.6f, 195.14f, 18.37f)
                close()
                moveTo(198.29f, 17.68f)
                curveTo(199.57f, 16.8f, 200.74f, 15.48f, 201.64f, 13.72f)
                curveTo(202.61f, 11.79f, 202.95f, 9.8f, 202.74f, 8.21f)
                curveTo(202.53f, 6.62f, 201.79f, 5.56f, 200.75f, 5.22f)
                curveTo(199.59f, 4.84f, 198.07f, 5.2f, 196.58f, 6.33f)
                curveTo(195.21f, 7.37f, 193.93f, 9.03f, 193.08f, 11.17f)
                curveTo(195.01f, 12.12f, 196.45f, 13.38f, 197.32f, 14.71f)
                curveTo(197.95f, 15.67f, 198.3f, 16.7f, 198.29f, 17.68f)
                close()
            }
            // The white backing behind the emblem uses the same points as the notch edges, so it
            // fills the gap between the two halves of the band.
            path(
                    fill = SolidColor(Color(0xFFFFFFFF)),
            ) {
                moveTo(203.18f, 0.65f)
                curveTo(206.69f, 2.18f, 208.02f, 5.77f, 208f, 9.09f)
                curveTo(207.98f, 12.49f, 206.61f, 16.27f, 203.96f, 19.4f)
                curveTo(201.04f, 22.85f, 197.04f, 24.52f, 192.49f, 23.86f)
                lineTo(192.49f, 23.86f)
                curveTo(188.29f, 23.24f, 183.95f, 20.46f, 182.41f, 16.34f)
                curveTo(181.54f, 14.01f, 182.06f, 11.34f, 184.01f, 9.67f)
                curveTo(185.35f, 8.52f, 187.1f, 8f, 188.99f, 8.03f)
                curveTo(190.31f, 5.36f, 192.16f, 3.22f, 194.28f, 1.82f)
                curveTo(196.88f, 0.1f, 200.23f, -0.63f, 203.18f, 0.65f)
                close()
            }
            // This emblem is drawn after the white backing, so it sits on top of it. The
            // 0.486319-unit stroke in the fill color is centred on each edge, which widens the
            // shape by about half that width on every side.
            path(
                    fill = SolidColor(Color(0xFF03A4A5)),
                    stroke = SolidColor(Color(0xFF03A4A5)),
                    strokeLineWidth = 0.486319f,
            ) {
                moveTo(201.98f, 3.19f)
                lineTo(201.98f, 3.19f)
                curveTo(200.04f, 2.36f, 197.75f, 2.76f, 195.68f, 4.11f)
                curveTo(193.65f, 5.45f, 191.81f, 7.71f, 190.67f, 10.7f)
                curveTo(188.62f, 10.25f, 186.95f, 10.62f, 185.91f, 11.51f)
                curveTo(184.82f, 12.43f, 184.46f, 13.88f, 185.02f, 15.39f)
                lineTo(185.02f, 15.39f)
                lineTo(185.02f, 15.39f)
                curveTo(186.15f, 18.4f, 189.51f, 20.64f, 192.93f, 21.13f)
                curveTo(196.44f, 21.64f, 199.51f, 20.41f, 201.86f, 17.66f)
                curveTo(204.11f, 15.03f, 205.23f, 11.9f, 205.24f, 9.19f)
                curveTo(205.26f, 6.48f, 204.18f, 4.14f, 201.98f, 3.19f)
                close()
                moveTo(187.23f, 15.28f)
                lineTo(187.23f, 15.28f)
                curveTo(186.93f, 14.74f, 186.83f, 14.28f, 186.85f, 13.91f)
                curveTo(186.88f, 13.55f, 187.03f, 13.26f, 187.3f, 13.04f)
                curveTo(187.82f, 12.62f, 188.8f, 12.44f, 190.14f, 12.7f)
                curveTo(189.78f, 14.67f, 189.92f, 16.76f, 190.79f, 18.38f)
                curveTo(189.43f, 17.75f, 187.98f, 16.67f, 187.23f, 15.28f)
                close()
                moveTo(195.33f, 18.68f)
                lineTo(195.33f, 18.68f)
                lineTo(195.32f, 18.68f)
                curveTo(194.81f, 18.99f, 194.02f, 18.98f, 193.38f, 18.43f)
                lineTo(193.38f, 18.43f)
                curveTo(192.29f, 17.47f, 191.79f, 15.65f, 192.12f, 13.36f)
                curveTo(194.23f, 14.4f, 195.57f, 15.99f, 195.83f, 17.29f)
                curveTo(195.94f, 17.86f, 195.75f, 18.42f, 195.33f, 18.68f)
                close()
                moveTo(201.96f, 13.88f)
                curveTo(200.89f, 15.98f, 199.43f, 17.48f, 197.86f, 18.37f)
                curveTo(198.09f, 17.3f, 197.78f, 16.07f, 197.02f, 14.91f)
                curveTo(196.15f, 13.57f, 194.66f, 12.29f, 192.63f, 11.36f)
                curveTo(193.49f, 9.01f, 194.87f, 7.18f, 196.37f, 6.05f)
                curveTo(197.91f, 4.87f, 199.54f, 4.45f, 200.86f, 4.88f)
                curveTo(202.09f, 5.28f, 202.87f, 6.5f, 203.09f, 8.17f)
                curveTo(203.31f, 9.83f, 202.96f, 11.9f, 201.96f, 13.88f)
                close()
            }
        }
    }.build()
}

/**
 * The Brand receiver is never read; it only places the icon under the Brand name, and each access
 * returns the cached IconWaveToolbar.
 */
@Suppress("UnusedReceiverParameter")
val Brand.ToolbarLogoWave: ImageVector get() = IconWaveToolbar
