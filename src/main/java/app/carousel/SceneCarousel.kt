/*
 * Renders the given seats as a horizontally scrolling row of 96dp tiles with 12dp rounded corners,
 * 16dp side padding and 8dp gaps. Every tile is clipped to that shape and tinted with
 * surfaceVariant, so a seat with no picture still shows an empty tile. The whole tile is the tap
 * target.
 */
package app.carousel

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.defaults.AppTheme
import app.player.toolbar.SceneImage
import scenedetail.Seat

/**
 * A row of scene photo choices: image seats show their picture, AddCustom a plus, a Placeholder an
 * empty tile. The seat with the selected id gets a border; a tap hands the seat to onSelect.
 */
@Composable
fun SceneCarousel(
    items: List<Seat>,
    onSelect: (Seat) -> Unit,
    modifier: Modifier = Modifier,
    selected: Seat? = null,
) {
    val shape = RoundedCornerShape(12.dp)
    LazyRow(
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Keys are seat ids, which must be unique within items because LazyRow rejects duplicate
        // keys; stable keys also keep each tile's state with its seat when the list changes.
        items(items, key = { it.id }) { seat ->
            var tile = Modifier
                .size(96.dp)
                .clip(shape)
                .background(AppTheme.colors.surfaceVariant)
            // Matched by id rather than by object, so a new copy of the selected seat still gets
            // the border.
            if (seat.id == selected?.id) {
                tile = tile.border(2.dp, AppTheme.colors.primary, shape)
            }
            Box(tile.clickable { onSelect(seat) }) {
                when (seat) {
                    is Seat.ImageBacked -> SceneImage(seat.imageResource.url304, Modifier.fillMaxSize())
                    // The plus icon has no content description.
                    Seat.AddCustom -> Icon(Icons.Filled.Add, null, Modifier.align(Alignment.Center))
                    else -> Unit
                }
            }
        }
    }
}
