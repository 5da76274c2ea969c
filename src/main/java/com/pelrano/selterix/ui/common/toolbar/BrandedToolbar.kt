/*
 * Wraps a Material app bar and toolbar whose title comes from XML attributes or from setTitleText.
 * A separate brand view shows only while the title is blank. Construction inflates the layout,
 * then reads the title attributes. The navigation, clear and progress helpers change the same
 * toolbar and app bar in place.
 */
package com.pelrano.selterix.ui.common.toolbar

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import app.extension.resolveThemeAttribute
import app.ui.binding.BrandedToolbarBinding
import com.pelrano.selterix.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.progressindicator.LinearProgressIndicator

class BrandedToolbar(
    context: Context,
    attrs: AttributeSet?,
) : CoordinatorLayout(context, attrs) {

    /**
     * Initialised eagerly in declaration order, before the init block, so the binding already
     * exists when initAttributes calls setTitleText.
     */
    private val binding: BrandedToolbarBinding =
        BrandedToolbarBinding.inflate(LayoutInflater.from(context), this, true)

    val toolbar: MaterialToolbar by lazy { binding.toolbar }
    val appBar: AppBarLayout by lazy { binding.appBarLayout }

    init {
        attrs?.also { initAttributes(it) }
    }

    /**
     * With the style defaults of 0, values come only from the XML attributes and the theme.
     */
    private fun initAttributes(attrs: AttributeSet, defStyleAttr: Int = 0, defStyleRes: Int = 0) {
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.BrandedToolbar,
            defStyleAttr,
            defStyleRes,
        ).apply {
            applyTitleAttributes()
            // The TypedArray is recycled only after the title has been applied, since
            // applyTitleAttributes still reads from it.
            recycle()
        }
    }

    private fun setTitleRes(@StringRes resId: Int) {
        setTitleText(resources.getText(resId).toString())
    }

    private fun TypedArray.applyTitleAttributes() {
        // A -1 default marks an absent titleRes. If neither attribute is set, setTitleText(null)
        // clears the title and shows the brand. titleRes together with a non-blank title throws
        // IllegalStateException, while titleRes with a blank title uses the resource.
        val id = getResourceId(R.styleable.BrandedToolbar_titleRes, -1)
        val text = getString(R.styleable.BrandedToolbar_title)
        if (id == -1) {
            setTitleText(text)
        } else {
            if (!text.isNullOrBlank()) throw IllegalStateException("Multiple title text sources provided, please keep a single one")
            setTitleRes(id)
        }
    }

    fun clearToolbar() {
        binding.toolbar.run {
            title = ""
            navigationIcon = null
        }
    }

    fun showBackButton() {
        binding.toolbar.run {
            title = ""
            setNavigationIcon(R.drawable.ic_back)
            // The label selects this view's context rather than the toolbar's, so the tint is
            // resolved from this view's theme colorOnPrimary.
            this@BrandedToolbar.context.resolveThemeAttribute(R.attr.colorOnPrimary).also { setNavigationIconTint(it) }
        }
    }

    /**
     * An indeterminate bar at the bottom of the app bar, added on first use.
     */
    private val progress: LinearProgressIndicator by lazy {
        // Whichever of showProgress or hideProgress runs first creates the bar and appends it to
        // the app bar layout. Calling hideProgress first still adds a bar, which is then hidden.
        LinearProgressIndicator(context).apply { isIndeterminate = true }.also { binding.appBarLayout.addView(it) }
    }

    fun showProgress() {
        progress.isVisible = true
    }

    fun hideProgress() {
        progress.isVisible = false
    }

    fun setTitleText(text: String?) {
        binding.toolbar.title = text ?: ""
        // The brand shows for null, empty or blank titles. For example, "  " is set as the toolbar
        // title and the brand is still shown.
        binding.toolbarBrand.isVisible = (text).isNullOrBlank()
    }
}
