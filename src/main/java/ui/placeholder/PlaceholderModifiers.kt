package ui.placeholder

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.compositeOver
import com.eygraber.compose.placeholder.PlaceholderDefaults
import com.eygraber.compose.placeholder.PlaceholderHighlight
import com.eygraber.compose.placeholder.placeholder

/**
 * Blends the content color at low alpha over the background to get an opaque tint, so the
 * placeholder reads the same on any surface beneath it.
 */
@Composable
fun PlaceholderDefaults.color(
	backgroundColor: Color = MaterialTheme.colorScheme.surfaceVariant,
	color: Color = contentColorFor(backgroundColor),
	alpha: Float = 0.1f,
): Color = color.copy(alpha = alpha).compositeOver(backgroundColor)

@Composable
fun Modifier.placeholder(
	visible: Boolean,
	color: Color = Color.Unspecified,
	shape: Shape? = null,
	highlight: PlaceholderHighlight? = null,
	placeholderFade: FiniteAnimationSpec<Float> = spring(),
	contentFade: FiniteAnimationSpec<Float> = spring(),
): Modifier {
	// Color.Unspecified means no color was given, so the theme-derived default is used instead.
	val resolvedColor = if (color == Color.Unspecified) PlaceholderDefaults.color() else color
	// A null shape falls back to the theme's medium shape.
	val resolvedShape = shape ?: MaterialTheme.shapes.medium
	return placeholder(
		visible, resolvedColor, resolvedShape, highlight, placeholderFade, contentFade,
	)
}
