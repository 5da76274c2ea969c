/*
 * Shows a labelled row whose end holds a text button naming the current category, and tapping it
 * opens a dropdown of every category. The menu's open state lives only inside this composable,
 * while the selection itself is held by the caller. A pick is reported through onCategoryClick and
 * the menu closes, but the button label only changes once the caller passes the new
 * selectedCategory back in.
 */
package app.scene.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties
import app.defaults.ThemeColors
import app.ui.component.RowWithClickableEnd
import com.pelrano.selterix.feature.evrero.impl.R
import evrero.SceneCategory
import kotlinx.collections.immutable.ImmutableList

@Composable
fun CategorySection(
    allCategories: ImmutableList<SceneCategory>,
    selectedCategory: SceneCategory,
    onCategoryClick: (SceneCategory) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Uses rememberSaveable, so an open menu stays open when the activity is recreated or the
    // configuration changes; it starts closed.
    var expanded by rememberSaveable { mutableStateOf(false) }
    RowWithClickableEnd(
        startText = stringResource(R.string.soothing_handle_custom_scene_category),
        modifier = modifier,
    ) {
        // The menu and its button sit in the same Box so the popup is anchored to the button; the
        // offset lifts the menu 16dp upward from that anchor.
        Box {
            DropdownMenu(
                expanded = expanded,
                onDismissRequest = { expanded = false },
                offset = DpOffset(x = 0.dp, y = (-16).dp),
                properties = PopupProperties(usePlatformDefaultWidth = true),
            ) {
                // Entries appear in the list's order, and the current selection gets no highlight.
                allCategories.forEach { category ->
                    DropdownMenuItem(
                        text = {
                            Text(
                                text = stringResource(category.labelRes),
                                color = ThemeColors.current.onSurface,
                                style = ThemeColors.typography.bodyLarge,
                            )
                        },
                        onClick = {
                            onCategoryClick(category)
                            expanded = false
                        },
                        modifier = Modifier.height(56.dp),
                    )
                    // A divider follows each NONE entry: if NONE is missing there is none, and if
                    // NONE appears twice there are two.
                    if (category == SceneCategory.NONE) {
                        HorizontalDivider(
                            modifier = Modifier.padding(vertical = 8.dp),
                            color = ThemeColors.current.outlineVariant,
                        )
                    }
                }
            }
            // The label comes from selectedCategory alone, so it still shows a category that is
            // absent from allCategories.
            TextButton(
                onClick = { expanded = true },
                modifier = Modifier.padding(end = 8.dp),
            ) {
                Text(
                    text = stringResource(selectedCategory.labelRes),
                    style = ThemeColors.typography.labelLarge,
                )
                // A null contentDescription leaves the arrow silent for accessibility services, so
                // only the category text is read out.
                Icon(
                    imageVector = Icons.Filled.ArrowDropDown,
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                )
            }
        }
    }
}
