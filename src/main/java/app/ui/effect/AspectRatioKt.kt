package app.ui.effect

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Constraints
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * A modifier that enforces a fixed aspect ratio.
 *
 * The layout will attempt to match the provided [ratio] (width / height) while respecting
 * the parent's constraints. This is not a strict guarantee (e.g. if the parent forbids
 * the needed size), but it preserves the ratio whenever possible.
 */
fun Modifier.`aspectRatio`(ratio: Float): Modifier = this then Modifier.layout { measurable, constraints ->
    measureAspectRatio(ratio, measurable, constraints)
}

private fun MeasureScope.measureAspectRatio(
    ratio: Float,
    measurable: Measurable,
    constraints: Constraints,
): MeasureResult {
    // Throws IllegalArgumentException for zero, negative, NaN or infinite ratios.
    require(ratio.isFinite() && ratio > 0f) { "Aspect must be finite and > 0" }

    // Raising a zero max to 1 keeps the division below finite; Infinity is left unchanged.
    val maxWidth = constraints.maxWidth.coerceAtLeast(1)
    val maxHeight = constraints.maxHeight.coerceAtLeast(1)
    // Still detects unbounded sides, since Infinity is far above 1.
    val boundedWidth = maxWidth != Constraints.Infinity
    val boundedHeight = maxHeight != Constraints.Infinity

    // Prefer filling the incoming constraints, but keep ratio when possible.
    val (forcedWidth, forcedHeight) = when {
        boundedWidth && boundedHeight -> {
            val availableRatio = maxWidth.toFloat() / maxHeight.toFloat()
            // Max 400x200 gives 2.0; with ratio 1.5 height wins: h=200, w=300.
            if (availableRatio > ratio) {
                // Constrained by height -> fit height, then derive width.
                val h = maxHeight
                val w = (h * ratio).roundToInt()
                w to h
            } else {
                // Constrained by width -> fit width, then derive height.
                val w = maxWidth
                // Max 300x400 gives 0.75; with ratio 1.5 width wins: w=300, h=200.
                val h = (w / ratio).roundToInt()
                w to h
            }
        }

        boundedWidth -> {
            // Only width is known; compute height to keep ratio.
            val w = maxWidth
            // Height is unbounded, so the derived height cannot exceed a limit.
            val h = (w / ratio).roundToInt()
            w to h
        }

        boundedHeight -> {
            // Only height is known; compute width to keep ratio.
            val h = maxHeight
            val w = (h * ratio).roundToInt()
            w to h
        }

        else -> {
            // Nothing known: pick any consistent size (avoid Int overflow).
            1 to (1 / ratio).roundToInt()
        }
    }

    // Measure child with tight constraints so the ratio is honoured.
    val fixedConstraints = Constraints.fixed(
        width = forcedWidth.coerceAtLeast(1),
        height = forcedHeight.coerceAtLeast(1),
    )
    // Tight constraints leave the child no choice but the forced size.
    val placeable = measurable.measure(fixedConstraints)

    // Expand to reasonable bounds so that the modifier can "fill" if allowed.
    val finalWidth = placeable.width.coerceIn(
        minimumValue = constraints.minWidth,
        maximumValue = if (boundedWidth) constraints.maxWidth else maxOf(placeable.width, constraints.minWidth),
    )

    // A bounded side never exceeds its max; an unbounded side keeps the child's size unless the
    // min is larger.
    val finalHeight = placeable.height.coerceIn(
        minimumValue = constraints.minHeight,
        maximumValue = if (boundedHeight) constraints.maxHeight else maxOf(placeable.height, constraints.minHeight),
    )

    // Center the child in the final size.
    val dx = ((finalWidth - placeable.width) / 2f).roundToInt().coerceAtLeast(0)
    // Half the leftover space on each axis; 0 when the child fills the final size.
    val dy = ((finalHeight - placeable.height) / 2f).roundToInt().coerceAtLeast(0)

    return layout(width = finalWidth, height = finalHeight) {
        placeable.place(dx, dy)
    }
}
