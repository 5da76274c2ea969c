/*
 * Renders a fixed-size clickable scene card with three layers: a cropped image under a
 * top-to-bottom fade, the scene's one-line name in the lower left, and, unless favoriting is
 * unavailable, a favorite toggle in the upper right. Clicks go straight to the two callbacks. The
 * card keeps no state, so the favorite icon changes only when the caller passes a scene with a new
 * status. getDisplayName picks the label from the scene type.
 */
package app.player.toolbar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.pelrano.selterix.feature.evrero.impl.R
import scenes.sceneNameRes
import evrero.EvreRoScene
import theme.AppTheme

/**
 * The caller's modifier comes first and the 128 by 140 dp size is applied after it. enabled is
 * passed to both the card and the favorite button, so a disabled card ignores both callbacks.
 */
@Composable
@Suppress("MagicNumber")
fun PlayerSceneCard(
    scene: EvreRoScene,
    onAddFavoriteClick: () -> Unit,
    onSceneClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    Card(
        onClick = onSceneClick,
        modifier = modifier.size(128.dp, 140.dp),
        enabled = enabled,
        shape = AppTheme.shapes.card,
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
        ) {
            // The surface color at 40% alpha is the end color of the fade, so the bottom of the
            // image is tinted rather than hidden.
            val highlight = AppTheme.colors.surface.copy(alpha = 0.4f)
            // Fades the image from transparent at the top into the highlight color
            Box(
                modifier = Modifier.drawWithContent {
                    // The image is drawn before the rectangle, so the gradient paints over it;
                    // swapping the order would hide the fade under the image. The gradient spans
                    // the drawn height, and past the 0.59 stop the last color holds. On a 140 dp
                    // card, full highlight is reached about 82.6 dp down and stays to the bottom,
                    // behind the name text.
                    drawContent()
                    drawRect(
                        brush = Brush.verticalGradient(
                            colorStops = arrayOf(
                                0f to Color.Transparent,
                                0.59f to highlight,
                            ),
                        ),
                    )
                },
            ) {
                AsyncImage(
                    model = scene.imageResource?.url304,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
            }
            // This comes after the image box, so it draws on top of it. One line with an ellipsis
            // keeps long names inside the fixed 128 dp width.
            Text(
                text = getDisplayName(scene),
                modifier = Modifier
                    .padding(12.dp)
                    .align(Alignment.BottomStart),
                color = AppTheme.colors.onSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.label,
            )
            // NOT_AVAILABLE removes the button entirely instead of showing a disabled one.
            if (scene.favoriteStatus != EvreRoScene.FavoriteStatus.NOT_AVAILABLE) {
                IconButton(
                    onClick = onAddFavoriteClick,
                    modifier = Modifier.align(Alignment.TopEnd),
                    enabled = enabled,
                ) {
                    Icon(
                        imageVector = when (scene.favoriteStatus) {
                            // FAVORITE shows the filled heart, and any other status that reaches
                            // here shows the outline.
                            EvreRoScene.FavoriteStatus.FAVORITE -> Icons.Default.Favorite
                            else -> Icons.Default.FavoriteBorder
                        },
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = AppTheme.colors.onSurface,
                    )
                }
            }
        }
    }
}

/**
 * This is composable only because stringResource needs a composition. Predefined types map to a
 * string resource through sceneNameRes. Custom types show their own name, except when the scene
 * has no sceneId, where a fixed resource string is shown instead.
 */
@Composable
fun getDisplayName(scene: EvreRoScene): String {
    return when (val type = scene.type) {
        is EvreRoScene.SceneType.PredefinedType -> stringResource(type.sceneNameRes())
        is EvreRoScene.SceneType.CustomType -> {
            if (scene.sceneId == null) stringResource(R.string.soothing_handle_device_unknown) else type.name
        }
    }
}
