/*
 * Shows a collapsible card for picking a sound effect and its volume. The header shows the current
 * effect's label and passes icon clicks to onSoundsOnOffClick. The body stacks a volume slider, a
 * sound-type segmented control and an effect grid for the chosen type. The caller owns the effect
 * and the volume and gets changes back through callbacks. Card expansion and the visible type are
 * held here in rememberSaveable state, so they survive recreation.
 */
package app.evrero.sound

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.icons4.AudioToggle
import app.icons4.Icons
import app.scene.component.CollapsibleCardHeader
import app.scenedetail.SoundsTypeSegmentedControl
import app.slider.VolumeSlider
import app.ui.component.CollapsibleCard
import com.pelrano.selterix.feature.evrero.impl.R
import evrero.SoundEffect
import evrero.Volume

@Composable
fun SoundsSetupCard(
    selectedEffect: SoundEffect,
    onEffectSelect: (SoundEffect) -> Unit,
    onSoundsOnOffClick: () -> Unit,
    volume: Volume,
    onVolumeChange: (Volume) -> Unit,
    modifier: Modifier = Modifier,
    isExpanded: Boolean = true,
) {
    // isExpanded only seeds this state, so later changes to the argument are ignored because the
    // remember call has no key.
    var expanded by rememberSaveable {
        mutableStateOf(isExpanded)
    }
    // Falls back to the default effect's type while sounds are switched off
    var selectedType by rememberSaveable {
        // The state has no key on selectedEffect, so a later change of effect from outside does
        // not move the visible tab. Avoiding OFF at start keeps the card from opening on the empty
        // branch below.
        mutableStateOf(selectedEffect.type.takeIf { it != SoundEffect.SoundMode.OFF } ?: SoundEffect.DEFAULT.type)
    }

    // The header's expanded flag comes from whether sounds are on, not from the card's own
    // expansion state.
    CollapsibleCard(
        expanded = expanded,
        onExpandClick = { expanded = !expanded },
        titleContent = {
            CollapsibleCardHeader(
                imageVector = Icons.AudioToggle,
                expanded = selectedEffect !is SoundEffect.Off,
                onIconClick = onSoundsOnOffClick,
                title = stringResource(R.string.soothing_handle_song_sound),
                subtitle = stringResource(selectedEffect.labelRes),
                modifier = Modifier.fillMaxWidth(),
            )
        },
        collapsibleContent = {
            Column(modifier = Modifier.fillMaxWidth()) {
                VolumeSlider(
                    value = volume,
                    onValueChange = onVolumeChange,
                    showPercent = false,
                    modifier = Modifier.padding(start = 8.dp, top = 4.dp, end = 8.dp).fillMaxWidth(),
                )
                // Choosing a type only switches which grid is visible. It does not call
                // onEffectSelect, so the active effect stays until a grid item is tapped.
                SoundsTypeSegmentedControl(
                    selectedType = selectedType,
                    onPresetClick = { selectedType = it },
                    modifier = Modifier.padding(start = 8.dp, top = 12.dp, end = 8.dp).fillMaxWidth(),
                )
                // Keying the crossfade on selectedType animates from one grid to the next whenever
                // the tab changes.
                Crossfade(
                    targetState = selectedType,
                    modifier = Modifier.padding(
                        start = 8.dp,
                        top = 24.dp,
                        end = 8.dp,
                        bottom = 8.dp,
                    ).fillMaxWidth(),
                    label = "sounds setup crossfade",
                ) { type ->
                    when (type) {
                        // Every grid receives the same selectedEffect, whichever category that
                        // effect belongs to.
                        SoundEffect.SoundMode.AMBIENT -> SoundEffectsGrid(
                            effects = SoundEffect.ambientSounds,
                            selected = selectedEffect,
                            onEffectClick = onEffectSelect,
                            modifier = Modifier.fillMaxWidth(),
                        )

                        SoundEffect.SoundMode.SOOTHING -> SoundEffectsGrid(
                            effects = SoundEffect.soothingSounds,
                            selected = selectedEffect,
                            onEffectClick = onEffectSelect,
                            modifier = Modifier.fillMaxWidth(),
                        )

                        SoundEffect.SoundMode.ENTERTAINING -> SoundEffectsGrid(
                            effects = SoundEffect.entertainingSounds,
                            selected = selectedEffect,
                            onEffectClick = onEffectSelect,
                            modifier = Modifier.fillMaxWidth(),
                        )

                        // OFF draws nothing, and it is reached only when onPresetClick supplies
                        // OFF.
                        SoundEffect.SoundMode.OFF -> Unit
                    }
                }
            }
        },
        modifier = modifier,
    )
}
