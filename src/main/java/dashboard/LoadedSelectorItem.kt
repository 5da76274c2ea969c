/*
 * Shows the favorites row of the loaded dashboard as a full-width lazy-list item with 16 dp of
 * vertical padding that animates on placement. A tap on a scene becomes Action.PlayFavoriteScene
 * with that scene's id.
 */
package dashboard

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import soothing.dashboard.favoritesDashboardRow

class LoadedSelectorItem(
    private val loaded: DashboardScreenState.DashboardLoadingState.Loaded,
    private val onAction: (Action) -> Unit
) {
    @Composable
    fun LazyItemScope.content() {
        // If the loaded state has no favorites section, the item draws nothing and leaves an empty
        // slot in the list.
        val favoritesSection = loaded.favoritesSection ?: return
        favoritesDashboardRow(
            scenes = favoritesSection.favoriteScenes,
            playingSceneIds = favoritesSection.playingSceneIds,
            onSceneClick = { sceneId -> onAction(Action.PlayFavoriteScene(sceneId)) },
            isEnabled = favoritesSection.isEnabled,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp)
                .animateItem()
        )
    }
}
