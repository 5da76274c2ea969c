/*
 * Shows an image loaded by Coil and cross-fades between three looks: a shimmer box while the load
 * is pending, the caller's placeholder on error, and the image on success. The painter's state
 * flow is collected into Compose state and passed to AnimatedContent as its target. The branch for
 * each state is picked there. A null model skips loading entirely.
 */
package app.ui.component2

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import app.ui.effect.shimmerPlaceholder
import coil3.compose.AsyncImagePainter
import coil3.compose.rememberAsyncImagePainter

@Composable
fun AsyncImageWithShimmerLoad(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
    alignment: Alignment = Alignment.Center,
    alpha: Float = 1f,
    colorFilter: ColorFilter? = null,
    placeholder: @Composable () -> Unit = { },
) {
    // With no model there is nothing to load, so no painter is created and the placeholder is
    // drawn straight inside the caller's modifier, with no fade.
    if (model == null) {
        Box(modifier) {
            placeholder()
        }
    } else {
        val painter = rememberAsyncImagePainter(model)
        // Collecting the painter's state recomposes this function on each load step, for example
        // Loading then Success, and that feeds the new target to AnimatedContent below.
        val painterState by painter.state.collectAsState()
        Box(modifier) {
            AnimatedContent(
                targetState = painterState,
                modifier = Modifier.fillMaxSize(),
                transitionSpec = { fadeIn() togetherWith fadeOut() },
                // Animate only when the kind of state changes
                contentKey = { it::class.java }
            ) {
                // Every state kind has a branch here, so the when covers all four states the
                // painter can report.
                when(it) {
                    is AsyncImagePainter.State.Success -> {
                        // The remembered painter is drawn here, not a painter taken from the
                        // state. All the caller's display options apply only in this branch.
                        Image(
                            painter,
                            contentDescription,
                            alignment = alignment,
                            contentScale = contentScale,
                            alpha = alpha,
                            colorFilter = colorFilter
                        )
                    }
                    is AsyncImagePainter.State.Error -> placeholder()
                    is AsyncImagePainter.State.Loading, is AsyncImagePainter.State.Empty ->{
                        // Both Loading and Empty show the same shimmer. Moving between them keeps
                        // the same content but still triggers a fade, because contentKey tells
                        // their classes apart.
                        Box(
                            Modifier
                                .fillMaxSize()
                                .shimmerPlaceholder()
                        )
                    }
                }
            }
        }
    }
}
