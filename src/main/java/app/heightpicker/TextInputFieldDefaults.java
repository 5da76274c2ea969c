/*
 * Builds a TextInputFieldColors from the current theme inside a composition. The composer.V call
 * with -240222265 is closed by composer.P before returning, and trace start and end use that same
 * key when ComposerKt.H() is true.
 */
package app.heightpicker;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.defaults.ThemeColors;

public final class TextInputFieldDefaults {
    public static final int defaultIndex = 0;
    public static final TextInputFieldDefaults INSTANCE = new TextInputFieldDefaults();

    private TextInputFieldDefaults() {
    }

    public final TextInputFieldColors textInputFieldColors(Composer composer, int changed) {
        composer.V(-240222265);
        if (ComposerKt.H()) {
            ComposerKt.traceEventStart(-240222265, changed, -1, "com.pelrano.selterix.common.ui.component.base.input.TextInputFieldDefaults.textInputFieldColors (TextInputFieldDefaults.kt:8)");
        }
        // ThemeColors is consulted seven times with mask 6. The resulting positional sequence is
        // text, primary, secondary text, secondary text, primary, secondary text, secondary text,
        // followed by a null eighth argument.
        TextInputFieldColors textInputFieldColors = new TextInputFieldColors(ThemeColors.INSTANCE.getColors(composer, 6).getTextColor(), ThemeColors.INSTANCE.getColors(composer, 6).getPrimaryColor(), ThemeColors.INSTANCE.getColors(composer, 6).getSecondaryTextColor(), ThemeColors.INSTANCE.getColors(composer, 6).getSecondaryTextColor(), ThemeColors.INSTANCE.getColors(composer, 6).getPrimaryColor(), ThemeColors.INSTANCE.getColors(composer, 6).getSecondaryTextColor(), ThemeColors.INSTANCE.getColors(composer, 6).getSecondaryTextColor(), null);
        if (ComposerKt.H()) {
            ComposerKt.O();
        }
        composer.P();
        return textInputFieldColors;
    }
}
