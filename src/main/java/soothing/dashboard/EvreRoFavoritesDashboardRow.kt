/*
 * Shows a titled, horizontally scrolling row of favorite scene chips. Each chip is enabled or
 * disabled by isEnabled, and is emphasized when its scene id is in playingSceneIds. Tapping a chip
 * passes that scene's id to onSceneClick. Everything on screen comes from the parameters, and the
 * row keeps no state of its own.
 */
package soothing.dashboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.pelrano.selterix.feature.evrero.widget.R
import evrero.EvreRoScene
import evrero.EvreRoSceneId
import app.defaults.ThemeColors
import app.ui.component.DashboardFavoriteSceneChip
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableSet

@Composable
fun favoritesDashboardRow(
    scenes: ImmutableList<EvreRoScene>,
    playingSceneIds: ImmutableSet<EvreRoSceneId>,
    onSceneClick: (EvreRoSceneId) -> Unit,
    isEnabled: Boolean,
    modifier: Modifier = Modifier,
) {
    Column(modifier) {
        Text(
            text = stringResource(R.string.dashboard_favorite_scenes_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            color = ThemeColors.colors.onSurface,
            style = ThemeColors.typography.titleMedium
        )
        // Using contentPadding instead of modifier padding insets the first and last chips by 16dp
        // but still lets chips scroll to the row's edges, and spacedBy adds 8dp only between
        // chips, not before the first or after the last.
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            contentPadding = androidx.compose.foundation.layout.PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // No key is given, so each item is tracked by its position in scenes.
            items(items = scenes) { scene ->
                // Scenes without an id are not clickable
                val onClick = remember(scene, onSceneClick) {
                    {
                        // Copying sceneId into a local lets the null check smart-cast it before it
                        // is passed on.
                        val sceneId = scene.sceneId
                        if (sceneId != null) {
                            onSceneClick(sceneId)
                        }
                    }
                }
                // The chip is still rendered and enabled for a scene with no id; only the tap does
                // nothing.
                DashboardFavoriteSceneChip(
                    scene = scene,
                    onClick = onClick,
                    enabled = isEnabled,
                    emphasized = playingSceneIds.contains(scene.sceneId),
                )
            }
        }
    }
}
