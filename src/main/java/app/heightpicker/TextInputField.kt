/*
 * Two composables that wrap the Material 3 OutlinedTextField with a 12dp rounded shape and icon
 * colors taken from a TextInputFieldColors. The first shows a fixed value and turns a tap on the
 * field into an action by catching focus. The second maps an InputFieldState onto the enabled,
 * read-only and error flags and adds a trailing button that clears the text through the caller's
 * onValueChange. Both take their text from the caller and hold no state of their own.
 */
package app.heightpicker

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.pelrano.selterix.common.ui.R

/**
 * A picker-style field whose text only the caller can change, because onValueChange ignores all
 * input. onClick runs from the default trailing IconButton and from the field gaining focus. The
 * default icon lambda reads the onClick and colors parameters. Passing null for trailingIcon
 * removes the button, which leaves focus as the only trigger.
 */
@Composable
fun ReadOnlyOutlinedTextFieldWithAction(
    value: String,
    modifier: Modifier = Modifier,
    placeholder: String? = null,
    label: String? = null,
    supportingText: String? = null,
    isError: Boolean = false,
    colors: TextInputFieldColors = TextInputFieldDefaults.textInputFieldColors(),
    onClick: () -> Unit = {},
    trailingIcon: (@Composable () -> Unit)? = {
        IconButton(onClick = onClick) {
            // The tint comes from getTrailingIconColor, not the focus-dependent getters.
            // contentDescription is null, so the icon has no spoken label.
            Icon(
                painter = painterResource(R.drawable.ic_drop_down),
                contentDescription = null,
                tint = colors.getTrailingIconColor()
            )
        }
    },
    suffix: (@Composable () -> Unit)? = null,
    keyboardActions: KeyboardActions = KeyboardActions.Default
) {
    val focusManager = LocalFocusManager.current
    // Runs the action when the field gains focus, then clears the focus again
    val modifierBase = modifier.onFocusChanged {
        if (it.isFocused) {
            onClick()
            // Dropping focus lets a later tap focus the field again and run onClick again. Without
            // it, a field that is already focused would get no new focus event.
            focusManager.clearFocus()
        }
    }

    val shape = RoundedCornerShape(12.dp)

    // Only the trailing icon colors are overridden here. All other colors keep the
    // OutlinedTextFieldDefaults values.
    val textFieldColors = OutlinedTextFieldDefaults.colors(
        focusedTrailingIconColor = colors.getFocusedTrailingIconColor(),
        unfocusedTrailingIconColor = colors.getUnfocusedTrailingIconColor(),
        errorTrailingIconColor = colors.getErrorTrailingIconColor()
    )

    OutlinedTextField(
        value = value,
        onValueChange = {},
        modifier = modifierBase,
        enabled = true,
        readOnly = true,
        label = if (label != null) { { Text(label) } } else null,
        placeholder = if (placeholder != null) { { Text(placeholder) } } else null,
        trailingIcon = trailingIcon,
        suffix = suffix,
        supportingText = if (supportingText != null) { { Text(supportingText) } } else null,
        isError = isError,
        keyboardActions = keyboardActions,
        singleLine = true,
        shape = shape,
        colors = textFieldColors
    )
}

@Composable
fun TextInputField(
    value: String,
    modifier: Modifier = Modifier,
    state: InputFieldState = InputFieldState.NORMAL,
    placeholder: String? = null,
    label: String? = null,
    supportingText: String? = null,
    singleLine: Boolean = true,
    minLines: Int = 1,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    colors: TextInputFieldColors = TextInputFieldDefaults.textInputFieldColors(),
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    suffix: (@Composable () -> Unit)? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    onValueChange: (String) -> Unit
) {
    // This when expression covers all four states handled below. ERROR shows the alert icon and
    // the other states show the close icon. Tapping either one clears the text.
    val iconResource = when (state) {
        InputFieldState.NORMAL, InputFieldState.READ_ONLY, InputFieldState.DISABLED -> {
            R.drawable.ic_close_x
        }

        InputFieldState.ERROR -> R.drawable.ic_alert
    }

    val shape = RoundedCornerShape(12.dp)
    val isDisabled = state == InputFieldState.DISABLED
    // DISABLED sets both enabled = false and readOnly = true. READ_ONLY stays enabled, so the
    // field can still take focus and show the clear button.
    val isReadOnly = state == InputFieldState.READ_ONLY || isDisabled
    val isEnabled = state != InputFieldState.DISABLED
    val isError = state == InputFieldState.ERROR

    val textFieldColors = OutlinedTextFieldDefaults.colors(
        focusedLeadingIconColor = colors.getFocusedLeadingIconColor(),
        unfocusedLeadingIconColor = colors.getUnfocusedLeadingIconColor(),
        errorLeadingIconColor = colors.getErrorLeadingIconColor(),
        focusedTrailingIconColor = colors.getFocusedTrailingIconColor(),
        unfocusedTrailingIconColor = colors.getUnfocusedTrailingIconColor(),
        errorTrailingIconColor = colors.getErrorTrailingIconColor()
    )

    // The caller's value and onValueChange are passed through unchanged. The field only shows new
    // text after the caller feeds the new value back in.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = isEnabled,
        readOnly = isReadOnly,
        label = if (label != null) { { Text(text = label) } } else null,
        placeholder = if (placeholder != null) { { Text(text = placeholder) } } else null,
        leadingIcon = leadingIcon,
        // Clear button, shown for non-empty or erroneous input unless the field is disabled
        trailingIcon = if ((isError || value.isNotEmpty()) && !isDisabled) {
            {
                // For example, in the READ_ONLY state with value "180", the close button is shown.
                // Tapping it sends "" to onValueChange, even though typing is blocked.
                IconButton(onClick = { onValueChange("") }) {
                    Icon(
                        painter = painterResource(iconResource),
                        contentDescription = null
                    )
                }
            }
        } else null,
        suffix = suffix,
        supportingText = if (supportingText != null) { { Text(text = supportingText) } } else null,
        isError = isError,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        minLines = minLines,
        shape = shape,
        colors = textFieldColors
    )
}
