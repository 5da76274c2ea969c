/*
 * Draws a card with an icon, title, description, two buttons and an optional arrow, coloured by
 * one of four types. In init, the InfoCard XML attributes set each text that is present and hide
 * each one that is absent, then pick the icon and the type. The public setters let the card be
 * changed at runtime. Title changes also move the description: with no title it is pinned to the
 * top of the container, and with a title it sits below it with a margin. Click lambdas are read at
 * click time and receive this card.
 */
package com.pelrano.selterix.ui.common.infocard

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.pelrano.selterix.R
import app.ui.binding.InfoCardBinding
import app.extension.resolveThemeAttribute
import kotlin.LazyThreadSafetyMode

class InfoCard(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        InfoCardBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * The card itself gets a click listener only once setTitle or setDescription has run, so a
     * card with neither never calls onCardClick.
     */
    var onCardClick: (InfoCard) -> Unit = {}
    var onMainButtonClick: (InfoCard) -> Unit = {}
    var onSupportingButtonClick: (InfoCard) -> Unit = {}

    enum class CardType { INFO, WARNING, ERROR, SUCCESS }

    init {
        // Without attrs, nothing is set or hidden, and the inflated layout keeps its own defaults.
        attrs?.let {
            initAttributes(it, 0, 0)
        }
    }

    private fun applyStyledAttributes(typedArray: TypedArray) {
        // Each text attribute either calls its setter or hides its view, so a missing XML value
        // also removes the view from layout.
        typedArray.getString(R.styleable.InfoCard_infoCardTitle)?.let { title ->
            setTitle(title)
        } ?: hideTitle()

        typedArray.getString(R.styleable.InfoCard_infoCardDescription)?.let { description ->
            setDescription(description)
        } ?: hideDescription()

        typedArray.getString(R.styleable.InfoCard_infoCardMainButton)?.let { mainButton ->
            setMainButton(mainButton)
        } ?: hideMainButton()

        typedArray.getString(R.styleable.InfoCard_infoCardSupportingButton)
            ?.let { supportingButton ->
                setSupportingButton(supportingButton)
            } ?: hideSupportingButton()

        // Without the attribute, the arrow is hidden.
        typedArray.getBoolean(R.styleable.InfoCard_infoCardArrow, false)
            .let { arrow ->
                setArrowVisible(arrow)
            }

        // Falls back to ic_info when no icon is given.
        setIcon(
            typedArray.getResourceId(
                R.styleable.InfoCard_infoCardIcon,
                R.drawable.ic_info,
            ),
        )

        // A missing value defaults to 1, which is INFO; for example 3 maps to ERROR. Any value
        // outside 1..4 throws an Error during inflation.
        val cardType = typedArray.getInt(R.styleable.InfoCard_infoCardType, 1)
            .let {
                when (it) {
                    1 -> CardType.INFO
                    2 -> CardType.WARNING
                    3 -> CardType.ERROR
                    4 -> CardType.SUCCESS
                    else -> throw Error("Invalid value for cardType")
                }
            }
        setType(cardType)
    }

    private fun initAttributes(attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.InfoCard,
            defStyleAttr,
            defStyleRes,
        ).apply {
            applyStyledAttributes(this)
        }
        // Recycled only after applyStyledAttributes has finished reading it.
        typedArray.recycle()
    }

    private fun hideDescription() {
        binding.infoCardDescription.isGone = true
    }

    private fun hideTitle() {
        binding.infoCardTitle.isGone = true

        // Without a title, the description moves up to the top of the container
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.infoCardCardContentContainer)

        // The old top constraint is cleared first so that the new connection replaces it rather
        // than competing with it.
        constraintSet.clear(binding.infoCardDescription.id, ConstraintSet.TOP)
        constraintSet.connect(
            binding.infoCardDescription.id, ConstraintSet.TOP,
            ConstraintSet.PARENT_ID, ConstraintSet.TOP,
        )

        constraintSet.applyTo(binding.infoCardCardContentContainer)
    }

    /**
     * Only hides the button; its click listener stays attached, and setMainButton makes it visible
     * again.
     */
    fun hideMainButton() {
        binding.infoCardMainButton.isGone = true
    }

    fun hideSupportingButton() {
        binding.infoCardSupportingButton.isGone = true
    }

    /**
     * Does not change constraints, so the description stays wherever the last setTitle or
     * hideTitle placed it.
     */
    fun setDescription(description: String) {
        binding.infoCardDescription.text = description
        binding.infoCardDescription.isVisible = true
        binding.card.setOnClickListener {
            onCardClick(this)
        }
    }

    fun setArrowVisible(visible: Boolean) {
        binding.infoCardArrow.isVisible = visible
    }

    fun setIcon(iconRes: Int) {
        binding.infoCardIcon.setImageResource(iconRes)
    }

    /**
     * Resolves the theme attributes again on each call. The title and icon take the content
     * colour, the card background takes the container colour, and the stroke takes the outline
     * colour. The description's colour is left unchanged.
     */
    fun setType(cardType: CardType) {
        val typeColors = when (cardType) {
            CardType.INFO -> ContentColors(
                R.attr.colorInfoContainer,
                R.attr.colorOnInfoContainer,
                R.attr.colorInfo,
            )

            CardType.WARNING -> ContentColors(
                R.attr.colorWarningContainer,
                R.attr.colorOnWarningContainer,
                R.attr.colorWarning,
            )

            CardType.ERROR -> ContentColors(
                R.attr.colorErrorContainer,
                R.attr.colorOnErrorContainer,
                R.attr.colorError,
            )

            CardType.SUCCESS -> ContentColors(
                R.attr.colorSuccessContainer,
                R.attr.colorOnSuccessContainer,
                R.attr.colorSuccess,
            )
        }

        binding.infoCardTitle.setTextColor(context.resolveThemeAttribute(typeColors.contentColor))
        binding.infoCardIcon.imageTintList =
            ColorStateList.valueOf(context.resolveThemeAttribute(typeColors.contentColor))
        binding.card.setCardBackgroundColor(
            ColorStateList.valueOf(
                context.resolveThemeAttribute(
                    typeColors.containerColor,
                ),
            ),
        )
        binding.card.setStrokeColor(
            ColorStateList.valueOf(context.resolveThemeAttribute(typeColors.outlineColor)),
        )
    }

    /**
     * Each call replaces the click listener, so there is only ever one listener on the button, and
     * it calls the current onMainButtonClick.
     */
    fun setMainButton(mainButton: String) {
        binding.infoCardMainButton.text = mainButton
        binding.infoCardMainButton.isVisible = true
        binding.infoCardMainButton.setOnClickListener {
            onMainButtonClick(this)
        }
    }

    fun setSupportingButton(supportingButton: String) {
        binding.infoCardSupportingButton.text = supportingButton
        binding.infoCardSupportingButton.isVisible = true
        binding.infoCardSupportingButton.setOnClickListener {
            onSupportingButtonClick(this)
        }
    }

    /**
     * Calling this after hideTitle undoes that method's top pinning by reconnecting the
     * description under the title.
     */
    fun setTitle(title: String) {
        binding.infoCardTitle.text = title
        binding.infoCardTitle.isVisible = true
        binding.card.setOnClickListener {
            onCardClick(this)
        }

        // Place the description below the title with a top margin
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.infoCardCardContentContainer)

        constraintSet.clear(binding.infoCardDescription.id, ConstraintSet.TOP)
        constraintSet.connect(
            binding.infoCardDescription.id,
            ConstraintSet.TOP, binding.infoCardTitle.id,
            ConstraintSet.BOTTOM,
        )
        // The d3 dimension is in pixels, and toInt truncates it, so for example 12.75 becomes 12.
        constraintSet.setMargin(binding.infoCardDescription.id, ConstraintSet.TOP, resources.getDimension(R.dimen.d3).toInt())

        constraintSet.applyTo(binding.infoCardCardContentContainer)
    }

    /**
     * Holds theme attribute ids, not colours; setType turns them into colours with
     * resolveThemeAttribute.
     */
    private data class ContentColors(
        val containerColor: Int,
        val contentColor: Int,
        val outlineColor: Int,
    )
}
