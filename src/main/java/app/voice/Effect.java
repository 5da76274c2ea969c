package app.voice;

import ag.e_2;

/**
 * An effect takes no input beyond the continuation it is given.
 */
public interface Effect {
    Object apply(e_2 continuation);
}
