/*
 * Holds a motion speed clamped to 1 to 5 and converts it to and from a single unsigned byte.
 */
package app.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MotionSpeed private constructor(val value: Int) : Parcelable {
	fun getByteValue(): UByte {
		return value.toUByte()
	}

	companion object {
		fun defaultSpeed(): MotionSpeed {
			return MotionSpeed(2)
		}

		fun fromValue(value: Int): MotionSpeed {
			return MotionSpeed(value.coerceIn(1..5))
		}

		// The byte is read as unsigned
		fun fromByte(value: Byte): MotionSpeed {
			// A byte of -1 becomes 255, which then clamps to 5.
			return fromValue(value.toInt() and 0xFF)
		}
	}
}
