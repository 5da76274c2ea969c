/*
 * Holds content and container colors for each of three states: selected, unselected and disabled.
 */
package app.ui.component

import androidx.compose.ui.graphics.Color

data class ToggleableIconColors(
    val selectedContentColor: Color,
    val unselectedContentColor: Color,
    val disabledContentColor: Color,
    val selectedContainerColor: Color,
    val unselectedContainerColor: Color,
    val disabledContainerColor: Color,
)
