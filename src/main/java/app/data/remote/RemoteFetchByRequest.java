/*
 * Suspend-style fetch driven by a SensorSnapshot request, resuming through a Continuation.
 */
package app.data.remote;

import kotlin.coroutines.Continuation;
import app.sensor.state.SensorSnapshot;

public interface RemoteFetchByRequest {
    Object fetchByRequest(SensorSnapshot request, Continuation continuation);
}
