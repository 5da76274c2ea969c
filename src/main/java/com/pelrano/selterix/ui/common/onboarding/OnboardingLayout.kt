/*
 * Hosts an onboarding screen: a toolbar, a picture area showing either a static image or a Lottie
 * animation, a stateful button and a contact-support view, with children declared in XML moved
 * into a content holder. Construction inflates the layout and reads the XML image. A layout
 * listener then keeps the picture area sized to the height the content leaves in the scroll view.
 * Callers switch between image and animation through setImageRes, playAnimation and
 * showLottieView, which hide one view and show the other, and resetLayout restores the XML image.
 */
package com.pelrano.selterix.ui.common.onboarding

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.core.view.children
import app.extension.hide
import app.extension.show
import app.ui.binding.OnboardingLayoutBinding
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.pelrano.selterix.R
import com.pelrano.selterix.ui.common.toolbar.BrandedToolbar
import com.pelrano.selterix.ui.components.StatefulButton

class OnboardingLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?,
) : LinearLayout(context, attrs) {

    /**
     * Inflated and attached as this view's first child during construction, before XML children
     * are added; onFinishInflate relies on that index.
     */
    private val binding: OnboardingLayoutBinding
        = OnboardingLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    val lottieView: LottieAnimationView by lazy { binding.lottieAnimationView }
    val statefulButton: StatefulButton by lazy { binding.statefulButton }
    val brandedToolbar: BrandedToolbar by lazy { binding.brandedToolbar }
    val imageHolder: FrameLayout by lazy { binding.imageHolder }

    /** The image given in XML (imageRes), -1 without one; declared before init, which sets it. */
    private var xmlImageRes: Int = -1

    init {
        orientation = VERTICAL
        // Attributes are only read when there is an AttributeSet; without one no image is set and
        // xmlImageRes stays -1.
        attrs?.let { readAttributes(it) }
    }

    @SuppressLint("Recycle")
    private fun readAttributes(attrs: AttributeSet, defStyleAttr: Int = 0, defStyleRes: Int = 0) {
        context.theme
            .obtainStyledAttributes(attrs, R.styleable.OnboardingScreen, defStyleAttr, defStyleRes)
            .run {
                readImageRes(this)
                recycle()
            }

        // Sizes the image holder to the space the content leaves in the scroll view,
        // or hides it when less than 100dp remain
        binding.contentHolder?.addOnLayoutChangeListener { view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            val rect1 = Rect(left, top, right, bottom)
            val rect2 = Rect(oldLeft, oldTop, oldRight, oldBottom)
            // Recomputes only when the content's width or height changes; a move that keeps the
            // same size does nothing.
            if ((rect1.width() != rect2.width() || rect1.height() != rect2.height())) {
                val scrollViewHeight = binding.scrollView.bottom - binding.scrollView.top
                val contentHeight = rect1.bottom - rect1.top
                val remainingHeight = scrollViewHeight - contentHeight
                // Example: scroll view 1200px, content 800px, density 2 gives 400px, or 200dp, so
                // the holder is shown; content of 1050px leaves 150px, or 75dp, so it is hidden,
                // as is any content taller than the scroll view.
                val remainingHeightDip = remainingHeight / context.resources.displayMetrics.density
                if (remainingHeightDip < 100) {
                    binding.imageHolder.hide()
                } else {
                    // Height is the remaining pixels minus the scroll view's top margin, or minus
                    // 0 when its params carry no margins.
                    binding.imageHolder.layoutParams = LayoutParams(
                        LayoutParams.MATCH_PARENT, remainingHeight
                                - ((binding.scrollView.layoutParams as? MarginLayoutParams)?.topMargin ?: 0)
                    )
                    binding.imageHolder.show()
                    binding.imageHolder.requestLayout()
                }
            }
        }
    }

    fun hideContactSupport() {
        binding.contactSupport.hide()
    }

    fun setButtonListeners(
        onActiveClick: () -> Unit = {},
        onSuccessClick: () -> Unit = {}
    ) {
        statefulButton.setOnActiveClickListener(onActiveClick)
        statefulButton.setOnSuccessClickListener(onSuccessClick)
    }


    // Moves the children declared in XML into the content holder
    override fun onFinishInflate() {
        super.onFinishInflate()
        with (binding.contentHolder) {
            // skip the first child, the inflated layout itself
            val views = this@OnboardingLayout.children.toList()
            // Starts at 1 to leave the inflated layout in place; iterating a snapshot list keeps
            // the indices valid while views are removed.
            for (i in 1 until views.size) {
                this@OnboardingLayout.removeView(views[i])
                addView(views[i], views[i].layoutParams)
            }
            requestLayout()
        }
    }


    fun playAnimation(animationName: String, repeatCount: Int = LottieDrawable.INFINITE) {
        binding.image.hide()
        lottieView.show()
        // Stopped at progress 0 loads and starts animationName; stopped partway resumes the
        // current animation and ignores animationName and repeatCount; while running nothing
        // changes.
        if (!lottieView.isAnimating && lottieView.progress == 0f) {
            lottieView.setAnimation(animationName)
            lottieView.repeatCount = repeatCount
            lottieView.playAnimation()
        }
        else if (!lottieView.isAnimating && lottieView.progress > 0f)
            lottieView.resumeAnimation()
    }

    fun setImageRes(@DrawableRes imageRes: Int) {
        // Cancels the animation before hiding its view so it does not keep running out of sight.
        stopAnimation()
        lottieView.hide()
        binding.image.show()
        binding.image.setImageResource(imageRes)
    }

    private fun readImageRes(typedArray: TypedArray) {
        val imageRes = typedArray.getResourceId(R.styleable.OnboardingScreen_imageRes, -1)
        // Stored even when -1 so resetLayout knows whether there is an XML image to restore.
        xmlImageRes = imageRes
        if (imageRes != -1)
            setImageRes(imageRes)
    }

    /** Back to the state inflated from XML: the XML image shown again, any animation stopped. */
    fun resetLayout() {
        stopAnimation()
        // Without an XML image the picture area is left as it is, so a visible Lottie view stays
        // shown but stopped.
        if (xmlImageRes != -1) setImageRes(xmlImageRes)
    }

    fun setImageScaleType(scaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_INSIDE) {
        binding.image.scaleType = scaleType
        // Set on both views so switching between image and animation keeps the same scaling.
        lottieView.scaleType = scaleType
    }

    fun setSupportCountry(countryCode: String) {
        binding.contactSupport.setCountryCode(countryCode)
    }

    fun showLottieView() {
        binding.image.hide()
        lottieView.show()
    }

    fun showContactSupport() {
        binding.contactSupport.show()
    }

    fun stopAnimation() {
        if (lottieView.isAnimating) lottieView.cancelAnimation()
    }

    companion object
}
