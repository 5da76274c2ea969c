/*
 * Defines one 48 by 48 vector icon drawn as a single filled path and exposes it as an extension
 * property on RhymeIcons. A lazy holder in the companion runs the builder on the first read and
 * hands back that one ImageVector afterwards. The path's two subpaths run in opposite directions,
 * so under the NonZero rule their windings cancel inside the inner one. Only the band between
 * them, about 3 units wide, is painted.
 */
package app.icons7

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.icons4.RhymeIcons

public abstract class BingoIcons {
  public companion object {
    /**
     * NONE mode takes no lock, so the single build is only assured when the first read of value
     * comes from one thread.
     */
    private val bingoIconLazy: Lazy<ImageVector> = lazy(LazyThreadSafetyMode.NONE) {
      // Viewport and default size are both 48, so at 24 dp every coordinate is halved and (24, 24)
      // stays the centre.
      ImageVector.Builder(
        name = "SoundEffectEntertainingBingo",
        defaultWidth = 48.0.dp,
        defaultHeight = 48.0.dp,
        viewportWidth = 48.0f,
        viewportHeight = 48.0f,
      ).apply {
        // With only a fill and NonZero, a point is painted when its summed winding is not zero.
        // That is why the inner subpath must run opposite to the outer one for the middle to stay
        // hollow.
        path(
          fill = SolidColor(Color(0xFF353939)),
          stroke = null,
          strokeLineWidth = 0.0f,
          strokeLineCap = StrokeCap.Butt,
          strokeLineJoin = StrokeJoin.Miter,
          strokeLineMiter = 4.0f,
          pathFillType = PathFillType.NonZero,
        ) {
          // This subpath is the outer boundary. Its last curve ends back at (31.94, 4.012), so
          // close() adds no visible segment.
          moveTo(31.94f, 4.012f)
          curveTo(28.432f, 3.982f, 25.358f, 6.407f, 24.568f, 9.824f)
          lineTo(22.887f, 17.109f)
          curveTo(15.84f, 17.817f, 10.004f, 24.375f, 10.004f, 31.49f)
          verticalLineTo(32.471f)
          curveTo(10.004f, 35.877f, 11.567f, 38.855f, 13.934f, 40.963f)
          curveTo(8.369f, 40.925f, 6.425f, 39.219f, 5.576f, 37.738f)
          curveTo(4.718f, 36.241f, 4.975f, 34.771f, 4.975f, 34.771f)
          // These short curves round the tip of the 3-unit tail that curls out to the left,
          // turning about a centre near (3.5, 34.5) from x 4.975 across to x 2.025.
          curveTo(5.019f, 34.55f, 5.012f, 34.321f, 4.955f, 34.103f)
          curveTo(4.898f, 33.884f, 4.793f, 33.681f, 4.647f, 33.509f)
          curveTo(4.501f, 33.337f, 4.318f, 33.2f, 4.112f, 33.109f)
          curveTo(3.905f, 33.017f, 3.681f, 32.973f, 3.455f, 32.98f)
          curveTo(3.109f, 32.992f, 2.778f, 33.122f, 2.518f, 33.35f)
          curveTo(2.257f, 33.577f, 2.083f, 33.888f, 2.025f, 34.229f)
          // The first control point repeats the current point, so the curve sets off straight
          // toward (1.547, 36.743). The curve ending at (4.975, 34.771) does the mirror of this:
          // its second control equals its end point.
          curveTo(2.025f, 34.229f, 1.547f, 36.743f, 2.973f, 39.23f)
          curveTo(4.324f, 41.588f, 7.398f, 43.731f, 13.137f, 43.949f)
          curveTo(13.256f, 43.978f, 13.378f, 43.992f, 13.5f, 43.99f)
          horizontalLineTo(23.5f)
          curveTo(23.585f, 43.991f, 23.67f, 43.984f, 23.754f, 43.971f)
          horizontalLineTo(29.1f)
          horizontalLineTo(40.111f)
          curveTo(42.026f, 43.971f, 43.611f, 42.386f, 43.611f, 40.471f)
          curveTo(43.611f, 38.327f, 42.374f, 36.451f, 40.567f, 35.549f)
          curveTo(40.682f, 35.606f, 40.467f, 35.488f, 40.246f, 35.334f)
          curveTo(40.025f, 35.18f, 39.728f, 34.963f, 39.385f, 34.693f)
          curveTo(38.698f, 34.154f, 37.826f, 33.408f, 36.969f, 32.543f)
          curveTo(35.255f, 30.813f, 33.694f, 28.564f, 33.5f, 26.824f)
          curveTo(33.283f, 24.888f, 34.205f, 22.694f, 35.246f, 21.043f)
          curveTo(35.322f, 20.923f, 36.673f, 20.014f, 38.047f, 19.498f)
          curveTo(38.734f, 19.24f, 39.42f, 19.021f, 39.977f, 18.848f)
          curveTo(40.255f, 18.761f, 40.5f, 18.685f, 40.707f, 18.619f)
          curveTo(40.913f, 18.553f, 41.025f, 18.534f, 41.305f, 18.396f)
          lineTo(41.307f, 18.395f)
          curveTo(42.048f, 18.031f, 43.008f, 17.535f, 43.773f, 16.57f)
          curveTo(44.54f, 15.605f, 45.002f, 14.233f, 45.002f, 12.49f)
          curveTo(45.002f, 10.873f, 44.181f, 9.475f, 43.074f, 8.518f)
          curveTo(41.968f, 7.56f, 40.544f, 6.971f, 39.029f, 6.971f)
          horizontalLineTo(37.758f)
          lineTo(37.086f, 6.258f)
          curveTo(35.748f, 4.839f, 33.888f, 4.028f, 31.94f, 4.012f)
          close()
          // The inner boundary winds opposite to the outer one, giving its inside a winding of
          // zero. Its edges sit 3 units in from the outer ones, for example x 42.002 against
          // 45.002 and y 40.971 against 43.971.
          moveTo(31.914f, 7.012f)
          curveTo(33.047f, 7.021f, 34.126f, 7.492f, 34.904f, 8.316f)
          lineTo(36.02f, 9.5f)
          curveTo(36.16f, 9.649f, 36.329f, 9.767f, 36.517f, 9.848f)
          curveTo(36.705f, 9.929f, 36.907f, 9.971f, 37.111f, 9.971f)
          horizontalLineTo(39.029f)
          curveTo(39.724f, 9.971f, 40.534f, 10.285f, 41.111f, 10.785f)
          curveTo(41.689f, 11.285f, 42.002f, 11.898f, 42.002f, 12.49f)
          curveTo(42.002f, 13.748f, 41.736f, 14.311f, 41.424f, 14.703f)
          curveTo(41.112f, 15.096f, 40.644f, 15.38f, 39.984f, 15.703f)
          horizontalLineTo(39.982f)
          curveTo(40.131f, 15.63f, 39.967f, 15.705f, 39.791f, 15.762f)
          curveTo(39.616f, 15.818f, 39.369f, 15.895f, 39.082f, 15.984f)
          curveTo(38.509f, 16.163f, 37.768f, 16.399f, 36.992f, 16.69f)
          curveTo(35.441f, 17.271f, 33.727f, 17.829f, 32.709f, 19.443f)
          curveTo(31.48f, 21.393f, 30.18f, 24.127f, 30.52f, 27.158f)
          curveTo(30.855f, 30.169f, 32.907f, 32.705f, 34.838f, 34.654f)
          curveTo(35.804f, 35.629f, 36.762f, 36.447f, 37.533f, 37.053f)
          curveTo(37.919f, 37.355f, 38.257f, 37.603f, 38.531f, 37.795f)
          curveTo(38.806f, 37.986f, 38.945f, 38.092f, 39.227f, 38.232f)
          curveTo(40.045f, 38.64f, 40.611f, 39.478f, 40.611f, 40.471f)
          curveTo(40.611f, 40.766f, 40.406f, 40.971f, 40.111f, 40.971f)
          // From x 32.557 the inner edge leaves the bottom, loops up to y 26.971 and comes back
          // down. The strip between the rising and returning curves is outside the inner loop, so
          // it is painted, 3 units thick at x 19.109.
          horizontalLineTo(32.557f)
          curveTo(32.582f, 40.802f, 32.609f, 40.634f, 32.609f, 40.459f)
          curveTo(32.609f, 37.882f, 30.764f, 35.801f, 28.355f, 35.223f)
          curveTo(27.716f, 30.606f, 23.896f, 26.971f, 19.109f, 26.971f)
          horizontalLineTo(18.109f)
          // These short curves form a half-round of radius about 1.5 around (18.109, 28.471) that
          // caps the end of that strip.
          curveTo(17.911f, 26.968f, 17.713f, 27.005f, 17.529f, 27.079f)
          curveTo(17.344f, 27.153f, 17.177f, 27.263f, 17.035f, 27.403f)
          curveTo(16.893f, 27.542f, 16.781f, 27.708f, 16.704f, 27.892f)
          curveTo(16.628f, 28.075f, 16.588f, 28.272f, 16.588f, 28.471f)
          curveTo(16.588f, 28.67f, 16.628f, 28.866f, 16.704f, 29.05f)
          curveTo(16.781f, 29.233f, 16.893f, 29.399f, 17.035f, 29.539f)
          curveTo(17.177f, 29.678f, 17.344f, 29.789f, 17.529f, 29.863f)
          curveTo(17.713f, 29.937f, 17.911f, 29.973f, 18.109f, 29.971f)
          horizontalLineTo(19.109f)
          curveTo(22.703f, 29.971f, 25.58f, 32.845f, 25.602f, 36.434f)
          curveTo(25.597f, 36.637f, 25.633f, 36.839f, 25.709f, 37.027f)
          curveTo(25.714f, 37.041f, 25.719f, 37.055f, 25.725f, 37.068f)
          curveTo(25.729f, 37.077f, 25.732f, 37.085f, 25.736f, 37.094f)
          curveTo(25.754f, 37.133f, 25.774f, 37.172f, 25.795f, 37.209f)
          curveTo(25.928f, 37.453f, 26.127f, 37.655f, 26.369f, 37.793f)
          curveTo(26.611f, 37.931f, 26.886f, 37.998f, 27.164f, 37.988f)
          curveTo(28.532f, 38.015f, 29.609f, 39.084f, 29.609f, 40.459f)
          curveTo(29.609f, 40.759f, 29.399f, 40.971f, 29.1f, 40.971f)
          horizontalLineTo(21.504f)
          curveTo(16.792f, 40.971f, 13.004f, 37.183f, 13.004f, 32.471f)
          verticalLineTo(31.49f)
          // The inner left side runs at x 13.004, 3 units inside the outer 10.004, and this curve
          // carries it up to (24.111, 19.971).
          curveTo(13.004f, 25.766f, 18.449f, 19.971f, 24.111f, 19.971f)
          curveTo(24.247f, 19.97f, 24.383f, 19.951f, 24.514f, 19.914f)
          // From here the inner edge climbs to a rounded cap between x 33.586 and 30.633 and
          // returns to (26.1, 16.529). This leaves a second painted strip about 3 units wide
          // inside the hollow.
          curveTo(28.147f, 19.763f, 30.578f, 18.093f, 31.885f, 16.381f)
          curveTo(33.254f, 14.588f, 33.586f, 12.736f, 33.586f, 12.736f)
          curveTo(33.621f, 12.542f, 33.618f, 12.344f, 33.576f, 12.151f)
          curveTo(33.534f, 11.958f, 33.455f, 11.776f, 33.342f, 11.614f)
          curveTo(33.23f, 11.452f, 33.087f, 11.314f, 32.921f, 11.207f)
          curveTo(32.755f, 11.101f, 32.57f, 11.028f, 32.376f, 10.993f)
          curveTo(32.182f, 10.958f, 31.983f, 10.961f, 31.791f, 11.003f)
          curveTo(31.598f, 11.045f, 31.416f, 11.125f, 31.254f, 11.237f)
          curveTo(31.092f, 11.349f, 30.954f, 11.493f, 30.847f, 11.658f)
          curveTo(30.741f, 11.824f, 30.668f, 12.009f, 30.633f, 12.203f)
          curveTo(30.633f, 12.203f, 30.422f, 13.353f, 29.5f, 14.561f)
          curveTo(28.848f, 15.415f, 27.677f, 16.104f, 26.1f, 16.529f)
          // The last curve ends exactly at the inner start (31.914, 7.012), so close() adds no
          // visible segment.
          lineTo(27.49f, 10.5f)
          curveTo(27.967f, 8.435f, 29.796f, 6.994f, 31.914f, 7.012f)
          close()
        }
      }.build()
    }

    /**
     * Calling this member extension needs a RhymeIcons receiver with the companion in scope, and
     * every read returns the one lazily built instance.
     */
    public val `RhymeIcons`.`getBingoIcon`: ImageVector
      get() = bingoIconLazy.value

  }
}
