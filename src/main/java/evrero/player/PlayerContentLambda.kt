/*
 * Builds the scrollable player body: a controls column at the top, followed by a surface-coloured
 * column of five scene rows (recently played, favorites, soothing, entertaining, none). Every
 * action from the rows becomes a SceneAction and goes through the single onSceneSelected callback,
 * so the caller handles all events in one place. The editable flag reaches the controls and every
 * row. Only the controls receive maxHeight.
 */
package evrero.player

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.pelrano.selterix.feature.evrero.impl.R
import app.player.toolbar.EvreRoScenesRow
import app.player.PlayerConfigWithScene
import app.player.PlayerLists
import app.player.SceneListType
import app.defaults.ThemeColors

internal class PlayerContentLambda(
    private val config: PlayerConfigWithScene,
    private val isEditable: Boolean,
    private val isCompact: Boolean,
    private val showHeader: Boolean,
    private val maxHeight: Dp,
    private val onSceneSelected: (SceneAction) -> Unit,
    private val lists: PlayerLists,
) {

    @Composable
    operator fun invoke() {
        Content()
    }

    @Composable
    fun Content() {
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The controls receive every setting except the lists, which only the rows below use.
            showPlayerControlsColumn(
                config = config,
                playerEditable = isEditable,
                isCompact = isCompact,
                showHeader = showHeader,
                maxHeight = maxHeight,
                onSceneSelected = onSceneSelected,
            )

            // Modifier order matters here. The background is applied before the padding, so the
            // surface colour also fills the 28dp vertical padding and the navigation bar inset.
            // The inset is added inside that padding.
            Column(
                modifier = Modifier
                    .background(ThemeColors.current.surface)
                    .padding(vertical = 28.dp)
                    .navigationBarsPadding(),
                verticalArrangement = Arrangement.spacedBy(24.dp),
            ) {
                // Each row builds its own click and favorite handlers from onSceneSelected, so new
                // handler objects are created on each composition.
                EvreRoScenesRow(
                    title = stringResource(R.string.soothing_handle_player_recently_played),
                    editable = isEditable,
                    scenes = lists.recentlyPlayed,
                    onSceneClick = PlayerTextForwarderC(onSceneSelected),
                    onFavoriteClick = PlayerTextForwarderA(onSceneSelected),
                    // Reordering of recently played scenes is ignored.
                    onReorder = { },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = false,
                )

                EvreRoScenesRow(
                    title = stringResource(R.string.soothing_handle_player_favorites),
                    editable = isEditable,
                    scenes = lists.favorites,
                    onSceneClick = PlayerTextForwarderE(onSceneSelected),
                    onFavoriteClick = PlayerTextForwarderB(onSceneSelected),
                    onReorder = { onSceneSelected(SceneAction.ReorderSceneList(SceneListType.FAVORITES, it)) },
                    modifier = Modifier.fillMaxWidth(),
                )

                EvreRoScenesRow(
                    title = stringResource(R.string.soothing_handle_player_category_soothing),
                    editable = isEditable,
                    scenes = lists.soothing,
                    onSceneClick = PlayerTextForwarderF(onSceneSelected),
                    onFavoriteClick = PlayerTextForwarderD(onSceneSelected),
                    onReorder = { onSceneSelected(SceneAction.ReorderSceneList(SceneListType.SOOTHING, it)) },
                    modifier = Modifier.fillMaxWidth(),
                )

                EvreRoScenesRow(
                    title = stringResource(R.string.soothing_handle_player_category_entertaining),
                    editable = isEditable,
                    scenes = lists.entertaining,
                    onSceneClick = PlayerTextForwarderH(onSceneSelected),
                    onFavoriteClick = PlayerTextForwarderG(onSceneSelected),
                    onReorder = { onSceneSelected(SceneAction.ReorderSceneList(SceneListType.ENTERTAINING, it)) },
                    modifier = Modifier.fillMaxWidth(),
                )

                EvreRoScenesRow(
                    title = stringResource(R.string.soothing_handle_player_category_none),
                    editable = isEditable,
                    scenes = lists.none,
                    onSceneClick = PlayerTextForwarderJ(onSceneSelected),
                    onFavoriteClick = PlayerTextForwarderI(onSceneSelected),
                    onReorder = { onSceneSelected(SceneAction.ReorderSceneList(SceneListType.NONE, it)) },
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }
    }
}
