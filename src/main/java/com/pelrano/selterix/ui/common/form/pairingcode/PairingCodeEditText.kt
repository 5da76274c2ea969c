package com.pelrano.selterix.ui.common.form.pairingcode

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText

/**
 * An editText that ensures the text selection cursor is always kept at the end
 */
class PairingCodeEditText : TextInputEditText {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        // Collapses any selection to the end, so input always lands after the existing text; null
        // text counts as length 0.
        setSelection(text?.length ?: 0)
    }
}
