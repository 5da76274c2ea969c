/*
 * Shows a round hue and saturation wheel and turns taps and drags on it into single-colour
 * selections at full value. The draw pass records the wheel's radius and centre, the pointer
 * handlers record the touch point, and derived states combine the two into hue and saturation. The
 * marker dot is drawn from the selected mode passed in, not from the pointer, so it moves only
 * once onColorSelect leads to a new selection.
 */
package app.scenedetail

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import app.color.hueShiftedColor
import app.color.withFullValue
import mapper.toColor
import mapper.toLightColor
import evrero.RgbColor
import evrero.LightMode
import kotlin.math.sqrt

/**
 * Runs on every draw and stores the geometry first, so the pointer handlers work with the real
 * radius and centre rather than the initial values.
 */
private fun drawSelectorBehind(
    selected: LightMode.SingleColorMode?,
    borderWidth: Float,
    wheelRadius: MutableFloatState,
    centerX: MutableFloatState,
    centerY: MutableFloatState,
    thumbRadius: State<Float>,
    drawScope: DrawScope,
) {
    wheelRadius.floatValue = drawScope.size.width / 2
    centerX.floatValue = drawScope.size.center.x
    centerY.floatValue = drawScope.size.center.y
    drawHueRing(drawScope)
    if (selected != null) {
        drawColorDot(drawScope, selected.color, thumbRadius.value, borderWidth)
    }
}

private fun drawHueRing(drawScope: DrawScope) {
    // A sweep gradient starts at 3 o'clock and runs clockwise, and the touch angle reads 90°
    // there, so the first stop is hue 90. Each later stop lies 30° further on, which matches the
    // hue formula below.
    val ringStart = Color.hsv(90f, 1f, 1f)
    drawScope.drawCircle(
        Brush.sweepGradient(
            0f to ringStart,
            (1f / 12f) to Color.Green,
            0.25f to Color.Cyan,
            (5f / 12f) to Color.Blue,
            (7f / 12f) to Color.Magenta,
            0.75f to Color.Red,
            (11f / 12f) to Color.Yellow,
            1f to ringStart,
        ),
    )

    // White fade towards the edge lowers the saturation near the centre
    drawScope.drawCircle(Brush.radialGradient(listOf(Color.White, Color.White.copy(alpha = 0f))))
}

/**
 * Draws a white disc and then a smaller coloured disc on top, leaving a white ring borderWidth
 * wide. The position comes from hueShiftedColor with the wheel radius.
 */
private fun drawColorDot(drawScope: DrawScope, color: RgbColor, radius: Float, borderWidth: Float) {
    val dotCenter = hueShiftedColor(color, drawScope.size.width / 2)
    drawScope.drawCircle(Color.White, radius, dotCenter)
    drawScope.drawCircle(color.withFullValue().toColor(), radius - borderWidth, dotCenter)
}

@Composable
fun CircularColorPicker(
    selected: LightMode.SingleColorMode?,
    onColorSelect: (LightMode.SingleColorMode) -> Unit,
    modifier: Modifier = Modifier,
) {
    val borderWidth = with(LocalDensity.current) { 4.dp.toPx() }
    val draggedThumbRadius = with(LocalDensity.current) { 40.dp.toPx() }
    val idleThumbRadius = with(LocalDensity.current) { 18.dp.toPx() }
    // Starts at 1 rather than 0, so a tap before the first draw does not divide by zero in the
    // saturation formula.
    val wheelRadius = remember { mutableFloatStateOf(1f) }
    val centerX = remember { mutableFloatStateOf(0f) }
    val centerY = remember { mutableFloatStateOf(0f) }
    val pointerX = remember { mutableFloatStateOf(0f) }
    val pointerY = remember { mutableFloatStateOf(0f) }
    val dx = remember { derivedStateOf { pointerX.floatValue - centerX.floatValue } }
    val dy = remember { derivedStateOf { centerY.floatValue - pointerY.floatValue } }
    // Angle in degrees, measured clockwise from the top of the wheel
    val angle = remember {
        derivedStateOf {
            // Passing dx first and the upward dy second gives the clockwise angle from the top, in
            // -180..180. For example, a point straight left of the centre gives atan2(-50, 0) =
            // -90°.
            Math.atan2(dx.value.toDouble(), dy.value.toDouble()).toFloat() * 180f / Math.PI.toFloat()
        }
    }
    val distance = remember {
        derivedStateOf {
            sqrt(dx.value * dx.value + dy.value * dy.value)
        }
    }
    // Distance from the centre as a fraction of the radius. For example, 100 px out on a 200 px
    // radius gives 0.5, and points outside the wheel clamp to 1.
    val saturation = remember {
        derivedStateOf {
            (distance.value / wheelRadius.floatValue).coerceIn(0f, 1f)
        }
    }
    // Shifts negative angles into 0..360, so -90° becomes hue 270.
    val hue = remember {
        derivedStateOf {
            if (angle.value < 0f) {
                360f + angle.value
            } else {
                angle.value
            }
        }
    }
    // Target size for the marker, set by the drag callbacks and eased by animateFloatAsState.
    // drawBehind reads the animated value, so the marker redraws while it grows or shrinks.
    val thumbRadius = remember { mutableFloatStateOf(idleThumbRadius) }
    val animatedThumbRadius = animateFloatAsState(thumbRadius.floatValue, label = "thumb radius")

    Box(
        modifier = modifier
            .drawBehind {
                drawSelectorBehind(selected, borderWidth, wheelRadius, centerX, centerY, animatedThumbRadius, this)
            }
            .pointerInput(Unit) {
                // The pointer position must be stored before hue and saturation are read, because
                // both are derived from it.
                detectTapGestures { position ->
                    pointerX.floatValue = position.x
                    pointerY.floatValue = position.y
                    onColorSelect(
                        LightMode.SingleColorMode(
                            Color.hsv(hue.value, saturation.value, 1f).toLightColor(),
                        ),
                    )
                }
            }
            .pointerInput(Unit) {
                // Only drag moves report a colour. Starting, ending or cancelling a drag changes
                // only the marker size.
                detectDragGestures(
                    onDragStart = { thumbRadius.floatValue = draggedThumbRadius },
                    onDragEnd = { thumbRadius.floatValue = idleThumbRadius },
                    onDragCancel = { thumbRadius.floatValue = idleThumbRadius },
                ) { change, _ ->
                    pointerX.floatValue = change.position.x
                    pointerY.floatValue = change.position.y
                    onColorSelect(
                        LightMode.SingleColorMode(
                            Color.hsv(hue.value, saturation.value, 1f).toLightColor(),
                        ),
                    )
                }
            },
    )
}
