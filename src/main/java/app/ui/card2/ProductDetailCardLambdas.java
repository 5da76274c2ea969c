/*
 * Keeps seven composable lambda singletons. Each is wrapped once, at class load, by d_2.c with
 * false and the same int that its ProductDetailLambda class passes to n_2.P. Getters exist only
 * for lambdas 1, 2, 4 and 6; lambdas 3, 5 and 7 pass lambdas 2, 4 and 6 to ProductDetailCard.
 */
package app.ui.card2;

import S0.d_2;

import kg.p_2;

public final class ProductDetailCardLambdas {
    public static final ProductDetailCardLambdas INSTANCE = new ProductDetailCardLambdas();

    private static p_2 lambda1 = d_2.c(356044088, false, ProductDetailLambda1.INSTANCE);

    private static p_2 lambda2 = d_2.c(-1037271218, false, ProductDetailLambda2.INSTANCE);

    private static p_2 lambda3 = d_2.c(611216303, false, ProductDetailLambda3.INSTANCE);

    private static p_2 lambda4 = d_2.c(573538548, false, ProductDetailLambda4.INSTANCE);

    private static p_2 lambda5 = d_2.c(789778837, false, ProductDetailLambda5.INSTANCE);

    private static p_2 lambda6 = d_2.c(617321902, false, ProductDetailLambda6.INSTANCE);

    private static p_2 lambda7 = d_2.c(1399047247, false, ProductDetailLambda7.INSTANCE);

    public final p_2 getLambda1() {
        return lambda1;
    }

    public final p_2 getLambda2() {
        return lambda2;
    }

    public final p_2 getLambda4() {
        return lambda4;
    }

    public final p_2 getLambda6() {
        return lambda6;
    }
}
