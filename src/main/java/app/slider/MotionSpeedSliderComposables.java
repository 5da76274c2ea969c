/*
 * Creates two untracked composable lambdas at class load, one around the low-speed and one around
 * the high-speed icon content, and exposes each through a getter that returns the stored field
 * instead of building a new lambda.
 */
package app.slider;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class MotionSpeedSliderComposables {
    public static final MotionSpeedSliderComposables INSTANCE = new MotionSpeedSliderComposables();
    private static Function2 lambda1 = ComposableLambdaKt
            .composableLambdaInstance(-577054553, false, MotionSpeedSliderPreview1.INSTANCE);
    private static Function2 lambda2 = ComposableLambdaKt
            .composableLambdaInstance(16434118, false, MotionSpeedSliderPreview2.INSTANCE);

    public final Function2 getLambda1() {
        return lambda1;
    }

    public final Function2 getLambda2() {
        return lambda2;
    }
}
