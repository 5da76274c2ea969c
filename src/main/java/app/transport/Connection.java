/*
 * Declares a connection that sends strings, receives h_2 bytes, and closes. await takes a Kotlin
 * Continuation, so it runs as a suspending call.
 */
package app.transport;

import Ch.h_2;
import kotlin.coroutines.Continuation;

public interface Connection {
    void close();

    Object await(Continuation continuation);

    void send(String str);

    void receive(h_2 bytes);
}
