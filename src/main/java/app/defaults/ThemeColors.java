/*
 * Offers one shared INSTANCE whose three getters each pass the matching static I0_2 from
 * LocalColorScheme, LocalTypography or LocalShapes to composer.G, then cast the result. Each
 * getter brackets that read with n_2.P and n_2.O, both called only when n_2.H() is true. Each
 * passes n_2.P its own fixed integer key together with the caller's $changed.
 */
package app.defaults;

import K0.k_2;
import K0.n_2;

public final class ThemeColors {
    public static final int DEFAULT_INDEX = 0;
    public static final ThemeColors INSTANCE = new ThemeColors();

    private ThemeColors() {}

    public final AppColorScheme getColorScheme(k_2 composer, int $changed) {
        if (n_2.H()) {
            n_2.P(639436702, $changed, -1, "com.example.app.common.ui.theme.new.AppTheme.<get-colorScheme> (AppTheme.kt:38)");
        }
        // The cast throws ClassCastException if composer.G returns anything other than an
        // AppColorScheme for this key.
        AppColorScheme colorScheme = (AppColorScheme) composer.G(LocalColorScheme.getLocalColorScheme());
        if (n_2.H()) {
            n_2.O();
        }
        return colorScheme;
    }

    public final AppTypography getTypography(k_2 composer, int $changed) {
        if (n_2.H()) {
            n_2.P(-994225241, $changed, -1, "com.example.app.common.ui.theme.new.AppTheme.<get-typography> (AppTheme.kt:42)");
        }
        AppTypography typography = (AppTypography) composer.G(LocalTypography.getLocalTypography());
        if (n_2.H()) {
            n_2.O();
        }
        return typography;
    }

    public final AppShapes getShapes(k_2 composer, int $changed) {
        if (n_2.H()) {
            n_2.P(1420473034, $changed, -1, "com.example.app.common.ui.theme.new.AppTheme.<get-shapes> (AppTheme.kt:46)");
        }
        AppShapes shapes = (AppShapes) composer.G(LocalShapes.getLocalShapes());
        if (n_2.H()) {
            n_2.O();
        }
        return shapes;
    }
}
