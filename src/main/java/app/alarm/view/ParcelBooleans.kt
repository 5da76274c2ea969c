package app.alarm.view

import android.os.Parcel

/**
 * Stores booleans in a parcel as a single byte (1 for true, 0 for false).
 */
internal class ParcelBooleans {
    companion object {
        /**
         * Only byte 1 reads as true; any other byte, not just 0, reads as false.
         */
        fun toBoolean(byte: Byte) = byte == toByte(true)

        fun toByte(boolean: Boolean) = (if (boolean) 1 else 0).toByte()

        fun Parcel.readByteBoolean() = toBoolean(readByte())

        fun Parcel.writeByteBoolean(boolean: Boolean) = writeByte(toByte(boolean))
    }
}
