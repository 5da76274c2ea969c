/*
 * Holds one function object, contentLambda, which d_2.c builds when the class loads. It uses
 * SceneDetailContentLambda and key 162549376, the same key that class passes to n_2.P.
 */
package scenedetail;

import S0.d_2;

import kg.p_2;

public final class SceneDetailComposables {

    private static p_2 contentLambda;

    public static final SceneDetailComposables INSTANCE = new SceneDetailComposables();

    public final p_2 getContentLambda() {
        return contentLambda;
    }

    private SceneDetailComposables() {
    }

    static {
        contentLambda = d_2.c(162549376, false, SceneDetailContentLambda.INSTANCE);
    }
}
