// Stand-in for LazyColumnScrollbar (my.nanihadesuka.compose), which the registry does not serve:
// only the members the app calls. It draws a plain thumb at the list's scroll position and shows
// indicatorContent for the first visible item; it has no dragging.
package my.nanihadesuka.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

data class ScrollbarSettings(
    val alwaysShowScrollbar: Boolean = false,
    val thumbUnselectedColor: Color = Color(0xFF2A59B6),
    val thumbSelectedColor: Color = Color(0xFF5281CA),
) {
    companion object {
        val Default = ScrollbarSettings()
    }
}

@Composable
fun InternalLazyColumnScrollbar(
    state: LazyListState,
    modifier: Modifier = Modifier,
    settings: ScrollbarSettings = ScrollbarSettings.Default,
    indicatorContent: (@Composable (index: Int, isThumbSelected: Boolean) -> Unit)? = null,
) {
    val total = state.layoutInfo.totalItemsCount
    val visible = state.layoutInfo.visibleItemsInfo.size
    if (total == 0 || (!settings.alwaysShowScrollbar && visible >= total)) return
    BoxWithConstraints(modifier = modifier) {
        val thumbHeight = maxHeight * (visible.toFloat() / total).coerceIn(0.1f, 1f)
        val offset = (maxHeight - thumbHeight) * (state.firstVisibleItemIndex.toFloat() / (total - visible).coerceAtLeast(1)).coerceIn(0f, 1f)
        Row(modifier = Modifier.align(Alignment.TopEnd).offset(y = offset), verticalAlignment = Alignment.CenterVertically) {
            // isThumbSelected is always false and thumbSelectedColor is never drawn, since the
            // thumb here cannot be grabbed.
            indicatorContent?.invoke(state.firstVisibleItemIndex, false)
            Box(Modifier.width(4.dp).height(thumbHeight).background(settings.thumbUnselectedColor))
        }
    }
}
