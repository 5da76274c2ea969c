package ui.child.list

import app.child.profile.ChildUiItem

/**
 * A model representing a child with a boolean whether the child is selected for
 * the child list item.
 *
 * @property child The child entity.
 * @property isSelected Whether the child is selected.
 */
data class SelectableChildUiItem(
    val child: ChildUiItem,
    val isSelected: Boolean,
)
