package status;

import kotlin.coroutines.Continuation;

/**
 * Suspending load with no arguments; its result arrives through the Continuation.
 */
public interface SelteRixDataProvider {
   Object load(Continuation continuation);
}
