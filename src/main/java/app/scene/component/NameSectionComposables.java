/*
 * Provides four shared composable lambdas for a scene name section. Three of them show localized
 * texts (the name hint, the scene name label and the custom scene name label), and one shows the
 * default Clear icon. Each lambda wraps a stateless singleton, is built once in a static field and
 * is returned by its getter, so every caller gets the same instance. Each render either skips when
 * Compose reports nothing changed, or emits its single Text or Icon, wrapped in trace events while
 * tracing is active.
 */
package app.scene.component;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import material.Icon;

import material.Text;

import androidx.compose.material.icons.Icons;

import androidx.compose.material.icons.filled.ClearKt;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;

import com.pelrano.selterix.feature.evrero.impl.R;

public final class NameSectionComposables {
    /**
     * The getters are instance methods, so callers reach the shared lambdas through this instance.
     */
    public static final NameSectionComposables INSTANCE = new NameSectionComposables();
    /**
     * Each wrapper gets its own key, the same one its render later passes to traceEventStart, and
     * false is given for the tracked flag.
     */
    private static Function2 lambda1 = ComposableLambdaKt.composableLambdaInstance(2002835576, false, NameHintComposable.INSTANCE);
    private static Function2 lambda2 = ComposableLambdaKt.composableLambdaInstance(-1406332790, false, SceneNameComposable.INSTANCE);
    private static Function2 lambda3 = ComposableLambdaKt.composableLambdaInstance(1905641129, false, CustomSceneNameComposable.INSTANCE);
    private static Function2 lambda4 = ComposableLambdaKt.composableLambdaInstance(-1362960983, false, ClearIconComposable.INSTANCE);

    /**
     * Returns the instance created at class initialization, so repeated calls never allocate a new
     * lambda.
     */
    public final Function2 getNameHint() {
        return lambda1;
    }

    public final Function2 getSceneName() {
        return lambda2;
    }

    public final Function2 getCustomSceneName() {
        return lambda3;
    }

    public final Function2 getClearIcon() {
        return lambda4;
    }

    static final class NameHintComposable implements Function2 {
        public static final NameHintComposable INSTANCE = new NameHintComposable();

        NameHintComposable() {
        }

        @Override
        public Object invoke(Object object, Object n) {
            this.render((Composer) object, ((Number) n).intValue());
            return Unit.INSTANCE;
        }

        public final void render(Composer composer, int n) {
            // The skip check looks only at the low two bits. For example, n = 2 or n = 6 gives 2
            // and skips while the composer is skipping, whereas n = 0 or n = 1 always renders.
            if ((n & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                // Tracing is optional, and the end call below is guarded by the same check as this
                // start call.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(2002835576, n, -1, "com.pelrano.selterix.feature.evrero.impl.scenedetail.component.ComposableSingletons$NameSectionKt.lambda-1.<anonymous> (NameSection.kt:59)");
                }
                // The hint text is resolved from string resources through the current composer and
                // then handed to Text.show.
                Text.show(StringResources_androidKt.stringResource(R.string.soothing_handle_custom_scene_name_hint, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
        }
    }

    static final class SceneNameComposable implements Function2 {
        public static final SceneNameComposable INSTANCE = new SceneNameComposable();

        SceneNameComposable() {
        }

        @Override
        public Object invoke(Object object, Object n) {
            // Same flow as the hint lambda, but it shows the scene name label.
            this.render((Composer) object, ((Number) n).intValue());
            return Unit.INSTANCE;
        }

        public final void render(Composer composer, int n) {
            if ((n & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1406332790, n, -1, "com.pelrano.selterix.feature.evrero.impl.scenedetail.component.ComposableSingletons$NameSectionKt.lambda-2.<anonymous> (NameSection.kt:42)");
                }
                Text.show(StringResources_androidKt.stringResource(R.string.soothing_handle_custom_scene_scene_name, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
        }
    }

    static final class CustomSceneNameComposable implements Function2 {
        public static final CustomSceneNameComposable INSTANCE = new CustomSceneNameComposable();

        CustomSceneNameComposable() {
        }

        @Override
        public Object invoke(Object object, Object n) {
            // Same skip-or-render flow as the other lambdas, but it shows the custom scene name
            // label.
            this.render((Composer) object, ((Number) n).intValue());
            return Unit.INSTANCE;
        }

        public final void render(Composer composer, int n) {
            if ((n & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1905641129, n, -1, "com.pelrano.selterix.feature.evrero.impl.scenedetail.component.ComposableSingletons$NameSectionKt.lambda-3.<anonymous> (NameSection.kt:63)");
                }
                Text.show(StringResources_androidKt.stringResource(R.string.soothing_handle_custom_scene_custom_scene_name, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
        }
    }

    static final class ClearIconComposable implements Function2 {
        public static final ClearIconComposable INSTANCE = new ClearIconComposable();

        ClearIconComposable() {
        }

        @Override
        public Object invoke(Object object, Object n) {
            this.render((Composer) object, ((Number) n).intValue());
            return Unit.INSTANCE;
        }

        public final void render(Composer composer, int n) {
            // Same skip test as the text lambdas, with n = 2 skipping only while the composer is
            // skipping.
            if ((n & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1362960983, n, -1, "com.pelrano.selterix.feature.evrero.impl.scenedetail.component.ComposableSingletons$NameSectionKt.lambda-4.<anonymous> (NameSection.kt:51)");
                }
                // Shows the Clear vector from the default icon set, with "Clear" as its content
                // description, instead of text.
                Icon.show(ClearKt.getClear(Icons.INSTANCE.getDefault()), "Clear", null, 0L, composer, 48, 12);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
        }
    }

}
