/*
 * Renders a read-only text field that shows a formatted date and, when enabled, opens a Material 3
 * date picker dialog on click. Whether the dialog is open is kept in saved state owned by
 * DateInputField, and the private dialog only reports back through its dismiss and date callbacks.
 * Dates go to the picker as UTC-midnight epoch millis and come back through the same UTC
 * conversion, so the day does not shift with the device time zone. The caller's isDateSelectable
 * filter is applied to every day and, through January 1, to years.
 */
package app.heightpicker

import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset

@Composable
fun DateInputField(
    label: String,
    date: LocalDate?,
    onValueChange: (LocalDate) -> Unit,
    formatDate: (LocalDate) -> String,
    modifier: Modifier = Modifier,
    readOnly: Boolean = false,
    enabled: Boolean = true,
    placeholder: String? = null,
    supportingText: String? = null,
    colors: TextInputFieldColors = TextInputFieldDefaults.textInputFieldColors(),
    isDateSelectable: (LocalDate) -> Boolean = { true },
) {
    // Kept with rememberSaveable so an open dialog is shown again after the activity is recreated.
    // Only dismissing or confirming the dialog sets it back to false.
    val dialogVisible = rememberSaveable { mutableStateOf(false) }
    
    // Show dialog if visible
    if (dialogVisible.value) {
        // With no date set, the picker starts on today's date in the system default time zone.
        InputDatePickerDialog(
            onDismissRequest = { dialogVisible.value = false },
            onDateSelected = onValueChange,
            date = date ?: LocalDate.now(),
            isDateSelectable = isDateSelectable
        )
    }
    
    // A null date shows an empty string, so the placeholder can appear.
    ReadOnlyOutlinedTextFieldWithAction(
        value = date?.let(formatDate) ?: "",
        modifier = modifier,
        placeholder = placeholder,
        label = label,
        supportingText = supportingText,
        colors = colors,
        onClick = {
            if (enabled) {
                // While disabled, a click changes nothing and the dialog stays closed.
                dialogVisible.value = true
            }
        }
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun InputDatePickerDialog(
    onDismissRequest: () -> Unit,
    onDateSelected: (LocalDate) -> Unit,
    date: LocalDate,
    isDateSelectable: (LocalDate) -> Boolean,
) {
    val initialDateMillis = date.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
    val datePickerState = rememberDatePickerState(
        initialSelectedDateMillis = initialDateMillis,
        selectableDates = object : SelectableDates {
            override fun isSelectableYear(year: Int): Boolean {
                // A year is selectable when its first day is
                val firstDayOfYear = LocalDate.of(year, 1, 1)
                return isDateSelectable(firstDayOfYear)
            }

            // The picker passes each day as UTC millis, and the UTC conversion makes the checked
            // day match the day on screen.
            override fun isSelectableDate(utcTimeMillis: Long): Boolean {
                val selectedDate = Instant.ofEpochMilli(utcTimeMillis)
                    .atZone(ZoneOffset.UTC)
                    .toLocalDate()
                return isDateSelectable(selectedDate)
            }
        }
    )
    
    // Confirming closes the dialog before it reports the date. If the picker holds no selection,
    // confirming only closes the dialog and onDateSelected is not called.
    DatePickerDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            TextButton(
                onClick = {
                    onDismissRequest()
                    datePickerState.selectedDateMillis?.let { millis ->
                        val selectedDate = Instant.ofEpochMilli(millis)
                            .atZone(ZoneOffset.UTC)
                            .toLocalDate()
                        onDateSelected(selectedDate)
                    }
                }
            ) {
                Text("OK")
            }
        },
        dismissButton = {
            TextButton(
                onClick = onDismissRequest
            ) {
                Text("Cancel")
            }
        }
    ) {
        // Without the mode toggle, only calendar selection is offered and typed date entry is
        // hidden.
        DatePicker(
            state = datePickerState,
            showModeToggle = false
        )
    }
}
