/*
 * Composable content for the low-speed motion icon: invoke unpacks the Function2 arguments into a
 * Composer and an int and returns Unit, and content either skips or passes the icon, fetched from
 * Icons.MotionIcons, to l0_2.b.
 */
package app.slider;

import H0.l0_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import app.icons4.Icons;
import app.motion.icons.LowSpeedIcons;

import kotlin.jvm.functions.Function2;

final class MotionSpeedSliderPreview1 implements Function2 {
    public static final MotionSpeedSliderPreview1 INSTANCE = new MotionSpeedSliderPreview1();

    MotionSpeedSliderPreview1() {
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        content((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void content(Composer composer, int i) {
        // Example: i = 2 with a skipping composer ends the group at once, while i = 1 never skips,
        // even if the composer could.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-577054553, i, -1, "com.pelrano.selterix.feature.evrero.ui.component.slider.ComposableSingletons$MotionSpeedSliderKt.lambda-1.<anonymous> (MotionSpeedSlider.kt:30)");
        }
        l0_2.b(LowSpeedIcons.getLowSpeedIcon(Icons.MotionIcons.INSTANCE), null, null, 0L, composer, 48, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
