/*
 * Centers the given initials in a box whose size and background come from the caller's modifier,
 * or from the text alone when the modifier sets no size.
 */
package app.ui.component2

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.defaults.ThemeColors

@Composable
fun InitialsAvatar(
    initials: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 36.sp,
    textColor: Color = ThemeColors.colors.text
) {
    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier,
    ) {
        // Copying the display style changes only its font size, 36sp unless overridden, and keeps
        // the theme's other text settings; the string is shown as given, with no trimming.
        Text(
            text = initials,
            color = textColor,
            style = ThemeColors.typography.display.copy(fontSize = fontSize)
        )
    }
}
