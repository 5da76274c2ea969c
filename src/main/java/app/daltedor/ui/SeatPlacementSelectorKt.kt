/*
 * Draws a car outline with a tappable seat icon over it for each SeatSlot, so the user can pick
 * one seat position. SeatPlacementSelector sizes a box to the outline's aspect ratio, fits a
 * drawing rectangle inside it, and places each seat at its fractional coordinates within that
 * rectangle. seatState picks each seat's look from the available set and the chosen position. Seat
 * cross-fades between icon variants and reports taps, which are mapped back to a SeatPosition
 * before reaching onTogglePosition.
 */
package app.daltedor.ui

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.seat.IconScope
import app.seat.icons.CarOutline
import app.seat.icons.RearSeatDisabledIcons
import app.seat.icons.RearSeatNormalIcons
import app.seat.icons.RearSeatSelectedIcons
import app.seat.icons.SeatPlacementFrontSeatDisabled
import app.seat.icons.SeatPlacementFrontSeatNormal
import app.seat.icons.SeatPlacementFrontSeatSelected
import app.ui.effect.aspectRatio
import kotlinx.collections.immutable.ImmutableSet
import kotlin.math.roundToInt

/**
 * Shows one seat's icon for its side and state, and reports a tap as the new selection wish;
 * unavailable seats ignore taps.
 */
@Composable
private fun Seat(seat: SeatSlot, state: AvailabilityState, onToggle: (Boolean) -> Unit, modifier: Modifier = androidx.compose.ui.Modifier) {
    // When the state changes, the old and new icons blend instead of switching at once.
    Crossfade(targetState = state, modifier = modifier) { state ->
        val seatAspectRatio = when(seat.side){
            SensorSide.FRONT -> frontIcon(state)
            SensorSide.REAR -> rearIcon(state)
        }
        Image(
            imageVector = seatAspectRatio,
            contentDescription = null,
            modifier = androidx.compose.ui.Modifier
                .fillMaxSize()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    enabled = state != AvailabilityState.UNAVAILABLE
                ) {
                    // Tapping a selected seat sends false, asking to deselect it; tapping an
                    // available seat sends true.
                    onToggle(state != AvailabilityState.SELECTED)
                }
        )
    }
}

@Composable
fun SeatPlacementSelector(availablePositions: ImmutableSet<SeatPosition>, chosen: SeatPosition?, onTogglePosition:  (SeatPosition, Boolean) -> Unit, modifier: Modifier = androidx.compose.ui.Modifier) {
    val carOutline = IconScope.CarOutline
    // Dividing the two Dp sizes gives a plain Float width-to-height ratio; a 200dp by 400dp
    // outline gives 0.5.
    val aspectRatio = remember(carOutline) { carOutline.defaultWidth / carOutline.defaultHeight }
    BoxWithConstraints(
        modifier = modifier.aspectRatio(aspectRatio),
        propagateMinConstraints = false
    ) {
        // Clamping to at least one pixel keeps the ratio division below defined when the box is
        // measured at zero size.
        val containerWidthPx = constraints.maxWidth.toFloat().coerceAtLeast(1f)
        val containerHeightPx = constraints.maxHeight.toFloat().coerceAtLeast(1f)
        // Fits the outline into the box: with a 1000 by 1000 px box and a ratio of 0.5, 1.0 > 0.5,
        // so it draws 500 by 1000 px, and the offsets below become 250 and 0.
        val (drawWidthPx, drawHeightPx) = if (containerWidthPx / containerHeightPx > aspectRatio) {
            containerHeightPx * aspectRatio to containerHeightPx
        } else {
            containerWidthPx to containerWidthPx / aspectRatio
        }
        val offsetX = (containerWidthPx / 2f) - (drawWidthPx / 2f)
        val offsetY = (containerHeightPx / 2f) - (drawHeightPx / 2f)
        val density = LocalDensity.current
        // The fade band as a fraction of the drawn height; 32dp at density 2 is 64 px, so with a
        // 1000 px height it is 0.064.
        val labelPadding = with(density) { 32.dp.toPx() } / drawHeightPx

        SeatSlot.entries.forEach { seat ->
            val seatWidth = drawWidthPx * seat.width
            val seatHeight = drawHeightPx * seat.height
            // Seat coordinates are fractions of the drawn rectangle, so x = 0.5 with a 500 px
            // width and a 250 px offset gives 500 px.
            val centerX = seat.x.coerceIn(0f, 1f) * drawWidthPx + offsetX
            val centerY = seat.y.coerceIn(0f, 1f) * drawHeightPx + offsetY
            val seatModifier = androidx.compose.ui.Modifier
                .offset { IntOffset(centerX.roundToInt(), centerY.roundToInt()) }
                .size(with(density) { seatWidth.toDp() }, with(density) { seatHeight.toDp() })
            val state = seatState(seat, availablePositions, chosen)
            // Taps are forwarded only when the slot maps to a SeatPosition; for the front-left
            // slot nothing is called.
            Seat(seat = seat, state = state, onToggle = { selected -> seatPosition(seat)?.let { onTogglePosition(it, selected) } }, modifier = seatModifier)
        }

        Image(
            imageVector = carOutline,
            contentDescription = null,
            modifier = androidx.compose.ui.Modifier
                .offset { IntOffset(offsetX.roundToInt(), offsetY.roundToInt()) }
                .size(with(density) { drawWidthPx.toDp() }, with(density) { drawHeightPx.toDp() })
                .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
                .drawWithCache {
                    // Fades the outline out at the top and bottom edges
                    val fadeBrush = Brush.verticalGradient(
                        0f to Color.Transparent,
                        labelPadding to Color.Black,
                        (1f - labelPadding) to Color.Black,
                        1f to Color.Transparent
                    )
                    onDrawWithContent {
                        drawContent()
                        // DstIn keeps the outline only where the gradient is opaque, so it fades
                        // to nothing at the top and bottom labelPadding bands.
                        drawRect(brush = fadeBrush, blendMode = BlendMode.DstIn)
                    }
                },
            alignment = Alignment.Center
        )
    }
}

/**
 * Picks the front-seat icon variant that matches each availability state.
 */
private fun frontIcon(state: AvailabilityState) = when(state){
    AvailabilityState.UNAVAILABLE -> IconScope.SeatPlacementFrontSeatDisabled
    AvailabilityState.AVAILABLE -> IconScope.SeatPlacementFrontSeatNormal
    AvailabilityState.SELECTED -> IconScope.SeatPlacementFrontSeatSelected
}

/**
 * Picks the rear-seat icon variant the same way for the rear side.
 */
private fun rearIcon(state: AvailabilityState) = when(state){
    AvailabilityState.UNAVAILABLE -> IconScope.RearSeatDisabledIcons
    AvailabilityState.AVAILABLE -> IconScope.RearSeatNormalIcons
    AvailabilityState.SELECTED -> IconScope.RearSeatSelectedIcons
}

/**
 * SELECTED takes precedence over AVAILABLE. The chosen != null check stops a null choice from
 * matching the front-left slot's null position, which would otherwise mark that slot as selected.
 */
private fun seatState(seat: SeatSlot, availablePositions: ImmutableSet<SeatPosition>, chosen: SeatPosition?): AvailabilityState {
    val position = seatPosition(seat)
    return when {
        chosen == position && chosen != null -> AvailabilityState.SELECTED
        position in availablePositions -> AvailabilityState.AVAILABLE
        else -> AvailabilityState.UNAVAILABLE
    }
}

/** The [SeatPosition] a [SeatSlot] corresponds to, or `null` for the front-left seat. */
private fun seatPosition(seat: SeatSlot): SeatPosition? = when (seat) {
    SeatSlot.FRONT_LEFT -> null
    SeatSlot.FRONT_RIGHT -> SeatPosition.FrontRight
    SeatSlot.SECOND_LEFT -> SeatPosition.SecondLeft
    SeatSlot.SECOND_CENTER -> SeatPosition.SecondCenter
    SeatSlot.SECOND_RIGHT -> SeatPosition.SecondRight
    SeatSlot.THIRD_LEFT -> SeatPosition.ThirdLeft
    SeatSlot.THIRD_CENTER -> SeatPosition.ThirdCenter
    SeatSlot.THIRD_RIGHT -> SeatPosition.ThirdRight
}
