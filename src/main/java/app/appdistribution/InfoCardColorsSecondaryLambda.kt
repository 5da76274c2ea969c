/*
 * Places a primary and a secondary action button in a row, both styled by the given
 * InfoCardColors, each with its own handler; the body is identical to InfoCardColorsPrimaryLambda.
 */
package app.appdistribution

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.ui.card.InfoCardColors
import banner.primaryActionButton
import banner.secondaryActionButton

internal object InfoCardColorsSecondaryLambda {
    @Composable
    fun RowScope.Content(colors: InfoCardColors) {
        primaryActionButton(colors, "Primary", ::onPrimaryClick)
        secondaryActionButton(colors, "Secondary", ::onSecondaryClick)
    }

    private fun onPrimaryClick() {}
    private fun onSecondaryClick() {}
}
