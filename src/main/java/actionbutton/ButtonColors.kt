/*
 * Holds one colour per part and per button state, and turns a ButtonState into the colour a button
 * draws for its container, content or border.
 */
package actionbutton

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * The container, content and border colours of an action button in each of its states.
 */
@Immutable
data class ButtonColors(
    val containerColor: Color,
    val contentColor: Color,
    val borderColor: Color,
    val disabledContainerColor: Color,
    val disabledContentColor: Color,
    val disabledBorderColor: Color,
    val loadingContainerColor: Color,
    val loadingContentColor: Color,
    val loadingBorderColor: Color,
    val successContainerColor: Color,
    val successContentColor: Color,
    val successBorderColor: Color,
) {
    /**
     * The when has no else branch, so a new ButtonState must be mapped here and in the two lookups
     * below before the code compiles. With the filled defaults, LOADING gives the inactive colour.
     */
    fun backgroundColor(state: ButtonState): Color = when (state) {
        ButtonState.NORMAL -> containerColor
        ButtonState.DISABLED -> disabledContainerColor
        ButtonState.LOADING -> loadingContainerColor
        ButtonState.SUCCESS -> successContainerColor
    }

    fun contentColor(state: ButtonState): Color = when (state) {
        ButtonState.NORMAL -> contentColor
        ButtonState.DISABLED -> disabledContentColor
        ButtonState.LOADING -> loadingContentColor
        ButtonState.SUCCESS -> successContentColor
    }

    /**
     * For filled and text buttons every border colour is transparent, so this returns transparent
     * in each state.
     */
    fun borderColor(state: ButtonState): Color = when (state) {
        ButtonState.NORMAL -> borderColor
        ButtonState.DISABLED -> disabledBorderColor
        ButtonState.LOADING -> loadingBorderColor
        ButtonState.SUCCESS -> successBorderColor
    }
}
