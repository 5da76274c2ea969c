/*
 * Shows either a looping Lottie progress animation with a text, or a retry control, in one frame
 * layout. The constructor applies the optional XML texts first, then sets up the animation and the
 * retry click, and finally enters LOADING. After that, callers switch between the two views with
 * setStatus.
 */
package com.pelrano.selterix.ui.common.contentloading

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.airbnb.lottie.LottieDrawable
import com.pelrano.selterix.R
import app.ui.binding.LoadingContentBinding
import state.LoadingState
import kotlin.LazyThreadSafetyMode

class ContentLoadingView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    /**
     * NONE mode has no locking, so the binding must only be touched from the UI thread; the first
     * access, in init, inflates the layout and attaches it to this view.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        LoadingContentBinding.inflate(LayoutInflater.from(context), this, true)
    }

    var onRetryClickListener: () -> Unit = {}

    init {
        // Zero for both defaults means only the XML attributes and the theme are read; with no
        // attrs, the layout's own texts stay.
        attrs?.let { applyAttributes(it, 0, 0) }
        binding.lottieProgress.apply {
            setAnimation("progress_bar.json")
            repeatCount = LottieDrawable.INFINITE
        }
        // The lambda reads onRetryClickListener at click time, so a listener assigned after
        // construction still receives clicks.
        binding.loadingContentRetry.onMainButtonClick = { onRetryClickListener.invoke() }
        setStatus(LoadingState.LOADING)
    }

    private fun applyLoadingText(typedArray: TypedArray) {
        val loadingText = typedArray.getString(R.styleable.RecyclerStateView_loadingText)
        // Blank loading text is skipped, but retry text is checked only for empty, so
        // whitespace-only retry text is still applied.
        if (!loadingText.isNullOrBlank()) {
            binding.loadingContentText.text = loadingText
        }
    }

    private fun applyRetryText(typedArray: TypedArray) {
        val retryText = typedArray.getString(R.styleable.RecyclerStateView_retryText)
        if (!retryText.isNullOrEmpty()) {
            binding.loadingContentRetry.setDescription(retryText)
        }
    }

    private fun applyAttributes(attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.RecyclerStateView,
            defStyleAttr,
            defStyleRes,
        ).apply {
            applyLoadingText(this)
            applyRetryText(this)
        }
        // The TypedArray is returned to the pool here and must not be read afterwards.
        typedArray.recycle()
    }

    fun setLoadingContentText(text: String) {
        binding.loadingContentText.text = text
    }

    /**
     * LOADING shows the text and the progress and hides retry; RETRY does the reverse and also
     * cancels the animation.
     */
    fun setStatus(state: LoadingState) {
        when (state) {
            LoadingState.LOADING -> {
                binding.loadingContentRetry.isGone = true
                binding.loadingContentText.isVisible = true
                binding.lottieProgress.isVisible = true
                binding.lottieProgress.playAnimation()
            }

            LoadingState.RETRY -> {
                binding.loadingContentRetry.isVisible = true
                binding.loadingContentText.isGone = true
                binding.lottieProgress.isGone = true
                binding.lottieProgress.cancelAnimation()
            }
        }
    }
}
