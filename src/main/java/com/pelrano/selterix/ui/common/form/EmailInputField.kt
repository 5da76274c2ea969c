/*
 * Text input field preset for email entry. When its input views are bound, it sets the hint to the
 * email string and combines the text class with the email address variation as the input type.
 */
package com.pelrano.selterix.ui.common.form

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import com.pelrano.selterix.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class EmailInputField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextInputField(context, attrs, defStyleAttr) {

    override fun onInputBound(textInputLayout: TextInputLayout, editText: TextInputEditText) {
        textInputLayout.hint = context.getString(R.string.email)
        editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
    }
}
