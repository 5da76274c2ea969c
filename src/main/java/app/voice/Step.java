/*
 * Runs one step and completes its Continuation with Unit.
 */
package app.voice;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public interface Step {
    Object run(Continuation<? super Unit> continuation);
}
