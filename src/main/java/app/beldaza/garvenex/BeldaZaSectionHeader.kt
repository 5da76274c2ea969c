/*
 * Draws a section title with an outlined add button in HeaderWithActionView's trailing slot,
 * passing the click straight to onAddClick, so the header keeps no state of its own.
 */
package app.beldaza.garvenex

import androidx.compose.foundation.BorderStroke
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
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
        // The content slot shows a plus icon inside the button's thin red outline.
        OutlinedIconButton(
            border = BorderStroke(
                0.5.dp,
                ThemeColors.colors.cigaretteRed
            ),
            onClick = onAddClick,
            content = {
                Icon(
                    imageVector = Icons.Filled.Add,
                    contentDescription = null
                )
            }
        )
    }
}
