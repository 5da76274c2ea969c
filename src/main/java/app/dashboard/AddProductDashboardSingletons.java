/*
 * Holds two composable-lambda singletons, each built once by d_2.c from an int key, a false flag
 * and a content instance; only the first has a getter.
 */
package app.dashboard;

import S0.d_2;

import kg.p_2;

public final class AddProductDashboardSingletons {

    public static final AddProductDashboardSingletons INSTANCE = new AddProductDashboardSingletons();

    private static p_2 lambda1 = d_2.c(
            1428347024,
            false,
            DashboardCardLambda1.INSTANCE
    );

    private static p_2 lambda2 = d_2.c(
            -1516295794,
            false,
            DashboardCardLambda2.INSTANCE
    );

    public final p_2 getLambda1() {
        return lambda1;
    }
}
