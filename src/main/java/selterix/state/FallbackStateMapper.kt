package selterix.state

import app.alarm.view.StateView
import app.ui.base.SelteRixConnector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

/**
 * Maps delegate state between live connection flow and fallback state.
 */
class FallbackStateMapper(
    private val fallbackSelteRixStateViewProvider: FallbackStateDataSource,
) {
    /**
     * Returns a Flow that switches between live connection data and the fallback flow.
     */
    fun mapDelegateState(delegate: SelteRixConnector): Flow<StateView> =
        delegate.connectionState
            .transformLatest { isConnected ->
                if (isConnected) {
                    // transformLatest cancels this collection as soon as a new connection state
                    // arrives, so only the current source emits.
                    emitAll(delegate.observeStatusFlow())
                } else {
                    // A fresh fallback flow is built on every switch to disconnected.
                    emitAll(fallbackSelteRixStateViewProvider.observeFallbackState())
                }
            }
}
