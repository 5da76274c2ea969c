/*
 * Shows an endlessly wrapping wheel of the integers in a range, three rows tall, with dividers
 * framing the middle row and the outer rows faded. The wheel is a LazyColumn of Int.MAX_VALUE rows
 * that starts near the middle so it can scroll both ways and snaps on fling. A snapshotFlow finds
 * the row nearest the viewport center and passes its value to onValueChange each time that row
 * changes.
 */
package app.heightpicker

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.abs
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import app.ui.tools.rememberMaxStringSizes
import theme.AppTheme

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun NumberPicker(
    range: IntRange,
    onValueChange: (Int) -> Unit,
    modifier: Modifier = Modifier,
    initialValue: Int? = null,
    label: (Int) -> String = Int::toString,
    contentPadding: PaddingValues = PaddingValues(horizontal = 16.dp, vertical = 20.dp),
    textStyle: TextStyle = AppTheme.typography.body,
    textColor: Color = AppTheme.colors.text,
    dividerColor: Color = AppTheme.colors.divider,
) {
    val values = range.toList()
    val rangeCount = values.size
    val initialItem = if (initialValue != null) values.indexOf(initialValue) else 0
    // Start from the middle of a very big list to make scrolling infinite
    val initialIndex = Int.MAX_VALUE / 2 - Int.MAX_VALUE / 2 % rangeCount + initialItem - 1
    val labels = range.map(label)
    // itemSize sets each row's height and the picker's width; the box is three rows tall.
    val itemSize = rememberMaxStringSizes(labels.toImmutableList(), textStyle, contentPadding)
    val listState = rememberLazyListState(initialFirstVisibleItemIndex = initialIndex)

    // Lets the long-running effect below call the newest callback without restarting when a new
    // lambda is passed.
    val onValueChangeState = rememberUpdatedState(onValueChange)

    // Report the value of the item closest to the center whenever it changes
    LaunchedEffect(listState) {
        // Runs again on every layout change; null is dropped, and only a change of centered index
        // reaches the callback, which maps it to a value with the modulo.
        snapshotFlow(listState::closestItemIndex)
            .filterNotNull()
            .distinctUntilChanged()
            .collect { index ->
                onValueChangeState.value(values[index % rangeCount])
            }
    }

    Box(
        modifier = modifier
            .size(itemSize.width, itemSize.height * 3)
            .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
            .drawWithCache {
                val brush = fadeEdgesDrawer
                onDrawWithContent { drawFadedContent(brush) }
            }
    ) {

        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
            horizontalAlignment = Alignment.CenterHorizontally,
            flingBehavior = rememberSnapFlingBehavior(lazyListState = listState),
        ) {
            buildItems(rangeCount, values, itemSize, contentPadding, label, textStyle, textColor)
        }

        // Both dividers are centered, then shifted up and down by half a row, so they line the
        // edges of the middle row.
        HorizontalDivider(
            modifier = Modifier
                .width(itemSize.width)
                .align(Alignment.Center)
                .offset { negativeHalfHeightOffset(itemSize, this) },
            thickness = 2.dp,
            color = dividerColor,
        )

        HorizontalDivider(
            modifier = Modifier
                .width(itemSize.width)
                .align(Alignment.Center)
                .offset { halfHeightOffset(itemSize, this) },
            thickness = 2.dp,
            color = dividerColor,
        )
    }

}

/*
 * Index of the visible item whose center is closest to the center of the viewport,
 * or null when no item is visible.
 */
private val LazyListState.closestItemIndex: Int?
    get() {
        val info = layoutInfo
        val visibleItemsInfo = info.visibleItemsInfo
        if (visibleItemsInfo.isEmpty()) return null

        val viewportCenter = info.viewportStartOffset + info.viewportEndOffset / 2

        // Measures each row's midpoint against viewportCenter; on a tie minBy keeps the first row.
        return visibleItemsInfo.minBy {
            abs(it.offset + it.size / 2 - viewportCenter)
        }.index
    }


/**
 * Half the row height in whole pixels, the lower divider's downward shift.
 */
private fun halfHeightOffset(itemSize: DpSize, density: Density): IntOffset {
    return IntOffset(
        0,
        with(density) {
            (itemSize.height / 2).roundToPx()
        }
    )
}

private fun negativeHalfHeightOffset(itemSize: DpSize, density: Density): IntOffset {
    return IntOffset(
        0,
        with(density) {
            -(itemSize.height / 2).roundToPx()
        }
    )
}

private fun LazyListScope.buildItems(
    rangeCount: Int,
    values: List<Int>,
    itemSize: DpSize,
    contentPadding: PaddingValues,
    label: (Int) -> String,
    textStyle: TextStyle,
    textColor: Color
) {
    // Only rows on screen are composed; the modulo repeats the values in order, so index
    // 1073741824 with three values shows the second.
    items(Int.MAX_VALUE) { index ->
        val label = label(values[index % rangeCount])

        val modifier = Modifier
            .height(itemSize.height)
            .padding(contentPadding)

        Box(
            modifier = modifier,
            contentAlignment = Alignment.Center
        ) {
            Text(label, color = textColor, textAlign = TextAlign.Center, style = textStyle)
        }
    }
}

/**
 * Alpha rises from zero to full over the top third and falls back over the bottom third, leaving
 * the middle row opaque.
 */
private val fadeEdgesDrawer: Brush
    get() = Brush.verticalGradient(
        0.0f to Color.Transparent,
        0.33f to Color.Black,
        0.66f to Color.Black,
        1.0f to Color.Transparent
    )

private fun ContentDrawScope.drawFadedContent(brush: Brush) {
    drawContent()
    // DstIn keeps the already drawn content scaled by the brush alpha, so drawContent has to come
    // first.
    drawRect(brush = brush, blendMode = BlendMode.DstIn)
}
