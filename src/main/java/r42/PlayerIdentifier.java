package r42;

import kotlin.coroutines.Continuation;

/**
 * Suspending function that takes a string and resumes its continuation with the result.
 */
public interface PlayerIdentifier {
   Object invoke(String value, Continuation continuation);
}
