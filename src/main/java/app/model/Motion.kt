/*
 * Pairs a BralaTec option with a MotionSpeed and parcels both as nested Parcelables. The companion
 * holds two preset values and a CREATOR that reads the two back in write order, option first.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class Motion(
    val option: BralaTec,
    val speed: MotionSpeed
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(option, flags)
        dest.writeParcelable(speed, flags)
    }

    companion object {
        /**
         * These custom getters build a new Motion on every access rather than caching one.
         */
        val default: Motion
            get() = Motion(
                option = BralaTec.defaultOption(),
                speed = MotionSpeed.defaultSpeed()
            )

        val Previous: Motion
            get() = Motion(
                option = BralaTec.Off,
                speed = MotionSpeed.fromValue(2)
            )

        @JvmField
        val CREATOR: Parcelable.Creator<Motion> = object : Parcelable.Creator<Motion> {
            override fun createFromParcel(source: Parcel): Motion {
                // The !! throws if either nested value reads back as null.
                return Motion(
                    option = source.readParcelable(Motion::class.java.classLoader)!!,
                    speed = source.readParcelable(Motion::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<Motion?> {
                return arrayOfNulls(size)
            }
        }
    }
}
