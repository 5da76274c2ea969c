/*
 * Builds a vertically scrolling motion control panel in Jetpack Compose. Data flows one way: a
 * SolbeVanState comes in and each control turns clicks into SolbeVanAction values sent to the
 * handler, so nothing changes on screen until the caller supplies a new state. The duration row
 * shows a live local countdown while a finite timer runs, and the stored remaining duration
 * otherwise. Two info cards join the list only while their state flags are set, and
 * PlayPauseButton switches its look between play and pause.
 */
package solbevan

import actionbutton.ActionButtonDefaults
import actionbutton.LargeFilledActionButton
import actionbutton.LargeOutlinedActionButton
import actionbutton.ButtonState
import app.defaults.ThemeColors
import app.model.BralaTec
import app.slider.MotionSpeedSlider
import app.ui.component.DurationSwitchDefaults
import app.ui.component.PlayerDurationControlsButtonDefaults
import app.ui.component.PlayerDurationControlsContent
import banner.InfoCardWithContent
import com.pelrano.selterix.feature.evrero.impl.R
import countdown.rememberCountdownTimer
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.rounded.Pause
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import bralatec.BralaTecGrid

/**
 * Draws the state and reports every user choice to handler as a SolbeVanAction. Controls are
 * disabled or told the device state while isConnected is false.
 */
@Composable
fun SolbeVanControls(
    solbeVanState: SolbeVanState,
    availableBralaTecOptions: ImmutableList<BralaTec>,
    modifier: Modifier = Modifier,
    handler: (SolbeVanAction) -> Unit
) {
    // The whole list animates its size; each item animates its own placement
    LazyColumn(
        modifier = modifier.animateContentSize(),
        verticalArrangement = Arrangement.spacedBy(24.dp)
    ) {
        // Fixed string keys let animateItem follow each row as the info cards come and go above
        // the play button; keys must stay unique inside one LazyColumn, or Compose throws at
        // runtime.
        item(key = "grid") {
            // This local modifier shadows the parameter and starts from a fresh Modifier, so the
            // caller's modifier reaches only the LazyColumn, never the grid.
            val modifier = Modifier.fillMaxWidth().animateItem()
            BralaTecGrid(
                bralaTecOptions = availableBralaTecOptions,
                enabled = solbeVanState.isConnected,
                selectedBralaTec = solbeVanState.motion,
                onMotionClick = { selectedMotion ->
                    handler(SolbeVanAction.ChangeMotion(selectedMotion))
                },
                modifier = modifier,
            )
        }
        // Speed changes are forwarded one by one as the slider emits them; the slider only reads
        // the new speed back through solbeVanState.speed.
        item(key = "speed-slider") {
            MotionSpeedSlider(
                modifier = Modifier.fillMaxWidth().animateItem(),
                motionSpeed = solbeVanState.speed,
                onMotionSpeedChange = { motionSpeed -> handler(SolbeVanAction.ChangeMotionSpeed(motionSpeed)) },
                enabled = solbeVanState.isConnected
            )
        }
        item(key = "duration-controls") {
            // Gives a ticking value seeded from targetCountdownMilliseconds; below, that value is
            // read as milliseconds.
            val countdown = rememberCountdownTimer(solbeVanState.targetCountdownMilliseconds)
            // In previews (inspection mode) the live timer is bypassed, so a preview shows the
            // fixed durationRemaining instead of a ticking clock.
            val inspectionMode = LocalInspectionMode.current
            // The live countdown is used only when the timer runs, infinite mode is off and this
            // is not a preview. For example, if it is running and finite with countdown.value at
            // 90000, the row shows 1m30s; if it is paused or infinite, it shows durationRemaining.
            val remainingTime = if (
                solbeVanState.countdownRunning && solbeVanState.isInfiniteModeOn.not() && !inspectionMode
            ) {
                countdown.value.toDuration(DurationUnit.MILLISECONDS)
            } else {
                solbeVanState.durationRemaining
            }
            // The plus and minus five minute buttons and the mode switch only send actions; the
            // shown time and the infinite flag change only after the handler's owner updates the
            // state.
            PlayerDurationControlsContent(
                blocksRemaining = remainingTime,
                isInfiniteMode = solbeVanState.isInfiniteModeOn,
                onRemoveFiveMinutes = { handler(SolbeVanAction.RemoveFiveMinutes) },
                onAddFiveMinutes = { handler(SolbeVanAction.AddFiveMinutes) },
                onTimerModeChanged = { handler(SolbeVanAction.SwitchTimerMode) },
                modifier = Modifier.fillMaxWidth().animateItem(),
                enabled = solbeVanState.isConnected,
                buttonColors = PlayerDurationControlsButtonDefaults.colors(),
                switchColors = DurationSwitchDefaults.colors()
            )
        }
        // Dismissing a card only sends a Hide action; the row leaves the list once the matching
        // flag in the state turns false. Both cards can show at the same time.
        if (solbeVanState.shouldShowInfiniteTimerInfo) {
            item(key = "infinite-timer") {
                InfoCardWithContent(
                    modifier = Modifier.animateItem(),
                    title = stringResource(R.string.swing_continuous_play_banner_title),
                    description = stringResource(R.string.swing_continuous_play_banner_description),
                    onSecondaryClick = { handler(SolbeVanAction.HideContinuousPlayInfo) }
                )
            }
        }
        if (solbeVanState.shouldShowTimerStillRunsInfo) {
            item(key = "timer-still-runs") {
                InfoCardWithContent(
                    modifier = Modifier.animateItem(),
                    title = stringResource(R.string.swing_motion_options_timer_still_runs_title),
                    description = stringResource(R.string.swing_motion_options_timer_still_runs_description),
                    onSecondaryClick = { handler(SolbeVanAction.HideTimerStillRunsInfo) }
                )
            }
        }
        // Play/Pause Section
        item(key = "play-pause") {
            // Play and pause send the same TogglePlaying action; isMotionActive only picks which
            // label and icon appear.
            PlayPauseButton(
                isPlaying = solbeVanState.isMotionActive,
                enabled = solbeVanState.isConnected,
                onClick = { handler(SolbeVanAction.TogglePlaying) },
                modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp).animateItem()
            )
        }
    }
}

/**
 * Maps enabled to a ButtonState. While playing it draws an outlined pause button, otherwise a
 * filled play button.
 */
@Composable
private fun PlayPauseButton(
    isPlaying: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val state = if (enabled) {
        ButtonState.NORMAL
    } else {
        ButtonState.DISABLED
    }
    if (isPlaying) {
        // The outlined style keeps its default colors but takes the theme's primary text color for
        // its content.
        LargeOutlinedActionButton(
            text = stringResource(R.string.swing_motion_options_pause),
            onClick = onClick,
            modifier = modifier,
            leadingIcon = rememberVectorPainter(image = Icons.Rounded.Pause),
            state = state,
            colors = ActionButtonDefaults.outlinedButtonColors().copy(
                contentColor = ThemeColors.current.textPrimary
            )
        )
    } else {
        LargeFilledActionButton(
            text = stringResource(R.string.swing_motion_options_play),
            onClick = onClick,
            modifier = modifier,
            leadingIcon = rememberVectorPainter(image = Icons.Filled.PlayArrow),
            state = state
        )
    }
}
