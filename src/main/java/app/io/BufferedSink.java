/*
 * Declares a buffered sink that exposes its buffer through buffer(). It is both a Sink and a
 * WritableByteChannel.
 */
package app.io;

import Ch.e_2;
import Ch.h_2;
import java.io.OutputStream;
import java.nio.channels.WritableByteChannel;

public interface BufferedSink extends Sink, WritableByteChannel {
    BufferedSink emit();

    BufferedSink emitCompleteSegments();

    e_2 buffer();

    /**
     * Flushable and Sink both declare flush, so one implementation satisfies both.
     */
    @Override // java.io.Flushable, app.io.Sink
    void flush();

    /**
     * Each write returns a BufferedSink, so calls chain, as in sink.writeInt(1).writeUtf8("x").
     */
    BufferedSink write(byte[] source);

    BufferedSink write(byte[] source, int offset, int byteCount);

    long writeAll(Source source);

    BufferedSink writeByte(int value);

    BufferedSink writeByteString(h_2 byteString);

    BufferedSink writeDecimalLong(long value);

    BufferedSink writeHexLong(long value);

    BufferedSink writeInt(int value);

    BufferedSink writeShort(int value);

    BufferedSink writeUtf8(String str);

    BufferedSink writeUtf8Int(int value);

    BufferedSink writeUtf8Range(String str, int startIndex, int endIndex);

    OutputStream outputStream();
}
