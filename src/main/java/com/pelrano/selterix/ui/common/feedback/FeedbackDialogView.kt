/*
 * Lets the user pick a rating from 0 to 3 with three star buttons and type a comment. Each tap
 * updates the rating, redraws all three stars from it and moves focus to the comment field.
 * Callers read rating and reviewMessage when they need the result.
 */
package com.pelrano.selterix.ui.common.feedback

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.pelrano.selterix.R
import app.ui.binding.FeedbackDialogBinding
import kotlin.LazyThreadSafetyMode

class FeedbackDialogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        FeedbackDialogBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Stays in 0..3 and changes only through star taps; 0 means no rating.
     */
    var rating: Int = 0
        private set

    init {
        binding.buttonStar1.setOnClickListener { updateRating(1) }
        binding.buttonStar2.setOnClickListener { updateRating(2) }
        binding.buttonStar3.setOnClickListener { updateRating(3) }
    }

    /**
     * A star is filled when its index is at most the rating; with rating 2, stars 1 and 2 are
     * filled and star 3 is not.
     */
    private fun starDrawable(index: Int): Int =
        if (rating >= index) R.drawable.ic_star_filled else R.drawable.ic_star_unfilled

    private fun focusReviewField() {
        binding.feedbackRatingComment.requestFocus()
    }

    // Tapping the currently selected star clears the rating
    private fun updateRating(value: Int) {
        // Example: with rating 2, tapping star 2 gives 0 and tapping star 3 gives 3.
        rating = if (value == rating) 0 else value
        refreshStarIcons()
        focusReviewField()
    }

    private fun refreshStarIcons() {
        binding.buttonStar1.setIconResource(starDrawable(1))
        binding.buttonStar2.setIconResource(starDrawable(2))
        binding.buttonStar3.setIconResource(starDrawable(3))
    }

    /**
     * Reads the field's current text, so it may be an empty string rather than null when nothing
     * was typed.
     */
    val reviewMessage: String?
        get() = binding.feedbackRatingComment.text?.toString()
}
