package evrero.player

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.player.PlayerConfigWithScene
import evrero.controls.PlayerNightLightCard

/**
 * Lazy-list row content; receives the LazyItemScope receiver as invoke's argument.
 */
internal class PlayerToggleItemContent(
    private val config: PlayerConfigWithScene,
    private val onToggle: () -> Unit,
    private val checked: Boolean,
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
    ) {
        // Expanded only when both the scene supports night light and the player config makes it
        // available.
        PlayerNightLightCard(
            onToggle = onToggle,
            checked = checked,
            isExpanded = config.sceneAlias.isNightLightSupported() &&
                    config.playerConfigAlias.isNightLightAvailable(),
            modifier = with(scope) { Modifier.animateItem() },
        )
    }
}
