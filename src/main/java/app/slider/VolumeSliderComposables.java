/*
 * Keeps two composable lambdas, created once at class load around the low- and high-volume icon
 * content, and each getter returns its stored field rather than building a new lambda.
 */
package app.slider;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class VolumeSliderComposables {
    public static final VolumeSliderComposables INSTANCE = new VolumeSliderComposables();
    private static Function2 lambda1 = ComposableLambdaKt
            .composableLambdaInstance(-1339615550, false, VolumeSliderPreview1.INSTANCE);
    private static Function2 lambda2 = ComposableLambdaKt
            .composableLambdaInstance(872800387, false, VolumeSliderPreview2.INSTANCE);

    public final Function2 getLambda1() {
        return lambda1;
    }

    public final Function2 getLambda2() {
        return lambda2;
    }
}
