/*
 * Same content shape as BrightnessSliderPreview1 but with the high-brightness icon: invoke casts
 * its arguments to Composer and int and returns Unit, and content hands the icon to l0_2.b unless
 * skipping.
 */
package app.slider;

import H0.l0_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import app.icons4.BrightnessHighIconKt;
import app.icons4.Icons;

import kotlin.jvm.functions.Function2;

final class BrightnessSliderPreview2 implements Function2 {
    public static final BrightnessSliderPreview2 INSTANCE = new BrightnessSliderPreview2();

    BrightnessSliderPreview2() {
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        content((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void content(Composer composer, int i) {
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // The trace id matches the key BrightnessSliderComposables gives lambda2, and
        // traceEventEnd sits under the same check so start and end stay paired.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1050079732, i, -1, "com.pelrano.selterix.feature.evrero.ui.component.slider.ComposableSingletons$BrightnessSliderKt.lambda-2.<anonymous> (BrightnessSlider.kt:41)");
        }
        l0_2.b(BrightnessHighIconKt.getBrightnessHigh(Icons.INSTANCE), null, null, 0L, composer, 48, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
