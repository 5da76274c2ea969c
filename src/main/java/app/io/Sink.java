/*
 * Declares the write side: write a byte count from an e_2, flush, close, and expose a timeout.
 */
package app.io;

import Ch.L_2;
import Ch.e_2;
import java.io.Closeable;
import java.io.Flushable;

public interface Sink extends Closeable, Flushable {
    /**
     * Redeclaring close and flush without throws IOException means callers need not catch it.
     */
    @Override
    void close();

    @Override
    void flush();

    L_2 timeout();

    void write(e_2 source, long byteCount);
}
