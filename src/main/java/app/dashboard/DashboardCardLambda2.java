/*
 * Compose content lambda that calls AddProductDashboardCard with the base modifier and a callback
 * returning the unit value. The callback is kept in the composer's remembered slot, so later
 * passes reuse the same instance instead of allocating a new one.
 */
package app.dashboard;

import K0.k_2;
import K0.n_2;

import Vf.I_2;

import kg.a_2;
import kg.p_2;

final class DashboardCardLambda2 implements p_2 {

    public static final DashboardCardLambda2 INSTANCE = new DashboardCardLambda2();

    private static I_2 unit() {
        return I_2.a;
    }

    public final void Content(k_2 composer, int changed) {
        if ((changed & 3) == 2 && composer.j()) {
            composer.M();
        } else {
            if (n_2.H()) {
                n_2.P(
                        -1516295794,
                        changed,
                        -1,
                        "com.pelrano.selterix.feature.selterix.widget.component.dashboard.ComposableSingletons$AddProductDashboardCardKt.lambda-2.<anonymous> (AddProductDashboardCard.kt:83)"
                );
            }

            final androidx.compose.ui.d_2.a_2 modifier = androidx.compose.ui.d_2.c;
            // composer.V with this key and composer.P below bracket the remembered-value group and
            // must stay paired around the slot read and write.
            composer.V(-1303733867);
            Object rememberedValue = composer.D();
            // On first pass the slot returns the sentinel from k_2.a.a(), so a new callback is
            // created and stored with composer.u. Afterwards composer.D returns the stored
            // callback.
            if (rememberedValue == k_2.a.a()) {
                rememberedValue = (a_2) () -> {
                    return unit();
                };
                composer.u(rememberedValue);
            }
            final a_2 callback = (a_2) rememberedValue;
            composer.P();
            AddProductDashboardCardKt.AddProductDashboardCard(callback, modifier, composer, 54, 0);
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
