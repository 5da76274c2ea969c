/*
 * Gathers Compose SpanStyle attributes in a mutable object. Each field starts unspecified or null,
 * each setter overwrites one field, and build copies the current values into a new immutable
 * SpanStyle. Because of this, build can be called many times, and later setter calls never change
 * a SpanStyle that was already built. Unspecified colours and sizes and null attributes are left
 * to be inherited when styles merge.
 */
package text.spans

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.unit.TextUnit

/**
 * fontFamily and localeList have no setter, so they can only be given through the constructor.
 * Every other field can be set either way.
 */
internal class SpanStyleBuilder(
    private var color: Color = Color.Unspecified,
    private var fontSize: TextUnit = TextUnit.Unspecified,
    private var fontWeight: FontWeight? = null,
    private var fontStyle: FontStyle? = null,
    private var fontSynthesis: FontSynthesis? = null,
    private var fontFamily: FontFamily? = null,
    private var fontFeatureSettings: String? = null,
    private var letterSpacing: TextUnit = TextUnit.Unspecified,
    private var baselineShift: BaselineShift? = null,
    private var textGeometricTransform: TextGeometricTransform? = null,
    private var localeList: LocaleList? = null,
    private var backgroundColor: Color = Color.Unspecified,
    private var textDecoration: TextDecoration? = null,
    private var shadow: Shadow? = null,
) {
    /**
     * Writes backgroundColor, even though the setter's name does not match the field.
     */
    fun setBackground(value: Color) {
        backgroundColor = value
    }

    /**
     * Setters that take null accept it and clear the attribute back to inherited.
     */
    fun setBaselineShift(value: BaselineShift?) {
        baselineShift = value
    }

    fun setColor(value: Color) {
        color = value
    }

    fun setFontFeatureSettings(value: String?) {
        fontFeatureSettings = value
    }

    /**
     * TextUnit.Unspecified resets the size. sp and em values are stored as given.
     */
    fun setFontSize(value: TextUnit) {
        fontSize = value
    }

    fun setFontStyle(value: FontStyle?) {
        fontStyle = value
    }

    fun setFontSynthesis(value: FontSynthesis?) {
        fontSynthesis = value
    }

    fun setFontWeight(value: FontWeight?) {
        fontWeight = value
    }

    fun setLetterSpacing(value: TextUnit) {
        letterSpacing = value
    }

    fun setTextDecoration(value: TextDecoration?) {
        textDecoration = value
    }

    fun setShadow(value: Shadow?) {
        shadow = value
    }

    fun setTextGeometricTransform(value: TextGeometricTransform?) {
        textGeometricTransform = value
    }

    /**
     * The arguments are positional, so their order must match SpanStyle's constructor. Swapping
     * two parameters of the same type, such as color and backgroundColor or fontSize and
     * letterSpacing, would still compile but would style the text wrongly.
     */
    fun build(): SpanStyle {
        return SpanStyle(
            color,
            fontSize,
            fontWeight,
            fontStyle,
            fontSynthesis,
            fontFamily,
            fontFeatureSettings,
            letterSpacing,
            baselineShift,
            textGeometricTransform,
            localeList,
            backgroundColor,
            textDecoration,
            shadow,
        )
    }
}
