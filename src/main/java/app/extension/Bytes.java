/*
 * Masking with 0xFF maps a signed byte to 0..255, e.g. -1 becomes 255.
 */
package app.extension;

public abstract class Bytes {

    /**
     * Extracts low byte.
     */
    public static final int toUnsignedInt(byte b) {
        return b & 0xFF;
    }
}
