/*
 * Draws a full-width row: a 32 dp outlined square holding a centered 24 dp icon, then a gap, then
 * the text, with every color taken from AppTheme.
 */
package app.permission.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import theme.AppTheme

@Composable
public fun StepItem(text: String, icon: ImageVector, modifier: Modifier = Modifier) {
  Row(
    modifier = modifier.fillMaxWidth().padding(vertical = 8.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // Border and background use the same 4 dp rounded shape, so the outline and the fill have
    // matching corners.
    Box(
      modifier =
        Modifier.size(32.dp)
          .border(
            1.dp,
            AppTheme.colors.border,
            RoundedCornerShape(4.dp),
          )
          .background(AppTheme.colors.background, RoundedCornerShape(4.dp))
    ) {
      Icon(
        imageVector = icon,
        contentDescription = null,
        modifier = Modifier.size(24.dp).align(Alignment.Center),
        tint = AppTheme.colors.content,
      )
    }
    // The Spacer has no size of its own, so 8 dp of horizontal padding on each side gives a 16 dp
    // gap between the icon box and the text.
    Spacer(modifier = Modifier.padding(horizontal = 8.dp))
    Text(text = text, color = AppTheme.colors.content)
  }
}
