/*
 * Derives a link style from a text style by making it bold, underlined and colored with the
 * theme's link color, keeping all other attributes.
 */
package app.ui.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import app.defaults.ThemeColors

@Composable
public fun TextStyle.asDefaultLinkStyle(): TextStyle {
    return this.copy(
        color = ThemeColors.current.link,
        fontWeight = FontWeight.Bold,
        textDecoration = TextDecoration.Underline,
    )
}
