/*
 * Checks that a component gets exactly one InitializationEvent, and that it arrives before any
 * other TimedEvent; breaking either rule throws InitializationException.
 */
package app.scheduling

import app.commands.TimedEvent
import com.pelrano.selterix.ss3.es.projection.projector.InitializationException

class InitializationGuard {

  private var initialized = false

  fun onEvent(event: TimedEvent) {
    val isInitializationEvent = event is TimedEvent.InitializationEvent
    // A second initialization event fails here.
    if (isInitializationEvent && initialized) {
      throw InitializationException("Component $this cannot me initialized more than once.")
    }
    if (!isInitializationEvent && !initialized) {
      throw InitializationException("Component $this has not been initialized.")
    }
    // The flag is set only here and never cleared, so the guard cannot be reset.
    if (isInitializationEvent && !initialized) {
      initialized = true
    }
  }
}
