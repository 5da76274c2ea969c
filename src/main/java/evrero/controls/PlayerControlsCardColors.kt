/*
 * Holds the four colors a controls card switches between by active state.
 */
package evrero.controls

import androidx.compose.ui.graphics.Color

data class PlayerControlsCardColors(
    val containerColor: Color,
    val activeContainerColor: Color,
    val contentColor: Color,
    val activeContentColor: Color,
)
