/*
 * Supplies defaults for info-style cards: three color methods for error, info and warning cards
 * and one text-style method. Each checks one bit of i2 per argument and, when it is set, replaces
 * the argument with a value read through ThemeColors with the composer, then builds the result
 * between optional trace markers. The color methods share one layout and differ only in the theme
 * colors for the container, outline, background outline and body.
 */
package app.ui.card;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.TextStyle;

import app.defaults.ThemeColors;

public final class InfoCardDefaults {
    public static final int stable;
    public static final InfoCardDefaults INSTANCE;

    private InfoCardDefaults() {
    }

    // Each set bit of i2 replaces the matching argument with its theme default.
    public final InfoCardColors errorCardColors(long cardContainerColor, long cardOutlineColor, long backgroundColor, long backgroundOutlineColor, long bodyColor, long categoryColor, long iconColor, Composer composer, int i, int i2) {
        if ((i2 & 1) != 0) {
            cardContainerColor = ThemeColors.INSTANCE.getColors(composer, 6).getErrorContainer();
        }
        if ((i2 & 2) != 0) {
            // Outline, background outline and body all fall back to the same error color.
            cardOutlineColor = ThemeColors.INSTANCE.getColors(composer, 6).getError();
        }
        if ((i2 & 4) != 0) {
            // Background and category fall back to onSurface and the icon to accent in all three
            // color methods; only the container, outline, background outline and body change by
            // card kind.
            backgroundColor = ThemeColors.INSTANCE.getColors(composer, 6).getOnSurface();
        }
        if ((i2 & 8) != 0) {
            backgroundOutlineColor = ThemeColors.INSTANCE.getColors(composer, 6).getError();
        }
        if ((i2 & 16) != 0) {
            bodyColor = ThemeColors.INSTANCE.getColors(composer, 6).getError();
        }
        if ((i2 & 32) != 0) {
            categoryColor = ThemeColors.INSTANCE.getColors(composer, 6).getOnSurface();
        }
        if ((i2 & 64) != 0) {
            iconColor = ThemeColors.INSTANCE.getColors(composer, 6).getAccent();
        }
        // i reaches only the trace call; the end call below repeats the check so each start is
        // matched.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(115757084, i, -1, "com.pelrano.selterix.common.ui.component.base.card.InfoCardDefaults.errorCardColors (InfoCardDefaults.kt:42)");
        }
        // Constructor order is not the parameter order: body and background outline come before
        // background, and icon before category; all are long, so a misordered call still compiles.
        InfoCardColors infoCardColors = new InfoCardColors(cardContainerColor, cardOutlineColor, bodyColor, backgroundOutlineColor, backgroundColor, iconColor, categoryColor, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return infoCardColors;
    }

    /**
     * Same layout as errorCardColors, using the info container and info colors for the
     * kind-specific slots.
     */
    public final InfoCardColors infoCardColors(long cardContainerColor, long cardOutlineColor, long backgroundColor, long backgroundOutlineColor, long bodyColor, long categoryColor, long iconColor, Composer composer, int i, int i2) {
        if ((i2 & 1) != 0) {
            cardContainerColor = ThemeColors.INSTANCE.getColors(composer, 6).getInfoContainer();
        }
        if ((i2 & 2) != 0) {
            cardOutlineColor = ThemeColors.INSTANCE.getColors(composer, 6).getInfo();
        }
        if ((i2 & 4) != 0) {
            backgroundColor = ThemeColors.INSTANCE.getColors(composer, 6).getOnSurface();
        }
        if ((i2 & 8) != 0) {
            // With i2 = 127, all seven arguments come from the theme, each through its own
            // getColors call.
            backgroundOutlineColor = ThemeColors.INSTANCE.getColors(composer, 6).getInfo();
        }
        if ((i2 & 16) != 0) {
            bodyColor = ThemeColors.INSTANCE.getColors(composer, 6).getInfo();
        }
        if ((i2 & 32) != 0) {
            categoryColor = ThemeColors.INSTANCE.getColors(composer, 6).getOnSurface();
        }
        if ((i2 & 64) != 0) {
            iconColor = ThemeColors.INSTANCE.getColors(composer, 6).getAccent();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(585495710, i, -1, "com.pelrano.selterix.common.ui.component.base.card.InfoCardDefaults.infoCardColors (InfoCardDefaults.kt:20)");
        }
        InfoCardColors infoCardColors = new InfoCardColors(cardContainerColor, cardOutlineColor, bodyColor, backgroundOutlineColor, backgroundColor, iconColor, categoryColor, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return infoCardColors;
    }

    /**
     * Bits 1 and 2 of i2 default the title and body styles from the theme typography; with i2 = 0
     * both caller styles pass through unchanged.
     */
    public final InfoCardTextStyles infoCardTextStyles(TextStyle titleStyle, TextStyle bodyStyle, Composer composer, int i, int i2) {
        if ((i2 & 1) != 0) {
            titleStyle = ThemeColors.INSTANCE.getTypography(composer, 6).getTitle();
        }
        if ((i2 & 2) != 0) {
            bodyStyle = ThemeColors.INSTANCE.getTypography(composer, 6).getBody();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-907704371, i, -1, "com.pelrano.selterix.common.ui.component.base.card.InfoCardDefaults.infoCardTextStyles (InfoCardDefaults.kt:81)");
        }
        // Unlike the color holders, InfoCardTextStyles takes no trailing null argument.
        InfoCardTextStyles infoCardTextStyles = new InfoCardTextStyles(titleStyle, bodyStyle);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return infoCardTextStyles;
    }

    /**
     * Same layout as errorCardColors, with the warning container and warning colors in the
     * kind-specific slots.
     */
    public final InfoCardColors warningCardColors(long cardContainerColor, long cardOutlineColor, long backgroundColor, long backgroundOutlineColor, long bodyColor, long categoryColor, long iconColor, Composer composer, int i, int i2) {
        if ((i2 & 1) != 0) {
            cardContainerColor = ThemeColors.INSTANCE.getColors(composer, 6).getWarningContainer();
        }
        if ((i2 & 2) != 0) {
            cardOutlineColor = ThemeColors.INSTANCE.getColors(composer, 6).getWarning();
        }
        if ((i2 & 4) != 0) {
            backgroundColor = ThemeColors.INSTANCE.getColors(composer, 6).getOnSurface();
        }
        if ((i2 & 8) != 0) {
            backgroundOutlineColor = ThemeColors.INSTANCE.getColors(composer, 6).getWarning();
        }
        if ((i2 & 16) != 0) {
            bodyColor = ThemeColors.INSTANCE.getColors(composer, 6).getWarning();
        }
        if ((i2 & 32) != 0) {
            categoryColor = ThemeColors.INSTANCE.getColors(composer, 6).getOnSurface();
        }
        if ((i2 & 64) != 0) {
            iconColor = ThemeColors.INSTANCE.getColors(composer, 6).getAccent();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(750806576, i, -1, "com.pelrano.selterix.common.ui.component.base.card.InfoCardDefaults.warningCardColors (InfoCardDefaults.kt:64)");
        }
        InfoCardColors infoCardColors = new InfoCardColors(cardContainerColor, cardOutlineColor, bodyColor, backgroundOutlineColor, backgroundColor, iconColor, categoryColor, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return infoCardColors;
    }

    static {
        // INSTANCE is created before stable is assigned; the private constructor reads neither
        // field, so this order affects neither value.
        INSTANCE = new InfoCardDefaults();
        stable = 0;
    }
}
