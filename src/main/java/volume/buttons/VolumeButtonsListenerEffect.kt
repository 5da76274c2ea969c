/*
 * Calls onVolumeUp or onVolumeDown when a volume key event reaches the hosting view without being
 * handled elsewhere. A DisposableEffect keyed on the view registers an unhandled-key listener and
 * returns a KeyListenerDisposable, which removes the listener when the effect leaves composition.
 * The listener reads the callbacks through State objects and reports every volume key event as
 * handled. Any other key is passed on.
 */
package volume.buttons

import android.view.KeyEvent
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalView
import androidx.core.view.ViewCompat

@Composable
fun VolumeButtonsListenerEffect(
    onVolumeUp: () -> Unit,
    onVolumeDown: () -> Unit
) {
    val view: View = LocalView.current
    // The registered listener always calls the latest callbacks without being re-registered
    val currentOnVolumeUp = rememberUpdatedState(onVolumeUp)
    val currentOnVolumeDown = rememberUpdatedState(onVolumeDown)
    // Keying on the view means a new LocalView disposes the old listener before a listener is
    // added to the new view.
    DisposableEffect(view) {
        registerKeyListener(view, currentOnVolumeUp, currentOnVolumeDown)
    }
}

private fun DisposableEffectScope.registerKeyListener(
    view: View,
    onVolumeUp: State<() -> Unit>,
    onVolumeDown: State<() -> Unit>,
): DisposableEffectResult {
    val listener = ViewCompat.OnUnhandledKeyEventListenerCompat { _, event ->
        handleKeyEvent(onVolumeUp, onVolumeDown, view, event)
    }
    // The listener is only offered key events that nothing else in the view hierarchy consumed.
    ViewCompat.addOnUnhandledKeyEventListener(view, listener)

    return KeyListenerDisposable(view, listener)
}

private fun handleKeyEvent(
    onVolumeUp: State<() -> Unit>,
    onVolumeDown: State<() -> Unit>,
    view: View,
    event: KeyEvent
): Boolean {
    // Only the first key down of a press invokes the callback; its release and repeats are still consumed.
    val isFirstKeyDown = event.action == KeyEvent.ACTION_DOWN && event.repeatCount == 0
    // Returning true marks a volume key event as consumed, while false lets other keys continue to
    // other handlers.
    return when (event.keyCode) {
        KeyEvent.KEYCODE_VOLUME_UP -> {
            if (isFirstKeyDown) onVolumeUp.value()
            true
        }

        KeyEvent.KEYCODE_VOLUME_DOWN -> {
            if (isFirstKeyDown) onVolumeDown.value()
            true
        }

        else -> false
    }
}
