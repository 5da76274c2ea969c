/*
 * Holds an on/off flag and an optional elapsed time, and carries them through both kotlinx
 * serialization and Android Parcels. writeToParcel and CREATOR must stay in step: they handle the
 * flag as an int, then a presence int, then the long only when it is present.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class DraviVel(
    val isDraviVelOn: Boolean,
    val timeSinceLastDetection: Long?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isDraviVelOn) 1 else 0)

        // A presence marker comes before the long because a Parcel has no nullable long, so (true,
        // null) writes 1, 0 and (false, 500) writes 0, 1, 500.
        if (timeSinceLastDetection == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(timeSinceLastDetection)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DraviVel> = object : Parcelable.Creator<DraviVel> {
            override fun createFromParcel(source: Parcel): DraviVel {
                val isDraviVelOn = source.readInt() != 0

                val timeSinceLastDetection = if (source.readInt() == 0) {
                    null
                } else {
                    source.readLong()
                }

                return DraviVel(
                    isDraviVelOn = isDraviVelOn,
                    timeSinceLastDetection = timeSinceLastDetection
                )
            }

            override fun newArray(size: Int): Array<DraviVel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
