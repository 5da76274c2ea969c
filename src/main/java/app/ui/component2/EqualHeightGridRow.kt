package app.ui.component2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList

/**
 * Row of items with equal height,
 * which is based on the tallest item.
 */
@Composable
fun <T> EqualHeightGridRow(
    rowItems: ImmutableList<T>,
    columns: Int,
    modifier: Modifier = Modifier,
    spacing: Dp = 8.dp,
    itemContent: @Composable (T, Modifier) -> Unit,
) {
    // Fails with IllegalArgumentException before anything is laid out.
    require(columns > 0) { "columns must be > 0" }

    // IntrinsicSize.Max sizes the row to its tallest item, and fillMaxHeight on each item
    // stretches the rest to match.
    Row(
        modifier = modifier.height(IntrinsicSize.Max), // Equal height per row
        horizontalArrangement = Arrangement.spacedBy(spacing),
        verticalAlignment = Alignment.Top
    ) {
        // Render items in row
        for (item in rowItems) itemContent(item, Modifier.weight(1f).fillMaxHeight())

        // Fill remaining space if row is not full
        repeat(columns - rowItems.size) {
            // Each Spacer takes one item's share, so 2 items in 3 columns leave a third empty.
            // More items than columns add no Spacer.
            Spacer(modifier = Modifier.weight(1f))
        }
    }
}
