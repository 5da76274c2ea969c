/*
 * Stateless two-argument function singleton that emits one D_2.a call. The call is built from the
 * ic_phone drawable, the error string and a modifier with 32 in its second float slot.
 * ComposableSingletons wraps it under key -1008762127.
 */
package ui.common.singletons;

import kg.p_2;

import Q1.h_2;

import Vf.I_2;

import androidx.compose.ui.d_2;

import com.pelrano.selterix.common.ui.R;

import f0.D_2;

final class ComposableLambda1 implements p_2 {
    public static final ComposableLambda1 INSTANCE = new ComposableLambda1();

    ComposableLambda1() {
    }

    public final void drawErrorContent(K0.k_2 composer, int changed) {
        // Drawing happens unless the low two bits of changed equal 2 and composer.j() is true, as
        // for changed=6; changed=3 always draws.
        if (((changed & 3) != 2) || !composer.j()) {
            if (K0.n_2.H()) {
                K0.n_2.P(-1008762127, changed, -1, "com.pelrano.selterix.common.ui.component.custom.ComposableSingletons$NetworkErrorScreenContentKt.lambda-1.<anonymous> (NetworkErrorScreenContent.kt:34)");
            }
            d_2 modifier2 = androidx.compose.foundation.layout.p_2.m(d_2.c, 0.0f, h_2.i((float) 32), 0.0f, 0.0f, 13, (Object) null);
            D_2.a(z1.c_2.c(R.drawable.ic_phone, composer, 0), z1.f_2.a(R.string.error, composer, 0), modifier2, null, null, 0.0f, null, composer, 384, 120);
            if (K0.n_2.H()) {
                K0.n_2.O();
            }
        } else {
            composer.M();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Both arguments are cast, so arguments of other types throw ClassCastException.
        drawErrorContent((K0.k_2) composer, ((Number) changed).intValue());
        return I_2.a;
    }
}
