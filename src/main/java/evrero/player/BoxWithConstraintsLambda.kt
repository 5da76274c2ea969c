/*
 * Wraps the player content so it can read the height limit that BoxWithConstraints measures, and
 * renders it with the overscroll effect turned off. Both invoke and ComposeBox lead to the same
 * body. That body builds a new PlayerContentLambda on each composition from the stored arguments
 * and the scope's maxHeight.
 */
package evrero.player

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.player.PlayerConfigWithScene
import app.player.PlayerLists

internal class BoxWithConstraintsLambda(
    private val config: PlayerConfigWithScene,
    private val isEditable: Boolean,
    private val isCompact: Boolean,
    private val showHeader: Boolean,
    private val onSceneSelected: (SceneAction) -> Unit,
    private val lists: PlayerLists,
) {

    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        ComposeBox(scope)
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun ComposeBox(scope: BoxWithConstraintsScope) {
        // Disables the overscroll effect for the content.
        CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
            PlayerContentLambda(
                config = config,
                isEditable = isEditable,
                isCompact = isCompact,
                showHeader = showHeader,
                maxHeight = scope.maxHeight,
                onSceneSelected = onSceneSelected,
                lists = lists,
            ).Content()
        }
    }
}
