/*
 * Draws a selectable card with an optional image, a title, an optional description, a checkmark
 * and a bottom part, and moves children declared in XML into the card's content holder. The layout
 * is inflated on first use of the binding, which for XML inflation happens while attributes are
 * read in init. Selection uses the view's own selected state: the setSelected override keeps the
 * checkmark in step, and setEnabled passes the enabled state on to the inner card views.
 */
package com.pelrano.selterix.ui.common.selectable

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.extension.hide
import app.extension.show
import app.ui.binding.SelectableCardBinding
import com.pelrano.selterix.R

class SelectableCard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    /**
     * First access inflates the card layout and attaches it as this view's first child, which
     * onFinishInflate relies on.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        SelectableCardBinding.inflate(
            LayoutInflater.from(context), this, true)
    }

    /**
     * False makes the checkmark GONE whatever the selection; true shows it only while selected and
     * leaves it INVISIBLE otherwise, keeping its space.
     */
    private var checkmarkVisibleOnSelected = false

    init {
        attrs?.let { readAttributes(it) }
    }

    @SuppressLint("Recycle")
    private fun readAttributes(attrs: AttributeSet, defStyleAttr: Int = 0, defStyleRes: Int = 0) {
        with(
            context.theme.obtainStyledAttributes(
                attrs, R.styleable.SelectableCard,
                defStyleAttr, defStyleRes
            )
        ) {
            // Order matters: setting isSelected runs updateCheckmark while the flag is still
            // false, then the checkmark flag call updates it with its final value.
            applyCardImage(this)
            applyCardTitle(this)
            applyCardDescription(this)
            applySelectionState(this)
            recycle()
        }
    }

    private fun applyCardImage(typedArray: TypedArray) {
        val imageRes = typedArray.getResourceId(R.styleable.SelectableCard_cardImageRes, -1)
        if (imageRes != -1) setCardImageRes(imageRes) else binding.selectableCardImage.hide()
    }

    private fun applyCardTitle(typedArray: TypedArray) =
        setCardTitleText(typedArray.getString(R.styleable.SelectableCard_cardTitle))

    private fun applyCardDescription(typedArray: TypedArray) =
        setCardDescriptionText(typedArray.getString(R.styleable.SelectableCard_cardDescription))

    private fun applySelectionState(typedArray: TypedArray) {
        isSelected = typedArray.getBoolean(R.styleable.SelectableCard_cardSelected, false)
        setCheckmarkVisibleOnSelected(
            typedArray.getBoolean(R.styleable.SelectableCard_cardVisibleCheckmarkOnSelected, false)
        )
    }

    fun hideBottomPart() {
        binding.selectableCardBottomPart.visibility = View.GONE
    }

    fun showBottomPart() {
        binding.selectableCardBottomPart.visibility = View.VISIBLE
    }

    // Moves the children declared in XML into the content holder
    override fun onFinishInflate() {
        super.onFinishInflate()
        with(binding.selectableCardContentHolder) {
            // keep the first child, the inflated card layout itself
            while (this@SelectableCard.childCount > 1) {
                val child = this@SelectableCard.getChildAt(1)
                this@SelectableCard.removeView(child)
                addView(child, child.layoutParams)
            }
            requestLayout()
        }
    }

    fun setCardDescriptionRes(@StringRes descriptionRes: Int) {
        // Unlike setCardDescriptionText, this always shows the description, even for a blank
        // string.
        binding.selectableCardDescription.show()
        binding.selectableCardDescription.text = resources.getText(descriptionRes)
    }

    fun setCardImageRes(@DrawableRes imageRes: Int) {
        binding.selectableCardImage.show()
        binding.selectableCardImage.setImageResource(imageRes)
    }

    fun setCardTitleRes(@StringRes titleRes: Int) {
        binding.selectableCardTitle.text = resources.getText(titleRes)
    }

    fun setCardDescriptionText(text: String?) {
        // Null or blank text, such as "  ", hides the description.
        if (text != null && !text.isBlank()) {
            binding.selectableCardDescription.show()
            binding.selectableCardDescription.text = text
        } else binding.selectableCardDescription.hide()
    }

    fun setCardTitleText(text: String?) {
        // Null clears the title; the title view is never hidden.
        binding.selectableCardTitle.text = text
    }

    fun setCardOnClickListener(action: (SelectableCard) -> Unit) {
        // Set on the inner card view, and the action receives this SelectableCard, not the clicked
        // inner view.
        binding.cardView.setOnClickListener { action(this) }
    }

    fun setCheckmarkVisibleOnSelected(visible: Boolean) {
        checkmarkVisibleOnSelected = visible
        updateCheckmark()
    }

    private fun updateCheckmark() {
        if (checkmarkVisibleOnSelected)
            binding.checkmark.visibility = if (!isSelected) View.INVISIBLE else View.VISIBLE
        else binding.checkmark.visibility = View.GONE
    }

    override fun setSelected(selected: Boolean) {
        // Super runs first so updateCheckmark reads the new isSelected.
        super.setSelected(selected)
        updateCheckmark()
    }


    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // The framework does not pass enabled state on to children, so the inner card and content
        // container are updated here.
        with(binding) {
            cardView.isEnabled = enabled
            selectableCardCardContentContainer.isEnabled = enabled
        }
    }
}
