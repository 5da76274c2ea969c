/*
 * Wraps a ByteBuffer so every call to a() rewinds it to position zero through the Buffer type
 * before returning the same buffer; the nested factory builds one wrapper per ByteBuffer.
 */
package app.buffer;

import H4.e_2;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class RewindableBuffer implements e_2 {
    private final ByteBuffer buffer;

    public RewindableBuffer(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override public ByteBuffer a() {
        ((Buffer) buffer).position(0);
        return buffer;
    }

    @Override public void b() {}

    public static class ByteBufferFactory implements e_2.a_2 {
        @Override public Class a() {
            return ByteBuffer.class;
        }

        @Override
        public e_2 b(Object data) {
            // The cast throws ClassCastException when data is not a ByteBuffer.
            return buildFor((ByteBuffer) data);
        }

        public e_2 buildFor(ByteBuffer data) {
            return new RewindableBuffer(data);
        }
    }
}
