/*
 * Static factories that make Sources and Sinks from Files, streams and Sockets, wrap them as
 * buffered versions, and build blackhole and cipher sinks. Every method passes its arguments
 * unchanged to y_2, z_2 or x_2 and returns the result.
 */
package app.io;

import Ch.C_2;
import Ch.l_2;
import Ch.x_2;
import Ch.y_2;
import Ch.z_2;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

/**
 * Has only static members; being abstract, it cannot be instantiated directly.
 */
public abstract class Buffers {
    public static final Sink blackhole() {
        return y_2.a();
    }

    /**
     * buffer is overloaded by argument type: a Sink yields a BufferedSink and a Source yields a
     * BufferedSource.
     */
    public static final BufferedSink buffer(Sink $this$buffer) {
        return y_2.b($this$buffer);
    }

    public static final BufferedSource buffer(Source $this$buffer) {
        return y_2.c($this$buffer);
    }

    /**
     * Unlike the other factories, cipherSink takes and returns Ch.l_2, not Sink.
     */
    public static final l_2 cipherSink(l_2 $this$sink, C_2 cipher) {
        return z_2.a($this$sink, cipher);
    }

    public static final Sink appendingSink(File $this$sink, boolean append) {
        return x_2.a($this$sink, append);
    }

    public static final Sink sink(OutputStream $this$sink) {
        return x_2.b($this$sink);
    }

    /**
     * The Socket overloads declare IOException; the File and stream overloads declare none.
     */
    public static final Sink sink(Socket $this$sink) throws IOException {
        return x_2.c($this$sink);
    }

    /**
     * Passes the mask and marker to x_2.d unchanged and does not read them itself.
     */
    public static Sink appendingSink$default(File file, boolean append, int mask, Object marker) {
        return x_2.d(file, append, mask, marker);
    }

    public static final Source source(File $this$source) {
        return x_2.e($this$source);
    }

    public static final Source source(InputStream $this$source) {
        return x_2.f($this$source);
    }

    public static final Source source(Socket $this$source) throws IOException {
        return x_2.g($this$source);
    }
}
