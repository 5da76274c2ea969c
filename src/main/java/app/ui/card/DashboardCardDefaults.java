/*
 * Fills DashboardCardColors from caller colors, substituting theme colors from
 * ThemeColors.getColors for each argument whose bit is set in i2, then builds the result between
 * optional trace markers. Unlike the slider defaults, it makes no composer.V or composer.P calls.
 */
package app.ui.card;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.defaults.ThemeColors;

public final class DashboardCardDefaults {
    public static final int stable;
    public static final DashboardCardDefaults INSTANCE;

    private DashboardCardDefaults() {
    }

    // Each set bit of i2 replaces the matching argument with its theme default.
    public final DashboardCardColors dashboardCardColors(long containerColor, long contentColor, long disabledContainerColor, long disabledContentColor, Composer composer, int i, int i2) {
        if ((i2 & 1) != 0) {
            // Each defaulted field calls getColors again, so i2 = 15 makes four separate lookups.
            containerColor = ThemeColors.INSTANCE.getColors(composer, 6).getSurface();
        }
        if ((i2 & 2) != 0) {
            contentColor = ThemeColors.INSTANCE.getColors(composer, 6).getOnSurface();
        }
        if ((i2 & 4) != 0) {
            disabledContainerColor = ThemeColors.INSTANCE.getColors(composer, 6).getSurfaceDisabled();
        }
        if ((i2 & 8) != 0) {
            disabledContentColor = ThemeColors.INSTANCE.getColors(composer, 6).getOnSurfaceDisabled();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2031806053, i, -1, "com.pelrano.selterix.common.ui.component.base.card.DashboardCardDefaults.dashboardCardColors (DashboardCardDefaults.kt:16)");
        }
        // Argument order interleaves normal and disabled colors: container, disabled container,
        // content, disabled content.
        DashboardCardColors dashboardCardColors = new DashboardCardColors(containerColor, disabledContainerColor, contentColor, disabledContentColor, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return dashboardCardColors;
    }

    static {
        // Both fields are set here; the private constructor is empty.
        stable = 0;
        INSTANCE = new DashboardCardDefaults();
    }
}
