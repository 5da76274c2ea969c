/*
 * Compose content lambda whose Content builds a modifier from s_2.r with h_2.i(32) and passes it
 * to l0_2.b together with a value built from a_2.a and a value read through the composer from
 * Q5.h_2. invoke unpacks the generic two-argument call and returns I_2.a.
 */
package app.dashboard;

import G5.a_2;

import H0.l0_2;

import K0.k_2;
import K0.n_2;

import Q1.h_2;

import Vf.I_2;

import androidx.compose.foundation.layout.s_2;

import kg.p_2;

final class DashboardCardLambda1 implements p_2 {

    public static final DashboardCardLambda1 INSTANCE = new DashboardCardLambda1();

    public final void Content(k_2 composer, int changed) {
        // Content is emitted unless both conditions hold: the low two bits of changed equal 2
        // (e.g. changed 6 gives 6 & 3 = 2) and composer.j() is true, in which case only
        // composer.M() is called.
        if ((changed & 3) == 2 && composer.j()) {
            composer.M();
        } else {
            // The same n_2.H() check guards both n_2.P here and n_2.O at the end, so the closing
            // call runs only when the opening one did. The key matches the one
            // AddProductDashboardSingletons registers for this lambda.
            if (n_2.H()) {
                n_2.P(
                        1428347024,
                        changed,
                        -1,
                        "com.pelrano.selterix.feature.selterix.widget.component.dashboard.ComposableSingletons$AddProductDashboardCardKt.lambda-1.<anonymous> (AddProductDashboardCard.kt:53)"
                );
            }

            androidx.compose.ui.d_2 modifier = s_2.r(
                    androidx.compose.ui.d_2.c,
                    h_2.i(32)
            );
            l0_2.b(
                    H5.b_2.c(a_2.a),
                    null,
                    modifier,
                    Q5.h_2.a.a(composer, Q5.h_2.b).K(),
                    composer,
                    432,
                    0
            );
            if (n_2.H()) {
                n_2.O();
            }
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Content((k_2) composer, ((Number) changed).intValue());
        return I_2.a;
    }
}
