/*
 * Hosts a Compose LargeFilledActionButton inside a classic FrameLayout and bridges view-style
 * setters to Compose state. The text and ButtonState live in two mutableStateOf holders. XML
 * attributes, setText, both setState overloads and the state property write those holders, and the
 * composition reads them, so each write redraws the button. A click goes to the success listener
 * while the state is SUCCESS and to the active listener otherwise.
 */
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
     * The setter is renamed on the JVM because its default name would clash with the explicit
     * setOnActiveClickListener function of the same signature. The success listener and the state
     * property are renamed for the same reason.
     */
    @set:JvmName("assignOnActiveClickListener")
    var onActiveClickListener: () -> Unit = ::defaultActiveClick

    @set:JvmName("assignOnSuccessClickListener")
    var onSuccessClickListener: () -> Unit = ::defaultSuccessClick

    private val text = mutableStateOf("")
    private val buttonState = mutableStateOf(ButtonState.NORMAL)

    /** The state callers set; each one maps onto a [ButtonState] and, where it carries one, a text. */
    @set:JvmName("assignState")
    var state: State = State.Idle
        set(value) {
            field = value
            // States without text (Idle, Loading, Success) keep the current label. For example,
            // Text("Pay") followed by Loading shows "Pay" in the loading state.
            value.text?.let { text.value = it }
            buttonState.value = value.buttonState
        }

    /**
     * Writes only the displayed state; the state property and the text stay as they were.
     */
    fun setState(value: ButtonState) {
        buttonState.value = value
    }

    /**
     * Delegates to the property setter, which is exposed on the JVM as assignState so that it does
     * not collide with this overload.
     */
    fun setState(value: State) {
        state = value
    }

    fun setText(value: String) {
        text.value = value
    }

    /**
     * Attributes are read before the ComposeView is added, so the first composition already sees
     * the XML text and state.
     */
    init {
        attrs?.let {
            setupAttributes(it)
        }
        addView(
            ComposeView(context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                )
                // The composition is disposed when this view leaves the window or is released from
                // a RecyclerView pool, rather than living as long as the view object.
                setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool,
                )
                setContent {
                    ButtonSurface {
                        LargeFilledActionButton(
                            text = text.value,
                            onClick = remember(this@StatefulButton) {
                                {
                                    // Decided at click time. The lambda is remembered under this
                                    // view's key and reads the current state and listener fields
                                    // when clicked, so listeners set after composition still take
                                    // effect.
                                    if (buttonState.value == ButtonState.SUCCESS) {
                                        onSuccessClickListener()
                                    } else {
                                        onActiveClickListener()
                                    }
                                }
                            },
                            modifier = Modifier.fillMaxWidth(),
                            true,
                            state = buttonState.value,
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
            // A missing btnText attribute gives an empty label rather than null.
            text.value = getString(R.styleable.StatefulButton_btnText) ?: ""
            // Values 1 to 3 select DISABLED, LOADING and SUCCESS. An absent attribute (default 0)
            // or any other integer gives NORMAL.
            buttonState.value = when (getInt(R.styleable.StatefulButton_btnState, 0)) {
                1 -> ButtonState.DISABLED
                2 -> ButtonState.LOADING
                3 -> ButtonState.SUCCESS
                else -> ButtonState.NORMAL
            }
            // Recycled only after both values have been read, since the reads need the TypedArray.
            recycle()
        }
    }

    fun setOnActiveClickListener(listener: () -> Unit) {
        onActiveClickListener = listener
    }

    fun setOnSuccessClickListener(listener: () -> Unit) {
        onSuccessClickListener = listener
    }

    /**
     * Active/Enabled/Text/Error/Retry show their text on a normal button, Inactive/Disabled a
     * disabled one; Idle is a normal button keeping its text.
     */
    sealed class State(val buttonState: ButtonState, val text: String? = null) {
        class Active(text: String) : State(ButtonState.NORMAL, text)
        class Enabled(text: String) : State(ButtonState.NORMAL, text)
        class Text(text: String) : State(ButtonState.NORMAL, text)
        class Error(text: String) : State(ButtonState.NORMAL, text)
        class Retry(text: String) : State(ButtonState.NORMAL, text)
        class Inactive(text: String) : State(ButtonState.DISABLED, text)
        class Disabled(text: String) : State(ButtonState.DISABLED, text)
        class LoadingText(text: String) : State(ButtonState.LOADING, text)
        data object Idle : State(ButtonState.NORMAL)
        data object Loading : State(ButtonState.LOADING)
        data object Success : State(ButtonState.SUCCESS)
    }

    /**
     * The default listeners do nothing, so a click before any listener is assigned has no effect.
     */
    private fun defaultActiveClick() {
        /* no-op */
    }

    private fun defaultSuccessClick() {
        /* no-op */
    }
}
