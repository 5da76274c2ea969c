/*
 * Declares one render method taking a modifier, list state, item, back and retry parameters, a
 * Composer and change flags.
 */
package app.prerequisites3;

import K0.Composer;

import kg.a_2;
import kg.l_2;

public interface ContentRenderer {
    void render(
            androidx.compose.ui.Modifier modifier,
            ListState state,
            l_2 onItemClick,
            a_2 onBack,
            a_2 onRetry,
            Composer composer,
            int changed
    );
}
