/*
 * Plays an endlessly repeating Lottie progress animation from a raw resource and recolors it with
 * one color, defaulting to the current content color. The composition loads asynchronously, so it
 * stays null at first, while the Box keeps whatever size the caller's modifier gives. Once loading
 * finishes, the animation is drawn centered at a fixed scale.
 */
package app.ui.component2

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.FixedScale
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty
import com.pelrano.selterix.common.ui.R.raw

@Composable
fun ProgressBar(modifier: Modifier = Modifier, color: Color = LocalContentColor.current) {
    // The delegated read recomposes this function when the composition finishes loading.
    val composition by rememberLottieComposition(spec = LottieCompositionSpec.RawRes(raw.progress_bar))
    Box(modifier = modifier) {
        // Tint every layer of the animation with the given color
        val dynamicProperties = rememberLottieDynamicProperties(
            rememberLottieDynamicProperty(
                property = LottieProperty.COLOR,
                "**",
                callback = { color.toArgb() }
            )
        )
        // matchParentSize fills the box without affecting how it is measured. Int.MAX_VALUE
        // iterations keeps the animation looping. FixedScale(0.1f) draws the animation at a tenth
        // of its intrinsic size rather than fitting it to the box.
        LottieAnimation(
            composition = composition,
            modifier = Modifier
                .matchParentSize()
                .align(Alignment.Center),
            iterations = Int.MAX_VALUE,
            dynamicProperties = dynamicProperties,
            contentScale = FixedScale(0.1f)
        )
    }
}
