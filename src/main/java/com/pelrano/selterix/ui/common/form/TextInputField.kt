/*
 * A single-line Material text input wrapped in an open FrameLayout, whose error and text
 * properties read and write the inner TextInputLayout and edit text directly. Init applies the
 * hint attribute and then passes both inner views to onInputBound so subclasses can configure
 * them. For saved state, the text and the superclass state are packed into one Bundle, and
 * onRestoreInstanceState unpacks them in the same shape. setEnabled forwards the flag to both
 * inner views.
 */
package com.pelrano.selterix.ui.common.form

import databinding.TextInputFieldBinding
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.pelrano.selterix.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.extension.getNonNullString
import app.extension.findParcelable

open class TextInputField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        TextInputFieldBinding.inflate(LayoutInflater.from(context), this, true)
    }

    init {
        binding.textInputEditText.run {
            setSingleLine()
        }

        attrs?.let {
            val a = context.theme.obtainStyledAttributes(
                it,
                R.styleable.TextInputField,
                0,
                0
            )
            try {
                // The hint is only replaced when the attribute exists, so otherwise the hint from
                // the layout file stays.
                a.getString(R.styleable.TextInputField_hint)?.also { value ->
                    binding.textInputLayout.hint = value
                }

            } finally {
                a.recycle()
            }
        }

        // simple method to override while passing views to derived classes
        binding.run {
            // This runs during the base constructor, so a subclass override executes before that
            // subclass's own property initializers and init blocks and cannot rely on them.
            onInputBound(textInputLayout, textInputEditText)
        }
    }

    /**
     * Empty by default; an override receives the same views that the error and text properties
     * use.
     */
    protected open fun onInputBound(textInputLayout: TextInputLayout, editText: TextInputEditText) {

    }


    var error: String?
        get() {
            // Returns null while no error is set, and the layout's error text as a String
            // otherwise.
            return binding.textInputLayout.error?.toString()
        }
        set(value) {
            // set error state if non-null and vice versa
            binding.textInputLayout.isErrorEnabled = value != null
            binding.textInputLayout.error = value
        }


    var text: String
        get() = binding.textInputEditText.text.toString()
        set(value) {
            // setText replaces the whole content of the edit text.
            binding.textInputEditText.setText(value)
        }

    override fun onRestoreInstanceState(state: Parcelable?) {
        super.onRestoreInstanceState(
            if (state is Bundle) {
                // The text is restored from the Bundle first, and then only the nested superclass
                // state is handed up; any state that is not a Bundle is passed through unchanged.
                text = state.getNonNullString(KEY_TEXT)

                state.findParcelable(KEY_STATE_OF_SUPER, Parcelable::class.java)
            } else {
                state
            }
        )
    }

    override fun onSaveInstanceState(): Parcelable {
        return Bundle().apply {
            putString(KEY_TEXT, text)
            // This Bundle must keep the same keys that onRestoreInstanceState reads, or the text
            // and superclass state are lost on restore.
            putParcelable(KEY_STATE_OF_SUPER, super.onSaveInstanceState())
        }
    }

    /**
     * Both keys start with the class name, which keeps them apart within the one Bundle this view
     * saves.
     */
    companion object {
        private const val KEY_STATE_OF_SUPER: String = "TextInputField.state.STATE_OF_SUPER"
        private const val KEY_TEXT: String = "TextInputField.state.TEXT"
    }

    /**
     * The inner views are enabled separately because setting the flag on this container alone does
     * not change them.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.textInputLayout.isEnabled = enabled
        binding.textInputEditText.isEnabled = enabled
    }
}
