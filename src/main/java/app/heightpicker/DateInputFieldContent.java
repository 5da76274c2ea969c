/*
 * Captures the fourteen arguments of a date input field and replays them into
 * DateInputFieldKt.invokeDateInputField whenever it is invoked with a composer and a change mask.
 * The fields are final and set once, so every invocation passes the same captured values. Only the
 * composer and the mask vary between calls.
 */
package app.heightpicker;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.time.LocalDate;

import kg.l_2;

import kotlin.jvm.functions.Function2;

public final class DateInputFieldContent implements Function2 {
    public final String text;
    public final LocalDate date;
    public final l_2 onValueChange;
    public final l_2 onDateSelected;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean readOnly;
    public final String label;
    public final String placeholder;
    public final TextInputFieldColors colors;
    public final l_2 validator;
    public final int maxLines;
    public final int minLines;
    public final int maxLength;

    /**
     * Arguments are stored positionally, and several share a type: onValueChange, onDateSelected
     * and validator are all l_2, and maxLines, minLines and maxLength are all int. Swapping two of
     * them compiles but changes behaviour.
     */
    public DateInputFieldContent(String text, LocalDate date, l_2 onValueChange, l_2 onDateSelected, Modifier modifier, boolean enabled, boolean readOnly, String label, String placeholder, TextInputFieldColors colors, l_2 validator, int maxLines, int minLines, int maxLength) {
        this.text = text;
        this.date = date;
        this.onValueChange = onValueChange;
        this.onDateSelected = onDateSelected;
        this.modifier = modifier;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.label = label;
        this.placeholder = placeholder;
        this.colors = colors;
        this.validator = validator;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.maxLength = maxLength;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // changed is cast to Integer rather than read through Number, so any other boxed numeric
        // type throws ClassCastException here.
        return DateInputFieldKt.invokeDateInputField(text, date, onValueChange, onDateSelected, modifier, enabled, readOnly, label, placeholder, colors, validator, maxLines, minLines, maxLength, (Composer) composer, (Integer) changed);
    }
}
