/*
 * Builds the top app bar color set from the app theme: background and onBackground colors from
 * ThemeColors go to MaterialTopAppBarDefaults.topAppBarColors, with trace events around the call.
 */
package app.toolbar;

import androidx.compose.material3.TopAppBarColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.defaults.ThemeColors;

import material.MaterialTopAppBarDefaults;

/* compiled from: TopAppBarDefaults.kt */
public final class TopAppBarDefaults {
    /**
     * Single shared instance; the private constructor keeps other code from creating more.
     */
    public static final TopAppBarDefaults instance = new TopAppBarDefaults();

    private TopAppBarDefaults() {

    }

    public final TopAppBarColors topAppBarColors(Composer composer, int i) {
        // The replace group opened here is closed just before the return, so the composer is left
        // balanced.
        composer.startReplaceGroup(152462952);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(152462952, i, -1, "com.example.app.common.ui.component.base.toolbar.TopAppBarDefaults.topAppBarColors (TopAppBarDefaults.kt:11)");
        }
        MaterialTopAppBarDefaults materialTopAppBarDefaults = MaterialTopAppBarDefaults.INSTANCE;
        ThemeColors themeColors = ThemeColors.INSTANCE;
        // The first two color arguments both get background and the last three get onBackground;
        // getColors is called again for each value.
        long containerColor = themeColors.getColors(composer, 6).getBackground();
        long scrolledContainerColor = themeColors.getColors(composer, 6).getBackground();
        long titleContentColor = themeColors.getColors(composer, 6).getOnBackground();
        TopAppBarColors colors = materialTopAppBarDefaults.topAppBarColors(containerColor, scrolledContainerColor, themeColors.getColors(composer, 6).getOnBackground(), titleContentColor, themeColors.getColors(composer, 6).getOnBackground(), composer, MaterialTopAppBarDefaults.$stable << 15, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return colors;
    }
}
