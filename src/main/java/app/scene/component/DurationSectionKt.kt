/*
 * Shows a labelled row whose end button displays the current scene duration and opens a dialog
 * where the user picks one of SceneDuration.options with radio buttons. DurationSection holds only
 * whether the dialog is visible. The chosen value stays with the caller, who receives it through
 * onDurationSelect and must pass it back in as duration. SelectDurationDialog keeps a pending
 * choice that reaches the caller only when OK is pressed, so Cancel or dismissing leaves the
 * caller's value unchanged. formatDurationForPicker supplies the same text for the button and for
 * every option row.
 */
package app.scene.component

import actionbutton.ActionButtonDefaults
import actionbutton.SmallTextActionButton
import android.icu.util.MeasureUnit
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.defaults.ThemeColors
import app.format.LocalUnitNumberFormatter
import app.ui.component.RowWithClickableEnd
import app.ui.dialog3.BasicDialogWithActions
import com.pelrano.selterix.feature.evrero.impl.R
import com.pelrano.selterix.shared.units.api.formatters.UnitNumberFormatter.UnitInfo
import com.pelrano.selterix.shared.units.api.formatters.UnitNumberFormatter.UnitWidth
import evrero.SceneDuration

@Composable
public fun DurationSection(
    duration: SceneDuration,
    onDurationSelect: (SceneDuration) -> Unit,
    modifier: Modifier = Modifier,
) {
    // rememberSaveable keeps the dialog open across configuration changes such as rotation. Only
    // this Boolean is saved, not the pending choice inside the dialog.
    var isDialogVisible by rememberSaveable { mutableStateOf(value = false) }

    RowWithClickableEnd(
        startText = stringResource(id = R.string.soothing_handle_custom_scene_play_for),
        modifier = modifier,
    ) {
        Box(contentAlignment = Alignment.CenterEnd) {
            TextButton(
                onClick = { isDialogVisible = true },
                modifier = Modifier.padding(end = 8.dp),
            ) {
                Text(
                    text = formatDurationForPicker(duration),
                    style = ThemeColors.typography.labelLarge,
                )
            }
        }
    }

    // Both exits close the dialog: dismissing only clears the flag, while selecting first forwards
    // the value to the caller and then clears it.
    if (isDialogVisible) {
        SelectDurationDialog(
            selectedDuration = duration,
            onDismissRequest = { isDialogVisible = false },
            onDurationSelect = {
                onDurationSelect(it)
                isDialogVisible = false
            },
        )
    }
}

@Composable
public fun SelectDurationDialog(
    selectedDuration: SceneDuration,
    onDismissRequest: () -> Unit,
    onDurationSelect: (SceneDuration) -> Unit,
) {
    // The pending choice is seeded from selectedDuration when the dialog enters composition.
    // remember has no key, so a later change to selectedDuration while the dialog stays open does
    // not reset it. Because it is not saveable, it falls back to selectedDuration after a
    // configuration change.
    var duration by remember { mutableStateOf(selectedDuration) }

    BasicDialogWithActions(
        onDismissRequest = onDismissRequest,
        actionButtons = {
            SmallTextActionButton(
                text = stringResource(R.string.soothing_handle_custom_scene_duration_dialog_cancel_android),
                onClick = onDismissRequest,
                colors = ActionButtonDefaults.textButtonColors(
                    contentColor = ThemeColors.colors.primary,
                ),
            )

            SmallTextActionButton(
                text = stringResource(R.string.soothing_handle_custom_scene_duration_dialog_ok_android),
                onClick = { onDurationSelect(duration) },
                colors = ActionButtonDefaults.textButtonColors(
                    contentColor = ThemeColors.colors.primary,
                ),
            )
        },
        title = { Text(text = stringResource(R.string.soothing_handle_custom_scene_duration_dialog_title)) },
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // A row is checked only when the pending duration equals that option by ==. If
                // selectedDuration is not among the options, no row starts checked, yet pressing
                // OK still returns it unchanged.
                SceneDuration.options.forEach {
                    DurationRadioButton(
                        duration = it,
                        selected = duration == it,
                        onClick = { duration = it },
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
            }
        },
    )
}

@Composable
private fun DurationRadioButton(
    duration: SceneDuration,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The whole row is the click target through selectable with a radio role. That is why the
    // RadioButton below gets onClick = null: it only shows state, so a tap anywhere in the row
    // selects that option.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .selectable(
                selected = selected,
                onClick = onClick,
                role = Role.RadioButton,
            )
            .padding(
                start = 16.dp,
                top = 16.dp,
                end = 24.dp,
                bottom = 16.dp,
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) lets the label take the remaining width, which keeps the radio button at the
        // row's end.
        Text(
            text = formatDurationForPicker(duration),
            modifier = Modifier.weight(weight = 1f),
            color = ThemeColors.colors.onSurface,
            style = ThemeColors.typography.bodyLarge,
        )
        RadioButton(
            selected = selected,
            modifier = Modifier.padding(start = 16.dp),
            onClick = null,
        )
    }
}

@Composable
public fun formatDurationForPicker(duration: SceneDuration): String {
    val unitNumberFormatter = LocalUnitNumberFormatter.current
    // The infinite case is checked before minutes are read, so it always shows the maximum string
    // rather than a number.
    return if (duration.isInfinite) {
        stringResource(R.string.soothing_handle_custom_scene_duration_maximum)
    } else {
        // Under an hour, the formatter gets the minutes with the wide MINUTE unit. For example, 45
        // is passed as 45.0.
        if (duration.minutes < 60) {
            unitNumberFormatter.formatNumber(
                number = duration.minutes.toDouble(),
                unitInfo = UnitInfo(
                    unit = MeasureUnit.MINUTE,
                    unitWidth = UnitWidth.WIDE,
                ),
            )
        } else {
            // Whole hours followed by the remaining minutes, if any.
            listOfNotNull(
                unitNumberFormatter.formatNumber(
                    number = (duration.minutes / 60).toDouble(),
                    unitInfo = UnitInfo(
                        unit = MeasureUnit.HOUR,
                        unitWidth = UnitWidth.WIDE,
                    ),
                ),
                if (duration.minutes % 60 > 0) {
                    // Integer division and the remainder split the total. For example, 90 minutes
                    // gives 1 hour plus 30 minutes, and the two parts are joined with a space.
                    unitNumberFormatter.formatNumber(
                        number = (duration.minutes % 60).toDouble(),
                        unitInfo = UnitInfo(
                            unit = MeasureUnit.MINUTE,
                            unitWidth = UnitWidth.WIDE,
                        ),
                    )
                } else {
                    // A whole number of hours yields null here, and listOfNotNull drops it. For
                    // example, 120 minutes leaves only the 2-hour text, with no zero-minute part
                    // and no trailing space.
                    null
                },
            )
                .joinToString(separator = " ")
        }
    }
}
