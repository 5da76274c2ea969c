package app.voice;

import ag.e_2;
import evrero.EvreRoState;

/**
 * A reducer receives the current EvreRoState together with a continuation.
 */
public interface Reducer {
    Object reduce(EvreRoState evreRoState, e_2 continuation);
}
