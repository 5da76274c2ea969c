/*
 * Applies an effect whose Continuation completes with a Boolean.
 */
package app.voice;

import kotlin.coroutines.Continuation;

public interface Effect {
    Object apply(Continuation<? super Boolean> continuation);
}
