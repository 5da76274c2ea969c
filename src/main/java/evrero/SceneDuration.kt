/*
 * Models a scene length in seconds, with a flag for running indefinitely. It travels by parcel, by
 * kotlinx serialization under the key seconds, and as a 16 bit packed value. ofMinutes rounds its
 * input to a 5 minute step and hands it to ofSeconds, which caps it at 32767 seconds so it fits
 * the 15 bits beside the packed flag bit. The options list holds the offered lengths and ends with
 * an infinite 15 minutes.
 */
package evrero

import android.os.Parcel
import android.os.Parcelable
import kotlin.experimental.and
import kotlin.experimental.inv
import kotlin.math.round
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlin.time.ExperimentalTime
import kotlinx.collections.immutable.persistentListOf
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.pelrano.selterix.feature.evrero.api.SceneDuration")
data class SceneDuration(
    @SerialName("seconds")
    val valueSeconds: Int,
    val isInfinite: Boolean,
) : Parcelable {
    /**
     * Reads the two Ints in the order writeToParcel writes them, and any nonzero flag means
     * infinite.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(valueSeconds)
        parcel.writeInt(if (isInfinite) 1 else 0)
    }

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SceneDuration

        if (valueSeconds != other.valueSeconds) return false
        if (isInfinite != other.isInfinite) return false

        return true
    }

    /**
     * Uses only the seconds. Equal values therefore share a hash, and durations that differ only
     * in the flag also collide.
     */
    override fun hashCode(): Int = valueSeconds

    companion object CREATOR : Parcelable.Creator<SceneDuration> {
        override fun createFromParcel(parcel: Parcel) = SceneDuration(parcel)

        override fun newArray(size: Int): Array<SceneDuration?> = arrayOfNulls(size)

        /** Whole seconds of [seconds], kept within the 15 bit range of the packed form. */
        @OptIn(ExperimentalTime::class)
        fun ofSeconds(seconds: Duration): SceneDuration {
            // Negative durations become 0 and anything beyond 32767 seconds is capped. The result
            // is never infinite.
            val secondsNormalized = seconds.inWholeSeconds.coerceIn(0L..Short.MAX_VALUE.toLong())
            return SceneDuration(secondsNormalized.toInt(), false)
        }

        @OptIn(ExperimentalTime::class)
        fun fromPackedShort(smallInt: Short): SceneDuration {
            // Short.MAX_VALUE inverted leaves only the sign bit, 0x8000. A set top bit marks
            // infinite and the low 15 bits are the seconds, so 0x8384 gives 900 seconds, infinite,
            // just as toPackedShort packs it.
            val isInfiniteMask = Short.MAX_VALUE.inv()
            val isInfinite = smallInt.and(isInfiniteMask).toUShort() == isInfiniteMask.toUShort()

            val secondsMask = Short.MAX_VALUE.toUShort()
            val seconds = smallInt.and(secondsMask.toShort()).toUShort()

            return SceneDuration(seconds.toInt(), isInfinite)
        }

        /** Rounds to the nearest multiple of 5 minutes within 5..480 minutes. */
        @OptIn(ExperimentalTime::class)
        fun ofMinutes(minutesUnsafe: Int): SceneDuration {
            val minutesUnsafe = minutesUnsafe.toDouble()
            // Rounds to the nearest multiple of 5: 17 gives 15, and 2 gives 0, which the coerce
            // then raises to 5. Integer input never lands on a half step.
            val minutes = 5 * round(minutesUnsafe / 5)

            return minutes.toInt()
                .coerceIn(5..480)
                .minutes
                .let { ofSeconds(it) }
        }

        /**
         * Each access builds a fresh value.
         */
        @OptIn(ExperimentalTime::class)
        val fifteenMinutes
            get() = ofMinutes(minutesUnsafe = 15)

        @OptIn(ExperimentalTime::class)
        val thirtyMinutes
            get() = ofMinutes(minutesUnsafe = 30)

        @OptIn(ExperimentalTime::class)
        val fifteenMinutesInfinite
            get() = SceneDuration(15.minutes.inWholeSeconds.toInt(), true)

        private val allowedMinutes = 5..480 step 5

        val options = persistentListOf(
            ofMinutes(5),
            ofMinutes(15),
            ofMinutes(30),
            ofMinutes(60),
            ofMinutes(120),
            ofMinutes(240),
            ofMinutes(480),
            fifteenMinutesInfinite
        )
    }

    /**
     * Truncates, so 90 seconds reads as 1 minute.
     */
    @OptIn(ExperimentalTime::class)
    val minutes
        get() = valueSeconds / 60

    @OptIn(ExperimentalTime::class)
    fun plusSeconds(seconds: Duration): SceneDuration {
        // Clamps the sum at zero before ofSeconds caps the top, so 100 s plus -300 s gives 0. The
        // result drops any infinite flag.
        val valueSeconds = (valueSeconds + seconds.inWholeSeconds).seconds.coerceAtLeast(0.seconds)
        return ofSeconds(valueSeconds)
    }

    /** The longer of this and [duration], never infinite. */
    fun plus(duration: SceneDuration) =
        SceneDuration(valueSeconds.coerceAtLeast(duration.valueSeconds), false)

    /**
     * Keeps the seconds, so fifteenMinutes.infinite() equals fifteenMinutesInfinite.
     */
    fun infinite() = copy(isInfinite = true)

    /**
     * @return 1 bit [isInfinite] flag, followed by 15 bit value [valueSeconds]
     * max representable value is ~9 hours
     */
    @OptIn(ExperimentalTime::class)
    fun toPackedShort() =
        valueSeconds.toUShort() or (Short.MIN_VALUE.toUShort().takeIf { isInfinite } ?: 0.toUShort())
}
