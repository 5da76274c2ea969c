/*
 * Renders the duration picker dialog with its boolean argument set to false and two callbacks that
 * ignore their input and return I_2.a. Each callback is created only when D() returns the
 * companion.a() value, and the new lambda is then handed to u. Otherwise the object that D()
 * returned is reused.
 */
package app.zensabex;

import K0.k_2;
import K0.n_2;

import Vf.I_2;

import kg.a_2;
import kg.l_2;
import kg.p_2;

import app.time.b_2;

final class FirstPickerComposable implements p_2 {

    public static final FirstPickerComposable INSTANCE = new FirstPickerComposable();

    private static final I_2 render$lambda$0() {
        return I_2.a;
    }

    public final void render(k_2 $composer, int changed) {
        // When the low two bits of changed equal 2 and j() returns true, M() is called and none of
        // the code below runs.
        if ((changed & 3) == 2 && $composer.j()) {
            $composer.M();
            return;
        }
        if (n_2.H()) {
            // This key equals the one that ZensaBexComposables uses to register firstPickerLambda.
            n_2.P(1650023102, changed, -1, "com.pelrano.selterix.ui.home.zensabex.ComposableSingletons$DisableZensaBexDurationPickerDialogKt.lambda-2.<anonymous> (DisableZensaBexDurationPickerDialog.kt:160)");
        }
        $composer.V(-251741146);
        Object remembered = $composer.D();
        k_2.a_2 companion = k_2.a;
        if (remembered == companion.a()) {
            remembered = (a_2) () -> render$lambda$0();
            $composer.u(remembered);
        }
        a_2 function0 = (a_2) remembered;
        $composer.P();
        $composer.V(-251739962);
        Object rememberedCallback = $composer.D();
        if (rememberedCallback == companion.a()) {
            rememberedCallback = (l_2) duration -> render$lambda$1((b_2) duration);
            $composer.u(rememberedCallback);
        }
        l_2 function1 = (l_2) rememberedCallback;
        $composer.P();
        // The class differs from SecondPickerComposable only in its keys, its label string and
        // this false argument; 438 goes through unchanged.
        DisableZensaBexDurationPickerDialogKt.DisableZensaBexDurationPickerDialog(function0, function1, false, $composer, 438);
        if (n_2.H()) {
            n_2.O();
        }
    }

    private static final I_2 render$lambda$1(b_2 it) {
        return I_2.a;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        render((k_2) obj, ((Number) obj2).intValue());
        return I_2.a;
    }

    FirstPickerComposable() {
    }
}
