/*
 * Holds a byte array behind the c_2 interface: a() reports its length, c() the byte[] class, get()
 * the stored array, and b() does nothing.
 */
package app.buffer;

import J4.c_2;

import c5.j_2;

public class ByteArrayResource implements c_2 {
    private final byte[] bytes;

    public ByteArrayResource(byte[] bytes) {
        this.bytes = (byte[]) j_2.d(bytes);
    }

    @Override public int a() {
        return bytes.length;
    }

    @Override public void b() {}

    @Override public Class c() {
        return byte[].class;
    }

    @Override public byte[] get() {
        return bytes;
    }
}
