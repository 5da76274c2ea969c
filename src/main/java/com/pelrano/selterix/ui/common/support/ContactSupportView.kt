/*
 * Shows a country-specific support text and routes taps on its links to the context.
 * setCountryCode maps the code to a string resource and puts it on the text view. It then has
 * linkifyWithCallback pass each tapped link to openUrl, which hands it to openUriSafely.
 */
package com.pelrano.selterix.ui.common.support

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.StringRes
import app.extension.linkifyWithCallback
import app.extension.openUriSafely
import app.ui.binding.ViewContactSupportBinding
import com.pelrano.selterix.R

class ContactSupportView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated and attached to this view on first access, without synchronization, so the layout
     * exists only once setCountryCode has run.
     */
    private val binding: ViewContactSupportBinding by lazy(LazyThreadSafetyMode.NONE) {
        ViewContactSupportBinding.inflate(
            LayoutInflater.from(context),
            this,
            true,
        )
    }
    fun setCountryCode(countryCode: String) {
        // Kotlin's lowercase() uses the root locale, so "DE" and "de" both give support_text_de.
        // An unlisted code such as "es", or an empty string, gets support_text_default.
        @StringRes val textRes = when (countryCode.lowercase()) {
            "at" -> R.string.support_text_at
            "ca" -> R.string.support_text_ca
            "de" -> R.string.support_text_de
            "dk" -> R.string.support_text_dk
            "fi" -> R.string.support_text_fi
            "fr" -> R.string.support_text_fr
            "gb" -> R.string.support_text_gb
            "gl" -> R.string.support_text_gl
            "is" -> R.string.support_text_is
            "it" -> R.string.support_text_it
            "no" -> R.string.support_text_no
            "se" -> R.string.support_text_se
            "us" -> R.string.support_text_us
            else -> R.string.support_text_default
        }
        binding.text.text = context.getString(textRes)
        // Runs after the new text is set, so the links it handles come from the chosen string.
        binding.text.linkifyWithCallback { openUrl(it) }
    }

    private fun openUrl(link: String) {
        context.openUriSafely(link)
    }
}
