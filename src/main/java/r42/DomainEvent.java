package r42;

import kotlin.coroutines.Continuation;

/**
 * Suspending function with no parameters; it resumes the given Continuation with its result.
 */
public interface DomainEvent {
   Object invoke(Continuation continuation);
}
