package app.beldaza.garvenex

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.OutlinedIconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.defaults.ThemeColors
import app.ui.component2.HeaderWithActionView

@Composable
fun BeldaZaSectionHeader(
    text: String,
    onAddClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    HeaderWithActionView(text, modifier) {
        // The content slot is empty, so this button shows only its thin red outline.
        OutlinedIconButton(
            border = BorderStroke(
                0.5.dp,
                ThemeColors.colors.cigaretteRed
            ),
            onClick = onAddClick,
            content = {}
        )
    }
}
