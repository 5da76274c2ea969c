/*
 * Captures the fourteen arguments of a read-only outlined text field with a click action, and
 * forwards them to TextInputFieldKt.ReadOnlyOutlinedTextFieldWithActionWrapper when invoked.
 * Fields are fixed at construction, so each invocation differs only in the composer and the change
 * mask.
 */
package app.heightpicker;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kg.a_2;

import kotlin.jvm.functions.Function2;

import u0.y_2;

public final class TextFieldWithLabelContent implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final String label;
    public final String placeholder;
    public final String supportingText;
    public final boolean enabled;
    public final TextInputFieldColors colors;
    public final a_2 onClick;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final y_2 textStyle;
    public final int maxLines;
    public final int minLines;
    public final int height;

    /**
     * Four String parameters sit together (text, label, placeholder, supportingText), as do the
     * two Function2 icons and the three trailing ints. Misordered arguments of the same type
     * compile but put the value in the wrong slot.
     */
    public TextFieldWithLabelContent(String text, Modifier modifier, String label, String placeholder, String supportingText, boolean enabled, TextInputFieldColors colors, a_2 onClick, Function2 leadingIcon, Function2 trailingIcon, y_2 textStyle, int maxLines, int minLines, int height) {
        this.text = text;
        this.modifier = modifier;
        this.label = label;
        this.placeholder = placeholder;
        this.supportingText = supportingText;
        this.enabled = enabled;
        this.colors = colors;
        this.onClick = onClick;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.textStyle = textStyle;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.height = height;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // changed is cast to Integer, so a different boxed type fails here with
        // ClassCastException.
        return TextInputFieldKt.ReadOnlyOutlinedTextFieldWithActionWrapper(text, modifier, label, placeholder, supportingText, enabled, colors, onClick, leadingIcon, trailingIcon, textStyle, maxLines, minLines, height, (Composer) composer, (Integer) changed);
    }
}
