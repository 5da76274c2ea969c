/*
 * Draws with the theme's iconTint: it passes c_2.a applied to A0.a_2.a_3.a_4.a, two nulls and the
 * tint to l0_2.b. ProductDetailLambda3 supplies it as the trailing argument of its
 * ProductDetailCard call. Lambda4 and Lambda6 repeat this body unchanged.
 */
package app.ui.card2;

import B0.c_2;

import H0.l0_2;

import K0.k_2;
import K0.n_2;

import Q5.ThemeColors;

import Vf.I_2;

import kg.p_2;

final class ProductDetailLambda2 implements p_2 {
    public static final ProductDetailLambda2 INSTANCE = new ProductDetailLambda2();

    ProductDetailLambda2() {
    }

    public final void invoke(k_2 composer, int changed) {
        if ((changed & 3) != 2 || !composer.j()) {
            if (n_2.H()) {
                n_2.P(-1037271218, changed, -1, "com.example.selterix.common.ui.component.card.ComposableSingletons$ProductDetailCardKt.lambda-2.<anonymous> (ProductDetailCard.kt:153)");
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

    /**
     * Bridge for the untyped p_2 signature: it casts composer, unboxes changed from Number, and
     * returns I_2.a after the typed call.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((k_2) composer, ((Number) changed).intValue());
        return I_2.a;
    }
}
