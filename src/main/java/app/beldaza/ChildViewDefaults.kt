/*
 * Supplies the default colours and text styles of a ChildView card from the current theme.
 * ChildCardColors keeps six colours private behind getter functions, and ChildViewDefaults builds
 * it and ChildViewTextStyles during composition. @Immutable promises Compose that an instance
 * never changes after construction.
 */
package app.beldaza

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import app.defaults.ThemeColors

/** Colours of a ChildView card: its container, the selection outline and each text. */
@Immutable
public class ChildCardColors(
    private val container: Color,
    private val selected: Color,
    private val name: Color,
    private val date: Color,
    private val height: Color,
    private val weight: Color,
) {
    public fun containerColor(): Color = container
    public fun selectedColor(): Color = selected
    public fun nameColor(): Color = name
    public fun dateColor(): Color = date
    public fun heightColor(): Color = height
    public fun weightColor(): Color = weight
}

public object ChildViewDefaults {
    /**
     * The date, height and weight share textSecondary; the name uses text and the selection
     * outline primary.
     */
    @Composable
    public fun childCardColors(): ChildCardColors = ChildCardColors(
        container = ThemeColors.colors.cardBackground,
        selected = ThemeColors.colors.primary,
        name = ThemeColors.colors.text,
        date = ThemeColors.colors.textSecondary,
        height = ThemeColors.colors.textSecondary,
        weight = ThemeColors.colors.textSecondary,
    )

    /**
     * The name is in bodyLarge; the date, weight and height all use caption.
     */
    @Composable
    public fun childViewTextStyles(): ChildViewTextStyles = ChildViewTextStyles(
        nameTextStyle = ThemeColors.typography.bodyLarge,
        dateTextStyle = ThemeColors.typography.caption,
        weightTextStyle = ThemeColors.typography.caption,
        heightTextStyle = ThemeColors.typography.caption,
    )
}
