/*
 * Draws a box of fixed 80 dp height with the shimmerPlaceholder modifier and 24 dp rounded
 * corners; its width comes only from the caller's modifier, and isAnimating is passed on as
 * visible.
 */
package app.ui.card2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.effect.shimmerPlaceholder

/** A card-sized placeholder that shimmers while isAnimating is true. */
@Composable
fun LoadingCard(modifier: Modifier = Modifier, isAnimating: Boolean = true) {
    Box(modifier.height(80.dp).shimmerPlaceholder(visible = isAnimating, shape = RoundedCornerShape(24.dp)))
}
