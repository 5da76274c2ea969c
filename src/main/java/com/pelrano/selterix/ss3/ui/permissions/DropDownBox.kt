/*
 * A LinearLayout that inflates a card with a title, an icon, a chevron, a divider and an
 * expandable container, and moves any children declared in XML into that container. Three flags
 * drive the visuals through their setters. `active` marks the card selected and switches its
 * content padding and divider. `expanded` recolours and rotates the chevron. `dividerEnabled`
 * combines with `active` to decide whether the divider shows. `expand` and `collapse` set
 * `expanded` and then animate the container through ViewUtils. XML attributes are read in init,
 * before the first expanded-state update, so the chevron starts with the configured colours.
 */
package com.pelrano.selterix.ss3.ui.permissions

import android.content.Context
import android.graphics.Color
import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.pelrano.selterix.R
import com.google.android.material.color.MaterialColors
import com.squareup.picasso.Picasso
import databinding.DropDownBoxBinding
import util.ViewUtils
import kotlin.math.ceil

class DropDownBox(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    /**
     * Inflated with attachToRoot set to true, so the binding root becomes child 0 of this layout;
     * onFinishInflate depends on that index.
     */
    private val binding = DropDownBoxBinding.inflate(LayoutInflater.from(context), this, true)

    private var errorColor = MaterialColors.getColor(context, R.attr.colorError, Color.RED)
    private var defaultColor = MaterialColors.getColor(context, R.attr.colorOnBackground, Color.GRAY)
    private var expandedColor = MaterialColors.getColor(context, R.attr.colorOnSurface, Color.BLACK)

    /**
     * These two are captured once from the inflated card, so updateDividerState can put back the
     * layout's own top and bottom content padding after the active padding has replaced it.
     */
    private val collapsedBottomPadding: Int = binding.dropdownCard.contentPaddingBottom
    private val collapsedTopPadding: Int = binding.dropdownCard.contentPaddingTop

    /**
     * Resolved only on first use, which in this class is onDetachedFromWindow.
     */
    private val picasso: Picasso by lazy { createPicasso() }

    private fun createPicasso(): Picasso = Picasso.get()

    var dividerEnabled = true
        set(value) {
            field = value
            updateDividerState()
        }

    /**
     * Each setter stores the field before calling its update helper, because updateDividerState
     * reads `active` and `dividerEnabled` from the fields, not from an argument.
     */
    var active = false
        set(value) {
            field = value
            updateActiveState(value)
        }

    var expanded = false
        set(value) {
            field = value
            updateExpandedState(value)
        }

    /**
     * Evaluated once as a property initializer, before init reads the XML attributes, so it holds
     * the theme's colorOnBackground unless it is assigned later; updateExpandedState reapplies
     * this stored value rather than picking a colour from the expanded flag.
     */
    var titleTextColor: Int = if (expanded) {
        expandedColor
    } else {
        defaultColor
    }
        set(value) {
            field = value
            updateTitleTextColor(value)
        }

    init {
        if (attrs != null) {
            // readAttributes sets `dividerEnabled` through its setter, so the divider and padding
            // state is already applied during construction.
            readAttributes(attrs)
        }
        updateExpandedState(expanded)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Moves the children declared in XML into the expandable container.
        val parent = binding.dropdownCardExpandedContainer
        // Index 0 is the inflated card, so every later child came from XML; for example, with two
        // XML children childCount starts at 3 and two moves leave only the card.
        while (childCount > 1) {
            val child = getChildAt(1)
            removeView(child)
            parent.addView(child, child.layoutParams)
        }
        parent.requestLayout()
    }

    fun activate() {
        active = true
    }

    fun collapse() {
        expanded = false
        // The flag is set first, so the chevron starts rotating back to 180 degrees while the
        // container collapses; no bounds transition is started here, unlike in expand.
        ViewUtils.collapseView(binding.dropdownCardExpandedContainer)
    }

    fun deactivate() {
        active = false
    }

    fun expand() {
        // The previous value lets a repeated expand on an open box highlight the card instead of
        // only replaying the expansion.
        val wasExpanded = expanded
        expanded = true
        val boundsTransition = ChangeBounds()
        boundsTransition.duration = 250
        boundsTransition.addTarget(binding.root)
        // The transition has to begin before expandView changes the layout, so that the resulting
        // bounds change animates over 250 ms.
        TransitionManager.beginDelayedTransition(binding.root, boundsTransition)
        ViewUtils.expandView(binding.dropdownCardExpandedContainer)
        if (wasExpanded) {
            ViewUtils.highlightView(binding.dropdownCard)
        }
        ViewUtils.revealView(binding.root)
    }

    fun hideIcon() {
        binding.dropdownCardIcon.visibility = View.GONE
    }

    fun hideTitle() {
        binding.dropdownCardTitle.visibility = View.GONE
    }

    override fun onDetachedFromWindow() {
        // Cancels any pending Picasso request on the icon view when the box leaves the window.
        picasso.cancelRequest(binding.dropdownCardIcon)
        super.onDetachedFromWindow()
    }

    fun showIcon() {
        binding.dropdownCardIcon.visibility = View.VISIBLE
    }

    fun showTitle() {
        binding.dropdownCardTitle.visibility = View.VISIBLE
    }

    /**
     * A null id gives zero bottom padding. Otherwise the resolved pixel dimension is rounded up.
     * For example, 10.2 becomes 11.
     */
    fun setBottomPadding(dimenResId: Int?) {
        binding.root.let {
            val dimen = if (dimenResId != null) resources.getDimension(dimenResId) else 0F
            val totalDimen = ceil(dimen)
            // Only the bottom padding changes; the other three sides keep their current values.
            it.setPadding(
                it.paddingLeft,
                it.paddingTop,
                it.paddingRight,
                totalDimen.toInt()
            )
        }
    }

    fun setItemIconResource(resId: Int) {
        binding.dropdownCardIcon.setImageResource(resId)
    }

    fun setItemTitle(title: String) {
        binding.dropdownCardTitle.text = title
    }

    fun setItemTitleRes(resId: Int) {
        binding.dropdownCardTitle.text = context.getString(resId)
    }

    fun setOnItemClickedListener(action: (DropDownBox) -> Unit) {
        binding.dropdownCard.setOnClickListener { onItemClicked(action, this, it) }
    }

    private fun onItemClicked(listener: (DropDownBox) -> Unit, host: DropDownBox, view: View) {
        listener.invoke(host)
    }

    /**
     * Each missing attribute falls back to the theme colour already held in its field, or to true
     * for the divider; the TypedArray is recycled once every value has been read.
     */
    private fun readAttributes(attrs: AttributeSet, defStyleAttr: Int = 0, defStyleRes: Int = 0) {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.DropDownCard, defStyleAttr, defStyleRes
        )
        defaultColor = typedArray.getColor(
            R.styleable.DropDownCard_itemDefaultColor, defaultColor
        )
        expandedColor = typedArray.getColor(
            R.styleable.DropDownCard_itemExpandedColor, expandedColor
        )
        errorColor = typedArray.getInteger(
            R.styleable.DropDownCard_itemErrorColor, errorColor
        )
        dividerEnabled = typedArray.getBoolean(
            R.styleable.DropDownCard_itemDropDownDivider, true
        )
        typedArray.recycle()
    }

    private fun updateActiveState(isActive: Boolean) {
        binding.dropdownCard.isSelected = isActive
        updateDividerState()
    }

    private fun updateDividerState() {

        // The divider shows only when it is enabled and the box is inactive; for example, enabled
        // and active gives GONE.
        binding.itemDivider.visibility =
            if (dividerEnabled && !active) {
                View.VISIBLE
            } else {
                View.GONE
            }

        binding.dropdownCard.let {

            // While active, both top and bottom content padding use the d6 dimension; when
            // inactive they return to the captured values.
            val spacing = if (active) {
                resources.getDimension(R.dimen.d6).toInt()
            } else {
                collapsedTopPadding
            }

            val bottom = if (active) {
                resources.getDimension(R.dimen.d6).toInt()
            } else {
                collapsedBottomPadding
            }

            it.setContentPadding(it.contentPaddingLeft, spacing, it.contentPaddingRight, bottom)
        }
    }

    private fun updateExpandedState(isExpanded: Boolean) {
        updateTitleTextColor(titleTextColor)
        binding.dropdownCardChevron.setColorFilter(if (isExpanded) expandedColor else defaultColor)
        animateChevron(isExpanded)
    }

    private fun animateChevron(isExpanded: Boolean) {
        // The chevron rotates to 0 degrees when expanded and to 180 when collapsed, and because
        // the change goes through animate() it is animated even during construction.
        binding.dropdownCardChevron.animate().rotation(if (isExpanded) 0F else 180F)
        binding.dropdownCardChevron.setColorFilter(
            if (isExpanded) {
                expandedColor
            } else {
                defaultColor
            }
        )
    }

    private fun updateTitleTextColor(implicitColor: Int) {
        binding.dropdownCardTitle.setTextColor(implicitColor)
    }
}
