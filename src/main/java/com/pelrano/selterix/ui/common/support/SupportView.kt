/*
 * Renders a country-specific support string as formatted text with clickable links. setCountryCode
 * picks the string resource by code and converts it with toSpanned. It then lets
 * BetterLinkMovementMethod linkify the text view and applies the link colour. The binding is
 * inflated into this view the first time that method touches it.
 */
package com.pelrano.selterix.ui.common.support

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.StringRes
import app.extension.setLinkColor
import app.extensions.toSpanned
import app.ui.binding.LayoutSupportBinding
import com.pelrano.selterix.R
import me.saket.bettermovementmethod.BetterLinkMovementMethod

/**
 * Displays the country specific support text with clickable links.
 */
class SupportView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: LayoutSupportBinding by lazy(LazyThreadSafetyMode.NONE) {
        LayoutSupportBinding.inflate(
            LayoutInflater.from(context),
            this,
            true,
        )
    }

    fun setCountryCode(countryCode: String) {
        // Matching ignores case through a root-locale lowercase(), so "GB" selects
        // support_text_gb. Any code not listed, including an empty one, falls back to
        // support_text_default.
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
        // The text is set first so that linkifyHtml and setLinkColor act on the new content rather
        // than on the previous string.
        binding.supportText.text = context.getString(textRes).toSpanned()
        BetterLinkMovementMethod.linkifyHtml(binding.supportText)
        binding.supportText.setLinkColor()
    }
}
