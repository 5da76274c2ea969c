/*
 * Suspending login with name and password, resumed through a Kotlin Continuation.
 */
package account.dependant;

import kotlin.coroutines.Continuation;

public interface AuthApi {

    Object login(String name, String password, Continuation continuation);
}
