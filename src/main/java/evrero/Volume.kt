/*
 * Wraps a volume level kept in 0..28 by fromValue and converts it to and from a one-byte form that
 * counts down from the maximum. Parcelable support writes and reads the raw Int.
 */
package evrero

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class Volume private constructor(val value: Int) : Parcelable {
	companion object {
		/**
		 * The byte is read unsigned, so 15 gives |15 − 28| = 13, matching toByte(13) = 15. Bytes
		 * above 28 fold back, for example 40 gives 12.
		 */
		fun fromByte(byte: Byte) =
			if (byte == (-1).toByte()) Volume.fromValue(0)
			else Volume.fromValue(kotlin.math.abs((byte.toInt() and 0xFF) - maxVolume))


		fun fromValue(int: Int) = Volume(int.coerceIn(0..maxVolume))

		fun createDefault(): Volume = Volume(13)

		@JvmField
		val CREATOR: Parcelable.Creator<Volume> = object : Parcelable.Creator<Volume> {
			// This reads the single Int that writeToParcel writes.
			override fun createFromParcel(source: Parcel): Volume = Volume(source.readInt())

			override fun newArray(size: Int): Array<Volume?> = arrayOfNulls(size)
		}

		internal const val maxVolume = 28
	}

	// Zero is sent as 0xFF; any other value is sent as its distance from the maximum.
	fun toByte(): UByte =
		if (value == 0) UByte.MAX_VALUE
		else kotlin.math.abs(value - maxVolume).toUByte()
	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeInt(value)
	}
}
