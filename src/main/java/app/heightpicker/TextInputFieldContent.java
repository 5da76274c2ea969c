/*
 * Captures the eighteen arguments of an editable text input field and forwards them unchanged to
 * TextInputFieldKt.TextInputFieldWrapper when invoked with a composer and a change mask. The
 * values are final, so repeated invocations reuse the same configuration and callbacks; only the
 * composer and the mask vary between calls.
 */
package app.heightpicker;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kg.l_2;

import kotlin.jvm.functions.Function2;

import u0.A_2;
import u0.y_2;

public final class TextInputFieldContent implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final InputFieldState state;
    public final String label;
    public final String placeholder;
    public final String supportingText;
    public final boolean enabled;
    public final int maxLines;
    public final int minLines;
    public final TextInputFieldColors colors;
    public final A_2 textStyle;
    public final y_2 shape;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final l_2 onValueChange;
    public final int width;
    public final int height;
    public final int padding;

    /**
     * The order is positional with many repeated types: text, label, placeholder and
     * supportingText are Strings, and maxLines, minLines, width, height and padding are ints. A
     * swap among them compiles and alters layout or content without any error.
     */
    public TextInputFieldContent(String text, Modifier modifier, InputFieldState state, String label, String placeholder, String supportingText, boolean enabled, int maxLines, int minLines, TextInputFieldColors colors, A_2 textStyle, y_2 shape, Function2 leadingIcon, Function2 trailingIcon, l_2 onValueChange, int width, int height, int padding) {
        this.text = text;
        this.modifier = modifier;
        this.state = state;
        this.label = label;
        this.placeholder = placeholder;
        this.supportingText = supportingText;
        this.enabled = enabled;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.colors = colors;
        this.textStyle = textStyle;
        this.shape = shape;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.onValueChange = onValueChange;
        this.width = width;
        this.height = height;
        this.padding = padding;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // changed must be an Integer at runtime; another boxed number throws ClassCastException.
        return TextInputFieldKt.TextInputFieldWrapper(text, modifier, state, label, placeholder, supportingText, enabled, maxLines, minLines, colors, textStyle, shape, leadingIcon, trailingIcon, onValueChange, width, height, padding, (Composer) composer, (Integer) changed);
    }
}
