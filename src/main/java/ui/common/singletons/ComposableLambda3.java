/*
 * Stateless two-argument function singleton that passes ComposableSingletons' wrapped lambda2 as
 * the eighth argument of u1_2.a, with default values in the other slots. ComposableSingletons
 * wraps this object under key 803773183.
 */
package ui.common.singletons;

import H0.u1_2;

import Vf.I_2;

import kg.p_2;

final class ComposableLambda3 implements p_2 {
    public static final ComposableLambda3 INSTANCE = new ComposableLambda3();

    ComposableLambda3() {
    }

    public final void drawDividerContent(K0.k_2 composer, int changed) {
        if (((changed & 3) != 2) || !composer.j()) {
            if (K0.n_2.H()) {
                K0.n_2.P(803773183, changed, -1, "com.pelrano.selterix.common.ui.component.custom.ComposableSingletons$NetworkErrorScreenContentKt.lambda-3.<anonymous> (NetworkErrorScreenContent.kt:77)");
            }
            // Going through INSTANCE triggers the static setup of ComposableSingletons, so lambda2
            // is already wrapped when it is read here.
            u1_2.a(null, null, 0L, 0L, 0.0f, 0.0f, null, ComposableSingletons.INSTANCE.getLambda2(), composer, 12582912, 127);
            if (K0.n_2.H()) {
                K0.n_2.O();
            }
        } else {
            composer.M();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        drawDividerContent((K0.k_2) composer, ((Number) changed).intValue());
        return I_2.a;
    }
}
