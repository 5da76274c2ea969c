/*
 * Same icon body as ProductDetailLambda2: it reads iconTint from ThemeColors and passes it with
 * the c_2.a result to l0_2.b. It is returned by getLambda4 and used by ProductDetailLambda5's
 * card.
 */
package app.ui.card2;

import B0.c_2;

import H0.l0_2;

import K0.k_2;
import K0.n_2;

import Q5.ThemeColors;

import Vf.I_2;

import kg.p_2;

final class ProductDetailLambda4 implements p_2 {
    public static final ProductDetailLambda4 INSTANCE = new ProductDetailLambda4();

    ProductDetailLambda4() {
    }

    public final void invoke(k_2 composer, int changed) {
        // When (changed & 3) == 2 and composer.j() is true, it calls only composer.M(). Otherwise
        // it reads the tint and calls l0_2.b.
        if ((changed & 3) != 2 || !composer.j()) {
            if (n_2.H()) {
                n_2.P(573538548, changed, -1, "com.example.selterix.common.ui.component.card.ComposableSingletons$ProductDetailCardKt.lambda-4.<anonymous> (ProductDetailCard.kt:174)");
            }
            long tint = ThemeColors.INSTANCE.colors(composer, 6).iconTint();
            l0_2.b(c_2.a(A0.a_2.a_3.a_4.a), null, null, tint, composer, 48, 4);
            if (n_2.H()) {
                n_2.O();
            }
        } else {
            composer.M();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((k_2) composer, ((Number) changed).intValue());
        return I_2.a;
    }
}
