/*
 * Lays out every icon from SceneIconItem.all() in a lazy horizontal list, draws each cell with
 * SceneIcon and forwards taps to the caller. The highlight moves only when the caller passes a new
 * selectedIcon.
 */
package app.scene.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import evrero.SceneIconItem

/**
 * Horizontal scrolling row of scene icons.
 * - 8dp spacing between items
 * - Auto-scrolls to the selected icon on initial load
 */
@Composable
fun SceneIconsRow(
    selectedIcon: SceneIconItem?,
    onIconClick: (SceneIconItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    val allIcons = SceneIconItem.all()
    val listState = rememberLazyListState()

    // Keyed on Unit, this runs only on first composition, so later changes to selectedIcon do not
    // scroll. A null or unlisted icon gives index -1 and no scroll.
    LaunchedEffect(Unit) {
        val index = if (selectedIcon != null) allIcons.indexOf(selectedIcon) else -1
        if (index >= 0) {
            listState.animateScrollToItem(index)
        }
    }

    LazyRow(
        modifier = modifier,
        state = listState,
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Keys come from each icon's name, so names must be unique, since LazyRow rejects
        // duplicate keys.
        items(
            count = allIcons.size,
            key = { index -> allIcons[index].itemKey() },
        ) { index ->
            val icon = allIcons[index]
            // Selection is decided by reference identity, whereas the initial scroll uses indexOf,
            // which compares with equals.
            SceneIcon(
                icon = icon,
                selected = icon === selectedIcon,
                onClick = { onIconClick(icon) },
            )
        }
    }
}

private fun SceneIconItem.itemKey(): Any = name
