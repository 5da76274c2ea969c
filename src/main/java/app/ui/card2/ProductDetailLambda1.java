/*
 * Composable body that does no work: the branch that runs makes only the n_2.H-guarded calls to
 * n_2.P and n_2.O.
 */
package app.ui.card2;

import K0.k_2;
import K0.n_2;

import Vf.I_2;

import kg.p_2;

final class ProductDetailLambda1 implements p_2 {
    public static final ProductDetailLambda1 INSTANCE = new ProductDetailLambda1();

    ProductDetailLambda1() {
    }

    public final void invoke(k_2 composer, int changed) {
        // When the low two bits of changed equal 2 and composer.j() returns true, only
        // composer.M() is called. Any other case runs the body.
        if ((changed & 3) != 2 || !composer.j()) {
            if (n_2.H()) {
                n_2.P(356044088, changed, -1, "com.example.selterix.common.ui.component.card.ComposableSingletons$ProductDetailCardKt.lambda-1.<anonymous> (ProductDetailCard.kt:41)");
            }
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
