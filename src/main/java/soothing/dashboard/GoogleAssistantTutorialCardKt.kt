/*
 * Renders a dismissible info card announcing that Google Assistant shortcuts are available, with a
 * single primary action button. The title, description and button label all come from string
 * resources. The close callback is wired to the card's secondary click, and the action callback is
 * wired to the button inside the card's content slot.
 */
package soothing.dashboard

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import banner.InfoCardWithContent
import banner.primaryActionButton
import app.ui.card.InfoCardDefaults
import com.pelrano.selterix.feature.evrero.ui.R
import androidx.compose.ui.res.stringResource

@Composable
public fun GoogleAssistantTutorialCard(
    onActionClick: () -> Unit,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val title = stringResource(
        id = R.string.google_assistant_shortcuts_available_soothing_handle_title
    )
    val description = stringResource(
        id = R.string.google_assistant_shortcuts_available_soothing_handle_description
    )
    val colors = InfoCardDefaults.infoCardColors()

    // The content lambda receives the card's colors, so the button is styled with the same colors
    // passed in through the colors argument.
    InfoCardWithContent(
        title = title,
        modifier = modifier,
        description = description,
        onSecondaryClick = onCloseClick,
        textStyles = InfoCardDefaults.infoCardTextStyles(),
        colors = colors,
        content = { infoCardColors ->
            primaryActionButton(
                colors = infoCardColors,
                text = stringResource(
                    id = R.string.google_assistant_shortcuts_available_soothing_handle_action
                ),
                onClick = onActionClick
            )
        }
    )
}
