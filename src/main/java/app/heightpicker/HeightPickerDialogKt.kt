/*
 * Shows a modal dialog for picking a height, in feet and inches or in whole centimeters depending
 * on LocalUseImperialUnits, and reports the choice in centimeters. heightPickerDialog chooses the
 * imperial or metric content body. Each body seeds int state from the optional initial height,
 * clamps it to the given ranges, and places NumberPicker widgets in a shared Card with a title and
 * cancel/confirm buttons. The confirm button first calls the body's selection callback, which
 * converts the state to centimeters, and then the dismiss callback, so the dialog closes after
 * every confirmation.
 */
package app.heightpicker

import android.icu.util.MeasureUnit
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import actionbutton.ActionButtonDefaults
import actionbutton.SmallTextActionButton
import com.pelrano.selterix.common.ui.R
import com.pelrano.selterix.shared.units.api.formatters.UnitNumberFormatter
import kotlin.math.roundToInt
import app.format.LocalHeightConverter
import app.format.LocalUseImperialUnits
import app.format.LocalUnitNumberFormatter
import theme.AppTheme

/**
 * Two pickers side by side, feet then inches. Each clamps its starting value and every reported
 * value to its own range before calling the matching callback; the caller owns the state.
 */
@Composable
private fun imperialHeightPickerBody(
    feet: Int,
    inch: Int,
    onFeetSelect: (Int) -> Unit,
    onInchSelect: (Int) -> Unit,
    feetRange: IntRange,
    inchRange: IntRange,
    modifier: Modifier = Modifier,
) {
    val formatter = LocalUnitNumberFormatter.current
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
    ) {
        // Labels each feet value with the formatter's short foot unit and default rounding, so the
        // text follows the local formatter rather than a fixed string.
        NumberPicker(
            range = feetRange,
            initialValue = feet.coerceIn(feetRange),
            onValueChange = { onFeetSelect(it.coerceIn(feetRange)) },
            label = { value: Int ->
                formatter.formatNumber(
                    value.toDouble(),
                    UnitNumberFormatter.UnitInfo(MeasureUnit.FOOT, UnitNumberFormatter.UnitWidth.SHORT),
                    UnitNumberFormatter.RoundingInfo.createDefault(),
                )
            }
        )
        // The 16 dp start padding separates the inch picker from the feet picker.
        NumberPicker(
            range = inchRange,
            initialValue = inch.coerceIn(inchRange),
            onValueChange = { selected: Int -> onInchSelect(selected.coerceIn(inchRange)) },
            modifier = Modifier.padding(start = 16.dp),
            label = { value: Int ->
                formatter.formatNumber(
                    value.toDouble(),
                    UnitNumberFormatter.UnitInfo(MeasureUnit.INCH, UnitNumberFormatter.UnitWidth.SHORT),
                    UnitNumberFormatter.RoundingInfo.createDefault(),
                )
            }
        )
    }
}

/**
 * A single centimeter picker that, like the imperial body, clamps the starting value and every
 * selection to cmRange.
 */
@Composable
private fun metricHeightPickerBody(
    height: Int,
    onSelect: (Int) -> Unit,
    cmRange: IntRange,
    modifier: Modifier = Modifier,
) {
    val formatter = LocalUnitNumberFormatter.current
    NumberPicker(
        range = cmRange,
        initialValue = height.coerceIn(cmRange),
        onValueChange = { onSelect(it.coerceIn(cmRange)) },
        modifier = modifier,
        label = {
            formatter.formatNumber(
                it.toDouble(),
                UnitNumberFormatter.UnitInfo(MeasureUnit.CENTIMETER, UnitNumberFormatter.UnitWidth.SHORT),
                UnitNumberFormatter.RoundingInfo.createDefault(),
            )
        },
    )
}

/**
 * Holds feet and inches as two separate saveable int states and converts them back to centimeters
 * only when the user confirms.
 */
@Composable
private fun imperialDialogContentBody(
    onDismiss: () -> Unit,
    onSelect: (Double) -> Unit,
    initialHeightCm: Double?,
    feetRange: IntRange,
    inchRange: IntRange,
    modifier: Modifier = Modifier,
) {
    val converter = LocalHeightConverter.current
    // Without a convertible initial height, both pickers start at the lower end of their range
    val (feet, inch) = remember(initialHeightCm) {
        // The feet and inches from the converter are clamped here to the picker ranges; the pickers
        // also clamp what they show and what they report.
        initialHeightCm?.let { converter.cmToFeetAndInches(it) }
            ?.let { (f, i) -> f.coerceIn(feetRange) to i.coerceIn(inchRange) }
            ?: (feetRange.first to inchRange.first)
    }
    // The initializer runs only when no saved value exists, so later changes to the pair computed
    // above do not move the pickers.
    val heightFeetState = rememberSaveable { mutableIntStateOf(feet) }
    val heightInchState = rememberSaveable { mutableIntStateOf(inch) }
    dialogContentWrapperBody(
        cancelText = onDismiss,
        confirmText = {
            onSelect(converter.feetAndInchesToCm(heightFeetState.intValue.toDouble(), heightInchState.intValue.toDouble()))
        },
        modifier = modifier,
    ) {
        // These callbacks write straight into the state, because the picker body has already
        // clamped the values.
        imperialHeightPickerBody(
            heightFeetState.intValue,
            heightInchState.intValue,
            { heightFeetState.intValue = it },
            { heightInchState.intValue = it },
            feetRange,
            inchRange,
        )
    }
}

/**
 * Stores a whole number of centimeters, so a fractional initial height is rounded. With cmRange
 * 100..250, 172.6 becomes 173, 300 becomes 250, and null starts at 100.
 */
@Composable
private fun metricDialogContentBody(
    onDismiss: () -> Unit,
    onSelect: (Double) -> Unit,
    initialHeightCm: Double?,
    cmRange: IntRange,
) {
    // Plain remember with no key, so the starting value is computed once each time this body
    // enters composition.
    val height = remember {
        mutableIntStateOf(
            initialHeightCm?.let { finiteHeight ->
                finiteHeight.roundToInt().coerceIn(cmRange)
            } ?: cmRange.first
        )
    }
    // Confirm passes the chosen integer as a Double, so 173 becomes 173.0.
    dialogContentWrapperBody(
        cancelText = onDismiss,
        confirmText = { onSelect(height.intValue.toDouble()) },
        modifier = Modifier.fillMaxSize(),
    ) {
        metricHeightPickerBody(
            height = height.intValue,
            onSelect = { height.intValue = it.coerceIn(cmRange) },
            cmRange = cmRange,
        )
    }
}

/**
 * Cancel and confirm buttons aligned to the end of the row, both drawn in the theme's accent text
 * color.
 */
@Composable
private fun heightPickerActionButtons(
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val cancelText = stringResource(R.string.height_picker_dialog_cancel)
    val confirmText = stringResource(R.string.height_picker_dialog_confirm)
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.End,
    ) {
        SmallTextActionButton(
            cancelText,
            onClick = onCancel,
            colors = ActionButtonDefaults.textButtonColors(AppTheme.colors.accent),
        )
        // Confirming also closes the dialog
        SmallTextActionButton(
            confirmText,
            onClick = {
                onConfirm()
                onCancel()
            },
            colors = ActionButtonDefaults.textButtonColors(AppTheme.colors.accent),
        )
    }
}

/**
 * Public entry point. metricRangeCm bounds the centimeter picker, the first range of
 * imperialRangeFtInch bounds feet and the second bounds inches. initialHeight is in centimeters,
 * and null starts each picker at the low end of its range. onHeightSelect receives centimeters
 * whichever unit is shown, and onDismissRequest also fires after a confirmation.
 */
@Composable
fun heightPickerDialog(
    onDismissRequest: () -> Unit,
    onHeightSelect: (Double) -> Unit,
    metricRangeCm: IntRange,
    imperialRangeFtInch: Pair<IntRange, IntRange>,
    initialHeight: Double? = null,
) {
    Dialog(onDismissRequest = onDismissRequest) {
        // Switching the unit setting swaps the whole body, and the new body's state starts again
        // from initialHeight.
        if (LocalUseImperialUnits.current) {
            imperialDialogContentBody(
                onDismiss = onDismissRequest,
                onSelect = onHeightSelect,
                initialHeightCm = initialHeight,
                feetRange = imperialRangeFtInch.first,
                inchRange = imperialRangeFtInch.second,
            )
        } else {
            metricDialogContentBody(
                onDismiss = onDismissRequest,
                onSelect = onHeightSelect,
                initialHeightCm = initialHeight,
                cmRange = metricRangeCm,
            )
        }
    }
}

/**
 * Shared frame for both unit systems: a full-width card holding the title, the picker content
 * centered in a padded box, and the action row. cancelText and confirmText are click callbacks,
 * handed to the buttons as onCancel and onConfirm.
 */
@Composable
private fun dialogContentWrapperBody(
    cancelText: () -> Unit,
    confirmText: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    Card(
        modifier = modifier.fillMaxWidth().wrapContentHeight(),
        shape = AppTheme.shapes.card,
        colors = CardDefaults.cardColors(containerColor = AppTheme.colors.surface),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
        ) {
            Text(
                text = stringResource(
                    id = R.string.height_picker_dialog_title,
                ),
                modifier = Modifier.fillMaxWidth(),
                style = AppTheme.typography.title,
            )
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                contentAlignment = Alignment.Center,
            ) {
                // Picker content supplied by the imperial or metric body.
                content()
            }
            heightPickerActionButtons(
                onCancel = cancelText,
                onConfirm = confirmText,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp)
            )
        }
    }
}
