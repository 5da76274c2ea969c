/*
 * Bundles the four text styles ChildView uses for name, date, weight and height.
 */
package app.beldaza

import androidx.compose.ui.text.TextStyle

public data class ChildViewTextStyles(
    public val nameTextStyle: TextStyle, public val dateTextStyle: TextStyle,
    public val weightTextStyle: TextStyle,
    public val heightTextStyle: TextStyle,
) {

}
