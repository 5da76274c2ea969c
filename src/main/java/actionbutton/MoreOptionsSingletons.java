/*
 * Holds two composable lambdas built once at class load. Each wraps a singleton body under the
 * same key that body passes to ComposerKt.P. getIconButtonContent returns the icon one.
 */
package actionbutton;

import kotlin.jvm.functions.Function2;

import S0.ComposableLambdaKt;

public final class MoreOptionsSingletons {
   public static final MoreOptionsSingletons INSTANCE = new MoreOptionsSingletons();

   private static Function2 lambda_1 = ComposableLambdaKt.c(838432523, false, MoreOptionsIconLambda.INSTANCE);

   private static Function2 lambda_2 = ComposableLambdaKt.c(-1703822707, false, MoreOptionsMenuLambda.INSTANCE);

   public final Function2 getIconButtonContent() {
      return lambda_1;
   }


}
