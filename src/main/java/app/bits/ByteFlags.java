/*
 * Answers whether a bit of one stored byte is set or clear; isSet and isClear both go through
 * matchesBit.
 */
package app.bits;

import app.extension.Bytes;

public final class ByteFlags {
    private final byte value;

    public final boolean isSet(int bitIndex) {
        return matchesBit(this.value, bitIndex, true);
    }

    public final boolean isClear(int bitIndex) {
        return matchesBit(this.value, bitIndex, false);
    }

    // True when the bit at bitIndex equals 1 (checkSet) or 0 (!checkSet).
    public final boolean matchesBit(byte value, int bitIndex, boolean checkSet) {
        // For a converted value of 5 (binary 101), (5 >> 2) & 1 is 1, so isSet(2) holds and
        // isClear(1) holds.
        return (Bytes.toUnsignedInt(value) >> bitIndex & 1) == (checkSet ? 1 : 0);
    }

    public ByteFlags(byte value) {
        this.value = value;
    }
}
