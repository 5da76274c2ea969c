package app.mapping;

import kotlin.coroutines.Continuation;

/**
 * Callers must check for the suspension marker before using the returned value.
 */
public interface ResultFactory {

    // Suspending call: returns the result or a suspension marker
    Object create(Continuation continuation);
}
