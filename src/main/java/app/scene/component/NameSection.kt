/*
 * Renders a single-line outlined text field for entering a scene name, and the caller fully
 * controls its value. The field shows name, and every edit goes out through onNameChange,
 * including the one from the clear button. The isCustom flag drives the error look: it swaps the
 * clear button for an error icon and adds a hint below the field. Any keyboard action drops focus
 * and hides the keyboard.
 */
package app.scene.component

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Error
import androidx.compose.material3.IconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import app.defaults.ThemeColors
import com.pelrano.selterix.feature.evrero.impl.R

@Composable
fun NameSection(
    name: String,
    onNameChange: (String) -> Unit,
    isCustom: Boolean,
    modifier: Modifier = Modifier
) {
    // Both values are read here, during composition, because CompositionLocals cannot be read
    // inside the keyboard callback.
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val extendedColors = ThemeColors.typography
    val shapes = ThemeColors.shapes

    OutlinedTextField(
        value = name,
        onValueChange = onNameChange,
        modifier = modifier,
        textStyle = extendedColors.body,
        label = { Text(stringResource(R.string.soothing_handle_scene_name_label)) },
        placeholder = { Text(stringResource(R.string.soothing_handle_custom_scene_enter_scene_name)) },
        maxLines = 1,
        isError = isCustom,
        trailingIcon = {
            if (isCustom) {
                // In the error state no clear button is offered, even when name has text.
                Icon(
                    Icons.Default.Error,
                    contentDescription = null
                )
            } else if (name.isNotBlank()) {
                // Clearing sends an empty string, and the field only empties once the caller
                // passes that string back as name.
                IconButton(onClick = { onNameChange("") }) {
                    Icon(imageVector = Icons.Default.Clear, contentDescription = null)
                }
            }
        },
        supportingText = if (isCustom) {
            { Text(stringResource(R.string.soothing_handle_custom_scene_name_hint), style = extendedColors.caption) }
        } else null,
        shape = shapes.small,
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Sentences,
            imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions {
            // Any IME action clears focus and hides the keyboard.
            focusManager.clearFocus(true)
            // clearFocus(true) forces focus off. The controller can be null, and in that case only
            // focus is cleared.
            keyboardController?.hide()
        }
    )
}
