/*
 * Shows the Google Assistant tutorial card as a full-width, animated lazy-list item with 16 dp of
 * padding on the top and both sides. The card's two buttons map to two actions: its action button
 * opens the shortcuts tutorial, and its close button closes the banner.
 */
package dashboard

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import soothing.dashboard.GoogleAssistantTutorialCard

class LoadedActionButtonsItem(
    private val onAction: (Action) -> Unit
) {
    @Composable
    fun LazyItemScope.content() {
        GoogleAssistantTutorialCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
                .padding(horizontal = 16.dp)
                .animateItem(),
            onActionClick = { onFirstAction(onAction) },
            onCloseClick = { onSecondAction(onAction) }
        )
    }

    /**
     * onFirstAction is bound to the card's action click, and onSecondAction is bound to its close
     * click.
     */
    private fun onFirstAction(onAction: (Action) -> Unit) {
        onAction(Action.OpenGoogleShortcutsTutorial)
    }

    private fun onSecondAction(onAction: (Action) -> Unit) {
        onAction(Action.CloseGoogleShortcutsTutorialBanner)
    }
}
