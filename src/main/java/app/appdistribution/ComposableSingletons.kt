/*
 * Keeps each composable lambda as a val on one object, so each val is built once when the object
 * loads and every reader gets the same function instance. Each lambda does no work itself and only
 * forwards its arguments to the Content function of a matching internal object. The RowScope-typed
 * lambdas use with(...) to bring that object into scope, which lets them call Content as a
 * RowScope extension on the row receiver.
 */
package app.appdistribution

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.ui.card.InfoCardColors
import ui.common.singletons.BrandedToolbarContentPadding

object ComposableSingletons {
    val paddedContent: @Composable (BrandedToolbarContentPadding) -> Unit =
        { padding -> PaddedContentLambda.Content(padding) }

    val infoCardColorsPrimary: @Composable RowScope.(InfoCardColors) -> Unit =
        { colors -> with(InfoCardColorsPrimaryLambda) { Content(colors) } }

    val infoCardColorsSecondary: @Composable RowScope.(InfoCardColors) -> Unit =
        { colors -> with(InfoCardColorsSecondaryLambda) { Content(colors) } }

    val infoCardColorsThird: @Composable RowScope.(InfoCardColors) -> Unit =
        { colors -> with(InfoCardColorsThirdLambda) { Content(colors) } }

    val composeLabel: @Composable () -> Unit =
        { ComposeLabelLambda.Content() }

    /**
     * Typed as a RowScope extension so that it fits Button's content slot, as ExpandableCardLambda
     * uses it.
     */
    val buttonContent: @Composable RowScope.() -> Unit =
        { ButtonContentLambda.Content() }

    val expandableCardContent: @Composable () -> Unit =
        { ExpandableCardLambda.Content() }

    val fullWidthContent: @Composable () -> Unit =
        { FullWidthSpacerLambda.Content() }

    val centeredBoxContent: @Composable () -> Unit =
        { CenteredBoxLambda.Content() }
}
