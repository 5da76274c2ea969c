/*
 * Suspending, argument-free load whose result arrives through a Kotlin Continuation.
 */
package account.dependant;

import kotlin.coroutines.Continuation;

public interface ResultLoader {

    Object load(Continuation continuation);
}
