/*
 * Password entry field built from an input layout and an edit text, with single-line, masked input
 * and a hint from XML. Callers read and write text, set or clear an error message, and add or
 * remove text watchers, all passed through to the inner views. Saved state wraps the framework's
 * own view state in a Bundle together with the current text, and restore unwraps it, so typed text
 * is put back when the view is recreated.
 */
package com.pelrano.selterix.ui.common.form

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.FrameLayout
import com.pelrano.selterix.R
import app.extension.getNonNullString
import app.extension.findParcelable

open class PasswordInputField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated on first use, which the init block triggers.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE, PasswordInputFieldBindingInflater(this))

    fun addTextWatcher(watcher: TextWatcher) {
        binding.editText.addTextChangedListener(watcher)
    }

    fun removeTextWatcher(watcher: TextWatcher) {
        binding.editText.removeTextChangedListener(watcher)
    }

    init {
        binding.editText.setSingleLine()

        if (attrs != null) {
            val typedArray = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.TextInputField,
                0,
                0
            )
            try {
                // Recycled in finally so the typed array is released even if reading fails; a
                // missing hint attribute leaves the layout's hint unchanged.
                typedArray.getString(R.styleable.TextInputField_hint)?.let { binding.inputLayout.hint = it }
            } finally {
                typedArray.recycle()
            }
        }

        // Set in code after inflation, so this password type replaces any input type the layout
        // gives the edit text.
        binding.editText.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
    }

    /**
     * Setting null also turns error display off on the layout; any non-null text, even an empty
     * one, turns it on. The getter returns the layout's current error text, or null.
     */
    var error: String?
        get() = binding.inputLayout.error?.toString()
        set(value) {
            binding.inputLayout.isErrorEnabled = value != null
            binding.inputLayout.error = value
        }

    var text: String
        get() = binding.editText.text.toString()
        set(value) {
            binding.editText.setText(value)
        }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.inputLayout.isEnabled = enabled
        binding.editText.isEnabled = enabled
    }

    /**
     * Text is saved explicitly alongside the superclass state under two keys, and
     * onRestoreInstanceState reads the same keys back.
     */
    override fun onSaveInstanceState(): Parcelable? {
        return Bundle().apply {
            putString(KEY_TEXT, text)
            putParcelable(KEY_STATE_OF_SUPER, super.onSaveInstanceState())
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // A Bundle has its text restored first and its inner superclass state unwrapped; any other
        // state goes to the superclass unchanged.
        val resolvedState = if (state is Bundle) {
            text = state.getNonNullString(KEY_TEXT)
            state.findParcelable(KEY_STATE_OF_SUPER, Parcelable::class.java)
        } else {
            state
        }
        super.onRestoreInstanceState(resolvedState)
    }

    companion object {
        private const val KEY_TEXT = "TextInputField.state.TEXT"
        private const val KEY_STATE_OF_SUPER = "TextInputField.state.STATE_OF_SUPER"
    }
}
