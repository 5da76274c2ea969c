/*
 * Draws the ic_alert drawable as a composable body, registered by PasswordInputFieldSingletons
 * under the same key -476502477 that Content uses for tracing. invoke casts its arguments to a
 * Composer and a Number mask and calls Content. Content then either renders or ends early through
 * composer.M().
 */
package app.heightpicker;

import H0.l0_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.pelrano.selterix.common.ui.R$drawable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import z1.c_2;

final class AlertIconLambda implements Function2 {
    public static final AlertIconLambda INSTANCE = new AlertIconLambda();

    AlertIconLambda() {
    }

    public final void Content(Composer composer, int changed) {
        // Rendering goes ahead unless the mask's two low bits equal exactly 2 and composer.j() is
        // true; for example, changed = 6 gives 6 & 3 = 2, so j() decides.
        if ((changed & 3) != 2 || !composer.j()) {
            if (ComposerKt.H()) {
                ComposerKt.traceEventStart(-476502477, changed, -1, "com.pelrano.selterix.common.ui.component.base.input.ComposableSingletons$PasswordInputFieldKt.lambda-1.<anonymous> (PasswordInputField.kt:76)");
            }
            l0_2.a(c_2.c(R$drawable.ic_alert, composer, 0), null, null, 0L, composer, 48, 12);
            if (ComposerKt.H()) {
                ComposerKt.O();
                return;
            }
            return;
        }
        composer.M();
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Content((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
