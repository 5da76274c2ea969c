/*
 * Provides an eight-box entry field for a JoinFamilyCode, plus a button that pastes a valid code
 * found in the clipboard. JoinFamilyCodeField stores the clipboard text it receives and renders
 * CodeCharsRow, which draws one CodeInputChar per position. Each box reports edits through
 * handleCharInput and backspace key presses through handleBackspace. Both helpers build a new code
 * with replaceCharAt, pass it up through onCodeChange and then move focus with requestFocusAt. The
 * caller owns the code state and must feed the changed value back in for the boxes to update.
 */
package app.joincode

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalTextToolbar
import androidx.compose.ui.platform.TextToolbar
import androidx.compose.ui.platform.TextToolbarStatus
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.clipboard.ClipboardTextListener
import actionbutton.ActionButtonDefaults
import actionbutton.SmallTextActionButton
import app.defaults.ThemeColors
import com.pelrano.selterix.R

/**
 * Matches exactly one ASCII letter or digit, because Regex.matches tests the whole input.
 */
private val alphanumericPattern = Regex("[A-Za-z0-9]")

private fun isSingleAlphanumeric(s: String): Boolean {
    if (s.length != 1) return false
    return alphanumericPattern.matches(s)
}

/**
 * A string is a valid code only when its length equals JoinFamilyCode.SIZE and each character is
 * an ASCII letter or digit. Case is not checked, so "ab12cd34" passes and is uppercased later,
 * when it is pasted.
 */
private fun isValidCode(s: String): Boolean {
    if (s.length != JoinFamilyCode.SIZE) return false
    for (c in s) if (!isSingleAlphanumeric(c.toString())) return false
    return true
}

/**
 * Returns the character that [newText] adds to [s], "" when one character was removed,
 * or null for any other change.
 */
private fun diffChar(s: String, newText: String): String? {
    // For example, with s = "" and newText = "k", the first character not found in s is 'k'. If
    // the added character already occurs in s, nothing is found and null is returned.
    if (newText.length == s.length + 1) {
        val newChar = newText.firstOrNull { it !in s }
        return newChar?.toString()
    }
    // A shorter text is reported as "" no matter which character went, so the caller can tell a
    // removal apart from an addition.
    if (newText.length == s.length - 1) return ""
    return null
}

/**
 * Returns a new [JoinFamilyCode][app.joincode.JoinFamilyCode] with the character at [index] replaced by [value].
 */
private fun replaceCharAt(
    code: JoinFamilyCode,
    index: Int,
    value: String
): JoinFamilyCode {
    // Copies the list, so the code passed in is left unchanged and the caller receives a separate
    // value to hand to onCodeChange.
    val newChars = code.code.toMutableList().apply { set(index, value) }
    return JoinFamilyCode(newChars)
}

private fun requestFocusAt(focusRequesters: List<FocusRequester>, index: Int) {
    // The index is clamped to the eight boxes. Backspace in the first box keeps focus there, and
    // typing in the last box does not move focus past it.
    focusRequesters[index.coerceIn(0, 7)].requestFocus()
}

private fun handleBackspace(
    key: Key?,
    code: JoinFamilyCode,
    onCodeChange: (JoinFamilyCode) -> Unit,
    index: Int,
    onFocusIndex: (Int) -> Unit
): Boolean {
    // Any backspace clears the box at index, even one that is already empty, and then moves focus
    // one box to the left.
    val isBackspace = key == Key.Backspace
    if (isBackspace) {
        onCodeChange(replaceCharAt(code, index, ""))
        onFocusIndex(index - 1)
        // Returning true consumes the key event, so the text field does not also handle the
        // deletion.
        return true
    }
    return false
}

private fun handleCharInput(
    newText: String,
    code: JoinFamilyCode,
    onCodeChange: (JoinFamilyCode) -> Unit,
    index: Int,
    onFocusIndex: (Int) -> Unit
) {
    // The box holds at most one character, so diffChar compares against that single string. For
    // example, "" plus a typed "q" gives "Q" after uppercasing.
    val newChar = diffChar(code.code[index], newText)?.uppercase()
    // Removals ("" fails the check), multi-character changes (null) and symbols are ignored here.
    // Clearing a box happens only through the backspace key handler.
    if (newChar == null || !isSingleAlphanumeric(newChar)) return
    // The new character replaces the old one, and focus then moves to the next box.
    onCodeChange(replaceCharAt(code, index, newChar))
    onFocusIndex(index + 1)
}

private fun dispatchChange(
    step: (Int, String) -> Unit,
    index: Int,
    newText: String
) {
    step(index, newText)
}

/**
 * Row of eight single-character inputs for a [JoinFamilyCode], with a gap after the fourth one.
 * Typing moves the focus forward, backspace clears the character and moves the focus back.
 */
@Composable
private fun CodeCharsRow(
    code: JoinFamilyCode,
    onCodeChange: (JoinFamilyCode) -> Unit,
    errorMessage: String?,
    modifier: Modifier = Modifier
) {
    // The requesters are remembered so that each box keeps the same FocusRequester across
    // recompositions. If they were rebuilt, focus moves would target requesters that no longer
    // belong to any box.
    val focusRequesters = remember { List(JoinFamilyCode.SIZE) { FocusRequester() } }
    val onFocusIndex: (Int) -> Unit = { newIndex -> requestFocusAt(focusRequesters, newIndex) }
    val onKey: (Int, Key?) -> Boolean = { index, key ->
        handleBackspace(key, code, onCodeChange, index, onFocusIndex)
    }
    val onCharChange: (Int, String) -> Unit = { index, newText ->
        handleCharInput(newText, code, onCodeChange, index, onFocusIndex)
    }
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        repeat(JoinFamilyCode.SIZE) { index ->
            CodeInputChar(
                modifier = Modifier
                    .weight(1f)
                    .focusRequester(focusRequesters[index])
                    .onKeyEvent { it.type == KeyEventType.KeyDown && onKey(index, it.key) },
                text = code.code[index],
                isError = errorMessage != null,
                onValueChange = { newText ->
                    dispatchChange(onCharChange, index, newText)
                }
            )
            // This adds a gap between the fourth and fifth boxes that is 0.4 of one box's width.
            if (index == 3) Spacer(Modifier.weight(0.4f))
        }
    }
}

@Composable
private fun CodeInputChar(
    text: String,
    isError: Boolean,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    val backgroundColor = if (isError) {
        ThemeColors.current.errorBackground
    } else {
        ThemeColors.current.inputBackground
    }
    // When the box is not focused, the border takes the background colour, so no separate outline
    // shows.
    val borderColor = if (isFocused && isError) {
        ThemeColors.current.error
    } else if (isFocused) {
        ThemeColors.current.primary
    } else {
        backgroundColor
    }
    // Selection, cursor and the text toolbar are hidden for the single characters
    val selectionColors = remember {
        TextSelectionColors(handleColor = Color.Transparent, backgroundColor = Color.Transparent)
    }
    // A toolbar whose showMenu does nothing and whose status is always Hidden, so copy, paste and
    // select-all menus never appear on a box.
    val textToolbar = remember {
        object : TextToolbar {
            override fun showMenu(
                rect: Rect,
                onCopyRequested: (() -> Unit)?,
                onPasteRequested: (() -> Unit)?,
                onCutRequested: (() -> Unit)?,
                onSelectAllRequested: (() -> Unit)?
            ) {
            }

            override val status: TextToolbarStatus
                get() = TextToolbarStatus.Hidden

            override fun hide() {
            }
        }
    }
    CompositionLocalProvider(
        LocalTextSelectionColors provides selectionColors,
        LocalTextToolbar provides textToolbar
    ) {
        BasicTextField(
            value = text,
            onValueChange = { newValue -> onValueChange(newValue) },
            modifier = modifier
                .background(backgroundColor, RoundedCornerShape(8.dp))
                .border(1.dp, borderColor, RoundedCornerShape(8.dp))
                .padding(vertical = 16.dp),
            textStyle = LocalTextStyle.current.copy(
                color = ThemeColors.current.onSurface,
                textAlign = TextAlign.Center
            ),
            singleLine = true,
            interactionSource = interactionSource,
            cursorBrush = SolidColor(Color.Transparent)
        )
    }
}

/**
 * Accumulates single characters into a [JoinFamilyCode][app.joincode.JoinFamilyCode] and offers
 * to paste a valid code found in the clipboard.
 *
 * @param code         Current code value.
 * @param onCodeChange Called when the user changes the code. Parent should update its state.
 * @param modifier     Optional modifier for the field container.
 * @param errorMessage Shown below the row when not blank; pass null when there is no error.
 */
@Composable
fun JoinFamilyCodeField(
    code: JoinFamilyCode,
    onCodeChange: (JoinFamilyCode) -> Unit,
    modifier: Modifier = Modifier,
    errorMessage: String? = null
) {

    // Holds the latest clipboard text delivered to onPaste. While it is still null, the paste
    // button stays hidden outside inspection mode.
    var fieldText: String? by remember { mutableStateOf<String?>(null) }
    val onPaste: (String) -> Unit = { text -> fieldText = text }
    ClipboardTextListener(onPaste)

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CodeCharsRow(
            code = code,
            onCodeChange = onCodeChange,
            errorMessage = errorMessage,
            modifier = Modifier.fillMaxWidth()
        )

        AnimatedVisibility(visible = !errorMessage.isNullOrBlank()) {
            Text(
                text = errorMessage ?: "",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodySmall
            )
        }
        // In inspection mode the button is always shown. Otherwise it is shown only for valid
        // clipboard text that code.matches reports as different from the current code.
        val isPastePromptVisible = LocalInspectionMode.current
            || fieldText?.let { isValidCode(it) && !code.matches(it) } == true

        AnimatedVisibility(
            visible = isPastePromptVisible,
            modifier = Modifier.padding(top = 16.dp)
        ) {
            val text = stringResource(R.string.join_family_paste_from_clipboard)
            SmallTextActionButton(
                text = text,
                onClick = {
                    val pastedText = fieldText
                    if (pastedText != null && isValidCode(pastedText)) {
                        // Each character becomes its own uppercase string, for example "ab12cd34"
                        // becomes ["A","B","1","2","C","D","3","4"], which matches the
                        // one-string-per-box layout.
                        onCodeChange(
                            JoinFamilyCode(
                                pastedText.map { it.uppercase() }
                            )
                        )
                    }
                },
                colors = ActionButtonDefaults.textButtonColors(ThemeColors.current.primary)
            )
        }
    }
}
