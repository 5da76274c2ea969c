/*
 * Builds a 40 by 40 vector image from one filled path of four closed subpaths and exposes it as an
 * AntennaGain extension property. The lazy delegate assembles it once, on first read, and every
 * later read shares it. In drawing order the subpaths are a small plus sign near the top, a larger
 * plus sign at upper left, a stem with an oval foot and a slanted flag at the right, and a large
 * crescent across the lower left. Because they share one path, a single even-odd fill decides all
 * four together.
 */
package app.ui.icons

import app.ui.iconsets.AntennaGain
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

public val AntennaGain.EvreRo: ImageVector
    get() = evreRo

private val evreRo: ImageVector by lazy {
    ImageVector.Builder(
        name = "Devices.EvreRo",
        defaultWidth = 40.0.dp,
        defaultHeight = 40.0.dp,
        viewportWidth = 40.0f,
        viewportHeight = 40.0f,
    ).apply {
        // Under even-odd filling a point is filled when a ray from it crosses an odd number of
        // edges. The four subpaths lie apart, e.g. the oval foot sits inside the crescent's hollow
        // rather than on its body, so each fills solid. Moving two of them onto each other would
        // leave their overlap empty.
        path(
            fill = SolidColor(Color(0xFFFFFFFF)),
            pathFillType = PathFillType.EvenOdd,
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
        ) {
            // Small plus centred near (22.08, 6.25): the vertical arm spans x 20.8329 to 23.3329
            // and the horizontal arm spans y 5 to 7.5. Both arms are 2.5 thick, and each ends in a
            // chain of short curves that rounds it off.
            moveTo(22.0634f, 3.3154f)
            curveTo(21.7321f, 3.3206f, 21.4165f, 3.457f, 21.1858f, 3.6948f)
            curveTo(20.9551f, 3.9325f, 20.8282f, 4.2521f, 20.8329f, 4.5833f)
            verticalLineTo(5.0f)
            horizontalLineTo(20.4162f)
            // This cap bulges about 1.27 past the arm's straight end, from x 20.4162 out to
            // 19.1484. That is close to half the 2.5 arm thickness, which makes the cap nearly
            // semicircular.
            curveTo(20.2506f, 4.9977f, 20.0861f, 5.0283f, 19.9324f, 5.09f)
            curveTo(19.7787f, 5.1518f, 19.6388f, 5.2435f, 19.5209f, 5.3598f)
            curveTo(19.4029f, 5.4761f, 19.3092f, 5.6147f, 19.2453f, 5.7675f)
            curveTo(19.1814f, 5.9203f, 19.1484f, 6.0843f, 19.1484f, 6.25f)
            curveTo(19.1484f, 6.4157f, 19.1814f, 6.5797f, 19.2453f, 6.7325f)
            curveTo(19.3092f, 6.8853f, 19.4029f, 7.0239f, 19.5209f, 7.1402f)
            curveTo(19.6388f, 7.2565f, 19.7787f, 7.3482f, 19.9324f, 7.41f)
            curveTo(20.0861f, 7.4717f, 20.2506f, 7.5023f, 20.4162f, 7.5f)
            horizontalLineTo(20.8329f)
            verticalLineTo(7.9167f)
            curveTo(20.8306f, 8.0823f, 20.8612f, 8.2468f, 20.9229f, 8.4005f)
            curveTo(20.9847f, 8.5542f, 21.0764f, 8.6941f, 21.1927f, 8.812f)
            curveTo(21.309f, 8.93f, 21.4476f, 9.0237f, 21.6004f, 9.0876f)
            curveTo(21.7532f, 9.1516f, 21.9172f, 9.1845f, 22.0829f, 9.1845f)
            curveTo(22.2486f, 9.1845f, 22.4126f, 9.1516f, 22.5654f, 9.0876f)
            curveTo(22.7182f, 9.0237f, 22.8568f, 8.93f, 22.9731f, 8.812f)
            curveTo(23.0894f, 8.6941f, 23.1811f, 8.5542f, 23.2429f, 8.4005f)
            curveTo(23.3046f, 8.2468f, 23.3352f, 8.0823f, 23.3329f, 7.9167f)
            verticalLineTo(7.5f)
            horizontalLineTo(23.7496f)
            curveTo(23.9152f, 7.5023f, 24.0797f, 7.4717f, 24.2334f, 7.41f)
            curveTo(24.3871f, 7.3482f, 24.527f, 7.2565f, 24.645f, 7.1402f)
            curveTo(24.7629f, 7.0239f, 24.8566f, 6.8853f, 24.9205f, 6.7325f)
            curveTo(24.9845f, 6.5797f, 25.0174f, 6.4157f, 25.0174f, 6.25f)
            curveTo(25.0174f, 6.0843f, 24.9845f, 5.9203f, 24.9205f, 5.7675f)
            curveTo(24.8566f, 5.6147f, 24.7629f, 5.4761f, 24.645f, 5.3598f)
            curveTo(24.527f, 5.2435f, 24.3871f, 5.1518f, 24.2334f, 5.09f)
            curveTo(24.0797f, 5.0283f, 23.9152f, 4.9977f, 23.7496f, 5.0f)
            horizontalLineTo(23.3329f)
            verticalLineTo(4.5833f)
            curveTo(23.3353f, 4.416f, 23.3041f, 4.2499f, 23.2411f, 4.0949f)
            curveTo(23.1782f, 3.9399f, 23.0847f, 3.7991f, 22.9663f, 3.6809f)
            curveTo(22.8479f, 3.5626f, 22.707f, 3.4694f, 22.5519f, 3.4066f)
            curveTo(22.3968f, 3.3438f, 22.2307f, 3.3128f, 22.0634f, 3.3154f)
            close()
            // Second plus, centred near (7.92, 8.75), is built the same way with 2.5-thick arms,
            // but its arms are about 7.5 long instead of about 5.9, so it draws larger.
            moveTo(7.8967f, 4.9821f)
            curveTo(7.5655f, 4.9873f, 7.2498f, 5.1237f, 7.0191f, 5.3614f)
            curveTo(6.7884f, 5.5992f, 6.6615f, 5.9188f, 6.6662f, 6.25f)
            verticalLineTo(7.5f)
            horizontalLineTo(5.4162f)
            curveTo(5.2506f, 7.4977f, 5.0862f, 7.5283f, 4.9324f, 7.59f)
            curveTo(4.7787f, 7.6518f, 4.6388f, 7.7435f, 4.5209f, 7.8598f)
            curveTo(4.4029f, 7.9761f, 4.3092f, 8.1147f, 4.2453f, 8.2675f)
            curveTo(4.1814f, 8.4203f, 4.1484f, 8.5843f, 4.1484f, 8.75f)
            curveTo(4.1484f, 8.9157f, 4.1814f, 9.0797f, 4.2453f, 9.2325f)
            curveTo(4.3092f, 9.3853f, 4.4029f, 9.5239f, 4.5209f, 9.6402f)
            curveTo(4.6388f, 9.7565f, 4.7787f, 9.8482f, 4.9324f, 9.91f)
            curveTo(5.0862f, 9.9717f, 5.2506f, 10.0023f, 5.4162f, 10.0f)
            horizontalLineTo(6.6662f)
            verticalLineTo(11.25f)
            curveTo(6.6639f, 11.4156f, 6.6945f, 11.5801f, 6.7563f, 11.7338f)
            curveTo(6.818f, 11.8875f, 6.9097f, 12.0274f, 7.026f, 12.1454f)
            curveTo(7.1424f, 12.2633f, 7.2809f, 12.357f, 7.4338f, 12.4209f)
            curveTo(7.5866f, 12.4849f, 7.7506f, 12.5178f, 7.9162f, 12.5178f)
            curveTo(8.0819f, 12.5178f, 8.2459f, 12.4849f, 8.3987f, 12.4209f)
            curveTo(8.5515f, 12.357f, 8.6901f, 12.2633f, 8.8064f, 12.1454f)
            curveTo(8.9228f, 12.0274f, 9.0145f, 11.8875f, 9.0762f, 11.7338f)
            curveTo(9.138f, 11.5801f, 9.1686f, 11.4156f, 9.1662f, 11.25f)
            verticalLineTo(10.0f)
            horizontalLineTo(10.4162f)
            curveTo(10.5819f, 10.0023f, 10.7463f, 9.9717f, 10.9f, 9.91f)
            curveTo(11.0538f, 9.8482f, 11.1937f, 9.7565f, 11.3116f, 9.6402f)
            curveTo(11.4296f, 9.5239f, 11.5232f, 9.3853f, 11.5872f, 9.2325f)
            curveTo(11.6511f, 9.0797f, 11.684f, 8.9157f, 11.684f, 8.75f)
            curveTo(11.684f, 8.5843f, 11.6511f, 8.4203f, 11.5872f, 8.2675f)
            curveTo(11.5232f, 8.1147f, 11.4296f, 7.9761f, 11.3116f, 7.8598f)
            curveTo(11.1937f, 7.7435f, 11.0538f, 7.6518f, 10.9f, 7.59f)
            curveTo(10.7463f, 7.5283f, 10.5819f, 7.4977f, 10.4162f, 7.5f)
            horizontalLineTo(9.1662f)
            verticalLineTo(6.25f)
            curveTo(9.1686f, 6.0827f, 9.1374f, 5.9166f, 9.0745f, 5.7616f)
            curveTo(9.0115f, 5.6066f, 8.918f, 5.4658f, 8.7997f, 5.3475f)
            curveTo(8.6813f, 5.2293f, 8.5403f, 5.136f, 8.3852f, 5.0732f)
            curveTo(8.2301f, 5.0105f, 8.064f, 4.9795f, 7.8967f, 4.9821f)
            close()
            // A stem about 1.67 wide, between x 30.8329 and 32.4996, runs down from y 11.67; the
            // short curves before its vertical edge round the top corner.
            moveTo(31.6662f, 11.6667f)
            curveTo(31.6562f, 11.6667f, 31.6486f, 11.6723f, 31.6386f, 11.6732f)
            curveTo(31.5427f, 11.6765f, 31.4486f, 11.6927f, 31.3586f, 11.7285f)
            curveTo(31.342f, 11.7352f, 31.3281f, 11.7454f, 31.3114f, 11.7529f)
            curveTo(31.2731f, 11.7713f, 31.2341f, 11.7857f, 31.1991f, 11.8099f)
            curveTo(31.1641f, 11.8332f, 31.1355f, 11.8629f, 31.1047f, 11.8913f)
            curveTo(31.0922f, 11.9029f, 31.0789f, 11.913f, 31.0673f, 11.9255f)
            curveTo(31.0023f, 11.993f, 30.9518f, 12.0708f, 30.9127f, 12.1549f)
            curveTo(30.9043f, 12.1733f, 30.8974f, 12.1911f, 30.8899f, 12.2103f)
            curveTo(30.8565f, 12.302f, 30.8329f, 12.3983f, 30.8329f, 12.5f)
            // This line and the next lie on the same x and run the same way, so together they draw
            // one straight edge with an extra vertex at y 15.
            verticalLineTo(15.0f)
            verticalLineTo(18.6702f)
            // The four curves trace the oval foot around (29.1662, 20.8333). It reaches x 25.8329
            // and 32.4996 and y 18.3333 and 23.3333, giving half-widths of about 3.33 across and
            // 2.5 down.
            curveTo(30.3437f, 18.4611f, 29.7812f, 18.3333f, 29.1662f, 18.3333f)
            curveTo(27.2971f, 18.3333f, 25.8329f, 19.4317f, 25.8329f, 20.8333f)
            curveTo(25.8329f, 22.235f, 27.2971f, 23.3333f, 29.1662f, 23.3333f)
            curveTo(31.0354f, 23.3333f, 32.4996f, 22.235f, 32.4996f, 20.8333f)
            verticalLineTo(16.2305f)
            // The flag leaves the stem at y 16.2305, slants to (35.5237, 17.4398), rounds up to x
            // 36.6662 and slopes back to the stem top near (31.9755, 11.7253).
            lineTo(35.5237f, 17.4398f)
            curveTo(35.6245f, 17.4806f, 35.7287f, 17.5f, 35.8329f, 17.5f)
            curveTo(35.9971f, 17.5f, 36.16f, 17.4518f, 36.3f, 17.3568f)
            curveTo(36.5284f, 17.2018f, 36.6662f, 16.9433f, 36.6662f, 16.6667f)
            verticalLineTo(15.2946f)
            curveTo(36.6662f, 14.2663f, 36.049f, 13.3561f, 35.094f, 12.9736f)
            lineTo(31.9755f, 11.7253f)
            curveTo(31.8855f, 11.6894f, 31.7913f, 11.6773f, 31.6972f, 11.6732f)
            curveTo(31.6863f, 11.6732f, 31.6779f, 11.6667f, 31.6662f, 11.6667f)
            close()
            // Crescent: the outer curves pass through (5.8166, 25.4134) and (18.7366, 38.3333),
            // both 12.92 from (18.7366, 25.4134), so they follow a circle of that radius. The
            // inner curve through (17.8251, 18.4977) bows the opposite way, leaving a hollow
            // toward the upper right.
            moveTo(17.4426f, 12.5586f)
            curveTo(10.8151f, 13.2178f, 5.8166f, 18.7451f, 5.8166f, 25.4134f)
            curveTo(5.8166f, 32.5376f, 11.6124f, 38.3333f, 18.7366f, 38.3333f)
            curveTo(23.8541f, 38.3333f, 28.4945f, 35.3028f, 30.5595f, 30.612f)
            // These short curves, and the pair before the close, round the crescent's two tips
            // instead of leaving sharp points.
            curveTo(30.7386f, 30.2053f, 30.6893f, 29.7334f, 30.4276f, 29.3734f)
            curveTo(30.166f, 29.0134f, 29.7308f, 28.8222f, 29.2899f, 28.8656f)
            curveTo(28.9433f, 28.9006f, 28.5917f, 28.9176f, 28.245f, 28.9176f)
            curveTo(22.4992f, 28.9176f, 17.8251f, 24.2436f, 17.8251f, 18.4977f)
            curveTo(17.8251f, 17.0502f, 18.123f, 15.64f, 18.7105f, 14.3066f)
            curveTo(18.8897f, 13.9f, 18.8395f, 13.4272f, 18.5787f, 13.068f)
            curveTo(18.3178f, 12.7072f, 17.8843f, 12.5053f, 17.4426f, 12.5586f)
            close()
        }
    }.build()
}
