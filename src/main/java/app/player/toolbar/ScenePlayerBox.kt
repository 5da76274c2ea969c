/*
 * Draws a scene card: the scene image fills a box clipped to the theme's large shape, with a 96dp
 * play/pause toggle centred on top and a bottom row holding the scene icon, a one-line name and an
 * optional favorite heart. The composable keeps no state. Scene data, isPlaying and isEnabled come
 * from the caller, and taps go back out through onPlayClick and onAddFavoriteClick. isEnabled
 * gates the play toggle and the heart alike. A heart tap goes through requestFavorite, which
 * forwards only scenes that carry an id.
 */
package app.player.toolbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.pelrano.selterix.feature.evrero.impl.R
import app.ui.component.ToggleableIconButton
import app.ui.component.ToggleableIconDefaults
import app.format3.mapIconType
import app.icons.player.getPauseIcon
import app.icons.player.getPlayIcon
import app.icons4.Icons as AppIcons
import scenes.sceneNameRes
import evrero.EvreRoScene
import evrero.EvreRoSceneId
import theme.AppTheme

@Composable
public fun ScenePlayerBox(
    scene: EvreRoScene,
    isPlaying: Boolean,
    isEnabled: Boolean,
    onPlayClick: () -> Unit,
    onAddFavoriteClick: (EvreRoSceneId) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The image is only shown for scenes that have an id
    val sceneImageUrl: String? = when {
        // Both checks must pass before SceneImage gets a URL. For example, a scene with url700 set
        // but a null sceneId yields null, the same result as a scene with no image resource.
        scene.imageResource?.url700 == null -> null
        scene.sceneId == null -> null
        else -> scene.imageResource?.url700
    }
    // Clipping the outer Box makes the full-size image and every overlay share the one outline
    // from AppTheme.shapes.large.
    Box(
        modifier = modifier.clip(AppTheme.shapes.large)
    ) {
        SceneImage(
            url = sceneImageUrl,
            modifier = Modifier.fillMaxSize()
        )

        // Play / Pause button
        ToggleableIconButton(
            isPlaying,
            onPlayClick,
            {
                // The glyph follows isPlaying, so the pause icon shows while playing and the play
                // icon otherwise, drawn at 48dp inside the 96dp button.
                Icon(
                    modifier = Modifier.size(48.dp),
                    imageVector = if (isPlaying) AppIcons.Player.getPauseIcon else AppIcons.Player.getPlayIcon,
                    contentDescription = null
                )
            },
            Modifier
                .align(Alignment.Center)
                .size(96.dp),
            ToggleableIconDefaults.colors(
                AppTheme.colors.surface,
                AppTheme.colors.surface,
                AppTheme.colors.surface,
                AppTheme.colors.onSurface,
                AppTheme.colors.onSurface,
                AppTheme.colors.onSurface,
            ),
            true,
            isEnabled,
        )

        // The row is anchored to the bottom-start corner with 12dp horizontal and 20dp vertical
        // padding, and its children are centred vertically.
        Row(
            modifier = Modifier
                .padding(12.dp, 20.dp)
                .align(Alignment.BottomStart),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Display icon
            Icon(
                modifier = Modifier
                    .padding(start = 4.dp)
                    .size(iconSize),
                imageVector = scene.icon.mapIconType(),
                tint = AppTheme.colors.onSurface,
                contentDescription = null
            )

            // Display name
            val displayName = when (val type = scene.type) {
                is EvreRoScene.SceneType.PredefinedType -> {
                    // Predefined scenes always show a localized name resolved from their type and
                    // never a stored string.
                    stringResource(type.sceneNameRes())
                }
                is EvreRoScene.SceneType.CustomType -> {
                    // A custom scene without an id shows the generic unknown-device string instead
                    // of its own name.
                    if (scene.sceneId == null) {
                        stringResource(R.string.soothing_handle_device_unknown)
                    } else {
                        type.name
                    }
                }
            }
            // weight(1f) gives the name whatever width the icon and heart leave, so a long name is
            // cut to one ellipsized line rather than pushing the heart out.
            Text(
                text = displayName,
                modifier = Modifier
                    .padding(start = 8.dp)
                    .weight(1f),
                color = AppTheme.colors.onSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.bodyMedium
            )

            // Favorite button
            if (scene.favoriteStatus != EvreRoScene.FavoriteStatus.NOT_AVAILABLE) {
                // The heart appears for every favorite status except NOT_AVAILABLE. It is filled
                // only for FAVORITE and outlined for any other status.
                IconButton(
                    onClick = { requestFavorite(scene = scene, onAddFavoriteClick = onAddFavoriteClick) },
                    modifier = Modifier,
                    enabled = isEnabled,
                ) {
                    Icon(
                        modifier = Modifier.size(iconSize),
                        imageVector = if (scene.favoriteStatus == EvreRoScene.FavoriteStatus.FAVORITE) {
                            Icons.Default.Favorite
                        } else {
                            Icons.Default.FavoriteBorder
                        },
                        tint = AppTheme.colors.onSurface,
                        contentDescription = null
                    )
                }
            }
        }
    }
}

/**
 * Forwards the tap only when the scene has an id. With a null sceneId, onAddFavoriteClick is never
 * called and the tap does nothing.
 */
private fun requestFavorite(
    scene: EvreRoScene,
    onAddFavoriteClick: (EvreRoSceneId) -> Unit
) {
    val sceneId = scene.sceneId
    val idDomainObject = sceneId
    idDomainObject?.let { onAddFavoriteClick.invoke(it) }
    idDomainObject?.id
}

/**
 * One 32dp size is shared by the scene icon and the favorite heart so both render at the same
 * scale.
 */
private val iconSize = 32.dp
