/*
 * Exposes whether the process is in the foreground as a Boolean flow, seeded from the current
 * process lifecycle and then fed by ON_START and ON_STOP.
 */
package app.foreground

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class ForegroundTracker : LifecycleEventObserver {
    /**
     * Replay of one lets a late collector receive the latest value at once.
     */
    private val foregroundEvents = MutableSharedFlow<Boolean>(1)

    val foreground: SharedFlow<Boolean> = foregroundEvents.asSharedFlow()

    fun startObserving() {
        val lifecycle = ProcessLifecycleOwner.get().lifecycle
        val currentState = lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
        foregroundEvents.tryEmit(currentState)
        // addObserver brings a new observer up to the current state, so if the process is already
        // started the observer gets ON_START and true is emitted twice.
        lifecycle.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> foregroundEvents.tryEmit(true)
            Lifecycle.Event.ON_STOP -> foregroundEvents.tryEmit(false)
            else -> {}
        }
    }
}
