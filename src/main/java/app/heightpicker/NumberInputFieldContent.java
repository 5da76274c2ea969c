/*
 * Captures the fourteen arguments of a numeric input field and forwards them to
 * HeightInputFieldKt.HeightInputField when invoked with a composer and a change mask. The values
 * are fixed at construction, so repeated invocations differ only in the composer and the mask.
 */
package app.heightpicker;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kg.l_2;

import kotlin.jvm.functions.Function2;

import qg.f_2;

import Vf.r;

public final class NumberInputFieldContent implements Function2 {
    public final String text;
    public final Double number;
    public final l_2 onValueChange;
    public final f_2 filter;
    public final r state;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean readOnly;
    public final Double maxValue;
    public final String label;
    public final TextInputFieldColors colors;
    public final int maxLines;
    public final int minLines;
    public final int padding;

    /**
     * Parameters are positional with repeated types: number and maxValue are both Double, text and
     * label are String, and maxLines, minLines and padding are int. A swapped pair therefore
     * compiles silently and misconfigures the field.
     */
    public NumberInputFieldContent(String text, Double number, l_2 onValueChange, f_2 filter, r state, Modifier modifier, boolean enabled, boolean readOnly, Double maxValue, String label, TextInputFieldColors colors, int maxLines, int minLines, int padding) {
        this.text = text;
        this.number = number;
        this.onValueChange = onValueChange;
        this.filter = filter;
        this.state = state;
        this.modifier = modifier;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.maxValue = maxValue;
        this.label = label;
        this.colors = colors;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.padding = padding;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // changed must be an Integer; another boxed type throws ClassCastException from this cast.
        return HeightInputFieldKt.HeightInputField(text, number, onValueChange, filter, state, modifier, enabled, readOnly, maxValue, label, colors, maxLines, minLines, padding, (Composer) composer, (Integer) changed);
    }
}
