/*
 * Supplies a composable lambda that shows a full-size, endlessly looping Lottie animation, the on
 * animation when the flag is true and the off one otherwise.
 */
package app.onboarding.spokennotifications

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.pelrano.selterix.R

object SpokenNotificationContentHolder {

    /**
     * A val on an object, so callers always get the same lambda instance.
     */
    val contentLambda: @Composable AnimatedContentScope.(Boolean) -> Unit =
        { spokenNotificationsState -> SpokenNotificationContent(spokenNotificationsState) }

    @Composable
    private fun AnimatedContentScope.SpokenNotificationContent(spokenNotificationsState: Boolean) {
        // The spec changes with the flag, so flipping it loads the other raw resource; composition
        // stays null until loading finishes.
        val composition by rememberLottieComposition(
                if (spokenNotificationsState) LottieCompositionSpec.RawRes(R.raw.spoken_notification_on)
                else LottieCompositionSpec.RawRes(R.raw.spoken_notification_off)
        )
        LottieAnimation(
            modifier = Modifier.fillMaxSize(),
            composition = composition,
            iterations = LottieConstants.IterateForever,
        )
    }
}
