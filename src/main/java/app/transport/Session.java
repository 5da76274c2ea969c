/*
 * open takes a string and a list and completes through a Kotlin Continuation.
 */
package app.transport;

import kotlin.coroutines.Continuation;
import java.util.List;

public interface Session {
    Object open(String str, List list, Continuation continuation);
}
