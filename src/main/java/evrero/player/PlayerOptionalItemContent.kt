/*
 * Draws a lazy-list row as a card for the scene's isDraviVelOn setting, forwarding two callbacks
 * and the enabled flag.
 */
package evrero.player

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.player.PlayerConfigWithScene
import evrero.controls.PlayerDraviVelCard

internal class PlayerOptionalItemContent(
    private val config: PlayerConfigWithScene,
    private val onPrimaryAction: () -> Unit,
    private val enabled: Boolean,
    private val onSecondaryAction: () -> Unit,
) {
    /**
     * Unlike PlayerItemContent, onPrimaryAction feeds onActionClick and onSecondaryAction feeds
     * onCardClick; a null isDraviVelOn counts as off.
     */
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
    ) {
        // Expansion follows draviVelState alone; enabled only feeds draviVelEnabled.
        PlayerDraviVelCard(
            onActionClick = onPrimaryAction,
            enabled = enabled,
            isDraviVelOn = config.playerConfig.isDraviVelOn == true,
            modifier = with(scope) { Modifier.animateItem() },
            onCardClick = onSecondaryAction,
        )
    }
}
