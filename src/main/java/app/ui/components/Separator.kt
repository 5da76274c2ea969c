/*
 * Draws a 4 dp circle filled with ThemeColors' textSecondary; the caller's modifier is applied
 * before the size and background, so any padding it adds stays outside the dot.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.defaults.ThemeColors

/** A small dot between two texts of one line. */
@Composable
fun Separator(modifier: Modifier = Modifier) {
    Box(modifier.size(4.dp).background(ThemeColors.colors.textSecondary, CircleShape))
}
