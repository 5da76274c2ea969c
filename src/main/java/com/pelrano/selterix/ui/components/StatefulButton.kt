package com.pelrano.selterix.ui.components

import actionbutton.ButtonState
import actionbutton.LargeFilledActionButton
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import defaults.ButtonSurface
import com.pelrano.selterix.R

class StatefulButton(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs) {

    /**
     * The defaults do nothing, so clicks are ignored until a caller assigns a listener.
     */
    var onActiveClickListener: () -> Unit = ::defaultActiveClick
    var onSuccessClickListener: () -> Unit = ::defaultSuccessClick

    /**
     * Both are declared before init, because setupAttributes writes them there; setState and
     * setText later trigger recomposition.
     */
    private val text = mutableStateOf("")
    private val state = mutableStateOf(ButtonState.NORMAL)

    fun setState(value: ButtonState) {
        state.value = value
    }

    fun setText(value: String) {
        text.value = value
    }

    init {
        attrs?.let {
            setupAttributes(it)
        }
        addView(
            ComposeView(context).apply {
                // Fills the width and wraps the button's height.
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                )
                // The composition is disposed when the view leaves the window or is released from
                // a pool.
                setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool,
                )
                setContent {
                    ButtonSurface {
                        LargeFilledActionButton(
                            text = text.value,
                            onClick = remember(this@StatefulButton) {
                                {
                                    // Only SUCCESS routes to the success listener; every other
                                    // state, DISABLED and LOADING included, calls the active
                                    // listener.
                                    if (state.value == ButtonState.SUCCESS) {
                                        onSuccessClickListener()
                                    } else {
                                        onActiveClickListener()
                                    }
                                }
                            },
                            modifier = Modifier.fillMaxWidth(),
                            true,
                            state = state.value,
                        )
                    }
                }
            },
        )
    }

    private fun setupAttributes(attrs: AttributeSet) {
        with(
            context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.StatefulButton,
                0,
                0,
            ),
        ) {
            text.value = getString(R.styleable.StatefulButton_btnText) ?: ""
            // Attribute values 1, 2 and 3 select DISABLED, LOADING and SUCCESS; a missing or any
            // other value gives NORMAL.
            state.value = when (getInt(R.styleable.StatefulButton_btnState, 0)) {
                1 -> ButtonState.DISABLED
                2 -> ButtonState.LOADING
                3 -> ButtonState.SUCCESS
                else -> ButtonState.NORMAL
            }
            // Recycled after both values are copied out; the array must not be read afterwards.
            recycle()
        }
    }

    private fun defaultActiveClick() {
        /* no-op */
    }

    private fun defaultSuccessClick() {
        /* no-op */
    }
}
