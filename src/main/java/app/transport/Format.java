package app.transport;

import app.collections.a_2;
import app.collections.b_2;

public enum Format {
    Text,
    Binary;

    /**
     * Filled once from values(), which returns a fresh array on every call.
     */
    private static final a_2 entries = b_2.a(values());
}
