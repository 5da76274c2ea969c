/*
 * Cleanup handle for a DisposableEffect: on dispose it removes the unhandled-key listener from the
 * same view the listener was added to.
 */
package volume.buttons

import android.view.View
import androidx.compose.runtime.DisposableEffectResult
import androidx.core.view.ViewCompat

internal class KeyListenerDisposable(
    private val view: View,
    private val listener: ViewCompat.OnUnhandledKeyEventListenerCompat
) : DisposableEffectResult {
    override fun dispose() {
        ViewCompat.removeOnUnhandledKeyEventListener(view, listener)
    }
}
