/*
 * A selection row that shows a title, a main text, an optional subtext and an error hint, with
 * each property setter writing its value straight into the inflated views. The constructor reads
 * the main text from the standard text attribute, then the title, error hint, error colour and
 * text background from the view's own styleable. setError only switches the error look (colours
 * and hint visibility), so the message itself has to be set through error.
 */
package com.pelrano.selterix.ui.common.form

import databinding.SelectInputFieldBinding
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.pelrano.selterix.R
import app.extension.hide
import app.extension.show

class SelectInputField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The layout is inflated and attached to this view on first access, which is the first
     * property setter run from init, not at construction of the field.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        SelectInputFieldBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Only setError reads this, so changing it does not recolour views already in the error look
     * until setError(true) is called again.
     */
    var errorColor = ContextCompat.getColor(context, R.color.reddish_pink)

    var text: String? = null
        set(value) {
            field = value
            binding.selectText.text = value
        }

    var subtext: String? = null
        set(value) {
            field = value
            binding.selectSubtext.text = value
            // Both null and an empty string hide the subtext row, so clearing it with "" also
            // removes it from view.
            if (!value.isNullOrEmpty()) {
                binding.selectSubtext.show()
            } else {
                binding.selectSubtext.hide()
            }
        }

    var title: String? = null
        set(value) {
            field = value
            binding.selectTitle.text = value
        }

    var error: String? = null
        set(value) {
            field = value
            binding.errorHint.text = value
        }

    private var hasError: Boolean = false

    /**
     * With true, the title and hint take errorColor and the hint is shown; with false, the title
     * goes back to its hint text colour and the hint is hidden while keeping its error colour.
     */
    fun setError(hasError: Boolean) {
        this.hasError = hasError
        if (hasError) {
            binding.selectTitle.setTextColor(errorColor)
            binding.errorHint.setTextColor(errorColor)
            binding.errorHint.show()
        } else {
            binding.selectTitle.setTextColor(binding.selectTitle.currentHintTextColor)
            binding.errorHint.hide()
        }
    }

    var textBackground: Int = 0
        set(value) {
            field = value
            binding.selectText.setBackgroundColor(value)
        }

    init {
        attrs?.also {
            val textAttrs = context.obtainStyledAttributes(
                it,
                intArrayOf(
                    android.R.attr.text,
                    android.R.attr.textColor
                )
            )
            // Index 0 is android.R.attr.text because it is the first entry of the array passed
            // above.
            text = textAttrs.getString(0)
            textAttrs.recycle()

            val a = context.theme.obtainStyledAttributes(
                it,
                R.styleable.SelectInputField, 0, 0
            )

            try {
                title = a.getString(R.styleable.SelectInputField_title_text)
                // The title starts in its hint text colour, the same look that setError(false)
                // restores.
                binding.selectTitle.setTextColor(binding.selectTitle.currentHintTextColor)
                error = a.getString(R.styleable.SelectInputField_sif_error_hint)
                // If the attribute is missing this becomes 0, which replaces the reddish_pink
                // default set in the field declaration.
                errorColor = a.getColor(R.styleable.SelectInputField_sif_error_color, 0)
                textBackground = a.getColor(R.styleable.SelectInputField_text_background_color, 0)
            } finally {
                // Recycling in finally hands the TypedArray back even if a read above throws.
                a.recycle()
            }

        }
    }

}
