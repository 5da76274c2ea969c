/*
 * Draws a lazy-list row as a night-light card, where a click calls onToggle.
 */
package evrero.player

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.player.PlayerConfigWithScene
import evrero.controls.PlayerNightLightCard

internal class PlayerToggleItemContent(
    private val config: PlayerConfigWithScene,
    private val onToggle: () -> Unit,
    private val checked: Boolean,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
    ) {
        // The checked parameter drives the card's enabled state, not its on state; the card shows
        // on only for a nightlight scene whose config is playing.
        PlayerNightLightCard(
            onClick = onToggle,
            enabled = checked,
            isNightLightOn = config.scene.isNightlight &&
                    config.playerConfig.isPlaying,
            modifier = with(scope) { Modifier.animateItem() },
        )
    }
}
