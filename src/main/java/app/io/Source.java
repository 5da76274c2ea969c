/*
 * Declares the read side: read up to a byte count into an e_2 and return a long, plus close and
 * timeout.
 */
package app.io;

import Ch.L_2;
import Ch.e_2;
import java.io.Closeable;

public interface Source extends Closeable {
    @Override
    void close();

    long read(e_2 sink, long byteCount);

    L_2 timeout();
}
