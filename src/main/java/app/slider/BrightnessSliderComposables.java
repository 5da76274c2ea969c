/*
 * Builds two composable lambdas once when the class loads, each wrapping one brightness icon
 * content object, and hands them out through getters that return the stored fields.
 */
package app.slider;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class BrightnessSliderComposables {
    public static final BrightnessSliderComposables INSTANCE = new BrightnessSliderComposables();
    /**
     * The key given here is the same id that BrightnessSliderPreview1 passes to traceEventStart.
     */
    private static Function2 lambda1 = ComposableLambdaKt
            .composableLambdaInstance(1772608971, false, BrightnessSliderPreview1.INSTANCE);
    private static Function2 lambda2 = ComposableLambdaKt
            .composableLambdaInstance(-1050079732, false, BrightnessSliderPreview2.INSTANCE);

    public final Function2 getLambda1() {
        return lambda1;
    }

    public final Function2 getLambda2() {
        return lambda2;
    }
}
