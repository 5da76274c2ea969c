/*
 * Draws a lazy-list row as a motion card from a scene's player config, passing both click
 * callbacks and the enabled flag through unchanged.
 */
package evrero.player

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import analytics.events2.patternLabel
import app.player.PlayerConfigWithScene
import evrero.controls.PlayerMotionCard

internal class PlayerItemContent(
    private val config: PlayerConfigWithScene,
    private val onPrimaryAction: () -> Unit,
    private val onSecondaryAction: () -> Unit,
    private val enabled: Boolean,

) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
    ) {
        // A null motionState gives false for isMotionOn and, through orEmpty, an empty label, so
        // the card never receives null; animateItem needs the row's LazyItemScope.
        PlayerMotionCard(
            onCardClick = onPrimaryAction,
            onActionClick = onSecondaryAction,
            enabled = enabled,
            isMotionOn = config.playerConfig.motionState?.active == true,
            lastActiveMotion = config.playerConfig.motionState?.motion?.option?.patternLabel().orEmpty(),
            modifier = with(scope) { Modifier.animateItem() },
        )
    }
}
