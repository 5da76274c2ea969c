/*
 * Holds one I0_2 made by w_2.f around a lambda calling DefaultShapes.create(), returned unchanged
 * by the static getter.
 */
package app.defaults;

import K0.I0_2;
import K0.w_2;

public abstract class LocalShapes {
    private static final I0_2 LocalShapes = w_2.f(
            () -> defaultShapes()
    );

    private static final AppShapes defaultShapes() {
        return DefaultShapes.create();
    }

    public static final I0_2 getLocalShapes() {
        return LocalShapes;
    }
}
