/*
 * Builds three composable lambdas once, in the static initializer, each wrapping one
 * BackIconLambda singleton under its own numeric key; getLambda1 returns the first.
 */
package app.toolbar;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class BackIconComposables {
    public static final BackIconComposables instance;

    private static Function2 lambda1;

    private static Function2 lambda2;

    private static Function2 lambda3;

    static {
        BackIconComposables backIconComposables = new BackIconComposables();
        instance = backIconComposables;
        // Each key here equals the key that lambda's Content passes to traceEventStart, and false
        // is the second argument for all three.
        lambda1 = ComposableLambdaKt.composableLambdaInstance(-969966282, false, BackIconLambdaOne.instance);
        lambda2 = ComposableLambdaKt.composableLambdaInstance(-985616632, false, BackIconLambdaTwo.instance);
        lambda3 = ComposableLambdaKt.composableLambdaInstance(874136142, false, BackIconLambdaThree.instance);
    }

    public final Function2 getLambda1() {
        return lambda1;
    }
}
