/*
 * Builds EvreRoSliderColors for three slider styles from caller colors and theme defaults. Each
 * method resolves defaults in a fixed order, reading theme colors through ThemeColors with the
 * composer, so that derived colors see already-resolved bases. It then builds the colors object
 * between optional trace markers. The three methods differ only in which theme colors they read
 * and in the factors passed to Color.o.
 */
package app.slider;

import app.defaults.ThemeColors;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class EvreRoSliderDefaults {
    public static final int stable;
    public static final EvreRoSliderDefaults INSTANCE;

    static {
        stable = 0;
        INSTANCE = new EvreRoSliderDefaults();
    }

    private EvreRoSliderDefaults() {
    }

    // Each set bit of i2 replaces the matching argument with its default; the disabled
    // inactive side is the inactive color composited over a theme color.
    public final EvreRoSliderColors sceneDetailSliderColors(long activeSideColor, long inactiveSideColor, long disabledActiveSideColor, long disabledInactiveSideColor, long thumbColor, long disabledThumbColor, Composer composer, int i, int i2) {
        // composer.V at entry and composer.P before the return bracket the whole body; there is no
        // other exit, so an added early return would bypass P.
        composer.V(-1022632805);
        if ((i2 & 1) != 0) {
            activeSideColor = ThemeColors.INSTANCE.getColors(composer, ThemeColors.stable).getPrimary();
        }
        if ((i2 & 2) != 0) {
            // Placed after the active-side default, so with i2 = 3 (both bits set) the inactive
            // side is derived from the theme primary, not from the unused activeSideColor
            // argument.
            inactiveSideColor = Color.o(activeSideColor, 0.38f, 0.0f, 0.0f, 0.0f, 14, null);
        }
        if ((i2 & 4) != 0) {
            // The disabled active side simply reuses the resolved active side.
            disabledActiveSideColor = activeSideColor;
        }
        if ((i2 & 8) != 0) {
            disabledInactiveSideColor = ColorKt.g(inactiveSideColor, ThemeColors.INSTANCE.getColors(composer, ThemeColors.stable).getSurface());
        }
        if ((i2 & 16) != 0) {
            // Thumb resolves before the disabled thumb, which is derived from it with 0.12f.
            thumbColor = ThemeColors.INSTANCE.getColors(composer, ThemeColors.stable).getAccent();
        }
        if ((i2 & 32) != 0) {
            disabledThumbColor = Color.o(thumbColor, 0.12f, 0.0f, 0.0f, 0.0f, 14, null);
        }
        // i is used only as the changed value reported to the trace; the trace end below sits
        // under the same check so the pair stays matched.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1022632805, i, -1, "com.pelrano.selterix.feature.evrero.ui.component.slider.EvreRoSliderDefaults.sceneDetailSliderColors (EvreRoSliderDefaults.kt:35)");
        }
        // Argument order differs from the parameter list: thumb and disabled thumb precede the two
        // disabled side colors, and since all are long, a swap here would compile without error.
        EvreRoSliderColors evreRoSliderColors = new EvreRoSliderColors(activeSideColor, inactiveSideColor, thumbColor, disabledThumbColor, disabledActiveSideColor, disabledInactiveSideColor, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.P();
        return evreRoSliderColors;
    }

    /**
     * Same resolution order as sceneDetailSliderColors, but the active side, the thumb and the
     * backdrop for the disabled inactive side come from the player theme colors.
     */
    public final EvreRoSliderColors playerSliderColors(long activeSideColor, long inactiveSideColor, long disabledActiveSideColor, long disabledInactiveSideColor, long thumbColor, long disabledThumbColor, Composer composer, int i, int i2) {
        composer.V(-1723615653);
        if ((i2 & 1) != 0) {
            activeSideColor = ThemeColors.INSTANCE.getColors(composer, ThemeColors.stable).getPlayerContent();
        }
        if ((i2 & 2) != 0) {
            inactiveSideColor = Color.o(activeSideColor, 0.38f, 0.0f, 0.0f, 0.0f, 14, null);
        }
        if ((i2 & 4) != 0) {
            disabledActiveSideColor = activeSideColor;
        }
        if ((i2 & 8) != 0) {
            // With i2 = 8 alone, the caller's inactiveSideColor, not a theme default, is the input
            // to ColorKt.g.
            disabledInactiveSideColor = ColorKt.g(inactiveSideColor, ThemeColors.INSTANCE.getColors(composer, ThemeColors.stable).getPlayerBackground());
        }
        if ((i2 & 16) != 0) {
            thumbColor = ThemeColors.INSTANCE.getColors(composer, ThemeColors.stable).getPlayerAccent();
        }
        if ((i2 & 32) != 0) {
            disabledThumbColor = Color.o(thumbColor, 0.12f, 0.0f, 0.0f, 0.0f, 14, null);
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1723615653, i, -1, "com.pelrano.selterix.feature.evrero.ui.component.slider.EvreRoSliderDefaults.playerSliderColors (EvreRoSliderDefaults.kt:17)");
        }
        EvreRoSliderColors evreRoSliderColors = new EvreRoSliderColors(activeSideColor, inactiveSideColor, thumbColor, disabledThumbColor, disabledActiveSideColor, disabledInactiveSideColor, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.P();
        return evreRoSliderColors;
    }

    /**
     * Same scheme again with primary, background and accent; both derived colors use 0.2f, where
     * the other two methods use 0.38f and 0.12f.
     */
    public final EvreRoSliderColors solbeVanSliderColors(
        long activeSideColor,
        long inactiveSideColor,
        long disabledActiveSideColor,
        long disabledInactiveSideColor,
        long thumbColor,
        long disabledThumbColor,
        Composer composer,
        int i,
        int i2
    ) {
        composer.V(1162725424);
        if ((i2 & 1) != 0) {
            activeSideColor = ThemeColors.INSTANCE.getColors(composer, ThemeColors.stable).getPrimary();
        }
        if ((i2 & 2) != 0) {
            inactiveSideColor = Color.o(activeSideColor, 0.2f, 0.0f, 0.0f, 0.0f, 14, null);
        }
        if ((i2 & 4) != 0) {
            disabledActiveSideColor = activeSideColor;
        }
        if ((i2 & 8) != 0) {
            // Unlike the other two methods, the backdrop here is the theme background rather than
            // the surface or the player background.
            disabledInactiveSideColor = ColorKt.g(inactiveSideColor, ThemeColors.INSTANCE.getColors(composer, ThemeColors.stable).getBackground());
        }
        if ((i2 & 16) != 0) {
            thumbColor = ThemeColors.INSTANCE.getColors(composer, ThemeColors.stable).getAccent();
        }
        if ((i2 & 32) != 0) {
            disabledThumbColor = Color.o(thumbColor, 0.2f, 0.0f, 0.0f, 0.0f, 14, null);
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1162725424, i, -1, "com.pelrano.selterix.feature.evrero.ui.component.slider.EvreRoSliderDefaults.solbeVanSliderColors (EvreRoSliderDefaults.kt:53)");
        }
        EvreRoSliderColors evreRoSliderColors = new EvreRoSliderColors(activeSideColor, inactiveSideColor, thumbColor, disabledThumbColor, disabledActiveSideColor, disabledInactiveSideColor, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.P();
        return evreRoSliderColors;
    }
}
