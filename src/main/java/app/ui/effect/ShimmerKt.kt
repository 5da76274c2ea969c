package app.ui.effect

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import app.defaults.ThemeColors
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.shimmer

/**
 * A modifier that shows a shimmer placeholder effect when [visible] is true.
 *
 * @param visible Whether the shimmer should be visible.
 * @param color The base color of the placeholder.
 * @param shape The shape of the placeholder. When null, the placeholder's own default is used.
 * @param shimmerColor The highlight color of the shimmer. Defaults to
 * [ThemeColors.current.shimmerHighlight]
 */
@Composable
fun Modifier.`shimmerPlaceholder`(
    visible: Boolean = true,
    color: Color = Color.Unspecified,
    shape: Shape? = null,
    shimmerColor: Color = ThemeColors.current.shimmerHighlight,
): Modifier = this then Modifier.placeholder(
    visible = visible,
    color = color,
    shape = shape,
    highlight = PlaceholderHighlight.shimmer(highlightColor = shimmerColor),
)
