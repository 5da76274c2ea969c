/*
 * Holds the password field's composable lambda, created once at class load around
 * AlertIconLambda.INSTANCE with key -476502477 and tracking disabled. getLambda1 returns that same
 * instance on every call.
 */
package app.heightpicker;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class PasswordInputFieldSingletons {
    public static final PasswordInputFieldSingletons INSTANCE = new PasswordInputFieldSingletons();
    private static Function2 lambda1 = ComposableLambdaKt.composableLambdaInstance(-476502477, false, AlertIconLambda.INSTANCE);

    public final Function2 getLambda1() {
        return lambda1;
    }
}
