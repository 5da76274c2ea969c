/*
 * A clickable bar that moves through the SubmitFormFieldState values: each assignment to
 * fieldState recolours the bar, divider and label from theme attributes, chooses which of label,
 * progress and success icon is visible, and sets clickability from the state. A click calls
 * onSuccessClickListener in Success and onSubmitClickListener in every other state, but only while
 * the state is clickable. The hint comes from the hint attribute, or else from the continue_button
 * string, and is shown as the label text in Disabled and Continue. The second init block has to
 * come after the fieldState declaration so the Disabled visuals are applied over its initializer.
 */
package com.pelrano.selterix.ui.common.form

import databinding.SubmitFormFieldBinding
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.pelrano.selterix.R
import app.extension.resolveThemeAttribute
import androidx.core.view.isVisible

class SubmitFormField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        SubmitFormFieldBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private var hint: String? = null
    var onSubmitClickListener: (() -> Unit)? = null
    var onSuccessClickListener: (() -> Unit)? = null
    init {
        attrs?.let {
            val a = context.theme.obtainStyledAttributes(
                it,
                R.styleable.SubmitFormField,
                0,
                0
            )
            try {
                hint = a.getString(R.styleable.SubmitFormField_hint)
            } finally {
                a.recycle()
            }
        }
        // This covers both a missing attribute and a view built without attrs.
        if (hint == null) {
            hint = context.getString(R.string.continue_button)
        }

        // The listener is picked at click time from the current state, so changing state later
        // redirects clicks without having to re-register anything.
        setOnClickListener {
            if (fieldState.isClickable)
                (
                        if (fieldState == SubmitFormFieldState.Success) onSuccessClickListener else onSubmitClickListener)
                    ?.invoke()
        }
    }

    /**
     * This only stores the text; the label shows it the next time fieldState is set to Disabled or
     * Continue.
     */
    fun setHint(hint: String) {
        this.hint = hint
    }

    /**
     * The setter changes the views before storing field, so while it runs the getter still returns
     * the previous state.
     */
    var fieldState: SubmitFormFieldState = SubmitFormFieldState.Disabled
        set(value) {
            when (value) {
                SubmitFormFieldState.Disabled -> {
                    val labelColor = context.resolveThemeAttribute(R.attr.sff_text_color_disabled)
                    val bgColor = context.resolveThemeAttribute(R.attr.sff_bkg_color_disabled)
                    binding.viewSubmitFormFieldDivider.setBackgroundColor(labelColor)
                    binding.label.text = hint
                    binding.label.setTextColor(labelColor)
                    setBackgroundColor(bgColor)
                }

                // Working and Success leave the label text and colour as they were, because lines
                // further down hide the label in these two states.
                SubmitFormFieldState.Working -> {
                    val backgroundColor = context.resolveThemeAttribute(R.attr.sff_bkg_color_working)
                    binding.viewSubmitFormFieldDivider.setBackgroundColor(backgroundColor)
                    setBackgroundColor(backgroundColor)
                }

                SubmitFormFieldState.Continue -> {
                    val backgroundColor = context.resolveThemeAttribute(R.attr.sff_bkg_color_continue)
                    val labelColor = context.resolveThemeAttribute(R.attr.sff_text_color_enabled)
                    binding.label.setTextColor(labelColor)
                    binding.label.text = hint
                    binding.viewSubmitFormFieldDivider.setBackgroundColor(backgroundColor)
                    setBackgroundColor(backgroundColor)
                }

                SubmitFormFieldState.Success -> {
                    val backgroundColor = context.resolveThemeAttribute(R.attr.sff_bkg_color_success)
                    binding.viewSubmitFormFieldDivider.setBackgroundColor(backgroundColor)
                    setBackgroundColor(backgroundColor)
                }
            }

            // The view-level flag follows the state as well, so the view reports itself as not
            // clickable in non-clickable states.
            isClickable = value.isClickable

            // The divider is shown when this theme attribute resolves to anything other than 0 and
            // hidden when it resolves to 0; it is read again on every state change.
            val showDivider = context.resolveThemeAttribute(R.attr.ssf_show_divider) != 0
            if (showDivider != null) {
                binding.viewSubmitFormFieldDivider.isVisible = showDivider
            }
            // INVISIBLE rather than GONE keeps each child's space, so switching state does not
            // resize the bar; for example, Working shows only the progress and Success only the
            // icon.
            binding.successIcon.visibility = if (value.isSuccess) VISIBLE else INVISIBLE
            binding.label.visibility = if (!value.isWorking && !value.isSuccess) VISIBLE else INVISIBLE
            binding.progress.visibility = if (value.isWorking) VISIBLE else INVISIBLE
            field = value
        }

    init {
        // This goes through the setter so the Disabled colours, label and visibilities are
        // applied; the declaration's initializer sets no views. It runs after that initializer.
        fieldState = SubmitFormFieldState.Disabled
    }
}
