package app.transport;

import ag.e_2;
import java.util.List;

/**
 * Opening takes a string, a raw List and a continuation.
 */
public interface Session {
    /**
     * The List is raw, so its element type is not checked here.
     */
    Object open(String str, List list, e_2 continuation);
}
