/*
 * Asks an ordered list of image header parsers for an image's orientation or type and returns the
 * first answer that is not the unknown value. The public entry points take a
 * ParcelFileDescriptorRewinder, an InputStream or a ByteBuffer. Each wraps a single parser call in
 * a small callback that puts the source back afterwards, and the private loops c and g walk the
 * list with that callback. A stream without mark support is first wrapped in a
 * RecyclableBufferedInputStream drawn from the ArrayPool, so it can be reset between parsers.
 */
package com.bumptech.glide.load;

import H4.ParcelFileDescriptorRewinder;

import K4.ArrayPool;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public abstract class a_2 {

    /**
     * For each parser, opens a new buffered FileInputStream over the descriptor from rewinder.a(),
     * asks for the orientation and closes the stream again.
     */
    public static int a(List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder rewinder, final ArrayPool pool) throws IOException {
        return c(parsers, new f_2() {
            @Override
            public int a(ImageHeaderParser parser) throws IOException {
                InputStream is = null;
                try {
                    is = new RecyclableBufferedInputStream(new FileInputStream(rewinder.a().getFileDescriptor()),
                            pool);
                    return parser.getOrientation(is, pool);
                } finally {
                    // A close failure is swallowed so it cannot replace the parser's result or
                    // exception.
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                            // Ignored.
                        }
                    }
                    // rewinder.a() is called again after every parser, even when getOrientation
                    // threw.
                    rewinder.a();
                }
            }
        });
    }


    public static int b(List<ImageHeaderParser> parsers, final InputStream is, final ArrayPool byteArrayPool)
            throws IOException {
        // A null stream gives -1 without consulting any parser.
        if (is == null) {
            return -1;
        }
        InputStream toUse = is;
        // Parsers depend on reset(), so a stream that cannot mark is wrapped in a pooled buffer
        // first.
        if (!is.markSupported()) {
            toUse = new RecyclableBufferedInputStream(is, byteArrayPool);
        }
        // Mark the stream so that each parser can reset it after reading.
        toUse.mark(5242880);
        final InputStream rewindable = toUse;
        return c(parsers, new f_2() {
            @Override
            public int a(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getOrientation(rewindable, byteArrayPool);
                } finally {
                    // Resets after every parser, including one that returned -1, so the next
                    // parser reads from the marked start.
                    rewindable.reset();
                }
            }
        });
    }

    /**
     * One parser call, where -1 means that parser had no answer.
     */
    private interface f_2 {
        int a(ImageHeaderParser parser) throws IOException;
    }

    /**
     * Calls the operation on each parser in list order and stops at the first result other than
     * -1. For example, answers -1 then 6 give 6, while an empty list or all -1 give -1, and an
     * IOException ends the search.
     */
    private static int c(List<ImageHeaderParser> parsers, f_2 operation)
            throws IOException {
        int result;
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            result = operation.a(parser);

            if (result != -1) {
                return result;
            }
        }
        return -1;
    }

    /**
     * Follows the same pattern as a, opening a fresh stream per parser but asking for the type,
     * which takes no pool.
     */
    public static ImageHeaderParser.ImageType d(List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder rewinder, final ArrayPool pool) throws IOException {
        return g(parsers, new g_2() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
                InputStream is = null;
                try {
                    is = new RecyclableBufferedInputStream(new FileInputStream(rewinder.a().getFileDescriptor()),
                            pool);
                    return parser.getType(is);
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                            // Ignored.
                        }
                    }
                    rewinder.a();
                }
            }
        });
    }

    public static ImageHeaderParser.ImageType e(List<ImageHeaderParser> parsers, final InputStream is, final ArrayPool byteArrayPool)
            throws IOException {
        // A null stream gives UNKNOWN without consulting any parser.
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        final InputStream toUse =
                is.markSupported() ? is : new RecyclableBufferedInputStream(is, byteArrayPool);

        // The mark limit is 5242880 bytes (5 MiB). Under InputStream's contract, a parser that
        // reads past it may leave reset() unable to return to the start.
        toUse.mark(5242880);
        return g(parsers, new g_2() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getType(toUse);
                } finally {
                    toUse.reset();
                }
            }
        });
    }

    /**
     * The same buffer goes to every parser, and its position is restored after each one.
     */
    public static ImageHeaderParser.ImageType f(List<ImageHeaderParser> parsers, final ByteBuffer byteBuffer)
            throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        return g(
                parsers,
                new g_2() {
                    @Override
                    public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
                        // Only the position is saved and restored, so the limit or other state a
                        // parser changes stays as the parser left it.
                        int position = byteBuffer.position();
                        try {
                            return parser.getType(byteBuffer);
                        } finally {
                            byteBuffer.position(position);
                        }
                    }
                });
    }

    /**
     * One parser call, where UNKNOWN means that parser had no answer.
     */
    private interface g_2 {
        ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException;
    }

    /**
     * Works like c but for ImageType. For example, answers UNKNOWN then JPEG give JPEG, and an
     * empty list gives UNKNOWN.
     */
    private static ImageHeaderParser.ImageType g(List<ImageHeaderParser> parsers, g_2 operation)
            throws IOException {
        ImageHeaderParser.ImageType result;
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            result = operation.a(parser);

            if (result != ImageHeaderParser.ImageType.UNKNOWN) {
                return result;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
