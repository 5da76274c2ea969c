/*
 * Form field that shows a label, the chosen country's name and its flag, and remembers the chosen
 * country. The label comes from an XML attribute read once in init. Until setCountry is called,
 * the value shows a select prompt and selectedCountry is null. Enabling or disabling the field
 * also enables or disables its label and value text.
 */
package com.pelrano.selterix.ui.common.form

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.pelrano.selterix.R
import country.Country
import flags.CountryFlags

class CountryInputField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated on first use, which the init block triggers; NONE skips locking because views are
     * used on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE, CountryInputFieldBindingInflater(this))

    var selectedCountry: Country? = null
        private set

    init {
        if (attrs != null) {
            val typedArray = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.DropDownInputField,
                0,
                0
            )
            // The typed array is recycled in finally, so it is released even if reading fails; a
            // missing label attribute leaves the layout's own text.
            try {
                (typedArray.getString(R.styleable.DropDownInputField_dif_label))?.let { binding.labelText.text = it }
            } finally {
                typedArray.recycle()
            }
        }

        binding.valueText.text = context.getString(R.string.profile_select_country)
        binding.flagImage.setImageResource(CountryFlags.flagResource(context, ""))
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.labelText.isEnabled = enabled
        binding.valueText.isEnabled = enabled
    }

    /**
     * Only way to change selectedCountry; the name and the flag are updated together from the same
     * Country.
     */
    fun setCountry(country: Country) {
        selectedCountry = country
        binding.valueText.text = country.name
        binding.flagImage.setImageResource(
            CountryFlags.flagResource(
                context,
                country.code
            )
        )
    }
}
