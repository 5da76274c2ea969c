/*
 * Builds a 24 by 24 vector drawing of the Bluetooth rune crossed by a diagonal slash and exposes
 * it as a read-only IconGroup extension property. The first read runs the builder through one
 * shared lazy holder, and every later read returns that same ImageVector. Four filled paths share
 * one color, and the rune pieces end at edges parallel to the slash, so a gap separates them from
 * it.
 */
package app.icons

import iconset.IconGroup
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Kotlin's lazy uses synchronized initialization by default, so concurrent first reads still run
 * buildBluetoothOff only once.
 */
private val lazyBluetoothOff = lazy(::buildBluetoothOff)

/**
 * The delegate ignores its receiver, so every IconGroup instance gets the same ImageVector.
 */
val IconGroup.bluetoothOff: ImageVector by lazyBluetoothOff

private fun buildBluetoothOff(): ImageVector = ImageVector.Builder(
    name = "Dashboard.BluetoothOff",
    defaultWidth = 24.dp,
    defaultHeight = 24.dp,
    viewportWidth = 24f,
    viewportHeight = 24f,
).apply {
    // upper half of the Bluetooth rune
    path(
        fill = SolidColor(Color(0xFFEE3B3A)),
        fillAlpha = 1f,
        stroke = null,
        strokeAlpha = 1f,
        strokeLineWidth = 0f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Miter,
        strokeLineMiter = 4f,
        pathFillType = PathFillType.NonZero,
    ) {
        // The rune halves mirror each other about y = 12: this path's inner tip at y 2.9551
        // matches the lower path's 21.0450. The cut from (12.3164, 10.2395) to (13.4284, 11.2549)
        // has the slash's 0.913 slope, which keeps the gap even.
        moveTo(11.2813f, 0.5f)
        curveTo(11.2562f, 0.4991f, 11.2311f, 0.4994f, 11.2061f, 0.5010f)
        curveTo(11.0151f, 0.5122f, 10.8355f, 0.5961f, 10.7043f, 0.7353f)
        curveTo(10.5730f, 0.8745f, 10.5000f, 1.0587f, 10.5000f, 1.2500f)
        verticalLineTo(8.5809f)
        lineTo(12.0000f, 9.9506f)
        verticalLineTo(2.9551f)
        lineTo(16.1387f, 6.7491f)
        lineTo(12.3164f, 10.2395f)
        lineTo(13.4284f, 11.2549f)
        lineTo(17.7559f, 7.3037f)
        curveTo(17.8327f, 7.2335f, 17.8941f, 7.1481f, 17.9361f, 7.0529f)
        curveTo(17.9781f, 6.9577f, 17.9998f, 6.8548f, 17.9999f, 6.7507f)
        curveTo(18.0000f, 6.6467f, 17.9785f, 6.5437f, 17.9366f, 6.4484f)
        curveTo(17.8948f, 6.3532f, 17.8335f, 6.2676f, 17.7569f, 6.1973f)
        lineTo(11.7569f, 0.6973f)
        curveTo(11.6266f, 0.5775f, 11.4581f, 0.5076f, 11.2813f, 0.5f)
        close()
    }

    // short lower-left stroke
    path(
        fill = SolidColor(Color(0xFFEE3B3A)),
        fillAlpha = 1f,
        stroke = null,
        strokeAlpha = 1f,
        strokeLineWidth = 0f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Miter,
        strokeLineMiter = 4f,
        pathFillType = PathFillType.NonZero,
    ) {
        // This is the only left arm drawn as its own path; its inner end stops at a cut with the
        // slash's slope, and the curves from (6.2559, 17.8037) round the outer end.
        moveTo(5.2442f, 16.6963f)
        lineTo(8.9792f, 13.2860f)
        lineTo(10.0915f, 14.3017f)
        lineTo(6.2559f, 17.8037f)
        curveTo(6.1835f, 17.8719f, 6.0982f, 17.925f, 6.0051f, 17.9599f)
        curveTo(5.912f, 17.9948f, 5.8129f, 18.0108f, 5.7135f, 18.0070f)
        curveTo(5.6142f, 18.0033f, 5.5166f, 17.9798f, 5.4263f, 17.9380f)
        curveTo(5.3361f, 17.8962f, 5.2551f, 17.8368f, 5.1881f, 17.7634f)
        curveTo(5.1210f, 17.6900f, 5.0692f, 17.6040f, 5.0357f, 17.5104f)
        curveTo(5.0022f, 17.4168f, 4.9876f, 17.3174f, 4.9928f, 17.2181f)
        curveTo(4.9980f, 17.1188f, 5.0229f, 17.0216f, 5.0661f, 16.9320f)
        curveTo(5.1092f, 16.8424f, 5.1698f, 16.7623f, 5.2442f, 16.6963f)
        close()
    }

    // lower half of the Bluetooth rune
    path(
        fill = SolidColor(Color(0xFFEE3B3A)),
        fillAlpha = 1f,
        stroke = null,
        strokeAlpha = 1f,
        strokeLineWidth = 0f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Miter,
        strokeLineMiter = 4f,
        pathFillType = PathFillType.NonZero,
    ) {
        // Mirroring the upper tip (16.1387, 6.7491) gives about (16.14, 17.25), which lies about
        // 0.27 from the slash's center line, inside its 0.75 half-width, so this path ends at the
        // cut from (14.7328, 18.5398) instead.
        moveTo(10.5f, 22.75f)
        verticalLineTo(14.6747f)
        lineTo(12.0000f, 16.0444f)
        verticalLineTo(21.0450f)
        lineTo(14.7328f, 18.5398f)
        lineTo(15.8450f, 19.5553f)
        lineTo(11.7569f, 23.3028f)
        curveTo(11.6496f, 23.4011f, 11.5160f, 23.4661f, 11.3724f, 23.4898f)
        curveTo(11.2288f, 23.5135f, 11.0814f, 23.4950f, 10.9481f, 23.4364f)
        curveTo(10.8149f, 23.3778f, 10.7016f, 23.2817f, 10.6220f, 23.1598f)
        curveTo(10.5425f, 23.0380f, 10.5001f, 22.8956f, 10.5000f, 22.7500f)
        close()
    }

    // diagonal slash from top-left to bottom-right
    path(
        fill = SolidColor(Color(0xFFEE3B3A)),
        fillAlpha = 1f,
        stroke = null,
        strokeAlpha = 1f,
        strokeLineWidth = 0f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Miter,
        strokeLineMiter = 4f,
        pathFillType = PathFillType.NonZero,
    ) {
        // The straight edges starting at (2.5538, 5.5057) and (3.5653, 4.3980) are offset by
        // (1.0115, -1.1077), a distance of 1.5, so the bar is 1.5 units thick, with rounded ends.
        moveTo(2.5057f, 4.4462f)
        curveTo(2.2264f, 4.7520f, 2.2480f, 5.2264f, 2.5538f, 5.5057f)
        lineTo(19.7854f, 21.2403f)
        curveTo(20.0913f, 21.5196f, 20.5656f, 21.4980f, 20.8450f, 21.1922f)
        curveTo(21.1243f, 20.8863f, 21.1027f, 20.4119f, 20.7968f, 20.1326f)
        lineTo(3.5653f, 4.3980f)
        curveTo(3.2594f, 4.1187f, 2.7850f, 4.1403f, 2.5057f, 4.4462f)
        close()
    }
}.build()
