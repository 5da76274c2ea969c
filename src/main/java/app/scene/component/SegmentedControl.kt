/*
 * Renders a row of equal-width, tab-like segments, one per item, each labelled from its string
 * resource. The caller holds selectedItem and changes it in onItemClick, so the bordered segment
 * moves only after the caller recomposes with the new value.
 */
package app.scene.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.defaults.AppTheme
import evrero.HasLabelRes
import kotlinx.collections.immutable.ImmutableList

/**
 * Segmented control showing all items side by side, with a border around the selected one.
 */
@Composable
fun SegmentedControl(
    allItems: ImmutableList<HasLabelRes>,
    selectedItem: HasLabelRes,
    onItemClick: (HasLabelRes) -> Unit,
    modifier: Modifier = Modifier,
) {
    val shape = AppTheme.shapes.segmentShape

    // IntrinsicSize.Min height lets each child's fillMaxHeight resolve to the tallest label's
    // height, so all segments share one height even if one label renders taller.
    Row(
        modifier = modifier
            .height(IntrinsicSize.Min)
            .clip(shape)
            .background(AppTheme.colors.segmentBackground),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Selection uses equals, so an item equal to selectedItem but a different instance is
        // still highlighted. weight(1f) splits the width left after spacing evenly: three items in
        // 300dp leave 284dp after two 8dp gaps, about 94.7dp each.
        allItems.forEach { item ->
            val isSelected = item == selectedItem

            // Padding comes after selectable, so the whole box including its padding is tappable,
            // and the ripple fills the clipped shape.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .clip(shape)
                    .then(
                        if (isSelected) Modifier.border(
                            2.dp,
                            AppTheme.colors.selectedTint,
                            shape,
                        ) else Modifier
                    )
                    .selectable(
                        selected = isSelected,
                        role = Role.Tab,
                        onClick = { onItemClick(item) },
                    )
                    .padding(horizontal = 8.dp, vertical = 6.dp),
                contentAlignment = Alignment.Center,
            ) {
                // With maxLines = 1 a long label is cut off rather than wrapping, which keeps
                // every segment one line high.
                Text(
                    text = stringResource(item.labelRes),
                    color = AppTheme.colors.labelColor,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    style = AppTheme.typography.labelStyle,
                )
            }
        }
    }
}
