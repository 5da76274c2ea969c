/*
 * Single-method contract shaped as a Kotlin suspend function taking a Continuation.
 */
package coroutines;

import kotlin.coroutines.Continuation;

public interface SelteRixServiceReadinessProvider {
    Object handle(Continuation continuation);
}
