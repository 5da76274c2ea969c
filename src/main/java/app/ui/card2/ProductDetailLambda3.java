/*
 * Renders a sample ProductDetailCard with first argument "Device", an icon image, and fourth
 * argument "Connected". It uses the connected state colors and Lambda2 as the trailing content. It
 * follows the same skip rule as the other lambdas: when (changed & 3) == 2 and composer.j() is
 * true, only composer.M() runs.
 */
package app.ui.card2;

import D0.j_2;

import K0.k_2;
import K0.n_2;

import Vf.I_2;

import androidx.compose.ui.d_2;

import kg.p_2;

final class ProductDetailLambda3 implements p_2 {
    public static final ProductDetailLambda3 INSTANCE = new ProductDetailLambda3();

    ProductDetailLambda3() {
    }

    public final void invoke(k_2 composer, int changed) {
        if ((changed & 3) != 2 || !composer.j()) {
            if (n_2.H()) {
                n_2.P(611216303, changed, -1, "com.example.selterix.common.ui.component.card.ComposableSingletons$ProductDetailCardKt.lambda-3.<anonymous> (ProductDetailCard.kt:148)");
            }
            d_2.a_2 modifier = d_2.c;
            // The colors come from connectedColors, so only the state slot differs from the theme
            // defaults that Lambda5 and Lambda7 also receive.
            ProductDetailCardKt.ProductDetailCard("Device", new DetailImage.DetailImageIcon(j_2.a(A0.a_2.b_2.a)), modifier, "Connected", false, ProductDetailCardDefaults.DeviceStateColors.INSTANCE.connectedColors(composer, 6), ProductDetailCardLambdas.INSTANCE.getLambda2(), null, composer, 1576326, 144);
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
