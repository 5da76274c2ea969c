/*
 * Stateless two-argument function singleton that calls drawNetworkErrorContent$default with a
 * callback that only returns I_2.a, and nulls for the next two arguments. ComposableSingletons
 * wraps it under key -2027680188, and ComposableLambda3 passes that wrapper on.
 */
package ui.common.singletons;

import kg.a_2;
import kg.p_2;

import Vf.I_2;

final class ComposableLambda2 implements p_2 {
    public static final ComposableLambda2 INSTANCE = new ComposableLambda2();

    ComposableLambda2() {
    }

    public final void drawButtonContent(K0.k_2 composer, int changed) {
        // Skipped through composer.M() when the low two bits of changed are 2 and composer.j()
        // holds.
        if (((changed & 3) != 2) || !composer.j()) {
            if (K0.n_2.H()) {
                K0.n_2.P(-2027680188, changed, -1, "com.pelrano.selterix.common.ui.component.custom.ComposableSingletons$NetworkErrorScreenContentKt.lambda-2.<anonymous> (NetworkErrorScreenContent.kt:78)");
            }
            composer.V(-463780247);
            Object value = composer.D();
            // A new callback is built and handed to composer.u only when composer.D() returns the
            // K0.k_2.a.a() marker; any other returned object is reused as the callback.
            if (value == K0.k_2.a.a()) {
                value = (a_2) () -> {
                    return unitAction();
                };
                composer.u(value);
            }
            composer.P();
            NetworkErrorScreenContentKt.drawNetworkErrorContent$default((a_2) value, null, null, composer, 6, 6);
            if (K0.n_2.H()) {
                K0.n_2.O();
            }
        } else {
            composer.M();
        }
    }

    private static final I_2 unitAction() {
        return I_2.a;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        drawButtonContent((K0.k_2) composer, ((Number) changed).intValue());
        return I_2.a;
    }
}
