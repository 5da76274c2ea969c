/*
 * Shows a scene picture from a URL, or a looping bundled Lottie animation when the URL is null.
 * Both get the same highlight overlay, and the overlay modifier is built once from the caller's
 * modifier, so either branch gets the same size and tint.
 */
package app.player.toolbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.pelrano.selterix.feature.evrero.impl.R
import theme.AppTheme

@Composable
fun SceneImage(url: String?, modifier: Modifier = Modifier) {
    val highlight = AppTheme.colors.surface.copy(alpha = 0.4f)
    // Highlight color at the edges, transparent in the middle
    val highlightModifier = modifier.drawWithContent {
        drawContent()
        // The highlight is solid above the 0.2 stop and below the 0.85 stop, and fully clear at
        // the midpoint. For example, at 200 px tall it is solid down to 40 px, clear at 100 px and
        // solid again from 170 px.
        drawRect(
            brush = Brush.verticalGradient(
                colorStops = arrayOf(
                    0.2f to highlight,
                    0.5f to Color.Transparent,
                    0.85f to highlight,
                ),
            ),
        )
    }
    if (url == null) {
        // The composition loads asynchronously and is remembered across recompositions. Once
        // loaded, it plays without end.
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.player_animation))
        LottieAnimation(
            composition = composition,
            modifier = highlightModifier,
            iterations = LottieConstants.IterateForever,
        )
    } else {
        AsyncImage(
            model = url,
            contentDescription = null,
            modifier = highlightModifier,
            contentScale = ContentScale.Crop,
        )
    }
}
