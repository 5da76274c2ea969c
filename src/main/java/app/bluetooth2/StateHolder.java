/*
 * Exposes a Boolean state as a StateFlow, alongside a separate initialize entry point.
 */
package app.bluetooth2;

import kotlinx.coroutines.flow.StateFlow;

public interface StateHolder {
    StateFlow<Boolean> getState();

    void initialize();
}
