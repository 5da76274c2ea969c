package app.transport;

import Ch.h_2;
import ag.e_2;

/**
 * Text goes through send and bytes through receive; close and await complete the set.
 */
public interface Connection {
    void close();

    /**
     * Returns a plain Object; callers cast it to the type they expect.
     */
    Object await(e_2 continuation);

    void send(String str);

    void receive(h_2 bytes);
}
