/*
 * Shows a generic read-only outlined field whose value can only be picked from a dropdown menu of
 * possible values. Menu open/closed state is kept locally, while the selected value belongs to the
 * caller: picking an item only reports it through onValueChange, so the field text changes only
 * after the caller passes the new value back in. The state parameter blocks opening when disabled
 * and marks the field as an error when set to error.
 */
package app.heightpicker

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.defaults.ThemeColors
import kotlinx.collections.immutable.ImmutableList

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun <T> TextDropDownField(
    value: T?,
    possibleValues: ImmutableList<T>,
    modifier: Modifier = Modifier,
    state: InputFieldState = InputFieldState.NORMAL,
    label: String? = null,
    prefix: String? = null,
    suffix: String? = null,
    valueToString: @Composable (T) -> String = { it.toString() },
    onValueChange: (T) -> Unit,
) {
    // Starts closed and is remembered across recompositions, so the menu stays open while the
    // caller updates other parameters.
    var isExpanded by remember { mutableStateOf(false) }

    // IntrinsicSize.Min sizes the box to the field's minimum intrinsic width, and the field's
    // fillMaxWidth then fills exactly that width.
    ExposedDropdownMenuBox(
        expanded = isExpanded,
        onExpandedChange = {
            if (state != InputFieldState.DISABLED) {
                // The requested value passed to the lambda is ignored and the flag is toggled
                // instead. When disabled, taps do nothing, but a menu that was already open stays
                // open until it is dismissed.
                isExpanded = !isExpanded
            }
        },
        modifier = modifier.width(IntrinsicSize.Min)
    ) {
        // Read-only field: the value can only be changed through the menu below.
        OutlinedTextField(
            value = value?.let { valueToString(it) }.orEmpty(),
            onValueChange = {},
            modifier = Modifier
                .menuAnchor(ExposedDropdownMenuAnchorType.PrimaryNotEditable, true)
                .fillMaxWidth(),
            enabled = state != InputFieldState.DISABLED,
            readOnly = true,
            label = label?.let { text ->
                {
                    // Label, prefix and suffix slots get a lambda only when their text is
                    // non-null; a null text passes null, so that slot is left empty.
                    Text(
                        text = text
                    )
                }
            },
            prefix = prefix?.let { text ->
                {
                    Text(
                        text = text
                    )
                }
            },
            trailingIcon = {
                ExposedDropdownMenuDefaults.TrailingIcon(isExpanded)
            },
            suffix = suffix?.let { text ->
                {
                    Text(
                        text = text
                    )
                }
            },
            isError = state == InputFieldState.ERROR,
            shape = RoundedCornerShape(12.dp),
            colors = OutlinedTextFieldDefaults.colors(
                errorTrailingIconColor = ThemeColors.colors.error,
                focusedTrailingIconColor = ThemeColors.colors.iconColor,
                unfocusedTrailingIconColor = ThemeColors.colors.iconColor,
            )
        )

        // Dismissing by tapping outside the menu or pressing back only closes it, and
        // onValueChange is not called.
        ExposedDropdownMenu(
            expanded = isExpanded,
            onDismissRequest = {
                isExpanded = false
            },
        ) {
            // Items appear in list order, and a duplicate entry shows up twice. An empty list
            // still opens an empty menu. A click reports the item even when it equals the current
            // value.
            possibleValues.forEach { v ->
                DropdownMenuItem(
                    text = { Text(valueToString(v)) },
                    onClick = {
                        onValueChange(v)
                        isExpanded = false
                    }
                )
            }
        }
    }
}
