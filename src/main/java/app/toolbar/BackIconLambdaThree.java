/*
 * Composable body that draws NavigationBackButtonIcon with a click handler that does nothing, and
 * remembers that handler so recompositions reuse one instance; BackIconComposables wraps it as its
 * third lambda.
 */
package app.toolbar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

final class BackIconLambdaThree implements Function2 {
    public static final BackIconLambdaThree instance;

    static {
        BackIconLambdaThree backIconLambdaThree = new BackIconLambdaThree();
        instance = backIconLambdaThree;
    }

    public final void Content(Composer composer, int i) {
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(874136142, i, -1, "com.example.app.common.ui.component.base.toolbar.ComposableSingletons$BackIconKt.lambda-3.<anonymous> (BackIcon.kt:47)");
            }
            // The replace group gives the remembered slot its own key, and endReplaceGroup must
            // close it before the icon is emitted.
            composer.startReplaceGroup(-341207780);
            // On first composition this returns Composer.Companion.getEmpty(), which the check
            // below tests for.
            Object remembered = composer.rememberedValue();

            // The no-op click handler is created once and then remembered
            if (remembered == Composer.Companion.getEmpty()) {
                remembered =
                        (Function0) () -> Unit.INSTANCE;
                composer.updateRememberedValue(remembered);
            }
            Function0 onClick = (Function0) remembered;
            composer.endReplaceGroup();
            // Gets null first, the remembered handler second, then 48 and 1 as the remaining int
            // arguments.
            BackIconKt.NavigationBackButtonIcon(null, onClick, composer, 48, 1);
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
