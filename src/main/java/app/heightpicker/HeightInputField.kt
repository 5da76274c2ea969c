/*
 * Shows a height held in centimetres as a read-only text field, formatted either as narrow
 * feet-and-inches or as a rounded centimetre number with a unit suffix, chosen by composition
 * locals. A click on an enabled field sets a saveable flag that composes the picker dialog. The
 * dialog gets a lambda that clears the flag and another that forwards its result to onValueChange.
 * The trailing button clears the value by passing null and shows an alert icon instead of a close
 * icon while in error.
 */
package app.heightpicker

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.pelrano.selterix.common.ui.R
import com.pelrano.selterix.shared.units.api.formatters.UnitNumberFormatter.UnitWidth
import com.pelrano.selterix.shared.units.api.formatters.UnitNumberFormatter.UnitInfo
import android.icu.util.MeasureUnit
import kotlin.math.roundToInt
import app.format.LocalHeightConverter
import app.format.LocalUnitNumberFormatter
import app.format.LocalUseImperialUnits

/**
 * Read-only input field showing a height in metric or imperial units. The unit system is
 * read from [LocalUseImperialUnits] and the number formatting uses [LocalUnitNumberFormatter].
 *
 * Clicking the field (when [enabled]) opens a picker limited by [metricRangeCm] and
 * [imperialRangeFtInch]; the trailing icon clears the value.
 */
@Composable
fun HeightInputField(
    label: String,
    value: Double?,
    onValueChange: (value: Double?) -> Unit,
    metricRangeCm: IntRange,
    imperialRangeFtInch: Pair<IntRange, IntRange>,
    modifier: Modifier = Modifier,
    error: Boolean = false,
    enabled: Boolean = true,
    initialValue: Double? = value,
    hint: String? = null,
    colors: TextInputFieldColors = TextInputFieldDefaults.textInputFieldColors(),
) {
    // Saveable, so an open picker stays open across activity recreation.
    var showPicker by rememberSaveable { mutableStateOf(false) }
    val heightConverter = LocalHeightConverter.current
    val isImperial = LocalUseImperialUnits.current
    val unitFormatter = LocalUnitNumberFormatter.current

    if (showPicker) {
        // The picker starts from initialValue, which follows value on each recomposition unless
        // the caller passes its own.
        heightPickerDialog(
            { showPicker = false },
            { onValueChange(it) },
            metricRangeCm,
            imperialRangeFtInch,
            initialValue,
        )
    }

    // Metric text is rounded to whole centimetres, so 172.6 shows as "173". A null value gives an
    // empty string in both unit systems.
    val text = if (isImperial && value != null) {
        val feetInches = heightConverter.cmToFeetAndInches(value)
        // If the converter yields no feet-and-inches pair, the field shows empty text even though
        // a value is set.
        if (feetInches != null) {
            "${unitFormatter.formatNumber(feetInches.first.toDouble(), UnitInfo(MeasureUnit.FOOT, UnitWidth.NARROW))}${
                unitFormatter.formatNumber(
                    feetInches.second.toDouble(),
                    UnitInfo(MeasureUnit.INCH, UnitWidth.NARROW)
                )
            }"
        } else ""
    } else value?.roundToInt()?.toString() ?: ""

    // In error the clear button is offered even when value is null, but never on a disabled field.
    val trailingIcon: @Composable (() -> Unit)? = if ((error || value != null) && enabled) {
        { InputClearTrailingIcon(isAlert = error) { onValueChange(null) } }
    } else null

    // Only metric text needs this suffix, since the imperial text already formats its own units.
    val suffix: @Composable (() -> Unit)? = if (!isImperial && value != null) {
        { Text(unitFormatter.formatUnit(MeasureUnit.CENTIMETER, UnitWidth.SHORT)) }
    } else null

    ReadOnlyOutlinedTextFieldWithAction(
        modifier = modifier,
        value = text,
        label = label,
        isError = error,
        supportingText = hint,
        colors = colors,
        trailingIcon = trailingIcon,
        suffix = suffix,
        onClick = { if (enabled) showPicker = true }
    )
}

@Composable
private fun InputClearTrailingIcon(isAlert: Boolean, onClick: (() -> Unit)) {
    IconButton(onClick = onClick, modifier = Modifier.size(24.dp)) {
        val icon = if (isAlert) R.drawable.ic_alert else R.drawable.ic_close_x
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
        )
    }
}
