/*
 * Renders a titled category picker: a caption above a bordered chip that shows the selected
 * category's string resource next to a down-arrow glyph. The chip holds no state of its own: the
 * caller supplies the selection and receives clicks through onCategorySelect, and
 * isCategoryEnabled controls both whether it can be clicked and how its border looks.
 */
package productselection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AssistChip
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * Colours and text styles come from the shared Colors and Typography objects. contentDescription
 * has no default, so every caller must supply one, and modifier applies only to the outer column.
 */
@Composable
private fun ProductSelectionCategoryPicker(
    title: String,
    selectedCategory: ProductCategory,
    availableCategories: List<ProductCategory>,
    onCategorySelect: (ProductCategory) -> Unit,
    isCategoryEnabled: Boolean,
    modifier: Modifier = Modifier,
    contentDescription: String,
) {
    // Stacks the caption and the chip with an 8 dp gap between them.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(
            text = title,
            style = Typography.smallRegular,
            color = Colors.textSecondary,
        )
        Box {
            // When the chip is disabled, its container keeps its colour while the label and arrow
            // drop to half alpha, so a locked chip still shows which category is set.
            AssistChip(
                onClick = { onCategorySelect(selectedCategory) },
                label = {
                    Text(
                        text = stringResource(selectedCategory.labelRes),
                        textAlign = TextAlign.Companion.a(),
                    )
                },
                trailingIcon = {
                    Text(
                        text = "▾",
                        color = Colors.primary,
                    )
                },
                enabled = isCategoryEnabled,
                colors = AssistChipDefaults.assistChipColors(
                    containerColor = Colors.primaryContainer,
                    labelColor = Colors.primary,
                    disabledContainerColor = Colors.primaryContainer,
                    disabledLabelColor = Colors.primary.copy(alpha = 0.5f),
                    disabledTrailingIconColor = Colors.primary.copy(alpha = 0.5f),
                ),
                border = AssistChipDefaults.assistChipBorder(
                    enabled = isCategoryEnabled,
                    borderColor = Colors.primary,
                ),
                modifier = Modifier.semantics(mergeDescendants = false) {
                    // Attaches the caller's description to the chip's semantics node without
                    // merging its descendants into it.
                    this.contentDescription = contentDescription
                },
            )
            DropdownMenu(
                expanded = false,
                onDismissRequest = {},
            ) {}
        }
    }
}
