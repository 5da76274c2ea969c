package evrero.player

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.player.PlayerConfigWithScene
import evrero.controls.PlayerMotionCard

/**
 * Lazy-list row content. Because this is an extension-function type, Kotlin passes the
 * LazyItemScope receiver as invoke's first argument.
 */
internal class PlayerItemContent(
    private val config: PlayerConfigWithScene,
    private val onPrimaryAction: () -> Unit,
    private val onSecondaryAction: () -> Unit,
    private val enabled: Boolean,

) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
    ) {
        // animateItem is only reachable on a LazyItemScope, hence with(scope). The title comes
        // from the selected mode's preset.
        PlayerMotionCard(
            onPrimaryAction = onPrimaryAction,
            onSecondaryAction = onSecondaryAction,
            isPlaying = enabled,
            managedVolumeModeEnabled = config.playerConfigAlias.motion().isManagedVolumeModeEnabled(),
            title = stringResource(config.playerConfigAlias.motion().selectedMode().preset().titleRes()),
            modifier = with(scope) { Modifier.animateItem() },
        )
    }
}
