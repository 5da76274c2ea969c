/*
 * Holds one I0_2 made by w_2.f around a lambda calling
 * DefaultCatalogFactory.buildDefaultCatalog(), and returns that same instance from its getter.
 */
package app.defaults;

import K0.I0_2;
import K0.w_2;

public abstract class LocalTypography {
    private static final I0_2 LocalTypography = w_2.f(
            () -> defaultTypography()
    );

    private static final AppTypography defaultTypography() {
        return DefaultCatalogFactory.buildDefaultCatalog();
    }

    public static final I0_2 getLocalTypography() {
        return LocalTypography;
    }
}
