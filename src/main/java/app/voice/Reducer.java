package app.voice;

import kotlin.coroutines.Continuation;
import evrero.NightLightState;
import evrero.EvreRoState;

/**
 * A reducer receives the current EvreRoState together with a continuation.
 */
public interface Reducer {
    Object reduce(EvreRoState evreRoState, Continuation<? super NightLightState> continuation);
}
