/*
 * Renders a single-line outlined password field whose enabled, read-only and error styling follow
 * an InputFieldState. A remembered visibility flag switches the text between masked and plain
 * display, and a trailing button flips that flag. The button shows an eye icon in NORMAL state
 * with text and an error icon in ERROR state. The text itself is not stored here: each edit goes
 * to onValueChange, and the caller must pass the new value back in.
 */
package app.heightpicker

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.semantics.contentType
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.defaults.ThemeColors

@Composable
fun PasswordInputField(
    value: String,
    modifier: Modifier = Modifier,
    state: InputFieldState = InputFieldState.NORMAL,
    placeholder: String? = null,
    label: String? = null,
    supportingText: String? = null,
    colors: TextInputFieldColors = TextInputFieldDefaults.textInputFieldColors(),
    onValueChange: (String) -> Unit,
) {
    // Starts masked and survives recomposition, but resets to masked if the field leaves
    // composition and comes back.
    val isPasswordVisible = remember { mutableStateOf(false) }

    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.semantics {
            // Marks the field as password content so autofill services can offer stored
            // credentials.
            contentType = ContentType.Password
        },
        enabled = state != InputFieldState.DISABLED,
        readOnly = (state == InputFieldState.DISABLED || state == InputFieldState.READ_ONLY),
        label = label?.let { { Text(it) } },
        placeholder = placeholder?.let { { Text(it) } },
        supportingText = supportingText?.let { { Text(it) } },
        isError = (state == InputFieldState.ERROR),
        singleLine = true,
        keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Password),
        visualTransformation = if (isPasswordVisible.value) {
            // Plain display when the flag is true; PasswordVisualTransformation replaces each
            // character with a mask only on screen, so onValueChange still receives the real text.
            VisualTransformation.None
        } else {
            PasswordVisualTransformation()
        },
        trailingIcon = if (state == InputFieldState.NORMAL && value.isNotEmpty()) {
            {
                // The eye button exists only for NORMAL state with non-empty text; for example, an
                // empty NORMAL field or a DISABLED one gets no trailing icon.
                IconButton(onClick = { isPasswordVisible.value = !isPasswordVisible.value }) {
                    // This explicit tint takes precedence over the focused and unfocused
                    // trailing-icon colors passed below, so those colors apply only to icons drawn
                    // without a tint.
                    val iconTint = ThemeColors.current.iconColor
                    Icon(
                        imageVector = if (isPasswordVisible.value) {
                            // The open eye shows while the text is plain, and the crossed eye
                            // shows while it is masked.
                            Icons.Default.Visibility
                        } else {
                            Icons.Default.VisibilityOff
                        },
                        contentDescription = "Toggle password visibility",
                        tint = iconTint
                    )
                }
            }
        } else if (state == InputFieldState.ERROR) {
            {
                // In ERROR state the click still flips the visibility flag while the icon stays
                // the error glyph, so the mask can change without the icon changing.
                IconButton(onClick = { isPasswordVisible.value = !isPasswordVisible.value }) {
                    // With no tint set, this icon takes the errorTrailingIconColor supplied
                    // through the field colors.
                    Icon(
                        imageVector = Icons.Default.Error,
                        contentDescription = null
                    )
                }
            }
        } else {
            // DISABLED, READ_ONLY and empty NORMAL fields end up here with no trailing icon.
            null
        },
        shape = RoundedCornerShape(12.dp),
        colors = OutlinedTextFieldDefaults.colors(
            focusedTrailingIconColor = colors.getFocusedTrailingIconColor(),
            unfocusedTrailingIconColor = colors.getUnfocusedTrailingIconColor(),
            errorTrailingIconColor = colors.getErrorTrailingIconColor()
        )
    )
}
