/*
 * Holds one wrapped object per lambda singleton, built at class load by d_2.c with that lambda's
 * own integer key and false. The getters return these shared wrappers.
 */
package ui.common.singletons;

import S0.d_2;

import kg.p_2;

public final class ComposableSingletons {

    public static final ComposableSingletons INSTANCE = new ComposableSingletons();

    private static p_2 lambda1 = d_2.c(-1008762127, false, ComposableLambda1.INSTANCE);
    private static p_2 lambda2 = d_2.c(-2027680188, false, ComposableLambda2.INSTANCE);
    private static p_2 lambda3 = d_2.c(803773183, false, ComposableLambda3.INSTANCE);

    public final p_2 getLambda1() {
        return lambda1;
    }

    public final p_2 getLambda2() {
        return lambda2;
    }
}
