/*
 * Composable content for the high-speed motion icon, built the same way as
 * MotionSpeedSliderPreview1: the Function2 arguments are cast in invoke, and content skips or
 * hands the icon from Icons.MotionIcons to l0_2.b.
 */
package app.slider;

import H0.l0_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import app.icons4.Icons;
import app.motion.icons.HighSpeedIcons;

import kotlin.jvm.functions.Function2;

final class MotionSpeedSliderPreview2 implements Function2 {
    public static final MotionSpeedSliderPreview2 INSTANCE = new MotionSpeedSliderPreview2();

    MotionSpeedSliderPreview2() {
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
        // Trace start and end are guarded by the same isTraceInProgress check, and the id equals
        // the key MotionSpeedSliderComposables assigns to lambda2.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(16434118, i, -1, "com.pelrano.selterix.feature.evrero.ui.component.slider.ComposableSingletons$MotionSpeedSliderKt.lambda-2.<anonymous> (MotionSpeedSlider.kt:36)");
        }
        l0_2.b(HighSpeedIcons.getHighSpeedIcon(Icons.MotionIcons.INSTANCE), null, null, 0L, composer, 48, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
