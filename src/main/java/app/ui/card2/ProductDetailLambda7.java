/*
 * Renders the temporarily disconnected sample ProductDetailCard with first argument "Device", an
 * icon image, and the literal "Disconnected 00:02" as fourth argument. It uses
 * temporaryDisconnectedColors for the state slot and Lambda6 as the trailing content.
 */
package app.ui.card2;

import D0.j_2;

import K0.k_2;
import K0.n_2;

import Vf.I_2;

import androidx.compose.ui.d_2;

import kg.p_2;

final class ProductDetailLambda7 implements p_2 {
    public static final ProductDetailLambda7 INSTANCE = new ProductDetailLambda7();

    ProductDetailLambda7() {
    }

    public final void invoke(k_2 composer, int changed) {
        if ((changed & 3) != 2 || !composer.j()) {
            if (n_2.H()) {
                n_2.P(1399047247, changed, -1, "com.example.selterix.common.ui.component.card.ComposableSingletons$ProductDetailCardKt.lambda-7.<anonymous> (ProductDetailCard.kt:191)");
            }
            d_2.a_2 modifier = d_2.c;
            // The fourth argument is a fixed string and is not computed from any elapsed time. The
            // trailing ints 1576326 and 144 match Lambda3, which also passes a non-null string in
            // that position.
            ProductDetailCardKt.ProductDetailCard("Device", new DetailImage.DetailImageIcon(j_2.a(A0.a_2.b_2.a)), modifier, "Disconnected 00:02", false, ProductDetailCardDefaults.DeviceStateColors.INSTANCE.temporaryDisconnectedColors(composer, 6), ProductDetailCardLambdas.INSTANCE.getLambda6(), null, composer, 1576326, 144);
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
