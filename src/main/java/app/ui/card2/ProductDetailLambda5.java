/*
 * Renders the offline sample ProductDetailCard with first argument "Device", an icon image and a
 * null fourth argument where the other samples pass a string. It uses offlineColors for the state
 * slot and Lambda4 as the trailing content.
 */
package app.ui.card2;

import D0.j_2;

import K0.k_2;
import K0.n_2;

import Vf.I_2;

import androidx.compose.ui.d_2;

import kg.p_2;

final class ProductDetailLambda5 implements p_2 {
    public static final ProductDetailLambda5 INSTANCE = new ProductDetailLambda5();

    ProductDetailLambda5() {
    }

    public final void invoke(k_2 composer, int changed) {
        if ((changed & 3) != 2 || !composer.j()) {
            if (n_2.H()) {
                n_2.P(789778837, changed, -1, "com.example.selterix.common.ui.component.card.ComposableSingletons$ProductDetailCardKt.lambda-5.<anonymous> (ProductDetailCard.kt:170)");
            }
            d_2.a_2 modifier = d_2.c;
            // Unlike Lambda3 and Lambda7, the fourth argument is null here, and the two trailing
            // ints are 1573254 and 152 instead of 1576326 and 144.
            ProductDetailCardKt.ProductDetailCard("Device", new DetailImage.DetailImageIcon(j_2.a(A0.a_2.b_2.a)), modifier, null, false, ProductDetailCardDefaults.DeviceStateColors.INSTANCE.offlineColors(composer, 6), ProductDetailCardLambdas.INSTANCE.getLambda4(), null, composer, 1573254, 152);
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
