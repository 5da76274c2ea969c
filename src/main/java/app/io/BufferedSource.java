/*
 * Declares the read-side counterpart: a Source and ReadableByteChannel with a buffer, typed reads,
 * lookahead through peek, and search through indexOf.
 */
package app.io;

import Ch.A_2;
import Ch.e_2;
import Ch.h_2;
import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferedSource extends Source, ReadableByteChannel {
    long indexOf(h_2 bytes);

    BufferedSource peek();

    boolean request(long byteCount);

    void require(long byteCount);

    /**
     * readShort, readLong, readFully, both readByteArray forms, readFully2, readLongLe,
     * readShortLe, readDecimalLong and readHexadecimalUnsignedLong declare the checked
     * EOFException. readInt, readIntLe and the other reads declare none, so callers need no catch
     * for those.
     */
    short readShort() throws EOFException;

    long readLong() throws EOFException;

    int readInt();

    boolean exhausted();

    boolean rangeEquals(long fromIndex, h_2 bytes);

    byte readByte();

    void skip(long byteCount);

    void readFully(byte[] sink) throws EOFException;

    byte[] readByteArray() throws EOFException;

    byte[] readByteArray(long byteCount) throws EOFException;

    void readFully2(e_2 sink, long byteCount) throws EOFException;

    long readAll(Sink sink);

    String readUtf8(long byteCount);

    String readUtf8LineStrict();

    String readUtf8LineStrict(long limit);

    long indexOf2(h_2 bytes);

    h_2 readByteString();

    String readString(Charset charset);

    h_2 readByteString(long byteCount);

    long readLongLe() throws EOFException;

    int readIntLe();

    short readShortLe() throws EOFException;

    long readDecimalLong() throws EOFException;

    /**
     * buffer and buffer2 both return an e_2 and take no arguments. Callers choose between them
     * only by name.
     */
    e_2 buffer();

    e_2 buffer2();

    InputStream inputStream();

    int select(A_2 options);

    long readHexadecimalUnsignedLong() throws EOFException;
}
