/*
 * Icon body identical to ProductDetailLambda2 and Lambda4. It is returned by getLambda6, and
 * ProductDetailLambda7 passes it as its card's trailing argument.
 */
package app.ui.card2;

import B0.c_2;

import H0.l0_2;

import K0.k_2;
import K0.n_2;

import Q5.ThemeColors;

import Vf.I_2;

import kg.p_2;

final class ProductDetailLambda6 implements p_2 {
    public static final ProductDetailLambda6 INSTANCE = new ProductDetailLambda6();

    ProductDetailLambda6() {
    }

    public final void invoke(k_2 composer, int changed) {
        // When (changed & 3) == 2 and composer.j() is true, only composer.M() is called. Otherwise
        // the theme's iconTint is read and l0_2.b is called with it.
        if ((changed & 3) != 2 || !composer.j()) {
            if (n_2.H()) {
                n_2.P(617321902, changed, -1, "com.example.selterix.common.ui.component.card.ComposableSingletons$ProductDetailCardKt.lambda-6.<anonymous> (ProductDetailCard.kt:196)");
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
