/*
 * Read-only field that shows a label and a text value, taking its label from the same
 * dropdown-field XML attributes. Setting text stores it and copies it into the value view, while
 * reading text returns the stored value. Enabling or disabling the field also updates the label
 * and value views.
 */
package com.pelrano.selterix.ui.common.form

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.pelrano.selterix.R

class NavigateInputField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding by lazy(LazyThreadSafetyMode.NONE, NavigateInputFieldBindingInflater(this))

    init {
        if (attrs != null) {
            val typedArray = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.DropDownInputField,
                0,
                0
            )
            try {
                // Recycled in finally so the typed array is released even if reading fails;
                // without a label attribute the layout's own text stays.
                typedArray.getString(R.styleable.DropDownInputField_dif_label)?.let { binding.labelText.text = it }
            } finally {
                typedArray.recycle()
            }
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.labelText.isEnabled = enabled
        binding.valueText.isEnabled = enabled
    }

    /**
     * The getter returns the last value set here, not what the value view currently shows; null
     * leaves the value view empty.
     */
    var text: String? = null
        set(value) {
            field = value
            binding.valueText.text = value
        }
}
