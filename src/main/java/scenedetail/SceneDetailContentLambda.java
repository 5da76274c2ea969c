/*
 * Renders the scene detail content by calling l0_2.b with a value from B0.a_2.a, nulls, 0L,
 * $composer and the ints 48 and 12. The call is wrapped in the same early-return check and n_2.P
 * key, 162549376, that SceneDetailComposables registers.
 */
package scenedetail;

import H0.l0_2;

import K0.k_2;
import K0.n_2;

import Vf.I_2;

import kg.p_2;

final class SceneDetailContentLambda implements p_2 {

    public static final SceneDetailContentLambda INSTANCE = new SceneDetailContentLambda();

    public final void render(k_2 $composer, int changed) {
        if ((changed & 3) == 2 && $composer.j()) {
            $composer.M();
            return;
        }
        if (n_2.H()) {
            n_2.P(162549376, changed, -1, "com.pelrano.selterix.feature.evrero.impl.scenedetail.ComposableSingletons$SceneDetailScreenContentKt.lambda-1.<anonymous> (SceneDetailScreenContent.kt:86)");
        }
        l0_2.b(B0.a_2.a(A0.a_2.a_3.a_4.a), null, null, 0L, $composer, 48, 12);
        if (n_2.H()) {
            n_2.O();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The second argument may be any Number; its int value becomes changed.
        render((k_2) obj, ((Number) obj2).intValue());
        return I_2.a;
    }

    SceneDetailContentLambda() {
    }
}
