/*
 * Declares one suspending submit call that takes only the coroutine continuation.
 */
package app.api;

import kotlin.coroutines.Continuation;

public interface StateSubmitter {
    Object submit(Continuation<? super Object> continuation);
}
