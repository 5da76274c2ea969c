package app.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList

private const val OPTION_GRID_COLUMNS = 3

/**
 * The options in rows of equal cells, each drawn by [item]. Not lazy, so it can sit inside a
 * lazy list; a short last row keeps its cells at the same width.
 */
@Composable
fun <T> OptionGrid(
    options: ImmutableList<T>,
    modifier: Modifier = Modifier,
    item: @Composable (T) -> Unit,
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        options.chunked(OPTION_GRID_COLUMNS).forEach { row ->
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                row.forEach { option ->
                    Box(modifier = Modifier.weight(1f)) { item(option) }
                }
                repeat(OPTION_GRID_COLUMNS - row.size) { Spacer(modifier = Modifier.weight(1f)) }
            }
        }
    }
}
