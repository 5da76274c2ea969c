/*
 * Builds the scene's lights card, which has two separate toggles. The card's own expand state only
 * shows or hides the controls. The header icon reports on/off clicks upward, and its state comes
 * from whether selectedLights is OffMode. A remembered light type chooses which picker the
 * crossfade shows. Each picker sends a full LightMode back through onPresetSelect.
 */
package app.scenedetail

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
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
import app.icons4.Icons
import app.icons4.LightToggle
import app.scene.component.CollapsibleCardHeader
import app.slider.BrightnessSlider
import app.ui.component.CollapsibleCard
import com.pelrano.selterix.feature.evrero.impl.R
import evrero.Brightness
import evrero.LightMode
import evrero.LightMode.Effect
import evrero.LightMode.LightModeType
import evrero.LightMode.PaletteMode
import evrero.LightMode.SingleColorMode

/**
 * Collapsible card for setting up the lights of a scene: a brightness slider,
 * a light type selector and the options of the selected light type.
 */
@Composable
internal fun LightsSetupCard(
    selectedLights: LightMode,
    onPresetSelect: (LightMode) -> Unit,
    onLightsOnOffClick: () -> Unit,
    brightness: Brightness,
    onBrightnessChange: (Brightness) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // Takes enabled only as the starting value. Because it is remembered and saved, later changes
    // to the enabled parameter do not reset it.
    var isEnabled by rememberSaveable { mutableStateOf(enabled) }
    // Tracks the tab shown in the segmented control apart from the active mode. The user can
    // browse palettes while a single color stays applied.
    var previousSelectionByType by rememberSaveable {
        mutableStateOf(selectedLights.type.nonOffFallback())
    }

    CollapsibleCard(
        modifier = modifier,
        expanded = isEnabled,
        onExpandClick = {
            if (!isEnabled) {
                // On expand, moves the tab back to the current lights type, so the card opens on
                // what is active. An off state maps to the default mode's type.
                previousSelectionByType = selectedLights.type.nonOffFallback()
            }
            isEnabled = !isEnabled
        },
        titleContent = {
            CollapsibleCardHeader(
                imageVector = Icons.LightToggle,
                expanded = selectedLights !is LightMode.OffMode,
                onIconClick = {
                    if (selectedLights is LightMode.OffMode) {
                        // Before lights are turned back on from OffMode, the tab moves to the
                        // fallback type. The picker then shows options that match what is likely
                        // to come on.
                        previousSelectionByType = selectedLights.type.nonOffFallback()
                    }
                    onLightsOnOffClick()
                },
                title = stringResource(R.string.soothing_handle_lights),
                subtitle = stringResource(selectedLights.labelResId),
                modifier = Modifier.fillMaxWidth(),
            )
        },
        collapsibleContent = {
        Column(modifier = Modifier.fillMaxWidth()) {
            // Passes true for enabled and ignores the card's enabled parameter, so brightness can
            // always be adjusted while expanded.
            BrightnessSlider(
                brightness = brightness,
                onBrightnessChange = onBrightnessChange,
                enabled = true,
                modifier = Modifier
                    .padding(start = 8.dp, end = 8.dp, top = 4.dp)
                    .fillMaxWidth(),
            )

            // Only changes the local tab. No LightMode is sent until an option inside the picker
            // is clicked.
            LightsTypeSegmentedControl(
                selectedType = previousSelectionByType,
                onPresetClick = { previousSelectionByType = it },
                modifier = Modifier
                    .padding(start = 8.dp, end = 8.dp, top = 12.dp)
                    .fillMaxWidth(),
            )

            // Keys the animation on the tab type, so switching tabs fades between pickers.
            Crossfade(
                targetState = previousSelectionByType,
                modifier = Modifier
                    .padding(start = 8.dp, end = 8.dp, top = 24.dp, bottom = 8.dp)
                    .fillMaxWidth(),
                label = "lights setup crossfade",
            ) { mode ->
                when (mode) {
                    LightModeType.SINGLE_COLOR -> {
                        // The safe cast gives null when the active mode is not SingleColorMode, so
                        // no color shows as selected on this tab.
                        CircularColorPicker(
                            selected = selectedLights as? SingleColorMode,
                            onColorSelect = onPresetSelect,
                            modifier = Modifier.fillMaxWidth().aspectRatio(1f),
                        )
                    }

                    LightModeType.PALETTE -> {
                        // Same rule as the color picker: no palette is highlighted unless the
                        // active mode is a PaletteMode.
                        PaletteList(
                            palettes = PaletteMode.palettes,
                            selectedPalette = selectedLights as? PaletteMode,
                            onPaletteClick = onPresetSelect,
                            modifier = Modifier.fillMaxWidth(),
                        )
                    }

                    LightModeType.EFFECT -> {
                        // Highlights an effect only when the active mode is an Effect.
                        LightEffectsGrid(
                            presets = Effect.effects,
                            selectedPreset = selectedLights as? Effect,
                            onPresetClick = onPresetSelect,
                            modifier = Modifier.fillMaxWidth(),
                        )
                    }

                    // An OFF tab renders no picker.
                    LightModeType.OFF -> Unit
                }
            }
        }
        },
    )
}

/**
 * Falls back to the type of the default light mode when the lights are off.
 */
private fun LightModeType.nonOffFallback(): LightModeType = when (this) {
    // For example, turning on from OFF gives the default mode's type, so the tab never lands on an
    // empty OFF panel this way.
    LightModeType.OFF -> LightMode.defaultLightMode.type
    else -> this
}
