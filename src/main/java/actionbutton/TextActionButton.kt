package actionbutton

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.defaults.ThemeColors

/** A plain text button (menu entries, "forgot password?" links) in the action button text style. */
@Composable
fun TextActionButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    contentPadding: PaddingValues = ButtonDefaults.TextButtonContentPadding,
    colors: androidx.compose.material3.ButtonColors = TextActionButtonDefaults.colors(),
) {
    TextButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = colors,
        contentPadding = contentPadding,
    ) {
        ButtonText(text = text)
    }
}

object TextActionButtonDefaults {
    /** Content in [contentColor]; disabled content faded like the other action buttons. */
    @Composable
    fun colors(contentColor: Color = ThemeColors.colors.content) = ButtonDefaults.textButtonColors(
        contentColor = contentColor,
        disabledContentColor = ThemeColors.colors.inactive,
    )
}
