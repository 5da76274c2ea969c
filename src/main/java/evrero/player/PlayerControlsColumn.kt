/*
 * Lays out the player's upper part from one PlayerConfigWithScene: the scene box, the duration
 * controls, a banner that animates in and out, and a horizontal row of device cards. Every
 * callback wraps a SceneAction and hands it to onSceneSelected, so the caller decides what each
 * one does.
 */
package evrero.player

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import app.player.PlayerConfigWithScene
import app.player.toolbar.ScenePlayerBox
import app.ui.component.PlayerDurationControlsContent
import banner.InfoCardWithContent
import com.pelrano.selterix.feature.evrero.impl.R

/**
 * The player's controls above the scene rows: the scene box, the timer, the continuous play
 * banner (showHeader) and the motion, night light and cry detection cards. Every control reports
 * through onSceneSelected; playerEditable enables them. The scene box takes the height the
 * controls leave free, at least its minimum; isCompact keeps it at that minimum.
 */
@Composable
internal fun showPlayerControlsColumn(
    config: PlayerConfigWithScene,
    playerEditable: Boolean,
    isCompact: Boolean,
    showHeader: Boolean,
    maxHeight: Dp,
    onSceneSelected: (SceneAction) -> Unit,
) {
    val (player, scene) = config
    // Sum of the scene box's fixed parts: 16 + 40 + 96 + 48 + 16 = 216dp.
    val minSceneBoxHeight = 16.dp + 40.dp + 96.dp + 48.dp + 16.dp
    // Height the other controls take: nine fixed parts make 288dp, plus a quarter of 172dp (43dp),
    // 331dp in all.
    val controlsHeight = 32.dp + 40.dp + 32.dp + 24.dp + 32.dp + 24.dp + 32.dp + 40.dp + 32.dp + 172.dp * 0.25f
    // With maxHeight 700dp the box gets 700 − 331 = 369dp; with 500dp the difference, 169dp, is
    // raised to 216dp; on compact screens it is 216dp whatever maxHeight is.
    val sceneBoxHeight =
        if (isCompact) minSceneBoxHeight else (maxHeight - controlsHeight).coerceAtLeast(minSceneBoxHeight)

    // The favourite callback passes on the scene id that the box hands back.
    ScenePlayerBox(
        scene = scene,
        isPlaying = player.isPlaying,
        isEnabled = playerEditable,
        onPlayClick = { onSceneSelected(SceneAction.TogglePlayPause) },
        onAddFavoriteClick = { onSceneSelected(SceneAction.ToggleFavoriteForScene(it)) },
        modifier = Modifier.fillMaxWidth().height(sceneBoxHeight).padding(horizontal = 16.dp),
    )
    // The timer is drawn from the remaining duration and the infinite flag; its minus, plus and
    // mode buttons become DecreaseTimer, IncreaseTimer and ToggleInfiniteTimer.
    PlayerDurationControlsContent(
        blocksRemaining = player.durationRemaining,
        isInfiniteMode = player.isInfiniteTimerOn,
        onRemoveFiveMinutes = { onSceneSelected(SceneAction.DecreaseTimer) },
        onAddFiveMinutes = { onSceneSelected(SceneAction.IncreaseTimer) },
        onTimerModeChanged = { onSceneSelected(SceneAction.ToggleInfiniteTimer) },
        modifier = Modifier.fillMaxWidth().padding(top = 28.dp).padding(horizontal = 16.dp),
        enabled = playerEditable,
    )
    // Clicking the banner sends HideContinuousPlayInfo, and the banner leaves once the caller's
    // showHeader turns false.
    AnimatedVisibility(
        visible = showHeader,
        modifier = Modifier.fillMaxWidth().padding(top = 16.dp).padding(horizontal = 16.dp),
    ) {
        InfoCardWithContent(
            title = stringResource(R.string.swing_continuous_play_banner_title),
            modifier = Modifier.fillMaxWidth(),
            description = stringResource(R.string.swing_continuous_play_banner_description),
            onClick = { onSceneSelected(SceneAction.HideContinuousPlayInfo) },
        )
    }
    LazyRow(
        modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // A card is shown only when the device reports its state; the fixed keys keep the other
        // cards in place when one appears or disappears.
        if (player.motionState != null) {
            // Each content function returns a lambda, which is called here with the LazyItemScope
            // of its item.
            item(key = "PlayerMotionCard") {
                PlayerItemContent(
                    config,
                    { onSceneSelected(SceneAction.OpenSolbeVan) },
                    { onSceneSelected(SceneAction.ToggleMotion) },
                    playerEditable,
                )(this)
            }
        }
        if (player.isSwingNightLightCardVisible) {
            item(key = "PlayerNightLightCard") {
                PlayerToggleItemContent(config, { onSceneSelected(SceneAction.ToggleNightLight) }, playerEditable)(this)
            }
        }
        // Null hides the cry-detection card, while false and true both show it; its first callback
        // toggles detection and the second opens the cry-detection sheet.
        if (player.isDraviVelOn != null) {
            item(key = "PlayerDraviVelCard") {
                PlayerOptionalItemContent(
                    config,
                    { onSceneSelected(SceneAction.ToggleDraviVel) },
                    playerEditable,
                    { onSceneSelected(SceneAction.OpenDraviVelBottomSheet) },
                )(this)
            }
        }
    }
}
