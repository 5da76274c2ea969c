package com.pelrano.selterix.ui.common.cartype

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding.ViewCarTypeCardBinding
import com.pelrano.selterix.R

/**
 * One engine type in the car-type step: a selectable card with a yes/no sub-question. Tapping the
 * card toggles its selection; answering selects it. Both report (selected, answer) to the listener,
 * the answer being null while neither button is checked.
 */
class CarTypeCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val binding = ViewCarTypeCardBinding.inflate(LayoutInflater.from(context), this, true)

    private var onSelectionChanged: ((selected: Boolean, answer: Boolean?) -> Unit)? = null

    // Set while the answer is written from code, so only the user's own answers are reported.
    private var settingAnswer = false

    var answer: Boolean?
        get() = when (binding.answerGroup.checkedRadioButtonId) {
            R.id.answer_yes -> true
            R.id.answer_no -> false
            else -> null
        }
        set(value) {
            settingAnswer = true
            when (value) {
                true -> binding.answerGroup.check(R.id.answer_yes)
                false -> binding.answerGroup.check(R.id.answer_no)
                null -> binding.answerGroup.clearCheck()
            }
            settingAnswer = false
        }

    init {
        binding.card.setCardOnClickListener {
            isSelected = !isSelected
            onSelectionChanged?.invoke(isSelected, answer)
        }
        binding.answerGroup.setOnCheckedChangeListener { _, _ ->
            if (!settingAnswer) {
                isSelected = true
                onSelectionChanged?.invoke(true, answer)
            }
        }
    }

    fun setOnSelectionChanged(listener: (selected: Boolean, answer: Boolean?) -> Unit) {
        onSelectionChanged = listener
    }
}
