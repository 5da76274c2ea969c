/*
 * Holds one I0_2 created by w_2.f with a lambda that calls ColorSchemeDefaults.darkScheme(), and
 * returns that same I0_2 from its static getter.
 */
package app.defaults;

import K0.I0_2;
import K0.w_2;

public abstract class LocalColorScheme {
    private static final I0_2 LocalColorScheme = w_2.f(
            () -> defaultColorScheme()
    );

    private static final AppColorScheme defaultColorScheme() {
        return ColorSchemeDefaults.darkScheme();
    }

    public static final I0_2 getLocalColorScheme() {
        return LocalColorScheme;
    }
}
