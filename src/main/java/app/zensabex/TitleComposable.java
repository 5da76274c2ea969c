/*
 * Renders the picker title. The text is resolved from a string resource by f_2.a and becomes the
 * first argument of H1_2.b. The remaining value arguments are null, zero or false, followed by
 * $composer and a final int of 131070.
 */
package app.zensabex;

import H0.H1_2;

import K0.k_2;
import K0.n_2;

import Vf.I_2;

import com.pelrano.selterix.R;

import kg.p_2;

import z1.f_2;

final class TitleComposable implements p_2 {

    public static final TitleComposable INSTANCE = new TitleComposable();

    public final void render(k_2 $composer, int changed) {
        // The same early return as in the picker classes applies: with (changed & 3) == 2 and j()
        // true, only M() runs.
        if ((changed & 3) == 2 && $composer.j()) {
            $composer.M();
            return;
        }
        // The key matches titleLambda in ZensaBexComposables; O runs under the same H() check.
        if (n_2.H()) {
            n_2.P(-279116966, changed, -1, "com.pelrano.selterix.ui.home.zensabex.ComposableSingletons$DisableZensaBexDurationPickerDialogKt.lambda-1.<anonymous> (DisableZensaBexDurationPickerDialog.kt:43)");
        }
        String title = f_2.a(R.string.child_alone_disable_duration_picker_title, $composer, 0);
        H1_2.b(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
        if (n_2.H()) {
            n_2.O();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        render((k_2) obj, ((Number) obj2).intValue());
        return I_2.a;
    }

    TitleComposable() {
    }
}
