/*
 * Composable body that draws BackIcon, the same as BackIconLambdaOne but traced under its own key;
 * BackIconComposables wraps it as its second lambda.
 */
package app.toolbar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class BackIconLambdaTwo implements Function2 {
    public static final BackIconLambdaTwo instance;

    static {
        BackIconLambdaTwo backIconLambdaTwo = new BackIconLambdaTwo();
        instance = backIconLambdaTwo;
    }

    public final void Content(Composer composer, int i) {
        // Skips only when the low two bits of i are 2 and the composer reports skipping; for i =
        // 1, 1 & 3 is 1, so BackIcon runs.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-985616632, i, -1, "com.example.app.common.ui.component.base.toolbar.ComposableSingletons$BackIconKt.lambda-2.<anonymous> (BackIcon.kt:38)");
            }
            // BackIcon receives 0 as its changed flags.
            BackIconKt.BackIcon(composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object object, Object object2) {
        Content((Composer) object, ((Number) object2).intValue());
        return Unit.INSTANCE;
    }
}
