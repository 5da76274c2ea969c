package actionbutton

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.defaults.ThemeColors

/** The edit action of a section header: an edit icon that is one click target. */
@Composable
fun ActionButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    IconButton(onClick = onClick, modifier = modifier) {
        Icon(Icons.Filled.Edit, contentDescription = null, tint = ThemeColors.colors.textPrimary)
    }
}
