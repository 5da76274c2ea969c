/*
 * Builds a vector icon of a circular ring that encloses a smaller copy of the thermometer glyph,
 * and exposes it as an extension property on IconGroup. Like the sibling icon, a file-private Lazy
 * builds the ImageVector once on first read and then returns that instance. The first path only
 * strokes the ring. The second path fills the glyph, using three contours whose drawing directions
 * under NonZero give an outline, a hole and a filled column. Every glyph coordinate is the
 * corresponding value from the larger thermometer mapped by x' = 2/3·x + 8 and y' = 2/3·y + 8.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import iconset.IconGroup

/**
 * Private at top level, so this lazyIcon is separate from the one with the same name in the
 * sibling file. The default synchronized lazy builds the vector only once, even under concurrent
 * first access.
 */
private val lazyIcon: Lazy<ImageVector> = lazy {
    // The 48-unit viewport matches the 48 dp default size, so one unit maps to one dp.
    ImageVector.Builder(
            name = "Dashboard.TemperatureHighCircle",
            defaultWidth = 48.0.dp,
            defaultHeight = 48.0.dp,
            viewportWidth = 48.0f,
            viewportHeight = 48.0f,
        )
        .apply {
            // The fill colour has a zero alpha byte, so nothing is filled and only the 2-unit
            // stroke shows. The stroke uses the same opaque colour as the glyph's fill.
            path(
                    fill = SolidColor(Color(0x00000000)),
                    fillAlpha = 1.0f,
                    stroke = SolidColor(Color(0xFFEE3B3A)),
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 2.0f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Round,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // The ring is a circle of radius 23 centred at (24,24), drawn clockwise from
                    // the top in y-down coordinates. With a stroke half-width of 1, its outer edge
                    // reaches 23 + 1 = 24 units from the centre, so it touches but does not pass
                    // the viewport edges at 0 and 48.
                    moveTo(24.0f, 1.0f)
                    lineTo(24.0f, 1.0f)
                    // Each arcTo uses radius 23, no rotation, the small arc and a positive sweep,
                    // which draws one quarter of the circle. The four calls visit right, bottom,
                    // left and top in turn.
                    arcTo(23.0f, 23.0f, 0.0f, false, true, 47.0f, 24.0f)
                    lineTo(47.0f, 24.0f)
                    arcTo(23.0f, 23.0f, 0.0f, false, true, 24.0f, 47.0f)
                    lineTo(24.0f, 47.0f)
                    arcTo(23.0f, 23.0f, 0.0f, false, true, 1.0f, 24.0f)
                    lineTo(1.0f, 24.0f)
                    arcTo(23.0f, 23.0f, 0.0f, false, true, 24.0f, 1.0f)
                    close()
                }
            // The fill is an opaque ARGB colour with no stroke. The glyph spans x about 17.3 to
            // 30.7 and y 10 to 38, so it sits inside the ring's inner edge at radius 22.
            path(
                    fill = SolidColor(Color(0xFFEE3B3A)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Round,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // Worked check of the mapping: the larger icon's start point (24,3) becomes
                    // (2/3·24 + 8, 2/3·3 + 8) = (24,10). Its bulb radius of 10 becomes 6.667, and
                    // the bulb centre y of 35 becomes 31.3333.
                    moveTo(24.0002f, 10.0f)
                    curveTo(21.6189f, 10.0f, 19.6668f, 11.952f, 19.6668f, 14.3333f)
                    verticalLineTo(26.3294f)
                    curveTo(18.258f, 27.5506f, 17.3335f, 29.3259f, 17.3335f, 31.3333f)
                    curveTo(17.3335f, 35.0032f, 20.3303f, 38.0f, 24.0002f, 38.0f)
                    curveTo(27.67f, 38.0f, 30.6668f, 35.0032f, 30.6668f, 31.3333f)
                    curveTo(30.6668f, 29.3259f, 29.7423f, 27.5506f, 28.3335f, 26.3294f)
                    // The tick marks are the larger icon's ticks mapped by the same rule. Their
                    // centres at 22.5, 17.5 and 12.5 become 23, 19.6667 and 16.3333, and the cap
                    // radius of 1.5 becomes 1.
                    verticalLineTo(24.0f)
                    horizontalLineTo(29.6668f)
                    curveTo(29.7993f, 24.0019f, 29.9309f, 23.9774f, 30.0539f, 23.928f)
                    curveTo(30.1768f, 23.8786f, 30.2888f, 23.8052f, 30.3831f, 23.7122f)
                    curveTo(30.4775f, 23.6191f, 30.5524f, 23.5082f, 30.6036f, 23.386f)
                    curveTo(30.6547f, 23.2637f, 30.6811f, 23.1325f, 30.6811f, 23.0f)
                    curveTo(30.6811f, 22.8675f, 30.6547f, 22.7363f, 30.6036f, 22.614f)
                    curveTo(30.5524f, 22.4918f, 30.4775f, 22.3809f, 30.3831f, 22.2878f)
                    curveTo(30.2888f, 22.1948f, 30.1768f, 22.1214f, 30.0539f, 22.072f)
                    curveTo(29.9309f, 22.0226f, 29.7993f, 21.9981f, 29.6668f, 22.0f)
                    horizontalLineTo(28.3335f)
                    verticalLineTo(20.6667f)
                    horizontalLineTo(29.6668f)
                    curveTo(29.7993f, 20.6685f, 29.9309f, 20.6441f, 30.0539f, 20.5946f)
                    curveTo(30.1768f, 20.5452f, 30.2888f, 20.4719f, 30.3831f, 20.3788f)
                    curveTo(30.4775f, 20.2858f, 30.5524f, 20.1749f, 30.6036f, 20.0527f)
                    curveTo(30.6547f, 19.9304f, 30.6811f, 19.7992f, 30.6811f, 19.6667f)
                    curveTo(30.6811f, 19.5341f, 30.6547f, 19.4029f, 30.6036f, 19.2807f)
                    curveTo(30.5524f, 19.1584f, 30.4775f, 19.0476f, 30.3831f, 18.9545f)
                    curveTo(30.2888f, 18.8615f, 30.1768f, 18.7881f, 30.0539f, 18.7387f)
                    curveTo(29.9309f, 18.6893f, 29.7993f, 18.6648f, 29.6668f, 18.6667f)
                    horizontalLineTo(28.3335f)
                    verticalLineTo(17.3333f)
                    horizontalLineTo(29.6668f)
                    curveTo(29.7993f, 17.3352f, 29.9309f, 17.3107f, 30.0539f, 17.2613f)
                    curveTo(30.1768f, 17.2119f, 30.2888f, 17.1385f, 30.3831f, 17.0455f)
                    curveTo(30.4775f, 16.9524f, 30.5524f, 16.8416f, 30.6036f, 16.7193f)
                    curveTo(30.6547f, 16.5971f, 30.6811f, 16.4659f, 30.6811f, 16.3333f)
                    curveTo(30.6811f, 16.2008f, 30.6547f, 16.0696f, 30.6036f, 15.9473f)
                    curveTo(30.5524f, 15.8251f, 30.4775f, 15.7142f, 30.3831f, 15.6212f)
                    curveTo(30.2888f, 15.5281f, 30.1768f, 15.4548f, 30.0539f, 15.4054f)
                    curveTo(29.9309f, 15.3559f, 29.7993f, 15.3315f, 29.6668f, 15.3333f)
                    horizontalLineTo(28.3335f)
                    verticalLineTo(14.3333f)
                    curveTo(28.3335f, 11.952f, 26.3815f, 10.0f, 24.0002f, 10.0f)
                    close()
                    // This contour starts going right, opposite to the outer contour. Under
                    // NonZero that cancels the fill and opens the hole, leaving walls 2 units
                    // thick (26.3335 against 28.3335). The small curves on the right wall are
                    // dents level with the tick centres.
                    moveTo(24.0002f, 12.0f)
                    curveTo(25.3002f, 12.0f, 26.3335f, 13.0333f, 26.3335f, 14.3333f)
                    verticalLineTo(16.1693f)
                    curveTo(26.3159f, 16.2766f, 26.3159f, 16.3861f, 26.3335f, 16.4935f)
                    verticalLineTo(19.5026f)
                    curveTo(26.3159f, 19.61f, 26.3159f, 19.7195f, 26.3335f, 19.8268f)
                    verticalLineTo(22.8359f)
                    curveTo(26.3159f, 22.9433f, 26.3159f, 23.0528f, 26.3335f, 23.1602f)
                    verticalLineTo(26.7578f)
                    curveTo(26.3335f, 26.9152f, 26.3707f, 27.0703f, 26.442f, 27.2105f)
                    curveTo(26.5132f, 27.3508f, 26.6166f, 27.4723f, 26.7437f, 27.5651f)
                    curveTo(27.9093f, 28.416f, 28.6668f, 29.7777f, 28.6668f, 31.3333f)
                    curveTo(28.6668f, 33.9221f, 26.5889f, 36.0f, 24.0002f, 36.0f)
                    curveTo(21.4114f, 36.0f, 19.3335f, 33.9221f, 19.3335f, 31.3333f)
                    curveTo(19.3335f, 29.7777f, 20.091f, 28.416f, 21.2567f, 27.5651f)
                    curveTo(21.3837f, 27.4723f, 21.4871f, 27.3508f, 21.5584f, 27.2105f)
                    curveTo(21.6296f, 27.0703f, 21.6668f, 26.9152f, 21.6668f, 26.7578f)
                    verticalLineTo(14.3333f)
                    curveTo(21.6668f, 13.0333f, 22.7001f, 12.0f, 24.0002f, 12.0f)
                    close()
                    // This contour starts going left, the same direction as the outer contour, so
                    // the column and reservoir are filled again inside the hole. It is 2 units
                    // wide, x 23 to 25.
                    moveTo(23.9845f, 13.319f)
                    curveTo(23.7195f, 13.3232f, 23.467f, 13.4323f, 23.2825f, 13.6225f)
                    curveTo(23.0979f, 13.8127f, 22.9964f, 14.0683f, 23.0002f, 14.3333f)
                    verticalLineTo(28.1536f)
                    curveTo(22.2405f, 28.3926f, 21.5916f, 28.8957f, 21.1707f, 29.5717f)
                    curveTo(20.7499f, 30.2477f, 20.5849f, 31.0521f, 20.7058f, 31.8392f)
                    curveTo(20.8266f, 32.6263f, 21.2253f, 33.3441f, 21.8296f, 33.8628f)
                    curveTo(22.4338f, 34.3814f, 23.2038f, 34.6666f, 24.0002f, 34.6667f)
                    curveTo(24.7943f, 34.6637f, 25.5613f, 34.3772f, 26.163f, 33.8589f)
                    curveTo(26.7648f, 33.3406f, 27.1616f, 32.6245f, 27.2822f, 31.8395f)
                    curveTo(27.4028f, 31.0546f, 27.2392f, 30.2523f, 26.8208f, 29.5773f)
                    curveTo(26.4024f, 28.9023f, 25.7568f, 28.3988f, 25.0002f, 28.1576f)
                    verticalLineTo(14.3333f)
                    curveTo(25.0021f, 14.1995f, 24.9771f, 14.0666f, 24.9267f, 13.9426f)
                    curveTo(24.8764f, 13.8186f, 24.8016f, 13.7059f, 24.7069f, 13.6114f)
                    curveTo(24.6122f, 13.5168f, 24.4994f, 13.4422f, 24.3754f, 13.3919f)
                    curveTo(24.2513f, 13.3417f, 24.1184f, 13.3169f, 23.9845f, 13.319f)
                    close()
                }
        }
        .build()
}

/**
 * Returns the shared lazily built ImageVector, so every read after the first reuses the same
 * instance.
 */
public val IconGroup.TemperatureHighCircle: ImageVector
    get() = lazyIcon.value
